/*
 * Requests that a user's integral be converted to money and reports the outcome to the withdraw
 * view. getToMoney posts the amount with the current user id, shows loading, and registers a
 * callback through addTask. That callback hides loading, parses the reply as a StringRespond, and
 * then either calls onGotoMoneySuccess or toasts the server's msg.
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

public class WithdrawPresenter extends BasePresenter<UserContract.WithdrawView> {

    public void getToMoney(String integral) {
        RequestBody requestBody = JSONReqParams.construct()
                .put("integral", integral)
                .put("uid", UserManager.instance().getUserId())
                .buildRequestBody();
        getView().showLoading();
        addTask(RetrofitUtil.service().getToMoney(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) {
                getView().hideLoading();
                StringRespond respDto = StringRespond.parseFromJsonString(s);
                if (respDto.isOK()) {
                    getView().onGotoMoneySuccess();
                } else {
                    ToastHelper.show(respDto.msg);
                }
            }
        });
    }
}
