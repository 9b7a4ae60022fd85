/*
 * Loads the hospital home data for Home4View with a request that has no body, deserializes data
 * into HospitalHomeDataBean and passes it to the view.
 */
package wiki.medicine.grass.ui.home.presenter;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import org.wavestudio.core.base.mvp.BasePresenter;
import org.wavestudio.core.network.RetrofitUtil;

import wiki.medicine.grass.bean.HospitalHomeDataBean;
import wiki.medicine.grass.bean.StringRespond;
import wiki.medicine.grass.ui.home.contract.HomeContract;

public class Home4Presenter extends BasePresenter<HomeContract.Home4View> {

    public void getHospitalHomeData() {
        addTask(RetrofitUtil.service().getHospitalHomeData(), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // hideLoading runs on every response, OK or not, before parsing. A non-OK response
                // ends here with no callback and no toast.
                getView().hideLoading();
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    HospitalHomeDataBean bean = new Gson().fromJson(respond.data, HospitalHomeDataBean.class);
                    getView().onGetHospitalHomeData(bean);
                }
            }
        });
    }

}
