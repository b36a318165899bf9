/*
 * Detail screen on BaseActivity: getContentView supplies the layout, and once the view is ready
 * the opening intent decides whether the two text views are overwritten.
 */
package com.app.esawari.pk.pushnotification;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.app.esawari.esawaricorelib.appcomponenets.BaseActivity;
import com.app.esawari.pk.R;

/**
 * Detail screen; the drawer's toll-free item opens it with extra PathCheck=true, which shows the
 * toll-free help text.
 */
public class NotificationDetailActivity extends BaseActivity {

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // A missing extra reads as false, so any intent without PathCheck leaves the layout's own
        // texts as they are. Both ids must be present in this layout.
        if (intent.getBooleanExtra("PathCheck", false)) {
            ((TextView) findViewById(R.id.notification_detail_title)).setText(R.string.java_toll_free_title);
            ((TextView) findViewById(R.id.notification_detail_text)).setText(R.string.java_toll_free_text);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_notification_detail;
    }
}
