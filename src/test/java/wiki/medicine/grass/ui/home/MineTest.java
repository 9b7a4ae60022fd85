/*
 * Checks the mine tab, page 4 of MainActivity. When signed out, it checks the login prompt and
 * that a menu row and the user block both lead to LoginActivity. When signed in, the six menu rows
 * and the user block open their screens in order. It also checks the banner built from the
 * mine_page ad item, and that no banner appears when that item is absent.
 */
package wiki.medicine.grass.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wiki.medicine.grass.Api;
import wiki.medicine.grass.R;
import wiki.medicine.grass.ad.AdManager;
import wiki.medicine.grass.tools.UserManager;
import wiki.medicine.grass.ui.account.LoginActivity;
import wiki.medicine.grass.ui.user.MessageActivity;
import wiki.medicine.grass.ui.user.MyCollectionActivity;
import wiki.medicine.grass.ui.user.MyFootprintActivity;
import wiki.medicine.grass.ui.user.MyPostActivity;
import wiki.medicine.grass.ui.user.MyRecommendActivity;
import wiki.medicine.grass.ui.user.UserInfoActivity;
import wiki.medicine.grass.ui.user.WannaRecommendActivity;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Api.reset();
    }

    /**
     * Sets the activity field that clickAndGetStarted reads, so it must run first; clearing the
     * started activities leaves only those a later click starts.
     */
    private View mineTab() {
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.setCurrentPage(4);
        Api.settle();
        shadowOf(activity).clearNextStartedActivities();
        return activity.getSupportFragmentManager().getFragments().get(4).getView();
    }

    /**
     * A click that starts nothing makes getNextStartedActivity return null, and the test fails
     * here with a NullPointerException.
     */
    private String clickAndGetStarted(View view) {
        view.performClick();
        Api.settle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutTheTabAsksToLogInBeforeAnyRow() {
        View tab = mineTab();
        assertEquals("请登录", ((TextView) tab.findViewById(R.id.tvNickName)).getText());
        RecyclerView menu = tab.findViewById(R.id.recyclerView);
        assertEquals(LoginActivity.class.getName(), clickAndGetStarted(menu.getChildAt(2)));
        assertEquals(LoginActivity.class.getName(), clickAndGetStarted(tab.findViewById(R.id.clUserInfo)));
    }

    @Test
    public void signedInTheRowsOpenTheirScreensInMenuOrder() {
        UserManager.instance().login("7", "{\"uid\":\"7\",\"nickname\":\"草木君\",\"avatar\":\"\"}");
        View tab = mineTab();
        assertEquals("草木君", ((TextView) tab.findViewById(R.id.tvNickName)).getText());
        RecyclerView menu = tab.findViewById(R.id.recyclerView);
        // The array order is the menu order: row i must open screens[i].
        Class<?>[] screens = {MyPostActivity.class, MyCollectionActivity.class, MyFootprintActivity.class,
                MyRecommendActivity.class, WannaRecommendActivity.class, MessageActivity.class};
        for (int i = 0; i < screens.length; i++) {
            assertEquals(screens[i].getName(), clickAndGetStarted(menu.getChildAt(i)));
        }
        assertEquals(UserInfoActivity.class.getName(), clickAndGetStarted(tab.findViewById(R.id.clUserInfo)));
        // A separate UserInfoActivity reads the same signed-in user and shows its uid.
        UserInfoActivity info = Robolectric.setupActivity(UserInfoActivity.class);
        assertEquals("ID：7", ((TextView) info.findViewById(R.id.tvUid)).getText());
    }

    @Test
    public void theMinePageBannerFillsTheContainerWidthAt20To3() {
        // Scripted before mineTab creates the activity, which requests the ad config when it
        // starts.
        Api.ok("getAdConfig", "{\"mine_page\":{\"codeId\":\"7010001\"}}");
        FrameLayout container = mineTab().findViewById(R.id.flAdContainer);
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals("广告 7010001", banner.getText().toString());
        assertEquals(container.getWidth(), banner.getWidth());
        // Height is width * 3 / 20 in integer math; a 400-pixel container gives a 60-pixel banner.
        assertEquals(container.getWidth() * 3 / 20, banner.getHeight());
    }

    @Test
    public void noAdItemUnderAKeyMeansNoBanner() {
        // Only the news_details key is present, so the lookup for mine_page is null and nothing is
        // added to the container.
        Api.ok("getAdConfig", "{\"news_details\":{\"codeId\":\"7010002\"}}");
        FrameLayout container = mineTab().findViewById(R.id.flAdContainer);
        assertNull(AdManager.instance().getAdItemByKey("mine_page"));
        assertEquals(0, container.getChildCount());
    }
}
