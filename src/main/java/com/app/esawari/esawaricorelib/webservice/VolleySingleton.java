/*
 * getInstance is synchronized so concurrent first calls still create one instance; its queue is
 * made on the first getRequestQueue call and reused after that.
 */
package com.app.esawari.esawaricorelib.webservice;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One request queue for the app, made on first use from the application context.
 */
public class VolleySingleton {

    private static VolleySingleton instance;
    private final Context context;
    private RequestQueue requestQueue;

    public VolleySingleton(Context context) {
        // Keeping the application context stops the static instance from holding on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        // Once created, later calls ignore the context they pass.
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }
}
