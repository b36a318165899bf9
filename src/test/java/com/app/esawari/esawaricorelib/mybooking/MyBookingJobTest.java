/*
 * Drives the bookings screen end to end. Each test first places a booking through the backend's
 * HTTP interface with book(), then opens MyBookingActivity from the dashboard and checks, cancels
 * or rebooks it through the views. book() chains a departure search, a seat-map read and a booking
 * POST, and returns a Booked record whose schedule, city and seat let seatStatus() re-read that
 * seat later. The tabs load in the background, so the tests wait with waitFor() on rows(),
 * loading() or the latest toast before reading rows. ShadowToast is reset before each step whose
 * toast is asserted.
 */
package com.app.esawari.esawaricorelib.mybooking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.esawari.AppTest;
import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.appcomponenets.Parser;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.esawaricorelib.departure.DepartureActivity;
import com.app.esawari.esawaricorelib.utils.Utility;
import com.app.esawari.pk.home.DashboardActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My bookings: a booking made with the stand-in is listed in the app's tabs and cancelled there. */
public class MyBookingJobTest extends AppTest {

    /** A seat booked on the first departure of a route some days after today, as PaymentActivity sends it. */
    static class Booked {
        int scheduleDetailId, toCityId, seat, price, serviceCharges;
        /**
         * scheduleDetailId and toCityId address the seat map again, seat is the one booked, and
         * price and serviceCharges (a percentage) let the test rebuild the listed fare;
         * transporter is compared with the row's transporter name.
         */
        String transporter;
    }

    /**
     * Tests pass different daysAhead values, so each booking lands on a different departure and
     * seat map.
     */
    private static Booked book(int daysAhead) throws Exception {
        return book(daysAhead, "Lahore", "Islamabad", 2, 1);
    }

    private static Booked book(int daysAhead, String from, String to, int toCityId, int category) throws Exception {
        Booked b = new Booked();
        // Searches the given day's departures sorted by ScheduleTime ascending and takes element 0
        // of value, the earliest one. Spaces in city names become %20, so Dera Ghazi Khan is sent
        // as Dera%20Ghazi%20Khan, and LocalDate.toString() gives the yyyy-MM-dd form.
        JSONObject departure = http("GET", "SearchResult_Result?DateOfMonth=" + LocalDate.now().plusDays(daysAhead)
                + "&From=" + from.replace(" ", "%20") + "&To=" + to.replace(" ", "%20") + "&serviceCategoryId=" + category
                + "&SortColumn=ScheduleTime&SortOrder=ASC&PageNumber=1&PageSize=8", null).getJSONArray("value").getJSONObject(0);
        b.scheduleDetailId = departure.getInt("id");
        b.toCityId = toCityId;
        b.transporter = departure.getString("TransporterName");
        b.price = departure.getInt("Price");
        // The seat map for the chosen departure supplies the seat, the service charge percentage,
        // the transporter id and the pick and drop points for the booking body.
        JSONObject map = seatMap(b.scheduleDetailId, toCityId);
        b.seat = firstSeat(map, "Available");
        b.serviceCharges = map.getInt("ServiceCharges");
        int pick = 0, drop = 0;
        JSONArray points = map.getJSONArray("RoutePickDropPoints");
        // Walks the points backwards so each match overwrites the one before. The result is the
        // first P entry and the first non-P entry in list order: points [P a, P b, D c] give pick
        // a and drop c. A missing type leaves 0.
        for (int i = points.length() - 1; i >= 0; i--) {
            JSONObject p = points.getJSONObject(i);
            if (p.getString("PickDropType").equals("P")) pick = p.getInt("PickDropPointId");
            else drop = p.getInt("PickDropPointId");
        }
        // Element 0 of the stored user goes to PrimaryEmail and element 1 to PrimaryMobile and
        // MANumber, so the booking is tied to the account registeredUser() set up.
        String[] user = new SharedPreferences(context()).getUser();
        // The schedule, points, transporter, price and seat come from the lookups above; the other
        // ids, flags and passenger details are fixed values. SeatNumbers carries the single seat
        // as text.
        JSONObject body = new JSONObject().put("Id", 0).put("BookingDetails", new JSONArray())
                .put("DropPointId", drop).put("EntryUserId", 0).put("TransporterId", map.getInt("TransporterId"))
                .put("TerminalId", 2036).put("PickPointId", pick).put("SecduleDetailId", b.scheduleDetailId)
                .put("PaymentMediumTypeId", 3).put("TicketPrice", b.price).put("RegisteredUserId", 0)
                .put("DiscountAmount", 0).put("PrimaryEmail", user[0]).put("PrimaryMobile", user[1])
                .put("PassangerName", "Test User").put("Gender", "M").put("IdentityNumber", "3520212345671")
                .put("EntryDateTime", "2018-04-11T12:29:08.6726783+05:00").put("MANumber", user[1])
                .put("SeatNumbers", String.valueOf(b.seat)).put("IdentityType", 1).put("BookingFrom", 2)
                .put("BookingStatusId", 1).put("DiscountTypeId", 1).put("PaymentStatusId", 1).put("Age", 30)
                .put("PaymentChannelId", 1).put("BookingLock", false);
        // A refused booking fails the test here, before any screen opens, instead of later as a
        // missing row.
        assertEquals("OK", http("POST", "BookingVMs", body.toString()).getJSONObject("BookingStatus").getString("Code"));
        return b;
    }

    /**
     * Seat map lookup by schedule and destination city, used both while booking and when checking
     * a seat afterwards.
     */
    private static JSONObject seatMap(int scheduleDetailId, int toCityId) throws Exception {
        return http("GET", "SearchResult_Result?ScheduleDetailId=" + scheduleDetailId + "&CityId=" + toCityId, null);
    }

    private static String seatStatus(Booked b) throws Exception {
        // Reads the entry at index seat − 1, so it relies on BookingDetails listing seat n at
        // position n − 1; seat 7 is read from index 6.
        return seatMap(b.scheduleDetailId, b.toCityId).getJSONArray("BookingDetails").getJSONObject(b.seat - 1).getString("StausName");
    }

    /**
     * Returns the SeatNumber of the first entry, in response order, whose StausName equals status;
     * throws AssertionError when none match, so a full departure fails with a clear message.
     */
    private static int firstSeat(JSONObject map, String status) throws Exception {
        JSONArray seats = map.getJSONArray("BookingDetails");
        for (int i = 0; i < seats.length(); i++) {
            if (seats.getJSONObject(i).getString("StausName").equals(status)) return seats.getJSONObject(i).getInt("SeatNumber");
        }
        throw new AssertionError("no seat " + status);
    }

    /** Opens the dashboard and taps its bookings tile; returns the bookings screen built from the intent it started. */
    private static MyBookingActivity openFromTile() {
        // setup() takes the dashboard through to resumed, so the tile can be clicked; the click
        // only records the started intent, which open() turns into the screen.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.bookings_menu).performClick();
        return open(dashboard);
    }

    private static MyBookingActivity open(Activity from) {
        // getNextStartedActivity() removes the intent from the shadow's queue; the class check
        // fails the test if the tile or menu item started something else.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MyBookingActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent keeps whatever extras the dashboard put on it.
        return Robolectric.buildActivity(MyBookingActivity.class, intent).setup().get();
    }

    private static ViewPager pager(MyBookingActivity activity) {
        return activity.findViewById(R.id.pager);
    }

    /**
     * Going through the TabLayout follows the path a user tap takes. Going by the statuses and
     * toasts asserted, tab 0 lists in-progress, tab 1 completed and tab 2 cancelled bookings.
     */
    private static void selectTab(MyBookingActivity activity, int tab) {
        ((TabLayout) activity.findViewById(R.id.tab_date)).getTabAt(tab).select();
    }

    /** The list of a tab, laid out so its rows exist. */
    private static RecyclerView list(MyBookingActivity activity, int tab) {
        // getItem(tab) returns that page's fragment; its getView() is null until the fragment is
        // created, which rows() checks for and this method does not.
        View page = ((MyBookingTabHolder.ViewPagerAdapter) pager(activity).getAdapter()).getItem(tab).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // An exact 1080×1920 measure and layout make the RecyclerView create and bind holders for
        // the rows that fit, so findViewHolderForAdapterPosition() can return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static int rows(MyBookingActivity activity, int tab) {
        View page = ((MyBookingTabHolder.ViewPagerAdapter) pager(activity).getAdapter()).getItem(tab).getView();
        // −1 marks a tab whose fragment has no view yet. No wait condition accepts it, so waiting
        // goes on; 0 means the list exists but has no adapter or no items.
        if (page == null) return -1;
        RecyclerView.Adapter<?> adapter = ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Lays the list out first so the holder for the position is attached before its itemView is
     * read.
     */
    private static View row(MyBookingActivity activity, int tab, int position) {
        return list(activity, tab).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The loader is found by its tag anywhere in the pager; rows are read only once it is gone, so
     * a refresh in flight is not taken as the final list.
     */
    private static boolean loading(MyBookingActivity activity) {
        return pager(activity).findViewWithTag("base.activity.loader") != null;
    }

    @Test
    public void bookingIsListedAndCancelledFromTheDashboardAndDrawer() throws Exception {
        // Stores the account that book() and the screens both read.
        registeredUser();
        Booked b = book(3);
        // Rebuilds the listed price in integer arithmetic: price + price × serviceCharges / 100,
        // truncated. With a price of 1500 and 5 percent: 1500 + 7500 / 100 = 1575, shown as "Rs
        // 1575/-".
        int net = b.price + b.price * b.serviceCharges / 100;

        MyBookingActivity activity = openFromTile();
        // Exactly one in-progress row is expected, because the newly registered user has only this
        // booking.
        waitFor(() -> rows(activity, 0) == 1 && !loading(activity));
        View row = row(activity, 0, 0);
        assertEquals(b.transporter, text(row, R.id.tv_mybooking_item_transpotername));
        assertEquals("In Progress", text(row, R.id.tv_mybooking_item_status));
        assertEquals("Rs " + net + "/-", text(row, R.id.tv_mybooking_item_price));
        assertEquals("Lahore", text(row, R.id.tv_mybooking_item_from));
        assertEquals("Islamabad", text(row, R.id.tv_mybooking_item_to));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_mybooking_item_cancel).getVisibility());
        // Checked on the backend seat map rather than on screen: the booking has reserved the
        // seat.
        assertEquals("Reserved", seatStatus(b));

        // Cancelling from the row must both drop it from the in-progress list and free the seat on
        // the backend.
        row.findViewById(R.id.iv_mybooking_item_cancel).performClick();
        waitFor(() -> rows(activity, 0) == 0 && !loading(activity));
        assertEquals("Available", seatStatus(b));

        // Cleared so the toast checked next can only come from selecting the completed tab.
        ShadowToast.reset();
        selectTab(activity, 1);
        waitFor(() -> "No Completed booking record found".equals(ShadowToast.getTextOfLatestToast()));
        selectTab(activity, 2);
        // The cancelled tab lists the same booking, and there the cancel icon is INVISIBLE, which
        // keeps its space in the row.
        waitFor(() -> rows(activity, 2) == 1 && !loading(activity));
        row = row(activity, 2, 0);
        assertEquals("Cancelled", text(row, R.id.tv_mybooking_item_status));
        assertEquals(b.transporter, text(row, R.id.tv_mybooking_item_transpotername));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_mybooking_item_cancel).getVisibility());

        // The drawer's My bookings item opens the same screen; with nothing in progress the first tab says so.
        ShadowToast.reset();
        // A fresh dashboard tests the drawer path; open() reads the intent that the menu action
        // started.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_my_booking, 0);
        MyBookingActivity fromDrawer = open(dashboard);
        waitFor(() -> "No In-Progress booking record found".equals(ShadowToast.getTextOfLatestToast()));
        // rows() gives 0 and not −1: the tab's view exists but lists nothing, since the only
        // booking is now cancelled.
        assertEquals(0, rows(fromDrawer, 0));
        selectTab(fromDrawer, 2);
        waitFor(() -> rows(fromDrawer, 2) == 1);
    }

    @Test
    public void cancelTakesTheTappedBookingAndAnEmptyAnswerLeavesTheList() throws Exception {
        registeredUser();
        Booked first = book(4);
        Booked second = book(5);
        MyBookingActivity activity = openFromTile();
        // Bookings on days 4 and 5 give two in-progress rows.
        waitFor(() -> rows(activity, 0) == 2 && !loading(activity));

        // Newest first: the second row is the first booking.
        row(activity, 0, 1).findViewById(R.id.iv_mybooking_item_cancel).performClick();
        waitFor(() -> rows(activity, 0) == 1 && !loading(activity));
        assertEquals("Available", seatStatus(first));
        assertEquals("Reserved", seatStatus(second));

        // The remaining row is cancelled elsewhere first: the answer is empty, the app says so and keeps its list.
        int secondId = http("GET", "CustomerBookingsByStatus_Result?RegisteredUserId=" + new SharedPreferences(context()).getId()
                + "&BookingStatusId=1", null).getJSONArray("value").getJSONObject(0).getInt("Id");
        // secondId is element 0 of the user's status-1 bookings, which is the second booking,
        // because the first was cancelled above. Its status is then changed directly over HTTP, so
        // the row still on screen is out of date.
        http("POST", "UpdateBookingStatus_Result", "Id=" + secondId + "&BookingStatusId=3");
        ShadowToast.reset();
        // The toast was reset just before, so "No record find" must come from this tap. The list
        // keeps its row, and the seat is already free because of the direct update.
        row(activity, 0, 0).findViewById(R.id.iv_mybooking_item_cancel).performClick();
        waitFor(() -> "No record find".equals(ShadowToast.getTextOfLatestToast()) && !loading(activity));
        assertEquals(1, rows(activity, 0));
        assertEquals("Available", seatStatus(second));
    }

    @Test
    public void dateAndTimeAreShownFromScheduleDateTime() throws Exception {
        Utility.applyLanguage(context()); // as MyBookingActivity does before its lists bind
        // Only ScheduleDateTime is set on each model; the third value has no seconds, so that form
        // is checked too.
        List<BookingModel> list = new ArrayList<>(Arrays.asList(Parser.parseResponse("[{\"ScheduleDateTime\":\"2020-03-07T14:05:00\"},"
                + "{\"ScheduleDateTime\":\"2021-12-31T09:30:00\"},{\"ScheduleDateTime\":\"2022-01-01T23:59\"}]", BookingModel[].class)));
        MyBookingAdapter adapter = new MyBookingAdapter(list, null, null, 1);
        // Each expected value is the date, a line break, then the 12-hour time: 14:05 shows as
        // 02:05 PM and 23:59 as 11:59 PM, with leading zeros kept.
        String[] shown = {"07 Mar 2020\n02:05 PM", "31 Dec 2021\n09:30 AM", "01 Jan 2022\n11:59 PM"};
        for (int i = 0; i < shown.length; i++) {
            // A fresh holder is inflated for each position into a FrameLayout parent, so no text
            // left from an earlier bind can pass the check.
            MyBookingAdapter.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context()), 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(shown[i], text(holder.itemView, R.id.tv_mybooking_item_date));
        }
    }

    @Test
    public void rebookOpensTodaysDeparturesOnTheBookingsRouteAndCategory() throws Exception {
        registeredUser();
        // A different route and category 2 let the rebook extras be told apart from the defaults
        // the other tests use.
        book(3, "Multan", "Dera Ghazi Khan", 6, 2);
        MyBookingActivity activity = openFromTile();
        waitFor(() -> rows(activity, 0) == 1 && !loading(activity));
        // Captured before the tap: the rebook intent must carry today's date, not the booked day
        // three days ahead. Calendar.MONTH is zero-based, and the extra is compared as that same
        // value.
        Calendar today = Calendar.getInstance();
        row(activity, 0, 0).findViewById(R.id.iv_mybooking_item_rebook).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DepartureActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), intent.getIntExtra("day", -1));
        assertEquals(today.get(Calendar.MONTH), intent.getIntExtra("month", -1));
        assertEquals(today.get(Calendar.YEAR), intent.getIntExtra("year", -1));
        assertEquals("Multan", intent.getStringExtra("fromcity"));
        assertEquals("Dera Ghazi Khan", intent.getStringExtra("tocity"));
        // City ids travel as strings and categoryId as an int. 6 and 2 are the values passed to
        // book(), while the from id comes from the app.
        assertEquals("3", intent.getStringExtra("fromCityId"));
        assertEquals("6", intent.getStringExtra("toCityId"));
        assertEquals(2, intent.getIntExtra("categoryId", -1));
        // Building the departure screen from this intent shows it is enough to start that screen
        // with the right destination in the header.
        DepartureActivity departures = Robolectric.buildActivity(DepartureActivity.class, intent).setup().get();
        assertEquals("Dera Ghazi Khan", ((TextView) departures.findViewById(R.id.header_title_to)).getText().toString());
    }
}
