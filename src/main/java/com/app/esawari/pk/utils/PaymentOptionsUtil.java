/*
 * Turns the payment options list from the API into helper models for display. Each input item
 * yields exactly one model, in the same order, and carries its list index. The option id decides
 * the drawable by matching it against ConstantsUtil.PaymentOperatorTypes. Ids that match no case
 * keep an icon value of -1.
 */
package com.app.esawari.pk.utils;

import com.app.esawari.esawaricorelib.utils.Utility;
import com.app.esawari.pk.R;
import com.app.esawari.pk.models.api.paymentoptions.ValueItem;
import com.app.esawari.pk.models.helpers.PaymentOptionHelperModel;

import java.util.ArrayList;

import static com.app.esawari.pk.utils.ConstantsUtil.PaymentOperatorTypes.CREDIT_CARD_PAYMENT;
import static com.app.esawari.pk.utils.ConstantsUtil.PaymentOperatorTypes.DEBIT_CARD_PAYMENT;
import static com.app.esawari.pk.utils.ConstantsUtil.PaymentOperatorTypes.EASY_PAISA_MOBILE_ACCOUNT;
import static com.app.esawari.pk.utils.ConstantsUtil.PaymentOperatorTypes.EASY_PAISA_SHOP;
import static com.app.esawari.pk.utils.ConstantsUtil.PaymentOperatorTypes.JAZZ_CASH_MOBILE_ACCOUNT;
import static com.app.esawari.pk.utils.ConstantsUtil.PaymentOperatorTypes.JAZZ_CASH_SHOP;

public class PaymentOptionsUtil {
    /**
     * The value list must be non-null. An empty list returns an empty result.
     */
    public static ArrayList<PaymentOptionHelperModel> getPaymentOptionsHelperModel(ArrayList<ValueItem> value) {
        ArrayList<PaymentOptionHelperModel> helperModels = new ArrayList<>();
        String paymentOptionName = "";
        int paymentOptionId = -1;
        int paymentChannelId = -1;
        int iconImage = -1;
        boolean showViewAll = false;
        for (int i = 0; i < value.size(); i++) {
            // Resetting the icon on each pass stops an unmatched option from inheriting the
            // previous item's drawable. For example, an id of 7 after an id of 3 gets -1, not the
            // jazz icon.
            iconImage = -1;
            // A name that fails Utility.hasValue is replaced by "", so the model never gets that
            // raw value.
            paymentOptionName = Utility.hasValue(value.get(i).getPaymentOptionName()) ?
                    value.get(i).getPaymentOptionName() : "";
            paymentOptionId = value.get(i).getPaymentOptionId() != -1 ? value.get(i).getPaymentOptionId() : -1;
            paymentChannelId = value.get(i).getPaymentChannelId() != -1 ? value.get(i).getPaymentChannelId() : -1;
            // Ids 1 and 2 map to easypaisa and ids 3 and 4 map to jazz. Id 5 falls through to the
            // id 6 case, so credit and debit cards both get debit_card_icon.
            switch (paymentOptionId) {
                case EASY_PAISA_MOBILE_ACCOUNT:
                case EASY_PAISA_SHOP:
                    iconImage = R.drawable.easypaisa;
                    break;
                case JAZZ_CASH_MOBILE_ACCOUNT:
                case JAZZ_CASH_SHOP:
                    iconImage = R.drawable.jazz;
                    break;
                case CREDIT_CARD_PAYMENT:

                case DEBIT_CARD_PAYMENT:
                    iconImage  = R.drawable.debit_card_icon;
                    break;
            }
            // showViewAll is never reassigned, so every model is built with false. The index i
            // records the item's position in the input list.
            helperModels.add(
                    new PaymentOptionHelperModel(
                            iconImage,
                            paymentOptionName,
                            paymentOptionId,
                            paymentChannelId,
                            i,
                            showViewAll,
                            value.get(i).isIsActive(),
                            value.get(i).isAllowedForMobileLoad(),
                            value.get(i).getPaymentMediumTypeId()
                    )
            );
        }
        return helperModels;
    }
}
