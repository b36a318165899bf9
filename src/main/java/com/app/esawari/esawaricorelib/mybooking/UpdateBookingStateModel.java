/*
 * Request body for the booking status update that the adapter sends on cancel; only Id and
 * BookingStatusId are set there, and every other field is posted with the default shown here.
 */
package com.app.esawari.esawaricorelib.mybooking;

public class UpdateBookingStateModel {

    public int Id;
    public int BookingStatusId;
    public String PinCode =  "a";
    public int BookingDetailId =  1;
    public String PassangerName =  "a";
    public int Age =  1;
    public String Gender =  "M";
    public int SeatNumber =  0;
    public int SeatStatusId =  0;
    public int EntryUserId;
    public String TicketNumber =  "a";
}
