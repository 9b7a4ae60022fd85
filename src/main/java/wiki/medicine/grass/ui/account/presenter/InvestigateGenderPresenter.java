/*
 * Saves the user's gender choice to their profile. It posts the current user id and the sex string
 * to the same modifyUserInfo endpoint used for age and purpose, and shows a loading dialog. On
 * reply it hides the dialog, toasts the server message and tells the view only when the reply is
 * OK.
 */
package wiki.medicine.grass.ui.account.presenter;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

import org.wavestudio.core.base.mvp.BasePresenter;
import org.wavestudio.core.network.RetrofitUtil;
import org.wavestudio.core.network.utils.JSONReqParams;
import org.wavestudio.core.tools.ToastHelper;

import wiki.medicine.grass.bean.StringRespond;
import wiki.medicine.grass.tools.UserManager;
import wiki.medicine.grass.ui.account.contract.AccountContract;

/**
 * 性别问题
 */
public class InvestigateGenderPresenter extends BasePresenter<AccountContract.InvestigateGenderView> {
    public void modifyUserInfo(String sex) {
        // Only uid and sex are sent, so other profile fields are left out of this request.
        RequestBody body = JSONReqParams.construct()
                .put("uid", UserManager.instance().getUserId())
                .put("sex", sex)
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
