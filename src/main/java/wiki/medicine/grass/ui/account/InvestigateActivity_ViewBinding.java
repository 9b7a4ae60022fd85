/*
 * Butter Knife binding for InvestigateActivity: it binds the list view and routes debounced taps
 * on tvNext to the activity's tvNext, which checks for a pick before sending. unbind clears both.
 */
package wiki.medicine.grass.ui.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wiki.medicine.grass.R;

public class InvestigateActivity_ViewBinding implements Unbinder {
  private InvestigateActivity target;

  private View tvNextView;

  public InvestigateActivity_ViewBinding(final InvestigateActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'tvNext'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNext();
      }
    });
  }

  @Override
  public void unbind() {
    InvestigateActivity target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the view's reference back to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
