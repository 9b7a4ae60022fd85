/*
 * Takes Home1Fragment's three views from the given root in the constructor and clears them in
 * unbind. Nothing here is clickable, so unbind only nulls the fields.
 */
package wiki.medicine.grass.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.wavestudio.core.widgets.DataStateLayout;

import wiki.medicine.grass.R;

public class Home1Fragment_ViewBinding implements Unbinder {
  private Home1Fragment target;

  public Home1Fragment_ViewBinding(final Home1Fragment target, View source) {
    this.target = target;

    // vDot is fetched as a plain View, so the only check is that the id exists.
    target.vDot = Utils.findRequiredView(source, R.id.vDot, "field 'vDot'");
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", DataStateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Home1Fragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDot = null;
    target.stateLayout = null;
    target.recyclerView = null;
  }
}
