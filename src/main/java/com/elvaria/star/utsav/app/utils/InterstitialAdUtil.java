/*
 * Shows and preloads full-screen interstitial ads from two ad networks, choosing the primary
 * network from the stored ad priority and using the other as a fallback. loadAd or showAd must run
 * first, since they set the priority that the show methods and the ad callbacks read. showAd
 * routes to showGoogleAd or showFBAd. Each of these shows a ready ad or falls back to the other
 * network. When a shown ad is dismissed, its listener reloads the primary network, starts that
 * network's cooldown timer and then notifies the caller. Static fields hold the ads, the listener,
 * the timers and the show flags, so all instances share them.
 */
package com.elvaria.star.utsav.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class InterstitialAdUtil {

    /**
     * Static fields are shared by every instance, so a dismissal callback notifies whichever
     * listener was passed most recently by any instance.
     */
    public static InterstitialAd fbInterstitialAd;
    public static com.google.android.gms.ads.InterstitialAd interstitialAd;
    public static OnAdClosedListener mOnAdClosedListener;
    public static Activity mActivity;
    public static CountDownTimer fbTimer;
    public static CountDownTimer gTimer;
    public static boolean mNeedTimer = true;
    public Dialog mLoadingDialog;
    /**
     * Both show flags start false, so nothing is shown until a timer finishes or stopGoogleTimer
     * or stopFBTimer sets its network's flag true.
     */
    public static boolean needToAdShowFB;
    public static boolean needToAdShowGoogle;
    /**
     * Set only by showAd and loadAd from preferences. showFBAd, showGoogleAd and the ad callbacks
     * read it, so one of those two must have run on this instance first.
     */
    public String ad_priority;

    public void showAd(Activity mAct, OnAdClosedListener onAdClosedListener) {
        mActivity = mAct;
        mOnAdClosedListener = onAdClosedListener;
        // A missing key reads as an empty string, which falls to the default branch and lets the
        // caller continue at once.
        ad_priority = SharedPrefUtil.getString(mAct, SharedPrefUtil.AD_PRIORITY);
        switch (ad_priority.toLowerCase()) {
            case "google":
                // While the cooldown flag is false, nothing is shown and the caller's listener
                // fires immediately.
                if (isNeedToGoogleAdShow()) {
                    showGoogleAd(mAct, onAdClosedListener);
                } else {
                    if (mOnAdClosedListener != null) {
                        mOnAdClosedListener.onAdClosed();
                    }
                }
                break;
            case "fb":
                if (isNeedToFBAdShow()) {
                    showFBAd(mAct, onAdClosedListener);
                } else {
                    if (mOnAdClosedListener != null) {
                        mOnAdClosedListener.onAdClosed();
                    }
                }
                break;
            default:
                if (mOnAdClosedListener != null) {
                    mOnAdClosedListener.onAdClosed();
                }
                break;
        }
    }

    public void showFBAd(Activity mAct, OnAdClosedListener onAdClosedListener) {
        mActivity = mAct;
        mOnAdClosedListener = onAdClosedListener;
        if (isNeedToFBAdShow()) {
            // An ad is shown only when it is loaded and not invalidated; its dismissal, handled in
            // loadFBAd, fires the listener later.
            if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded() && !fbInterstitialAd.isAdInvalidated()) {
                fbInterstitialAd.show();
            } else {
                // With priority fb and no FB ad ready, control passes to showGoogleAd. If nothing
                // is ready there either, its fb branch starts an FB load and fires the listener,
                // so the chain stops after one hop. With priority google, FB is already the
                // fallback, so this branch only preloads Google and continues.
                switch (ad_priority.toLowerCase()) {
                    case Utils.PRIORITY_GOOGLE:
                        loadGoogleAd(mActivity);
                        if (mOnAdClosedListener != null)
                            mOnAdClosedListener.onAdClosed();
                        break;
                    case Utils.PRIORITY_FB:
                        showGoogleAd(mActivity, onAdClosedListener);
                        break;
                    default:
                        if (mOnAdClosedListener != null)
                            mOnAdClosedListener.onAdClosed();
                        break;
                }
            }
        } else {
            if (mOnAdClosedListener != null)
                mOnAdClosedListener.onAdClosed();
        }
    }

    public void showGoogleAd(Activity activity, OnAdClosedListener onAdClosedListener) {
        mActivity = activity;
        mOnAdClosedListener = onAdClosedListener;
        if (isNeedToGoogleAdShow()) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                // Mirror of the branch in showFBAd: with priority google, control hops once to FB,
                // and with priority fb it preloads FB and continues.
                switch (ad_priority.toLowerCase()) {
                    case Utils.PRIORITY_FB:
                        loadFBAd(activity);
                        if (mOnAdClosedListener != null)
                            mOnAdClosedListener.onAdClosed();
                        break;
                    case Utils.PRIORITY_GOOGLE:
                        showFBAd(mActivity, onAdClosedListener);
                        break;
                    default:
                        if (mOnAdClosedListener != null)
                            mOnAdClosedListener.onAdClosed();
                        break;
                }

            }
        } else {
            if (mOnAdClosedListener != null)
                mOnAdClosedListener.onAdClosed();
        }
    }

    /**
     * Preloads only the primary network; any other priority value loads nothing.
     */
    public void loadAd(Activity activity) {
        ad_priority = SharedPrefUtil.getString(activity, SharedPrefUtil.AD_PRIORITY);
        switch (ad_priority.toLowerCase()) {
            case Utils.PRIORITY_GOOGLE:
                loadGoogleAd(activity);
                break;
            case Utils.PRIORITY_FB:
                loadFBAd(activity);
                break;
        }
    }

    public void loadFBAd(Activity activity) {
        // Caps load attempts per process. With a stored cap of 3, the first three calls build and
        // request an ad and later calls do nothing. A missing cap reads as 0 and blocks every
        // load.
        int mFBCount = SharedPrefUtil.getInt(activity, SharedPrefUtil.FB_INTERCOUNT);
        if (Utils.fbInterCount < mFBCount) {
            // Each call replaces the shared reference, so show methods see only the newest
            // request.
            fbInterstitialAd = new InterstitialAd(activity, SharedPrefUtil.getString(activity, SharedPrefUtil.FB_INTER));
            InterstitialAdListener adListener = new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // A failure falls back to Google only when FB is primary. When Google is
                    // primary, this FB load was already the fallback, so nothing more is tried.
                    switch (ad_priority.toLowerCase()) {
                        default:
                        case Utils.PRIORITY_GOOGLE:
                            break;
                        case Utils.PRIORITY_FB:
                            loadGoogleAd(activity);
                            break;
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // After dismissal the primary network is reloaded, whichever one was just
                    // shown. Then the FB cooldown starts, and only then is the caller told to
                    // continue.
                    switch (ad_priority.toLowerCase()) {
                        case Utils.PRIORITY_GOOGLE:
                            loadGoogleAd(activity);
                            break;
                        case Utils.PRIORITY_FB:
                            loadFBAd(activity);
                            break;
                    }
                    startFBTimer(activity);
                    if (mOnAdClosedListener != null)
                        mOnAdClosedListener.onAdClosed();
                }

            };
            // The counter rises before the request, so failed loads also use up the cap.
            Utils.fbInterCount++;
            fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
        }
    }

    public void loadGoogleAd(Activity activity) {
        int mGoogleCount = SharedPrefUtil.getInt(activity, SharedPrefUtil.G_INTERCOUNT);
        if (Utils.googleInterCount < mGoogleCount) {
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
            interstitialAd.setAdUnitId(SharedPrefUtil.getString(activity, SharedPrefUtil.INTER));
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // With Google primary, a failure tries FB. With FB primary, this Google load
                    // was the fallback, so it stops here.
                    switch (ad_priority.toLowerCase()) {
                        default:
                        case Utils.PRIORITY_FB:
                            break;
                        case Utils.PRIORITY_GOOGLE:
                            loadFBAd(activity);
                            break;
                    }

                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                    // Same order as the FB dismissal: reload the primary, start the Google
                    // cooldown, then notify the caller.
                    switch (ad_priority.toLowerCase()) {
                        case Utils.PRIORITY_GOOGLE:
                            loadGoogleAd(activity);
                            break;
                        case Utils.PRIORITY_FB:
                            loadFBAd(activity);
                            break;
                    }
                    startGoogleTimer(activity);
                    if (mOnAdClosedListener != null)
                        mOnAdClosedListener.onAdClosed();
                }
            });
            Utils.googleInterCount++;
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public void startGoogleTimer(final Activity activity) {
        int interval = SharedPrefUtil.getInt(activity, SharedPrefUtil.G_INTERVAL);
        // The stored interval is in seconds, so 30 gives a 30000 ms countdown with one-second
        // ticks. Ticks hold the flag false and onFinish sets it true, so Google ads wait out the
        // full countdown.
        gTimer = new CountDownTimer(interval * 1000, 1000/*Tick duration*/) {
            public void onTick(long millisUntilFinished) {
                setNeedToGoogleAdShow(false);
            }

            public void onFinish() {
                setNeedToGoogleAdShow(true);
            }
        }.start();
    }

    public boolean isNeedToGoogleAdShow() {
        return needToAdShowGoogle;
    }

    public void setNeedToGoogleAdShow(boolean needToShow) {
        needToAdShowGoogle = needToShow;
    }

    /**
     * Cancels any running cooldown and allows the next Google ad right away.
     */
    public void stopGoogleTimer() {
        if (gTimer != null) {
            gTimer.cancel();
        }
        setNeedToGoogleAdShow(true);
    }

    public void startFBTimer(final Activity activity) {
        int interval = SharedPrefUtil.getInt(activity, SharedPrefUtil.FB_INTERVAL);
        // Same seconds-based cooldown as startGoogleTimer, applied to the FB flag.
        fbTimer = new CountDownTimer(interval * 1000, 1000/*Tick duration*/) {
            public void onTick(long millisUntilFinished) {
                setNeedToFBAdShow(false);
            }

            public void onFinish() {
                setNeedToFBAdShow(true);
            }
        }.start();
    }

    public boolean isNeedToFBAdShow() {
        return needToAdShowFB;
    }

    public void setNeedToFBAdShow(boolean needToShow) {
        needToAdShowFB = needToShow;
    }
    /**
     * Mirror of stopGoogleTimer: the next FB ad may show without waiting out the cooldown.
     */
    public void stopFBTimer() {
        if (fbTimer != null) {
            fbTimer.cancel();
        }
        setNeedToFBAdShow(true);
    }

    /**
     * Called when the caller may proceed: either after an ad is dismissed, or at once when no ad
     * is shown.
     */
    public interface OnAdClosedListener {
        void onAdClosed();
    }
}
