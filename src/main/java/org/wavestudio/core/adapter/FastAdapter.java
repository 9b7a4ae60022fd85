package org.wavestudio.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of one row layout over the given list, which it keeps (not a copy): callers change that
 * list and notify.
 */
public abstract class FastAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected final Context context;
    private final List<T> dataList;
    private final int layoutRes;

    public FastAdapter(Context context, List<T> dataList, int layoutRes) {
        this.context = context;
        this.dataList = dataList;
        this.layoutRes = layoutRes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
        onHolderCreated(holder);
        return holder;
    }

    /**
     * Once for each new row, for its listeners.
     */
    protected void onHolderCreated(ViewHolder holder) {
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindHolderData(holder, position, dataList.get(position));
    }

    protected abstract void onBindHolderData(ViewHolder holder, int position, T item);

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Shows data instead of what the list held.
     */
    public void upgradeData(List<T> data) {
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }
}
