/*
 * Contributes a single launcher method, start; everything the screen shows and does is inherited
 * from PlainActivity.
 */
package wiki.medicine.grass.ui.hospital;

import android.content.Context;
import android.content.Intent;

import wiki.medicine.grass.ui.PlainActivity;

/**
 * 找药方: the medicine methods.
 */
public class FindMethodActivity extends PlainActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, FindMethodActivity.class);
        context.startActivity(intent);
    }
}
