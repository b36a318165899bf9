/*
 * Request body for the booking POST in PaymentActivity, which fills the trip, passenger and
 * payment fields; the instance initializer presets the remaining ones.
 */
package com.app.esawari.esawaricorelib.payment;

import com.app.esawari.esawaricorelib.passengerdetail.PassengerDetailModel;

import java.util.ArrayList;

public class PaymentModel {
    int Id = 0;
    /**
     * Holds every passenger except the first, whose details travel in the top-level fields.
     */
    ArrayList<PassengerDetailModel> BookingDetails;
    int DropPointId, EntryUserId, TransporterId, TerminalId;
    int PickPointId;
    int SecduleDetailId;
    int PaymentMediumTypeId;
    int TicketPrice;
    int RegisteredUserId;
    int DiscountAmount;
    String PrimaryEmail, PrimaryMobile;
    String PassangerName, Gender, IdentityNumber, EntryDateTime, ModifyUserId, ModityDateTime, PinCode, MANumber;
    String SeatNumbers;
    int IdentityType, BookingFrom, BookingStatusId, DiscountTypeId, PaymentStatusId;
    int Age;
    int PaymentChannelId;
    Boolean BookingLock;

    {
        // Runs for every new PaymentModel before the caller sets fields; PaymentChannelId stays 1
        // until paymentCheck matches an option.
        TerminalId = 2036;
        PinCode = null;
        IdentityType = 1;
        BookingStatusId = 1;
        BookingFrom = 2;
        DiscountAmount = 0;
        DiscountTypeId = 1;
        PaymentStatusId = 1;
        BookingLock = false;
        EntryDateTime = "2018-04-11T12:29:08.6726783+05:00";
        ModifyUserId = null;
        ModityDateTime = null;
        PaymentChannelId = 1;
    }

}
