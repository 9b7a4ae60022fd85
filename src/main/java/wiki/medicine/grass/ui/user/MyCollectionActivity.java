/*
 * Offers a static start that launches this PlainActivity subclass through an explicit intent
 * carrying no extras.
 */
package wiki.medicine.grass.ui.user;

import android.content.Context;
import android.content.Intent;

import wiki.medicine.grass.ui.PlainActivity;

/**
 * 我的收藏.
 */
public class MyCollectionActivity extends PlainActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        context.startActivity(intent);
    }
}
