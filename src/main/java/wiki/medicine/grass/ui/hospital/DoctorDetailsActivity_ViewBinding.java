/*
 * Binds DoctorDetailsActivity's annotated fields to views found in the layout and routes four
 * clicks to its handler methods, using ButterKnife's lookup helpers. It must run after the content
 * view is set, because every lookup is required and throws if the id is missing or the view has
 * the wrong type. The four clickable views are kept in fields so unbind can detach their
 * listeners. unbind then clears all view references held by the activity, and it may run only
 * once.
 */
package wiki.medicine.grass.ui.hospital;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.wavestudio.core.widgets.DataStateLayout;

import wiki.medicine.grass.R;

public class DoctorDetailsActivity_ViewBinding implements Unbinder {
  private DoctorDetailsActivity target;

  private View tvAddressView;

  private View tvPhoneView;

  private View ivCollectView;

  private View ivCloseView;

  public DoctorDetailsActivity_ViewBinding(DoctorDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorDetailsActivity_ViewBinding(final DoctorDetailsActivity target, View source) {
    this.target = target;

    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", DataStateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleBarTitle, "field 'tvTitleBarTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tvHospital, "field 'tvHospital'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvGoodAt = Utils.findRequiredViewAsType(source, R.id.tvGoodAt, "field 'tvGoodAt'", TextView.class);
    // Shared temporary for views that need both a field and a listener: each is looked up once,
    // cast into its field, remembered for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'tvAddress'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap runs tvAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'tvPhone'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCollect, "field 'ivCollect' and method 'ivCollect'");
    target.ivCollect = Utils.castView(view, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCollect();
      }
    });
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.flAdContainer, "field 'flAdContainer'", FrameLayout.class);
    // ivClose has no matching field, so only its listener is bound and only the view reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'ivClose'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClose();
      }
    });
  }

  @Override
  public void unbind() {
    DoctorDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTitleBarTitle = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvHospital = null;
    target.tvDescription = null;
    target.tvGoodAt = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.ivCollect = null;
    target.flAdContainer = null;

    // Listeners are removed before the references are dropped, because each listener captures
    // target and would keep the activity reachable from its view.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
