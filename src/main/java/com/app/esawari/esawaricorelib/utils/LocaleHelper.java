package com.app.esawari.esawaricorelib.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Returns the context with its resources in the stored language: "en" when the language check
     * is true, otherwise "ur".
     */
    public static Context onAttach(Context context) {
        Locale locale = new Locale(new SharedPreferences(context).getLanguageCheck() ? "en" : "ur");
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
