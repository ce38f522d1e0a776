package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK (the pre-20 API), which no registry here serves:
 * a banner that shows as a plain block once loaded.
 */
public class AdView extends FrameLayout {
    private static final int PLACEHOLDER_COLOR = 0xFF0F9D58;

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The SDK throws IllegalStateException if size or id was never set.
     */
    public void loadAd(AdRequest adRequest) {
        StubLoad.load(adUnitId, adListener, () -> {
            setBackgroundColor(PLACEHOLDER_COLOR);
            setMinimumHeight(adSize.getHeightInPixels(getContext()));
            setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        });
    }
}
