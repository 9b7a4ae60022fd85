/*
 * Binds CommentBean rows and forwards taps to an OperationCallback that the host sets. The praise
 * and content listeners are set once per holder and look up their row by its adapter position at
 * tap time. The reply lines are rebuilt on every bind, with listeners that capture that bind's
 * comment and reply. While no callback is set, every tap does nothing.
 */
package wiki.medicine.grass.ui.news;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.wavestudio.core.adapter.FastAdapter;
import org.wavestudio.core.adapter.ViewHolder;

import wiki.medicine.grass.R;
import wiki.medicine.grass.bean.CommentBean;

/**
 * A news article's comments, each with its writer, text, praise count and its replies. A tap on the
 * count praises (or takes the praise back); a tap on the text or on a reply replies to it.
 */
public class NewsCommentAdapter extends FastAdapter<CommentBean> {
    /**
     * Null until setOperationCallback is called; the listeners read it at tap time, so it can be
     * set after rows are bound.
     */
    private OperationCallback operationCallback;

    public NewsCommentAdapter(Context context, List<CommentBean> comments) {
        super(context, comments, R.layout.item_news_comment);
    }

    public void setOperationCallback(OperationCallback operationCallback) {
        this.operationCallback = operationCallback;
    }

    @Override
    protected void onHolderCreated(ViewHolder holder) {
        holder.findViewById(R.id.tvPraise).setOnClickListener(v -> {
            if (operationCallback != null) {
                // The position is read at tap time, so a row that moved since its bind still maps
                // to its current item.
                int position = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to a row, so the tap is dropped.
                if (position == RecyclerView.NO_POSITION) return;
                operationCallback.onPraise(position, getDataList().get(position));
            }
        });
        holder.findViewById(R.id.tvContent).setOnClickListener(v -> {
            if (operationCallback != null) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                CommentBean item = getDataList().get(position);
                // A tap on the comment itself passes it as both item and subItem; a reply tap
                // passes the reply as subItem.
                operationCallback.onComment(position, item, item);
            }
        });
    }

    @Override
    protected void onBindHolderData(ViewHolder holder, int position, CommentBean item) {
        // A comment and its replies share the comment's id, under which a new reply is filed.
        item.setCustomCid(item.getId());
        holder.text(R.id.tvName, item.getFname());
        holder.text(R.id.tvContent, item.getContent());
        // For example, is_praise 1 with praise 5 shows "已赞 5", and any other is_praise value shows
        // "赞 5".
        holder.text(R.id.tvPraise, (item.getIs_praise() == 1 ? "已赞 " : "赞 ") + item.praise);
        LinearLayout llReply = holder.findViewById(R.id.llReply);
        // A recycled holder still holds the previous row's reply views, so they are removed before
        // this row's are added.
        llReply.removeAllViews();
        if (item.getReply() != null) {
            for (CommentBean reply : item.getReply()) {
                reply.setCustomCid(item.getId());
                TextView tvReply = new TextView(context);
                tvReply.setPadding(0, 6, 0, 6);
                tvReply.setText(reply.getFname() + " 回复 " + reply.getSname() + ": " + reply.getContent());
                tvReply.setOnClickListener(v -> {
                    if (operationCallback != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // item and reply come from this bind, while the position is looked up
                        // again when the reply is tapped.
                        operationCallback.onComment(holder.getAdapterPosition(), item, reply);
                    }
                });
                llReply.addView(tvReply);
            }
        }
        // A row whose replies are null or empty hides the container instead of leaving it blank.
        llReply.setVisibility(llReply.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public interface OperationCallback {
        void onPraise(int position, CommentBean item);

        void onComment(int position, CommentBean item, CommentBean subItem);
    }
}
