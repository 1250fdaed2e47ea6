// Stand-in for the Unity Ads banner size (an ad service, not served): a standard 320 x 50 dp banner.
package com.unity3d.services.banners;

import android.content.Context;

public class UnityBannerSize {
    final int width = 320;
    final int height = 50;

    /**
     * Ignores context; Unity Ads fits the size to the screen.
     */
    public static UnityBannerSize getDynamicSize(Context context) {
        return new UnityBannerSize();
    }
}
