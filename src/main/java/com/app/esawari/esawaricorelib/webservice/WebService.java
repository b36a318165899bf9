/*
 * Sends one HTTP request through a Volley RequestQueue as soon as an instance is constructed, and
 * reports the outcome through a ResponseInterface callback. The three token-taking constructors
 * store their arguments and call callWebService, which sends a JSON request with an optional
 * Bearer header. The constructor taking an UpdateBookingStateModel calls callStringWebService,
 * which sends a form-encoded POST. Both paths pass a parsed JSONObject on success and null on any
 * Volley error or on an exception while handling the reply. The anonymous listeners read the
 * instance fields, so each constructor assigns them before the send call.
 */
package com.app.esawari.esawaricorelib.webservice;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.app.esawari.esawaricorelib.mybooking.UpdateBookingStateModel;
import com.app.esawari.esawaricorelib.utils.Utility;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WebService {
    /**
     * Receives the single result; it is null-checked before every call, so it may be left null.
     */
    private ResponseInterface responseInterface;
    private String path;
    /**
     * JSON body passed to JsonObjectRequest in callWebService; Volley sends no body when it is
     * null.
     */
    private JSONObject map;
    private Context context;
    /**
     * Created by the first constructor call and shared by every instance because the field is
     * static.
     */
    public static VolleySingleton volley = null;
    private RequestQueue requestQueue;
    /**
     * Volley Request.Method code, read only by callWebService; callStringWebService always uses
     * POST.
     */
    private int method;
    private String contentType;
    private UpdateBookingStateModel updateBookingStateModel;
    private GeneralErrorEvent generalErrorEvent;


    /**
     * Stores the callbacks, body, path and method, sets a JSON content type, then sends the
     * request at once through callWebService.
     */
    public WebService(Context context,
                      ResponseInterface responseInterface,
                      GeneralErrorEvent generalErrorEvent,
                      JSONObject map,
                      String path,
                      final String token,
                      int method
    ) {
        if (volley == null) {
            volley = new VolleySingleton(context);
        }
        this.path = path;
        this.responseInterface = responseInterface;
        this.generalErrorEvent = generalErrorEvent;
        this.context = context;
        this.map = map;
        Utility.logCatMsg(path);
        this.requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        // Volley cancels any queued request whose tag is this instance before the new one is
        // added.
        requestQueue.cancelAll(this);
        this.method = method;
        this.contentType = "application/json; charset=utf-8";
        // Called last, after every field that the listeners and headers read has been assigned.
        callWebService(token);
    }


    public WebService(Context context,
                      ResponseInterface responseInterface,
                      JSONObject map,
                      String path,
                      final String token,
                      int method
    ) {

        if (volley == null) {
            volley = new VolleySingleton(context);
        }
        this.path = path;
        this.responseInterface = responseInterface;
        this.context = context;
        this.map = map;
        Utility.logCatMsg(path);
        this.requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.cancelAll(this);
        this.method = method;
        this.contentType = "application/json; charset=utf-8";
        callWebService(token);
    }

    /**
     * Takes no body argument; otherwise it follows the same steps and sends through
     * callWebService.
     */
    public WebService(Context context,
                      ResponseInterface responseInterface,
                      String path,
                      final String token,
                      int method
    ) {

        if (volley == null) {
            volley = new VolleySingleton(context);
        }
        this.path = path;
        this.responseInterface = responseInterface;
        this.context = context;
        this.map = map;
        this.requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.cancelAll(this);
        this.method = method;
        this.contentType = "application/json; charset=utf-8";
        callWebService(token);
    }


    /**
     * Takes a booking model and a content type instead of a token. It sends through
     * callStringWebService, which posts form fields built from that model.
     */
    public WebService(Context context,
                      ResponseInterface responseInterface,
                      UpdateBookingStateModel updateBookingStateModel,
                      String path,

                      int method,
                      String contentType
    ) {

        if (volley == null) {
            volley = new VolleySingleton(context);
        }
        this.path = path;
        this.responseInterface = responseInterface;
        this.context = context;
        this.map = map;
        this.requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.cancelAll(this);
        this.method = method;
        this.contentType =contentType;
        this.updateBookingStateModel = updateBookingStateModel;
        callStringWebService();
    }


    /**
     * Builds a JsonObjectRequest from method, path and map, attaches the listeners and headers,
     * sets the timeout and queues the request. The token is captured by the getHeaders override
     * and is read when Volley asks for headers.
     */
    private void callWebService(final String token) {
        Utility.logCatMsg("Parameters :"+map);
        JsonObjectRequest request = new JsonObjectRequest(method, path, map, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {

                // With a null context the reply is dropped, and the caller gets no callback.
                if (context != null) {
                    try {
                        Utility.logCatMsg(response.toString());
                        if (response != null) {

                            if (responseInterface != null) {
                                responseInterface.onResponse(response);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception raised while logging or delivering the reply reaches the
                        // caller as a null result.
                        e.printStackTrace();

                        if (responseInterface != null) {
                            responseInterface.onResponse(null);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley failure, such as a timeout or an HTTP error status, reaches the
                // caller as null, as ResponseInterface documents.
                Utility.logCatMsg("In Respons Error"+error.getMessage());

                if (responseInterface != null) {
                    responseInterface.onResponse(null);
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // An empty token sends no Authorization header. Any other value is sent as a
                // Bearer credential: a token abc gives the header value Bearer abc.
                if(!token.equals("")) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }

        };
        // Sets an initial timeout of 90000 ms, which is 90 seconds, with Volley's default retry
        // count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(90000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (this.context != null) {
            // Drops requests tagged with the context before this one is queued.
            requestQueue.cancelAll(this.context);
        }
        requestQueue.add(request);
    }


    /**
     * Builds a POST StringRequest whose form fields come from updateBookingStateModel, parses the
     * text reply into a JSONObject, and queues it with the same timeout as callWebService.
     */
    private void callStringWebService() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, path,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (context != null) {
                            try {
                                Utility.logCatMsg(response);
                                if (response != null) {
                                    if (responseInterface != null) {
                                        // Reply text that is not a JSON object makes the
                                        // JSONObject constructor throw, and the catch turns that
                                        // into a null result.
                                        responseInterface.onResponse(new JSONObject(response));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (responseInterface != null) {
                                    responseInterface.onResponse(null);
                                }
                            }
                        }
                        Utility.logCatMsg("Respose : "+response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utility.logCatMsg("Error: " + error.getMessage());
                        error.printStackTrace();
                        if (responseInterface != null) {
                            responseInterface.onResponse(null);
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Fields sent in the form body. Only EntryUserId and Id come from the model,
                // turned into text by concatenation with an empty string; the others are fixed
                // values. Volley calls this while it builds the body, so the model must be
                // non-null by then.
                Map<String,String> params = new HashMap<String, String>();
                params.put("Age", "1");
                params.put("BookingDetailId", "1");
                params.put("BookingStatusId", "3");

                params.put("EntryUserId", updateBookingStateModel.EntryUserId+"");
                params.put("Gender", "M");
                params.put("Id", updateBookingStateModel.Id+"");
                params.put("PassangerName", "a");
                params.put("PinCode", "a");
                params.put("SeatNumber", "0");
                params.put("SeatStatusId", "0");
                params.put("TicketNumber", "a");
                return params;
            }

            @Override
            public String getBodyContentType() {
                // Marks the body as URL-encoded form data, which matches how Volley encodes the
                // map from getParams.
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }

        };


        // Uses the same 90 second initial timeout and default retries as the JSON request.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(90000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (context != null) {
            requestQueue.cancelAll(context);
        }


        requestQueue.add(stringRequest);

    }
}
