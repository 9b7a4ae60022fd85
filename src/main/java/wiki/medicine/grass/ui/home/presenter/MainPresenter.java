/*
 * Fetches the ad configuration and hands the raw data JSON to AdManager.saveJSON. The view is
 * never called back, so the result only matters to code that later reads from AdManager.
 */
package wiki.medicine.grass.ui.home.presenter;

import io.reactivex.functions.Consumer;

import org.wavestudio.core.base.mvp.BasePresenter;
import org.wavestudio.core.network.RetrofitUtil;
import org.wavestudio.core.network.utils.JSONReqParams;

import wiki.medicine.grass.ad.AdManager;
import wiki.medicine.grass.bean.StringRespond;
import wiki.medicine.grass.ui.home.contract.HomeContract;

public class MainPresenter extends BasePresenter<HomeContract.MainView> {

    public void getAdConfig() {
        // type and version are both sent as fixed strings.
        addTask(RetrofitUtil.service().getAdConfig(
                JSONReqParams.construct()
                        .put("type", "1")
                        .put("version", "1.0.2")
                        .buildRequestBody()), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                // On a non-OK response saveJSON is not called and nothing is shown to the user.
                if (respond.isOK()) {
                    AdManager.instance().saveJSON(respond.data);
                }
            }
        });
    }
}
