/*
 * Stand-in for ByteDance's express ad (its SDK is served by no registry): the members the list
 * adapters call on the ads that a caller hands them.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();
}
