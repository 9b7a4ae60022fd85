/*
 * Covers the home and herbs tabs of MainActivity. Each test scripts its replies through Api before
 * the activity is created, settles, and reads the tab's view from the fragment at that tab's
 * index. The home tab shows the news list and the message dot. The herbs tab pages until it holds
 * the reply's num and restarts on search.
 */
package wiki.medicine.grass.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wiki.medicine.grass.Api;
import wiki.medicine.grass.R;
import wiki.medicine.grass.ui.news.NewsDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    @Before
    public void setUp() throws Exception {
        Api.reset();
    }

    /**
     * The fragment manager's list order matches the tab index in these tests.
     */
    private static View page(MainActivity activity, int index) {
        return activity.getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void theHomeTabShowsTheNewsAndTheUnreadDot() {
        // The second item has no pics field and still makes a row.
        Api.ok("getHomeData", "{\"news\":[{\"id\":\"n1\",\"title\":\"春季养肝\",\"pics\":[]},{\"id\":\"n2\",\"title\":\"黄芪\"}]}");
        Api.reply("getMessageDotState", 200, "1", "null");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Api.settle();
        View home = page(activity, 0);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("春季养肝", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText());
        assertEquals(View.VISIBLE, home.findViewById(R.id.vDot).getVisibility());
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("n2", intent.getStringExtra("id"));
    }

    @Test
    public void theDotIsOffUnlessTheStateIs1() {
        Api.ok("getHomeData", "{\"news\":[]}");
        Api.reply("getMessageDotState", 200, "0", "null");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Api.settle();
        assertEquals(View.GONE, page(activity, 0).findViewById(R.id.vDot).getVisibility());
    }

    /**
     * Builds a reply with herbs numbered from up to to - 1 and num fixed at 12; herbs(0, 10) is a
     * first page of ten and herbs(10, 12) the last two.
     */
    private static String herbs(int from, int to) {
        StringBuilder list = new StringBuilder();
        for (int i = from; i < to; i++) {
            list.append(i == from ? "" : ",").append("{\"name\":\"herb").append(i).append("\"}");
        }
        return "{\"num\":12,\"list\":[" + list + "]}";
    }

    @Test
    public void theHerbsTabSearchesAndPagesUntilItHoldsNum() throws Exception {
        Api.ok("getGrassList", herbs(0, 10));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.setCurrentPage(1);
        Api.settle();
        View herbsTab = page(activity, 1);
        RecyclerView list = herbsTab.findViewById(R.id.recyclerView);
        SmartRefreshLayout refreshLayout = herbsTab.findViewById(R.id.refreshLayout);
        assertEquals(10, list.getAdapter().getItemCount());
        // Ten rows are held out of a num of 12, so loading more stays enabled.
        assertFalse(Api.noMoreData(refreshLayout));

        Api.ok("getGrassList", herbs(10, 12));
        Api.loadMore(refreshLayout);
        Api.settle();
        // Load more asks for page 2, and 10 + 2 reaches num 12, which turns loading more off.
        assertEquals(2, Api.last("getGrassList").getInt("page"));
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(Api.noMoreData(refreshLayout));

        Api.ok("getGrassList", "{\"num\":1,\"list\":[{\"name\":\"黄芪\"}]}");
        ((EditText) herbsTab.findViewById(R.id.etContent)).setText(" 黄 ");
        herbsTab.findViewById(R.id.ivSearch).performClick();
        Api.settle();
        // The padded text is sent trimmed, with an empty category id and the page back at 1, and
        // the single result replaces the twelve rows.
        assertEquals("黄", Api.last("getGrassList").getString("keyword"));
        assertEquals("", Api.last("getGrassList").getString("cid"));
        assertEquals(1, Api.last("getGrassList").getInt("page"));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
