/*
 * Holds the server's general configuration, with Gson names matching the JSON keys.
 * DashboardActivity fills it by hand from the first element of the value array, setting only the
 * id, Android version, important notice and mandatory-update flag. It writes the mobile seat limit
 * to preferences instead.
 */
package com.app.esawari.pk.home;

import com.google.gson.annotations.SerializedName;

public class GeneralConfigurationsModel {

    @SerializedName("MaxSeatsMobileApp")
    private int maxSeatsMobileApp;

    @SerializedName("MaxSeatsWebApp")
    private int maxSeatsWebApp;

    /**
     * Compared as an exact string with the installed versionName.
     */
    @SerializedName("AndroidAppVersion")
    private String androidAppVersion;

    @SerializedName("IOSAppVersion")
    private String iOSAppVersion;

    @SerializedName("Id")
    private int id;

    @SerializedName("ImportantNotice")
    private String importantNotice;

    /**
     * Defaults to false, so until a configuration is received neither the update dialog nor the
     * notice dialog is shown.
     */
    @SerializedName("IsUpdateMandatory")
    private boolean isUpdateMandatory;

    public void setMaxSeatsMobileApp(int maxSeatsMobileApp){
        this.maxSeatsMobileApp = maxSeatsMobileApp;
    }

    public int getMaxSeatsMobileApp(){
        return maxSeatsMobileApp;
    }

    public void setMaxSeatsWebApp(int maxSeatsWebApp){
        this.maxSeatsWebApp = maxSeatsWebApp;
    }

    public int getMaxSeatsWebApp(){
        return maxSeatsWebApp;
    }

    public void setAndroidAppVersion(String androidAppVersion){
        this.androidAppVersion = androidAppVersion;
    }

    public String getAndroidAppVersion(){
        return androidAppVersion;
    }

    public void setIOSAppVersion(String iOSAppVersion){
        this.iOSAppVersion = iOSAppVersion;
    }

    public String getIOSAppVersion(){
        return iOSAppVersion;
    }

    public void setId(int id){
        this.id = id;
    }

    public int getId(){
        return id;
    }

    public void setImportantNotice(String importantNotice) {
        this.importantNotice = importantNotice;
    }

    public String getImportantNotice() {
        return importantNotice;
    }

    public void setIsUpdateMandatory(boolean isUpdateMandatory) {
        this.isUpdateMandatory = isUpdateMandatory;
    }

    public boolean isIsUpdateMandatory() {
        return isUpdateMandatory;
    }

}
