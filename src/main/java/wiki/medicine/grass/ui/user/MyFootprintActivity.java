/*
 * Offers a static start that launches this PlainActivity subclass through an explicit intent
 * carrying no extras.
 */
package wiki.medicine.grass.ui.user;

import android.content.Context;
import android.content.Intent;

import wiki.medicine.grass.ui.PlainActivity;

/**
 * 我的足迹.
 */
public class MyFootprintActivity extends PlainActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, MyFootprintActivity.class);
        context.startActivity(intent);
    }
}
