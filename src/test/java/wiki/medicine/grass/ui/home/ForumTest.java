/*
 * Drives the forum tab of MainActivity with user 1 signed in and one scripted post. setUp opens
 * page 2, settles, and keeps the list and its first row. Each test clicks a control in that row or
 * its dialog, scripts the next server reply through Api and settles. It then checks the request
 * body read back with Api.last and what the row shows. The ad test instead builds ForumAdapter by
 * hand and rebinds one holder at several positions.
 */
package wiki.medicine.grass.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wiki.medicine.grass.Api;
import wiki.medicine.grass.R;
import wiki.medicine.grass.bean.ForumItemBean;
import wiki.medicine.grass.tools.UserManager;
import wiki.medicine.grass.ui.home.adapter.ForumAdapter;

@RunWith(RobolectricTestRunner.class)
public class ForumTest {
    /**
     * One post p1 whose top-level comment c1 comes from user 2 and holds one reply c2 from user 1,
     * addressed to c1's author; the praise, comment and reply tests depend on these ids, fids and
     * names.
     */
    private static final String POST = "{\"id\":\"p1\",\"nickname\":\"杏林客\",\"content\":\"黄芪煮水\",\"pics\":[],\"praise\":[],"
            + "\"comment\":[{\"id\":\"c1\",\"fid\":\"2\",\"nickname\":\"杏林客\",\"sname\":\"\",\"content\":\"好\","
            + "\"reply\":[{\"id\":\"c2\",\"fid\":\"1\",\"nickname\":\"草木君\",\"sname\":\"杏林客\",\"content\":\"谢谢\"}]}]}";
    private View post;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Api.reset();
        // This nickname is the name the praise list shows, and uid 1 is the fid the comment
        // request carries.
        UserManager.instance().login("1", "{\"uid\":\"1\",\"nickname\":\"草木君\"}");
        Api.ok("getForumList", "[" + POST + "]");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.setCurrentPage(2);
        Api.settle();
        list = activity.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.recyclerView);
        post = list.getChildAt(0);
    }

    /**
     * Reads from the list's current first row rather than the row kept in setUp, so it sees the
     * row after any rebinding.
     */
    private String text(int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    private EditText dialogText() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.etContent);
    }

    /**
     * Types into the latest dialog, taps its send button and settles, so callers can check the
     * request and the row right after.
     */
    private void send(String text) {
        dialogText().setText(text);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSend).performClick();
        Api.settle();
    }

    @Test
    public void showsThePostsWithCommentsAndReplies() throws Exception {
        assertEquals(10, Api.last("getForumList").getInt("limit"));
        assertEquals("黄芪煮水", text(R.id.tvContent));
        RecyclerView comments = post.findViewById(R.id.rvComment);
        // Replies are flattened into the comment list: row 0 is comment c1 as "name: content", and
        // row 1 is its reply c2 as "name 回复 target: content".
        assertEquals("杏林客: 好", ((TextView) comments.getChildAt(0)).getText().toString());
        assertEquals("草木君 回复 杏林客: 谢谢", ((TextView) comments.getChildAt(1)).getText().toString());
    }

    @Test
    public void praiseTogglesTheStateAndTheName() throws Exception {
        // Praise reply data 1 leads to the liked label plus the user's name in the praise list;
        // the second round, with data 0, restores the plain label and empties the list.
        Api.reply("praise", 200, "1", "null");
        post.findViewById(R.id.tvPraise).performClick();
        Api.settle();
        JSONObject body = Api.last("praise");
        assertEquals("p1", body.getString("gid"));
        assertEquals(1, body.getInt("type"));
        assertEquals("已点赞", text(R.id.tvPraise));
        assertEquals("草木君", text(R.id.tvPraisePeople));

        Api.reply("praise", 200, "0", "null");
        list.getChildAt(0).findViewById(R.id.tvPraise).performClick();
        Api.settle();
        assertEquals("点赞", text(R.id.tvPraise));
        assertEquals("", text(R.id.tvPraisePeople));
    }

    @Test
    public void aCommentOnThePostThenTheBlockListReplacesItsComments() throws Exception {
        post.findViewById(R.id.tvComment).performClick();
        assertEquals("回复 杏林客", dialogText().getHint().toString());
        // Whitespace-only input gives a toast, keeps the dialog open and sends no comment request.
        send("  ");
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, Api.count("comment"));

        Api.ok("comment", "null");
        // Both replies are scripted before sending because a successful comment is followed by a
        // fetch of the post's comment block list.
        Api.ok("forumCommentBlockList", "[{\"id\":\"c9\",\"nickname\":\"草木君\",\"content\":\"新评论\"}]");
        send("新评论");
        JSONObject body = Api.last("comment");
        assertEquals("p1", body.getString("gid"));
        // A comment on the post itself sends no cid, and fid is the signed-in uid.
        assertFalse(body.has("cid"));
        assertEquals("1", body.getString("fid"));
        assertEquals("p1", Api.last("forumCommentBlockList").getString("gid"));
        RecyclerView comments = list.getChildAt(0).findViewById(R.id.rvComment);
        // The block list replaces the post's comments instead of adding to them: the two earlier
        // rows become one.
        assertEquals(1, comments.getAdapter().getItemCount());
        assertEquals("草木君: 新评论", ((TextView) comments.getChildAt(0)).getText().toString());
    }

    @Test
    public void aReplyGoesIntoTheBlockOfTheCommentTapped() throws Exception {
        RecyclerView comments = post.findViewById(R.id.rvComment);
        // Row 1 is the reply c2, and the dialog addresses c2's author rather than c1's.
        comments.getChildAt(1).performClick();
        assertEquals("回复 草木君", dialogText().getHint().toString());
        Api.ok("comment", "null");
        send("好的");
        JSONObject body = Api.last("comment");
        // cid names the top-level comment c1 that holds the tapped reply, and sid is the fid of
        // c2's author, 1.
        assertEquals("c1", body.getString("cid"));
        assertEquals("1", body.getString("sid"));
        assertEquals("好的", body.getString("content"));
    }

    @Test
    public void everyFourthRowShowsAnAdOnceAdsAreHandedIn() {
        List<ForumItemBean> posts = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            posts.add(new com.google.gson.Gson().fromJson(POST, ForumItemBean.class));
        }
        ForumAdapter adapter = new ForumAdapter(RuntimeEnvironment.getApplication(), posts);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ForumAdapter.Holder holder = adapter.onCreateViewHolder(parent, 0);
        FrameLayout adContainer = holder.itemView.findViewById(R.id.flAdContainer);
        adapter.onBindViewHolder(holder, 3);
        assertEquals(View.GONE, adContainer.getVisibility());

        View adView = new View(RuntimeEnvironment.getApplication());
        // A stub ad whose express view is a plain View, so the test can check that this very view
        // lands in the container.
        adapter.addAdList(Collections.singletonList(new TTNativeExpressAd() {
            public View getExpressAdView() {
                return adView;
            }

            public void render() {
            }
        }));
        // Position 2 is the third row and stays hidden; position 7 is the eighth, a multiple of
        // four counting from one, and shows the ad.
        adapter.onBindViewHolder(holder, 2);
        assertEquals(View.GONE, adContainer.getVisibility());
        adapter.onBindViewHolder(holder, 7);
        assertEquals(View.VISIBLE, adContainer.getVisibility());
        assertEquals(adView, adContainer.getChildAt(0));
    }
}
