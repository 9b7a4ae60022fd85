/*
 * Fetches the full list of news categories with a request that has no body. A successful
 * response's data becomes NewsCategoryBean items for the view; a response that is not OK shows the
 * server message as a toast.
 */
package wiki.medicine.grass.ui.news.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.wavestudio.core.base.mvp.BasePresenter;
import org.wavestudio.core.network.RetrofitUtil;
import org.wavestudio.core.tools.ToastHelper;

import wiki.medicine.grass.bean.NewsCategoryBean;
import wiki.medicine.grass.bean.StringRespond;
import wiki.medicine.grass.ui.news.contract.NewsContract;

public class NewsPresenter extends BasePresenter<NewsContract.NewsView> {

    public void newsCategories() {
        addTask(RetrofitUtil.service().newsCategories(), new Consumer<String>() {
            @Override
            public void accept(String s) {
                StringRespond baseRespond = StringRespond.parseFromJsonString(s);
                if (baseRespond.isOK()) {
                    // The anonymous TypeToken subclass keeps the generic element type at runtime,
                    // which Gson needs to build NewsCategoryBean items instead of generic maps.
                    List<NewsCategoryBean> list = new Gson().fromJson(baseRespond.data, new TypeToken<List<NewsCategoryBean>>() {
                    }.getType());
                    getView().onGetNewsCategories(list);
                } else {
                    ToastHelper.show(baseRespond.msg);
                }
            }
        });
    }
}
