/*
 * Pages are loaded through getData with the same refresh and load-more paging as the herbs tab.
 * Here, though, load-more ends when a page comes back empty, not by comparing with a total. Praise
 * and comment taps go through UserManager.doThingsWithLogin; each action records
 * currentOperatePosition before calling the presenter. The praise, comment-success and
 * comment-list callbacks all read that one position to edit a single row, so only one operation is
 * tracked at a time, and a second tap before the first answer moves the position.
 */
package wiki.medicine.grass.ui.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.wavestudio.core.base.mvp.BaseMvpFragment;
import org.wavestudio.core.tools.ToastHelper;
import org.wavestudio.core.widgets.DataStateLayout;

import wiki.medicine.grass.R;
import wiki.medicine.grass.bean.CommentBean;
import wiki.medicine.grass.bean.ForumItemBean;
import wiki.medicine.grass.tools.UserManager;
import wiki.medicine.grass.ui.home.adapter.ForumAdapter;
import wiki.medicine.grass.ui.home.contract.HomeContract;
import wiki.medicine.grass.ui.home.presenter.Home3Presenter;
import wiki.medicine.grass.widgets.CommentDialog;

/**
 * Forum tab: posts 10 a page. Praising, commenting and replying need a user; the post acted on is
 * remembered so that its row alone is updated with the result.
 */
public class Home3Fragment extends BaseMvpFragment<HomeContract.Home3View, Home3Presenter> implements HomeContract.Home3View {
    @BindView(R.id.stateLayout)
    DataStateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private final List<ForumItemBean> forumItems = new ArrayList<>();
    private ForumAdapter adapter;
    /**
     * Holds the page of the latest request. onGetForumList reads it to decide whether to clear or
     * append, and the error callbacks step it back.
     */
    private int currentPage = 1;
    /**
     * Index in forumItems of the post most recently praised or commented on; it starts at 0.
     */
    private int currentOperatePosition;

    @Override
    protected Home3Presenter createPresenter() {
        return new Home3Presenter();
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_home3;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> getData(false));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData(true));
        stateLayout.setOnTryAgainListener(this::lazyLoadData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ForumAdapter(getContext(), forumItems);
        adapter.setOperationCallback(new ForumAdapter.OperationCallback() {
            @Override
            public void onPraise(int position, ForumItemBean forumItem) {
                // The position is set inside the action, so it changes only when the action
                // actually runs.
                UserManager.instance().doThingsWithLogin(getContext(), () -> {
                    currentOperatePosition = position;
                    getPresenter().praise(forumItem.getId());
                });
            }

            @Override
            public void onComment(int position, ForumItemBean forumItem, CommentBean comment) {
                UserManager.instance().doThingsWithLogin(getContext(), () -> {
                    currentOperatePosition = position;
                    // The hint names the writer of the comment that was tapped.
                    new CommentDialog.Builder(getContext())
                            .setHintText("回复 " + comment.getNickname())
                            .setButtonText("发送")
                            .setListener((editText, dialog) -> {
                                String text = editText.getText().toString().trim();
                                // The text is trimmed, so blank input shows a toast and the dialog
                                // stays open.
                                if (text.length() == 0) {
                                    ToastHelper.show("请输入");
                                    return;
                                }
                                // The dialog is dismissed before the request is sent, so a second
                                // tap on send cannot repeat it.
                                dialog.dismiss();
                                // A comment on the post has no comment block (customCid) yet; a reply
                                // goes into the block of the comment tapped, to that comment's writer.
                                getPresenter().comment(forumItem.getId(), comment.getCustomCid(),
                                        UserManager.instance().getUserId(), comment.getFid(), text);
                            }).show();
                });
            }
        });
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

    private void getData(boolean isLoadMore) {
        // Refresh and the first load reset to page 1; load-more asks for the next page.
        currentPage = isLoadMore ? currentPage + 1 : 1;
        getPresenter().getForumList(currentPage, 10);
    }

    @Override
    public void onGetForumList(List<ForumItemBean> list) {
        finishRefreshLayout();
        // For example, with 25 posts, pages of 10, 10 and 5 arrive; the fourth load-more gets an
        // empty page and load-more stops. An empty first page shows the empty layout instead.
        if (list.isEmpty()) {
            refreshLayout.setNoMoreData(true);
            if (currentPage == 1) stateLayout.showEmptyLayout();
            return;
        }
        stateLayout.showContentLayout();
        // Page 1 replaces the rows; any later page is appended.
        if (currentPage == 1) forumItems.clear();
        forumItems.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * The signed-in user's name joins or leaves the post's praise names.
     */
    @Override
    public void onPraiseResult(boolean isPraised) {
        // For example, if the user's name is already in the list and isPraised is false, the name
        // is removed and is_zan becomes 0. If isPraised is true, any existing entry is removed and
        // one is appended, so the name appears once, at the end.
        ForumItemBean forumItem = forumItems.get(currentOperatePosition);
        String nickname = UserManager.instance().getUserBean().getNickname();
        forumItem.setIs_zan(isPraised ? 1 : 0);
        Iterator<ForumItemBean.PraiseBean> iterator = forumItem.getPraise().iterator();
        while (iterator.hasNext()) {
            // Entries are matched by nickname, so every entry with that name is removed.
            if (nickname.equals(iterator.next().getNickname())) iterator.remove();
        }
        if (isPraised) forumItem.getPraise().add(new ForumItemBean.PraiseBean(nickname));
        // Only the edited row is redrawn.
        adapter.notifyItemChanged(currentOperatePosition);
    }

    @Override
    public void onCommentSuccess() {
        // After a comment succeeds, the post's comments are fetched again rather than inserted
        // locally, so the row shows what the server returns.
        getPresenter().forumCommentBlockList(forumItems.get(currentOperatePosition).getId(), null);
    }

    @Override
    public void onGetComments(List<CommentBean> list) {
        // The fetched list replaces the row's comments as a whole.
        forumItems.get(currentOperatePosition).setComment(list);
        adapter.notifyItemChanged(currentOperatePosition);
    }

    /**
     * A failed load-more keeps the posts shown, and the next one asks for that page again. Praise
     * and comment failures come here too, so the page steps back only while the layout loads.
     */
    @Override
    public void onNoNetwork() {
        // For example, a load-more for page 3 that fails while loading steps back to 2, and the
        // next load-more asks for 3 again. A failed refresh is not a load, so it shows the error
        // layout and the page stays at 1.
        if (refreshLayout.isLoading()) currentPage--;
        else stateLayout.showErrorLayout();
        finishRefreshLayout();
    }

    @Override
    public void onTimeout() {
        if (refreshLayout.isLoading()) currentPage--;
        else stateLayout.showErrorLayout();
        finishRefreshLayout();
    }

    private void finishRefreshLayout() {
        // Both indicators are finished because the callbacks do not record which gesture started
        // the request.
        refreshLayout.finishRefresh().finishLoadMore();
    }
}
