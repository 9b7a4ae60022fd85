/*
 * Stand-in for Umeng's statistics SDK, which no registry serves: it logs each event (tag
 * MobclickAgent) instead of sending it.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        Log.i("MobclickAgent", eventId + " " + params);
    }
}
