/*
 * Opens the departure search screen. It reads the trip date, category and cities from the
 * launching Intent, places them into a departutr_details_tabholder fragment in
 * departure_container, and shows the two city names in the header. The overrides at the bottom
 * only delegate to BaseActivity, but declaring them here makes the protected dialog methods
 * reachable from classes in this package, such as DepartureDetails, through a cast to this
 * activity.
 */
package com.app.esawari.esawaricorelib.departure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.appcomponenets.BaseActivity;
import com.app.esawari.esawaricorelib.utils.Utility;

public class DepartureActivity extends BaseActivity {

    String selectedDate;
    LinearLayout lyTitleLayout;
    TextView tvTitleFrom, tvTitleTo;

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        Utility.setCustomTheme(this);

        tvTitleFrom = findViewById(R.id.header_title_from);
        tvTitleTo = findViewById(R.id.header_title_to);
        lyTitleLayout = findViewById(R.id.lyTitleLayout);

        // Tapping the header title acts the same as the back key.
        lyTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        departutr_details_tabholder tabHolder;
        // Missing date extras fall back to 0 and a missing category to 1; none of them are checked
        // before being passed on.
        int day = getIntent().getIntExtra("day", 0);
        int month = getIntent().getIntExtra("month", 0);
        int year = getIntent().getIntExtra("year", 0);
        int categoryId = getIntent().getIntExtra("categoryId", 1);
        String toCity = getIntent().getStringExtra("tocity");
        String toCityId = getIntent().getStringExtra("toCityId");
        Utility.logCatMsg(toCityId);
        String fromCityId = getIntent().getStringExtra("fromCityId");
        String fromCity = getIntent().getStringExtra("fromcity");

        Utility.logCatMsg("Departure Activity To cityId : " + toCityId);
        tabHolder = new departutr_details_tabholder();
        Bundle bundle = new Bundle();
        bundle.putInt("day", day);
        bundle.putInt("month", month);
        bundle.putInt("year", year);
        // The tocity and fromcity extras must be present, or replace throws NullPointerException.
        // Spaces become %20 for later use in a query URL, so "New Town" is passed as "New%20Town",
        // while the header below still shows the raw names.
        bundle.putString("tocity", toCity.replace(" ", "%20"));
        bundle.putString("toCityId", toCityId);
        bundle.putString("fromCityId", fromCityId);
        bundle.putString("fromcity", fromCity.replace(" ", "%20"));
        bundle.putInt("categoryId", categoryId);
        tabHolder.setArguments(bundle);
        // replace drops whatever fragment the container already holds, so each run of onViewReady
        // installs a fresh tab holder with these arguments.
        getSupportFragmentManager().beginTransaction().replace(R.id.departure_container, tabHolder).commit();

        tvTitleFrom.setText(fromCity);
        tvTitleTo.setText(toCity);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_departure;
    }


    @Override
    protected void onShowDialog(RelativeLayout layout) {
        super.onShowDialog(layout);
    }

    @Override
    protected void onHideDialog(RelativeLayout layout) {
        super.onHideDialog(layout);
    }

    @Override
    public Boolean isNetworkAvailable() {
        return super.isNetworkAvailable();
    }

    @Override
    public void showAlertDialog(String title, String message) {
        super.showAlertDialog(title, message);
    }


}
