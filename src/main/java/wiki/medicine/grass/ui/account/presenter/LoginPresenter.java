/*
 * Signs a user in by posting the account and password. On a successful reply it records the
 * session through UserManager, using the uid parsed from the reply data and the raw data string.
 * Unlike the other presenters here, it toasts the server message only on failure.
 */
package wiki.medicine.grass.ui.account.presenter;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

import org.wavestudio.core.base.mvp.BasePresenter;
import org.wavestudio.core.network.RetrofitUtil;
import org.wavestudio.core.network.utils.JSONReqParams;
import org.wavestudio.core.tools.ToastHelper;

import wiki.medicine.grass.bean.LoginUserBean;
import wiki.medicine.grass.bean.StringRespond;
import wiki.medicine.grass.tools.UserManager;
import wiki.medicine.grass.ui.account.contract.AccountContract;

/**
 * Login Presenter
 */
public class LoginPresenter extends BasePresenter<AccountContract.LoginView> {
    public void login(String account, String password) {
        RequestBody body = JSONReqParams.construct()
                .put("account", account)
                .put("pwd", password)
                .buildRequestBody();

        getView().showLoading("正在登录");
        addTask(RetrofitUtil.service().login(body), new Consumer<String>() {
            @Override
            public void accept(String value) throws Exception {
                getView().hideLoading();

                StringRespond response = StringRespond.parseFromJsonString(value);
                if (response.isOK()) {
                    // The view hears of success before UserManager.login runs, so anything
                    // onLoginSuccess does at once sees the session as it was before this login.
                    getView().onLoginSuccess();
                    LoginUserBean bean = new Gson().fromJson(response.data, LoginUserBean.class);
                    UserManager.instance().login(bean.getUid(), response.data);
                } else {
                    ToastHelper.show(response.msg);
                }
            }
        });
    }
}
