/*
 * Adapts a list of news items to rows that show the title, source, visit count, date and zero to
 * three images. Every fourth row can also host an express ad once addAdList has supplied ads.
 * Tapping a row opens NewsDetailsActivity for that item's id. The list is passed in by reference,
 * so the caller changes it and calls notify.
 */
package wiki.medicine.grass.ui.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.wavestudio.core.adapter.ViewHolder;

import wiki.medicine.grass.R;
import wiki.medicine.grass.bean.NewsItemBean;

public class NewsItemAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context context;
    private List<NewsItemBean> newsList;
    private List<TTNativeExpressAd> ads;

    public NewsItemAdapter(Context context, List<NewsItemBean> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, because rows can shift after the holder was
                // created. While the list updates there is none, and the tap is dropped.
                int position = holder.getAdapterPosition();
                if(position == RecyclerView.NO_POSITION) return;
                // 进入详情处理
                NewsDetailsActivity.start(context, newsList.get(position).getId());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Using position + 1 puts ads on zero-based rows 3, 7, 11 and so on.
        boolean isShowAd = showAd(position);
        FrameLayout adContainer = holder.findViewById(R.id.flAdContainer);
        adContainer.setVisibility(isShowAd ? View.VISIBLE : View.GONE);
        holder.findViewById(R.id.adLine).setVisibility(isShowAd ? View.VISIBLE : View.GONE);
        // The container is filled only when empty, so a recycled holder keeps its ad view and
        // rebinding does not swap it.
        if(isShowAd && adContainer.getChildCount() == 0) {
            // 渲染广告
            TTNativeExpressAd ad = ads.get((int) (Math.random() * ads.size()));
            View adView = ad.getExpressAdView();
            // The tag marks an ad view as already rendered, so render runs once per ad view even
            // when that view moves between rows.
            if(adView.getTag() == null) {
                ad.render();
            }
            adView.setTag(true);
            // A view can have only one parent, so the ad view's previous container is emptied
            // before the view is added here.
            if(adView.getParent() != null) {
                ViewGroup parent = (ViewGroup) adView.getParent();
                parent.removeAllViews();
            }
            adContainer.addView(adView);
        }

        NewsItemBean newsItem = newsList.get(position);
        holder.text(R.id.tvTitle, newsItem.getTitle());

        // All three image layouts are hidden first because holders are reused, and then at most
        // one is shown.
        holder.setVisibility(R.id.ivBig, View.GONE);
        holder.setVisibility(R.id.llMiddlePic, View.GONE);
        holder.setVisibility(R.id.llSmallPic, View.GONE);
        holder.text(R.id.tvSource, String.format("来源：%s", newsItem.getSource()));
        holder.text(R.id.tvBrowseCount, newsItem.getVisit());
        holder.text(R.id.tvDate, newsItem.getAdd_time());
        List<String> pics = newsItem.getPics();
        int picsLength = pics == null ? 0 : pics.size();
        // For example, 5 pictures show the first three small images, 2 show two middle images, 1
        // shows one big image, and null or 0 shows none.
        if(picsLength > 2) {
            // 显示3图
            holder.setVisibility(R.id.llSmallPic, View.VISIBLE);
            holder.image(R.id.ivSmall1, pics.get(0));
            holder.image(R.id.ivSmall2, pics.get(1));
            holder.image(R.id.ivSmall3, pics.get(2));
        }else if(picsLength > 1) {
            // 显示2图
            holder.setVisibility(R.id.llMiddlePic, View.VISIBLE);
            holder.image(R.id.ivMiddle1, pics.get(0));
            holder.image(R.id.ivMiddle2, pics.get(1));
        }else if(picsLength > 0) {
            // 显示1图
            holder.setVisibility(R.id.ivBig, View.VISIBLE);
            holder.image(R.id.ivBig, pics.get(0));
        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    private boolean showAd(int position) {
        // ads stays null until addAdList is called, so no row shows an ad before that.
        return ((position + 1) % 4 == 0 && ads != null);
    }

    /**
     * All rows are rebound so the ad slots appear in rows that are already on screen.
     */
    public void addAdList(List<TTNativeExpressAd> ads) {
        this.ads = ads;
        notifyDataSetChanged();
    }
}
