/*
 * Every load goes through getData. It sets currentPage to 1 for a refresh, a search or the first
 * load, or to the next page for a load-more, then asks the presenter for that page with the
 * current keyword. onGetGrassList clears the list only for page 1, appends the page, picks the
 * empty or content layout, and turns off load-more once the list size reaches the server's total.
 * keyword changes only when a search is submitted, so refresh and load-more keep the last search.
 */
package wiki.medicine.grass.ui.home;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.wavestudio.core.adapter.FastAdapter;
import org.wavestudio.core.adapter.ViewHolder;
import org.wavestudio.core.base.mvp.BaseMvpFragment;
import org.wavestudio.core.widgets.DataStateLayout;

import wiki.medicine.grass.R;
import wiki.medicine.grass.bean.GrassItemBean;
import wiki.medicine.grass.ui.home.contract.HomeContract;
import wiki.medicine.grass.ui.home.presenter.Home2Presenter;

/**
 * Herbs tab: the herbs whose names match the search box, 10 a page. Refresh and a new search start
 * again at page 1; load-more stops once the list holds all that match.
 */
public class Home2Fragment extends BaseMvpFragment<HomeContract.Home2View, Home2Presenter> implements HomeContract.Home2View {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.stateLayout)
    DataStateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private final List<GrassItemBean> grassItems = new ArrayList<>();
    private FastAdapter<GrassItemBean> adapter;
    /**
     * Starts empty and is replaced only in ivSearch; refresh and load-more reuse it.
     */
    private String keyword = "";
    /**
     * Holds the page of the latest request, not of the last answer. The callbacks read it to
     * decide whether to clear the list or append to it.
     */
    private int currentPage = 1;

    @Override
    protected Home2Presenter createPresenter() {
        return new Home2Presenter();
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_home2;
    }

    @Override
    protected void initView() {
        // Refresh and load-more pass false for the presenter's loading-view flag; only a search
        // passes true.
        refreshLayout.setOnRefreshListener(refreshLayout -> getData(false, false));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData(true, false));
        stateLayout.setOnTryAgainListener(this::lazyLoadData);
        // The keyboard's search key takes the same path as the icon. Returning true consumes that
        // action, and any other action is left to the default handling.
        etContent.setOnEditorActionListener((textView, action, keyEvent) -> {
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                ivSearch();
                return true;
            }
            return false;
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new FastAdapter<GrassItemBean>(getContext(), grassItems, R.layout.item_grass) {
            @Override
            protected void onBindHolderData(ViewHolder holder, int position, GrassItemBean item) {
                holder.image(R.id.ivCover, item.getPic());
                holder.text(R.id.tvTitle, item.getName());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoadData() {
        stateLayout.showLoadingLayout();
        getData(false, false);
    }

    @OnClick(R.id.ivSearch)
    void ivSearch() {
        // The keyword is trimmed, so an empty or blank search goes back to the starting empty
        // keyword.
        keyword = etContent.getText().toString().trim();
        getData(false, true);
    }

    private void getData(boolean isLoadMore, boolean isShowLoadingView) {
        // For example, with currentPage at 3, a load-more asks for page 4, while a refresh asks
        // for page 1.
        currentPage = isLoadMore ? currentPage + 1 : 1;
        // The page size is 10 here. The end-of-list check below compares against the server total,
        // not against this size.
        getPresenter().getGrassList(isShowLoadingView, keyword, "", currentPage, 10);
    }

    @Override
    public void onGetGrassList(int total, List<GrassItemBean> list) {
        finishRefreshLayout();
        // Page 1 replaces the rows; any later page is appended.
        if (currentPage == 1) grassItems.clear();
        grassItems.addAll(list);
        adapter.notifyDataSetChanged();
        if (grassItems.isEmpty()) {
            stateLayout.showEmptyLayout();
        } else {
            stateLayout.showContentLayout();
        }
        // For example, with a total of 23, pages of 10, 10 and 3 arrive; after the third, 23 >= 23
        // and load-more stops. A refresh recomputes this and turns load-more back on while fewer
        // than the total are held.
        refreshLayout.setNoMoreData(grassItems.size() >= total);
    }

    /**
     * A failed load-more keeps the herbs shown, and the next one asks for that page again.
     */
    @Override
    public void onNoNetwork() {
        if (currentPage > 1) currentPage--;
        else stateLayout.showErrorLayout();
        finishRefreshLayout();
    }

    @Override
    public void onTimeout() {
        if (currentPage > 1) currentPage--;
        else stateLayout.showErrorLayout();
        finishRefreshLayout();
    }

    private void finishRefreshLayout() {
        // Both indicators are finished because the callbacks do not record which gesture started
        // the request.
        refreshLayout.finishRefresh().finishLoadMore();
    }
}
