/*
 * Builds the bar in its constructor from XML attributes as three white TextViews stacked in one
 * FrameLayout: the title centred, the left and right texts at the edges, a missing text giving a
 * GONE view. Clicks go through the current ButtonHandler, read at click time, so setButtonHandler
 * can replace it any time.
 */
package org.wavestudio.core.widgets.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.wavestudio.core.R;

/**
 * A title between two optional text buttons, all from XML: app:title (the screen's title when
 * left out), app:leftText and app:rightText (no button when left out).
 */
public class TitleBar extends FrameLayout {
    /**
     * Anonymous subclass only because ButtonHandler is abstract; it keeps the default actions.
     */
    private ButtonHandler buttonHandler = new ButtonHandler() {
    };

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        CharSequence title = a.getText(R.styleable.TitleBar_title);
        // The activity title is used only when the context is the Activity itself; a wrapped
        // context leaves title null and the title view GONE.
        if (title == null && context instanceof Activity) title = ((Activity) context).getTitle();
        addText(title, Gravity.CENTER).setTextSize(18);
        addText(a.getText(R.styleable.TitleBar_leftText), Gravity.START | Gravity.CENTER_VERTICAL)
                .setOnClickListener(v -> buttonHandler.onLeftClick(v));
        addText(a.getText(R.styleable.TitleBar_rightText), Gravity.END | Gravity.CENTER_VERTICAL)
                .setOnClickListener(v -> buttonHandler.onRightClick(v));
        a.recycle();
    }

    private TextView addText(CharSequence text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(40, 0, 40, 0);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public void setButtonHandler(ButtonHandler buttonHandler) {
        this.buttonHandler = buttonHandler;
    }
}
