package com.app.esawari.esawaricorelib.webservice;

import org.json.JSONObject;

/**
 * Callback for the result of a {@link WebService} request.
 * onResponse receives null when the request fails.
 *
 *@see WebService
 *@see JSONObject
 */
public interface ResponseInterface {
    /**
     * Receives the parsed body, or null after a network error or a handler exception.
     */
    public void onResponse(JSONObject response);
}
