/*
 * Runs TestGroundActivity with native graphics so bitmaps have real pixel sizes, and checks that
 * the image's bitmap is as wide as the view's shorter side and half as tall as it is wide, each
 * within one pixel.
 */
package wiki.medicine.grass.ui.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import wiki.medicine.grass.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestGroundActivityTest {
    @Test
    public void showsTheBitmapScaledToTheViewsShorterSide() {
        TestGroundActivity activity = Robolectric.setupActivity(TestGroundActivity.class);
        // Runs the main looper's pending tasks before the view and bitmap sizes are read.
        shadowOf(getMainLooper()).idle();
        ImageView image = activity.findViewById(R.id.image);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(Math.min(image.getWidth(), image.getHeight()), bitmap.getWidth(), 1);
        assertEquals(bitmap.getWidth() / 2, bitmap.getHeight(), 1);
    }
}
