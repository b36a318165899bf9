/*
 * Serializable per-seat passenger record, so it can travel in Intent extras.
 */
package com.app.esawari.esawaricorelib.passengerdetail;

import java.io.Serializable;

public class PassengerDetailModel implements Serializable {
    public int SeatNo;
    public String PassangerName;
    public String Age;
    public String Gender;
}
