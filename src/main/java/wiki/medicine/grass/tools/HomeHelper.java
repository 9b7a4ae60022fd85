package wiki.medicine.grass.tools;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;
import org.wavestudio.core.base.utils.ActivityStackManager;

import wiki.medicine.grass.event.SelectHomeIndexEvent;
import wiki.medicine.grass.ui.home.MainActivity;

public class HomeHelper {
    /**
     * Closes activity and goes back to the main screen at the tab of position; when the main
     * screen is not open any more it is started again, at its first tab.
     */
    public static void checkByPosition(Activity activity, int position) {
        if (ActivityStackManager.hasInstanceOf(MainActivity.class)) {
            EventBus.getDefault().post(new SelectHomeIndexEvent(position));
        } else {
            MainActivity.start(activity);
        }
        activity.finish();
    }
}
