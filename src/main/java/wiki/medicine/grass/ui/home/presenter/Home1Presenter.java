/*
 * Loads the Home1View data. Each method sends one request through the shared Retrofit service and
 * parses the raw response string into a StringRespond. On success it hands a parsed value to the
 * view; on a non-OK response it shows the server's msg as a toast instead. The two methods share
 * no state and can be called in any order.
 */
package wiki.medicine.grass.ui.home.presenter;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

import org.wavestudio.core.base.mvp.BasePresenter;
import org.wavestudio.core.network.RetrofitUtil;
import org.wavestudio.core.network.utils.JSONReqParams;
import org.wavestudio.core.tools.ToastHelper;

import wiki.medicine.grass.bean.HomeDataBean;
import wiki.medicine.grass.bean.StringRespond;
import wiki.medicine.grass.tools.UserManager;
import wiki.medicine.grass.ui.home.contract.HomeContract;

public class Home1Presenter extends BasePresenter<HomeContract.Home1View> {

    public void getHomeData() {
        addTask(RetrofitUtil.service().getHomeData(), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    // respond.data is a JSON string, deserialized into HomeDataBean with a new
                    // Gson instance on each call.
                    HomeDataBean bean = new Gson().fromJson(respond.data, HomeDataBean.class);
                    getView().onGetHomeData(bean);
                } else {
                    ToastHelper.show(respond.msg);
                }
            }
        });
    }

    public void getMessageDotState() {
        // The JSON body carries only the current user id.
        RequestBody body = JSONReqParams.construct()
                .put("uid", UserManager.instance().getUserId())
                .buildRequestBody();
        addTask(RetrofitUtil.service().getMessageDotState(body), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    // Calling equals on the literal tolerates a null msg: "1" gives true, while
                    // "0", any other text or null gives false.
                    boolean dotState = "1".equals(respond.msg);
                    getView().onGetMessageDotState(dotState);
                } else {
                    ToastHelper.show(respond.msg);
                }
            }
        });
    }
}
