/*
 * Loads one page of news for a category. It posts the category id, page number and page size,
 * turns the data array of a successful response into NewsItemBean items and passes them to the
 * view, and otherwise shows the server message as a toast. No loading indicator is shown or
 * hidden.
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

public class NewsItemPresenter extends BasePresenter<NewsContract.NewsItemView> {

    public void getNewsList(String categoryId, int page, int limit) {
        RequestBody requestBody = JSONReqParams.construct()
                .put("cid", categoryId)
                .put("page", page)
                .put("limit", limit)
                .buildRequestBody();
        // page and limit are sent exactly as given, with no range check here.
        addTask(RetrofitUtil.service().getNewsList(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) {
                StringRespond baseRespond = StringRespond.parseFromJsonString(s);
                if (baseRespond.isOK()) {
                    List<NewsItemBean> list = new Gson().fromJson(baseRespond.data, new TypeToken<List<NewsItemBean>>() {
                    }.getType());
                    getView().onGetNewsList(list);
                } else {
                    ToastHelper.show(baseRespond.msg);
                }
            }
        });
    }
}
