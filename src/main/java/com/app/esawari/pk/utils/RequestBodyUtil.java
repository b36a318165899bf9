/*
 * Builds the JSON body for a mobile top-up request. It combines the user id read from
 * SharedPreferences with the caller's number, bill type, channel, amount, medium and MA number. An
 * exception while building is passed to LoggerUtil, and the partly filled object is still
 * returned.
 */
package com.app.esawari.pk.utils;

import android.content.Context;

import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;

import org.json.JSONObject;

public class RequestBodyUtil {

    private static final String TAG = "RequestBodyUtil";
    private static final String FROM_CLASS = "RequestBodyUtil";

    public static JSONObject getMobileTopupResponseBody(Context context, String billType, String mobileNumber,
                                                        int paymentOptionId, int paymentChannelId, String amount,
                                                        boolean hasBundle, String bundleId,
                                                        int paymentMediumId, String maNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id sign-up stored with the user; "" when no user is stored.
            jsonObject.put("RegisteredUserId", new SharedPreferences(context).getId());
            jsonObject.put("MobileNumber", mobileNumber);
            jsonObject.put("BillType", billType);
            // When hasBundle is false, the bundleId argument is ignored. In org.json, putting a
            // null value removes the key, so BundleId is left out of the body rather than sent as
            // JSON null.
            if (hasBundle) {
                jsonObject.put("BundleId", bundleId);
            } else {
                jsonObject.put("BundleId", null);
            }
            jsonObject.put("BookingFrom", "2");
            jsonObject.put("PaymentChannelId", paymentChannelId);
            // The amount is sent as the caller's string, unparsed and unvalidated.
            jsonObject.put("Amount", amount);
            jsonObject.put("PaymentMediumTypeId", paymentMediumId);
            jsonObject.put("MANumber", maNum);
        } catch (Exception e) {
            LoggerUtil.logE(TAG, "exception:::" + e.toString(), FROM_CLASS, "getMobileTopupResponseBody");
        }
        // The whole body is passed to the logger whether or not building succeeded.
        LoggerUtil.logE(TAG, "requestBody:::" + jsonObject.toString(), FROM_CLASS, "getMobileTopupResponseBody");
        return jsonObject;
    }
}
