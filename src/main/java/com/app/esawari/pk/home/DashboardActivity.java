/*
 * Shows the home dashboard, which has a navigation drawer holding the user's name, email and a
 * language switch, a banner pager, and tiles that open bundles, wallet top-up, bookings and bus
 * tickets. onCreate binds the layout and then calls init, initUI, initUIEvents and
 * requestGeneralConfigurations in that order. init puts up one default banner page and requests
 * the banner list. processBannersAPIResponse passes the parsed banners to initViewPager, which
 * swaps in one fragment per banner. The configuration response fills generalConfigurationsModel,
 * stores the seat limit in preferences, and may open an update dialog or a notice dialog.
 */
package com.app.esawari.pk.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.app.esawari.esawaricorelib.appcomponenets.BaseActivity;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.esawaricorelib.mybooking.MyBookingActivity;
import com.app.esawari.esawaricorelib.utils.LocaleHelper;
import com.app.esawari.esawaricorelib.utils.PrefUtils;
import com.app.esawari.esawaricorelib.utils.Utility;
import com.app.esawari.esawaricorelib.webservice.WebService;
import com.app.esawari.pk.R;
import com.app.esawari.pk.adapters.pagger.PaggerAdapterHomeScreenBanner;
import com.app.esawari.pk.databinding.ActivityDashboardNewBinding;
import com.app.esawari.pk.mobilebundles.activity.MobileBundlesActivity;
import com.app.esawari.pk.models.api.homescreenbanner.HomeScreenBannersAPIResponse;
import com.app.esawari.pk.models.api.homescreenbanner.ValueItem;
import com.app.esawari.pk.pushnotification.NotificationActivity;
import com.app.esawari.pk.pushnotification.NotificationDetailActivity;
import com.app.esawari.pk.register.RegisterActivity;
import com.app.esawari.pk.termscondition.TermsCondition;
import com.app.esawari.pk.topupwallet.activity.TopupWalletActivity;
import com.app.esawari.pk.utils.DashboardBannerUtil;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public class DashboardActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener{
    private final String TAG = DashboardActivity.class.getSimpleName();
    private final String FROM_CLASS = DashboardActivity.class.getSimpleName();
    private TextView tvUserName,tvUserEmail;
    private SharedPreferences sharedPreferences;
    /**
     * Created in init, before any request starts. Until a response with a non-empty value array
     * arrives, its mandatory-update flag stays false.
     */
    private GeneralConfigurationsModel generalConfigurationsModel;
    private Switch switch_language;
    private ActivityDashboardNewBinding activityDashboardNewBinding;
    private DrawerLayout drawer;

    /**
     * Wraps the base context through LocaleHelper before any resources load, so this screen's
     * strings resolve in the locale chosen there.
     */
    @Override
    protected void attachBaseContext(Context newBase) {super.attachBaseContext(LocaleHelper.onAttach(newBase));}

    @Override
    protected void onCreate(Bundle savedInstanceState) {super.onCreate(savedInstanceState);
        // The binding must be set before init, which reaches into it. init also creates
        // sharedPreferences and generalConfigurationsModel, which the configuration callback and
        // the sign-out item read.
        activityDashboardNewBinding = DataBindingUtil.setContentView(this,R.layout.activity_dashboard_new);
        init();
        initUI();
        initUIEvents();
        requestGeneralConfigurations();
    }
    private void initUIEvents() {
        // Each tile starts its screen without finishing this one, so Back returns to the
        // dashboard. The bus tickets tile opens MainHomeActivity.
        activityDashboardNewBinding.appBarDashboard.contentLayout.bundlesMenu.setOnClickListener(view -> {
            startActivity(new Intent(DashboardActivity.this, MobileBundlesActivity.class));
        });

        activityDashboardNewBinding.appBarDashboard.contentLayout.walletMenu.setOnClickListener(view -> {
            startActivity(new Intent(DashboardActivity.this, TopupWalletActivity.class));
        });

        activityDashboardNewBinding.appBarDashboard.contentLayout.customActionBar.hamburgerMenuIcon.setOnClickListener(v -> {
            toggleDrawer();
        });

        activityDashboardNewBinding.appBarDashboard.contentLayout.bookingsMenu.setOnClickListener(view -> {
            startActivity(new Intent(DashboardActivity.this, MyBookingActivity.class));
        });

        activityDashboardNewBinding.appBarDashboard.contentLayout.busTicketsMenu.setOnClickListener(view -> {
            startActivity(new Intent(DashboardActivity.this, MainHomeActivity.class));
        });
    }

    /**
     * Opens or closes the start drawer from the custom hamburger icon. The ActionBarDrawerToggle
     * set up in initUI drives the same drawer from the toolbar.
     */
    private void toggleDrawer() {
        if (activityDashboardNewBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
            activityDashboardNewBinding.drawerLayout.closeDrawer(Gravity.START);
        } else {
            activityDashboardNewBinding.drawerLayout.openDrawer(Gravity.START);
        }
    }

    private void initUI() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        // Links the toolbar and the drawer. Calling syncState after adding the listener makes the
        // toolbar indicator match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // The user and language views live in the NavigationView's first header, not in the
        // activity layout, so they are looked up through it.
        View headerView = navigationView.getHeaderView(0);
        navigationView.setNavigationItemSelectedListener(this);

        switch_language = headerView.findViewById(R.id.switch_language);
        tvUserName = headerView.findViewById(R.id.tv_nav_header_user_name);
        tvUserEmail = headerView.findViewById(R.id.tv_nav_header_user_email);

        SharedPreferences preferences = new SharedPreferences(this);
        String[] signInArray = preferences.getUser();

        // Reads the stored user array by position: element 3 fills the name and element 0 fills
        // the email.
        tvUserName.setText(signInArray[3]);
        tvUserEmail.setText(signInArray[0]);

        switch_language.setChecked(preferences.getLanguageCheck());
        // Saves the choice and applies it, then restarts this activity with its own intent so
        // every view is rebuilt in the new language.
        switch_language.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                preferences.setLanguageCheck(true);
            } else {
                preferences.setLanguageCheck(false);
            }
            Utility.applyLanguage(DashboardActivity.this);
            drawer.closeDrawer(Gravity.START);

            Intent intent = getIntent();
            // Transitions are set to none both before finish and before startActivity, and
            // FLAG_ACTIVITY_NO_ANIMATION is added, so the restart shows no animation.
            overridePendingTransition(0, 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            overridePendingTransition(0, 0);
            startActivity(intent);

        });

        activityDashboardNewBinding.appBarDashboard.contentLayout.whatWouldYouLikeLabel.setSelected(true);
        activityDashboardNewBinding.appBarDashboard.contentLayout.busTicketsLabel.setSelected(true);
        activityDashboardNewBinding.appBarDashboard.contentLayout.topUpWalletLabel.setSelected(true);
        activityDashboardNewBinding.appBarDashboard.contentLayout.bundlesLabel.setSelected(true);
        activityDashboardNewBinding.appBarDashboard.contentLayout.bookingsLabel.setSelected(true);

        activityDashboardNewBinding.appBarDashboard.contentLayout.customActionBar.actionBarTitle.setText(getResources().getString(R.string.dashboard_screen_title_label));
        // The shared custom action bar shows the hamburger icon, whose click toggles the drawer,
        // instead of the back icon.
        activityDashboardNewBinding.appBarDashboard.contentLayout.customActionBar.hamburgerBackIcon.setVisibility(View.GONE);
        activityDashboardNewBinding.appBarDashboard.contentLayout.customActionBar.hamburgerMenuIcon.setVisibility(View.VISIBLE);
    }

    private void initViewPager(ArrayList<ValueItem> arrayList) {
        // When the util yields no banners, the single default page set by init stays in place.
        if (!DashboardBannerUtil.getHomeScreenBannerModel(arrayList).isEmpty()){
            ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
            // Builds one HomeScreenBannerFragment per banner, each given only its image URL. For
            // example, three banners give three pages.
            for (int i = 0; i < DashboardBannerUtil.getHomeScreenBannerModel(arrayList).size(); i++) {
                fragmentArrayList.add(HomeScreenBannerFragment.getInstance(DashboardBannerUtil.getHomeScreenBannerModel(arrayList).get(i).getBannerImageURL()));
            }
            if (!fragmentArrayList.isEmpty()){
                // A new adapter replaces the default page, and the indicator is bound to the pager
                // again after the adapter changes.
                activityDashboardNewBinding.appBarDashboard.contentLayout.bannerViewPager.setAdapter(new PaggerAdapterHomeScreenBanner(getSupportFragmentManager(),fragmentArrayList));
                activityDashboardNewBinding.appBarDashboard.contentLayout.flexibleIndicator.initViewPager(activityDashboardNewBinding.appBarDashboard.contentLayout.bannerViewPager);
            }
        }
    }

    /**
     * Fills the pager with one page built with an empty URL, so the banner area has a page before
     * the banner request answers or when it yields nothing usable.
     */
    private void initViewPagerWithDefaultImage() {
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(HomeScreenBannerFragment.getInstance(""));
        if (!fragmentArrayList.isEmpty()){
            activityDashboardNewBinding.appBarDashboard.contentLayout.bannerViewPager.setAdapter(new PaggerAdapterHomeScreenBanner(getSupportFragmentManager(),fragmentArrayList));
            activityDashboardNewBinding.appBarDashboard.contentLayout.flexibleIndicator.initViewPager(activityDashboardNewBinding.appBarDashboard.contentLayout.bannerViewPager);
        }
    }

    private void requestGeneralConfigurations() {
        // Uses the activity as context and sends an empty token, while the banner request passes
        // the stored token.
        new WebService(DashboardActivity.this, success -> {
            if (success!=null){
                try {
                    // Reads only the first element of the value array. With an empty array nothing
                    // is set and the flag stays false, so no dialog appears.
                    if (success.getJSONArray("value").length() > 0) {
                        generalConfigurationsModel.setId(success.getJSONArray("value").getJSONObject(0).getInt("Id"));
                        // The seat limit goes straight to preferences rather than into the model.
                        sharedPreferences.setMaxBusSeat(success.getJSONArray("value").getJSONObject(0).getInt("MaxSeatsMobileApp"));
                        generalConfigurationsModel.setAndroidAppVersion(success.getJSONArray("value").getJSONObject(0).getString("AndroidAppVersion"));
                        generalConfigurationsModel.setImportantNotice(success.getJSONArray("value").getJSONObject(0).getString("ImportantNotice"));
                        generalConfigurationsModel.setIsUpdateMandatory(success.getJSONArray("value").getJSONObject(0).getBoolean("IsUpdateMandatory"));
                    }
                    if (generalConfigurationsModel.isIsUpdateMandatory()){
                        try {
                            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                            String currentVersion = pInfo.versionName;
                            // Compares exact strings: a server value of 2.1.0 against an installed
                            // 2.1 counts as different and shows the blocking update dialog. The
                            // important notice is shown only when the names match exactly.
                            if (!generalConfigurationsModel.getAndroidAppVersion().equals(currentVersion)) {
                                UrgentUpdateAlertDialog();
                            } else {
                                NotificationAlertDialog(generalConfigurationsModel.getImportantNotice());
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    // A missing key or a type mismatch lands here and is only printed. Setters
                    // that already ran keep their values.
                    e.printStackTrace();
                }
            }
        }, new JSONObject(), sharedPreferences.getServiceUrl() + "GeneralConfigurations", "", Request.Method.GET);
    }

    private void init() {
        sharedPreferences = new SharedPreferences(this);
        generalConfigurationsModel = new GeneralConfigurationsModel();
        // The default banner goes in first, so the pager has content while the request is in
        // flight.
        initViewPagerWithDefaultImage();
        final String url_appBanners = sharedPreferences.getServiceUrl() + "AppBannerInfoes";
        if (isNetworkAvailable()) {
                // The banner request uses the application context and the stored token. On reply
                // it processes the banners and then calls onHideDialog on the main container, the
                // same call made at once when there is no network.
                new WebService(getApplicationContext(), success -> {
                    processBannersAPIResponse(success);
        onHideDialog(activityDashboardNewBinding.appBarDashboard.contentLayout.mainContainer);
                },
                        new JSONObject(), url_appBanners, sharedPreferences.getToken(), Request.Method.GET);

        }else onHideDialog(activityDashboardNewBinding.appBarDashboard.contentLayout.mainContainer);
    }

    private void processBannersAPIResponse(JSONObject success) {
        if (success!=null){
            // Gson parses the JSON text into the response model. An empty value list leaves the
            // default banner showing.
            HomeScreenBannersAPIResponse apiResponse =  new Gson().fromJson(success.toString(), HomeScreenBannersAPIResponse.class);
            if (apiResponse!=null){
                if (!apiResponse.getValue().isEmpty()){
                    initViewPager((ArrayList<ValueItem>) apiResponse.getValue());
                }
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        switch (item.getItemId()) {
            case R.id.nav_my_booking:
                Intent intentBooking = new Intent(DashboardActivity.this, MyBookingActivity.class);
                startActivity(intentBooking);
                break;

            case R.id.nav_tems_condiction:
                Intent intentTermsCondiction = new Intent(DashboardActivity.this, TermsCondition.class);
                startActivity(intentTermsCondiction);
                break;

            case R.id.nav_notification:
                Intent intentNotification = new Intent(DashboardActivity.this, NotificationActivity.class);
                startActivity(intentNotification);
                break;

            // Reuses the notification detail screen and marks this entry with the PathCheck extra.
            case R.id.nav_fnf:
                Intent intentTollFree = new Intent(DashboardActivity.this, NotificationDetailActivity.class);
                intentTollFree.putExtra("PathCheck", true);
                startActivity(intentTollFree);
                break;

            case R.id.sign_out:
                // Sign out clears both the SharedPreferences wrapper and the PrefUtils store,
                // opens registration and finishes this activity, so Back does not return to the
                // dashboard.
                sharedPreferences.signOut();
                PrefUtils.deleteAllPreferences(getApplicationContext());

                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                finish();
                break;
        }
        // The drawer closes after every item, and returning true has NavigationView show the item
        // as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * The update dialog is not cancelable and nothing in it dismisses it, so it stays over the
     * dashboard. Tapping the notification area opens this package's store page through a market
     * URI.
     */
    private void UrgentUpdateAlertDialog() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        final View view = getLayoutInflater().inflate(R.layout.urgent_update_dialog, null);
        TextView tvNotificationArea = (TextView) view.findViewById(R.id.tv_notification_area);
        alertDialog.setView(view);
        AlertDialog dialog = alertDialog.create();
        // A transparent window background lets the inflated layout's own shape and colors show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
        tvNotificationArea.setOnClickListener(v -> {
            String url = "market://details?id=" + getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        });
    }

    /**
     * Shows the server's important notice in a cancelable dialog. The notification area, the
     * try-again text and the close icon each only dismiss it.
     */
    private void NotificationAlertDialog(String Message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(DashboardActivity.this);
        View promoPopupView  = getLayoutInflater().inflate(R.layout.promo_verification_dialog, null);

        TextView tvNotificationArea = (TextView) promoPopupView.findViewById(R.id.tv_notification_area);
        ImageView iv_promo_close = (ImageView) promoPopupView.findViewById(R.id.iv_promo_close);
        TextView tv_try_again = (TextView) promoPopupView.findViewById(R.id.tv_try_again);
        TextView tv_text = (TextView) promoPopupView.findViewById(R.id.tv_text);

        tv_text.setText(Message);
        dialogBuilder.setView(promoPopupView);
        AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

        tvNotificationArea.setOnClickListener(v -> {
            dialog.dismiss();
        });

        tv_try_again.setOnClickListener(v -> {
            dialog.dismiss();
        });

        iv_promo_close.setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

    @Override
    protected int getContentView() {
        // Returns the same layout that onCreate binds through DataBinding.
        return R.layout.activity_dashboard_new;
    }
}
