/*
 * Sends the signed-in user's id with a doctor id to two server calls and reports the results to
 * the attached view. Both methods build the same JSON body and hand the request to addTask, whose
 * consumer gets the raw reply string. The consumer parses it as a StringRespond and checks isOK
 * before telling the view; the presenter tests show that a failed request instead goes to
 * hideLoading and onNoNetwork or onTimeout, and that a detached view gets nothing.
 */
package wiki.medicine.grass.ui.hospital.presenter;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

import org.wavestudio.core.base.mvp.BasePresenter;
import org.wavestudio.core.network.RetrofitUtil;
import org.wavestudio.core.network.utils.JSONReqParams;
import org.wavestudio.core.tools.ToastHelper;

import wiki.medicine.grass.bean.DoctorDetailsBean;
import wiki.medicine.grass.bean.StringRespond;
import wiki.medicine.grass.tools.UserManager;
import wiki.medicine.grass.ui.hospital.contract.HospitalContract;

public class DoctorDetailsPresenter extends BasePresenter<HospitalContract.DoctorDetailsView> {

    /**
     * The uid lets the server say whether this user has collected the doctor.
     */
    public void getDoctorDetails(String id) {
        RequestBody body = JSONReqParams.construct()
                .put("uid", UserManager.instance().getUserId())
                .put("id", id)
                .buildRequestBody();
        addTask(RetrofitUtil.service().getDoctorDetails(body), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    // The data part of the reply is decoded into DoctorDetailsBean by a new Gson
                    // instance on each call.
                    DoctorDetailsBean bean = new Gson().fromJson(respond.data, DoctorDetailsBean.class);
                    getView().onGetDoctorDetails(bean);
                } else {
                    // On a non-OK reply the view is not called, so it keeps what it already shows.
                    ToastHelper.show(respond.msg);
                }
            }
        });
    }

    /**
     * Collects the doctor, or drops a doctor already collected. The server's message is shown
     * either way.
     */
    public void collect(String id) {
        RequestBody body = JSONReqParams.construct()
                .put("uid", UserManager.instance().getUserId())
                .put("id", id)
                .buildRequestBody();
        // This loading is ended by the consumer's first step for a reply of any code, and by
        // addTask's error path when the request fails.
        getView().showLoading("执行操作中");
        addTask(RetrofitUtil.service().collect(body), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getView().hideLoading();
                StringRespond respond = StringRespond.parseFromJsonString(s);
                ToastHelper.show(respond.msg);
                // Only an OK reply reaches onCollectComplete.
                if (respond.isOK()) {
                    getView().onCollectComplete();
                }
            }
        });
    }
}
