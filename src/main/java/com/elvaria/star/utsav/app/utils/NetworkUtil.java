package com.elvaria.star.utsav.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network before a request or an ad load is tried.
 */
public class NetworkUtil {

    public static boolean isAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A missing active network, for example when tests set it to null, counts as unavailable.
        return info != null && info.isConnected();
    }
}
