/*
 * Runs a keyword search by posting the keyword, page and limit to the same getNewsList service
 * call that category browsing uses, but without a category id. The parsed NewsItemBean list goes
 * to the view's onSearchNews, and a failing response shows the server message as a toast.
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

import wiki.medicine.grass.bean.NewsItemBean;
import wiki.medicine.grass.bean.StringRespond;
import wiki.medicine.grass.ui.news.contract.NewsContract;

public class NewsSearchPresenter extends BasePresenter<NewsContract.NewsSearchView> {

    public void searchNews(String keyword, int page, int limit) {
        RequestBody requestBody = JSONReqParams.construct()
                .put("page", page)
                .put("keyword", keyword)
                .put("limit", limit)
                .buildRequestBody();
        // The indicator is shown only for page 1, and the search screen always asks for page 1, so
        // it always appears there; hideLoading runs on every response regardless of page.
        if (page == 1) {
            getView().showLoading();
        }
        addTask(RetrofitUtil.service().getNewsList(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) {
                getView().hideLoading();
                StringRespond baseRespond = StringRespond.parseFromJsonString(s);
                if (baseRespond.isOK()) {
                    List<NewsItemBean> list = new Gson().fromJson(baseRespond.data, new TypeToken<List<NewsItemBean>>() {
                    }.getType());
                    getView().onSearchNews(list);
                } else {
                    ToastHelper.show(baseRespond.msg);
                }
            }
        });
    }
}
