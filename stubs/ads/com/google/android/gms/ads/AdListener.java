package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (the pre-20 API), which no registry here serves:
 * what an ad reports; each callback does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
