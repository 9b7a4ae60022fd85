/*
 * Offers a static start that launches this PlainActivity subclass with an explicit intent that
 * carries no extras.
 */
package wiki.medicine.grass.ui.hospital;

import android.content.Context;
import android.content.Intent;

import wiki.medicine.grass.ui.PlainActivity;

/**
 * 医馆分类.
 */
public class HospitalCategoryActivity extends PlainActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, HospitalCategoryActivity.class);
        context.startActivity(intent);
    }
}
