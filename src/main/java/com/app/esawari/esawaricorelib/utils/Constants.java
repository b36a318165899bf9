/*
 * Request codes for the city pickers, plus the intent extra keys used to pass results back.
 */
package com.app.esawari.esawaricorelib.utils;

public interface Constants  {
    public interface Request {
        int FROMCITY = 101;
        int TOCITY = 102;
        int ALLCITY = 111;
    }

    public static final String REQUESTCODE = "requestCode";
    public static final String CITYID = "cityID";
    public static final String CITYNAME = "cityName";

}
