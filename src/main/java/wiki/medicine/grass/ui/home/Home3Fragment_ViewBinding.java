/*
 * Looks up Home3Fragment's state layout, refresh layout and list in the root view, checking each
 * one's type, and assigns them; unbind nulls them. No click bindings exist here, because row taps
 * reach the fragment through the adapter's callback.
 */
package wiki.medicine.grass.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.wavestudio.core.widgets.DataStateLayout;

import wiki.medicine.grass.R;

public class Home3Fragment_ViewBinding implements Unbinder {
  private Home3Fragment target;

  public Home3Fragment_ViewBinding(final Home3Fragment target, View source) {
    this.target = target;

    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", DataStateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Home3Fragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
