/*
 * Holds one city read from JSON by Gson via the SerializedName keys; toString returns Name, which
 * list adapters display and filter on.
 */
package com.app.esawari.esawaricorelib.shedule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityModel implements Serializable {
    @SerializedName("Id")
    public int Id;

    @SerializedName("Name")
    public String Name;

    @SerializedName("Province")
    String Province;

    @SerializedName("IsActive")
    String IsActive;

    @Override
    public String toString() {

         return Name;
    }

}
