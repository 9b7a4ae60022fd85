/*
 * Offers a static start that launches this PlainActivity subclass through an explicit intent
 * carrying no extras.
 */
package wiki.medicine.grass.ui.user;

import android.content.Context;
import android.content.Intent;

import wiki.medicine.grass.ui.PlainActivity;

/**
 * 我的推荐.
 */
public class MyRecommendActivity extends PlainActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, MyRecommendActivity.class);
        context.startActivity(intent);
    }
}
