/*
 * Binds a forum post row's views by id into the Holder's fields and routes taps on ivMenu to
 * Holder.ivMenu. unbind nulls every field, detaches that click listener and forgets the target, so
 * it can run only once. Each findRequired lookup throws with the quoted field or method name when
 * the id is missing from the row layout, so layout and Holder must stay in step.
 */
package wiki.medicine.grass.ui.home.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wiki.medicine.grass.R;

public class ForumAdapter$Holder_ViewBinding implements Unbinder {
  private ForumAdapter.Holder target;

  /**
   * Kept only so unbind can remove the click listener it set on the menu icon.
   */
  private View view7fc;

  public ForumAdapter$Holder_ViewBinding(ForumAdapter.Holder target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.tvPostTime, "field 'tvPostTime'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.llMenuContainer = Utils.findRequiredViewAsType(source, R.id.llMenuContainer, "field 'llMenuContainer'", LinearLayout.class);
    target.llPraiseAndComment = Utils.findRequiredViewAsType(source, R.id.llPraiseAndComment, "field 'llPraiseAndComment'", LinearLayout.class);
    target.llPraiseContainer = Utils.findRequiredViewAsType(source, R.id.llPraiseContainer, "field 'llPraiseContainer'", LinearLayout.class);
    target.tvPraisePeople = Utils.findRequiredViewAsType(source, R.id.tvPraisePeople, "field 'tvPraisePeople'", TextView.class);
    target.rvPostedPhoto = Utils.findRequiredViewAsType(source, R.id.rvPostedPhoto, "field 'rvPostedPhoto'", RecyclerView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    // line and adLine are bound as plain Views because the adapter only toggles their visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.adLine = Utils.findRequiredView(source, R.id.adLine, "field 'adLine'");
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.flAdContainer, "field 'flAdContainer'", FrameLayout.class);
    // The description names the method, so a missing ivMenu view is reported against ivMenu.
    view = Utils.findRequiredView(source, R.id.ivMenu, "method 'ivMenu'");
    view7fc = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not toggle the
    // menu open and straight back shut.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMenu();
      }
    });
  }

  @Override
  public void unbind() {
    ForumAdapter.Holder target = this.target;
    // Guards against clearing twice; after this the target reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvContent = null;
    target.tvPostTime = null;
    target.tvPraise = null;
    target.tvComment = null;
    target.llMenuContainer = null;
    target.llPraiseAndComment = null;
    target.llPraiseContainer = null;
    target.tvPraisePeople = null;
    target.rvPostedPhoto = null;
    target.rvComment = null;
    target.line = null;
    target.adLine = null;
    target.flAdContainer = null;

    // Removing the listener releases its reference to the holder before the view reference is
    // cleared.
    view7fc.setOnClickListener(null);
    view7fc = null;
  }
}
