/*
 * Wraps a single banner image URL string, which is set at construction and can be replaced through
 * the setter; no check is made on the value.
 */
package com.app.esawari.pk.models.helpers;

public class HomeScreenBannerHelperModel {

    private String bannerImageURL;

    public HomeScreenBannerHelperModel(String bannerImageURL) {
        this.bannerImageURL = bannerImageURL;
    }

    public String getBannerImageURL() {
        return bannerImageURL;
    }

    public void setBannerImageURL(String bannerImageURL) {
        this.bannerImageURL = bannerImageURL;
    }
}
