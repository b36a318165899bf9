package com.app.esawari.pk.register;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.app.esawari.esawaricorelib.appcomponenets.BaseActivity;
import com.app.esawari.pk.R;

/**
 * Hosts the sign-up fragment, which reaches the loader, network check and alert by casting its
 * activity to this class.
 */
public class RegisterActivity extends BaseActivity {

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // replace, not add, keeps a single sign-up fragment in the container even when one was
        // restored. The commit runs later, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.register_container, new SignUpFragment()).commit();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    /**
     * These overrides widen access for the fragment in this package without changing behaviour.
     */
    @Override
    protected void onShowDialog(RelativeLayout mainLayout) {
        super.onShowDialog(mainLayout);
    }

    @Override
    protected void onHideDialog(RelativeLayout mainLayout) {
        super.onHideDialog(mainLayout);
    }
}
