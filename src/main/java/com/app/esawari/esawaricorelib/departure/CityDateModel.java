/*
 * Plain serializable holder for one route's two cities, their ids and a date.
 */
package com.app.esawari.esawaricorelib.departure;

import java.io.Serializable;

public class CityDateModel implements Serializable{
    public String FromCity,toCity,date,toCityId,fromCityId;

    public int id;
}
