/*
 * Robolectric tests that store ad settings the way SplashActivity does, build the screens that
 * show ads, and check which ad views end up in the banner, native and placeholder slots. Counters
 * and interstitial state are static, so resetAds clears them before each test and also between
 * phases inside one test, while stored settings carry over from one phase to the next. Failures
 * are provoked with empty ad unit IDs, and caps are tested by presetting the Utils counters. The
 * main looper is idled so that ad callbacks land before the checks.
 */
package com.elvaria.star.utsav.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elvaria.star.utsav.app.R;
import com.elvaria.star.utsav.app.activity.MainActivity;
import com.elvaria.star.utsav.app.activity.QuestionActivity;
import com.elvaria.star.utsav.app.activity.StartMainActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Jobs 9 to 13: banners, large banners, interstitials and native ads by the stored settings. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The same application context the activities share, so settings saved here are the ones they
     * read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startClean() {
        resetAds();
    }

    /** The ad counters and flags live in static fields, which outlast a test. */
    public static void resetAds() {
        Utils.googleInterCount = Utils.googleBannerCount = Utils.googleNativeCount = 0;
        Utils.fbInterCount = Utils.fbBannerCount = Utils.fbNativeCount = 0;
        InterstitialAdUtil.needToAdShowGoogle = InterstitialAdUtil.needToAdShowFB = false;
        // Drops the held ad objects, so no ad loaded in an earlier test can be shown.
        InterstitialAdUtil.interstitialAd = null;
        InterstitialAdUtil.fbInterstitialAd = null;
    }

    /** Stores settings as SplashActivity does: pairs of key and String or int value. */
    private void settings(Object... pairs) {
        // Walks the array two at a time, with the key at i and the value at i + 1; an odd length
        // would throw.
        for (int i = 0; i < pairs.length; i += 2) {
            // Integers go to the int setter, and any other value is cast to String.
            if (pairs[i + 1] instanceof Integer) {
                SharedPrefUtil.save(context, (String) pairs[i], (int) (Integer) pairs[i + 1]);
            } else {
                SharedPrefUtil.save(context, (String) pairs[i], (String) pairs[i + 1]);
            }
        }
    }

    private static <T extends Activity> T show(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Idling runs the queued work, including ad callbacks, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertShown(Activity activity, int shown, int hidden) {
        assertEquals(View.VISIBLE, activity.findViewById(shown).getVisibility());
        assertEquals(View.GONE, activity.findViewById(hidden).getVisibility());
    }

    /**
     * Asserts that the container holds exactly one child and returns it.
     */
    private static View only(Activity activity, int container) {
        ViewGroup group = activity.findViewById(container);
        assertEquals(1, group.getChildCount());
        return group.getChildAt(0);
    }

    @Test
    public void bannerComesFromThePriorityNetwork() {
        // A native cap of 0 keeps the native slot from loading in this test.
        settings("ad_priority", "Google", "g_bannerCount", 1, "banner", "g-banner", "g_nativeCount", 0);
        Activity google = show(StartMainActivity.class);
        assertTrue(only(google, R.id.adMobView) instanceof com.google.android.gms.ads.AdView);
        // A shown banner hides the adSpace placeholder.
        assertShown(google, R.id.adMobView, R.id.adSpace);

        // Settings from the first phase stay; only the priority and the FB values change.
        settings("ad_priority", "fb", "fb_bannerCount", 1, "fb_banner", "fb-banner");
        Activity fb = show(StartMainActivity.class);
        assertTrue(only(fb, R.id.banner_container) instanceof com.facebook.ads.AdView);
        assertShown(fb, R.id.banner_container, R.id.adSpace);
    }

    @Test
    public void failedBannerFallsBackOnceToTheOtherNetwork() {
        // The empty FB unit ID makes the FB banner fail, so the one fallback loads Google's.
        settings("ad_priority", "fb", "fb_bannerCount", 1, "fb_banner", "", "g_bannerCount", 1, "banner", "g-banner");
        Activity fallback = show(StartMainActivity.class);
        assertShown(fallback, R.id.adMobView, R.id.banner_container);
        assertEquals(View.GONE, fallback.findViewById(R.id.adSpace).getVisibility());

        // Google as the fallback fails too: the placeholder stays and nothing more is tried.
        resetAds();
        // Everything else is kept from the first phase; now Google's unit ID is empty too.
        settings("banner", "");
        Activity none = show(StartMainActivity.class);
        assertShown(none, R.id.adSpace, R.id.adMobView);
        // Each network was asked once and no more.
        assertEquals(1, Utils.fbBannerCount);
        assertEquals(1, Utils.googleBannerCount);
    }

    @Test
    public void bannerIsHiddenWhenCappedOrOffline() {
        settings("ad_priority", "google", "g_bannerCount", 1, "banner", "g-banner");
        // The counter already equals the cap of 1.
        Utils.googleBannerCount = 1;
        Activity capped = show(StartMainActivity.class);
        assertEquals(View.GONE, capped.findViewById(R.id.adMobView).getVisibility());
        assertEquals(View.GONE, capped.findViewById(R.id.adSpace).getVisibility());

        Utils.googleBannerCount = 0;
        // Offline instead, with the counter back under the cap.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity offline = show(StartMainActivity.class);
        assertEquals(View.GONE, offline.findViewById(R.id.adMobView).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.adSpace).getVisibility());
        // An offline check sends no request, so nothing is counted.
        assertEquals(0, Utils.googleBannerCount);
    }

    @Test
    public void largeBannerFallsBackToAGoogleSmartBanner() {
        // The screen is built before the settings are stored, and the loader is then called
        // directly.
        QuestionActivity activity = show(QuestionActivity.class);
        settings("ad_priority", "fb", "fb_bannerCount", 1, "fb_banner", "", "g_bannerCount", 1, "banner", "g-banner");
        LoadLargeBannerAds.loadLargeBannerAds(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(activity, R.id.adMobView, R.id.banner_container);
        assertEquals(View.GONE, activity.findViewById(R.id.adSpace).getVisibility());
        assertTrue(only(activity, R.id.adMobView) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void interstitialShowsWhenLoadedThenCoolsDown() {
        Activity activity = show(StartMainActivity.class);
        // g_interval is the cooldown, 30 seconds, as the later idleFor shows.
        settings("ad_priority", "google", "g_interCount", 3, "inter", "g-inter", "g_interval", 30);
        InterstitialAdUtil ads = new InterstitialAdUtil();
        ads.loadAd(activity);
        ads.setNeedToGoogleAdShow(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(InterstitialAdUtil.interstitialAd.isLoaded());

        int[] closed = new int[1];
        // A one-element array lets the lambda count closes.
        ads.showAd(activity, () -> closed[0]++);
        // The close callback comes only after the looper runs.
        assertEquals(0, closed[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed[0]);
        // The closed ad was replaced, and the cooldown keeps the next one back.
        assertEquals(2, Utils.googleInterCount);
        assertTrue(InterstitialAdUtil.interstitialAd.isLoaded());
        // Showing cleared the flag, which starts the cooldown.
        assertFalse(ads.isNeedToGoogleAdShow());
        // During the cooldown showAd calls the listener at once, without showing the loaded ad.
        ads.showAd(activity, () -> closed[0]++);
        assertEquals(2, closed[0]);
        assertTrue(InterstitialAdUtil.interstitialAd.isLoaded());

        // After the 30 s interval the flag is set again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(ads.isNeedToGoogleAdShow());
    }

    @Test
    public void fbInterstitialFollowsItsOwnFlagAndTimer() {
        Activity activity = show(StartMainActivity.class);
        // The FB keys differ in case from Google's, such as fb_intercount against g_interCount.
        settings("ad_priority", "fb", "fb_intercount", 3, "fb_inter", "fb-inter", "fb_interval", 30);
        InterstitialAdUtil ads = new InterstitialAdUtil();
        ads.loadAd(activity);
        ads.setNeedToFBAdShow(true);
        shadowOf(Looper.getMainLooper()).idle();

        // The Google flag is false, and the loaded FB ad shows all the same.
        int[] closed = new int[1];
        ads.showAd(activity, () -> closed[0]++);
        assertEquals(0, closed[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed[0]);
        assertFalse(ads.isNeedToFBAdShow());

        // Stopping the FB cooldown lets the reloaded FB ad show next.
        ads.stopFBTimer();
        ads.showAd(activity, () -> closed[0]++);
        // The listener waits for the looper, so the ad was shown rather than skipped.
        assertEquals(1, closed[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, closed[0]);
    }

    @Test
    public void interstitialGoesOnAtOnceWithNoAdLoaded() {
        Activity activity = show(StartMainActivity.class);
        // The FB unit ID is empty and the Google cap is 0, so neither network loads an ad.
        settings("ad_priority", "fb", "fb_intercount", 1, "fb_inter", "", "g_interCount", 0);
        InterstitialAdUtil ads = new InterstitialAdUtil();
        ads.loadAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        ads.setNeedToGoogleAdShow(true);
        ads.setNeedToFBAdShow(true);

        int[] closed = new int[1];
        ads.showAd(activity, () -> closed[0]++);
        // With nothing loaded, the listener runs at once even though both flags are set.
        assertEquals(1, closed[0]);
        assertFalse(InterstitialAdUtil.fbInterstitialAd.isAdLoaded());
    }

    @Test
    public void nativeAdByPriorityWithOneFallbackAndItsCap() {
        // A banner cap of 0 keeps the banner from loading alongside the native ad.
        settings("ad_priority", "google", "g_nativeCount", 1, "native", "g-native", "g_bannerCount", 0);
        assertTrue(only(show(StartMainActivity.class), R.id.native_ad_container) instanceof UnifiedNativeAdView);

        resetAds();
        // Google's native unit is now empty, so its load fails and falls back to FB with a cap of
        // 1.
        settings("native", "", "fb_nativeCount", 1, "fb_native", "fb-native");
        Activity fallback = show(StartMainActivity.class);
        // Not Google's view type, so the FB view filled the slot.
        assertFalse(only(fallback, R.id.native_ad_container) instanceof UnifiedNativeAdView);
        assertEquals(View.VISIBLE, fallback.findViewById(R.id.native_ad_container).getVisibility());

        // Both counters are used up now.
        assertEquals(View.GONE, show(StartMainActivity.class).findViewById(R.id.native_ad_container).getVisibility());
    }

    @Test
    public void nativeAdGoesInsideTheViewPassedIn() {
        settings("ad_priority", "fb", "fb_nativeCount", 1, "fb_native", "fb-native");
        // The native container is found through the fragment's view.
        MainActivity activity = show(MainActivity.class);
        View fragmentView = activity.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
        ViewGroup container = fragmentView.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void settingsAreSavedAndReadByType() {
        // One key per type, each read back through the matching getter.
        SharedPrefUtil.save(context, "text", "fb");
        SharedPrefUtil.save(context, "count", 4);
        SharedPrefUtil.save(context, "on", true);
        SharedPrefUtil.save(context, "time", 5L);
        SharedPrefUtil.save(context, "ratio", 0.5f);
        assertEquals("fb", SharedPrefUtil.getString(context, "text"));
        assertEquals(4, SharedPrefUtil.getInt(context, "count"));
        assertTrue(SharedPrefUtil.getBoolean(context, "on"));
        assertEquals(5L, SharedPrefUtil.getLong(context, "time"));
        assertEquals(0.5f, SharedPrefUtil.getFloat(context, "ratio"), 0f);
        // Missing keys read as empty or zero, which turns ads off.
        assertEquals("", SharedPrefUtil.getString(context, SharedPrefUtil.AD_PRIORITY));
        assertEquals(0, SharedPrefUtil.getInt(context, SharedPrefUtil.G_BANNERCOUNT));
        // After clearPrefs the saved key is gone.
        SharedPrefUtil.clearPrefs(context);
        assertFalse(SharedPrefUtil.contain(context, "text"));
    }
}
