/*
 * Turns the device's last known position into a city name. getLocation first checks for location
 * permission and requests fine location if neither fine nor coarse is granted. It then takes the
 * cached fix from the GPS, network or passive provider, in that order of preference, and passes
 * the coordinates to getTheAddress, which reverse-geocodes them and returns the locality. OnGPS
 * offers to open the system location settings. No fresh fix is requested, so a device with no
 * cached position gets an empty string.
 */
package com.app.esawari.esawaricorelib.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationGetter {

    private Context mContext;
    /**
     * Set by the OnGPS dialog buttons: true after YES, false after NO.
     */
    boolean check=false;
    private int REQUEST_LOCATION;
    private LocationManager locationManager;
    private Geocoder geocoder;

    /**
     * The context must be an Activity because getLocation casts it to request permissions.
     * REQUEST_LOCATION is the request code those permission results arrive with.
     */
    public LocationGetter(Activity context, int REQUEST_LOCATION, LocationManager locationManager) {
        this.mContext = context;
        this.locationManager = locationManager;
        this.REQUEST_LOCATION = REQUEST_LOCATION;


    }

    public String getLocation() {
        // Either fine or coarse permission is enough to continue. Only when both are missing is a
        // request made, and this call then returns an empty string, so the caller has to call
        // again once permission is granted.
        if (ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //No location permission yet, ask for it
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        } else {

            Location locationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location locationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location locationPassive = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

            // The first non-null provider wins with no time comparison, so an old GPS fix is
            // preferred over a newer network one.
            if (locationGPS != null) {
                double lat = locationGPS.getLatitude();
                double longi = locationGPS.getLongitude();
                return getTheAddress(mContext, lat,longi);

            } else if (locationNetwork != null) {
                double lat = locationNetwork.getLatitude();
                double longi = locationNetwork.getLongitude();
                return getTheAddress(mContext, lat,longi);

            } else if (locationPassive != null) {
                double lat = locationPassive.getLatitude();
                double longi = locationPassive.getLongitude();
                return getTheAddress(mContext, lat,longi);

            } else {
                Toast.makeText(mContext,"Can't get your current City, Please add Manually.", Toast.LENGTH_LONG).show();

            }
        }

        // Reached when permission was just requested or when no provider had a cached fix.
        return "";
    }

    public String getTheAddress(Context context, double lat, double lng) {

        String locality="";
        // Locale.getDefault() decides the language of the returned place names.
        geocoder = new Geocoder(context, Locale.getDefault());

        try {

            // Asks for at most one result. This is a blocking lookup that throws IOException when
            // the geocoding service can't be reached.
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses == null || addresses.isEmpty()) {
                return locality;
            }
            Address address = addresses.get(0);
            String addressLine = address.getAddressLine(0);

            // Address.getLocality() can be null, so callers may get null rather than an empty
            // string.
            locality = addresses.get(0).getLocality();
            String adminArea = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();


            Log.d("123456", "" + addressLine);

            Utility.logCatMsg(locality);
            Toast.makeText(mContext,""+addressLine, Toast.LENGTH_LONG).show();

        } catch (IOException e) {
            // On failure locality is still the empty string it started as, and that is what gets
            // returned.
            e.printStackTrace();

        }

        return locality;

    }

    /**
     * Shows a non-cancelable YES/NO dialog. YES opens the location source settings screen; NO
     * closes the dialog and shows a hint to enter the city by hand.
     */
    public boolean OnGPS() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("Enable GPS").setCancelable(false).setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                check= true;
            }
        }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
               Toast.makeText(mContext,"Please, enter city manually.",Toast.LENGTH_SHORT).show();
                check= false;
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();

        return check;
    }

}
