/*
 * Tells whether a network is connected now, using the application context, so it needs
 * BaseApplication.onCreate to have run.
 */
package org.wavestudio.core.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.wavestudio.core.base.BaseApplication;

public class NetworkHelper {
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, counted as not connected.
        return info != null && info.isConnected();
    }
}
