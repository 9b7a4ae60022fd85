/*
 * Lets the user type a keyword and lists the titles of matching news items. A search starts from
 * the keyboard's search action or from the search icon, and both go through searchData. searchData
 * trims the text, rejects empty input with a toast, and asks the presenter for page 1 with up to
 * 100 items. The presenter answers through onSearchNews, which refills newsList, the same list
 * object the adapter was built over, and then refreshes the adapter. Tapping a row opens the
 * details screen for that item's id.
 */
package wiki.medicine.grass.ui.news;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.wavestudio.core.adapter.FastAdapter;
import org.wavestudio.core.adapter.ViewHolder;
import org.wavestudio.core.base.mvp.BaseMvpActivity;
import org.wavestudio.core.tools.ToastHelper;

import wiki.medicine.grass.R;
import wiki.medicine.grass.bean.NewsItemBean;
import wiki.medicine.grass.ui.news.contract.NewsContract;
import wiki.medicine.grass.ui.news.presenter.NewsSearchPresenter;

public class NewsSearchActivity extends BaseMvpActivity<NewsContract.NewsSearchView, NewsSearchPresenter>
        implements NewsContract.NewsSearchView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etContent)
    EditText etContent;

    private List<NewsItemBean> newsList;
    private FastAdapter<NewsItemBean> newsAdapter;

    /**
     * Starts the screen with a plain intent that carries no extras, so it always opens with an
     * empty query and an empty list.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewsSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Returning true consumes the search action so the keyboard does not handle it again; any
        // other action returns false and keeps its default behavior.
        etContent.setOnEditorActionListener((textView, action, keyEvent) -> {
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                searchData();
                return true;
            }
            return false;
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // newsList is created once and handed to the adapter, so later updates must change this
        // list rather than replace it, or the adapter would keep showing the old one.
        newsList = new ArrayList<>();
        newsAdapter = new FastAdapter<NewsItemBean>(this, newsList, R.layout.item_news) {

            @Override
            protected void onHolderCreated(ViewHolder holder) {

                // The position is read when the click happens, not when the row is bound, so a
                // recycled holder opens the item it currently shows. While the results update
                // there is none, and the click is dropped.
                holder.itemView.setOnClickListener(view -> {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    NewsDetailsActivity.start(NewsSearchActivity.this.getContext(), getDataList().get(holder.getAdapterPosition()).getId());
                });
            }

            @Override
            protected void onBindHolderData(ViewHolder holder, int position, NewsItemBean bean) {
                holder.text(R.id.tvTitle, bean.getTitle());

                // The item layout's image sections and info section are all hidden, so a search
                // result shows only its title.
                holder.setVisibility(R.id.ivBig, View.GONE);
                holder.setVisibility(R.id.llMiddlePic, View.GONE);
                holder.setVisibility(R.id.llSmallPic, View.GONE);
                holder.setVisibility(R.id.llInfoContainer, View.GONE);
            }
        };
        recyclerView.setAdapter(newsAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected NewsSearchPresenter createPresenter() {
        return new NewsSearchPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_news_search;
    }

    @OnClick(R.id.ivSearch)
    void ivSearch() {
        searchData();
    }

    private void searchData() {
        // Trimming first means input of only spaces counts as empty: "  " becomes "" and is
        // rejected.
        String word = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(word)) {
            ToastHelper.show("请输入搜索内容");
            return;
        }
        // Only the first page is requested, capped at 100 results, and no later page is ever asked
        // for.
        getPresenter().searchNews(word, 1, 100);
    }

    @Override
    public void onSearchNews(List<NewsItemBean> list) {
        // Clearing and then refilling keeps the adapter's list reference; an empty result simply
        // empties the screen.
        newsList.clear();
        newsList.addAll(list);
        newsAdapter.notifyDataSetChanged();
    }
}
