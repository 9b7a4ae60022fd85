/*
 * Gives the 我要推荐 screen a static starter; it adds nothing to PlainActivity's title bar and layout.
 */
package wiki.medicine.grass.ui.user;

import android.content.Context;
import android.content.Intent;

import wiki.medicine.grass.ui.PlainActivity;

/**
 * 我要推荐.
 */
public class WannaRecommendActivity extends PlainActivity {
    public static void start(Context context) {
        // An explicit intent without extras, since the screen reads no input.
        Intent intent = new Intent(context, WannaRecommendActivity.class);
        context.startActivity(intent);
    }
}
