/*
 * Converts between dp, sp and pixels using the system display metrics; each conversion adds 0.5
 * before truncating, rounding to the nearest whole number.
 */
package wiki.medicine.grass.ad.tengxun;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DimensionHelper {
    public DimensionHelper() {
    }

    public static int dip2px(float dipValue) {
        float scale = getDensity();
        // At density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int)(dipValue * scale + 0.5F);
    }

    public static int px2dip(float pxValue) {
        float scale = getDensity();
        return (int)(pxValue / scale + 0.5F);
    }

    /**
     * Uses scaledDensity, which also follows the user's font size setting.
     */
    public static int sp2px(float spValue) {
        float fontScale = getScaledDensity();
        return (int)(spValue * fontScale + 0.5F);
    }

    public static int px2sp(float pxValue) {
        float fontScale = getScaledDensity();
        return (int)(pxValue / fontScale + 0.5F);
    }

    public static float getDensity() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.density;
    }

    public static float getScaledDensity() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.scaledDensity;
    }
}
