/*
 * Lists the news of one category, 10 items per page, with pull-to-refresh, load-more and a state
 * layout for loading, error, empty and content. The category comes from newInstance as a
 * serializable argument, is read in onCreate, and its id goes into every request. Loading starts
 * in lazyLoadData, and the retry action also starts there. The presenter answers through
 * onGetNewsList, onTimeout and onNoNetwork. currentPage decides whether a response replaces or
 * appends, and whether a failure shows the error layout.
 */
package wiki.medicine.grass.ui.news;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.wavestudio.core.base.mvp.BaseMvpFragment;
import org.wavestudio.core.widgets.DataStateLayout;

import wiki.medicine.grass.R;
import wiki.medicine.grass.bean.NewsCategoryBean;
import wiki.medicine.grass.bean.NewsItemBean;
import wiki.medicine.grass.ui.news.contract.NewsContract;
import wiki.medicine.grass.ui.news.presenter.NewsItemPresenter;

public class NewsItemFragment extends BaseMvpFragment<NewsContract.NewsItemView, NewsItemPresenter> implements NewsContract.NewsItemView{

    public static NewsItemFragment newInstance(NewsCategoryBean category) {
        NewsItemFragment fragment = new NewsItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.stateLayout)
    DataStateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private NewsCategoryBean category;
    private List<NewsItemBean> newsList;
    private NewsItemAdapter adapter;
    private int currentPage = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category is read here so it is set before initView and the first request.
        if(getArguments() != null) {
            category = (NewsCategoryBean) getArguments().getSerializable("category");
        }
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_news_item;
    }

    @Override
    protected void initView() {
        // Retry goes through lazyLoadData so the loading layout is shown again before the request.
        stateLayout.setOnTryAgainListener(this::lazyLoadData);
        refreshLayout.setOnRefreshListener(refreshLayout -> getData(false));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData(true));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        newsList = new ArrayList<>();
        adapter = new NewsItemAdapter(getContext(), newsList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoadData() {
        stateLayout.showLoadingLayout();
        getData(false);
    }

    /**
     * Refresh resets to page 1 and load-more increments first; for example, two load-mores after a
     * refresh request pages 2 and then 3.
     */
    private void getData(boolean isLoadMore) {
        if(isLoadMore) {
            currentPage++;
        }else{
            currentPage = 1;
        }
        getPresenter().getNewsList(category.getId(), currentPage, 10);
    }

    @Override
    protected NewsItemPresenter createPresenter() {
        return new NewsItemPresenter();
    }

    private void finishRefreshLayout() {
        refreshLayout.finishLoadMore().finishRefresh();
    }

    @Override
    public void onTimeout() {
        // A timeout and no network show the same error layout, except on load-more: the pages
        // shown stay and the next load-more asks for the failed page again.
        if(currentPage > 1) {
            currentPage--;
        }else{
            stateLayout.showErrorLayout();
        }
        finishRefreshLayout();
    }

    @Override
    public void onNoNetwork() {
        // Handled the same way as onTimeout.
        if(currentPage > 1) {
            currentPage--;
        }else{
            stateLayout.showErrorLayout();
        }
        finishRefreshLayout();
    }

    @Override
    public void onGetNewsList(List<NewsItemBean> newsItemBeans) {
        finishRefreshLayout();
        // An empty page stops further load-more, and on page 1 it shows the empty layout instead
        // of a list.
        if(newsItemBeans.isEmpty()) {
            refreshLayout.setNoMoreData(true);
            if(currentPage == 1) {
                stateLayout.showEmptyLayout();
            }
            return;
        }
        // The content layout replaces the loading or error layout on every non-empty response.
        stateLayout.showContentLayout();
        // Page 1 replaces the rows and later pages append to them.
        if(currentPage == 1)
            newsList.clear();
        newsList.addAll(newsItemBeans);
        adapter.notifyDataSetChanged();
    }
}
