/*
 * Offers a static start that launches this PlainActivity subclass through an explicit intent with
 * no extras, from any context.
 */
package wiki.medicine.grass.ui.hospital.post;

import android.content.Context;
import android.content.Intent;

import wiki.medicine.grass.ui.PlainActivity;

/**
 * 推荐医馆: recommend a hospital.
 */
public class HospitalPostActivity extends PlainActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, HospitalPostActivity.class);
        context.startActivity(intent);
    }
}
