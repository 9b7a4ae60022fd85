/*
 * Binds Home2Fragment's search field, state layout, refresh layout and list from the root view. It
 * also wires the search icon's click to ivSearch through a debouncing listener. unbind runs once:
 * it nulls the four fields, detaches the click listener and drops the icon reference.
 */
package wiki.medicine.grass.ui.home;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.wavestudio.core.widgets.DataStateLayout;

import wiki.medicine.grass.R;

public class Home2Fragment_ViewBinding implements Unbinder {
  private Home2Fragment target;

  private View ivSearchView;

  public Home2Fragment_ViewBinding(final Home2Fragment target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", DataStateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Only the icon is kept as a field, because unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'ivSearch'");
    ivSearchView = view;
    // The debouncing listener ignores repeat taps until its posted reset runs, so a fast double
    // tap starts a single search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSearch();
      }
    });
  }

  @Override
  public void unbind() {
    Home2Fragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.stateLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Detaching the listener stops the icon from holding the anonymous listener that points to the
    // fragment.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
