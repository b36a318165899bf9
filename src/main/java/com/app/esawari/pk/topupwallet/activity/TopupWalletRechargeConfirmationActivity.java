/*
 * Shows the last screen of a wallet top-up. Two heading strings from the launching Intent go into
 * the layout, and the main content stays hidden behind a wait text for ten seconds before it is
 * shown. onCreate binds the layout, then reads the extras, applies the theme and creates the
 * preferences helper, fills the views, and wires the button, in that order. initUI reads the
 * heading fields that initIntentData sets, so it must run after it. The OK button and the back key
 * both lead to DashboardActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.app.esawari.pk.topupwallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.app.esawari.esawaricorelib.appcomponenets.BaseActivity;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.esawaricorelib.utils.Utility;
import com.app.esawari.pk.R;
import com.app.esawari.pk.databinding.ActivityTopWalletRechargeConfirmationBinding;
import com.app.esawari.pk.home.DashboardActivity;

public class TopupWalletRechargeConfirmationActivity extends BaseActivity {
    private final String TAG = TopupWalletRechargeConfirmationActivity.class.getSimpleName();
    private final String FROM_CLASS = TopupWalletRechargeConfirmationActivity.class.getSimpleName();

    // xml reference
    private ActivityTopWalletRechargeConfirmationBinding binding;

    // variables
    private String subHeading1 = "", subHeading2 = "";

    // class references
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getContentView());

        initIntentData();
        init();
        initUI();
        initUIEvents();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_top_wallet_recharge_confirmation;
    }

    private void initIntentData() {
        if (getIntent() != null) {
            // Each extra is read only when present; otherwise the field keeps its empty default,
            // so the heading view gets blank text.
            if (getIntent().hasExtra("sub.heading.1.key")) {
                subHeading1 = getIntent().getStringExtra("sub.heading.1.key");
            }
            if (getIntent().hasExtra("sub.heading.2.key")) {
                subHeading2 = getIntent().getStringExtra("sub.heading.2.key");
            }
        }
    }

    private void initUI() {
        binding.confirmationTitle.setSelected(true);

        binding.subHeading2.setText(subHeading1);
        binding.subHeading1.setText(subHeading2);

        // reveal the content only after a fixed waiting period
        new Handler().postDelayed(() -> {
            // Runs on the main thread after 10000 ms, which is ten seconds, because the Handler is
            // made in onCreate and binds to that thread's looper; until then only the wait text
            // shows.
            binding.mainContainer.setVisibility(View.VISIBLE);
            binding.waitText.setVisibility(View.GONE);
        }, 10000);
    }

    private void initUIEvents() {
        binding.buttonOk.setOnClickListener(view -> {
            // CLEAR_TOP finishes every activity above an existing DashboardActivity in the task,
            // this one included; if no dashboard is in the task, a new one starts normally.
            // setFlags replaces any flags already on the Intent.
            startActivity(new Intent(getApplicationContext(), DashboardActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen first, and then the dashboard is started
        // the same way as from the OK button.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), DashboardActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    private void init() {
        Utility.setCustomTheme(TopupWalletRechargeConfirmationActivity.this);

        sharedPreferences = new SharedPreferences(TopupWalletRechargeConfirmationActivity.this);
    }
}
