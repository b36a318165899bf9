/*
 * Keeps the part of a payment option that is needed once one is chosen: name, operator id, channel
 * id, a selected flag and the medium type id. It carries no icon, sort order or availability
 * flags. All five values are set by the single constructor and change only through setters.
 */
package com.app.esawari.pk.models.helpers;

public class SelectedPaymentOptionHelperModel {

    private String paymentOptionName;
    private int paymentOptionOperatorId;
    private int paymentOptionChannelId;
    private boolean isPaymentOptionSelected;
    private int paymentMediumTypeId;

    /**
     * The int arguments come in the order operator id, channel id, then the medium type id after
     * the flag. Passing them in another order compiles but mixes up the ids.
     */
    public SelectedPaymentOptionHelperModel(String paymentOptionName, int paymentOptionOperatorId, int paymentOptionChannelId, boolean isPaymentOptionSelected,int paymentMediumTypeId) {
        this.paymentOptionName = paymentOptionName;
        this.paymentOptionOperatorId = paymentOptionOperatorId;
        this.paymentOptionChannelId = paymentOptionChannelId;
        this.isPaymentOptionSelected = isPaymentOptionSelected;
        this.paymentMediumTypeId = paymentMediumTypeId;
    }

    public String getPaymentOptionName() {
        return paymentOptionName;
    }

    public void setPaymentOptionName(String paymentOptionName) {
        this.paymentOptionName = paymentOptionName;
    }

    public int getPaymentOptionOperatorId() {
        return paymentOptionOperatorId;
    }

    public void setPaymentOptionOperatorId(int paymentOptionOperatorId) {
        this.paymentOptionOperatorId = paymentOptionOperatorId;
    }

    public int getPaymentOptionChannelId() {
        return paymentOptionChannelId;
    }

    public void setPaymentOptionChannelId(int paymentOptionChannelId) {
        this.paymentOptionChannelId = paymentOptionChannelId;
    }

    public boolean isPaymentOptionSelected() {
        return isPaymentOptionSelected;
    }

    /**
     * Writes the field without this because the parameter name lacks the is prefix.
     */
    public void setPaymentOptionSelected(boolean paymentOptionSelected) {
        isPaymentOptionSelected = paymentOptionSelected;
    }

    public int getPaymentMediumTypeId() {
        return paymentMediumTypeId;
    }

    public void setPaymentMediumTypeId(int paymentMediumTypeId) {
        this.paymentMediumTypeId = paymentMediumTypeId;
    }
}
