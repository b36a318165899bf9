/*
 * Walks the seat-booking flow screen by screen, building each activity with Robolectric from the
 * intent the previous one started, through next(). So the data that passes between screens is
 * whatever the app put in those intents. departureRow() starts from a DepartureActivity list and
 * returns the seat-map intent, and passengerScreen() and paymentScreen() chain the later screens
 * with fixed choices. The tests assert the views at each stage. Seat cells are found among the
 * grid's attached children, so seatGrid() must lay the grid out before seatCells() or seatsShown()
 * can see them. http() and backend come from AppTest and book or change records outside the app.
 */
package com.app.esawari.esawaricorelib.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.esawari.AppTest;
import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.appcomponenets.Parser;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.esawaricorelib.confirmation.ConfirmationActivity;
import com.app.esawari.esawaricorelib.departure.DepartureActivity;
import com.app.esawari.esawaricorelib.departure.DepartureDetails;
import com.app.esawari.esawaricorelib.mybooking.InProgressFragment;
import com.app.esawari.esawaricorelib.mybooking.MyBookingActivity;
import com.app.esawari.esawaricorelib.passengerdetail.PassengerDetailActivity;
import com.app.esawari.esawaricorelib.pickanddrop.DroppingFragment;
import com.app.esawari.esawaricorelib.pickanddrop.PickAndDropActivity;
import com.app.esawari.esawaricorelib.pickanddrop.PickkingFragment;
import com.app.esawari.esawaricorelib.seatsreservation.SeatsActivity;
import com.app.esawari.esawaricorelib.utils.TransparentProgressDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking seats: from a departure row through the seat map, pick and drop, passengers and payment to
 * the confirmation, against the backend stand-in. Each test books on its own date, so the seat maps
 * of the tests do not meet.
 */
public class BookingJobTest extends AppTest {

    @Test
    public void bookingFromADepartureRowToTheConfirmation() throws Exception {
        // The returned email and mobile are asserted later as the values prefilled on the
        // passenger screen.
        String[] user = registeredUser();
        new SharedPreferences(context()).setCoreLibraryCheck(true);
        Calendar date = daysAhead(30);
        Intent seatsIntent = lahoreToIslamabad(date, 1);

        SeatsActivity seats = build(SeatsActivity.class, seatsIntent);
        // Right after setup, the latest dialog is the loader shown while the seat map loads. Once
        // seatGrid() has waited for the adapter, both the dialog and the loader layout must be
        // gone.
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader instanceof TransparentProgressDialog);
        RecyclerView grid = seatGrid(seats);
        assertFalse(loader.isShowing());
        assertEquals(View.GONE, seats.findViewById(R.id.loader_layout).getVisibility());
        // Five cells per grid row.
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<Integer> free = seatsShown(grid, R.drawable.available_seats);
        // seatsShown() lists seats in ascending number, so these are the two lowest free seats,
        // the same two that proceedWithSeats() picks next.
        int first = free.get(0), second = free.get(1);
        PickAndDropActivity points = proceedWithSeats(seats, 2);
        // The count is padded to two digits and the costs agree: 2 seats × 1500 = 3000.
        assertEquals("02", text(seats, R.id.tv_select_seatnumber_total_seat_selected));
        assertEquals("1500", text(seats, R.id.tv_select_seatnumber_seat_selected_cost));
        assertEquals("3000", text(seats, R.id.tv_select_seatnumber_total_seat_selected_cost));
        // A selected seat keeps its image when its cell is bound again, as after scrolling.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> cells = (RecyclerView.Adapter<RecyclerView.ViewHolder>) grid.getAdapter();
        // One holder is rebound to every position, as a recycled view would be. The selected image
        // must therefore come from the adapter's data, because the holder carries state over from
        // each previous bind.
        RecyclerView.ViewHolder again = cells.createViewHolder(grid, 0);
        for (int i = 0; i < cells.getItemCount(); i++) {
            cells.bindViewHolder(again, i);
            if (((TextView) again.itemView.findViewById(R.id.tv_seats_nember)).getText().toString().equals(String.valueOf(first))) {
                assertEquals(R.drawable.selected_seats, shadowOf(((ImageView) again.itemView.findViewById(R.id.iv_seats_nember)).getDrawable()).getCreatedFromResId());
            }
        }

        RecyclerView boarding = list(points, PickkingFragment.class), dropping = list(points, DroppingFragment.class);
        // Point names are the place, a comma, a line break and the city; row 1's time is checked
        // on both lists.
        assertEquals("Thokar Niaz Baig Terminal, \nLahore", rowText(boarding, 0, R.id.boarding_dropoff_location));
        assertEquals("06:50 AM", rowText(boarding, 1, R.id.time_bording_droppoff));
        assertEquals("Faizabad, \nIslamabad", rowText(dropping, 0, R.id.boarding_dropoff_location));
        assertEquals("11:00 AM", rowText(dropping, 1, R.id.time_bording_droppoff));
        View proceed = fragment(points.getSupportFragmentManager(), DroppingFragment.class).getView().findViewById(R.id.button_proceed);
        // Proceeding before any boarding row is tapped shows a toast and starts nothing.
        proceed.performClick();
        assertEquals("Please select boarding location", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(points).getNextStartedActivity());
        // Tapping a boarding row moves the static PickAndDropActivity.viewPager to page 1. The
        // second proceed then goes on even though no dropping row was tapped.
        boarding.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, PickAndDropActivity.viewPager.getCurrentItem());
        proceed.performClick();

        PassengerDetailActivity passengers = next(points, PassengerDetailActivity.class);
        assertEquals(user[0], text(passengers, R.id.email_address));
        assertEquals(user[1], text(passengers, R.id.mobile_number));
        // Sets a 13-digit CNIC, then idles so the passenger rows are bound before they are filled.
        RecyclerView rows = passengerRows(passengers, "3520212345671");
        fillPassenger(rows, 0, "Ali Khan", "34");
        fillPassenger(rows, 1, "Sara Khan", "29");
        // Marking the second passenger female is what later shows the second seat with the female
        // image on the seat map.
        rows.getChildAt(1).findViewById(R.id.female_icon).performClick();
        passengers.findViewById(R.id.ly_terms_condition).performClick();
        // Proceed waits until the screen's private list of payment options, read by reflection,
        // holds six entries.
        waitFor(() -> ((List<?>) field(passengers, "paymentOptionsModelArrayList")).size() == 6);
        passengers.findViewById(R.id.btn_proceed).performClick();

        PaymentActivity payment = next(passengers, PaymentActivity.class);
        // The payment date begins with the weekday and day of month in the default locale; the
        // departure date is yyyy-MM-dd in the US locale.
        String day = new SimpleDateFormat("EEEE, d", Locale.getDefault()).format(date.getTime());
        assertTrue(text(payment, R.id.tv_payment_date), text(payment, R.id.tv_payment_date).startsWith(day));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date.getTime()), text(payment, R.id.tv_payment_departure_date));
        assertEquals("06:30 AM", text(payment, R.id.tv_payment_departure_time));
        // Seats are joined with ", " in selection order.
        assertEquals(first + ", " + second, text(payment, R.id.tv_payment_seat_no));
        assertEquals("04:30 hrs", text(payment, R.id.tv_payment_travel_time));
        // The figures satisfy fare − discount + service charges = total: 3600 − 600 + 150 = 3150,
        // which the pay button repeats.
        assertEquals("Rs 3600/-", text(payment, R.id.tv_payment_fare));
        assertEquals("Rs 600/-", text(payment, R.id.tv_discount));
        assertEquals("Rs 150/-", text(payment, R.id.tv_payment_service_charges));
        assertEquals("Rs 3150/-", text(payment, R.id.tv_payment_total_payable));
        assertEquals("Rs 3150/-", text(payment, R.id.btn_payment_total_amount));
        // Spinner index 3 picks the mode that the confirmation reports below; idle() lets the
        // selection listener run before the tap.
        payment.spPaymentType.setSelection(3);
        idle();
        payment.btnPayment.performClick();
        // peekNextStartedActivity() leaves the intent queued, so next() can still consume it.
        waitFor(() -> shadowOf(payment).peekNextStartedActivity() != null);

        ConfirmationActivity done = next(payment, ConfirmationActivity.class);
        // On this payment path temp_bg stays gone and the due-time block shows; the order id
        // begins with ES.
        assertTrue(text(done, R.id.confirmation_order_id).startsWith("ES"));
        assertEquals("Jazz Cash Shop", text(done, R.id.confirmation_payment_mode));
        assertEquals(View.VISIBLE, done.findViewById(R.id.ly_confirmation_due_time).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.temp_bg).getVisibility());
        assertTrue(text(done, R.id.confirmation_message_line_2).startsWith("Please pay Rs 3150 "));
        done.findViewById(R.id.btn_book_trip).performClick();
        // started() consumes the next intent, here the home screen opened by the book-trip button.
        assertEquals("com.app.esawari.pk.home.MainHomeActivity", started(done));

        // A fresh seat map for the same departure shows the first seat booked and the second with
        // the female image, as set on the passenger screen.
        RecyclerView map = seatGrid(build(SeatsActivity.class, seatsIntent));
        assertTrue(seatsShown(map, R.drawable.booked_seats).contains(first));
        assertTrue(seatsShown(map, R.drawable.female_seats).contains(second));
        // Built without an intent. The in-progress list is reached through the first fragment's
        // child manager and waited on until its single row is bound, priced at the same 3150
        // total.
        MyBookingActivity bookings = Robolectric.buildActivity(MyBookingActivity.class).setup().get();
        Fragment inProgress = fragment(bookings.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager(), InProgressFragment.class);
        RecyclerView booked = inProgress.getView().findViewById(R.id.recyclerView);
        waitFor(() -> booked.getAdapter() != null && booked.getAdapter().getItemCount() == 1);
        assertEquals("In Progress", rowText(booked, 0, R.id.tv_mybooking_item_status));
        assertEquals("Rs 3150/-", rowText(booked, 0, R.id.tv_mybooking_item_price));
    }

    @Test
    public void seatsAreSelectedUpToTheScheduleLimit() throws Exception {
        registeredUser();
        // With no seat selected, proceeding is refused with a toast and nothing starts.
        SeatsActivity seats = build(SeatsActivity.class, lahoreToIslamabad(daysAhead(31), 0));
        RecyclerView grid = seatGrid(seats);
        seats.findViewById(R.id.button_proceed).performClick();
        assertEquals("Please select atleast one seat to proceed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(seats).getNextStartedActivity());

        // The limit is read from the backend configuration, so the test follows whatever limit is
        // set there.
        int limit = backend.config().MaxSeatsMobileApp;
        List<Integer> free = seatsShown(grid, R.drawable.available_seats);
        // Taps limit + 1 free seats. free was listed once before the taps, so index limit is the
        // seat one past the limit: with a limit of 5, the sixth free seat. Cells are re-read on
        // each tap because their images change.
        for (int i = 0; i <= limit; i++) seatCells(grid).get(free.get(i)).performClick();
        assertEquals(limit, seatsShown(grid, R.drawable.selected_seats).size());
        assertTrue(seatsShown(grid, R.drawable.available_seats).contains(free.get(limit)));
        // Only limit seats end up selected and the extra one stays available. The count is a
        // single 0 followed by the limit, which is two digits for limits below 10.
        assertEquals("0" + limit, text(seats, R.id.tv_select_seatnumber_total_seat_selected));
        assertEquals(String.valueOf(1500 * limit), text(seats, R.id.tv_select_seatnumber_total_seat_selected_cost));

        // Deselecting frees the seat again. The _m count shows limit − 1 without padding, and the
        // cost drops by one seat of 1500.
        seatCells(grid).get(free.get(0)).performClick();
        assertTrue(seatsShown(grid, R.drawable.available_seats).contains(free.get(0)));
        assertEquals(String.valueOf(limit - 1), text(seats, R.id.tv_select_seatnumber_total_seat_selected_m));
        assertEquals(String.valueOf(1500 * (limit - 1)), text(seats, R.id.tv_select_seatnumber_total_seat_selected_cost));
        // With a slot free again, the seat refused earlier can now be selected, bringing the count
        // back to limit.
        seatCells(grid).get(free.get(limit)).performClick();
        assertEquals(limit, seatsShown(grid, R.drawable.selected_seats).size());
    }

    @Test
    public void theGridPutsAnAisleIntoEachRowButTheLast() throws Exception {
        registeredUser();
        Calendar date = daysAhead(32);
        // Expected text for two layouts. The 30-seat map has one seat, an aisle and two seats per
        // row: n = 1 gives "1 _ 2 3 | " and n = 28 gives "28 _ 29 30 | ", ten rows of four cells.
        // The 41-seat map has two seats, an aisle and two for n = 1, 5, … 33 (nine rows, seats
        // 1–36), then a last row of five seats with no aisle.
        StringBuilder thirty = new StringBuilder(), fortyOne = new StringBuilder();
        for (int n = 1; n <= 28; n += 3) thirty.append(n).append(" _ ").append(n + 1).append(' ').append(n + 2).append(" | ");
        for (int n = 1; n <= 33; n += 4) fortyOne.append(n).append(' ').append(n + 1).append(" _ ").append(n + 2).append(' ').append(n + 3).append(" | ");
        fortyOne.append("37 38 39 40 41 | ");
        // Rows 2 and 0 of the same day give the 30-seat and 41-seat maps; rows() builds a fresh
        // seat screen for each.
        assertEquals(thirty.toString(), rows(lahoreToIslamabad(date, 2)));
        assertEquals(fortyOne.toString(), rows(lahoreToIslamabad(date, 0)));
    }

    @Test
    public void passengerDetailsAreCheckedBeforePayment() throws Exception {
        registeredUser();
        // Two seats on row 0. The email is saved so it can be put back after the empty-email
        // check.
        PassengerDetailActivity passengers = passengerScreen(lahoreToIslamabad(daysAhead(33), 0), 2);
        EditText email = passengers.findViewById(R.id.email_address), number = passengers.findViewById(R.id.mobile_number);
        String mail = email.getText().toString();
        // An empty CNIC, so the CNIC checks are reached in turn.
        RecyclerView rows = passengerRows(passengers, "");
        email.setText("");
        // Each step blanks or fixes one field. Refusals come in the order email, number, CNIC
        // missing, CNIC length (12 digits refused, 13 accepted), passenger name, passenger age,
        // terms; each shows a toast and starts nothing.
        assertRefused(passengers, "Please enter email address");
        email.setText(mail);
        number.setText("");
        assertRefused(passengers, "Please enter number");
        number.setText("03001234567");
        assertRefused(passengers, "Please enter CNIC number");
        ((EditText) passengers.findViewById(R.id.cnic)).setText("352021234567");
        assertRefused(passengers, "CNIC should be 13 digit long");
        ((EditText) passengers.findViewById(R.id.cnic)).setText("3520212345671");
        fillPassenger(rows, 0, "Ali Khan", "34");
        fillPassenger(rows, 1, "", "29");
        assertRefused(passengers, "Please Enter Passenger PassangerName");
        fillPassenger(rows, 1, "Sara Khan", "");
        assertRefused(passengers, "Please Enter Passenger Age");
        fillPassenger(rows, 1, "Sara Khan", "29");
        assertRefused(passengers, "Please accept the Terms and Conditions");

        passengers.findViewById(R.id.tv_terms_cond).performClick();
        // The terms link opens the terms screen; tapping ly_terms_condition accepts the terms,
        // after which proceed starts the payment screen.
        assertEquals("com.app.esawari.pk.termscondition.TermsCondition", started(passengers));
        passengers.findViewById(R.id.ly_terms_condition).performClick();
        passengers.findViewById(R.id.btn_proceed).performClick();
        assertEquals(PaymentActivity.class.getName(), started(passengers));
    }

    @Test
    public void totalsAddTheServiceChargeOfEachSeatInWholeRupees() throws Exception {
        registeredUser();
        // Sky Travels charges 3 percent of Rs 750: Rs 22.5 a seat, of which the app keeps Rs 22.
        PaymentActivity payment = paymentScreen(departureRow("Multan", 3, "Dera Ghazi Khan", 6, daysAhead(34), 0), 3);
        // Three seats: fare 3 × 750 = 2250, service 3 × 22 = 66, total 2250 + 66 = 2316.
        // Truncating per seat before multiplying is what gives 66 rather than 67.5, and the
        // discount row is hidden.
        assertEquals("Rs 2250/-", text(payment, R.id.tv_payment_fare));
        assertEquals("Rs 66/-", text(payment, R.id.tv_payment_service_charges));
        assertEquals("Rs 2316/-", text(payment, R.id.tv_payment_total_payable));
        assertEquals(View.GONE, payment.findViewById(R.id.ly_discount).getVisibility());
    }

    @Test
    public void aSeatTakenMeanwhileIsRefusedAndPayCanBeTappedAgain() throws Exception {
        registeredUser();
        // Row 1 from Islamabad to Lahore, one seat.
        PaymentActivity payment = paymentScreen(departureRow("Islamabad", 2, "Lahore", 1, daysAhead(35), 1), 1);
        assertEquals("12:00 PM", text(payment, R.id.tv_payment_departure_time));
        String seat = payment.paymentModel.SeatNumbers;
        // Posts the screen's own payment model first, so the seat is already booked when the app
        // tries to book it.
        assertEquals("OK", http("POST", "BookingVMs", Parser.toJson(payment.paymentModel).toString()).getJSONObject("BookingStatus").getString("Code"));

        // The pay button is disabled while the request is out and enabled again once the refusal
        // toast names the seat, so the user can try again.
        payment.btnPayment.performClick();
        assertFalse(payment.btnPayment.isClickable());
        String refused = "Seat " + seat + " is already booked. Please choose another seat.";
        waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(payment.btnPayment.isClickable());
        assertNull(shadowOf(payment).getNextStartedActivity());
    }

    @Test
    public void aCardPaymentPostsTheJazzCashFormAndConfirmsOnReturn() throws Exception {
        registeredUser();
        new SharedPreferences(context()).setCoreLibraryCheck(true);
        PaymentActivity payment = paymentScreen(lahoreToIslamabad(daysAhead(36), 0), 2);
        String[] posted = new String[2];
        // Replaces the screen's WebView before payment with one whose postUrl records the URL and
        // body instead of loading them.
        payment.webView = new WebView(payment) {
            @Override
            public void postUrl(String url, byte[] data) {
                posted[0] = url;
                posted[1] = new String(data);
            }
        };
        // Index 4 picks the card mode; the form is posted in the background, hence the wait on
        // posted.
        payment.spPaymentType.setSelection(4);
        idle();
        payment.btnPayment.performClick();
        waitFor(() -> posted[0] != null);
        // The payment page stays until the gateway hands back to the return URL.
        assertNull(shadowOf(payment).peekNextStartedActivity());
        // Simulates the gateway's return by starting a page at the redirect URL with a
        // pp_ResponseCode; only then does the confirmation start.
        shadowOf(payment.webView).getWebViewClient().onPageStarted(payment.webView, payment.getString(R.string.jazz_redirection_url) + "?pp_ResponseCode=000", null);
        ConfirmationActivity done = next(payment, ConfirmationActivity.class);

        assertEquals(payment.getString(R.string.jazz_cash_payment_link), posted[0]);
        Map<String, String> form = new TreeMap<>();
        // The body is split on '&' and each pair on its first '=' into a TreeMap sorted by name;
        // values are compared as posted, without URL decoding.
        for (String pair : posted[1].split("&")) form.put(pair.split("=", 2)[0], pair.split("=", 2)[1]);
        // pp_Amount is the total in hundredths: "Rs 3150/-" strips to 3150 and becomes 315000.
        assertEquals(text(payment, R.id.tv_payment_total_payable).replaceAll("\\D", "") + "00", form.get("pp_Amount"));
        // The transaction reference equals the order id shown on the confirmation.
        assertEquals(text(done, R.id.confirmation_order_id), form.get("pp_TxnRefNo"));
        assertEquals("Credit Card", text(done, R.id.confirmation_payment_mode));
        // The gateway's hash: salt, then the non-empty pp_ fields sorted by name, joined by '&'.
        StringBuilder signed = new StringBuilder(payment.getString(R.string.app_salt));
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (e.getKey().startsWith("pp_") && !e.getKey().equals("pp_SecureHash") && !e.getValue().isEmpty()) signed.append('&').append(e.getValue());
        }
        // The TreeMap supplies the name order; the expected value is HMAC-SHA256 keyed with the
        // same salt that starts the signed text.
        assertEquals(hmac(payment.getString(R.string.app_salt), signed.toString()), form.get("pp_SecureHash"));

        assertEquals(View.VISIBLE, done.findViewById(R.id.temp_bg).getVisibility());
        // temp_bg shows on a card confirmation and is hidden once the main looper has run ten
        // seconds of delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, done.findViewById(R.id.temp_bg).getVisibility());
        // Back from this confirmation opens the dashboard.
        done.onBackPressed();
        assertEquals("com.app.esawari.pk.home.DashboardActivity", started(done));
    }

    @Test
    public void hmacSha256EncodeGivesTheRfc4231Value() throws Exception {
        // Checks HmacSHA256Encode against a fixed key, message and expected lower-case hex digest,
        // which also pins the argument order to key first, as in hmac().
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                PaymentActivity.HmacSHA256Encode("Jefe", "what do ya want for nothing?"));
    }

    // ---- walking the app ----

    private static Calendar daysAhead(int days) {
        // Calendar arithmetic, so month and year roll over.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, days);
        return date;
    }

    private static Intent lahoreToIslamabad(Calendar date, int row) {
        // Lahore id 1 to Islamabad id 2; row chooses which departure of the day is tapped.
        return departureRow("Lahore", 1, "Islamabad", 2, date, row);
    }

    /** Opens the departure list as the search does and taps a row; returns the intent that row starts. */
    private static Intent departureRow(String from, int fromId, String to, int toId, Calendar date, int row) {
        // The extras match those a search puts on DepartureActivity. Month is Calendar's
        // zero-based value, and categoryId is always 1 here.
        Intent search = new Intent(context(), DepartureActivity.class).putExtra("fromcity", from).putExtra("tocity", to)
                .putExtra("fromCityId", String.valueOf(fromId)).putExtra("toCityId", String.valueOf(toId))
                .putExtra("day", date.get(Calendar.DAY_OF_MONTH)).putExtra("month", date.get(Calendar.MONTH))
                .putExtra("year", date.get(Calendar.YEAR)).putExtra("categoryId", 1);
        DepartureActivity departures = build(DepartureActivity.class, search);
        // The departure list sits in a DepartureDetails fragment under the first fragment's child
        // manager.
        FragmentManager tabs = departures.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        RecyclerView rows = fragment(tabs, DepartureDetails.class).getView().findViewById(R.id.recyclerView);
        // Waits until the list holds more than row items, so the requested row exists, then lays
        // the list out to get its holder.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > row);
        layOut(rows);
        // The tap goes on the row's inner layout; the started seat-screen intent is taken from the
        // queue and returned without building it.
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ly_departure_detail_item).performClick();
        return shadowOf(departures).getNextStartedActivity();
    }

    /** From a departure row: the first free seats and the first boarding point, on to the passenger screen. */
    private static PassengerDetailActivity passengerScreen(Intent seatsIntent, int seats) {
        SeatsActivity map = build(SeatsActivity.class, seatsIntent);
        // Waits for and lays out the grid before proceedWithSeats() reads its cells.
        seatGrid(map);
        PickAndDropActivity points = proceedWithSeats(map, seats);
        // Taps boarding row 0 and proceeds; no dropping row is tapped.
        list(points, PickkingFragment.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        fragment(points.getSupportFragmentManager(), DroppingFragment.class).getView().findViewById(R.id.button_proceed).performClick();
        return next(points, PassengerDetailActivity.class);
    }

    private static PaymentActivity paymentScreen(Intent seatsIntent, int seats) {
        PassengerDetailActivity passengers = passengerScreen(seatsIntent, seats);
        RecyclerView rows = passengerRows(passengers, "3520212345671");
        // Each row gets "Passenger i" and age 30; the 13-digit CNIC passes the length check.
        for (int i = 0; i < seats; i++) fillPassenger(rows, i, "Passenger " + i, "30");
        passengers.findViewById(R.id.ly_terms_condition).performClick();
        // Proceed waits for the six payment options, as in the full walk.
        waitFor(() -> ((List<?>) field(passengers, "paymentOptionsModelArrayList")).size() == 6);
        passengers.findViewById(R.id.btn_proceed).performClick();
        return next(passengers, PaymentActivity.class);
    }

    private static PickAndDropActivity proceedWithSeats(SeatsActivity seats, int count) {
        RecyclerView grid = seats.findViewById(R.id.recyclerView);
        // free is captured before any tap; the count lowest-numbered free seats are taken.
        List<Integer> free = seatsShown(grid, R.drawable.available_seats);
        for (int i = 0; i < count; i++) seatCells(grid).get(free.get(i)).performClick();
        seats.findViewById(R.id.button_proceed).performClick();
        return next(seats, PickAndDropActivity.class);
    }

    /** Builds the activity the given one started, as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the intent; a different target class fails the test before anything is built.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return build(type, intent);
    }

    private static <T extends Activity> T build(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create and resume and makes it
        // visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String started(Activity from) {
        // Consumes the next intent and returns only its class name, for screens the tests do not
        // build.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static void idle() {
        // Runs the main-looper tasks due now, such as posted callbacks and listeners.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView seatGrid(Activity seats) {
        RecyclerView grid = seats.findViewById(R.id.recyclerView);
        // The adapter appears once the seat map has loaded; the layout then attaches the cells
        // that seatCells() reads.
        waitFor(() -> grid.getAdapter() != null);
        layOut(grid);
        return grid;
    }

    /** The seat map's grid as text: seat numbers, "_" for an aisle, "|" after each row. */
    private static String rows(Intent seatsIntent) {
        RecyclerView grid = seatGrid(build(SeatsActivity.class, seatsIntent));
        // A cell whose seat image is visible prints its number, and any other cell prints "_". i %
        // span == span − 1 ends a row with " | ": with span 5, indexes 4 and 9 close rows.
        int span = ((GridLayoutManager) grid.getLayoutManager()).getSpanCount();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View cell = grid.findViewHolderForAdapterPosition(i).itemView;
            text.append(cell.findViewById(R.id.iv_seats_nember).getVisibility() == View.VISIBLE
                    ? ((TextView) cell.findViewById(R.id.tv_seats_nember)).getText() : "_").append(i % span == span - 1 ? " | " : " ");
        }
        return text.toString();
    }

    /** The seats on show by number, each with the image that shows its state. */
    private static Map<Integer, ImageView> seatCells(RecyclerView grid) {
        // Keyed by seat number in a TreeMap, so callers see ascending seats whatever their grid
        // position. Only attached children are read, and cells with a hidden image, the aisles,
        // are skipped.
        Map<Integer, ImageView> seats = new TreeMap<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView image = grid.getChildAt(i).findViewById(R.id.iv_seats_nember);
            if (image.getVisibility() == View.VISIBLE) {
                seats.put(Integer.parseInt(((TextView) grid.getChildAt(i).findViewById(R.id.tv_seats_nember)).getText().toString()), image);
            }
        }
        return seats;
    }

    private static List<Integer> seatsShown(RecyclerView grid, int drawable) {
        List<Integer> seats = new ArrayList<>();
        seatCells(grid).forEach((n, image) -> {
            // A seat's state is judged by the resource id its drawable was created from.
            if (shadowOf(image.getDrawable()).getCreatedFromResId() == drawable) seats.add(n);
        });
        return seats;
    }

    private static Fragment fragment(FragmentManager manager, Class<?> type) {
        // Returns the first fragment of the type, or throws AssertionError if there is none.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type);
    }

    private static RecyclerView list(FragmentActivity activity, Class<?> type) {
        // Idles first so pending fragment and adapter work completes. These lists use the id
        // recyclerview, not the grid's recyclerView.
        idle();
        return fragment(activity.getSupportFragmentManager(), type).getView().findViewById(R.id.recyclerview);
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static RecyclerView passengerRows(PassengerDetailActivity passengers, String cnic) {
        ((EditText) passengers.findViewById(R.id.cnic)).setText(cnic);
        // Idling after the CNIC is set lets the passenger rows bind before the caller reads them.
        RecyclerView rows = passengers.findViewById(R.id.recyclerView);
        idle();
        return rows;
    }

    /**
     * Rows are reached by child index, not adapter position, so row n is the n-th attached child.
     */
    private static void fillPassenger(RecyclerView rows, int row, String name, String age) {
        ((EditText) rows.getChildAt(row).findViewById(R.id.et_pasengerdetail_seats_item_name)).setText(name);
        ((EditText) rows.getChildAt(row).findViewById(R.id.et_pasengerdetail_seats_item_age)).setText(age);
    }

    private static void assertRefused(Activity passengers, String message) {
        // The toast must match and no activity may have started.
        passengers.findViewById(R.id.btn_proceed).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(passengers).getNextStartedActivity());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays a view out tall enough for all its rows, as scrolling would show them. */
    private static void layOut(View view) {
        // Exact specs fix the size whatever the content; 6000 pixels lets long lists be attached
        // whole.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField() looks only at the object's own class, not at superclasses;
            // setAccessible opens private fields, and a missing field becomes an AssertionError.
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String hmac(String key, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        // Each byte becomes two lower-case hex digits; Formatter treats a negative byte as
        // unsigned, so −1 gives ff.
        for (byte b : mac.doFinal(text.getBytes("UTF-8"))) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
