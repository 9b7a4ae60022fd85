/*
 * Fixes PicBannerAdapter to method beans, so each method is shown with its picture and name by the
 * inherited binding.
 */
package wiki.medicine.grass.ui.home.banner;

import android.content.Context;

import java.util.List;

import wiki.medicine.grass.bean.MethodItemBean;

/**
 * The medicine-method banner.
 */
public class HomeMedicineMethodAdapter extends PicBannerAdapter<MethodItemBean> {
    public HomeMedicineMethodAdapter(Context context, List<MethodItemBean> methods) {
        super(context, methods);
    }
}
