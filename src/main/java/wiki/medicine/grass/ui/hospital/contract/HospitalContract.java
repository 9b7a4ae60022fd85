/*
 * Groups the view callbacks DoctorDetailsPresenter uses: one for the parsed details, one after a
 * collect reply comes back OK.
 */
package wiki.medicine.grass.ui.hospital.contract;

import org.wavestudio.core.base.mvp.BaseView;

import wiki.medicine.grass.bean.DoctorDetailsBean;

public class HospitalContract {

    public interface DoctorDetailsView extends BaseView {
        void onGetDoctorDetails(DoctorDetailsBean details);

        void onCollectComplete();
    }
}
