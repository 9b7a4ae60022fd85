package org.wavestudio.core.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page with its presenter. The view is inflated, bound and handed to initView and initData at
 * once; lazyLoadData runs the first time the page is resumed, i.e. first shown (GeneralFragmentPagerAdapter
 * resumes only the current page). The loading view and the failure messages are the host activity's.
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment
        implements BaseView {
    private P presenter;
    private Unbinder unbinder;
    private boolean isLoaded;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        presenter.attachView((V) this);
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            isLoaded = true;
            lazyLoadData();
        }
    }

    protected abstract P createPresenter();

    protected abstract int setLayoutResource();

    protected abstract void initView();

    protected abstract void initData();

    protected void lazyLoadData() {
    }

    public P getPresenter() {
        return presenter;
    }

    private BaseView host() {
        return (BaseView) requireActivity();
    }

    @Override
    public void showLoading() {
        host().showLoading();
    }

    @Override
    public void showLoading(String message) {
        host().showLoading(message);
    }

    @Override
    public void hideLoading() {
        host().hideLoading();
    }

    @Override
    public void onNoNetwork() {
        host().onNoNetwork();
    }

    @Override
    public void onTimeout() {
        host().onTimeout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        unbinder.unbind();
        isLoaded = false;
    }
}
