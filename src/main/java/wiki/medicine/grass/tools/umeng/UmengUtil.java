/*
 * Sends one custom event, by id and its parameter map, to Umeng's MobclickAgent.
 */
package wiki.medicine.grass.tools.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class UmengUtil {
    public static void onCustomEvent(Context context, String eventId, Map<String, String> params) {
        MobclickAgent.onEvent(context, eventId, params);
    }
}
