/*
 * A FrameLayout that, once inflated, appends three state views of its own after the XML children
 * and switches between them and the content by visibility. Before onFinishInflate the state fields
 * are null, so every show call then acts like showContentLayout.
 */
package org.wavestudio.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows either its content (the children given in XML) or one of three states on its own: loading,
 * empty, or an error that retries when tapped.
 */
public class DataStateLayout extends FrameLayout {
    public interface OnTryAgainListener {
        void onTryAgain();
    }

    private View loadingView;
    private View emptyView;
    private View errorView;
    private OnTryAgainListener onTryAgainListener;

    public DataStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the XML children, so the states draw on top of the content.
        loadingView = addState(new ProgressBar(getContext()));
        emptyView = addState(stateText("暂无数据"));
        errorView = addState(stateText("加载失败，点击重试"));
        errorView.setOnClickListener(v -> {
            if (onTryAgainListener != null) onTryAgainListener.onTryAgain();
        });
        // Starts on the content, hiding the three states just added.
        showContentLayout();
    }

    private TextView stateText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        // Padding is in raw pixels, not dp, so it shrinks on denser screens.
        view.setPadding(48, 48, 48, 48);
        return view;
    }

    private View addState(View view) {
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    public void setOnTryAgainListener(OnTryAgainListener listener) {
        onTryAgainListener = listener;
    }

    public void showLoadingLayout() {
        show(loadingView);
    }

    public void showEmptyLayout() {
        show(emptyView);
    }

    public void showErrorLayout() {
        show(errorView);
    }

    public void showContentLayout() {
        show(null);
    }

    /**
     * state null shows the content and hides every state.
     */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == emptyView || child == errorView;
            // For example, show(emptyView) makes the empty text VISIBLE and loading, error and
            // every content child GONE; show(null) makes every content child VISIBLE and all three
            // states GONE. Any child that is not a state counts as content, including views added
            // by code later.
            child.setVisibility((isState ? child == state : state == null) ? VISIBLE : GONE);
        }
    }
}
