/*
 * Backs the news details screen with four requests: fetch the details, fetch a page of comments,
 * toggle praise, and post a comment. Each request builds a JSON body with the current user id from
 * UserManager and queues the call with addTask. On response it parses the server's wrapper with
 * StringRespond. On success it passes the converted data or a flag to the view; otherwise it shows
 * the server message as a toast. Praise and comment show a loading indicator first and hide it
 * when the response arrives.
 */
package wiki.medicine.grass.ui.news.presenter;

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
import wiki.medicine.grass.bean.NewsDetailsBean;
import wiki.medicine.grass.bean.StringRespond;
import wiki.medicine.grass.tools.UserManager;
import wiki.medicine.grass.ui.news.contract.NewsContract;

public class NewsDetailsPresenter extends BasePresenter<NewsContract.NewsDetailsView> {

    /**
     * No loading indicator is shown for the details request, and its callback never calls
     * hideLoading.
     */
    public void getNewsDetails(String newsId) {
        RequestBody requestBody = JSONReqParams.construct()
                .put("uid", UserManager.instance().getUserId())
                .put("id", newsId)
                .buildRequestBody();
        addTask(RetrofitUtil.service().getNewsDetails(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) {
                StringRespond baseRespond = StringRespond.parseFromJsonString(s);
                if (baseRespond.isOK()) {
                    // The data field is parsed as a single NewsDetailsBean object, not a list.
                    NewsDetailsBean bean = new Gson().fromJson(baseRespond.data, NewsDetailsBean.class);
                    getView().onGetNewsDetails(bean);
                } else {
                    ToastHelper.show(baseRespond.msg);
                }
            }
        });
    }

    /**
     * isNeedToLoading only decides whether the indicator is shown, while hideLoading runs on every
     * response either way. isPost is never sent to the server; it is only handed back to the view
     * with the list.
     */
    public void getNewsComments(boolean isNeedToLoading, String newsId, String cid, int page, int limit, boolean isPost) {
        RequestBody requestBody = JSONReqParams.construct()
                .put("uid", UserManager.instance().getUserId())
                .put("gid", newsId)
                .put("cid", cid)
                .put("page", page)
                .put("limit", limit)
                .buildRequestBody();
        if (isNeedToLoading) {
            getView().showLoading();
        }
        addTask(RetrofitUtil.service().getNewsComments(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) {
                getView().hideLoading();
                StringRespond baseRespond = StringRespond.parseFromJsonString(s);
                if (baseRespond.isOK()) {
                    // The anonymous TypeToken keeps the element type, so Gson builds a list of
                    // CommentBean rather than generic maps.
                    List<CommentBean> list = new Gson().fromJson(baseRespond.data, new TypeToken<List<CommentBean>>() {
                    }.getType());
                    getView().onGetNewsComments(list, isPost);
                } else {
                    ToastHelper.show(baseRespond.msg);
                }
            }
        });
    }


    public void praise(String newsId) {
        RequestBody requestBody = JSONReqParams.construct()
                .put("uid", UserManager.instance().getUserId())
                .put("type", 2)
                .put("gid", newsId)
                .buildRequestBody();
        getView().showLoading("执行操作中");
        addTask(RetrofitUtil.service().praise(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) {
                getView().hideLoading();
                StringRespond baseRespond = StringRespond.parseFromJsonString(s);
                if (baseRespond.isOK()) {
                    // The server's msg doubles as the new state: exactly "1" means praised, and
                    // any other text, including null, means not praised.
                    boolean isPraised = "1".equals(baseRespond.msg);
                    getView().onPraiseResult(isPraised);
                } else {
                    ToastHelper.show(baseRespond.msg);
                }
            }
        });
    }

    public void comment(String gid, String cid, String sid, String content, boolean isPublish) {
        RequestBody requestBody = JSONReqParams.construct()
                .put("uid", UserManager.instance().getUserId())
                .put("type", 2)
                .put("gid", gid)
                .put("cid", cid)
                .put("fid", UserManager.instance().getUserId())
                .put("sid", sid)
                .put("content", content)
                .buildRequestBody();
        getView().showLoading("发送评论中");
        addTask(RetrofitUtil.service().comment(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) {
                getView().hideLoading();
                StringRespond baseRespond = StringRespond.parseFromJsonString(s);
                if (baseRespond.isOK()) {
                    // Success hands back only isPublish, and the response's data is not read.
                    getView().onCommentSuccess(isPublish);
                } else {
                    ToastHelper.show(baseRespond.msg);
                }
            }
        });
    }
}
