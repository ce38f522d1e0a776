package com.elvaria.star.utsav.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All app settings, including the ad configuration keys below, are kept in one private preferences
 * file.
 */
public class SharedPrefUtil {
    private static String SHARED_PREFS_FILE_NAME = "love_animation_prefs";
    public static String APP_TOKEN = "app_token";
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
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(SHARED_PREFS_FILE_NAME, 0);
    }

    public static boolean contain(Context context, String str) {
        return getPrefs(context).contains(str);
    }

    public static void clearPrefs(Context context) {
        // commit writes synchronously and blocks the calling thread until the write finishes;
        // every save here does the same.
        getPrefs(context).edit().clear().commit();
    }

    public static void save(Context context, String str, boolean z) {
        getPrefs(context).edit().putBoolean(str, z).commit();
    }

    public static boolean getBoolean(Context context, String str) {
        return getPrefs(context).getBoolean(str, false);
    }

    public static boolean getBoolean(Context context, String str, boolean z) {
        return getPrefs(context).getBoolean(str, z);
    }

    public static void save(Context context, String str, String str2) {
        getPrefs(context).edit().putString(str, str2).commit();
    }

    public static String getString(Context context, String str) {
        // Missing keys return an empty string, never null, so callers can call toLowerCase without
        // a null check.
        return getPrefs(context).getString(str, "");
    }

    public static String getString(Context context, String str, String str2) {
        return getPrefs(context).getString(str, str2);
    }

    public static void save(Context context, String str, int i) {
        getPrefs(context).edit().putInt(str, i).commit();
    }

    public static int getInt(Context context, String str) {
        // Missing count or interval keys return 0, which turns off any ad gated by a count check.
        return getPrefs(context).getInt(str, 0);
    }

    public static int getInt(Context context, String str, int i) {
        return getPrefs(context).getInt(str, i);
    }

    public static void save(Context context, String str, float f) {
        getPrefs(context).edit().putFloat(str, f).commit();
    }

    public static float getFloat(Context context, String str) {
        return getPrefs(context).getFloat(str, 0.0f);
    }

    public static float getFloat(Context context, String str, float f) {
        return getPrefs(context).getFloat(str, f);
    }

    public static void save(Context context, String str, long j) {
        getPrefs(context).edit().putLong(str, j).commit();
    }

    public static long getLong(Context context, String str) {
        return getPrefs(context).getLong(str, 0);
    }

    public static long getLong(Context context, String str, long j) {
        return getPrefs(context).getLong(str, j);
    }
}
