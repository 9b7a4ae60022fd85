/*
 * Shows a profile tab with three parts. A header shows the logged-in user's nickname and avatar,
 * or a login prompt. A fixed six-row menu opens user screens after a login check. An optional
 * banner ad loads lazily. onResume redraws the header each time the fragment returns, initView
 * builds the menu once, and lazyLoadData injects the ad when one is configured under its key.
 */
package wiki.medicine.grass.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.wavestudio.core.adapter.FastAdapter;
import org.wavestudio.core.adapter.ViewHolder;
import org.wavestudio.core.base.NoScrollLinearLayoutManager;
import org.wavestudio.core.base.mvp.BaseMvpFragment;
import org.wavestudio.core.widgets.titlebar.ButtonHandler;
import org.wavestudio.core.widgets.titlebar.TitleBar;

import wiki.medicine.grass.R;
import wiki.medicine.grass.ad.AdManager;
import wiki.medicine.grass.ad.baidu.BDBannerAdHelper;
import wiki.medicine.grass.ad.beans.AdItem;
import wiki.medicine.grass.bean.LoginUserBean;
import wiki.medicine.grass.bean.MineMenuItem;
import wiki.medicine.grass.tools.UserManager;
import wiki.medicine.grass.ui.home.contract.HomeContract;
import wiki.medicine.grass.ui.home.presenter.Home5Presenter;
import wiki.medicine.grass.ui.user.MessageActivity;
import wiki.medicine.grass.ui.user.MyCollectionActivity;
import wiki.medicine.grass.ui.user.MyFootprintActivity;
import wiki.medicine.grass.ui.user.MyPostActivity;
import wiki.medicine.grass.ui.user.MyRecommendActivity;
import wiki.medicine.grass.ui.user.UserInfoActivity;
import wiki.medicine.grass.ui.user.WannaRecommendActivity;

public class Home5Fragment extends BaseMvpFragment<HomeContract.Home5View, Home5Presenter> implements HomeContract.Home5View {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.flAdContainer)
    FrameLayout flAdContainer;
    private List<MineMenuItem> menuItems;

    @Override
    public void onResume() {
        super.onResume();
        // The header is filled in onResume rather than initView, so a login or profile change made
        // in another screen shows up on return.
        if (UserManager.instance().isLogin()) {
            LoginUserBean user = UserManager.instance().getUserBean();
            tvNickName.setText(user.getNickname());
            // The logo is shown as a placeholder while the user's avatar loads.
            Glide.with(getContext()).load(user.getAvatar()).placeholder(R.mipmap.ic_logo).into(ivAvatar);
        } else {
            tvNickName.setText("请登录");
            Glide.with(getContext()).load(R.mipmap.ic_logo).into(ivAvatar);
        }
    }

    @Override
    protected void initView() {
        // The right title-bar button takes the same path as tapping the user area, including the
        // login check.
        titleBar.setButtonHandler(new ButtonHandler() {
            @Override
            public void onRightClick(View view) {
                clUserInfo();
            }
        });

        menuItems = new ArrayList<MineMenuItem>();
        // The order here must match the click switch, which maps positions 0 to 5 onto screens in
        // this order. The third argument is the row's hasDivider flag.
        Collections.addAll(menuItems,
                new MineMenuItem("我的发布", R.mipmap.ic_my_release, false),
                new MineMenuItem("我的收藏", R.mipmap.ic_my_collection, false),
                new MineMenuItem("我的足迹", R.mipmap.ic_my_footprint, true),
                new MineMenuItem("我的推荐", R.mipmap.ic_my_recommend, false),
                new MineMenuItem("我要推荐", R.mipmap.ic_recommend, true),
                new MineMenuItem("我的消息", R.mipmap.ic_my_message, false)
        );
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(getContext()));
        recyclerView.setAdapter(new FastAdapter<MineMenuItem>(getContext(), menuItems, R.layout.item_mine_menu) {
            @Override
            protected void onHolderCreated(ViewHolder holder) {
                holder.itemView.setOnClickListener(view -> {
                    // When isLoginWithJump returns false, the click stops here and no menu screen
                    // opens.
                    if (!UserManager.instance().isLoginWithJump(getContext()))return;
                    // The position is read when the click happens. NO_POSITION (-1) matches no
                    // case, so a click during a list update opens nothing.
                    switch (holder.getAdapterPosition()) {
                        case 0:
                            //我的发布
                            MyPostActivity.start(getContext());
                            break;
                        case 1:
                            //我的收藏
                            MyCollectionActivity.start(getContext());
                            break;
                        case 2:
                            //我的足迹
                            MyFootprintActivity.start(getContext());
                            break;
                        case 3:
                            //我的推荐
                            MyRecommendActivity.start(getContext());
                            break;
                        case 4:
                            //我要推荐
                            WannaRecommendActivity.start(getContext());
                            break;
                        case 5:
                            //我的消息
                            MessageActivity.start(getContext());
                            break;
                    }
                });
            }

            @Override
            protected void onBindHolderData(ViewHolder holder, int position, MineMenuItem item) {
                // A row flagged hasDivider, or the last row, shows the margin view instead of the
                // split line. Here rows 2 and 4 are flagged and row 5 is last, so those three get
                // margins and rows 0, 1 and 3 get lines.
                boolean hasSplit = item.hasDivider || position == getItemCount() - 1;
                holder.setVisibility(R.id.splitLine, hasSplit ? View.GONE : View.VISIBLE);
                holder.setVisibility(R.id.marginView, hasSplit ? View.VISIBLE : View.GONE);
                holder.text(R.id.tvTitle, item.title);
                holder.image(R.id.ivIcon, item.icon);
            }
        });
    }

    /**
     * Opening user info goes through doThingsWithLogin, and the activity starts only from the
     * doThings callback.
     */
    @OnClick(R.id.clUserInfo)
    void clUserInfo() {
        UserManager.instance().doThingsWithLogin(getContext(), new UserManager.DoThingsCallback() {
            @Override
            public void doThings() {
                UserInfoActivity.start(getContext());
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoadData() {
        // With no ad item for this key, nothing is injected and the container stays empty.
        AdItem adItem = AdManager.instance().getAdItemByKey("mine_page");
        if (adItem != null) {
            BDBannerAdHelper.inject(flAdContainer, adItem.codeId).load(20, 3);
        }
    }

    @Override
    protected Home5Presenter createPresenter() {
        return new Home5Presenter();
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_home5;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
