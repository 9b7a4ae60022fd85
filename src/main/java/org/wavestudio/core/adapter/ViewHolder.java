/*
 * Wraps one RecyclerView row and sets its child views by id, so an adapter's bind code can set
 * text, pictures and visibility in one call each without keeping view fields.
 */
package org.wavestudio.core.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * A row whose views are set by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The return type is taken from the caller's target or type argument, so a wrong type throws
     * ClassCastException at the caller.
     */
    public <T extends View> T findViewById(int id) {
        return itemView.findViewById(id);
    }

    public void text(int id, CharSequence text) {
        this.<TextView>findViewById(id).setText(text);
    }

    /**
     * Loads the picture at url into the ImageView.
     */
    public void image(int id, String url) {
        Glide.with(itemView).load(url).into(this.<ImageView>findViewById(id));
    }

    public void image(int id, int res) {
        this.<ImageView>findViewById(id).setImageResource(res);
    }

    public void setVisibility(int id, int visibility) {
        findViewById(id).setVisibility(visibility);
    }
}
