/*
 * Only a static start helper is defined here; the screen itself is whatever PlainActivity
 * provides.
 */
package wiki.medicine.grass.ui.hospital;

import android.content.Context;
import android.content.Intent;

import wiki.medicine.grass.ui.PlainActivity;

/**
 * 找医馆: the hospitals.
 */
public class FindHospitalActivity extends PlainActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, FindHospitalActivity.class);
        context.startActivity(intent);
    }
}
