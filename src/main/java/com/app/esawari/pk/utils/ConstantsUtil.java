/*
 * Holds app-wide constants grouped into nested static classes: endpoint paths, payment operator
 * ids, intent extra keys, a top-up status string and bundle icon resources. It also has one helper
 * that returns a random six-digit string. PaymentOptionsUtil switches on the PaymentOperatorTypes
 * ids to choose an icon for each payment option.
 */
package com.app.esawari.pk.utils;

import com.app.esawari.pk.R;

import java.security.SecureRandom;

public class ConstantsUtil {

    /**
     * The "%06d" format left-pads with zeros, so a draw of 42 returns "000042" and a draw of
     * 999998 returns "999998". The result always has exactly six characters.
     */
    public static String getRandomNumberString() {
        // It will generate 6 digit random Number.
        // from 0 to 999998
        SecureRandom rnd = new SecureRandom();
        int number = rnd.nextInt(999999);

        // this will convert any number sequence into 6 character.
        return String.format("%06d", number);
    }


    public static class EndPoints {
        public static final String ZONG_BUNDLES_API = "ZongBundleInfoes/GetBunleDetails";
        public static final String HOME_SCREEN_BANNERS_API = "AppBannerInfoes";
        public static final String RECHARGE_API = "RechargAPIRequests";
    }

    public static class PaymentMediumTypeIds {
        public static final int PAYMENT_MEDIUM_TYPE_ID = 2;
    }

    public static class MobileBundlesIcons {
        /**
         * The array is public and non-final, so every caller shares the same instance and any code
         * can change its entries or the reference itself.
         */
        public static int[] icons =
                {
                        R.drawable.balance_package_icon,
                        R.drawable.social_package_icon,
                        R.drawable.sms_call_package_icon,
                        R.drawable.data_package_icon

                };
    }

    public static class PaymentOperatorTypes {
        /**
         * Each id is matched against getPaymentOptionId() in PaymentOptionsUtil, so changing a
         * value here changes which icon an option gets there.
         */
        public static final int EASY_PAISA_MOBILE_ACCOUNT = 1;
        public static final int EASY_PAISA_SHOP = 2;
        public static final int JAZZ_CASH_MOBILE_ACCOUNT = 3;
        public static final int JAZZ_CASH_SHOP = 4;
        public static final int CREDIT_CARD_PAYMENT = 5;
        public static final int DEBIT_CARD_PAYMENT = 6;
    }

    public static class APIConstants {
        public static final String TOPUP_SUCCESS = "OK";
    }

    public static class IntentKeyConstants {
        /**
         * These strings are intent extra keys, so the sending and receiving screens must use the
         * same constant for a value to arrive.
         */
        public static final String BUNDLE_ID_KEY = "bundle.id.key";
        public static final String BUNDLE_NAME_KEY = "bundle.name.key";
        public static final String BUNDLE_PRICE_KEY = "bundle.price.key";
        public static final String BUNDLE_SCREEN_KEY = "bundle.screen.key";
        public static final String CONFIRMATION_SUB_HEADING_1 = "sub.heading.1.key";
        public static final String CONFIRMATION_SUB_HEADING_2 = "sub.heading.2.key";
        public static final String PACKAGES_DETAILS_INTENT = "packages.details.intent.key";
        public static final String BANNER_IMAGE_URL = "banner.image.url";
    }

}
