/*
 * Declares an empty public class with no fields or methods.
 */
package com.app.esawari.pk;

public class DataBindingInfo {
}
