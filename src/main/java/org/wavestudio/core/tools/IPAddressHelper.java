/*
 * Finds the device's IPv4 address by walking every network interface and stores it in the private
 * "ip_address" preferences, so later reads need no scan.
 */
package org.wavestudio.core.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * checkIP records the device's IPv4 address (the first that is not loopback); getIP reads it back,
 * empty before the first check.
 */
public class IPAddressHelper {
    public static void checkIP(Context context) {
        String ip = "";
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    // The isEmpty guard keeps the first address found; later ones are skipped,
                    // though both loops still run to the end.
                    if (ip.isEmpty() && address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        ip = address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // A failure leaves ip empty, and that empty string is still stored, replacing any
            // address recorded before.
            LogHelper.e("checkIP: " + e);
        }
        prefs(context).edit().putString("ip", ip).apply();
    }

    public static String getIP(Context context) {
        return prefs(context).getString("ip", "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ip_address", Context.MODE_PRIVATE);
    }
}
