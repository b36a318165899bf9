/*
 * Holds one seat's status, status id, gender, age and number as parsed from the server.
 */
package com.app.esawari.esawaricorelib.seatsreservation;

import java.io.Serializable;

public class SeatsModel implements Serializable {

    String StausName, SeatStausId,Gender,Age;
    public int  SeatNumber;
}
