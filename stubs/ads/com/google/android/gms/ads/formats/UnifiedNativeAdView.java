package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK (the pre-20 API), which no registry here serves:
 * shows the native ad that it is given as a plain block.
 */
public class UnifiedNativeAdView extends FrameLayout {
    private static final int PLACEHOLDER_COLOR = 0xFF0B8043;
    private static final int HEIGHT_DP = 120;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    /**
     * Ignores the ad, unlike the real view.
     */
    public void setNativeAd(UnifiedNativeAd unifiedNativeAd) {
        setBackgroundColor(PLACEHOLDER_COLOR);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEIGHT_DP,
                getResources().getDisplayMetrics()));
    }
}
