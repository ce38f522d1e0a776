/*
 * Fills a banner slot in the current activity's layout from the primary ad network and falls back
 * to the other network on failure. The entry point picks the network from the stored priority.
 * Each loader checks a per-process cap and network availability, sizes a placeholder view to
 * reserve space, and attaches a listener. On load, the listener swaps the placeholder for the
 * banner container. On failure it either tries the other loader or leaves the placeholder showing.
 */
package com.elvaria.star.utsav.app.utils;

import android.app.Activity;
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

public class LoadLargeBannerAds {


    public static void loadLargeBannerAds(Activity activity) {
        // A missing priority reads as empty and matches no case, so no banner is requested and the
        // views stay as the layout set them.
        String priority = SharedPrefUtil.getString(activity, SharedPrefUtil.AD_PRIORITY).toLowerCase();
        switch (priority) {
            case "google":
                loadLargeGoogleAdsBanner(activity);
                break;
            case "fb":
                loadLargeFBAdsBanner(activity);
                break;
        }
    }

    protected static void loadLargeFBAdsBanner(final Activity activity) {
        int mFBBannerCount = SharedPrefUtil.getInt(activity, SharedPrefUtil.FB_BANNERCOUNT);
        // Both views must exist in the activity's layout; adSpace is the placeholder that holds
        // space while a banner loads.
        final TextView adSpace = activity.findViewById(R.id.adSpace);
        final LinearLayout adContainer = activity.findViewById(R.id.banner_container);

        // The cap works as for interstitials: a stored count of 0 or a missing key means no FB
        // banner is ever requested.
        if (Utils.fbBannerCount < mFBBannerCount) {
            final String ad_priority = SharedPrefUtil.getString(activity, SharedPrefUtil.AD_PRIORITY);
            com.facebook.ads.AdView adView = new AdView(activity, SharedPrefUtil.getString(activity, SharedPrefUtil.FB_BANNER),
                    AdSize.BANNER_HEIGHT_50);
            if (NetworkUtil.isAvailable(activity)) {
                adSpace.setVisibility(View.VISIBLE);
                // Converts the 50dp banner height to pixels, so on a density of 2.0 the
                // placeholder becomes 100 px tall.
                float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AdSize.BANNER_HEIGHT_50.getHeight(),
                        activity.getResources().getDisplayMetrics()
                );
                adSpace.getLayoutParams().height = (int) height;
                AdListener adListener = new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // On failure the container hides and the placeholder stays visible. Only
                        // when FB is primary is the Google banner tried next.
                        adContainer.setVisibility(View.GONE);
                        adSpace.setVisibility(View.VISIBLE);
                        switch (ad_priority.toLowerCase()) {
                            default:
                            case Utils.PRIORITY_GOOGLE:
                                adContainer.setVisibility(View.GONE);
                                adSpace.setVisibility(View.VISIBLE);
                                break;
                            case Utils.PRIORITY_FB:
                                loadLargeGoogleAdsBanner(activity);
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

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                // The counter rises before the request, so failed loads also count toward the cap.
                Utils.fbBannerCount++;
                adContainer.addView(adView);
                adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
            } else {
                // With no connection, nothing is requested and both views collapse.
                adContainer.setVisibility(View.GONE);
                adSpace.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
            adSpace.setVisibility(View.GONE);
        }
    }

    protected static void loadLargeGoogleAdsBanner(final Activity activity) {
        int mGoogleBannerCount = SharedPrefUtil.getInt(activity, SharedPrefUtil.G_BANNERCOUNT);
        final TextView adSpace = activity.findViewById(R.id.adSpace);
        // Cast to RelativeLayout below, so the layout must declare it as one. A failing cast lands
        // in the catch block and leaves the views unchanged.
        final View adContainer = activity.findViewById(R.id.adMobView);
        if (Utils.googleBannerCount < mGoogleBannerCount) {
            final String ad_priority = SharedPrefUtil.getString(activity, SharedPrefUtil.AD_PRIORITY);
            try {
                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
                adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                adView.setAdUnitId(SharedPrefUtil.getString(activity, SharedPrefUtil.BANNER));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                adView.setLayoutParams(params);
                ((RelativeLayout) adContainer).addView(adView);
                if (NetworkUtil.isAvailable(activity)) {
                    adSpace.setVisibility(View.VISIBLE);
                    // The placeholder uses the standard banner height in pixels, while the view
                    // itself requests the smart banner size.
                    adSpace.getLayoutParams().height = com.google.android.gms.ads.AdSize.BANNER.getHeightInPixels(activity);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            // With Google primary, a failure tries the FB banner. With FB primary,
                            // this load was already the fallback, so only the placeholder remains.
                            switch (ad_priority.toLowerCase()) {
                                case Utils.PRIORITY_GOOGLE:
                                    loadLargeFBAdsBanner(activity);
                                    break;
                                case Utils.PRIORITY_FB:
                                    adContainer.setVisibility(View.GONE);
                                    adSpace.setVisibility(View.VISIBLE);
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
                            // A successful load shows the banner and removes the placeholder's
                            // reserved space.
                            adContainer.setVisibility(View.VISIBLE);
                            adSpace.setVisibility(View.GONE);
                        }
                    });
                    Utils.googleBannerCount++;
                    adView.loadAd(adRequest);
                } else {
                    adContainer.setVisibility(View.GONE);
                    adSpace.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Once the cap is reached, both views collapse and no request is made.
            adContainer.setVisibility(View.GONE);
            adSpace.setVisibility(View.GONE);
        }
    }
}
