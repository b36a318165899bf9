/*
 * Holds the values for one departure. Most string fields use getters and setters, while several
 * fields are public or package-private and are read or written directly. Implementing Serializable
 * lets an instance go through Java serialization, for example inside an Android Bundle or Intent
 * extra.
 */
package com.app.esawari.esawaricorelib.departure;

import java.io.Serializable;

/**
 * Basically the data model.
 */
public class DepartureModel implements Serializable {

    public String getTransportService() {
        return transportService;
    }

    public void setTransportService(String transportService) {
        this.transportService = transportService;
    }

    String transportService;
    public int id;


    public String getTotaltime() {
        return Totaltime;
    }

    public void setTotaltime(String totaltime) {
        Totaltime = totaltime;
    }

    /**
     * The capitalised field name is kept, while its accessors are named getTotaltime and
     * setTotaltime.
     */
    String Totaltime;

    public String getTimeleft() {
        return timeleft;
    }

    public void setTimeleft(String timeleft) {
        this.timeleft = timeleft;
    }

    String timeleft;


    public String getCostperperson() {
        return costperperson;
    }

    public void setCostperperson(String costperperson) {
        this.costperperson = costperperson;
    }

    String costperperson;


    public String getSeatsleft() {
        return seatsleft;
    }

    public void setSeatsleft(String seatsleft) {
        this.seatsleft = seatsleft;
    }

    String seatsleft;

    int NoOfSeats;
    public int Price;
    public String Description;
    public String TransporterName;
    public String ScheduleDate;
    public String ScheduleTime;

    int TimeToDeparture;

    int BookedSeats;

    String AmenityIds;
    String Name;

    public int TotalTravelTime;

    public Double getMaxRows() {
        return MaxRows;
    }

    public void setMaxRows(Double maxRows) {
        MaxRows = maxRows;
    }

    /**
     * This is a boxed Double, so getMaxRows returns null until setMaxRows is called, and unboxing
     * that result would throw.
     */
    Double MaxRows;

    public int OldPrice;

}
