package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves:
 * renders a loaded native ad as a plain placeholder.
 */
public class NativeAdView {
    private static final int HEIGHT_DP = 120;

    public static View render(Context context, NativeAd nativeAd) {
        if (!nativeAd.loaded) {
            throw new IllegalStateException("The native ad is not loaded");
        }
        // An empty FrameLayout keeps its minimum height under wrap_content; a plain View takes all.
        View view = new FrameLayout(context);
        StubLoad.placeholder(view, HEIGHT_DP, StubLoad.NATIVE_COLOR);
        return view;
    }
}
