/*
 * Opens the bus search home screen: onCreate stores this activity's fully qualified class name as
 * the home package, writes the device token to Firebase, puts the one-way trip fragment into the
 * home container and sends a GET for the general configuration. The reply comes back through
 * onResponse, which copies the first configuration record into the GeneralConfigurationsModel
 * field and the seat limit into SharedPreferences. When that record marks an update as mandatory,
 * the installed version name chooses between a blocking update dialog and a dismissible notice
 * dialog. The context goes through LocaleHelper when it is attached, and the language is applied
 * again when the layout id is requested.
 */
package com.app.esawari.pk.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.app.esawari.esawaricorelib.appcomponenets.BaseActivity;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.esawaricorelib.shedule.SheduleOneWasyTrip;
import com.app.esawari.esawaricorelib.utils.LocaleHelper;
import com.app.esawari.esawaricorelib.utils.Utility;
import com.app.esawari.esawaricorelib.webservice.ResponseInterface;
import com.app.esawari.esawaricorelib.webservice.WebService;
import com.app.esawari.pk.R;
import com.app.esawari.pk.databinding.ActivityMainHomeNewBinding;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Locale;

import org.json.JSONObject;

public class MainHomeActivity extends BaseActivity implements ResponseInterface {

    // region Private properties
    private ActivityMainHomeNewBinding binding;
    /**
     * Filled only in onResponse, where its values drive the update check.
     */
    GeneralConfigurationsModel generalConfigurationsModel;
    private DatabaseReference mDatabase;
    SharedPreferences sharedPreferences;
    Locale myLocale;
    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_home_new);
        // The token is written with setValue at notification_users/<user city>/<user id>, so each
        // launch overwrites the single entry for that user in that city.
        mDatabase = FirebaseDatabase.getInstance().getReference();
        generalConfigurationsModel = new GeneralConfigurationsModel();
        sharedPreferences = new SharedPreferences(this);
        // region set application package name & package home screen
        sharedPreferences.setHomePackage(MainHomeActivity.class.getPackage().getName() + "." + MainHomeActivity.class.getSimpleName());
        sharedPreferences.setCoreLibraryCheck(false);
        // endregion
        Utility.logCatMsg("Main activity 1: "+ MainHomeActivity.class.getSimpleName());
        Utility.logCatMsg("Main activity package: "+ MainHomeActivity.class.getPackage().getName());
        // region register device token for notifications
        mDatabase.child("notification_users")
                .child(sharedPreferences.getUserCity())
                .child(sharedPreferences.getId()).setValue(sharedPreferences.getDeviceIdToken());
        // endregion
        SheduleOneWasyTrip resultFragment = new SheduleOneWasyTrip();
        // replace removes any fragment already in home_container, so on re-creation the restored
        // fragment gives way to a new SheduleOneWasyTrip instead of a second one being stacked.
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, resultFragment).commit();
        // This local shadows the field for the rest of onCreate, so the service URL for the
        // configuration call below is read from it.
        SharedPreferences sharedPreferences = new SharedPreferences(this);
        sharedPreferences.getUser();
        getSupportFragmentManager().findFragmentById(R.id.home_container);

        // A GET with an empty token; the reply arrives in onResponse, which reads the field
        // sharedPreferences and the model created above.
        new WebService(this, this, new JSONObject(), sharedPreferences.getServiceUrl() + "GeneralConfigurations", "", Request.Method.GET);
        // With the menu icon hidden and the back icon shown, the action bar's left button leaves
        // the screen through onBackPressed.
        binding.customActionBar.hamburgerMenuIcon.setVisibility(View.GONE);
        binding.customActionBar.hamburgerBackIcon.setVisibility(View.VISIBLE);
        binding.customActionBar.hamburgerBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.customActionBar.actionBarTitle.setText(getResources().getString(R.string.search_bus));
        // A TextView runs marquee scrolling only while it is selected, which setSelected(true)
        // provides if the layout asks for marquee.
        binding.customActionBar.actionBarTitle.setSelected(true);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context goes through LocaleHelper.onAttach before the superclass stores it, so this
        // activity's resource lookups use the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is acted on, and it calls onResume directly rather than through the
        // lifecycle; other codes do nothing here.
        if (resultCode == 100) {
            onResume();
        }
    }

    @Override
    protected int getContentView() {
        // The language is applied as a side effect each time this is called, before the layout id
        // is returned.
        Utility.applyLanguage(this);
        return R.layout.activity_main_home_new;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Fills tv_text in promo_verification_dialog with the given message; tv_notification_area,
     * tv_try_again and the close icon all just dismiss it.
     */
    private void NotificationAlertDialog(String notificationMsg) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.promo_verification_dialog, null);
        TextView tvNotificationArea = (TextView) convertView.findViewById(R.id.tv_notification_area);
        ImageView ivClose = (ImageView) convertView.findViewById(R.id.iv_promo_close);
        TextView tvTryAgain = (TextView) convertView.findViewById(R.id.tv_try_again);
        TextView tvText = (TextView) convertView.findViewById(R.id.tv_text);

        tvText.setText(notificationMsg);

        alertDialog.setView(convertView);
        final AlertDialog dialog = alertDialog.create();

        // getWindow is usable only after create; a transparent window background leaves only the
        // inflated layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

        tvNotificationArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
                           public void onClick(View v) {
                               dialog.dismiss();
                           }
        });

        ivClose.setOnClickListener(view -> dialog.dismiss());

    }

    private void UrgentUpdateAlertDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.urgent_update_dialog, null);
        TextView tvNotificationArea = (TextView) convertView.findViewById(R.id.tv_notification_area);

        alertDialog.setView(convertView);
        final AlertDialog dialog = alertDialog.create();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();

        // The dialog has no dismiss handler and cannot be cancelled, so it stays open while the
        // store page is opened.
        tvNotificationArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market scheme with this app's own package id opens its listing in the store
                // app.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
            }
        });
    }

    @Override
    public Boolean isNetworkAvailable() {
        return super.isNetworkAvailable();
    }

    @Override
    public void showAlertDialog(String title, String message) {
        super.showAlertDialog(title, message);
    }

    @Override
    public void onShowDialog(RelativeLayout alertDialog) {
        super.onShowDialog(alertDialog);

    }

    @Override
    public void onHideDialog(RelativeLayout alertDialog) {
        super.onHideDialog(alertDialog);
    }


    @Override
    public void onResponse(JSONObject response) {
        // A null reply is skipped silently, leaving the model at its initial values and showing no
        // dialog.
        if (response != null) {
            try {

                // Only the first object of the "value" array is read; an empty array skips every
                // assignment, but the mandatory check below still runs on the model's initial
                // values.
                if (response.getJSONArray("value").length() > 0) {
                    generalConfigurationsModel.setId(response.getJSONArray("value").getJSONObject(0).getInt("Id"));
                    // Unlike the other fields, the seat limit goes to SharedPreferences, not the
                    // model. Each getter throws on a missing key, so the fields set before that
                    // key keep their new values and the rest are skipped to the outer catch.
                    sharedPreferences.setMaxBusSeat(response.getJSONArray("value").getJSONObject(0).getInt("MaxSeatsMobileApp"));
                    generalConfigurationsModel.setAndroidAppVersion(response.getJSONArray("value").getJSONObject(0).getString("AndroidAppVersion"));
                    generalConfigurationsModel.setImportantNotice(response.getJSONArray("value").getJSONObject(0).getString("ImportantNotice"));
                    generalConfigurationsModel.setIsUpdateMandatory(response.getJSONArray("value").getJSONObject(0).getBoolean("IsUpdateMandatory"));
                }

                // Neither dialog appears unless an update is mandatory, so the notice text is only
                // shown on this path.
                if (generalConfigurationsModel.isIsUpdateMandatory()) {
                    try {
                        PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        String version = pInfo.versionName;
                        // This is exact string equality on versionName: server "2.1" against
                        // installed "2.0" shows the update dialog, "2.1" against "2.1" shows the
                        // notice, and "2.1" against "2.1.0" also counts as different.
                        if (!generalConfigurationsModel.getAndroidAppVersion().equals(version)) {
                            UrgentUpdateAlertDialog();
                        } else {
                            NotificationAlertDialog(generalConfigurationsModel.getImportantNotice());

                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // If this app's own package cannot be looked up, neither dialog is shown.
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // Any JSON error ends here, after whatever fields were set before it.
                e.printStackTrace();
            }
        }
    }
}
