package wiki.medicine.grass.ad.baidu;

import android.widget.FrameLayout;

import com.baidu.mobads.AdView;

/**
 * Puts Baidu's banner for one code id into a container: inject(container, codeId).load(w, h).
 */
public class BDBannerAdHelper {
    private final FrameLayout container;
    private final String codeId;

    private BDBannerAdHelper(FrameLayout container, String codeId) {
        this.container = container;
        this.codeId = codeId;
    }

    public static BDBannerAdHelper inject(FrameLayout container, String codeId) {
        return new BDBannerAdHelper(container, codeId);
    }

    /**
     * Once the container is laid out, fills it with the banner at its full width and the
     * widthRatio:heightRatio shape.
     */
    public void load(int widthRatio, int heightRatio) {
        container.post(() -> {
            int width = container.getWidth();
            container.removeAllViews();
            container.addView(new AdView(container.getContext(), codeId),
                    new FrameLayout.LayoutParams(width, width * heightRatio / widthRatio));
        });
    }
}
