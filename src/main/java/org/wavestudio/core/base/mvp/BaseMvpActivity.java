package org.wavestudio.core.base.mvp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import org.wavestudio.core.base.utils.ActivityStackManager;
import org.wavestudio.core.tools.ToastHelper;

/**
 * A screen with its presenter. onCreate sets the layout, binds the views, attaches the presenter,
 * then calls init, initView and initData in that order. The views stay bound after onDestroy, where
 * a screen may still use them after super.onDestroy().
 */
public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity
        implements BaseView {
    private P presenter;
    private ProgressDialog loadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.add(this);
        setContentView(setContentLayoutRes());
        ButterKnife.bind(this);
        presenter = createPresenter();
        presenter.attachView((V) this);
        init();
        initView();
        initData();
    }

    protected void init() {
    }

    protected abstract P createPresenter();

    protected abstract int setContentLayoutRes();

    protected abstract void initView();

    protected abstract void initData();

    public P getPresenter() {
        return presenter;
    }

    public Context getContext() {
        return this;
    }

    /**
     * Colours the status bar (0 lets the window show through) and gives it dark icons when
     * darkFont is true, light ones otherwise.
     */
    protected void requestTranslucentStatusBar(int color, boolean darkFont) {
        getWindow().setStatusBarColor(color);
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void showLoading() {
        showLoading("加载中...");
    }

    @Override
    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void onNoNetwork() {
        ToastHelper.show("网络连接失败，请检查网络");
    }

    @Override
    public void onTimeout() {
        ToastHelper.show("请求超时，请稍后重试");
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        presenter.detachView();
        ActivityStackManager.remove(this);
        super.onDestroy();
    }
}
