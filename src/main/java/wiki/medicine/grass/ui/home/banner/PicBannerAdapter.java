/*
 * For each banner page, inflates item_banner under the banner's parent and fills the cover and
 * title from the bean's getPic and getName. Any PicBean subtype can be shown this way. The items
 * go straight to the banner base class and are not copied here.
 */
package wiki.medicine.grass.ui.home.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import org.wavestudio.core.adapter.ViewHolder;

import wiki.medicine.grass.R;
import wiki.medicine.grass.bean.PicBean;

/**
 * A banner of pictures with their names. It shows the given list itself.
 */
public class PicBannerAdapter<T extends PicBean> extends BannerAdapter<T, ViewHolder> {
    /**
     * Used only to get the inflater for new pages.
     */
    private final Context context;

    public PicBannerAdapter(Context context, List<T> items) {
        super(items);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The root is not attached here, because the banner adds the returned view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindView(ViewHolder holder, T data, int position, int size) {
        holder.image(R.id.ivCover, data.getPic());
        holder.text(R.id.tvTitle, data.getName());
    }
}
