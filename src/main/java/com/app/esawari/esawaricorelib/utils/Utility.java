/*
 * App-wide helpers: a static online flag filled in by CheckNetwork, tagged logging, and theme
 * setting. It also switches locale from the stored language setting, tints drawables, tests
 * strings for emptiness, and holds integer codes for payment operator types.
 */
package com.app.esawari.esawaricorelib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;

import java.util.Locale;

public class Utility {
    public static String TAG = "esawari";
    /**
     * Written by CheckNetwork and its callbacks. As a plain static it holds whatever was last
     * written, and false until then.
     */
    public static boolean isNetworkConnected = false;

    public static void logCatMsg(String message) {
        // Null messages are skipped because Log.i throws on a null message.
        if (message != null) {
            Log.i(TAG, message);
        }

    }

    public static void setCustomTheme(Context mContext) {
            mContext.setTheme(R.style.noActionBarTheme);
    }

    public static void setImageTint(Context context, int icon, int clr, ImageView imageView) {
        Drawable mDrawable = ContextCompat.getDrawable(context, icon);

        // MULTIPLY keeps the drawable's shape and transparency while tinting its colour by clr, a
        // color resource id.
        mDrawable.setColorFilter(ContextCompat.getColor(context, clr), PorterDuff.Mode.MULTIPLY);

        imageView.setImageDrawable(mDrawable);

    }


    public static void applyLanguage(Context context) {
        SharedPreferences sharedPreferences = new SharedPreferences(context);
        // A true check selects English ("en") and false selects Urdu ("ur").
        String language = sharedPreferences.getLanguageCheck() ? "en" : "ur";

        //change your locale here
        Locale myLocale = new Locale(language);

        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        // Only this context's resources pick up the locale, while Locale.setDefault also changes
        // formatting defaults for the whole process.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());


    }

    public static boolean hasValue(String value) {
        boolean hasValue = false;
        try {
            // False for null, "" and the text "null" in any case, such as "NULL". Whitespace is
            // not trimmed, so " " gives true.
            hasValue = value != null &&
                    !value.equalsIgnoreCase("null") &&
                    !value.equalsIgnoreCase("");
        } catch (Exception e) {

        }
        return hasValue;
    }

    /**
     * Integer codes 1 to 6, one for each supported payment channel.
     */
    public static class PaymentOperatorTypes {
        public static final int EASY_PAISA_MOBILE_ACCOUNT = 1;
        public static final int EASY_PAISA_SHOP = 2;
        public static final int JAZZ_CASH_MOBILE_ACCOUNT = 3;
        public static final int JAZZ_CASH_SHOP = 4;
        public static final int CREDIT_CARD_PAYMENT = 5;
        public static final int DEBIT_CARD_PAYMENT = 6;
    }
}
