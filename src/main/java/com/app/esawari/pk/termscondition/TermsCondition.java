/*
 * Shows the terms and conditions page in a WebView inside the BaseActivity layout, with a progress
 * dialog covering the load. The dialog goes up when loading starts and is dismissed when a page
 * finishes or the activity pauses, and dismissal also drops the dialog reference.
 */
package com.app.esawari.pk.termscondition;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.esawari.esawaricorelib.appcomponenets.BaseActivity;
import com.app.esawari.esawaricorelib.utils.TransparentProgressDialog;
import com.app.esawari.pk.R;
import com.app.esawari.pk.utils.LoggerUtil;

public class TermsCondition extends BaseActivity {

    LinearLayout lyTitleLayout;
    private TransparentProgressDialog pd;
    RelativeLayout mainLayout;

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        lyTitleLayout = findViewById(R.id.lyTitleLayout);
        lyTitleLayout.setOnClickListener(v -> onBackPressed());
        // Created before any load so that showProgressDialog has a dialog to show for the first
        // page.
        pd = new TransparentProgressDialog(this, R.drawable.tyre_loading);
        showProgressDialog();

        mainLayout = findViewById(R.id.main_container);

        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.loadUrl("https://www.app-site.example/terms_conditions/terms_conditions.html");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this same WebView; once a page has finished, pd is null, so later
                // links show no dialog.
                showProgressDialog();
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoggerUtil.logE("webView", "onPageFinishedCalled", "TermsCondition", "onPageFinished");
                killProgressDialog();
            }
        });
    }

    private void showProgressDialog() {
        if (!isFinishing() && pd != null) {
            pd.show();
        }
    }

    private void killProgressDialog() {
        // Dismisses only while the dialog is showing, then drops the reference so later show and
        // dismiss calls are skipped.
        if (!isFinishing() && pd != null && pd.isShowing()) {
            pd.dismiss();
            pd = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the dialog from staying up over a paused activity.
        killProgressDialog();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_terms_condition;
    }
}
