/*
 * Loads the list of purposes from the server and saves the user's selected ones to their profile.
 * getPurposeList shows no dialog and no toast, and passes the Gson-parsed list to the view only
 * when the reply is OK. modifyUserInfo posts the current user id with the chosen values, toasts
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

import wiki.medicine.grass.bean.PurposeBean;
import wiki.medicine.grass.bean.StringRespond;
import wiki.medicine.grass.tools.UserManager;
import wiki.medicine.grass.ui.account.contract.AccountContract;

/**
 * 认证-目的
 */
public class InvestigatePurposePresenter extends BasePresenter<AccountContract.InvestigatePurposeView> {
    public void getPurposeList() {
        addTask(RetrofitUtil.service().getPurposeList(), new Consumer<String>() {
            @Override
            public void accept(String value) throws Exception {
                StringRespond response = StringRespond.parseFromJsonString(value);
                if (response.isOK()) {
                    // The TypeToken carries the generic element type so Gson fills the list with
                    // PurposeBean objects parsed from the data string.
                    List<PurposeBean> list = new Gson().fromJson(response.data, new TypeToken<List<PurposeBean>>(){}.getType());
                    getView().onGetPurposeList(list);
                }
            }
        });
    }

    public void modifyUserInfo(List<String> likes) {
        // The whole selection goes in one request under the key like, alongside the uid from
        // UserManager.
        RequestBody body = JSONReqParams.construct()
                .put("uid", UserManager.instance().getUserId())
                .put("like", likes)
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
}
