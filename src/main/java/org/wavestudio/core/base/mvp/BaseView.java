package org.wavestudio.core.base.mvp;

/**
 * What every presenter may call on its view, besides the view's own callbacks.
 */
public interface BaseView {
    void showLoading();

    void showLoading(String message);

    void hideLoading();

    void onNoNetwork();

    void onTimeout();
}
