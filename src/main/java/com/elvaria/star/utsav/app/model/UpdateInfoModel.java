/*
 * Holds a settings object that Gson fills from a JSON reply: update prompt text and link, which ad
 * network comes first, per-network counts and intervals, and ad unit ids for both networks. Each
 * field maps to the JSON key in its SerializedName, so a Java field can be renamed safely, but
 * changing the key string breaks parsing. Apart from flag and version, fields are set only by
 * deserialization and read through getters.
 */
package com.elvaria.star.utsav.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateInfoModel {

    /**
     * Expose only matters if the Gson instance is built to exclude unannotated fields; every field
     * here carries it, so all are read either way.
     */
    @SerializedName("flag")
    @Expose
    private String flag;

    @SerializedName("version")
    @Expose
    private String version;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("link")
    @Expose
    private String link;

    @SerializedName("buttonName")
    @Expose
    private String buttonName;

    @SerializedName("buttonSkip")
    @Expose
    private String buttonSkip;

    /**
     * Kept as free text; nothing in this class checks it against a fixed set of values.
     */
    @SerializedName("ad_priority")
    @Expose
    private String ad_priority;

    /**
     * Numeric fields stay 0 and string fields stay null when the JSON omits their key, since Gson
     * leaves unmatched fields at their defaults.
     */
    @SerializedName("fb_interval")
    @Expose
    private int fb_interval;

    @SerializedName("fb_interCount")
    @Expose
    private int fb_interCount;

    @SerializedName("fb_bannerCount")
    @Expose
    private int fb_bannerCount;

    @SerializedName("fb_nativeCount")
    @Expose
    private int fb_nativeCount;

    @SerializedName("g_interval")
    @Expose
    private int g_interval;

    @SerializedName("g_interCount")
    @Expose
    private int g_interCount;

    @SerializedName("g_bannerCount")
    @Expose
    private int g_bannerCount;

    @SerializedName("g_nativeCount")
    @Expose
    private int g_nativeCount;

    @SerializedName("interstitial")
    @Expose
    private String interstitial;

    @SerializedName("banner")
    @Expose
    private String banner;

    /**
     * The Java field cannot be called native because that is a reserved word, so the
     * SerializedName carries the JSON key instead.
     */
    @SerializedName("native")
    @Expose
    private String native_id;

    @SerializedName("FBinterstitial")
    @Expose
    private String FBinterstitial;

    @SerializedName("FBbanner")
    @Expose
    private String FBbanner;

    @SerializedName("FBnative")
    @Expose
    private String FBnative;


    /**
     * flag and version are the only fields with setters, so they are the only ones code can change
     * after parsing.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getButtonSkip() {
        return buttonSkip;
    }

    public String getAd_priority() {
        return ad_priority;
    }

    public int getFb_interval() {
        return fb_interval;
    }

    public int getFb_interCount() {
        return fb_interCount;
    }

    public int getFb_bannerCount() {
        return fb_bannerCount;
    }

    public int getFb_nativeCount() {
        return fb_nativeCount;
    }

    public int getG_interval() {
        return g_interval;
    }

    public int getG_interCount() {
        return g_interCount;
    }

    public int getG_bannerCount() {
        return g_bannerCount;
    }

    public int getG_nativeCount() {
        return g_nativeCount;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public String getBanner() {
        return banner;
    }

    public String getNative_id() {
        return native_id;
    }

    public String getFBinterstitial() {
        return FBinterstitial;
    }

    public String getFBbanner() {
        return FBbanner;
    }

    public String getFBnative() {
        return FBnative;
    }
}
