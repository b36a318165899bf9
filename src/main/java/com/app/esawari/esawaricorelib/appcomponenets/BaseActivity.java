/*
 * Base for screens whose setup runs in a hook once their layout is in place. Because onCreate sets
 * the content view before calling onViewReady, a subclass can look up its views and read the
 * launching intent inside that hook. The loader helpers keep no field of their own: each finds its
 * spinner again by tag inside the RelativeLayout it is given, so a hide has to get the same layout
 * its show got.
 */
package com.app.esawari.esawaricorelib.appcomponenets;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the layout from getContentView and then calls onViewReady; also gives subclasses the
 * network check, a plain alert and a loader shown over a given layout.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Marks the spinner so it can be found again; any other view in that layout carrying this same
     * tag would be taken for the loader.
     */
    private static final String LOADER_TAG = "base.activity.loader";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before onViewReady, or views looked up in the hook would not exist yet.
        setContentView(getContentView());
        onViewReady(savedInstanceState, getIntent());
    }

    protected abstract int getContentView();

    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
    }

    public Boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public void showAlertDialog(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Adds one centred spinner on top of the layout's children; a second call while it shows adds
     * nothing.
     */
    protected void onShowDialog(RelativeLayout layout) {
        if (layout.findViewWithTag(LOADER_TAG) == null) {
            ProgressBar loader = new ProgressBar(this);
            loader.setTag(LOADER_TAG);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(loader, params);
        }
    }

    protected void onHideDialog(RelativeLayout layout) {
        // When no spinner is showing nothing is removed, so hiding twice or without a show does
        // nothing.
        View loader = layout.findViewWithTag(LOADER_TAG);
        if (loader != null) {
            layout.removeView(loader);
        }
    }
}
