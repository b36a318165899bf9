/*
 * Records whether the device is online in the shared flag Utility.isNetworkConnected rather than
 * in its return value. On API 24 and above it registers a default-network callback that flips the
 * flag as networks appear and disappear. Below that it takes a single snapshot from the active
 * network and the mobile and wifi entries. Any exception leaves the flag false.
 */
package com.app.esawari.esawaricorelib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

public class CheckNetwork {

    Context context;

    public CheckNetwork(Context context) {
        this.context = context;
    }

    public boolean registerNetworkCallback() {

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Offline until the snapshot or a callback below says otherwise.
            Utility.isNetworkConnected = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NetworkRequest.Builder builder = new NetworkRequest.Builder();

                // The callback outlives this call and updates the flag on each change of the
                // default network.
                connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        Utility.isNetworkConnected = true; // Global Static Variable
                    }


                    @Override
                    public void onLost(Network network) {
                        Utility.isNetworkConnected = false; // Global Static Variable
                    }
                });
            } else {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                // The pre-N path is a one-off snapshot: the flag does not change afterwards unless
                // this method runs again.
                Utility.isNetworkConnected = activeNetwork != null && activeNetwork.isConnected();

                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                // Either of the legacy mobile and wifi slots being connected counts as online.
                if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
                    //we are connected to a network
                    Utility.isNetworkConnected = true; // Global Static Variable
                } else
                    Utility.isNetworkConnected = false; // Global Static Variable
            }
        } catch (Exception e) {
            Utility.isNetworkConnected = false;
        }
        // The value is false on every path; the connection state is kept only in the flag.
        return false;
    }
}
