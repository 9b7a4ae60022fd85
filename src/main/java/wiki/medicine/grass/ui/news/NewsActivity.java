/*
 * Builds its pages only once the presenter answers the category request made in initData.
 * onGetNewsCategories makes one NewsItemFragment per category, in list order, and sets a new
 * adapter. Until that answer arrives, the pager has no adapter and shows no pages.
 */
package wiki.medicine.grass.ui.news;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.wavestudio.core.adapter.GeneralFragmentPagerAdapter;
import org.wavestudio.core.base.mvp.BaseMvpActivity;
import org.wavestudio.core.widgets.titlebar.ButtonHandler;
import org.wavestudio.core.widgets.titlebar.TitleBar;

import wiki.medicine.grass.R;
import wiki.medicine.grass.bean.NewsCategoryBean;
import wiki.medicine.grass.ui.news.contract.NewsContract;
import wiki.medicine.grass.ui.news.presenter.NewsPresenter;

/**
 * News: one page per category, its name on the tab; the title bar's right button searches.
 */
public class NewsActivity extends BaseMvpActivity<NewsContract.NewsView, NewsPresenter> implements NewsContract.NewsView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public static void start(Context context) {
        Intent intent = new Intent(context, NewsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_news;
    }

    @Override
    protected void initView() {
        titleBar.setButtonHandler(new ButtonHandler() {
            @Override
            public void onRightClick(View view) {
                // Search opens as a separate activity, so the pages and the selected tab stay as
                // they are.
                NewsSearchActivity.start(getContext());
            }
        });
    }

    @Override
    protected void initData() {
        // The result comes back later through onGetNewsCategories.
        getPresenter().newsCategories();
    }

    @Override
    public void onGetNewsCategories(List<NewsCategoryBean> list) {
        List<Fragment> fragments = new ArrayList<>();
        for (NewsCategoryBean category : list) {
            fragments.add(NewsItemFragment.newInstance(category));
        }
        // Each call replaces the adapter outright. An empty list gives a pager with no pages.
        viewPager.setAdapter(new GeneralFragmentPagerAdapter(getSupportFragmentManager(), fragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                // The title is read from the same list the fragments were built from, so for a
                // list of three categories, position 2 gets the third category's name.
                return list.get(position).getName();
            }
        });
    }
}
