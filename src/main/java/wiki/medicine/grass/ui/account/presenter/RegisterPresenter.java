/*
 * Runs sign-up in two steps: requestSendCaptcha asks the server to send a code to the phone, then
 * register posts the account, that code and a password. Each request shows a loading dialog; on
 * reply it hides the dialog and toasts the server message whatever the result. A successful
 * registration also logs the user in, storing the uid parsed from the reply data and the raw data
 * string through UserManager.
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
 * 注册页面
 */
public class RegisterPresenter extends BasePresenter<AccountContract.RegisterView> {
    /**
     * 业务 - 发送验证码
     *
     * @param phone 手机号
     */
    public void requestSendCaptcha(String phone) {
        // Type 1 marks this code as for registration; ForgetPasswordPresenter sends type 2 to the
        // same sendSMS endpoint.
        RequestBody body = JSONReqParams.construct()
                .put("account", phone)
                .put("type", 1)
                .buildRequestBody();

        getView().showLoading("正在获取验证码");
        addTask(RetrofitUtil.service().sendSMS(body), new Consumer<String>() {
            @Override
            public void accept(String value) throws Exception {
                getView().hideLoading();
                StringRespond response = StringRespond.parseFromJsonString(value);
                ToastHelper.show(response.msg);
                if (response.isOK()) {
                    getView().onSendCaptcha();
                }
            }
        });
    }

    public void register(String account, String code, String pwd) {
        RequestBody body = JSONReqParams.construct()
                .put("account", account)
                .put("code", code)
                .put("pwd", pwd)
                .buildRequestBody();

        getView().showLoading("正在注册");
        addTask(RetrofitUtil.service().register(body), new Consumer<String>() {
            @Override
            public void accept(String value) throws Exception {
                getView().hideLoading();
                StringRespond response = StringRespond.parseFromJsonString(value);
                ToastHelper.show(response.msg);
                if (response.isOK()) {
                    // The session is stored before onRegistered is called, so the view can read
                    // the new uid from UserManager when it reacts.
                    LoginUserBean bean = new Gson().fromJson(response.data, LoginUserBean.class);
                    UserManager.instance().login(bean.getUid(), response.data);
                    getView().onRegistered();
                }
            }
        });
    }
}
