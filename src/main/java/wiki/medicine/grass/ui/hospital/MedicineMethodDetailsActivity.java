/*
 * Launches this PlainActivity subclass with an explicit intent; start stores the caller's id under
 * the "id" extra, null included, and launches it from the given context.
 */
package wiki.medicine.grass.ui.hospital;

import android.content.Context;
import android.content.Intent;

import wiki.medicine.grass.ui.PlainActivity;

/**
 * 药方详情 of the medicine method with the "id" extra.
 */
public class MedicineMethodDetailsActivity extends PlainActivity {
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MedicineMethodDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
