/*
 * Shows one banner ad in a layout, choosing Facebook Audience Network or Google AdMob from the
 * ad_priority value in shared preferences. Each loader finds a placeholder text view and a
 * container. It caps loads per network with a static tally in Utils, checked against a limit
 * stored in preferences, and swaps the placeholder for the container once an ad arrives. If the
 * preferred network fails, its listener calls the other loader once; the other network's failure
 * only hides its container, so a chain tries at most two networks.
 */
package com.elvaria.star.utsav.app.utils;

import android.app.Activity;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.elvaria.star.utsav.app.R;

public class BannerAdUtil {
    /**
     * Pass a view to search inside it, such as an inflated layout, or null to search the
     * activity's own content; either way the views with id adSpace and the chosen network's
     * container must be there.
     */
    public static void loadBannerAds(final Activity activity, final View view) {
        final String ad_priority = SharedPrefUtil.getString(activity, "ad_priority");

        Log.e("TAG", "loadBannerAds: ad_priority => " + ad_priority);

        // Matching is case-insensitive; any value other than fb or google falls through with no
        // banner loaded and the placeholder left as laid out.
        switch (ad_priority.toLowerCase()) {
            case "fb":
                loadFBAdsBanner(activity, view);
                Log.e("loadBannerAds: ", "loadFBAdsBanner =>");
                break;
            case "google":
                loadGoogleAdsBanner(activity, view);
                Log.e("loadBannerAds: ", "loadGoogleAdsBanner =>");
                break;
        }
    }

    private static void loadFBAdsBanner(final Activity activity, final View view) {
        int fb_bannerCount = SharedPrefUtil.getInt(activity, "fb_bannerCount");
        LinearLayout adContainer;
        TextView adSpace;

        if (view != null) {
            adSpace = view.findViewById(R.id.adSpace);
            adContainer = view.findViewById(R.id.banner_container);
        } else {
            adSpace = activity.findViewById(R.id.adSpace);
            adContainer = activity.findViewById(R.id.banner_container);
        }

        // Utils.fbBannerCount is a shared static tally of attempts; with a stored limit of 3, the
        // fourth call hides both views and requests nothing.
        if (Utils.fbBannerCount < fb_bannerCount) {
            final String ad_priority = SharedPrefUtil.getString(activity, "ad_priority");

            AdView adView = new AdView(activity, SharedPrefUtil.getString(activity, "fb_banner"), AdSize.BANNER_HEIGHT_50);
            if (NetworkUtil.isAvailable(activity)) {
                adSpace.setVisibility(View.VISIBLE);

                // Converts the 50 dp banner height to pixels so the placeholder reserves the
                // banner's space; at density 2.0 it becomes 100 px.
                float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AdSize.BANNER_HEIGHT_50.getHeight(), activity.getResources().getDisplayMetrics());

                adSpace.getLayoutParams().height = (int) px;

                com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        adContainer.setVisibility(View.GONE);
                        adSpace.setVisibility(View.VISIBLE);

                        // Uses the ad_priority read when this loader started. If fb was preferred,
                        // a failure tries Google, whose own failure handler then sees fb and
                        // stops. If google was preferred, this run is already the fallback, so it
                        // only leaves the placeholder showing.
                        switch (ad_priority.toLowerCase()) {
                            case "fb":
                                // Fall back to a Google banner
                                loadGoogleAdsBanner(activity, view);

                                break;
                            case "google":
                                adContainer.setVisibility(View.GONE);
                                adSpace.setVisibility(View.VISIBLE);

                                break;
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        adContainer.setVisibility(View.VISIBLE);
                        adSpace.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                };

                AdView.AdViewLoadConfig loadConfig = adView.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build();
                // The tally rises before the load, so failed requests and fallback attempts also
                // use up this network's quota.
                Utils.fbBannerCount += 1;
                adContainer.addView(adView);
                adView.loadAd(loadConfig);
            } else {
                adContainer.setVisibility(View.GONE);
                adSpace.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
            adSpace.setVisibility(View.GONE);
        }
    }

    private static void loadGoogleAdsBanner(final Activity activity, final View view) {
        final int g_bannerCount = SharedPrefUtil.getInt(activity, "g_bannerCount");
        View viewAdMob;
        TextView adSpace;

        if (view != null) {
            adSpace = view.findViewById(R.id.adSpace);
            viewAdMob = view.findViewById(R.id.adMobView);
        } else {
            adSpace = activity.findViewById(R.id.adSpace);
            viewAdMob = activity.findViewById(R.id.adMobView);
        }

        if (Utils.googleBannerCount < g_bannerCount) {
            final String ad_priority = SharedPrefUtil.getString(activity, "ad_priority");

            // The cast of the container to RelativeLayout sits inside this try, so a container of
            // another type throws ClassCastException, which is only printed and leaves both views
            // as they were.
            try {
                final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);

                adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                adView.setAdUnitId(SharedPrefUtil.getString(activity, "banner"));

                RelativeLayout.LayoutParams layoutParamsAds = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );

                layoutParamsAds.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                // The layout rule centres the banner horizontally, and the view is added to the
                // container before the network check, so it stays attached even when the device is
                // offline and nothing loads.
                adView.setLayoutParams(layoutParamsAds);
                ((RelativeLayout) viewAdMob).addView(adView);

                if (NetworkUtil.isAvailable(activity)) {
                    adSpace.setVisibility(View.VISIBLE);

                    // The SDK gives the banner height in pixels directly, so no dp conversion is
                    // needed here.
                    int px = com.google.android.gms.ads.AdSize.BANNER.getHeightInPixels(activity);
                    adSpace.getLayoutParams().height = px;

                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);

                            // Mirrors the Facebook handler: with google preferred, a failure hands
                            // over to the Facebook loader; with fb preferred, Google was the
                            // fallback, so it hides the container and keeps the placeholder
                            // visible.
                            switch (ad_priority.toLowerCase()) {
                                case "fb":
                                    viewAdMob.setVisibility(View.GONE);
                                    adSpace.setVisibility(View.VISIBLE);

                                    break;
                                case "google":
                                    // Fall back to a Facebook banner
                                    loadFBAdsBanner(activity, view);

                                    break;
                            }
                        }

                        @Override
                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            viewAdMob.setVisibility(View.VISIBLE);
                            adSpace.setVisibility(View.GONE);
                        }
                    });
                    // As on the Facebook path, the attempt counts as soon as it is made, whether
                    // or not an ad arrives.
                    Utils.googleBannerCount += 1;
                    adView.loadAd(adRequest);
                } else {
                    viewAdMob.setVisibility(View.GONE);
                    adSpace.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Once the limit is reached, both views are hidden so no blank strip stays behind.
            viewAdMob.setVisibility(View.GONE);
            adSpace.setVisibility(View.GONE);
        }
    }
}
