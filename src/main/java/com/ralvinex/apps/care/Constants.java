/*
 * Holds string constants: event names for button and checkbox presses, key names for ad-display
 * switches and an interstitial count, and key/value pairs for share text, share image and an about
 * link. Each key is paired with a constant holding its default content.
 */
package com.ralvinex.apps.care;

public class Constants {
    public static final String SUPPORT_BUTTON_PRESSED = "support_button_pressed";
    public static final String RATE_BUTTON_PRESSED = "rate_button_pressed";
    public static final String SHARE_BUTTON_PRESSED = "share_button_pressed";
    public static final String ABOUT_BUTTON_PRESSED = "about_button_pressed";
    public static final String ADS_CHECKBOX_PRESSED = "ads_checkbox_pressed";

    /**
     * These strings are identifiers, so changing one changes which stored value or event it refers
     * to.
     */
    public static final String SHOW_ADS = "show_ads";
    public static final String SHOW_BANNER_ADS_ON_PLAYER = "show_banner_ads_on_player";
    public static final String SHOW_BANNER_ADS_ON_TIPS = "show_banner_ads_on_tips";
    public static final String SHOW_BANNER_ADS_ON_QUOTES = "show_banner_ads_on_quotes";
    public static final String SHOW_BANNER_ADS_ON_CATEGORY = "show_banner_ads_on_category";
    public static final String SHOW_INTERSTITIAL_ADS = "show_interstitial_ads";

    public static final String INTERSTITIAL_COUNT = "interstitial_count";

    public static final String SHARE_DESC = "share_desc";
    /**
     * Each \\n in the source is a literal backslash followed by n in the string, not a newline
     * character.
     */
    public static final String SHARE_DESC_DEFAULT = "Hey, I found this really good music therapy app. \\nDownload now and start to listen to awesome peaceful musics.\\nhttps://play.google.com/store/apps/details?id=com.ralvinex.apps.care&referrer=utm_source%3Dsampleapps%26utm_medium%3Dshare%26anid%3Dadmob";

    public static final String SHARE_IMAGE_URL = "share_image_url";
    /**
     * This is the default content for the SHARE_IMAGE_URL key, just as SHARE_DESC_DEFAULT is for
     * SHARE_DESC.
     */
    public static final String SHARE_IMAGE_URL_PATH = "https://firebasestorage.googleapis.com/v0/b/sampleapps.example/o/share_image%2Fshare_meditation_1.png?alt=media&token=YOUR_STORAGE_TOKEN";

    public static final String ABOUT_US = "about_us";
    public static final String ABOUT_US_LINK = "https://about.sampleapps.example/";
}
