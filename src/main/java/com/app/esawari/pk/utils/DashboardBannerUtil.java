/*
 * Converts banner API items into the dashboard's helper models, keeping list order and dropping
 * items that are inactive or whose URL fails Utility.hasValue.
 */
package com.app.esawari.pk.utils;

import com.app.esawari.esawaricorelib.utils.Utility;
import com.app.esawari.pk.models.api.homescreenbanner.ValueItem;
import com.app.esawari.pk.models.helpers.HomeScreenBannerHelperModel;

import java.util.ArrayList;

public class DashboardBannerUtil {
    /**
     * Keeps the active banners that have a URL, in list order.
     */
    public static ArrayList<HomeScreenBannerHelperModel> getHomeScreenBannerModel(ArrayList<ValueItem> value) {
        ArrayList<HomeScreenBannerHelperModel> helperModels = new ArrayList<>();
        // value must not be null, and an empty list gives an empty result. For example, the items
        // [active with URL, inactive with URL, active with URL that hasValue rejects] yield one
        // model.
        for (int i = 0; i < value.size(); i++) {
            if (value.get(i).isIsActive() && Utility.hasValue(value.get(i).getURL())) {
                helperModels.add(new HomeScreenBannerHelperModel(value.get(i).getURL()));
            }
        }
        return helperModels;
    }
}
