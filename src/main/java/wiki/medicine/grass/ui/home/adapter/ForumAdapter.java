/*
 * Shows forum posts in a RecyclerView. Each row has an avatar, text, a photo grid, comments with
 * their replies flattened into one list, the names of those who praised it, and a popup menu whose
 * praise and comment actions go to an OperationCallback. Each holder creates its photo and comment
 * adapters once in Holder.init; onBindViewHolder only feeds them new data. Once addAdList supplies
 * ads, every fourth row also carries a randomly chosen express ad above the post.
 */
package wiki.medicine.grass.ui.home.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import org.wavestudio.core.tools.ArrayUtils;

import wiki.medicine.grass.R;
import wiki.medicine.grass.bean.CommentBean;
import wiki.medicine.grass.bean.ForumItemBean;

public class ForumAdapter extends RecyclerView.Adapter<ForumAdapter.Holder> {
    private Context context;
    /**
     * The caller's list is kept by reference, so changes to it must be followed by a notify call
     * to reach the rows.
     */
    private final List<ForumItemBean> forumItems;
    private OperationCallback operationCallback;
    /**
     * Stays null until addAdList; while null no row shows an ad.
     */
    private List<TTNativeExpressAd> ads;

    public ForumAdapter(Context context, List<ForumItemBean> forumItems) {
        this.context = context;
        this.forumItems = forumItems;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_forum_post, parent, false);
        Holder holder = new Holder(itemView);
        // Must run before any bind, because onBindViewHolder casts the child adapters that init
        // installs.
        holder.init();

        // Listeners are set once per holder and read the position at click time, because the
        // holder is reused for different posts. While the list updates the holder has no position,
        // and a tap then does nothing.
        holder.tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the menu again, since the praise button is reached through the open menu.
                holder.toggleMenuDisplay();
                if (operationCallback != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    operationCallback.onPraise(position, forumItems.get(position));
                }
            }
        });

        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.toggleMenuDisplay();
                if (operationCallback != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    ForumItemBean forumItem = forumItems.get(position);
                    // A fresh comment carrying the post's id and nickname marks a comment on the
                    // post itself, while a tap on an existing comment passes that comment instead.
                    CommentBean comment = new CommentBean();
                    comment.setFid(forumItem.getId());
                    comment.setNickname(forumItem.getNickname());
                    operationCallback.onComment(position, forumItem, comment);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        boolean showAd = showAd(position);

        holder.flAdContainer.setVisibility(showAd ? View.VISIBLE : View.GONE);
        holder.adLine.setVisibility(showAd ? View.VISIBLE : View.GONE);
        // A recycled holder that already holds an ad keeps it, but the post below is still
        // rebound.
        if (showAd) {
            // 已有广告时不再重复添加，但仍需绑定帖子数据
            if (holder.flAdContainer.getChildCount() == 0) {
                // 随机拿一条广告
                TTNativeExpressAd ad = ads.get((int) (Math.random() * ads.size()));
                View adView = ad.getExpressAdView();
                // The tag marks an ad view as rendered, so render runs once per ad even when it
                // appears in several rows over time.
                if (adView.getTag() == null) {
                    ad.render();
                }
                adView.setTag(true);
                // A view can have only one parent, so the ad is taken out of the row that last
                // showed it; that row's container is then empty and picks an ad again on its next
                // bind.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeAllViews();
                }
                holder.flAdContainer.addView(adView);
            }
        }

        ForumItemBean forumItem = forumItems.get(position);
        // Reset on every bind so a reused holder never shows an open menu from another post.
        holder.llMenuContainer.setVisibility(View.INVISIBLE);

        Glide.with(context).load(forumItem.getAvatar())
                .placeholder(R.drawable.shape_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.ivAvatar);
        holder.tvNickName.setText(forumItem.getNickname());
        holder.tvContent.setText(forumItem.getContent());
        holder.tvPostTime.setText(forumItem.getAdd_time());

        holder.tvPraise.setText(forumItem.getIs_zan() == 1 ? "已点赞" : "点赞");
        // The praise and comment block shows when either part exists; the divider between them
        // shows only when both do.
        holder.llPraiseAndComment.setVisibility(forumItem.hasPraise() || forumItem.hasComment() ? View.VISIBLE : View.GONE);
        holder.line.setVisibility(forumItem.hasPraise() && forumItem.hasComment() ? View.VISIBLE : View.GONE);

        holder.llPraiseContainer.setVisibility(forumItem.hasPraise() ? View.VISIBLE : View.GONE);
        holder.rvComment.setVisibility(forumItem.hasComment() ? View.VISIBLE : View.GONE);

        // 更新图片
        List<String> pics = forumItem.getPics();
        // This cast relies on Holder.init having set a ForumPicAdapter.
        ForumPicAdapter picAdapter = (ForumPicAdapter) holder.rvPostedPhoto.getAdapter();
        picAdapter.upgradeData(pics);

        // 处理评论，将评论和回复合并
        List<CommentBean> commentList = forumItem.getComment();
        List<CommentBean> mixList = new ArrayList<>();
        // Each comment is followed by its replies, all tagged with the parent's id: comment 7 with
        // replies a and b yields [7, a, b], each with customCid 7. The beans are changed in place,
        // and getComment must not be null.
        for (int i = 0; i < commentList.size(); i++) {
            CommentBean comment = commentList.get(i);
            comment.setCustomCid(comment.getId());
            mixList.add(comment);
            // 处理回复
            List<CommentBean> reply = comment.getReply();
            if (!ArrayUtils.isNullOrEmpty(reply)) {
                for (CommentBean replyComment : reply) {
                    replyComment.setCustomCid(comment.getId());
                }
                mixList.addAll(reply);
            }
        }
        ForumCommentAdapter commentAdapter = (ForumCommentAdapter) holder.rvComment.getAdapter();
        commentAdapter.upgradeData(mixList);

        // 点赞记录
        StringBuilder builder = new StringBuilder();
        List<ForumItemBean.PraiseBean> praise = forumItem.getPraise();
        for (int i = 0; i < praise.size(); i++) {
            // Each name is wrapped in a coloured font tag and joined with a full-width comma, so
            // ["A","B"] becomes two tagged names with one separator; Html.fromHtml then renders
            // the colour.
            builder.append(String.format("<font color='#205E43'>%s</font>", praise.get(i).getNickname()));
            if (i < praise.size() - 1) {
                builder.append("，");
            }
        }
        holder.tvPraisePeople.setText(Html.fromHtml(builder.toString()));
    }

    @Override
    public int getItemCount() {
        return forumItems.size();
    }

    private boolean showAd(int position) {
        // With 0-based positions this is true at 3, 7, 11 and so on, and only once ads have been
        // set.
        return (position + 1) % 4 == 0 && ads != null;
    }

    public void addAdList(List<TTNativeExpressAd> ads) {
        this.ads = ads;
        // Rebinds every row so the ad slots appear without waiting for scrolling.
        notifyDataSetChanged();
    }

    public void setOperationCallback(OperationCallback operationCallback) {
        this.operationCallback = operationCallback;
    }

    /**
     * Non-static so the click handlers can read the adapter's forumItems and operationCallback.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvNickName)
        TextView tvNickName;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvPostTime)
        TextView tvPostTime;
        @BindView(R.id.tvPraise)
        TextView tvPraise;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.llMenuContainer)
        LinearLayout llMenuContainer;
        @BindView(R.id.llPraiseAndComment)
        LinearLayout llPraiseAndComment;
        @BindView(R.id.llPraiseContainer)
        LinearLayout llPraiseContainer;
        @BindView(R.id.tvPraisePeople)
        TextView tvPraisePeople;
        @BindView(R.id.rvPostedPhoto)
        RecyclerView rvPostedPhoto;
        @BindView(R.id.rvComment)
        RecyclerView rvComment;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.adLine)
        View adLine;
        @BindView(R.id.flAdContainer)
        FrameLayout flAdContainer;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ivMenu)
        void ivMenu() {
            toggleMenuDisplay();
        }

        /**
         * The comment click looks up the post by the holder's position when the tap happens,
         * because the holder is reused for other posts.
         */
        public void init() {
            rvPostedPhoto.setAdapter(new ForumPicAdapter(itemView.getContext(), new ArrayList<String>()));
            // Posted photos are laid out three to a row.
            rvPostedPhoto.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            ForumCommentAdapter commentAdapter = new ForumCommentAdapter(itemView.getContext(), new ArrayList<CommentBean>());
            commentAdapter.setOnItemClickListener(new ForumCommentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, CommentBean bean) {
                    if (operationCallback != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        operationCallback.onComment(getAdapterPosition(),
                                forumItems.get(getAdapterPosition()), bean);
                    }
                }
            });
            rvComment.setAdapter(commentAdapter);
            rvComment.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }

        /**
         * Flips between VISIBLE and INVISIBLE, so the menu keeps its space; a GONE menu counts as
         * not visible and becomes VISIBLE.
         */
        public void toggleMenuDisplay() {
            int visibility = llMenuContainer.getVisibility();
            visibility = visibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;
            llMenuContainer.setVisibility(visibility);
        }
    }

    /**
     * The position passed is the adapter position when the tap happened, and forumItem is the post
     * at that position.
     */
    public interface OperationCallback {
        void onPraise(int position, ForumItemBean forumItem);

        void onComment(int position, ForumItemBean forumItem, CommentBean comment);
    }
}
