/*
 * Plain holder for the sign-up fields, named like the payload keys.
 */
package com.app.esawari.pk.register;

public class SignUpRequestBody {

    String Name;
    String Mobile;
    String Email;
    String Password;
    Boolean IsActive;
    String RegisteredFrom;
    String Otp;
}
