package com.app.esawari.esawaricorelib.appcomponenets;

import android.content.Context;

import com.app.esawari.esawaricorelib.R;

/**
 * The app's settings, token and signed-up user in one private preferences file, apart from the
 * file PrefUtils writes.
 */
public class SharedPreferences {

    private static final String PREF_NAME = "e.sawari.prefs.app.key";
    private static final String TOKEN = "token";
    private static final String USER_PROMO_CODE = "user.promo.code";
    private static final String MAX_BUS_SEAT = "max.bus.seat";
    private static final String LANGUAGE_CHECK = "language.check";
    private static final String DEVICE_ID_TOKEN = "device.id.token";
    private static final String USER_CITY = "user.city";
    private static final String HOME_PACKAGE = "home.package";
    private static final String CORE_LIBRARY_CHECK = "core.library.check";
    private static final String AC_CHECK = "ac.check";
    private static final String FIRST_TIME = "first.time";
    /**
     * One key per entry of the user array, in the order sign-up writes it: email, mobile, otp,
     * name, id.
     */
    private static final String[] USER = {"user.email", "user.mobile", "user.otp", "user.name", "user.id"};

    private final Context context;
    private final android.content.SharedPreferences preferences;

    public SharedPreferences(Context context) {
        this.context = context;
        // MODE_PRIVATE keeps the file to this app; every instance opens the same file.
        this.preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The backend base URL, ending in "/", from the service_url setting.
     */
    public String getServiceUrl() {
        // Read from resources, not from the preferences file, so it cannot change at runtime.
        return context.getString(R.string.service_url);
    }

    public String getToken() {
        // An empty string means no token is stored, as after signOut.
        return preferences.getString(TOKEN, "");
    }

    public void setToken(String token) {
        preferences.edit().putString(TOKEN, token).apply();
    }

    public String getId() {
        // Index 4 is user.id; reordering USER changes which key this reads.
        return preferences.getString(USER[4], "");
    }

    /**
     * Always five entries; an entry never stored reads as "".
     */
    public String[] getUser() {
        String[] user = new String[USER.length];
        for (int i = 0; i < USER.length; i++) {
            user[i] = preferences.getString(USER[i], "");
        }
        return user;
    }

    /**
     * Needs at least five entries in USER's order; fewer throws ArrayIndexOutOfBoundsException,
     * and any extras are ignored.
     */
    public void setUser(String[] user) {
        android.content.SharedPreferences.Editor editor = preferences.edit();
        for (int i = 0; i < USER.length; i++) {
            editor.putString(USER[i], user[i]);
        }
        // A single apply, so all five keys are stored together.
        editor.apply();
    }

    /**
     * Forgets the user and the token; the settings stay.
     */
    public void signOut() {
        android.content.SharedPreferences.Editor editor = preferences.edit();
        for (String key : USER) {
            editor.remove(key);
        }
        // The token is removed on the same editor, so the user and the token clear together.
        editor.remove(TOKEN).apply();
    }

    public void setUserPromoCode(String userPromoCode) {
        preferences.edit().putString(USER_PROMO_CODE, userPromoCode).apply();
    }

    public void setMaxBusSeat(int maxBusSeat) {
        // Stored as an int; reading this key with getString would throw ClassCastException.
        preferences.edit().putInt(MAX_BUS_SEAT, maxBusSeat).apply();
    }

    /**
     * True means English, the default; false means Urdu.
     */
    public boolean getLanguageCheck() {
        return preferences.getBoolean(LANGUAGE_CHECK, true);
    }

    public void setLanguageCheck(boolean languageCheck) {
        preferences.edit().putBoolean(LANGUAGE_CHECK, languageCheck).apply();
    }

    public String getDeviceIdToken() {
        // Empty when never stored.
        return preferences.getString(DEVICE_ID_TOKEN, "");
    }

    public String getUserCity() {
        return preferences.getString(USER_CITY, "");
    }

    public void setHomePackage(String homePackage) {
        preferences.edit().putString(HOME_PACKAGE, homePackage).apply();
    }

    public boolean getCoreLibraryCheck() {
        // False until setCoreLibraryCheck(true) is called.
        return preferences.getBoolean(CORE_LIBRARY_CHECK, false);
    }

    public void setCoreLibraryCheck(boolean coreLibraryCheck) {
        preferences.edit().putBoolean(CORE_LIBRARY_CHECK, coreLibraryCheck).apply();
    }

    public boolean getAcCheck() {
        return preferences.getBoolean(AC_CHECK, false);
    }

    /**
     * True until the user guide is left for the first time.
     */
    public boolean getFirstTime() {
        return preferences.getBoolean(FIRST_TIME, true);
    }

    public void setFirstTime(boolean firstTime) {
        preferences.edit().putBoolean(FIRST_TIME, firstTime).apply();
    }
}
