/*
 * Loads mobile bundle packages and, when there are any, shows them as four operator tabs over a
 * view pager. onCreate binds the layout, then init starts a POST for bundle details, initUI sets
 * up the action bar and initUIEvents wires the back and list-direction buttons. The reply is
 * parsed with Gson into BundlesResponse; a non-empty package list is handed to RootValues before
 * the tabs and pager are built, and any other outcome shows the no-data text. RootValues also
 * holds the list-direction flag and the listeners this activity notifies when the direction or the
 * selected tab changes.
 */
package com.app.esawari.pk.mobilebundles.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.app.esawari.esawaricorelib.appcomponenets.BaseActivity;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.esawaricorelib.utils.PopupUtil;
import com.app.esawari.esawaricorelib.webservice.WebService;
import com.app.esawari.pk.R;
import com.app.esawari.pk.databinding.ActivityMobileBundlesBinding;
import com.app.esawari.pk.mobilebundles.adapter.PaggerAdapterMobileBundles;
import com.app.esawari.pk.mobilebundles.fragment.operator.EasyPaisaBundlesFragment;
import com.app.esawari.pk.mobilebundles.fragment.operator.JazzCashBundlesFragment;
import com.app.esawari.pk.mobilebundles.fragment.operator.UFoneBundlesFragment;
import com.app.esawari.pk.mobilebundles.fragment.operator.ZongBundlesFragment;
import com.app.esawari.pk.models.api.bundles.BundlesResponse;
import com.app.esawari.pk.utils.ConstantsUtil;
import com.app.esawari.pk.utils.LoggerUtil;
import com.app.esawari.pk.utils.RootValues;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public class MobileBundlesActivity extends BaseActivity {
    // region Private Variables
    private ActivityMobileBundlesBinding binding;
    private SharedPreferences sharedPreferences;
    private final String FROM_CLASS = "MobileBundlesActivity";
    private final String TAG = "MobileBundlesActivity";
    // endregion

    // region Activity SetData Override Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_bundles);
        // binding must be set before init, which shows the loader over binding.parentContainer.
        init();
        initUI();
        initUIEvents();

    }
    // endregion

    // region Private Methods

    private void initUIEvents() {
        // region Navigation Bar
        binding.customActionBar.hamburgerBackIcon.setOnClickListener(view -> onBackPressed());
        // The toggle does nothing, icon included, until a direction listener is registered in
        // RootValues; each tap then flips the stored flag and passes the new value to that
        // listener.
        binding.customActionBar.listDirectionChangerIcon.setOnClickListener(view -> {
                    if (RootValues.getInstance().getListDirectionChangerEvent() != null) {
                        if (RootValues.getInstance().isBundlesShowVertical()) {
                            // Horizontal mode uses list_switcher_icon and vertical mode uses
                            // ic_list_vertical, the same pairing as the initial sync below.
                            binding.customActionBar.listDirectionChangerIcon.setImageDrawable(getResources().getDrawable(R.drawable.list_switcher_icon));
                            RootValues.getInstance().setBundlesShowVertical(false);
                            RootValues.getInstance().getListDirectionChangerEvent().changeListDirection(false);
                        } else {
                            binding.customActionBar.listDirectionChangerIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_list_vertical));

                            RootValues.getInstance().setBundlesShowVertical(true);
                            RootValues.getInstance().getListDirectionChangerEvent().changeListDirection(true);
                        }
                    }
                }
        );

        // endregion

        if (RootValues.getInstance().isBundlesShowVertical()) {

            // Sets the starting icon from the flag already held in RootValues, so the icon matches
            // the mode before any tap.
            binding.customActionBar.listDirectionChangerIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_list_vertical));
        } else {
            binding.customActionBar.listDirectionChangerIcon.setImageDrawable(getResources().getDrawable(R.drawable.list_switcher_icon));
        }

    }

    private void initUI() {

        // region Navigation Bar
        binding.customActionBar.hamburgerMenuIcon.setVisibility(View.GONE);
        binding.customActionBar.hamburgerBackIcon.setVisibility(View.VISIBLE);

        binding.customActionBar.listDirectionChangerIcon.setVisibility(View.VISIBLE);

        binding.customActionBar.actionBarTitle.setText(getResources().getString(R.string.mobile_bundle_screen_title));

        // endregion


    }

    // region Setting Top Menu Tabs
    private void initViewPagerForTabs() {

        // With paging turned off, page changes come from setCurrentItem in the tab listener.
        binding.bundlesViewPager.setPagingEnabled(false);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // The order fixes the page index: 0 Zong, 1 EasyPaisa, 2 UFone, 3 JazzCash, which must
        // line up with the tab order and the icon array in initTopMenuTabs.
        fragmentList.add(ZongBundlesFragment.getInstance(false));
        fragmentList.add(EasyPaisaBundlesFragment.getInstance(false));
        fragmentList.add(UFoneBundlesFragment.getInstance(false));
        fragmentList.add(JazzCashBundlesFragment.getInstance(false));
        PaggerAdapterMobileBundles fragmentAdapter = new PaggerAdapterMobileBundles(getSupportFragmentManager(), fragmentList);
        binding.bundlesViewPager.setAdapter(fragmentAdapter);
        // This listener only moves the tab selection when the page changes; the other direction is
        // handled by the tab listener.
        binding.bundlesViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
    }

    private void initTopMenuTabs() {

        // Each of the four tabs gets empty text and a custom icon view; icons[i] is read for i
        // from 0 to 3, so that array needs at least four entries.
        for (int i = 0; i < 4; i++) {
            // TabLayout selects the first tab added to an empty layout, and the selection listener
            // is attached only after this loop, so no popup or pager move fires during setup.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""));
            View v = getLayoutInflater().inflate(R.layout.custom_tab_with_icon, null);

            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);

            v.findViewById(R.id.tabIcon).setBackgroundResource(ConstantsUtil.MobileBundlesIcons.icons[i]);

            if (tab != null) {
                tab.setCustomView(v);
            }
        }


        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tab 0 moves the pager; any other tab shows a "Coming Soon!" popup while the
                // pager stays put, though that tab appears selected.
                if (tab.getPosition() == 0) {
                    binding.customActionBar.listDirectionChangerIcon.setVisibility(View.VISIBLE);
                    binding.bundlesViewPager.setCurrentItem(tab.getPosition());
                } else {
                    PopupUtil.showGeneralPopup(MobileBundlesActivity.this, "", "Coming Soon!", R.drawable.ic_closed, R.color.colorPrimary);
                }
                // Runs for every selected tab, including those that only show the popup.
                if (RootValues.getInstance().getPaggerFragmentChangeEvent() != null) {
                    RootValues.getInstance().getPaggerFragmentChangeEvent().onPagerFragmentChanged();

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    // endregion

    private void init() {
        sharedPreferences = new SharedPreferences(this);
        String url = sharedPreferences.getServiceUrl() + "ZongBundleInfoes/GetBunleDetails";
        // The loader is shown before the network check, and both branches hide it again.
        onShowDialog(binding.parentContainer);

        if (isNetworkAvailable()) {
            new WebService(this, response -> {
                // Processing is posted 30 ms later on a Handler, while the loader is hidden right
                // away in the callback, so the loader goes away before the tabs appear.
                new Handler().postDelayed(() -> processBundlesAPIResponse(response), 30);
                onHideDialog(binding.parentContainer);
            }, new JSONObject(), url, sharedPreferences.getToken(), Request.Method.POST);
        } else {
            // Without a network no request is made; the content is hidden and an alert gives the
            // reason.
            hideContent();
            onHideDialog(binding.parentContainer);
            showAlertDialog(getString(R.string.internet_error_title), getString(R.string.internet_error_message));
        }

    }


    /**
     * A null reply shows a general error alert; a reply that parses but has a null or empty
     * package list only shows the no-data text, with no alert.
     */
    private void processBundlesAPIResponse(JSONObject response) {
        if (response == null) {
            LoggerUtil.logE(FROM_CLASS, "response:::Null", TAG, "processAPIResponse");
            hideContent();
            showAlertDialog(getString(R.string.general_error_title), getString(R.string.general_error_message));
        } else {
            LoggerUtil.logE(FROM_CLASS, "response is:::" + response.toString(), TAG, "processAPIResponse");

            Gson gson = new Gson();
            BundlesResponse res = gson.fromJson(response.toString(), BundlesResponse.class);

            if (res != null && res.getPackages() != null && !res.getPackages().isEmpty()) {
                // The packages are stored before showContent builds the tabs and pager.
                RootValues.getInstance().setPackages(res.getPackages());
                showContent();
            } else {
                hideContent();

            }

        }
    }

    private void hideContent() {
        binding.tabLayout.setVisibility(View.GONE);
        binding.bundlesViewPager.setVisibility(View.GONE);
        binding.noDataText.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        // The tabs and pager are built only here, after a reply with packages; each call adds four
        // more tabs, so this runs once per successful reply.
        initTopMenuTabs();
        initViewPagerForTabs();

        binding.noDataText.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.bundlesViewPager.setVisibility(View.VISIBLE);
    }

    // endregion


    @Override
    protected int getContentView() {
        return R.layout.activity_mobile_bundles;
    }
}
