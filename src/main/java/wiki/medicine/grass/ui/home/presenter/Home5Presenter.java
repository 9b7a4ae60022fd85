/*
 * Presenter for Home5View with no requests of its own; it only supplies the BasePresenter type
 * binding.
 */
package wiki.medicine.grass.ui.home.presenter;

import org.wavestudio.core.base.mvp.BasePresenter;

import wiki.medicine.grass.ui.home.contract.HomeContract;

public class Home5Presenter extends BasePresenter<HomeContract.Home5View> {
    public Home5Presenter() {
    }
}
