/*
 * Fills MainActivity's view fields from a root view by id and clears them again on unbind.
 */
package wiki.medicine.grass.ui.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wiki.medicine.grass.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the window's decor view is searched, so the content layout must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // The five buttons are looked up in the order 0 to 4, which is the index order MainActivity
    // uses to pick pages; a missing view makes the required lookup throw.
    target.radioButtons = Utils.listFilteringNull(
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.radioButton0, "field 'radioButtons'", RadioButton.class), 
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButtons'", RadioButton.class), 
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButtons'", RadioButton.class), 
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButtons'", RadioButton.class), 
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.radioButton4, "field 'radioButtons'", RadioButton.class));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.radioGroup = null;
    target.radioButtons = null;
  }
}
