/*
 * Wraps one private SharedPreferences file with a typed getter and setter for each stored setting.
 * Values pushed from remote config (links, share text, ad switches, interstitial settings) sit
 * next to local state such as the user name, the ads opt-out, the tip-copy marker and the mood
 * colours. Each getter supplies its own default for when nothing has been stored yet.
 */
package com.ralvinex.apps.care.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvinex.apps.care.Constants;

/**
 * The app's stored settings: the signed-in user's name, the remote config values and the
 * choices made on this device.
 */
public class SharedPreference {
    /**
     * Every instance opens this same file, so values written from one screen are read by the
     * others.
     */
    private static final String PREF_FILE = "care_preferences";
    private static final String USER_NAME = "user_name";
    private static final String ADS_OPTED = "ads_opted";
    private static final String TIP_RECOMMEND = "tip_recommend";
    private static final String GOOD_MOOD_COLOR = "good_mood_color";
    private static final String BAD_MOOD_COLOR = "bad_mood_color";
    private static final String NEUTRAL_MOOD_COLOR = "neutral_mood_color";
    private static final String STRESS_MOOD_COLOR = "stress_mood_color";

    private SharedPreferences pref;

    public SharedPreference(Context context) {
        // getSharedPreferences returns the same object for the same name within a process, so
        // instances made in different screens share cached values.
        pref = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    public String getUsername() {
        // Null until a user name has been stored.
        return pref.getString(USER_NAME, null);
    }

    public void setUserName(String userName) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get straight after a set already sees the new value.
        pref.edit().putString(USER_NAME, userName).apply();
    }

    public String getShareImageUrl() {
        // Returns the built-in constant until setShareImageUrl stores a value. The link and share
        // text getters below follow the same pattern.
        return pref.getString(Constants.SHARE_IMAGE_URL, Constants.SHARE_IMAGE_URL_PATH);
    }

    public void setShareImageUrl(String url) {
        pref.edit().putString(Constants.SHARE_IMAGE_URL, url).apply();
    }

    public String getAboutUsLink() {
        return pref.getString(Constants.ABOUT_US, Constants.ABOUT_US_LINK);
    }

    public void setAboutUsLink(String link) {
        pref.edit().putString(Constants.ABOUT_US, link).apply();
    }

    public String getShareDesc() {
        return pref.getString(Constants.SHARE_DESC, Constants.SHARE_DESC_DEFAULT);
    }

    public void setShareDesc(String shareDesc) {
        pref.edit().putString(Constants.SHARE_DESC, shareDesc).apply();
    }

    public boolean getShowAds() {
        // Every ad flag defaults to false, so no banner loads until both this flag and the
        // screen's own banner flag have been stored as true.
        return pref.getBoolean(Constants.SHOW_ADS, false);
    }

    public void setShowAds(boolean showAds) {
        pref.edit().putBoolean(Constants.SHOW_ADS, showAds).apply();
    }

    public boolean getCategoryBannerAds() {
        return pref.getBoolean(Constants.SHOW_BANNER_ADS_ON_CATEGORY, false);
    }

    public void setCategoryBannerAds(boolean show) {
        pref.edit().putBoolean(Constants.SHOW_BANNER_ADS_ON_CATEGORY, show).apply();
    }

    public boolean getPlayerBannerAds() {
        return pref.getBoolean(Constants.SHOW_BANNER_ADS_ON_PLAYER, false);
    }

    public void setPlayerBannerAds(boolean show) {
        pref.edit().putBoolean(Constants.SHOW_BANNER_ADS_ON_PLAYER, show).apply();
    }

    public boolean getTipsBannerAds() {
        return pref.getBoolean(Constants.SHOW_BANNER_ADS_ON_TIPS, false);
    }

    public void setTipsBannerAds(boolean show) {
        pref.edit().putBoolean(Constants.SHOW_BANNER_ADS_ON_TIPS, show).apply();
    }

    public boolean getQuotesBannerAds() {
        return pref.getBoolean(Constants.SHOW_BANNER_ADS_ON_QUOTES, false);
    }

    public void setQuotesBannerAds(boolean show) {
        pref.edit().putBoolean(Constants.SHOW_BANNER_ADS_ON_QUOTES, show).apply();
    }

    public void setInterstitialAds(boolean show) {
        pref.edit().putBoolean(Constants.SHOW_INTERSTITIAL_ADS, show).apply();
    }

    public void setInterstitialCount(int count) {
        pref.edit().putInt(Constants.INTERSTITIAL_COUNT, count).apply();
    }

    /**
     * True when the user has chosen, in the ads dialog, not to see ads.
     */
    public boolean getAdsOpted() {
        return pref.getBoolean(ADS_OPTED, false);
    }

    public void setAdsOpted(boolean adsOpted) {
        pref.edit().putBoolean(ADS_OPTED, adsOpted).apply();
    }

    /**
     * 0 until tips have been copied into Realm, then 1.
     */
    public int getTipRecommend() {
        return pref.getInt(TIP_RECOMMEND, 0);
    }

    public void setTipRecommend(int tipRecommend) {
        pref.edit().putInt(TIP_RECOMMEND, tipRecommend).apply();
    }

    public String getGoodMoodColor() {
        // Each mood colour has a fixed default until its setter stores another. Values are kept as
        // plain strings, so a malformed one is not detected here.
        return pref.getString(GOOD_MOOD_COLOR, "#A8E6A1");
    }

    public void setGoodMoodColor(String color) {
        pref.edit().putString(GOOD_MOOD_COLOR, color).apply();
    }

    public String getBadMoodColor() {
        return pref.getString(BAD_MOOD_COLOR, "#FF8A80");
    }

    public void setBadMoodColor(String color) {
        pref.edit().putString(BAD_MOOD_COLOR, color).apply();
    }

    public String getNeutralMoodColor() {
        return pref.getString(NEUTRAL_MOOD_COLOR, "#FFE082");
    }

    public void setNeutralMoodColor(String color) {
        pref.edit().putString(NEUTRAL_MOOD_COLOR, color).apply();
    }

    public String getStressMoodColor() {
        return pref.getString(STRESS_MOOD_COLOR, "#B39DDB");
    }

    public void setStressMoodColor(String color) {
        pref.edit().putString(STRESS_MOOD_COLOR, color).apply();
    }
}
