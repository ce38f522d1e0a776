/*
 * Loads a native ad from Facebook or Google according to the stored ad priority and puts it into a
 * container view. Each loader checks a process-wide request counter in Utils against a cap read
 * from SharedPrefUtil, and checks the device's network, before it counts and sends a request;
 * otherwise it hides the container. A failed load hides the container and, only when the failing
 * network was the priority one, calls the other loader, which applies its own cap and network
 * check. Ad unit IDs come from the stored settings as well.
 */
package com.elvaria.star.utsav.app.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.elvaria.star.utsav.app.R;

/**
 * Shows one native ad per call, picked by the stored ad priority, and falls back to the other
 * network once when the first fails to load. The ad goes into the container passed in or, with
 * null, into R.id.native_ad_container inside the view, or the activity when the view is null.
 */
public class NativeAdUtil {
    public static void showNativeAd(final Activity activity, final View view, final ViewGroup container) {
        final String ad_priority = SharedPrefUtil.getString(activity, SharedPrefUtil.AD_PRIORITY);

        // The value is lower-cased first, so its case doesn't matter; an empty or unknown priority
        // matches no case and loads nothing, leaving the container as it was.
        switch (ad_priority.toLowerCase()) {
            case Utils.PRIORITY_FB:
                loadFBNativeAd(activity, view, container);
                break;
            case Utils.PRIORITY_GOOGLE:
                loadGoogleNativeAd(activity, view, container);
                break;
        }
    }

    private static ViewGroup findContainer(Activity activity, View view, ViewGroup container) {
        if (container != null) {
            return container;
        }
        return view != null ? view.findViewById(R.id.native_ad_container) : activity.findViewById(R.id.native_ad_container);
    }

    private static void loadFBNativeAd(final Activity activity, final View view, final ViewGroup container) {
        // Example: a stored cap of 1 with Utils.fbNativeCount at 0 loads and raises the counter to
        // 1; the next call finds 1 < 1 false and hides the container instead.
        int fb_nativeCount = SharedPrefUtil.getInt(activity, SharedPrefUtil.FB_NATIVECOUNT);
        final ViewGroup adContainer = findContainer(activity, view, container);

        // As with banners, the cap counts requests for the whole process.
        if (Utils.fbNativeCount < fb_nativeCount && NetworkUtil.isAvailable(activity)) {
            // Re-read here so the listener knows whether this load was the first choice or a
            // fallback.
            final String ad_priority = SharedPrefUtil.getString(activity, SharedPrefUtil.AD_PRIORITY);
            final NativeAd nativeAd = new NativeAd(activity, SharedPrefUtil.getString(activity, SharedPrefUtil.FB_NATIVE));

            NativeAdListener adListener = new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Hidden before any fallback; a successful Google load finds the same
                    // container from the same arguments and shows it again.
                    adContainer.setVisibility(View.GONE);
                    // Only a Facebook-first priority falls back to Google, so the two never loop.
                    if (ad_priority.equalsIgnoreCase(Utils.PRIORITY_FB)) {
                        loadGoogleNativeAd(activity, view, container);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Clears an earlier ad so a repeated call replaces it rather than adding a
                    // second view.
                    adContainer.removeAllViews();
                    adContainer.addView(NativeAdView.render(activity, nativeAd));
                    adContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            // Counted before loading, so a failed request still uses up one of the allowed ads.
            Utils.fbNativeCount++;
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            // A cap that is reached or a missing network hides the slot without trying the other
            // network.
            adContainer.setVisibility(View.GONE);
        }
    }

    private static void loadGoogleNativeAd(final Activity activity, final View view, final ViewGroup container) {
        int g_nativeCount = SharedPrefUtil.getInt(activity, SharedPrefUtil.G_NATIVECOUNT);
        final ViewGroup adContainer = findContainer(activity, view, container);

        if (Utils.googleNativeCount < g_nativeCount && NetworkUtil.isAvailable(activity)) {
            // Captured for the failure listener, as in the Facebook loader.
            final String ad_priority = SharedPrefUtil.getString(activity, SharedPrefUtil.AD_PRIORITY);

            AdLoader adLoader = new AdLoader.Builder(activity, SharedPrefUtil.getString(activity, SharedPrefUtil.NATIVE))
                    .forUnifiedNativeAd(unifiedNativeAd -> {
                        // Fills a bare UnifiedNativeAdView with the loaded ad and swaps it into
                        // the container.
                        UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                        adView.setNativeAd(unifiedNativeAd);
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                        adContainer.setVisibility(View.VISIBLE);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int i) {
                            adContainer.setVisibility(View.GONE);
                            // Only a Google-first priority falls back to Facebook.
                            if (ad_priority.equalsIgnoreCase(Utils.PRIORITY_GOOGLE)) {
                                loadFBNativeAd(activity, view, container);
                            }
                        }
                    })
                    .build();
            // As on the Facebook side, the request is counted before it is sent, so a failed one
            // also uses up the cap.
            Utils.googleNativeCount++;
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }
}
