package org.wavestudio.core.base.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are open now, in the order they were created. BaseMvpActivity adds and removes
 * itself.
 */
public class ActivityStackManager {
    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static boolean hasInstanceOf(Class<? extends Activity> cls) {
        for (Activity activity : activities) {
            if (cls.isInstance(activity)) return true;
        }
        return false;
    }
}
