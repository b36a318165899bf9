/*
 * Package-private fields for one booking. Arrays of it come from Parser.parseResponse in
 * CancelledFragment and CompletedFragment.
 */
package com.app.esawari.esawaricorelib.mybooking;

public class BookingModel {
    String TransporterName;
    String To;
    String From;
    int FromCityId;
    int ToCityId;
    String BookingStatus;
    int ServiceCategoryId;
    String ScheduleDateTime;
    int NetAmount;
    int ScheduleDetailId;
    int Id;

}
