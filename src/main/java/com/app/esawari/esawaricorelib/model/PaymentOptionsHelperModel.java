/*
 * Holds one payment option: a display name plus integer ids for the medium type, the channel and
 * the option. The only constructor sets all four values and the setters can change them later. The
 * field defaults of "" and -1 are always replaced by the constructor, so -1 remains only when a
 * caller passes it in.
 */
package com.app.esawari.esawaricorelib.model;

/**
 *  Class is used as model class, stores payment options helper data.
 */
public class PaymentOptionsHelperModel {
    private String paymentOptionName = "";
    private int paymentMediumTypeId = -1, paymentChannelId = -1, paymentOptionId = -1;

    /**
     * Stores the arguments exactly as given, so a null name is kept as null.
     */
    public PaymentOptionsHelperModel(String paymentOptionName, int paymentMediumTypeId, int paymentChannelId, int paymentOptionId) {
        this.paymentOptionName = paymentOptionName;
        this.paymentMediumTypeId = paymentMediumTypeId;
        this.paymentChannelId = paymentChannelId;
        this.paymentOptionId = paymentOptionId;
    }

    public String getPaymentOptionName() {
        return paymentOptionName;
    }

    public void setPaymentOptionName(String paymentOptionName) {
        this.paymentOptionName = paymentOptionName;
    }

    public int getPaymentMediumTypeId() {
        return paymentMediumTypeId;
    }

    public void setPaymentMediumTypeId(int paymentMediumTypeId) {
        this.paymentMediumTypeId = paymentMediumTypeId;
    }

    public int getPaymentChannelId() {
        return paymentChannelId;
    }

    public void setPaymentChannelId(int paymentChannelId) {
        this.paymentChannelId = paymentChannelId;
    }

    public int getPaymentOptionId() {
        return paymentOptionId;
    }

    public void setPaymentOptionId(int paymentOptionId) {
        this.paymentOptionId = paymentOptionId;
    }

}
