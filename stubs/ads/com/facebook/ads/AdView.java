package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves:
 * a banner.
 */
public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    /**
     * Fetches nothing, unlike the Audience Network SDK: a non-empty placement id only yields a
     * coloured block as high as the size.
     */
    public void loadAd(AdViewLoadConfig config) {
        StubLoad.load(this, placementId, config.listener,
                () -> StubLoad.placeholder(this, adSize.getHeight(), StubLoad.BANNER_COLOR));
    }

    public static class AdViewLoadConfig {
        private AdListener listener;

        public AdViewLoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
