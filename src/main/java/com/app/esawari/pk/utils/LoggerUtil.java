/*
 * Provides an error-logging hook whose body is empty, so calls record nothing.
 */
package com.app.esawari.pk.utils;

public class LoggerUtil {
    public static void logE(String tag, String message, String fromClass, String methodName){
    }
}
