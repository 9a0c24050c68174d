/*
 * Central settings for the app, read as static fields: identifiers, ad unit IDs and sizes, and the
 * log tag used by the ad classes such as MInterstitialView and MRewardVideo. VERTICAL is not
 * final, and MRewardVideo.init maps it to video orientation 1 when true or 2 when false.
 */
package org.cocos2dx.javascript;

public class AppConfig {

    public static final Boolean isDebugLog = false;
    public static final String AppId          = "YOUR_APP_ID";

    public static final String AppKey         = "";
    public static final String AppName        = "超级飞拳";
    public static final String GamePackageName= "conm.zenvezo.cjfq";
    public static final String GameName       = "超级飞拳";

    public static final String GameCode       = "3";
    public static final String GameCodeName   = "1.0.3";

    public static final String ASplash_CSJ_AD_ID    = "693079";
    public static final String ASplash_CSJ_ID       = "YOUR_CSJ_APP_ID";

    public static final String ANativeID      = "";
    public static final String ASplash_CSJ_Code_ID  = "";

    public static final String PublicKey    = "";
    public static final String shumeisetAppId="YOUR_SHUMEI_APP_ID";
    public static final String fairguardkey="YOUR_FAIRGUARD_KEY";
    /**
     * Unlike most fields here, wxAppId is not final, so other code may reassign it at runtime.
     */
    public static String wxAppId = "YOUR_WX_APP_ID";        //微信
    public static final String Organization = "YOUR_ORGANIZATION";

    public static final String JLChannel           = "chaojifeiquan";
    public static final String JLInitId           = "YOUR_JL_INIT_ID";

    public static final String UMInitId     = "YOUR_UM_APP_KEY";
    /**
     * Tag passed to every Log and Logger call in MInterstitialView and MRewardVideo.
     */
    public static final String TAG          = "AD_TAG";

    //Banner
    public static final int ABannerWidth   = 600;
    public static final int ABannerHeight  = 90;
    public static final String ABannerID   = "946611049";
    //激励视频
    public static final String ARewardedVideoID   = "946741499";
    //插屏广告
    public static final String AInterstitialID   = "946741498";
    /**
     * Together with AInsertWidth, passed to AdSlot.Builder.setImageAdSize as the interstitial's
     * requested size of 600 by 900.
     */
    public static final int AInsertWidth   = 600;
    public static final int AInsertHeight  = 900;

    public static final String FullvideoID   = "946741500";
    //开屏广告
    public static final String ASplashID   = "887571344";

    //横屏(false)竖屏(true)
    public static boolean VERTICAL  = true;
}
