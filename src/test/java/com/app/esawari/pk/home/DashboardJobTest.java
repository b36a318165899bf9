/*
 * Robolectric tests that drive the dashboard as a registered user reaches it from the launcher,
 * and check what it shows and which screens it starts. Every path runs from openDashboard through
 * follow, which asserts the class of each started intent and then builds that activity with setup.
 * The helpers find the banner pager, its pages, the drawer and its menu items on the built
 * activity. The tests share the AppTest context, preferences and backend, and updateCheck edits
 * the backend's configuration object and restores its fields in a finally block.
 */
package com.app.esawari.pk.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.esawari.AppTest;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.esawaricorelib.mybooking.MyBookingActivity;
import com.app.esawari.esawaricorelib.utils.PrefUtils;
import com.app.esawari.esawaricorelib.utils.TransparentProgressDialog;
import com.app.esawari.pk.R;
import com.app.esawari.pk.mobilebundles.activity.MobileBundlesActivity;
import com.app.esawari.pk.models.api.homescreenbanner.HomeScreenBannersAPIResponse;
import com.app.esawari.pk.models.api.homescreenbanner.ValueItem;
import com.app.esawari.pk.models.helpers.HomeScreenBannerHelperModel;
import com.app.esawari.pk.pushnotification.NotificationActivity;
import com.app.esawari.pk.pushnotification.NotificationDetailActivity;
import com.app.esawari.pk.register.RegisterActivity;
import com.app.esawari.pk.termscondition.TermsCondition;
import com.app.esawari.pk.topupwallet.activity.TopupWalletActivity;
import com.app.esawari.pk.userguide.UserGuideActivity;
import com.app.esawari.pk.utils.DashboardBannerUtil;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard as the app opens it from the launcher for a registered user, against the backend stand-in. */
public class DashboardJobTest extends AppTest {

    /** Launcher intent → UserGuideActivity → the DashboardActivity it starts. */
    private static DashboardActivity openDashboard() {
        // The launch intent must resolve to UserGuideActivity, and the next activity the guide
        // starts must be DashboardActivity; follow fails the test on any other class or on a null
        // intent.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        UserGuideActivity guide = follow(launch, UserGuideActivity.class);
        return follow(shadowOf(guide).getNextStartedActivity(), DashboardActivity.class);
    }

    private static ViewPager pager(Activity a) {
        return a.findViewById(R.id.banner_view_pager);
    }

    /** Frames for the drawer's slide: Robolectric draws nothing, so computeScroll is called as a frame would. */
    private static void settle(DrawerLayout drawer) {
        // 100 steps of 16 ms move the looper on by 1.6 s. Each step runs the posted work that is
        // due and then calls computeScroll so the drawer's scroller takes its next step; with
        // fewer steps the drawer can stop mid-slide and isDrawerOpen reads wrong.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * The cast requires the pager's adapter to be a FragmentStatePagerAdapter; any other adapter
     * throws ClassCastException.
     */
    private static Fragment page(Activity a, int i) {
        return ((FragmentStatePagerAdapter) pager(a).getAdapter()).getItem(i);
    }

    /**
     * The page fragment holds its image address under this argument key; in the offline case of
     * bannerFilter the single default page holds an empty string here.
     */
    private static String bannerUrl(Activity a, int i) {
        return page(a, i).getArguments().getString("banner.image.url");
    }

    /**
     * performIdentifierAction runs the item's handler as a tap would. The result is the next
     * started intent, or null when the item starts nothing, and callers then fail on getComponent.
     */
    private static Intent select(DashboardActivity dashboard, int item) {
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /** Builds the activity the app started, after checking it is of the expected class. */
    private static <T extends Activity> T follow(Intent started, Class<T> expected) {
        // A null intent fails here with a NullPointerException. The activity is built from that
        // same intent so its extras reach it, and setup takes it through create, start, resume and
        // visible.
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each tap in the test
     * is read by exactly one call here.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** The whole job: banners from the stand-in, the tiles, the drawer header, drawer items followed. */
    @Test
    public void dashboardJob() throws Exception {
        // Index 3 of the returned array is expected in the drawer's name field and index 0 in its
        // email field, as the header asserts below check.
        String[] user = registeredUser();
        DashboardActivity dashboard = openDashboard();

        // the stand-in's two active banners (its third is inactive), one page each
        waitFor(() -> pager(dashboard).getAdapter().getCount() == 2);
        assertTrue(bannerUrl(dashboard, 0).endsWith("/Banners/1.png"));
        assertTrue(bannerUrl(dashboard, 1).endsWith("/Banners/2.png"));
        waitFor(() -> page(dashboard, 0).getView() != null);

        // the bar's menu icon opens and closes the drawer
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        View menuIcon = dashboard.findViewById(R.id.hamburger_menu_icon);
        // The same icon toggles the drawer: the first click opens it and the second closes it.
        menuIcon.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        menuIcon.performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        // tiles
        dashboard.findViewById(R.id.bus_tickets_menu).performClick();
        assertEquals(MainHomeActivity.class.getName(), started(dashboard));
        dashboard.findViewById(R.id.wallet_menu).performClick();
        assertEquals(TopupWalletActivity.class.getName(), started(dashboard));
        dashboard.findViewById(R.id.bundles_menu).performClick();
        assertEquals(MobileBundlesActivity.class.getName(), started(dashboard));
        dashboard.findViewById(R.id.bookings_menu).performClick();
        // The bookings screen is built as well as checked by class, and must not finish itself
        // during setup.
        assertFalse(follow(shadowOf(dashboard).getNextStartedActivity(), MyBookingActivity.class).isFinishing());

        // drawer header and items
        assertEquals(user[3], ((TextView) dashboard.findViewById(R.id.tv_nav_header_user_name)).getText().toString());
        assertEquals(user[0], ((TextView) dashboard.findViewById(R.id.tv_nav_header_user_email)).getText().toString());
        assertEquals(MyBookingActivity.class.getName(), select(dashboard, R.id.nav_my_booking).getComponent().getClassName());
        follow(select(dashboard, R.id.nav_notification), NotificationActivity.class);

        // The friends-and-family item opens a notification detail screen whose text must be the
        // toll-free string resource.
        NotificationDetailActivity detail = follow(select(dashboard, R.id.nav_fnf), NotificationDetailActivity.class);
        assertEquals(detail.getString(R.string.java_toll_free_text),
                ((TextView) detail.findViewById(R.id.notification_detail_text)).getText().toString());

        // Opening the terms screen shows a TransparentProgressDialog while its WebView loads the
        // fixed terms page, and both are checked here.
        TermsCondition page = follow(select(dashboard, R.id.nav_tems_condiction), TermsCondition.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TransparentProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        WebView web = page.findViewById(R.id.webview);
        assertEquals("https://www.app-site.example/terms_conditions/terms_conditions.html", shadowOf(web).getLastLoadedUrl());
    }

    /** Only active banners with a URL make pages; offline, the default banner stays alone. */
    @Test
    public void bannerFilter() throws Exception {
        // Five entries are parsed. Id 1 is active with an address and is kept. Id 2 is inactive
        // and dropped. Id 3 has an empty address and is dropped. Id 4 has no address and is
        // dropped. Id 5 is kept, so two pages remain, in the order 1 then 5.
        HomeScreenBannersAPIResponse reply = new Gson().fromJson("{\"value\":[{\"Id\":1,\"IsActive\":true,\"URL\":\"http://h/1.png\"},"
                + "{\"Id\":2,\"IsActive\":false,\"URL\":\"http://h/2.png\"},{\"Id\":3,\"IsActive\":true,\"URL\":\"\"},"
                + "{\"Id\":4,\"IsActive\":true},{\"Id\":5,\"IsActive\":true,\"URL\":\"http://h/5.png\"}]}", HomeScreenBannersAPIResponse.class);
        ArrayList<HomeScreenBannerHelperModel> pages = DashboardBannerUtil.getHomeScreenBannerModel((ArrayList<ValueItem>) reply.getValue());
        assertEquals(2, pages.size());
        assertEquals("http://h/1.png", pages.get(0).getBannerImageURL());
        assertEquals("http://h/5.png", pages.get(1).getBannerImageURL());

        registeredUser();
        // A null active network makes the device look offline before the dashboard is built.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DashboardActivity dashboard = openDashboard();
        // Running the pending main-looper work lets onCreate's follow-up run, and the pager must
        // still hold only the default page.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager(dashboard).getAdapter().getCount());
        assertEquals("", bannerUrl(dashboard, 0));
    }

    /** Mandatory update: another version shows the update dialog, the same version the notice; not mandatory neither. */
    @Test
    public void updateCheck() throws Exception {
        registeredUser();
        // The backend serves this configuration object, so changes to its fields show up in the
        // next reply. The four values are saved first and restored in finally so that later tests
        // see the defaults.
        BackendServer.GeneralConfiguration config = backend.config();
        boolean mandatory = config.IsUpdateMandatory;
        String version = config.AndroidAppVersion;
        String notice = config.ImportantNotice;
        int seats = config.MaxSeatsMobileApp;
        // The app keeps the maximum seat count in this preferences file under "max.bus.seat".
        android.content.SharedPreferences stored = context().getSharedPreferences("e.sawari.prefs.app.key", Context.MODE_PRIVATE);
        try {
            config.MaxSeatsMobileApp = 7;
            config.IsUpdateMandatory = true;
            // A mandatory flag with a version other than the app's must bring up the update
            // dialog.
            config.AndroidAppVersion = "1.9";
            DashboardActivity dashboard = openDashboard();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            assertEquals(7, stored.getInt("max.bus.seat", 0));
            Dialog update = ShadowDialog.getLatestDialog();
            // Back must leave the update dialog open, so the user cannot dismiss a mandatory
            // update that way.
            update.onBackPressed();
            assertTrue("back does not close the update dialog", update.isShowing());
            // The update dialog has no notice text view; its only text is the update action.
            assertNull(update.findViewById(R.id.tv_text));
            assertEquals(dashboard.getString(R.string.update_now), ((TextView) update.findViewById(R.id.tv_notification_area)).getText().toString());
            update.findViewById(R.id.tv_notification_area).performClick();
            assertEquals("market://details?id=com.app.esawari.pk", shadowOf(dashboard).getNextStartedActivity().getDataString());

            // With the same version the notice dialog appears instead. newMobile makes the notice
            // text unique, so the assert cannot match a dialog from an earlier run.
            config.AndroidAppVersion = "2.0";
            config.ImportantNotice = "Notice " + newMobile();
            openDashboard();
            // The previous update dialog is still the latest until the new one appears, so the
            // test waits on identity.
            waitFor(() -> ShadowDialog.getLatestDialog() != update);
            assertEquals(config.ImportantNotice, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_text)).getText().toString());

            config.IsUpdateMandatory = false;
            config.MaxSeatsMobileApp = 3;
            Dialog shown = ShadowDialog.getLatestDialog();
            openDashboard();
            // The stored seat count of 3 shows that this reply was handled; the idle that follows
            // flushes any dialog it would post.
            waitFor(() -> stored.getInt("max.bus.seat", 0) == 3);
            shadowOf(Looper.getMainLooper()).idle();
            // Identity is compared, so any new dialog, even an equal one, fails the test.
            assertTrue(ShadowDialog.getLatestDialog() == shown);
        } finally {
            config.IsUpdateMandatory = mandatory;
            config.AndroidAppVersion = version;
            config.MaxSeatsMobileApp = seats;
            config.ImportantNotice = notice;
        }
    }

    /** Sign out clears the user and token in both stores, opens registration and finishes the dashboard. */
    @Test
    public void signOut() throws Exception {
        registeredUser();
        // A login response is seeded so the test can prove sign-out removes it: the "none" default
        // comes back only when the key is absent.
        PrefUtils.setString(context(), PrefUtils.Keywords.LOGIN_RESPONSE, "{\"Id\":1}");
        DashboardActivity dashboard = openDashboard();
        follow(select(dashboard, R.id.sign_out), RegisterActivity.class);
        assertTrue(dashboard.isFinishing());
        SharedPreferences preferences = new SharedPreferences(context());
        // Token, id and the first user field must all be reset to empty strings.
        assertEquals("", preferences.getToken());
        assertEquals("", preferences.getId());
        assertEquals("", preferences.getUser()[0]);
        assertEquals("none", PrefUtils.getString(context(), PrefUtils.Keywords.LOGIN_RESPONSE, "none"));
    }

    /** The switch restarts the dashboard in Urdu and back in English; a screen opened from the drawer follows the language. */
    @Test
    public void languageSwitch() throws Exception {
        registeredUser();
        DashboardActivity english = openDashboard();
        Switch language = english.findViewById(R.id.switch_language);
        // Checked means English, and English is expected by default.
        assertTrue(language.isChecked());

        // setChecked runs the listener at once: it stores false, finishes this dashboard and
        // starts a new one.
        language.setChecked(false);
        assertFalse(new SharedPreferences(context()).getLanguageCheck());
        assertTrue(english.isFinishing());
        DashboardActivity urdu = follow(shadowOf(english).getNextStartedActivity(), DashboardActivity.class);
        // Expected texts come from an Urdu resource context rather than literals, so they track
        // the translations.
        Context urContext = in("ur");
        assertEquals(urContext.getString(R.string.dashboard_screen_title_label), title(urdu));
        NavigationView nav = urdu.findViewById(R.id.nav_view);
        assertEquals(urContext.getString(R.string.sign_out), nav.getMenu().findItem(R.id.sign_out).getTitle().toString());
        NotificationActivity notifications = follow(select(urdu, R.id.nav_notification), NotificationActivity.class);
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given string, ignoring case;
        // exactly one match shows that the notifications screen follows the stored language.
        notifications.getWindow().getDecorView().findViewsWithText(found, urContext.getString(R.string.java_notifications_title), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        language = urdu.findViewById(R.id.switch_language);
        assertFalse(language.isChecked());
        language.setChecked(true);
        assertTrue(new SharedPreferences(context()).getLanguageCheck());
        DashboardActivity back = follow(shadowOf(urdu).getNextStartedActivity(), DashboardActivity.class);
        assertEquals(in("en").getString(R.string.dashboard_screen_title_label), title(back));
        assertTrue(((Switch) back.findViewById(R.id.switch_language)).isChecked());
    }

    private static Context in(String language) {
        // The configuration is copied so that setting the locale leaves the app context's own
        // configuration unchanged.
        Configuration configuration = new Configuration(context().getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context().createConfigurationContext(configuration);
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.action_bar_title)).getText().toString();
    }
}
