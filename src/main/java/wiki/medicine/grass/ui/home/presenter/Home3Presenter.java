/*
 * Drives Home3View's forum screen: listing forum posts, praising, posting a comment and reloading
 * a post's comment block. Every method builds a JSON body that includes the current user id and
 * sends it through the shared Retrofit service. It parses the raw string into a StringRespond and
 * then either calls back the view on success or toasts the server's msg. The three actions tied to
 * a single post show a loading message before sending and hide it as soon as a response arrives;
 * the forum list does not.
 */
package wiki.medicine.grass.ui.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.RequestBody;

import org.wavestudio.core.base.mvp.BasePresenter;
import org.wavestudio.core.network.RetrofitUtil;
import org.wavestudio.core.network.utils.JSONReqParams;
import org.wavestudio.core.tools.ToastHelper;

import wiki.medicine.grass.bean.CommentBean;
import wiki.medicine.grass.bean.ForumItemBean;
import wiki.medicine.grass.bean.StringRespond;
import wiki.medicine.grass.tools.UserManager;
import wiki.medicine.grass.ui.home.contract.HomeContract;

public class Home3Presenter extends BasePresenter<HomeContract.Home3View> {

    public void getForumList(int page, int limit) {
        RequestBody body = JSONReqParams.construct()
                .put("uid", UserManager.instance().getUserId())
                .put("page", page)
                .put("limit", limit)
                .buildRequestBody();
        addTask(RetrofitUtil.service().getForumList(body), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    // A TypeToken passes the generic List<ForumItemBean> type to Gson, which a
                    // plain class literal cannot express.
                    List<ForumItemBean> list = new Gson().fromJson(respond.data, new TypeToken<List<ForumItemBean>>() {}.getType());
                    getView().onGetForumList(list);
                } else {
                    ToastHelper.show(respond.msg);
                }
            }
        });
    }

    public void praise(String grassId) {
        // type is sent as the fixed value 1, here and in comment; gid identifies the grass item
        // being praised.
        RequestBody body = JSONReqParams.construct()
                .put("uid", UserManager.instance().getUserId())
                .put("type", 1)
                .put("gid", grassId)
                .buildRequestBody();
        getView().showLoading("执行操作中");
        addTask(RetrofitUtil.service().praise(body), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getView().hideLoading();
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    // The resulting state comes back in msg: "1" yields true, while any other
                    // value or null yields false.
                    boolean isPraised = "1".equals(respond.msg);
                    getView().onPraiseResult(isPraised);
                } else {
                    ToastHelper.show(respond.msg);
                }
            }
        });
    }

    /**
     * Parameters map to body keys: grassId to gid, forumId to cid, firstCommentId to fid,
     * secondCommentId to sid, content to content. Each is put as passed, so the caller decides
     * what an absent value looks like.
     */
    public void comment(String grassId, String forumId,
                        String firstCommentId, String secondCommentId,
                        String content) {
        RequestBody body = JSONReqParams.construct()
                .put("uid", UserManager.instance().getUserId())
                .put("type", 1)
                .put("gid", grassId)
                .put("cid", forumId)
                .put("fid", firstCommentId)
                .put("sid", secondCommentId)
                .put("content", content)
                .buildRequestBody();
        getView().showLoading("发送评论中");
        addTask(RetrofitUtil.service().comment(body), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getView().hideLoading();
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    // Success carries no data to the view, so refreshing the comment list needs a
                    // separate forumCommentBlockList call.
                    getView().onCommentSuccess();
                } else {
                    ToastHelper.show(respond.msg);
                }
            }
        });
    }

    /**
     * Reloads the comments of one post, identified by gid and cid, and passes the parsed list
     * straight to onGetComments without merging it with anything.
     */
    public void forumCommentBlockList(String grassId, String forumId) {
        RequestBody body = JSONReqParams.construct()
                .put("uid", UserManager.instance().getUserId())
                .put("gid", grassId)
                .put("cid", forumId)
                .buildRequestBody();
        getView().showLoading("更新中");
        addTask(RetrofitUtil.service().forumCommentBlockList(body), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getView().hideLoading();
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    List<CommentBean> list = new Gson().fromJson(respond.data, new TypeToken<List<CommentBean>>() {}.getType());
                    getView().onGetComments(list);
                } else {
                    ToastHelper.show(respond.msg);
                }
            }
        });
    }
}
