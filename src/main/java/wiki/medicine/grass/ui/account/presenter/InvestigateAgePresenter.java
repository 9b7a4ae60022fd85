/*
 * Loads the age options from the server and saves the user's chosen age to their profile.
 * getAgeList runs quietly, with no loading dialog or toast, and hands the parsed list to the view
 * only on success. modifyUserInfo posts the age with the current user id from UserManager, toasts
 * the reply message and reports completion on success.
 */
package wiki.medicine.grass.ui.account.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.RequestBody;

import org.wavestudio.core.base.mvp.BasePresenter;
import org.wavestudio.core.network.RetrofitUtil;
import org.wavestudio.core.network.utils.JSONReqParams;
import org.wavestudio.core.tools.ToastHelper;

import wiki.medicine.grass.bean.AgeBean;
import wiki.medicine.grass.bean.StringRespond;
import wiki.medicine.grass.tools.UserManager;
import wiki.medicine.grass.ui.account.contract.AccountContract;

/**
 * 年龄问题
 */
public class InvestigateAgePresenter extends BasePresenter<AccountContract.InvestigateAgeView> {
    public void modifyUserInfo(String age) {
        // The uid comes from UserManager, so this relies on a prior login having stored the id
        // there; the age is sent as the string given.
        RequestBody body = JSONReqParams.construct()
                .put("uid", UserManager.instance().getUserId())
                .put("age", age)
                .buildRequestBody();

        getView().showLoading("更新中");
        addTask(RetrofitUtil.service().modifyUserInfo(body), new Consumer<String>() {
            @Override
            public void accept(String value) throws Exception {
                getView().hideLoading();
                StringRespond response = StringRespond.parseFromJsonString(value);
                ToastHelper.show(response.msg);
                if (response.isOK()) {
                    getView().onModifyComplete();
                }
            }
        });
    }

    public void getAgeList() {
        addTask(RetrofitUtil.service().getAgeList(), new Consumer<String>() {
            @Override
            public void accept(String value) throws Exception {
                StringRespond response = StringRespond.parseFromJsonString(value);
                if (response.isOK()) {
                    // The reply's data string holds a JSON array; the TypeToken keeps the element
                    // type so Gson builds AgeBean objects rather than generic maps.
                    List<AgeBean> list = new Gson().fromJson(response.data, new TypeToken<List<AgeBean>>(){}.getType());
                    getView().onGetAgeList(list);
                }
            }
        });
    }
}
