/*
 * Binds each picture string in the given list into the ivPic view of an item_forum_pic row,
 * through FastAdapter's row handling.
 */
package wiki.medicine.grass.ui.home.adapter;

import android.content.Context;

import java.util.List;

import org.wavestudio.core.adapter.FastAdapter;
import org.wavestudio.core.adapter.ViewHolder;

import wiki.medicine.grass.R;

/**
 * The pictures of a forum post.
 */
public class ForumPicAdapter extends FastAdapter<String> {
    public ForumPicAdapter(Context context, List<String> pics) {
        super(context, pics, R.layout.item_forum_pic);
    }

    @Override
    protected void onBindHolderData(ViewHolder holder, int position, String pic) {
        // The string is passed unchanged to the holder's image call.
        holder.image(R.id.ivPic, pic);
    }
}
