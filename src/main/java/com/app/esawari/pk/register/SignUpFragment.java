/*
 * Drives the sign-up screen: it checks the form, posts the registration fields as JSON to the
 * RegisteredUsers endpoint, and acts on the server's status code in onResponse. A CONTINUE status
 * opens a dialog for a six-digit SMS code, which is kept in the otpResult view and sent with the
 * next tap of the same button. A CREATED status saves the user, sends a token request and opens
 * the dashboard. Separately, onResume starts a location chain (permissions, provider check, last
 * or fresh fix, reverse geocoding) that fills the city field, while tapping that field lets the
 * user pick a city from a list instead. The host must be RegisterActivity, since the progress,
 * network and alert helpers are cast to it.
 */
package com.app.esawari.pk.register;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.esawaricorelib.shedule.selected.SelectSheduleActivity;
import com.app.esawari.esawaricorelib.utils.Utility;
import com.app.esawari.esawaricorelib.webservice.ResponseInterface;
import com.app.esawari.esawaricorelib.webservice.WebService;
import com.app.esawari.pk.R;
import com.app.esawari.pk.home.DashboardActivity;
import com.app.esawari.pk.utils.LoggerUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements ResponseInterface so both the registration POST and the later token GET report back
 * to onResponse, which branches only on the Status code and the Token field in each reply.
 */
public class SignUpFragment extends Fragment implements ResponseInterface {

    private EditText etUserName;
    private TextView etCity;
    private EditText etEmail;
    private EditText etPromoCode;
    private EditText etNumber;
    private EditText etPassword;
    private Button btnSignUp;
    private RelativeLayout mainLayout;
    private SharedPreferences sharedPreferences;
    /**
     * TAG and fromClass go to LoggerUtil together with the endpoint name when the registration URL
     * is logged.
     */
    private final String TAG = "SignUpFragment";
    private final String fromClass = "SignUpFragment";

    /**
     * Holds the SMS code accepted in the CONTINUE dialog; its text goes out as Otp on every
     * registration POST, is empty until a code is accepted, and is cleared when the user declines.
     */
    private TextView otpResult;
    private TextView otpCode_Server;

    /**
     * Server-assigned Id from the latest registration reply, kept as text; it is the last element
     * saved with setUser.
     */
    String stringId = "";
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Request code for the location permission request, matched again in
     * onRequestPermissionsResult.
     */
    private int PERMISSION_ID = 44;
    /**
     * Set by the GPS dialog buttons: true after Yes, false after No.
     */
    boolean check = true;
    /**
     * Belongs to this fragment instance, so a new instance will ask again.
     */
    private boolean permissionRequested = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_sign_up, container, false);

        // Preferences wrapper that supplies the service URL, auth token and device id token for
        // the requests.
        sharedPreferences = new SharedPreferences(getActivity());

        mFusedLocationClient = LocationServices.
                getFusedLocationProviderClient(getActivity());

        etUserName = rootView.findViewById(R.id.signup_et_user_name);
        etCity = rootView.findViewById(R.id.signup_et_city);
        etPromoCode = rootView.findViewById(R.id.signup_et_promocode);
        etPassword = rootView.findViewById(R.id.signup_et_password);
        etEmail = rootView.findViewById(R.id.signup_et_email);
        etNumber = rootView.findViewById(R.id.signup_et_number);
        btnSignUp = rootView.findViewById(R.id.signup_btn_signup);
        mainLayout = rootView.findViewById(R.id.main_container);
        otpResult = rootView.findViewById(R.id.signup_et_otp);
        otpCode_Server = rootView.findViewById(R.id.signup_et_otp_server);

        // The city can be chosen from a list; the pick comes back through onActivityResult.
        etCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SelectSheduleActivity.class);
                intent.putExtra("requestCode", 111);
                intent.putExtra("cityID", 11);
                startActivityForResult(intent, 102);
            }
        });

        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order and stop at the first failure, which gets an error message
                // and focus; for example a 5-character number fails at the length check even if
                // password and city are also empty.
                if (etUserName.getText().toString().equals("")) {
                    etUserName.setError("Please enter Name");
                    etUserName.requestFocus();
                } else if (etEmail.getText().toString().equals("")) {
                    etEmail.setError("Please enter email");
                    etEmail.requestFocus();
                } else if (!etEmail.getText().toString().contains("@")) {
                    etEmail.setError("Please enter valid email");
                    etEmail.requestFocus();
                } else if (etNumber.getText().toString().equals("")) {
                    etNumber.setError("Please enter number");
                    etNumber.requestFocus();
                } else if (etNumber.getText().toString().length() < 11) {
                    etNumber.setError("Please enter valid number");
                    etNumber.requestFocus();
                } else if (etPassword.getText().toString().equals("")) {
                    etPassword.setError("Please enter password");
                    etPassword.requestFocus();
                } else if (etCity.getText().toString().equals("")) {
                    etCity.setError("Please enter city");
                    etCity.requestFocus();
                } else if (isNetworkAvailable()) {

                    // Keys are the server's field names; every value goes as a string, including
                    // IsActive and RegisteredFrom.
                    Map<String, String> jsonParams = new HashMap<>();

                    jsonParams.put("Name", etUserName.getText().toString());
                    jsonParams.put("Mobile", etNumber.getText().toString());
                    jsonParams.put("Email", etEmail.getText().toString());
                    jsonParams.put("Password", etPassword.getText().toString());
                    jsonParams.put("City", etCity.getText().toString());
                    jsonParams.put("MobileDeviceId", sharedPreferences.getDeviceIdToken());
                    jsonParams.put("RefferedPromoCode", etPromoCode.getText().toString());
                    jsonParams.put("IsActive", "true");
                    jsonParams.put("RegisteredFrom", "1");
                    // Empty on the first tap; after a CONTINUE reply and an accepted code it
                    // carries that code, so the same button sends the whole form again with the
                    // OTP.
                    jsonParams.put("Otp", otpResult.getText().toString());
                    // The progress dialog is hidden again at the start of onResponse.
                    showProgressDialog();

                    LoggerUtil.logE(TAG, "registrationURL:::" + sharedPreferences.getServiceUrl(), fromClass, "RegisteredUsers");

                    // This fragment is passed as the ResponseInterface, so the reply is handled by
                    // onResponse; the stored token is sent with the request.
                    new WebService(getActivity(), SignUpFragment.this, new JSONObject(jsonParams),
                            sharedPreferences.getServiceUrl() + "RegisteredUsers", sharedPreferences.getToken(), Request.Method.POST);

                } else {
                    // Without a network the form stays as filled in and only the alert is shown.
                    showAlertDialog();
                }

            }
        });

        return rootView;
    }

    /**
     * Missing permissions trigger a request and a disabled provider shows the GPS dialog.
     * Otherwise the last known fix is used, with a single fresh update as fallback when none is
     * cached, and either way the coordinates are reverse geocoded into etCity.
     */
    private void getLastLocation() {
        if (checkPermissions()) {
            if (isLocationEnabled()) {
                // Hidden while location is on, since the geocoder writes the city into it; only
                // the GPS dialog's No button makes it visible again.
                etCity.setVisibility(View.GONE);
                // checkPermissions already required both permissions, so this return is reached
                // only if both were revoked in between.
                if (ActivityCompat.checkSelfPermission(
                        getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(
                        getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mFusedLocationClient.getLastLocation().addOnCompleteListener(
                        new OnCompleteListener<Location>() {
                            @Override
                            public void onComplete(@NonNull Task<Location> task) {
                                // The last location is null when no fix is cached; that case goes
                                // to a fresh request.
                                Location location = task.getResult();
                                if (location == null) {
                                    requestNewLocationData();
                                } else {
                                    Utility.logCatMsg(location.getLatitude() + "New Lat");
                                    Utility.logCatMsg(location.getLongitude() + "New Long");
                                    new GeocodeAsyncTask(location.getLatitude(), location.getLongitude()).execute();
                                }
                            }
                        }
                );
            } else {
                GPSRequestEnable();
            }
        } else {
            requestPermissions();
        }
    }

    /**
     * Asks for one high-accuracy update: zero intervals deliver it as soon as possible, and
     * setNumUpdates(1) ends the request after that single result.
     */
    private void requestNewLocationData() {
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(0);
        mLocationRequest.setFastestInterval(0);
        mLocationRequest.setNumUpdates(1);
        mFusedLocationClient = LocationServices.
                getFusedLocationProviderClient(getActivity());
        if (ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Looper.myLooper() is the caller's looper; this is called from the Task listener, which
        // runs on the main thread, so mLocationCallback runs there too.
        mFusedLocationClient.requestLocationUpdates(
                mLocationRequest, mLocationCallback,
                Looper.myLooper()
        );
    }

    /**
     * Receives the single update from requestNewLocationData and passes its coordinates to the
     * geocoder task, the same path a cached fix takes.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location mLastLocation = locationResult.getLastLocation();
            Utility.logCatMsg(mLastLocation.getLatitude() + "Lat");
            Utility.logCatMsg(mLastLocation.getLongitude() + "Long");

            new GeocodeAsyncTask(mLastLocation.getLatitude(), mLastLocation.getLongitude()).execute();

        }
    };

    /**
     * Both coarse and fine location must be granted; either one alone counts as missing.
     */
    private boolean checkPermissions() {
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Asks for both permissions through the host activity, tagged with PERMISSION_ID.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(
                getActivity(),
                new String[]{
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION},
                PERMISSION_ID
        );
    }

    /**
     * Either the GPS or the network provider being on counts as enabled, so a network-only setting
     * skips the GPS dialog.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getActivity().
                getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_ID) {
            // grantResults[0] is the coarse-location answer, because it is listed first in
            // requestPermissions; getLastLocation then checks both again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLastLocation();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the location chain on every resume while permissions are held, which also picks up
        // the city after a return from the location settings screen opened by the GPS dialog.
        if (checkPermissions()) {
            getLastLocation();

        } else if (!permissionRequested) {
            // Asked once: a denial leaves the city to be picked by hand.
            permissionRequested = true;
            requestPermissions();
        }
    }

    @Override
    public void onResponse(JSONObject response) {

        // Runs first, so the progress dialog closes on every reply, including one that fails to
        // parse.
        hideProgressDialog();

        if (response != null) {
            // A missing Status or Id throws a JSONException; the catch only prints the trace, so
            // nothing is shown to the user.
            try {

                JSONObject status = response.getJSONObject("Status");

                stringId = response.getString("Id");

                // optString returns the null fallback only when the key is absent; then an empty
                // promo code is stored, so a previously saved value is replaced.
                if (response.optString("UserPromoCode", null) != null) {

                    sharedPreferences.setUserPromoCode(response.getString("UserPromoCode"));

                } else {

                    sharedPreferences.setUserPromoCode("");

                }
                // Both spellings are accepted; any other casing, such as "created", falls through
                // to the last branch.
                if (status.getString("Code").equals("CREATED") || status.getString("Code").equals("Created")) {

                    Toast.makeText(getActivity(), status.getString("Message"), Toast.LENGTH_LONG).show();

                    SharedPreferences sharedPreferences = new SharedPreferences(getActivity());

                    // Saved in this order: email, mobile, OTP, name, then the server Id.
                    sharedPreferences.setUser(new String[]{etEmail.getText().toString(), etNumber.getText().toString(),
                            otpResult.getText().toString(), etUserName.getText().toString(), stringId});

                    showProgressDialog();
                    // Name and password are URL-encoded so spaces and symbols survive the query
                    // string; for example "a b" becomes "a+b".
                    String loginURL = sharedPreferences.getServiceUrl() + "RequestToken?UserName=" + URLEncoder.encode(etUserName.getText().toString(), "UTF-8") + "&Password=" + URLEncoder.encode(etPassword.getText().toString(), "UTF-8") + "&isUser=false";
                    // The token reply also comes back to onResponse; the branch for an empty
                    // Status Message with a non-empty Token stores it.
                    new WebService(getActivity(), SignUpFragment.this, new JSONObject(), loginURL, "", Request.Method.GET);

                    // The register screen is closed right after the token request is sent, and the
                    // dashboard takes its place.
                    getActivity().finish();
                    startActivity(new Intent(getActivity(), DashboardActivity.class));

                } else if (status.getString("Code").equals("CONTINUE") || status.getString("Code").equals("Continue")) {

                    AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(getActivity());
                    View promptView = getLayoutInflater().inflate(R.layout.fragment_sign_up_otp, null);

                    final EditText et_otp = (EditText) promptView.findViewById(R.id.editTextDialogUserInput);
                    final TextView tvYes = (TextView) promptView.findViewById(R.id.tv_yes);
                    final TextView tvNo = (TextView) promptView.findViewById(R.id.tv_no);

                    alertDialogBuilderUserInput.setView(promptView);

                    final AlertDialog alertDialog = alertDialogBuilderUserInput.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Touches outside the dialog do not close it.
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();

                    tvYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String fromDialog = et_otp.getText().toString();
                            // Accepts exactly six characters; "12345" leaves the dialog open with
                            // no message, while a six-character code is stored and the button is
                            // relabelled Continue.
                            if (!fromDialog.equals("") && fromDialog.length() == 6) {
                                otpResult.setText(fromDialog);
                                btnSignUp.setText("Continue");
                                alertDialog.cancel();
                            }
                        }
                    });

                    tvNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining clears any earlier code, so the next submission goes
                            // without one.
                            otpResult.setText("");
                            Toast.makeText(getActivity(), "No SMS Code entered.", Toast.LENGTH_LONG).show();
                            alertDialog.cancel();
                        }
                    });

                } else {

                    // A non-empty Status Message is shown as it is; only when it is empty is a
                    // Token looked for, and that token is stored before the dashboard opens. An
                    // empty Message with no Token key throws and ends in the catch.
                    if (!status.getString("Message").isEmpty()) {

                        Toast.makeText(getActivity(), status.getString("Message"),
                                Toast.LENGTH_LONG).show();
                    } else if (!response.getString("Token").isEmpty()) {
                        sharedPreferences.setToken(response.getString("Token"));
                        Toast.makeText(getActivity(), "" + response.getString("Message"),
                                Toast.LENGTH_SHORT).show();

                        getActivity().finish();
                        startActivity(new Intent(getActivity(), DashboardActivity.class));

                    } else {

                        Toast.makeText(getActivity(), status.getString("Message"),
                                Toast.LENGTH_LONG).show();

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Receives the city picked in SelectSheduleActivity
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Takes cityName from any OK result, whatever the request code; a cancelled pick leaves
        // the city as it was.
        if (resultCode == Activity.RESULT_OK) {
            etCity.setText(data.getStringExtra("cityName"));
        }
    }

    /**
     * These helpers cast the host to RegisterActivity, so the fragment only works inside that
     * activity.
     */
    private void showAlertDialog() {

        ((RegisterActivity) getActivity()).showAlertDialog(getString(R.string.internet_error_title),
                getString(R.string.internet_error_message));

    }

    private Boolean isNetworkAvailable() {
        return ((RegisterActivity) getActivity()).isNetworkAvailable();
    }

    private void showProgressDialog() {

        ((RegisterActivity) getActivity()).onShowDialog(mainLayout);

    }

    private void hideProgressDialog() {
        // Null-checked because a reply can arrive after the fragment has left its activity.
        if (getActivity() != null)
            ((RegisterActivity) getActivity()).onHideDialog(mainLayout);
    }

    /**
     * Shows a yes/no dialog when no location provider is on. Yes opens the system location
     * settings and keeps the city field hidden so the geocoder can fill it after the return. No
     * shows the field so the user can pick a city from the list.
     */
    private boolean GPSRequestEnable() {

        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(getActivity());
        View promptView = getLayoutInflater().inflate(R.layout.dialog_gps_request, null);

        final TextView tvYes = (TextView) promptView.findViewById(R.id.tv_yes);
        final TextView tvNo = (TextView) promptView.findViewById(R.id.tv_no);

        alertDialogBuilderUserInput.setView(promptView);

        final AlertDialog alertDialog = alertDialogBuilderUserInput.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                etCity.setVisibility(View.GONE);
                check = true;
                alertDialog.dismiss();
            }

        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getContext(), "Please, enter city manually.", Toast.LENGTH_SHORT).show();
                etCity.setVisibility(View.VISIBLE);
                check = false;
                alertDialog.dismiss();
            }

        });

        return check;

    }

    /**
     * Turns one coordinate pair into a city name off the main thread, then writes it into etCity
     * in onPostExecute, which runs on the main thread.
     */
    public class GeocodeAsyncTask extends AsyncTask<Void, Void, String> {

        String errorMessage = "";
        List<Address> addresses = null;
        double latitude;
        double longitude;
        /**
         * Stays empty unless the geocoder returns an address, so a lookup failure sets the field
         * to empty text.
         */
        String city = "";

        GeocodeAsyncTask(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        protected String doInBackground(Void... none) {
            Geocoder geocoder = new Geocoder(
                    etCity.getContext(), Locale.getDefault());

            try {
                // Asks for at most one address and uses only its locality, which can be null for
                // some coordinates.
                addresses = geocoder.getFromLocation(
                        latitude,
                        longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    city = addresses.get(0).getLocality();
                }

            } catch (IOException e) {
                errorMessage = "Service Not Available";
            } catch (IllegalArgumentException e) {
                errorMessage = "Invalid Latitude or Longitude Used";
            }
            return city;
        }

        @Override
        protected void onPostExecute(String address) {
            // Overwrites whatever city is already in the field, including one picked from the list
            // before the fix arrived.
            etCity.setText(address);
        }
    }
}
