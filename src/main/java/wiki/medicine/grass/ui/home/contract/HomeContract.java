/*
 * Groups the callback interfaces that the home-screen presenters call on their views, one nested
 * interface per screen, each extending BaseView. Home5View and MainView add nothing beyond
 * BaseView.
 */
package wiki.medicine.grass.ui.home.contract;

import java.util.List;

import org.wavestudio.core.base.mvp.BaseView;

import wiki.medicine.grass.bean.CommentBean;
import wiki.medicine.grass.bean.ForumItemBean;
import wiki.medicine.grass.bean.GrassItemBean;
import wiki.medicine.grass.bean.HomeDataBean;
import wiki.medicine.grass.bean.HospitalHomeDataBean;

public class HomeContract {

    public interface Home1View extends BaseView {
        void onGetHomeData(HomeDataBean homeDataBean);
        /**
         * Receives true only when the response's msg is exactly "1"; see Home1Presenter.
         */
        void onGetMessageDotState(boolean show);
    }

    public interface Home2View extends BaseView {
        /**
         * total comes from the response's num field and list from its list field, both passed on
         * as parsed.
         */
        void onGetGrassList(int total, List<GrassItemBean> list);
    }

    public interface Home3View extends BaseView {
        void onGetForumList(List<ForumItemBean> list);
        void onPraiseResult(boolean isPraised);
        void onGetComments(List<CommentBean> list);
        void onCommentSuccess();
    }

    public interface Home4View extends BaseView {
        void onGetHospitalHomeData(HospitalHomeDataBean bean);
    }

    public interface Home5View extends BaseView {
    }

    public interface MainView extends BaseView {
    }
}
