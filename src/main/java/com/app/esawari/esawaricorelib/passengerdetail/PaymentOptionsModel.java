/*
 * Serializable payment option whose fields carry Gson names matching the server's JSON keys. Ints
 * default to -1 and booleans to false until set. PassengerDetailActivity fills only the name,
 * active flag and option id by hand, so channel, mobile-load and medium type keep their defaults
 * there.
 */
package com.app.esawari.esawaricorelib.passengerdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentOptionsModel implements Serializable {
    /**
     * These names apply only when Gson maps the class; manual JSON parsing with setters ignores
     * them.
     */
    @SerializedName("PaymentOptionName")
    private String paymentOptionName = "";
    @SerializedName("PaymentChannelId")
    private int paymentChannelId = -1;
    @SerializedName("IsActive")
    private boolean isActive = false;
    @SerializedName("PaymentOptionId")
    private int paymentOptionId = -1;
    @SerializedName("AllowedForMobileLoad")
    private boolean allowedForMobileLoad = false;
    /**
     * The field starts with a capital letter, unlike the others, but the annotation fixes its JSON
     * key either way.
     */
    @SerializedName("PaymentMediumTypeId")
    private int PaymentMediumTypeId = -1;

    public void setPaymentOptionName(String paymentOptionName){
        this.paymentOptionName=paymentOptionName;
    }
    public String getPaymentOptionName(){
        return paymentOptionName;
    }
    public void setPaymentChannelId(int paymentChannelId){
        this.paymentChannelId=paymentChannelId;
    }
    public int getPaymentChannelId(){
        return paymentChannelId;
    }
    public void setIsActive(boolean active){
        isActive=active;
    }
    public boolean isIsActive(){
        return isActive;
    }
    public void setPaymentOptionId(int paymentOptionId){
        this.paymentOptionId=paymentOptionId;
    }
    public int getPaymentOptionId(){
        return paymentOptionId;
    }
    public void setAllowedForMobileLoad(boolean allowedForMobileLoad){
        this.allowedForMobileLoad=allowedForMobileLoad;
    }
    public boolean isAllowedForMobileLoad(){
        return allowedForMobileLoad;
    }

    public int getPaymentMediumTypeId() {
        return PaymentMediumTypeId;
    }

    public void setPaymentMediumTypeId(int paymentMediumTypeId) {
        PaymentMediumTypeId = paymentMediumTypeId;
    }
}
