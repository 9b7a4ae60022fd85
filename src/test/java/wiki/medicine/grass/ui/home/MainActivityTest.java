/*
 * Checks the frame of MainActivity. It has five ViewPager pages, switched by radio buttons, a
 * SelectHomeIndexEvent or setCurrentPage, and some pages set a light status bar. It also checks
 * the ad config request at start, exit on a second back press within two seconds, and a device
 * statistics event sent eight seconds after the phone state permission is held.
 */
package wiki.medicine.grass.ui.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import wiki.medicine.grass.Api;
import wiki.medicine.grass.R;
import wiki.medicine.grass.ad.AdManager;
import wiki.medicine.grass.event.SelectHomeIndexEvent;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        Api.reset();
    }

    /**
     * Masks out one flag; nonzero means the page asked for a light status bar with dark icons.
     */
    private static int lightStatusBar(MainActivity activity) {
        return activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }

    @Test
    public void startsOnTheHomeTabAndSwitchesTabs() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        assertEquals(5, viewPager.getAdapter().getCount());
        assertEquals(0, viewPager.getCurrentItem());
        assertNotEquals(0, lightStatusBar(activity));

        activity.findViewById(R.id.radioButton3).performClick();
        assertEquals(3, viewPager.getCurrentItem());
        // No settle follows the post, so the event must switch the page and check the radio button
        // before post returns.
        EventBus.getDefault().post(new SelectHomeIndexEvent(4));
        assertEquals(4, viewPager.getCurrentItem());
        assertTrue(((RadioButton) activity.findViewById(R.id.radioButton4)).isChecked());
        // Page 4 clears the light status bar flag that pages 0 and 1 set.
        assertEquals(0, lightStatusBar(activity));
        activity.setCurrentPage(1);
        assertEquals(1, viewPager.getCurrentItem());
        assertNotEquals(0, lightStatusBar(activity));
    }

    @Test
    public void keepsTheAdConfig() throws Exception {
        Api.ok("getAdConfig", "{\"mine_page\":{\"codeId\":\"42\"}}");
        Robolectric.setupActivity(MainActivity.class);
        assertEquals("1.0.2", Api.last("getAdConfig").getString("version"));
        // The reply is kept in the AdManager singleton and read back by key.
        assertEquals("42", AdManager.instance().getAdItemByKey("mine_page").codeId);
    }

    @Test
    public void backPressedTwiceWithinTwoSecondsExits() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onBackPressed();
        assertEquals("再按一次退出本草百科", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Three seconds pass, so the next press falls outside the two-second window and only shows
        // the prompt again; the press right after it falls inside and finishes the activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sendsTheDeviceStatistics8sAfterThePermissionIsGranted() {
        // Granted before setup so the activity starts with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.setupActivity(MainActivity.class);
        // Seven seconds pass with no entry under the analytics log tag. The eighth second brings
        // one whose message starts with the event id and lists the IP address and device model
        // fields.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        String event = ShadowLog.getLogsForTag("MobclickAgent").get(0).msg;
        assertTrue(event, event.startsWith("device_statistics") && event.contains("ip_address=")
                && event.contains("the_device_model="));
    }
}
