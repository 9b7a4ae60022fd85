/*
 * Stand-in for Baidu's banner ad view (its SDK is served by no registry): a grey box that reads
 * "广告" and the ad place's code id.
 */
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, String adPlaceId) {
        super(context);
        setText("广告 " + adPlaceId);
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
    }
}
