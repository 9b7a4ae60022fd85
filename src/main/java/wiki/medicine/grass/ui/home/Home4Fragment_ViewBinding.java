/*
 * Connects Home4Fragment's annotated fields and click handlers to the views under a root view. The
 * constructor looks up each required view by id, checks its type, and stores it in the fragment's
 * field. It then attaches debounced click listeners that call the fragment's handler methods. The
 * clicked views are kept so that unbind can detach their listeners and null out every field.
 * unbind may run only once.
 */
package wiki.medicine.grass.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import org.wavestudio.core.widgets.DataStateLayout;
import org.wavestudio.core.widgets.titlebar.TitleBar;

import wiki.medicine.grass.R;

public class Home4Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null in unbind, which also marks the binding as already released. A second unbind
   * call checks this and throws.
   */
  private Home4Fragment target;

  /**
   * These four views are stored only so unbind can remove their click listeners afterwards.
   */
  private View tvRecommendView;

  private View llNewHospitalView;

  private View llFamousDoctorRecommendView;

  private View llRecommendMethodView;

  @UiThread
  public Home4Fragment_ViewBinding(final Home4Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // Banner is matched by its raw class, so the generic item and adapter types on the field are
    // not checked here.
    target.bnHospital = Utils.findRequiredViewAsType(source, R.id.bnHospital, "field 'bnHospital'", Banner.class);
    target.bnHospitalIndicator = Utils.findRequiredViewAsType(source, R.id.bnHospitalIndicator, "field 'bnHospitalIndicator'", CircleIndicator.class);
    target.rvFamousDoctor = Utils.findRequiredViewAsType(source, R.id.rvFamousDoctor, "field 'rvFamousDoctor'", RecyclerView.class);
    target.bnMedicineMethod = Utils.findRequiredViewAsType(source, R.id.bnMedicineMethod, "field 'bnMedicineMethod'", Banner.class);
    target.bnMedicineIndicator = Utils.findRequiredViewAsType(source, R.id.bnMedicineIndicator, "field 'bnMedicineIndicator'", CircleIndicator.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", DataStateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvHospitalCount = Utils.findRequiredViewAsType(source, R.id.tvHospitalCount, "field 'tvHospitalCount'", TextView.class);
    target.tvDoctorCount = Utils.findRequiredViewAsType(source, R.id.tvDoctorCount, "field 'tvDoctorCount'", TextView.class);
    target.tvMethodCount = Utils.findRequiredViewAsType(source, R.id.tvMethodCount, "field 'tvMethodCount'", TextView.class);
    // Click-only views are looked up with findRequiredView, since no field stores them. A missing
    // id throws, with the handler's name in the message.
    view = Utils.findRequiredView(source, R.id.tvRecommend, "method 'tvRecommend'");
    tvRecommendView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives in quick succession, so one
    // tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRecommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.llNewHospital, "method 'llNewHospital'");
    llNewHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llNewHospital();
      }
    });
    view = Utils.findRequiredView(source, R.id.llFamousDoctorRecommend, "method 'llFamousDoctorRecommend'");
    llFamousDoctorRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llFamousDoctorRecommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.llRecommendMethod, "method 'llRecommendMethod'");
    llRecommendMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llRecommendMethod();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first. A second unbind therefore
    // hits the null check and throws IllegalStateException instead of clearing twice.
    Home4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields means any later access in the fragment fails on null rather than
    // using views from a released layout.
    target.titleBar = null;
    target.bnHospital = null;
    target.bnHospitalIndicator = null;
    target.rvFamousDoctor = null;
    target.bnMedicineMethod = null;
    target.bnMedicineIndicator = null;
    target.stateLayout = null;
    target.refreshLayout = null;
    target.tvHospitalCount = null;
    target.tvDoctorCount = null;
    target.tvMethodCount = null;

    // Removing each listener drops the anonymous listener's reference to the fragment before the
    // stored view is released.
    tvRecommendView.setOnClickListener(null);
    tvRecommendView = null;
    llNewHospitalView.setOnClickListener(null);
    llNewHospitalView = null;
    llFamousDoctorRecommendView.setOnClickListener(null);
    llFamousDoctorRecommendView = null;
    llRecommendMethodView.setOnClickListener(null);
    llRecommendMethodView = null;
  }
}
