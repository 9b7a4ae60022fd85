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
     * Fills the container with the banner at its full width and, each time the banner is laid out,
     * the widthRatio:heightRatio height, so it also takes its shape when the container gets its width late.
     */
    public void load(int widthRatio, int heightRatio) {
        AdView adView = new AdView(container.getContext(), codeId);
        adView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int height = (right - left) * heightRatio / widthRatio;
            if (v.getLayoutParams().height != height) {
                v.getLayoutParams().height = height;
                // a request made in the banner's own layout pass would be cleared when that pass ends
                v.post(v::requestLayout);
            }
        });
        container.removeAllViews();
        container.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
    }
}
