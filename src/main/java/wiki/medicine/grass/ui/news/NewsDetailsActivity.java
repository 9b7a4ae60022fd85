/*
 * Shows one news article in a WebView above a paged list of comments, with pull-to-refresh,
 * load-more, sharing, a banner ad and login-gated praise and reply actions. The article is
 * requested first, and its comments are requested from onGetNewsDetails. The presenter answers
 * through onGetNewsDetails, onGetNewsComments, onCommentSuccess and onPraiseResult. currentPage is
 * shared between requests and responses, so a response is cleared-then-added or appended depending
 * on the page value when it arrives. Praise and reply store the target row in
 * currentOperatePosition and currentOperateItem, which the later callbacks read to update only
 * that row.
 */
package wiki.medicine.grass.ui.news;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.wavestudio.core.base.NoScrollLinearLayoutManager;
import org.wavestudio.core.base.mvp.BaseMvpActivity;
import org.wavestudio.core.base.utils.ActivityStackManager;
import org.wavestudio.core.tools.LogHelper;
import org.wavestudio.core.tools.ToastHelper;

import wiki.medicine.grass.R;
import wiki.medicine.grass.ad.AdManager;
import wiki.medicine.grass.ad.baidu.BDBannerAdHelper;
import wiki.medicine.grass.ad.beans.AdItem;
import wiki.medicine.grass.bean.CommentBean;
import wiki.medicine.grass.bean.NewsDetailsBean;
import wiki.medicine.grass.tools.UserManager;
import wiki.medicine.grass.tools.WebViewMeasureTool;
import wiki.medicine.grass.tools.umeng.UmengEventID;
import wiki.medicine.grass.tools.umeng.UmengEventParams;
import wiki.medicine.grass.tools.umeng.UmengUtil;
import wiki.medicine.grass.ui.news.contract.NewsContract;
import wiki.medicine.grass.ui.news.presenter.NewsDetailsPresenter;
import wiki.medicine.grass.widgets.CommentDialog;

public class NewsDetailsActivity extends BaseMvpActivity<NewsContract.NewsDetailsView, NewsDetailsPresenter> implements NewsContract.NewsDetailsView{

    /**
     * The article id travels as the "id" extra, which initView reads back into the id field before
     * any request uses it.
     */
    public static void start(Context context, String newsId) {
        Intent intent = new Intent(context, NewsDetailsActivity.class);
        intent.putExtra("id", newsId);
        context.startActivity(intent);
    }
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.flAdContainer)
    FrameLayout flAdContainer;

    private List<CommentBean> commentList;
    private NewsCommentAdapter commentAdapter;

    private int currentPage = 1;
    private NewsDetailsBean details;
    private boolean isNewsLoaded;
    String id;
    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_news_details;
    }

    private WebViewMeasureTool webViewMeasureTool;

    @Override
    protected void initView() {
        // JavaScript is enabled and mixed content is always allowed, so the page loaded from the
        // article's content URL can run scripts and load http resources even when the page itself
        // is https.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webViewMeasureTool = new WebViewMeasureTool(webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress 100 means the page has finished loading, so the height is recomputed
                // only once the content is complete.
                if(newProgress == 100) {
                    LogHelper.e("finish");
                    webViewMeasureTool.resetHeight();
                }
            }
        });
        id = getIntent().getStringExtra("id");
        // isNewsLoaded is set only in onGetNewsDetails, so refresh keeps retrying the article
        // until it arrives and reloads only comments after that.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if(!isNewsLoaded) {
                getNewsDetails();
            }else{
                getNewsComments(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getNewsComments(true));
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(this));
        commentList = new ArrayList<>();
        commentAdapter = new NewsCommentAdapter(this, commentList);
        commentAdapter.setOperationCallback(new NewsCommentAdapter.OperationCallback() {
            @Override
            public void onPraise(int position, CommentBean item) {
                // The position and item are stored just before the request so onPraiseResult knows
                // which row to change; a second tap before the result overwrites them.
                UserManager.instance().doThingsWithLogin(getContext(), () -> {
                    currentOperatePosition = position;
                    currentOperateItem = item;
                    getPresenter().praise(item.getId());
                });
            }

            @Override
            public void onComment(int position, CommentBean item, CommentBean subItem) {
                UserManager.instance().doThingsWithLogin(getContext(), () -> {
                    currentOperatePosition = position;
                    currentOperateItem = item;
                    // A reply targets the sub-comment's ids with isNewsComment false, so
                    // onCommentSuccess refetches only the replies of currentOperateItem.
                    new CommentDialog.Builder(getContext())
                            .setHintText("回复 " + subItem.getFname())
                            .setButtonText("发送")
                            .setListener(new CommentDialog.OnButtonClickListener() {
                                @Override
                                public void onConfirm(EditText editText, Dialog dialog) {
                                    String text = editText.getText().toString().trim();
                                    // Empty or whitespace-only text leaves the dialog open with a
                                    // toast, and nothing is sent.
                                    if(text.length() == 0) {
                                        ToastHelper.show("请输入");
                                        return;
                                    }
                                    dialog.dismiss();
                                    getPresenter().comment(id, subItem.getCustomCid(), subItem.getFid(), text, false);
                                }
                            }).show();
                });
            }
        });
        recyclerView.setAdapter(commentAdapter);
    }

    @OnClick(R.id.ivClose)
    void ivClose() {
        // When no NewsActivity is on the stack, the news list is opened before finishing, so
        // closing lands on a list.
        if(!ActivityStackManager.hasInstanceOf(NewsActivity.class)) {
            NewsActivity.start(getContext());
        }
        finish();
    }

    @OnClick(R.id.ivShare)
    void ivShare() {
        // Sharing does nothing until the article has loaded.
        if(details == null) {
            return;
        }
        UmengUtil.onCustomEvent(this, UmengEventID.SHARE_NEWS, UmengEventParams.newParams().put("news_id", details.getId()).put("news_title", details.getTitle()).build());
        // 分享
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        // getContent is the same string onGetNewsDetails loads into the WebView, so the shared
        // text is the title line followed by that string.
        textIntent.putExtra(Intent.EXTRA_TEXT, details.getTitle() + "\n" + details.getContent());
        textIntent.setType("text/plain");
        startActivity(textIntent);
    }

    @Override
    protected void initData() {
        getNewsDetails();
        // The banner is loaded only if an ad entry with the key "news_details" exists; otherwise
        // the container stays empty.
        AdItem adItem = AdManager.instance().getAdItemByKey("news_details");
        if(adItem != null) {
            // banner广告
            BDBannerAdHelper.inject(flAdContainer, adItem.codeId).load(20, 3);
        }
    }

    private void getNewsDetails() {
        getPresenter().getNewsDetails(id);
    }

    @Override
    protected NewsDetailsPresenter createPresenter() {
        return new NewsDetailsPresenter();
    }

    @OnClick(R.id.tvComment)
    void tvComment() {
        UserManager.instance().doThingsWithLogin(getContext(), ()->{
            new CommentDialog.Builder(NewsDetailsActivity.this)
                    .setHintText("写评论...")
                    .setButtonText("发布")
                    .setListener((editText, dialog) -> {
                        String text = editText.getText().toString().trim();
                        if(text.length() == 0) {
                            ToastHelper.show("请输入");
                            return;
                        }
                        dialog.dismiss();
                        // A top-level comment has no parent ids and isNewsComment true, so success
                        // reloads the comment list from page 1.
                        getPresenter().comment(id, null, null, text, true);
                    }).show();
        });
    }

    @Override
    public void onGetNewsDetails(NewsDetailsBean newsDetails) {
        this.details = newsDetails;
        isNewsLoaded = true;
        finishRefreshLayout();
        // getContent is loaded as a URL. Comments are requested only after the article arrives, so
        // the first comment page appears together with the article.
        webView.loadUrl(newsDetails.getContent());
        getNewsComments(false);
    }

    /**
     * Refresh resets to page 1 and load-more increments before the request, with 8 per page; for
     * example, refresh followed by two load-mores asks for pages 1, 2 and 3.
     */
    private void getNewsComments(boolean isLoadMore) {
        if(isLoadMore) {
            currentPage++;
        }else{
            currentPage = 1;
        }
        getPresenter().getNewsComments(!isLoadMore, id, null, currentPage, 8, true);
    }

    @Override
    public void onGetNewsComments(List<CommentBean> commentBeans, boolean isNewsComment) {
        finishRefreshLayout();
        if(isNewsComment) {
            // An empty page marks that there is no more data and keeps the rows already shown.
            if(commentBeans == null || commentBeans.isEmpty()) {
                refreshLayout.setNoMoreData(true);
                return;
            }
            // Page 1 replaces the list and later pages append to it.
            if(currentPage == 1) {
                commentList.clear();
            }
            commentList.addAll(commentBeans);
            commentAdapter.notifyDataSetChanged();
        }else{
            // A reply response replaces the reply list of the stored item and redraws only its
            // row.
            if(currentOperateItem == null) {
                return;
            }
            currentOperateItem.setReply(commentBeans);
            commentAdapter.notifyItemChanged(currentOperatePosition);
        }
    }

    @Override
    public void onCommentSuccess(boolean isNewsComment) {
        if(isNewsComment) {
            getNewsComments(false);
        }else{
            if(currentOperateItem == null) {
                return;
            }
            // 获取评论列表
            getPresenter().getNewsComments(true, id, currentOperateItem.getCustomCid(), 1, 100, false);
        }
    }

    CommentBean currentOperateItem;
    int currentOperatePosition;

    @Override
    public void onPraiseResult(boolean isPraise) {
        if(currentOperateItem == null) {
            return;
        }
        // The flag and count are adjusted by one to match the result without refetching the
        // comment.
        currentOperateItem.setIs_praise(isPraise ? 1 : 0);
        if(isPraise){
            currentOperateItem.praise++;
        }else{
            currentOperateItem.praise--;
        }
        commentAdapter.notifyItemChanged(currentOperatePosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy, because Android expects destroy
        // to be called after the view has left the view hierarchy.
        ViewGroup parent = (ViewGroup) webView.getParent();
        parent.removeView(webView);
        webView.destroy();
    }

    private void finishRefreshLayout() {
        // Both animations are ended because the same callbacks answer refresh and load-more.
        refreshLayout.finishRefresh().finishLoadMore();
    }
}
