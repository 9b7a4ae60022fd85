/*
 * Fetches one page of grass items for Home2View, filtered by category id and keyword, and passes
 * the total count and that page's items to the view. Showing the loading indicator is optional on
 * each call.
 */
package wiki.medicine.grass.ui.home.presenter;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

import org.wavestudio.core.base.mvp.BasePresenter;
import org.wavestudio.core.network.RetrofitUtil;
import org.wavestudio.core.network.utils.JSONReqParams;

import wiki.medicine.grass.bean.GrassListDataBean;
import wiki.medicine.grass.bean.StringRespond;
import wiki.medicine.grass.ui.home.contract.HomeContract;

public class Home2Presenter extends BasePresenter<HomeContract.Home2View> {

    public void getGrassList(boolean isShowLoadingView,
                             String keywords, String cid, int page, int limit) {
        RequestBody body = JSONReqParams.construct()
                .put("cid", cid)
                .put("keyword", keywords)
                .put("page", page)
                .put("limit", limit)
                .buildRequestBody();
        // Shown only when isShowLoadingView is true, but hideLoading below runs on every response
        // either way.
        if (isShowLoadingView) getView().showLoading();
        addTask(RetrofitUtil.service().getGrassList(body), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Hidden before parsing, so the indicator clears even when the response is not OK.
                // In that case nothing else happens and no toast is shown.
                getView().hideLoading();
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    GrassListDataBean bean = new Gson().fromJson(respond.data, GrassListDataBean.class);
                    getView().onGetGrassList(bean.num, bean.list);
                }
            }
        });
    }
}
