/*
 * Adds only a start helper that opens this screen; all its layout and behaviour come from
 * PlainActivity.
 */
package wiki.medicine.grass.ui.hospital;

import android.content.Context;
import android.content.Intent;

import wiki.medicine.grass.ui.PlainActivity;

/**
 * 找名医: the famous doctors.
 */
public class FindDoctorActivity extends PlainActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, FindDoctorActivity.class);
        context.startActivity(intent);
    }
}
