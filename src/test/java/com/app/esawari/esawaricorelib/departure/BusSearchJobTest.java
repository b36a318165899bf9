/*
 * Drives the bus search flow under Robolectric against the backend server. The dashboard tile
 * opens MainHomeActivity, whose form fragment picks cities through SelectSheduleActivity and a
 * date through a DatePickerDialog, then starts DepartureActivity with its date tabs and paged
 * result list. Expected values are fetched from the same backend with http, so the assertions
 * follow its data. openForm sets home and form, which pick, fieldText and setDate then use, so
 * each test that touches the form calls openForm first. Activity results are handed back by hand,
 * and waitFor runs the main looper until the network replies have landed.
 */
package com.app.esawari.esawaricorelib.departure;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.esawari.AppTest;
import com.app.esawari.esawaricorelib.seatsreservation.SeatsActivity;
import com.app.esawari.esawaricorelib.shedule.CityModel;
import com.app.esawari.esawaricorelib.shedule.selected.SelectSheduleActivity;
import com.app.esawari.pk.R;
import com.app.esawari.pk.home.DashboardActivity;
import com.app.esawari.pk.home.MainHomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bus search: the form under MainHomeActivity, the city pickers and the departure tabs, against the stand-in. */
public class BusSearchJobTest extends AppTest {

    /**
     * Both are set by openForm: the started home activity and the view of the fragment in
     * home_container.
     */
    private MainHomeActivity home;
    private View form;

    /**
     * The signed-up user searches one-way non-AC from Lahore to Islamabad for tomorrow. The test
     * checks the suggestions, the city ids passed to the pickers, the tabs, the first page of
     * results and the handover to SeatsActivity.
     */
    @Test
    public void busTileSearchesAndListsDepartures() throws Exception {
        String[] user = registeredUser();
        // commit writes synchronously, so the city and device token are stored before the
        // dashboard is built.
        context().getSharedPreferences("e.sawari.prefs.app.key", 0).edit()
                .putString("user.city", "Lahore").putString("device.id.token", "device-token-1").commit();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.bus_tickets_menu).performClick();
        // Robolectric only records the activity the tile starts, so openForm builds
        // MainHomeActivity from that recorded intent.
        openForm(shadowOf(dashboard).getNextStartedActivity());

        assertEquals("Search Bus", ((TextView) home.findViewById(R.id.action_bar_title)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.hamburger_back_icon).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.hamburger_menu_icon).getVisibility());
        // Opening the form stores the device token in FirebaseDatabase.TREE under
        // notification_users, then the stored city, then the user's id (user[4] from
        // registeredUser).
        assertEquals("device-token-1", ((Map<?, ?>) ((Map<?, ?>) FirebaseDatabase.TREE.get("notification_users")).get("Lahore")).get(user[4]));
        // The form asks for the cities as it opens and offers them as suggestions in both fields.
        AutoCompleteTextView from = form.findViewById(R.id.shedule_at_city_from);
        waitFor(() -> from.getAdapter() != null);
        // The suggestions are expected to be every city that the backend's Cities call returns.
        assertEquals(http("GET", "Cities", null).getJSONArray("value").length(), from.getAdapter().getCount());

        SelectSheduleActivity fromPicker = pick(R.id.shedule_at_city_from, "Lahore");
        // The From picker gets cityID 0. The To picker gets the id the From picker returned, so
        // its list excludes the origin.
        assertEquals(0, fromPicker.getIntent().getIntExtra("cityID", -1));
        SelectSheduleActivity toPicker = pick(R.id.shedule_at_city_to, "Islamabad");
        assertEquals(result(fromPicker), toPicker.getIntent().getIntExtra("cityID", -1));
        List<String> destinations = names(toPicker);
        assertTrue(destinations.contains("Multan"));
        assertFalse(destinations.contains("Lahore"));
        // This option is matched below by the expected query's serviceCategoryId=2.
        form.findViewById(R.id.ly_shedule_oneway_non_ac).performClick();
        Calendar date = daysAhead(1);
        setDate(date);
        // The date field shows only the day of the month, unpadded.
        assertEquals(String.valueOf(date.get(Calendar.DAY_OF_MONTH)), ((TextView) form.findViewById(R.id.shedule_tv_date)).getText().toString());
        form.findViewById(R.id.search_button).performClick();

        // The search button also only records its intent, so DepartureActivity is built from it.
        DepartureActivity departures = Robolectric.buildActivity(DepartureActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Lahore", ((TextView) departures.findViewById(R.id.header_title_from)).getText().toString());
        assertEquals("Islamabad", ((TextView) departures.findViewById(R.id.header_title_to)).getText().toString());
        TabLayout tabs = departures.findViewById(R.id.tab_date);
        // There are three tabs, for the chosen day and the two days after it, titled as tabTitle
        // formats them.
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(tabTitle(daysAhead(1 + i)), tabs.getTabAt(i).getText().toString());
        }
        RecyclerView list = list(page(departures));
        waitFor(() -> count(list) > 0);
        // This fetches the same query that the list's first load is compared with: ScheduleTime
        // ascending, page 1, page size 8. Row 0 of the reply carries MaxRows.
        JSONObject expected = http("GET", "SearchResult_Result?DateOfMonth=" + day(date) + "&From=Lahore&To=Islamabad&serviceCategoryId=2"
                + "&SortColumn=ScheduleTime&SortOrder=ASC&PageNumber=1&PageSize=8", null).getJSONArray("value").getJSONObject(0);
        // The whole result fits in one page here, so the row count equals MaxRows rather than the
        // page size of 8.
        assertEquals(expected.getInt("MaxRows"), count(list));
        View row = row(list, 0);
        assertEquals("07:00 AM", text(row, R.id.tv_departure_detail_item_departure_time_from));
        assertEquals("05:30 hrs", text(row, R.id.totaltimejourney));
        // Seats left is NoOfSeats minus BookedSeats; for example, 40 and 12 give "28 Seats left".
        assertEquals((expected.getInt("NoOfSeats") - expected.getInt("BookedSeats")) + " Seats left", text(row, R.id.seatsleft));
        assertEquals("Rs 900/-", text(row, R.id.itemPrice));
        // Row 0 has no second price, so costperperson is INVISIBLE. Row 2 has one and shows it.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.costperperson).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.amenities_water).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.amenities_wifi).getVisibility());
        View discounted = row(list, 2);
        assertEquals("Rs 950/-", text(discounted, R.id.costperperson));
        assertEquals(View.VISIBLE, discounted.findViewById(R.id.costperperson).getVisibility());

        row.performClick();
        // The row tap starts SeatsActivity with that row's DepartureModel and a CityDateModel. The
        // CityDateModel holds the yyyy-MM-dd date and the To picker's id as a string.
        Intent seats = shadowOf(departures).getNextStartedActivity();
        assertEquals(SeatsActivity.class.getName(), seats.getComponent().getClassName());
        assertEquals(expected.getInt("id"), ((DepartureModel) seats.getSerializableExtra("departureModel")).id);
        CityDateModel route = (CityDateModel) seats.getSerializableExtra("cityDateModel");
        assertEquals(day(date), route.date);
        assertEquals(String.valueOf(result(toPicker)), route.toCityId);
    }

    /**
     * Checks the order rules between the two city fields and how the swap and a new origin affect
     * the destination.
     */
    @Test
    public void toWaitsForFromAndANewFromClearsTo() throws Exception {
        registeredUser();
        openForm(new Intent(context(), MainHomeActivity.class));
        // Tapping To before a From city is chosen is refused with a toast. Search is refused too,
        // and nothing is started.
        form.findViewById(R.id.shedule_at_city_to).performClick();
        assertEquals("Please select From City first", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.search_button).performClick();
        assertEquals("Please Select the city you are traveling From", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // A typed city counts only once it is picked from the suggestions, which gives its id.
        AutoCompleteTextView from = form.findViewById(R.id.shedule_at_city_from);
        waitFor(() -> from.getAdapter() != null);
        from.setText("Lahore");
        form.findViewById(R.id.search_button).performClick();
        assertEquals("Please Select the city you are traveling From", ShadowToast.getTextOfLatestToast());
        // A ListView over the form's own adapter gives indexed access to the suggestions. It also
        // serves as the parent view passed to the item click listener.
        ListView suggestions = new ListView(context());
        suggestions.setAdapter(from.getAdapter());
        int typed = 0;
        while (!suggestions.getItemAtPosition(typed).toString().equals("Lahore")) typed++;
        // Calls the listener as the dropdown would, with both position and id set to the index
        // found.
        from.getOnItemClickListener().onItemClick(suggestions, null, typed, typed);
        form.findViewById(R.id.shedule_at_city_to).performClick();
        // The To picker now receives the Id of the picked suggestion, not anything derived from
        // the typed text.
        assertEquals(((CityModel) suggestions.getItemAtPosition(typed)).Id, shadowOf(home).getNextStartedActivityForResult().intent.getIntExtra("cityID", -1));

        pick(R.id.shedule_at_city_from, "Lahore");
        int islamabad = result(pick(R.id.shedule_at_city_to, "Islamabad"));
        // The swap exchanges the cities, so the destinations offered are those from the new origin.
        form.findViewById(R.id.shedule_iv_invert).performClick();
        assertEquals("Islamabad", fieldText(R.id.shedule_at_city_from));
        assertEquals("Lahore", fieldText(R.id.shedule_at_city_to));
        SelectSheduleActivity toPicker = pick(R.id.shedule_at_city_to, "Peshawar");
        // After the swap, the To picker filters by Islamabad's id, the new origin.
        assertEquals(islamabad, toPicker.getIntent().getIntExtra("cityID", -1));

        int multan = result(pick(R.id.shedule_at_city_from, "Multan"));
        // Picking a new origin empties To, so Search asks for the destination again.
        assertEquals("", fieldText(R.id.shedule_at_city_to));
        form.findViewById(R.id.search_button).performClick();
        assertEquals("Please Select the city you are traveling to", ShadowToast.getTextOfLatestToast());
        assertEquals(multan, pick(R.id.shedule_at_city_to, "Dera Ghazi Khan").getIntent().getIntExtra("cityID", -1));
    }

    @Test
    public void scrollingPagesUpToMaxRowsAndHeadersSortFromPageOne() throws Exception {
        View page = page(departures("Lahore", "Islamabad", 1, daysAhead(2)));
        RecyclerView list = list(page);
        waitFor(() -> count(list) > 0);
        // MaxRows for category 1 on that day is read with the same page size. The data is expected
        // to span two pages, 9 to 16 rows.
        int maxRows = http("GET", "SearchResult_Result?DateOfMonth=" + day(daysAhead(2)) + "&From=Lahore&To=Islamabad&serviceCategoryId=1"
                + "&PageNumber=1&PageSize=8", null).getJSONArray("value").getJSONObject(0).getInt("MaxRows");
        assertTrue(maxRows > 8 && maxRows <= 16);
        // Only the first page is loaded before any scrolling.
        assertEquals(8, count(list));
        // Scrolling far past the end makes the list ask for the next page.
        list.scrollBy(0, 100000);
        int shown = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        waitFor(() -> count(list) == maxRows);
        // The next page is added below the rows on show, and the list stays where it was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(shown, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 100000);
        // A ProgressBar child of main_container marks a request in flight. None after a second
        // scroll at the end means no third page was requested.
        assertFalse("no request past the last page", loading((RelativeLayout) page.findViewById(R.id.main_container)));

        // Each header's first tap gives its default order, the next reverses it; both reload page 1.
        Function<String, Integer> minutes = t -> Integer.parseInt(t.substring(0, 2)) % 12 * 60 + (t.endsWith("PM") ? 720 : 0) + Integer.parseInt(t.substring(3, 5));
        // Keeps only the digits: "Rs 900/-" gives 900 and "05:30 hrs" gives 530. 530 still orders
        // durations correctly because minutes stay below 60.
        Function<String, Integer> digits = t -> Integer.parseInt(t.replaceAll("\\D", ""));
        // Duration and price go descending on the first tap and ascending on the second; Departure
        // goes ascending first.
        sortBy(page, R.id.duration, R.id.totaltimejourney, digits, -1);
        TextView duration = page.findViewById(R.id.tv_duration);
        // After the first duration tap, the header's right-hand drawable is filter_arrow_down.
        assertEquals(R.drawable.filter_arrow_down, shadowOf(duration.getCompoundDrawables()[2]).getCreatedFromResId());
        sortBy(page, R.id.duration, R.id.totaltimejourney, digits, 1);
        sortBy(page, R.id.price, R.id.itemPrice, digits, -1);
        sortBy(page, R.id.price, R.id.itemPrice, digits, 1);
        sortBy(page, R.id.Departure, R.id.tv_departure_detail_item_departure_time_from, minutes, 1);
        sortBy(page, R.id.Departure, R.id.tv_departure_detail_item_departure_time_from, minutes, -1);
        // The latest trip, 23:30 and 4 h 30 min, arrives the next morning.
        assertEquals("11:30 PM", text(row(list, 0), R.id.tv_departure_detail_item_departure_time_from));
        assertEquals("04:00 AM", text(row(list, 0), R.id.tv_departure_detail_item_departure_time_to));
        // Noon's hour reads 12.
        RecyclerView noon = list(page(departures("Islamabad", "Lahore", 1, daysAhead(2))));
        // Waits for at least two rows, because row 1 is read.
        waitFor(() -> count(noon) > 1);
        assertEquals("12:00 PM", text(row(noon, 1), R.id.tv_departure_detail_item_departure_time_from));
    }

    @Test
    public void calendarRebuildsTabsAndAnEmptyDateSaysNoRecord() {
        DepartureActivity departures = departures("Lahore", "Islamabad", 1, daysAhead(2));
        waitFor(() -> count(list(page(departures))) > 0);
        departures.findViewById(R.id.iv_departure_tabs_calender_icon).performClick();
        // Clears earlier toasts, so waitFor can only match the toast from this search.
        ShadowToast.reset();
        Calendar yesterday = daysAhead(-1);
        choose((DatePickerDialog) ShadowDialog.getLatestDialog(), yesterday);
        TabLayout tabs = departures.findViewById(R.id.tab_date);
        assertEquals(tabTitle(yesterday), tabs.getTabAt(0).getText().toString());
        // With the tabs now starting at yesterday, the third tab is tomorrow.
        assertEquals(tabTitle(daysAhead(1)), tabs.getTabAt(2).getText().toString());
        waitFor(() -> "No record found, Please select another date and try again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(list(page(departures))));
    }

    @Test
    public void homeRunsTheUpdateCheck() {
        BackendServer.GeneralConfiguration config = backend.config();
        boolean mandatory = config.IsUpdateMandatory;
        String version = config.AndroidAppVersion;
        try {
            config.IsUpdateMandatory = true;
            // With IsUpdateMandatory set and AndroidAppVersion 0.1, opening home shows a dialog.
            // Back does not close it, and its notification area opens the market page for this
            // package.
            config.AndroidAppVersion = "0.1";
            openForm(new Intent(context(), MainHomeActivity.class));
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog urgent = ShadowDialog.getLatestDialog();
            urgent.onBackPressed();
            assertTrue("back does not close the update dialog", urgent.isShowing());
            urgent.findViewById(R.id.tv_notification_area).performClick();
            assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());

            // With version 2.0, a different dialog appears whose text is the config's
            // ImportantNotice.
            config.AndroidAppVersion = "2.0";
            openForm(new Intent(context(), MainHomeActivity.class));
            waitFor(() -> ShadowDialog.getLatestDialog() != urgent);
            assertEquals(config.ImportantNotice, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_text)).getText().toString());
        } finally {
            config.IsUpdateMandatory = mandatory;
            config.AndroidAppVersion = version;
        }
    }

    // ---- helpers ----

    private void openForm(Intent intent) {
        // setup takes the activity through create, start and resume, so the form fragment has a
        // view when it is looked up.
        home = Robolectric.buildActivity(MainHomeActivity.class, intent).setup().get();
        form = home.getSupportFragmentManager().findFragmentById(R.id.home_container).getView();
    }

    /** Taps a city field, lets the picker load and taps the named city, handing the result back to the form. */
    private SelectSheduleActivity pick(int field, String city) {
        form.findViewById(field).performClick();
        // Robolectric records startActivityForResult, and the recorded intent is used to build the
        // picker.
        ShadowActivity.IntentForResult sent = shadowOf(home).getNextStartedActivityForResult();
        SelectSheduleActivity picker = Robolectric.buildActivity(SelectSheduleActivity.class, sent.intent).setup().get();
        ListView list = picker.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        // The city must be listed; names(picker) reads the adapter in order, so i is its position.
        int i = names(picker).indexOf(city);
        // Clicks through the ListView with a real row view, so the picker's own item listener sets
        // its result.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        // The result does not reach home by itself under Robolectric, so the picker's code and
        // intent are delivered by hand.
        shadowOf(home).receiveResult(sent.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    private static List<String> names(SelectSheduleActivity picker) {
        ListView list = picker.findViewById(R.id.listView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(list.getItemAtPosition(i).toString());
        }
        return names;
    }

    private static int result(SelectSheduleActivity picker) {
        // Gives -1 when the picker's result has no cityID.
        return shadowOf(picker).getResultIntent().getIntExtra("cityID", -1);
    }

    private String fieldText(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private void setDate(Calendar date) {
        form.findViewById(R.id.shedule_ly_date).performClick();
        choose((DatePickerDialog) ShadowDialog.getLatestDialog(), date);
    }

    private static void choose(DatePickerDialog picker, Calendar date) {
        // DatePickerDialog months are 0-based like Calendar.MONTH, so the values pass straight
        // through.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs queued work so the form's date listener has finished before the caller reads the
        // field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** DepartureActivity started as the search form starts it. */
    private static DepartureActivity departures(String from, String to, int category, Calendar date) {
        // Both city ids are "0", and the date is sent as separate day, 0-based month and year.
        Intent intent = new Intent(context(), DepartureActivity.class)
                .putExtra("fromcity", from).putExtra("tocity", to).putExtra("fromCityId", "0").putExtra("toCityId", "0")
                .putExtra("day", date.get(Calendar.DAY_OF_MONTH)).putExtra("month", date.get(Calendar.MONTH))
                .putExtra("year", date.get(Calendar.YEAR)).putExtra("categoryId", category);
        return Robolectric.buildActivity(DepartureActivity.class, intent).setup().get();
    }

    /** The view of the first date tab. */
    private static View page(DepartureActivity departures) {
        // Date tabs are child fragments of the fragment in departure_container, and the first
        // DepartureDetails in that list is taken.
        Fragment holder = departures.getSupportFragmentManager().findFragmentById(R.id.departure_container);
        for (Fragment tab : holder.getChildFragmentManager().getFragments()) {
            if (tab instanceof DepartureDetails) return tab.getView();
        }
        throw new AssertionError("no first tab");
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.recyclerView);
    }

    private static int count(RecyclerView list) {
        // Returns 0 until an adapter is set, so waitFor can poll before the first reply arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a fresh holder of view type 0 instead of reading laid-out children, so
        // any position can be checked, on screen or not.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean loading(RelativeLayout container) {
        // Only direct children of the container are checked.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof ProgressBar) return true;
        }
        return false;
    }

    /** Taps a header and checks the reloaded first page is ordered by that column (1 ascending, -1 descending). */
    private static void sortBy(View page, int header, int column, Function<String, Integer> value, int order) {
        RecyclerView list = list(page);
        page.findViewById(header).performClick();
        // The emptied list can be scrolled before the reload arrives.
        list.scrollBy(0, -500);
        list.scrollBy(0, 500);
        // The list is emptied as soon as the header is tapped, before page 1 comes back.
        assertEquals(0, count(list));
        waitFor(() -> count(list) > 0);
        // A re-sort reloads page 1 only, so the list holds 8 rows.
        assertEquals(8, count(list));
        List<Integer> values = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            values.add(value.apply(text(row(list, i), column)));
        }
        List<Integer> sorted = new ArrayList<>(values);
        // A null comparator sorts in natural (ascending) order, and reverseOrder sorts descending.
        sorted.sort(order > 0 ? null : Collections.reverseOrder());
        assertEquals(sorted, values);
        // Requiring the first and last values to differ stops a run of equal values from passing
        // as sorted.
        assertNotEquals(values.get(0), values.get(values.size() - 1));
    }

    private static Calendar daysAhead(int days) {
        Calendar date = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so adding 1 to the last day of a month
        // gives the 1st of the next.
        date.add(Calendar.DATE, days);
        return date;
    }

    private static String day(Calendar date) {
        // The form sent as DateOfMonth and expected in CityDateModel.date: four-digit year with
        // two-digit month and day.
        return new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
    }

    private static String tabTitle(Calendar date) {
        // The unpadded day, a space, and the first three letters of the month's full name in the
        // default locale.
        return date.get(Calendar.DAY_OF_MONTH) + " " + new SimpleDateFormat("MMMM").format(date.getTime()).substring(0, 3);
    }
}
