/*
 * Offers a static start that launches this PlainActivity subclass through an explicit intent with
 * no extras.
 */
package wiki.medicine.grass.ui.user;

import android.content.Context;
import android.content.Intent;

import wiki.medicine.grass.ui.PlainActivity;

/**
 * 我的消息.
 */
public class MessageActivity extends PlainActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }
}
