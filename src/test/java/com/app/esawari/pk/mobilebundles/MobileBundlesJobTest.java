/*
 * Robolectric tests for the mobile bundles screen, opened with the intent the dashboard's bundles
 * tile starts. openBundles checks that a loader appears while the request runs, waits for it to go
 * and lets the delayed reply handling run. Expectations come from the same backend endpoint the
 * screen calls, and assertSelected and assertCards compare the tabs and cards against that JSON.
 * Tests that edit the backend's bundle catalogue do so while holding its monitor and undo the edit
 * in finally. The RootValues singleton is reset after each test.
 */
package com.app.esawari.pk.mobilebundles;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.esawari.AppTest;
import com.app.esawari.pk.R;
import com.app.esawari.pk.home.DashboardActivity;
import com.app.esawari.pk.mobilebundles.activity.MobileBundlesActivity;
import com.app.esawari.pk.topupwallet.activity.TopupWalletActivity;
import com.app.esawari.pk.utils.ConstantsUtil;
import com.app.esawari.pk.utils.RecyclerItemDecorator;
import com.app.esawari.pk.utils.RootValues;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: mobile bundles, from the dashboard's bundles tile to a bundle's subscribe, against the stand-in. */
public class MobileBundlesJobTest extends AppTest {

    /**
     * RootValues is a process-wide singleton, so the list orientation, the packages and the two
     * event listeners would carry over into the next test without this reset.
     */
    @After
    public void resetRootValues() {
        RootValues values = RootValues.getInstance();
        values.setBundlesShowVertical(true);
        values.setPackages(null);
        values.setListDirectionChangerEvent(null);
        values.setPaggerFragmentChangeEvent(null);
    }

    /** The whole job: operator tabs, Zong's package tabs and cards, another package's page, a subscribe. */
    @Test
    public void bundlesFromTheStandInToASubscribe() throws Exception {
        registeredUser();
        // The catalogue is read from the same endpoint the screen calls, so the tab and card
        // checks follow whatever the backend returns.
        JSONArray packages = http("POST", "ZongBundleInfoes/GetBunleDetails", "{}").getJSONArray("Packages");
        MobileBundlesActivity activity = openBundles();

        TabLayout operators = activity.findViewById(R.id.tabLayout);
        // There are four operator tabs; tab i must use the background created from icons[i].
        assertEquals(4, operators.getTabCount());
        for (int i = 0; i < 4; i++) {
            View icon = operators.getTabAt(i).getCustomView().findViewById(R.id.tabIcon);
            assertEquals(ConstantsUtil.MobileBundlesIcons.icons[i], shadowOf(icon.getBackground()).getCreatedFromResId());
        }
        // screenChild searches only the screen's direct children, so a view with the same id
        // inside a page cannot be matched.
        assertEquals(View.GONE, screenChild(activity, R.id.no_data_text).getVisibility());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.bundlesViewPager)).getCurrentItem());

        // Zong's package tabs sit inside page 0 of the operator pager, not on the activity's own
        // tab layout.
        TabLayout tabs = zongTabs(activity);
        assertEquals(packages.length(), tabs.getTabCount());
        for (int i = 0; i < packages.length(); i++) {
            assertEquals(packages.getJSONObject(i).getString("BundleName"), tabText(tabs, i).getText().toString());
        }
        assertSelected(activity, tabs, 0);
        assertCards(activity, 0, packages.getJSONObject(0).getJSONArray("PackageDetails"), true);

        int last = packages.length() - 1;
        // Selecting the last tab and then idling lets the page change and the tab restyling run
        // before the checks.
        tabs.getTabAt(last).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertSelected(activity, tabs, last);
        JSONArray details = packages.getJSONObject(last).getJSONArray("PackageDetails");
        assertCards(activity, last, details, true);

        // The first card of the last package page must already be laid out for getChildAt(0) to
        // return it.
        RecyclerView list = page(activity, R.id.packages_view_pager, last).findViewById(R.id.packages_recycler_view);
        list.getChildAt(0).findViewById(R.id.subscribeButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        JSONObject bundle = details.getJSONObject(0);
        assertEquals(TopupWalletActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(bundle.getString("BundleId"), intent.getStringExtra("bundle.id.key"));
        assertEquals(bundle.getString("BundleName"), intent.getStringExtra("bundle.name.key"));
        assertEquals(bundle.getString("Price"), intent.getStringExtra("bundle.price.key"));
        assertTrue(intent.getBooleanExtra("bundle.screen.key", false));
        TopupWalletActivity wallet = Robolectric.buildActivity(TopupWalletActivity.class, intent).setup().get();
        EditText amount = wallet.findViewById(R.id.enter_amount_et);
        // The amount is the price without its "Rs. " prefix, for example "Rs. 60" becomes "60",
        // and it must not be editable.
        assertEquals(bundle.getString("Price").replace("Rs. ", ""), amount.getText().toString());
        assertFalse(amount.isEnabled());
    }

    /** The bar's icon flips list and carousel, and the package tabs are rebuilt once, from the first. */
    @Test
    public void directionIconSwitchesListAndCarouselAndRebuildsTabs() throws Exception {
        registeredUser();
        JSONArray packages = http("POST", "ZongBundleInfoes/GetBunleDetails", "{}").getJSONArray("Packages");
        MobileBundlesActivity activity = openBundles();
        ImageView icon = activity.findViewById(R.id.list_direction_changer_icon);
        assertEquals(R.drawable.ic_list_vertical, shadowOf(icon.getDrawable()).getCreatedFromResId());
        TabLayout tabs = zongTabs(activity);
        // Tab 1 is selected first so that the reset to tab 0 after the flip can be seen.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();

        // The first click turns the vertical flag off and swaps the icon. The tabs are rebuilt
        // with the same count, tab 0 is selected again, and the carousel is shown instead of the
        // list.
        icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(RootValues.getInstance().isBundlesShowVertical());
        assertEquals(R.drawable.list_switcher_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(packages.length(), tabs.getTabCount());
        assertSelected(activity, tabs, 0);
        assertCards(activity, 0, packages.getJSONObject(0).getJSONArray("PackageDetails"), false);

        // The second click restores the vertical list and its icon, still with one tab per
        // package.
        icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RootValues.getInstance().isBundlesShowVertical());
        assertEquals(R.drawable.ic_list_vertical, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(packages.length(), tabs.getTabCount());
        assertCards(activity, 0, packages.getJSONObject(0).getJSONArray("PackageDetails"), true);
    }

    /** A package without a name gets neither tab nor page; the tabs after it still match their pages. */
    @Test
    public void unnamedPackagesGetNoTab() throws Exception {
        registeredUser();
        // The entry has no BundleType; the assert below checks that the reply's first package then
        // has an empty name.
        JsonObject unnamed = new JsonObject();
        unnamed.addProperty("BundleId", "Z900");
        unnamed.addProperty("BundleName", "Unnamed pack");
        unnamed.addProperty("Price", "Rs. 99");
        unnamed.addProperty("ValidityInDays", "3");
        unnamed.addProperty("IsActive", true);
        unnamed.add("Resources", new JsonArray());
        MobileBundlesActivity activity;
        JSONArray packages;
        synchronized (backend) {
            // Inserting at index 0 puts the entry's package first in the reply.
            backend.bundleCatalogue().add(0, unnamed);
        }
        try {
            // Removal in finally runs after the activity has loaded, so the entry is gone for
            // later tests even when loading fails.
            packages = http("POST", "ZongBundleInfoes/GetBunleDetails", "{}").getJSONArray("Packages");
            activity = openBundles();
        } finally {
            synchronized (backend) {
                backend.bundleCatalogue().remove(unnamed);
            }
        }
        assertEquals("", packages.getJSONObject(0).getString("BundleName"));
        TabLayout tabs = zongTabs(activity);
        // The unnamed package gets no tab, so tab i-1 shows package i and the page at position 0
        // holds package 1's bundles.
        assertEquals(packages.length() - 1, tabs.getTabCount());
        for (int i = 1; i < packages.length(); i++) {
            assertEquals(packages.getJSONObject(i).getString("BundleName"), tabText(tabs, i - 1).getText().toString());
        }
        assertSelected(activity, tabs, 0);
        assertCards(activity, 0, packages.getJSONObject(1).getJSONArray("PackageDetails"), true);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertCards(activity, 1, packages.getJSONObject(2).getJSONArray("PackageDetails"), true);
    }

    /** A card bound again to a bundle without resources keeps none of the cells it showed before. */
    @Test
    public void aRecycledCardShowsOnlyItsOwnResources() throws Exception {
        registeredUser();
        // The bundle has no Resources array, so its card should show no resource cells.
        JsonObject bare = new JsonObject();
        bare.addProperty("BundleId", "Z901");
        bare.addProperty("BundleType", "Data");
        bare.addProperty("BundleName", "Night 2 GB");
        bare.addProperty("Price", "Rs. 60");
        bare.addProperty("ValidityInDays", "1");
        bare.addProperty("IsActive", true);
        MobileBundlesActivity activity;
        synchronized (backend) {
            backend.bundleCatalogue().add(bare);
        }
        try {
            activity = openBundles();
        } finally {
            synchronized (backend) {
                backend.bundleCatalogue().remove(bare);
            }
        }
        RecyclerView list = page(activity, R.id.packages_view_pager, 0).findViewById(R.id.packages_recycler_view);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> cards = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // One holder is created and bound twice by hand, which is what recycling does: first to
        // item 0, which has cells, then to the last item, the bundle without resources, whose
        // binding must remove the old cells.
        RecyclerView.ViewHolder card = cards.createViewHolder(list, 0);
        cards.bindViewHolder(card, 0);
        ViewGroup cells = card.itemView.findViewById(R.id.resourceItemsLayout);
        assertTrue(cells.getChildCount() > 0);
        cards.bindViewHolder(card, cards.getItemCount() - 1);
        assertEquals("Night 2 GB", ((TextView) card.itemView.findViewById(R.id.packageNameLabel)).getText().toString());
        assertEquals(0, cells.getChildCount());
    }

    /** The item decoration pulls each item 10dp into its neighbours on both sides. */
    @Test
    public void itemDecoratorOverlapsNeighbours() {
        View item = new View(context());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(10, 10);
        // RecyclerView reads a child's view holder from mViewHolder in its layout params, so a
        // holder is set by reflection on a view that never went through an adapter.
        ReflectionHelpers.setField(params, "mViewHolder", new RecyclerView.ViewHolder(item) {
        });
        item.setLayoutParams(params);
        Rect offsets = new Rect();
        new RecyclerItemDecorator().getItemOffsets(offsets, item, new RecyclerView(context()), new RecyclerView.State());
        // The offset is -10 dp converted to pixels and truncated by the int cast: at density 1.0
        // it is -10, at 1.5 it is -15.
        int pull = (int) (-10 * context().getResources().getDisplayMetrics().density);
        // Only the left and right offsets are negative; the top and bottom stay 0.
        assertEquals(new Rect(pull, 0, pull, 0), offsets);
    }

    /** Only Zong opens; the other operators show the coming-soon popup and Zong's tabs stay single. */
    @Test
    public void otherOperatorsAreComingSoon() throws Exception {
        registeredUser();
        MobileBundlesActivity activity = openBundles();
        TabLayout operators = activity.findViewById(R.id.tabLayout);
        ViewPager pager = activity.findViewById(R.id.bundlesViewPager);
        int zongTabs = zongTabs(activity).getTabCount();
        // Tabs 1 to 3 each show the coming-soon popup. After it is dismissed the pager must still
        // be on Zong's page, and Zong's tab count must not grow.
        for (int i = 1; i < 4; i++) {
            operators.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog popup = ShadowDialog.getLatestDialog();
            assertTrue(popup.isShowing());
            assertEquals("Coming Soon!", ((TextView) popup.findViewById(R.id.tv_text)).getText().toString());
            popup.dismiss();
            assertEquals(0, pager.getCurrentItem());
            assertEquals(zongTabs, zongTabs(activity).getTabCount());
        }
        // Going back to Zong keeps page 0 and the orientation icon visible.
        operators.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list_direction_changer_icon).getVisibility());
    }

    /** No packages, a failed request and no network each show the no-data text instead of the tabs. */
    @Test
    public void noPackagesFailedRequestOrOfflineShowNoData() throws Exception {
        registeredUser();
        List<JsonObject> saved;
        synchronized (backend) {
            // The catalogue is copied before it is cleared so that finally can restore it.
            saved = new ArrayList<>(backend.bundleCatalogue());
            backend.bundleCatalogue().clear();
        }
        try {
            assertNoData(openBundles());
            synchronized (backend) {
                // An entry the stand-in cannot read (no IsActive) makes it answer with a server error.
                backend.bundleCatalogue().add(new JsonObject());
            }
            // The server error must leave the no-data state and show the general error alert.
            MobileBundlesActivity failed = openBundles();
            assertNoData(failed);
            assertEquals(failed.getString(R.string.general_error_message), alertMessage());
        } finally {
            synchronized (backend) {
                backend.bundleCatalogue().clear();
                backend.bundleCatalogue().addAll(saved);
            }
        }
        // The intent is taken while the network is still up; only the bundles screen is then built
        // offline.
        Intent intent = tileIntent();
        shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The screen is built directly instead of through openBundles, because openBundles expects
        // a loader and a request in flight.
        MobileBundlesActivity offline = Robolectric.buildActivity(MobileBundlesActivity.class, intent).setup().get();
        assertNoData(offline);
        assertEquals(offline.getString(R.string.internet_error_message), alertMessage());
    }

    private static String alertMessage() {
        // android.R.id.message is the message view of a platform alert dialog, so the latest
        // dialog must be one.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Opens the bundles screen from the dashboard's bundles tile and lets its reply be processed. */
    private MobileBundlesActivity openBundles() {
        // After create alone the request is still in flight, which is when the loader must be
        // present.
        ActivityController<MobileBundlesActivity> controller = Robolectric.buildActivity(MobileBundlesActivity.class, tileIntent()).create();
        ViewGroup screen = controller.get().findViewById(R.id.parent_container);
        assertNotNull("loader while asking", loader(screen));
        controller.start().resume().visible();
        // The loader is removed once the reply arrives.
        waitFor(() -> loader(screen) == null);
        // The reply is processed 30 ms after it arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        return controller.get();
    }

    /** What the dashboard's bundles tile starts. */
    private static Intent tileIntent() {
        // The dashboard is built directly, and the intent its tile starts is reused so the bundles
        // screen gets the same extras as in the app.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.bundles_menu).performClick();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    private static ProgressBar loader(ViewGroup screen) {
        // Only direct children are scanned, and the first ProgressBar found is returned; null
        // means no loader is shown.
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i) instanceof ProgressBar) {
                return (ProgressBar) screen.getChildAt(i);
            }
        }
        return null;
    }

    /** A view of the bundles screen itself, not of its pages. */
    private static View screenChild(MobileBundlesActivity activity, int id) {
        ViewGroup screen = activity.findViewById(R.id.parent_container);
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == id) {
                return screen.getChildAt(i);
            }
        }
        return null;
    }

    private static void assertNoData(MobileBundlesActivity activity) {
        assertEquals(View.VISIBLE, screenChild(activity, R.id.no_data_text).getVisibility());
        assertEquals(View.GONE, screenChild(activity, R.id.tabLayout).getVisibility());
        assertEquals(View.GONE, screenChild(activity, R.id.bundlesViewPager).getVisibility());
    }

    /** The view of a FragmentPagerAdapter's page in the pager with that id. */
    private static View page(FragmentActivity activity, int pagerId, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". The page
        // must already be instantiated, or the lookup returns null and getView throws.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position).getView();
    }

    private static TabLayout zongTabs(MobileBundlesActivity activity) {
        return page(activity, R.id.bundlesViewPager, 0).findViewById(R.id.tabLayout);
    }

    private static TextView tabText(TabLayout tabs, int i) {
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.tabText);
    }

    /** Only the tab at selected is styled as selected, and the pager shows its page. */
    private static void assertSelected(MobileBundlesActivity activity, TabLayout tabs, int selected) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The selected tab has white text and the selected background; every other tab has the
            // unselected colour and background.
            int color = activity.getColor(i == selected ? R.color.white : R.color.packagesTabTextColorUnselected);
            int background = i == selected ? R.drawable.ic_tabselection : R.drawable.ic_tabunselection;
            assertEquals(color, tabText(tabs, i).getCurrentTextColor());
            assertEquals(background, shadowOf(tabs.getTabAt(i).getCustomView().findViewById(R.id.tabIcon).getBackground()).getCreatedFromResId());
        }
        // The nested packages pager must show the page of the selected tab.
        ViewPager pager = page(activity, R.id.bundlesViewPager, 0).findViewById(R.id.packages_view_pager);
        assertEquals(selected, pager.getCurrentItem());
    }

    /** The package page at position shows these bundles as cards, as a list or as a carousel. */
    private static void assertCards(MobileBundlesActivity activity, int position, JSONArray details, boolean vertical) throws Exception {
        View page = page(activity, R.id.packages_view_pager, position);
        // In the vertical case the list is shown and the carousel hidden; the horizontal case is
        // the reverse.
        RecyclerView shown = page.findViewById(vertical ? R.id.packages_recycler_view : R.id.packages_discrete_scroll_view);
        View hidden = page.findViewById(vertical ? R.id.packages_discrete_scroll_view : R.id.packages_recycler_view);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.GONE, hidden.getVisibility());
        // The item count must equal the number of bundles, but only the first card's contents are
        // compared.
        assertEquals(details.length(), shown.getAdapter().getItemCount());
        View card = shown.getChildAt(0);
        JSONObject bundle = details.getJSONObject(0);
        assertEquals(bundle.getString("BundleName"), ((TextView) card.findViewById(R.id.packageNameLabel)).getText().toString());
        assertEquals(bundle.getString("Price"), ((TextView) card.findViewById(R.id.priceLabel)).getText().toString());
        assertEquals(bundle.getString("ValidityInDays"), ((TextView) card.findViewById(R.id.validityLabel)).getText().toString());
        List<String> names = new ArrayList<>();
        JSONArray resources = bundle.getJSONArray("Resources");
        for (int i = 0; i < resources.length(); i++) {
            // Resources with an empty name are expected to get no cell.
            if (!resources.getJSONObject(i).getString("ResourceName").isEmpty()) {
                names.add(resources.getJSONObject(i).getString("ResourceName"));
            }
        }
        ViewGroup cells = card.findViewById(R.id.resourceItemsLayout);
        List<String> shownNames = new ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            // Each cell is a group whose first child is the text view, and each must use the
            // OpenSans regular font.
            TextView cell = (TextView) ((ViewGroup) cells.getChildAt(i)).getChildAt(0);
            shownNames.add(cell.getText().toString());
            ShadowLegacyTypeface font = Shadow.extract(cell.getTypeface());
            assertEquals("opensans_regular.ttf", font.getFontDescription().getFamilyName());
        }
        // List equality compares order too, so the cells must follow the order of the resources.
        assertEquals(names, shownNames);
    }
}
