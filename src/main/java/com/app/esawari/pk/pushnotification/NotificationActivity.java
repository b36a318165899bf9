package com.app.esawari.pk.pushnotification;

import com.app.esawari.esawaricorelib.appcomponenets.BaseActivity;
import com.app.esawari.pk.R;

/**
 * Notifications screen, opened from the dashboard drawer and from the payment screen's promo
 * code link. Nothing in the app receives notifications, so it shows that there are none.
 */
public class NotificationActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        // All content comes from this layout; the class adds nothing to the base activity.
        return R.layout.activity_notification;
    }
}
