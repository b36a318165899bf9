package com.app.esawari.esawaricorelib.utils;

import android.content.Context;

public class LocaleHelper {

    /**
     * Applies the stored language to the given context's resources the way the app does
     * elsewhere ("en" when the language check is true, otherwise "ur") and returns that context.
     */
    public static Context onAttach(Context context) {
        // Changes the context's resources in place; the returned object is the same one passed in.
        Utility.applyLanguage(context);
        return context;
    }
}
