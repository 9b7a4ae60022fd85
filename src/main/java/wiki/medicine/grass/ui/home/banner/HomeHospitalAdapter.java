/*
 * Fixes PicBannerAdapter to hospital beans, so each hospital is shown with its picture and name by
 * the inherited binding.
 */
package wiki.medicine.grass.ui.home.banner;

import android.content.Context;

import java.util.List;

import wiki.medicine.grass.bean.HospitalItemBean;

/**
 * The hospital banner.
 */
public class HomeHospitalAdapter extends PicBannerAdapter<HospitalItemBean> {
    public HomeHospitalAdapter(Context context, List<HospitalItemBean> hospitals) {
        super(context, hospitals);
    }
}
