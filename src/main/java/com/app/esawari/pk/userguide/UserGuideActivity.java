package com.app.esawari.pk.userguide;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.esawari.esawaricorelib.appcomponenets.BaseActivity;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.pk.R;
import com.app.esawari.pk.home.DashboardActivity;
import com.app.esawari.pk.mobilebundles.adapter.PaggerAdapterMobileBundles;
import com.app.esawari.pk.register.RegisterActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's start. While the first-time flag is set it shows the four guide pages, which move
 * this pager and clear the flag; afterwards it opens the dashboard for a signed-up user, else
 * the sign-up screen.
 */
public class UserGuideActivity extends BaseActivity {

    /**
     * Static so the guide pages can move it. It is set only when the guide is shown, so it stays
     * unset on the direct routes.
     */
    public static ViewPager mPager;

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        SharedPreferences sharedPreferences = new SharedPreferences(this);
        if (!sharedPreferences.getFirstTime()) {
            // An empty stored id means no signed-up user, so sign-up opens; otherwise the
            // dashboard opens.
            startActivity(new Intent(this, sharedPreferences.getId().isEmpty() ? RegisterActivity.class : DashboardActivity.class));
            // finish and return keep this screen off the back stack and skip the pager setup.
            finish();
            return;
        }
        mPager = findViewById(R.id.userguide_pager);
        // List order is page order; fragment 1 is the first page.
        mPager.setAdapter(new PaggerAdapterMobileBundles(getSupportFragmentManager(), new ArrayList<Fragment>(Arrays.asList(
                new UserGuideFragment1(), new UserGuideFragment2(), new UserGuideFragment3(), new UserGuideFragment4()))));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_guide;
    }
}
