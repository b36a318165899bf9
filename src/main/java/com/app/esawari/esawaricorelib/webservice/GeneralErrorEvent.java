/*
 * Declares a single no-argument callback method, onGeneralError, returning nothing.
 */
package com.app.esawari.esawaricorelib.webservice;

public interface GeneralErrorEvent {
    public void onGeneralError();
}
