/*
 * Groups the app's fixed values in nested interfaces: keys for stored settings, fallback values
 * for those settings, ad position ids and payment item data. The splash screen reads the fetch
 * timeout, title and description through SettingSp, passing a ConfigureKey key with the matching
 * DefaultConfigValue fallback, and takes its position id from AdsParam.
 */
package com.dalnezo.sdk.common.conf;

/**
 * 应用的默认常量
 */
public final class Constants {

    /**
     * Setting names passed to SettingSp lookups, paired with a same-named DefaultConfigValue
     * fallback where one exists.
     */
    public interface ConfigureKey {
        String APP_TITLE = "app_title";
        String APP_DESC = "app_desc";
        String SERVER_URL = "server_url";//服务器地址
        String MEDIA_ID = "vivo_media_id";//媒体ID
        String APP_ID = "vivo_app_id";
        String VIDEO_POSITION_ID = "vpositions";
        String BANNER_POSITION_ID = "bposition";
        String INTERSTITIAL_POSITION_ID = "ipositions";
        String SPLASH_POSITION_ID = "sposition";
        String NATIVE_POSITION_ID = "native_position_id";
        String HOT_SPLASH = "hot_splash";
        String BANNER_AD_TIME = "banner_ad_time";
        String SPLASH_ORIENTATION = "splash_orientation";
        /**
         * Its stored value becomes the splash ad fetch timeout in
         * BaseSplashActivity.fetchSplashAd.
         */
        String SPLASH_AD_TIME = "splash_ad_time";
        String PRIVACY_POLICY_AGREE = "privacy_policy_agree";
    }


    public interface DefaultConfigValue {
        String APP_DESC = "热血格斗";
        String APP_TITLE = "激战火柴人";
        String SERVER_URL = "";
        String MEDIA_ID = "";
        String VIDEO_POSITION_ID_1 = "";
        String VIDEO_POSITION_ID_2 = "";
        String BANNER_POSITION_ID = "";
        String INTERSTITIAL_POSITION_ID_1 = "";
        String INTERSTITIAL_POSITION_ID_2 = "";
        String SPLASH_POSITION_ID = "";
        String NATIVE_POSITION_ID = "";
        String APK_CHANNEL = "";
        int BANNER_HEIGHT = 67;
        int BANNER_WIDTH = 266;
        int BANNER_CAROUSEL_TIME = 30000;
        int BANNER_AD_TIME = 15;
        /**
         * Fetch timeout used when no SPLASH_AD_TIME setting is stored.
         */
        int SPLASH_AD_TIME = 3;
        int HOT_SPLASH = 2;
    }

    public interface AdsParam {
        String APK_CHANNEL = "cq";
        String BANNER_POS_ID_1 = "YOUR_BANNER_POS_ID";
        String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
        String INTERSTITIAL_POS_ID_1 = "YOUR_INTERSTITIAL_POS_ID";
        String VIDEO_POS_ID_1 = "YOUR_VIDEO_POS_ID";
    }

    public interface PayConfigValue {
        String APP_ID = "YOUR_PAY_APP_ID";
        String APP_KEY = "YOUR_PAY_APP_KEY";
        String CP_ID = "YOUR_PAY_CP_ID";
        /**
         * Parallel to GOODS_PRICE: both have six entries and the same index describes one item,
         * e.g. index 3 is "充值3000钻石" at price 30.
         */
        String[] GOODS_INFO = new String[]{
                "充值100钻石",
                "充值500钻石",
                "充值1000钻石",
                "充值3000钻石",
                "充值5000钻石",
                "充值10000钻石"
        };
        int[] GOODS_PRICE = new int[]{
                1,
                5,
                10,
                30,
                50,
                100
        };
    }


}
