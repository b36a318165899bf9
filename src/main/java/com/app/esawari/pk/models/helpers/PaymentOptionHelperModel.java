/*
 * Bundles what one payment option entry needs for display and selection: an icon id, a name,
 * operator and channel ids, a sort position, three flags and a medium type id. Every field is set
 * through the single constructor and can be changed through its own setter. Nothing here
 * validates, compares or sorts the values.
 */
package com.app.esawari.pk.models.helpers;

public class PaymentOptionHelperModel {



    /**
     * Stored as a plain int; nothing in this class resolves it to an image.
     */
    private int paymentOperatorDrawableIcon;
    private String paymentOptionName;
    private int paymentOptionOperatorId;
    private int paymentOptionChannelId;
    /**
     * The initializer of 0 is always overwritten by the only constructor, so the sortOrder
     * argument decides the value.
     */
    private int sortOrder = 0;
    /**
     * The three flags are independent, and setting one never changes another. Any consistency
     * between selected, available and allowed must be kept by callers.
     */
    private boolean isPaymentOptionSelected;
    private boolean isPaymentOperatorAvailable;
    private boolean isAllowedForPayment;
    private int paymentMediumTypeId;

    /**
     * Arguments are taken in field order. The three boolean arguments sit side by side, as do the
     * int ids, so swapping two of them compiles without error and silently changes the entry.
     */
    public PaymentOptionHelperModel(int paymentOperatorDrawableIcon, String paymentOptionName, int paymentOptionOperatorId, int paymentOptionChannelId, int sortOrder, boolean isPaymentOptionSelected, boolean isPaymentOperatorAvailable, boolean isAllowedForPayment,int paymentMediumTypeId) {
        this.paymentOperatorDrawableIcon = paymentOperatorDrawableIcon;
        this.paymentOptionName = paymentOptionName;
        this.paymentOptionOperatorId = paymentOptionOperatorId;
        this.paymentOptionChannelId = paymentOptionChannelId;
        this.sortOrder = sortOrder;
        this.isPaymentOptionSelected = isPaymentOptionSelected;
        this.isPaymentOperatorAvailable = isPaymentOperatorAvailable;
        this.isAllowedForPayment = isAllowedForPayment;
        this.paymentMediumTypeId = paymentMediumTypeId;
    }

    public int getPaymentOperatorDrawableIcon() {
        return paymentOperatorDrawableIcon;
    }

    public void setPaymentOperatorDrawableIcon(int paymentOperatorDrawableIcon) {
        this.paymentOperatorDrawableIcon = paymentOperatorDrawableIcon;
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

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isPaymentOptionSelected() {
        return isPaymentOptionSelected;
    }

    /**
     * The setter names drop the is prefix while the fields keep it, so these assignments need no
     * this.
     */
    public void setPaymentOptionSelected(boolean paymentOptionSelected) {
        isPaymentOptionSelected = paymentOptionSelected;
    }

    public boolean isPaymentOperatorAvailable() {
        return isPaymentOperatorAvailable;
    }

    public void setPaymentOperatorAvailable(boolean paymentOperatorAvailable) {
        isPaymentOperatorAvailable = paymentOperatorAvailable;
    }

    public boolean isAllowedForPayment() {
        return isAllowedForPayment;
    }

    public void setAllowedForPayment(boolean allowedForPayment) {
        isAllowedForPayment = allowedForPayment;
    }

    public int getPaymentMediumTypeId() {
        return paymentMediumTypeId;
    }

    public void setPaymentMediumTypeId(int paymentMediumTypeId) {
            this.paymentMediumTypeId = paymentMediumTypeId;
        }
}
