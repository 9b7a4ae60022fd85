/*
 * Connects the fragment's recycler view, state layout and refresh layout to views found by id
 * under the given root, and clears them on unbind. unbind clears target first, so it can run only
 * once.
 */
package wiki.medicine.grass.ui.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.wavestudio.core.widgets.DataStateLayout;

import wiki.medicine.grass.R;

public class NewsItemFragment_ViewBinding implements Unbinder {
  private NewsItemFragment target;

  @UiThread
  public NewsItemFragment_ViewBinding(NewsItemFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", DataStateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsItemFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateLayout = null;
    target.refreshLayout = null;
  }
}
