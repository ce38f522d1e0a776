/*
 * Wraps one private SharedPreferences file with typed save and get helpers, plus the key names the
 * ad code uses for its settings. Each call looks up the file through the given context. Getters
 * without a default fall back to false, an empty string or zero.
 */
package com.elvaria.star.utsav.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtil {
    /**
     * Every helper below reads and writes this one file.
     */
    private static String SHARED_PREFS_FILE_NAME = "love_animation_prefs";
    public static String APP_TOKEN = "app_token";
    /**
     * In the ad code, the count keys it reads are per-process load caps and the interval keys are
     * cooldowns in seconds. FB_INTER, INTER, FB_BANNER and BANNER hold ad unit ids.
     */
    public static final String AD_PRIORITY = "ad_priority";
    public static final String FB_INTERCOUNT = "fb_intercount";
    public static final String FB_INTERVAL = "fb_interval";
    public static final String FB_BANNERCOUNT = "fb_bannerCount";
    public static final String FB_NATIVECOUNT = "fb_nativeCount";
    public static final String G_INTERCOUNT = "g_interCount";
    public static final String G_INTERVAL = "g_interval";
    public static final String G_REWARDCOUNT = "g_rewardCount";
    public static final String G_NATIVECOUNT = "g_nativeCount";
    public static final String G_REWARDINTERVAL = "g_rewardInterval";
    public static final String G_BANNERCOUNT = "g_bannerCount";
    public static final String FB_BANNER = "fb_banner";
    public static final String FB_INTER = "fb_inter";
    public static final String FB_NATIVE = "fb_native";
    public static final String BANNER = "banner";
    public static final String INTER = "inter";
    public static final String NATIVE = "native";
    public static final String REWARD = "reward";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(SHARED_PREFS_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean contain(Context context, String key) {
        return getPrefs(context).contains(key);
    }

    public static void clearPrefs(Context context) {
        getPrefs(context).edit().clear().commit();
    }

    public static void save(Context context, String key, boolean value) {
        // Like every save overload, this uses commit, which writes to disk synchronously on the
        // calling thread; its success result is ignored.
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void save(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        // A missing key gives an empty string, which the ad code's priority switches match to no
        // network.
        return getPrefs(context).getString(key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static void save(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        // A missing key gives 0; for the ad caps, this means no ad is ever loaded.
        return getPrefs(context).getInt(key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static void save(Context context, String key, float value) {
        getPrefs(context).edit().putFloat(key, value).commit();
    }

    public static float getFloat(Context context, String key) {
        return getPrefs(context).getFloat(key, 0.0f);
    }

    public static float getFloat(Context context, String key, float defValue) {
        return getPrefs(context).getFloat(key, defValue);
    }

    public static void save(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key) {
        return getPrefs(context).getLong(key, 0);
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPrefs(context).getLong(key, defValue);
    }
}
