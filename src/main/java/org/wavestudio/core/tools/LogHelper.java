/*
 * Sends error-level messages to logcat under one shared tag.
 */
package org.wavestudio.core.tools;

import android.util.Log;

public class LogHelper {
    private static final String TAG = "wavestudio";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
