/*
 * Loads data lazily. lazyLoadData shows the loading state and asks the presenter for the home data
 * and for the unread-dot state as two separate calls. The home-data callback replaces the news
 * rows and shows the content layout; the dot callback only toggles vDot. No-network and timeout
 * callbacks show the error layout, whose try-again button runs lazyLoadData again.
 */
package wiki.medicine.grass.ui.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.wavestudio.core.base.mvp.BaseMvpFragment;
import org.wavestudio.core.widgets.DataStateLayout;

import wiki.medicine.grass.R;
import wiki.medicine.grass.bean.HomeDataBean;
import wiki.medicine.grass.bean.NewsItemBean;
import wiki.medicine.grass.ui.home.contract.HomeContract;
import wiki.medicine.grass.ui.home.presenter.Home1Presenter;
import wiki.medicine.grass.ui.news.NewsItemAdapter;

/**
 * Home tab: the latest news, and a dot on the title bar while the user has unread messages.
 */
public class Home1Fragment extends BaseMvpFragment<HomeContract.Home1View, Home1Presenter> implements HomeContract.Home1View {
    @BindView(R.id.vDot)
    View vDot;
    @BindView(R.id.stateLayout)
    DataStateLayout stateLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The list is final and is given to the adapter when it is created. onGetHomeData refills it
     * in place and then notifies the adapter.
     */
    private final List<NewsItemBean> newsList = new ArrayList<>();
    private NewsItemAdapter adapter;

    @Override
    protected Home1Presenter createPresenter() {
        return new Home1Presenter();
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_home1;
    }

    @Override
    protected void initView() {
        // Try-again repeats the whole lazy load, so both requests are sent again.
        stateLayout.setOnTryAgainListener(this::lazyLoadData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NewsItemAdapter(getContext(), newsList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoadData() {
        stateLayout.showLoadingLayout();
        getPresenter().getHomeData();
        // The dot callback touches only vDot, never the state layout, so this request does not
        // change which layout is visible.
        getPresenter().getMessageDotState();
    }

    @Override
    public void onGetHomeData(HomeDataBean homeDataBean) {
        stateLayout.showContentLayout();
        // Clearing first makes each response replace the list rather than append to it.
        newsList.clear();
        newsList.addAll(homeDataBean.getNews());
        // A full notify is used because every row may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMessageDotState(boolean show) {
        vDot.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNoNetwork() {
        // The error layout replaces whatever is shown, including news that has already loaded.
        stateLayout.showErrorLayout();
    }

    @Override
    public void onTimeout() {
        stateLayout.showErrorLayout();
    }
}
