/*
 * Launches this PlainActivity subclass with an explicit intent; start puts the given id under the
 * "id" extra, null included, before launching.
 */
package wiki.medicine.grass.ui.hospital;

import android.content.Context;
import android.content.Intent;

import wiki.medicine.grass.ui.PlainActivity;

/**
 * 医馆详情 of the hospital with the "id" extra.
 */
public class HospitalDetailsActivity extends PlainActivity {
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, HospitalDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
