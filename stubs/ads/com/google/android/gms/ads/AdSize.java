package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK (the pre-20 API), which no registry here serves:
 * a banner's size in dp. A smart banner is as wide as the screen and 32, 50 or 90 dp high by the
 * screen's height.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize(50);
    public static final AdSize SMART_BANNER = new AdSize(0);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeightInPixels(Context context) {
        int heightDp = height;
        if (heightDp == 0) {
            int screenHeight = context.getResources().getConfiguration().screenHeightDp;
            heightDp = screenHeight <= 400 ? 32 : screenHeight <= 720 ? 50 : 90;
        }
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
