/*
 * Covers the news screens. NewsActivity builds one ViewPager page per category and pages each list
 * through getNewsList. NewsSearchActivity sends a keyword and opens a result. NewsDetailsActivity
 * is built by details() with user 3 signed in and a scripted article, ad config and comment list.
 * It loads the article address in its web view and handles praise, comments, replies, share and
 * close. Each action is clicked and settled, then checked through the request body from Api.last
 * and the redrawn views.
 */
package wiki.medicine.grass.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.AdView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import wiki.medicine.grass.Api;
import wiki.medicine.grass.R;
import wiki.medicine.grass.ad.AdManager;
import wiki.medicine.grass.tools.UserManager;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Comment c1 by fid 2 with one praise holds one reply c2 by fid 3, the user details() signs
     * in, addressed to c1's author.
     */
    private static final String COMMENTS = "[{\"id\":\"c1\",\"fid\":\"2\",\"fname\":\"杏林客\",\"content\":\"实用\",\"praise\":1,"
            + "\"reply\":[{\"id\":\"c2\",\"fid\":\"3\",\"fname\":\"草木君\",\"sname\":\"杏林客\",\"content\":\"同感\"}]}]";

    @Before
    public void setUp() throws Exception {
        Api.reset();
    }

    /**
     * Builds a JSON array of news items titled "t" plus the id; news("1", "2") gives two items
     * with ids 1 and 2.
     */
    private static String news(String... ids) {
        StringBuilder list = new StringBuilder();
        for (String id : ids) {
            list.append(list.length() == 0 ? "" : ",").append("{\"id\":\"").append(id).append("\",\"title\":\"t")
                    .append(id).append("\"}");
        }
        return "[" + list + "]";
    }

    private static void click(View view) {
        view.performClick();
        Api.settle();
    }

    /**
     * Returns the first view under root whose text contains the given text; with no match, get(0)
     * throws.
     */
    private static View withText(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.get(0);
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachCategoryIsAPageThatReplacesOnPage1AndAppendsLaterPages() throws Exception {
        Api.ok("newsCategories", "[{\"id\":\"c1\",\"name\":\"养生\"},{\"id\":\"c2\",\"name\":\"中药\"}]");
        Api.ok("getNewsList", news("1", "2"));
        NewsActivity activity = Robolectric.setupActivity(NewsActivity.class);
        Api.settle();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("中药", pager.getAdapter().getPageTitle(1));
        // The first category's page makes the first request, with cid c1 and 10 per page.
        assertEquals("c1", Api.last("getNewsList").getString("cid"));
        assertEquals(10, Api.last("getNewsList").getInt("limit"));

        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        SmartRefreshLayout refreshLayout = page.findViewById(R.id.refreshLayout);
        // Page 2 brings one item, appended to make 3. An empty page then leaves 3 and turns
        // loading more off. A refresh asks for page 1 again and replaces the list with its single
        // item.
        Api.ok("getNewsList", news("3"));
        Api.loadMore(refreshLayout);
        Api.settle();
        assertEquals(2, Api.last("getNewsList").getInt("page"));
        assertEquals(3, list.getAdapter().getItemCount());
        Api.ok("getNewsList", "[]");
        Api.loadMore(refreshLayout);
        Api.settle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(Api.noMoreData(refreshLayout));
        Api.ok("getNewsList", news("4"));
        Api.refresh(refreshLayout);
        Api.settle();
        assertEquals(1, Api.last("getNewsList").getInt("page"));
        assertEquals(1, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        assertEquals(NewsDetailsActivity.class.getName(), started(activity));
        // The search entry in the title bar is found by its text.
        click(withText(activity.findViewById(R.id.titleBar), "搜索"));
        assertEquals(NewsSearchActivity.class.getName(), started(activity));
    }

    @Test
    public void searchSendsTheKeywordAndOpensAResult() throws Exception {
        NewsSearchActivity activity = Robolectric.setupActivity(NewsSearchActivity.class);
        // A blank keyword shows a toast and sends no request.
        click(activity.findViewById(R.id.ivSearch));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Api.count("getNewsList"));

        Api.ok("getNewsList", news("7"));
        ((EditText) activity.findViewById(R.id.etContent)).setText("黄芪");
        click(activity.findViewById(R.id.ivSearch));
        assertEquals("黄芪", Api.last("getNewsList").getString("keyword"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals("t7", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText());
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("id"));
    }

    /**
     * Set by each details() call, so destroy() below acts on the activity most recently built.
     */
    private ActivityController<NewsDetailsActivity> controller;

    private NewsDetailsActivity details() {
        // uid 3 is the fid the comment request carries and the author of reply c2.
        UserManager.instance().login("3", "{\"uid\":\"3\",\"nickname\":\"草木君\"}");
        // The news_details key gives the details screen its banner.
        AdManager.instance().saveJSON("{\"news_details\":{\"codeId\":\"7010002\"}}");
        // content is an address, which the web view loads as it is.
        Api.ok("getNewsDetails", "{\"id\":\"n1\",\"title\":\"养肝\",\"content\":\"http://127.0.0.1/news/n1.html\"}");
        Api.ok("getNewsComments", COMMENTS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class).putExtra("id", "n1");
        controller = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup();
        Api.settle();
        return controller.get();
    }

    private static String praiseText(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tvPraise)).getText().toString();
    }

    @Test
    public void detailsShowTheArticleAdAndCommentsAndPraiseCountsUpAndDown() throws Exception {
        NewsDetailsActivity activity = details();
        assertEquals("http://127.0.0.1/news/n1.html", shadowOf(activity.webView).getLastLoadedUrl());
        JSONObject body = Api.last("getNewsComments");
        assertEquals("n1", body.getString("gid"));
        // Comments come 8 per page, unlike the 10 of the news lists.
        assertEquals(8, body.getInt("limit"));
        assertTrue(((FrameLayout) activity.findViewById(R.id.flAdContainer)).getChildAt(0) instanceof AdView);
        assertEquals("赞 1", praiseText(activity));

        // Reply data 1 raises the count to 2 with the praised label, and data 0 returns it to 1
        // with the plain label. Type 2, with the comment id as gid, marks a praise on a comment.
        Api.reply("praise", 200, "1", "null");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        click(list.getChildAt(0).findViewById(R.id.tvPraise));
        assertEquals(2, Api.last("praise").getInt("type"));
        assertEquals("c1", Api.last("praise").getString("gid"));
        assertEquals("已赞 2", praiseText(activity));
        Api.reply("praise", 200, "0", "null");
        click(list.getChildAt(0).findViewById(R.id.tvPraise));
        assertEquals("赞 1", praiseText(activity));
    }

    @Test
    public void aCommentReloadsPage1AndAReplyReloadsThatCommentsReplies() throws Exception {
        NewsDetailsActivity activity = details();
        click(activity.findViewById(R.id.tvComment));
        EditText text = ShadowDialog.getLatestDialog().findViewById(R.id.etContent);
        assertEquals("写评论...", text.getHint().toString());
        // Sending with an empty field shows a toast, and no comment request goes out.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSend));
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Api.count("comment"));

        Api.ok("comment", "null");
        text.setText("好文");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSend));
        JSONObject body = Api.last("comment");
        // A top-level comment carries no cid and has fid 3. The list is then reloaded from page 1,
        // which is the second comments request of the test.
        assertFalse(body.has("cid"));
        assertEquals("3", body.getString("fid"));
        assertEquals(2, Api.count("getNewsComments"));
        assertEquals(1, Api.last("getNewsComments").getInt("page"));

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        LinearLayout replies = list.getChildAt(0).findViewById(R.id.llReply);
        // Tapping reply c2 addresses the dialog to its author.
        click(replies.getChildAt(0));
        text = ShadowDialog.getLatestDialog().findViewById(R.id.etContent);
        assertEquals("回复 草木君", text.getHint().toString());
        // This reply serves the reload of c1's replies that follows a successful reply.
        Api.ok("getNewsComments", "[{\"id\":\"c2\",\"fname\":\"a\",\"content\":\"1\"},{\"id\":\"c5\",\"fname\":\"b\",\"content\":\"2\"}]");
        text.setText("赞同");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSend));
        body = Api.last("comment");
        // cid is the parent comment c1 and sid is 3, the fid of c2's author. The reload asks by
        // cid c1, and its two items replace the single reply row.
        assertEquals("c1", body.getString("cid"));
        assertEquals("3", body.getString("sid"));
        assertEquals("c1", Api.last("getNewsComments").getString("cid"));
        replies = list.getChildAt(0).findViewById(R.id.llReply);
        assertEquals(2, replies.getChildCount());
    }

    @Test
    public void shareSendsTheTitleAndTheArticlesAddress() {
        NewsDetailsActivity activity = details();
        click(activity.findViewById(R.id.ivShare));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // Title and article address joined by a newline; the first analytics log entry starts with
        // the share event id.
        assertEquals("养肝\nhttp://127.0.0.1/news/n1.html", intent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").get(0).msg.startsWith("share_news"));
    }

    @Test
    public void closeOpensTheNewsScreenOnlyWhenItIsNotOpenAndTheScreenIsDestroyed() {
        NewsDetailsActivity alone = details();
        click(alone.findViewById(R.id.ivClose));
        // With no NewsActivity running, close starts one and finishes; the controller then
        // destroys that screen.
        assertEquals(NewsActivity.class.getName(), started(alone));
        assertTrue(alone.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(alone.isDestroyed());

        // A NewsActivity now exists, so close only finishes.
        Robolectric.setupActivity(NewsActivity.class);
        NewsDetailsActivity activity = details();
        click(activity.findViewById(R.id.ivClose));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        NewsDetailsActivity back = details();
        // Back finishes the screen too; controller now holds this third screen and destroys it.
        back.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(back.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(back.isDestroyed());
    }
}
