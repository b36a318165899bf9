/*
 * Hosts the booking screens: once the view is ready it applies the theme, makes the title bar go
 * back, and places a MyBookingTabHolder in mybooking_container. The overrides re-declare the
 * BaseActivity helpers in this package, which lets the fragment and adapter here call the
 * protected dialog methods.
 */
package com.app.esawari.esawaricorelib.mybooking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.appcomponenets.BaseActivity;
import com.app.esawari.esawaricorelib.utils.Utility;

public class MyBookingActivity extends BaseActivity {

    LinearLayout lyTitleLayout;


    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        // Runs after super.onViewReady, so the theme is applied after the base class has finished
        // its own setup.
        Utility.setCustomTheme(this);

        lyTitleLayout = findViewById(R.id.lyTitleLayout);
        lyTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        MyBookingTabHolder myTabBooking= new MyBookingTabHolder();
        // replace clears whatever the container held, and no back stack entry is added for it.
        getSupportFragmentManager().beginTransaction().replace(R.id.mybooking_container,myTabBooking).commit();

    }

    @Override
    protected int getContentView() {
        // Language is applied here because the base class asks for the layout id through this
        // method.
        Utility.applyLanguage(this);
        return R.layout.activity_my_booking;
    }

    @Override
    protected void onShowDialog(RelativeLayout mainLayout) {
        super.onShowDialog(mainLayout);
    }

    @Override
    protected void onHideDialog(RelativeLayout mainLayout) {
        super.onHideDialog(mainLayout);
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
