package wiki.medicine.grass.tools;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

/**
 * "Press back again to leave": the first press shows the tip, a second press within two seconds
 * runs the exit action.
 */
public class BackKeyHelper {
    private static final long INTERVAL = 2000;
    private final Activity activity;
    private final String tips;
    private Toast toast;
    private long lastPressedTime;

    private BackKeyHelper(Activity activity, String tips) {
        this.activity = activity;
        this.tips = tips;
    }

    public static BackKeyHelper create(Activity activity, String tips) {
        return new BackKeyHelper(activity, tips);
    }

    public void onBackKeyPressed(Runnable exit) {
        long now = SystemClock.uptimeMillis();
        if (lastPressedTime > 0 && now - lastPressedTime <= INTERVAL) {
            release();
            exit.run();
        } else {
            lastPressedTime = now;
            release();
            toast = Toast.makeText(activity, tips, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Takes the tip off the screen.
     */
    public void release() {
        if (toast != null) toast.cancel();
    }
}
