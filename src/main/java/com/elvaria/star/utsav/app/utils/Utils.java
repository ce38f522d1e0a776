/*
 * Priority values matched against the stored ad priority, plus per-process ad load counters
 * compared with stored caps.
 */
package com.elvaria.star.utsav.app.utils;

public class Utils {
    public static final String PRIORITY_GOOGLE = "google";
    public static final String PRIORITY_FB = "fb";
    public static int fbInterCount = 0, fbNativeCount = 0, fbBannerCount = 0, googleInterCount = 0,
            googleRewardCount = 0, googleNativeCount = 0, googleBannerCount = 0;
}
