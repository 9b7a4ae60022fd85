/*
 * Butter Knife binding for CaptchaFormActivity. The constructor finds the three EditText fields
 * and wires the send-code and submit buttons to the activity's methods, and unbind undoes all of
 * it. Each listener is a DebouncingOnClickListener, so a tap that comes right after another is
 * ignored.
 */
package wiki.medicine.grass.ui.account;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wiki.medicine.grass.R;

public class CaptchaFormActivity_ViewBinding implements Unbinder {
  private CaptchaFormActivity target;

  private View tvSendCodeView;

  private View tvSubmitView;

  public CaptchaFormActivity_ViewBinding(final CaptchaFormActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so each bound view must exist in the layout
    // the activity shows.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSendCode, "method 'tvSendCode'");
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'tvSubmit'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    CaptchaFormActivity target = this.target;
    // A second unbind throws because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etCode = null;
    target.etPassword = null;

    // Clearing the listeners stops the views from keeping the activity reachable.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
