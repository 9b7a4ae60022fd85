/*
 * Base for a one-question profile screen. Subclasses pass the row layout, whether several answers
 * may be picked and the empty tip, then fill the list through showItems, draw each row in
 * onBindItem and send the picks in send. items holds the answers shown and chosen the picked ones;
 * a tap updates chosen and redraws every row. initView must run before showItems, because
 * showItems uses the adapter that initView creates.
 */
package wiki.medicine.grass.ui.account;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.wavestudio.core.adapter.FastAdapter;
import org.wavestudio.core.adapter.ViewHolder;
import org.wavestudio.core.base.mvp.BaseMvpActivity;
import org.wavestudio.core.base.mvp.BasePresenter;
import org.wavestudio.core.base.mvp.BaseView;
import org.wavestudio.core.tools.ToastHelper;

import wiki.medicine.grass.R;

/**
 * A profile question: its answers in a list, where a tap picks one (or, with multiple, picks or drops
 * one), and the button that sends what is picked. Nothing picked shows emptyTip and sends nothing.
 */
public abstract class InvestigateActivity<T, V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    protected final List<T> items = new ArrayList<>();
    /**
     * Matched with equals, so two equal answers count as one pick; when multiple is false it never
     * holds more than one item.
     */
    protected final List<T> chosen = new ArrayList<>();
    private final int itemLayout;
    private final boolean multiple;
    private final String emptyTip;
    private FastAdapter<T> adapter;

    protected InvestigateActivity(int itemLayout, boolean multiple, String emptyTip) {
        this.itemLayout = itemLayout;
        this.multiple = multiple;
        this.emptyTip = emptyTip;
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_investigate;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FastAdapter<T>(this, items, itemLayout) {
            @Override
            protected void onHolderCreated(ViewHolder holder) {
                holder.itemView.setOnClickListener(v -> {
                    // A row that is being removed or not yet laid out has no position; returning
                    // here keeps items from being read at -1.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    T item = items.get(holder.getAdapterPosition());
                    // In single mode the clear runs first, so remove never finds the tapped item
                    // and it is added again: tapping the picked answer keeps it picked. In
                    // multiple mode a second tap drops it.
                    if (!multiple) chosen.clear();
                    if (!chosen.remove(item)) chosen.add(item);
                    notifyDataSetChanged();
                });
            }

            @Override
            protected void onBindHolderData(ViewHolder holder, int position, T item) {
                onBindItem(holder, item, chosen.contains(item));
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    protected void showItems(List<T> list) {
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    protected abstract void onBindItem(ViewHolder holder, T item, boolean isChosen);

    @OnClick(R.id.tvNext)
    void tvNext() {
        if (chosen.isEmpty()) {
            ToastHelper.show(emptyTip);
            return;
        }
        send();
    }

    protected abstract void send();
}
