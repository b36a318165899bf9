package com.app.esawari.esawaricorelib.appcomponenets;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain Gson both ways, so JSON keys are the model's field names.
 */
public class Parser {

    /**
     * Null or empty input gives null; malformed JSON throws Gson's JsonSyntaxException.
     */
    public static <T> T parseResponse(String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }

    public static JSONObject toJson(Object object) throws JSONException {
        // Gson leaves out null fields, so they are absent from the object.
        return new JSONObject(new Gson().toJson(object));
    }
}
