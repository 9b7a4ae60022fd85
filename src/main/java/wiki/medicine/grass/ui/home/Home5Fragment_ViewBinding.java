/*
 * Connects Home5Fragment's five annotated fields and its user-area click handler to views under a
 * root view. unbind later detaches the click listener and nulls the fields. It throws if called a
 * second time.
 */
package wiki.medicine.grass.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.wavestudio.core.widgets.titlebar.TitleBar;

import wiki.medicine.grass.R;

public class Home5Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks the binding as already released.
   */
  private Home5Fragment target;

  private View clUserInfoView;

  @UiThread
  public Home5Fragment_ViewBinding(final Home5Fragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.flAdContainer, "field 'flAdContainer'", FrameLayout.class);
    // This user-area view is stored only so unbind can remove its listener. A missing id throws
    // here.
    view = Utils.findRequiredView(source, R.id.clUserInfo, "method 'clUserInfo'");
    clUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clUserInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Home5Fragment target = this.target;
    // The null check makes a second unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.recyclerView = null;
    target.flAdContainer = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    clUserInfoView.setOnClickListener(null);
    clUserInfoView = null;
  }
}
