/*
 * Sends a user's bank account details to the server to open an account and reports the result to
 * the view. openAccount builds a JSON body that includes the current user id, shows a loading
 * state, and passes the request and a string callback to addTask. The callback hides loading, then
 * either notifies the view or shows the server's message.
 */
package wiki.medicine.grass.ui.user.presenter;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

import org.wavestudio.core.base.mvp.BasePresenter;
import org.wavestudio.core.network.RetrofitUtil;
import org.wavestudio.core.network.utils.JSONReqParams;
import org.wavestudio.core.tools.ToastHelper;

import wiki.medicine.grass.bean.StringRespond;
import wiki.medicine.grass.tools.UserManager;
import wiki.medicine.grass.ui.user.contract.UserContract;

public class OpenAccountPresenter extends BasePresenter<UserContract.OpenAccountView> {


    public void openAccount(String openName, String bankNumber, String bankName) {
        // The key names are the fields the server reads, and uid is read from UserManager at call
        // time rather than passed in.
        RequestBody requestBody = JSONReqParams.construct()
                .put("bank_name", bankName)
                .put("uid", UserManager.instance().getUserId())
                .put("open_name", openName)
                .put("bank_number", bankNumber)
                .buildRequestBody();
        getView().showLoading();
        addTask(RetrofitUtil.service().openAccount(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) {
                // Loading is hidden before the reply is parsed, so it clears on both the OK and
                // the not-OK outcome.
                getView().hideLoading();
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    getView().onOpenAccountSuccess();
                } else {
                    ToastHelper.show(respond.msg);
                }
            }
        });
    }
}
