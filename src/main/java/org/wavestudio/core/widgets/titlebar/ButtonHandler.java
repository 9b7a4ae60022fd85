package org.wavestudio.core.widgets.titlebar;

import android.app.Activity;
import android.view.View;

/**
 * The title bar's buttons. Left closes the screen and right does nothing, unless overridden.
 */
public abstract class ButtonHandler {
    public void onLeftClick(View view) {
        if (view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).finish();
        }
    }

    public void onRightClick(View view) {
    }
}
