/*
 * Groups the callbacks each news screen exposes to its presenter, and each presenter hands its
 * parsed server results to one of them. The showLoading and hideLoading calls the presenters make
 * are not declared here, so they come from BaseView.
 */
package wiki.medicine.grass.ui.news.contract;

import java.util.List;

import org.wavestudio.core.base.mvp.BaseView;

import wiki.medicine.grass.bean.CommentBean;
import wiki.medicine.grass.bean.NewsCategoryBean;
import wiki.medicine.grass.bean.NewsDetailsBean;
import wiki.medicine.grass.bean.NewsItemBean;

public class NewsContract {

    public interface NewsView extends BaseView {

        void onGetNewsCategories(List<NewsCategoryBean> list);

    }

    public interface NewsItemView extends BaseView {

        void onGetNewsList(List<NewsItemBean> list);
    }

    public interface NewsSearchView extends BaseView {

        void onSearchNews(List<NewsItemBean> list);
    }

    public interface NewsDetailsView extends BaseView {

        void onGetNewsDetails(NewsDetailsBean bean);

        /**
         * isPost and isPublish are passed back unchanged from the presenter call that started the
         * request, so the screen can tell which action a result belongs to.
         */
        void onGetNewsComments(List<CommentBean> list, boolean isPost);

        void onPraiseResult(boolean isPraised);

        void onCommentSuccess(boolean isPublish);
    }
}
