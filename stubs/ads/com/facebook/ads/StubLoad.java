package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

/**
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves:
 * answers a load on the main looper, loaded when the placement id is not empty.
 */
class StubLoad {
    static final int BANNER_COLOR = 0xFF4267B2;
    static final int NATIVE_COLOR = 0xFF29487D;

    static void load(Ad ad, String placementId, AdListener listener, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(ad, new AdError());
            } else {
                onLoaded.run();
                listener.onAdLoaded(ad);
            }
        });
    }

    /** A loaded ad shows as a plain block of the given height and colour. */
    static void placeholder(View view, int heightDp, int color) {
        view.setBackgroundColor(color);
        view.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp,
                view.getResources().getDisplayMetrics()));
    }
}
