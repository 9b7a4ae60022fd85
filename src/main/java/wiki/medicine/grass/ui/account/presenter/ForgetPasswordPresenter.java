/*
 * Drives the password reset screen in two steps: requestSendCaptcha asks the server to send a code
 * to the account, then password submits that phone number, code and new password. Both post a JSON
 * body and show a loading dialog. On reply they hide it, toast the server's message whatever the
 * outcome, and notify the view only when the reply is OK.
 */
package wiki.medicine.grass.ui.account.presenter;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

import org.wavestudio.core.base.mvp.BasePresenter;
import org.wavestudio.core.network.RetrofitUtil;
import org.wavestudio.core.network.utils.JSONReqParams;
import org.wavestudio.core.tools.ToastHelper;

import wiki.medicine.grass.bean.StringRespond;
import wiki.medicine.grass.ui.account.contract.AccountContract;

/**
 * 忘记密码页面
 */
public class ForgetPasswordPresenter extends BasePresenter<AccountContract.ForgetPasswordView> {
    public void requestSendCaptcha(String num) {
        // Type 2 marks the code request as for a reset, where RegisterPresenter sends type 1 for
        // sign-up; the number is sent under the key account.
        RequestBody body = JSONReqParams.construct()
                .put("account", num)
                .put("type", 2)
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

    /**
     * 手机验证码修改密码
     *
     * @param phoneNum 关联的手机号
     * @param code     验证码
     * @param newPW    新密码
     */
    public void password(String phoneNum, String code, String newPW) {
        // Unlike the code request, the number goes under the key phone here, with the new password
        // under pwd.
        RequestBody body = JSONReqParams.construct()
                .put("phone", phoneNum)
                .put("code", code)
                .put("pwd", newPW)
                .buildRequestBody();

        getView().showLoading("正在提交");
        addTask(RetrofitUtil.service().password(body), new Consumer<String>() {
            @Override
            public void accept(String value) throws Exception {
                getView().hideLoading();
                StringRespond response = StringRespond.parseFromJsonString(value);
                ToastHelper.show(response.msg);
                if (response.isOK()) {
                    getView().onModifiedPassword();
                }
            }
        });
    }
}
