package wiki.medicine.grass.ui.home.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.wavestudio.core.adapter.FastAdapter;
import org.wavestudio.core.adapter.ViewHolder;

import wiki.medicine.grass.R;
import wiki.medicine.grass.bean.CommentBean;

/**
 * A post's comments, each followed by its replies: "name: text" for a comment, "name 回复 name: text"
 * for a reply. A tap hands the row's bean to the listener.
 */
public class ForumCommentAdapter extends FastAdapter<CommentBean> {
    private OnItemClickListener onItemClickListener;

    public ForumCommentAdapter(Context context, List<CommentBean> comments) {
        super(context, comments, R.layout.item_forum_comment);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onHolderCreated(ViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                onItemClickListener.onItemClick(position, getDataList().get(position));
            }
        });
    }

    @Override
    protected void onBindHolderData(ViewHolder holder, int position, CommentBean item) {
        // A reply is a row that belongs to another comment.
        boolean isReply = !item.getId().equals(item.getCustomCid());
        String name = isReply ? item.getNickname() + " 回复 " + item.getSname() : item.getNickname();
        holder.text(R.id.tvContent, name + ": " + item.getContent());
    }

    public interface OnItemClickListener {
        void onItemClick(int position, CommentBean bean);
    }
}
