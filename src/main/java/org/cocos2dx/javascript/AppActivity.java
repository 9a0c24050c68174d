/*
 * Every member is static: the activity and both ads live in static fields set by onCreate, and the
 * script's entry points read them, so onCreate must run before any entry point. Each event reaches
 * the script through one of the two listenerMSDK_ methods. Those methods build a call string with
 * two string arguments, log it, and evaluate it through the engine's bridge.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;

import com.bytedance.msdk.api.TTMediationAdSdk;

import org.cocos2dx.javascript.ad.MInterstitialView;
import org.cocos2dx.javascript.ad.MRewardVideo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity: it starts the ad SDK and its ads, takes the script's calls (on the GL
 * thread) to the UI thread, and sends each ad event back to the script on the GL thread.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate and read by every static method. Until an activity is created it is null, so
     * a call from the script before then throws a NullPointerException.
     */
    public static AppActivity activity;
    private static MInterstitialView interstitialView;
    private static MRewardVideo rewardVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Runs before the ads are built. In the tests the SDK's config then arrives a second
        // later, and a load asked for earlier waits for it.
        TTMediationAdSdk.initialize(AppConfig.AppId, AppConfig.AppName, AppConfig.isDebugLog);
        interstitialView = new MInterstitialView();
        rewardVideo = new MRewardVideo();
        // Only the reward video gets an init call. The interstitial starts loading only when the
        // script calls loadInsertAd.
        rewardVideo.init();
    }

    /**
     * autoShow is final so the runnable can capture it. The tests show true puts the ad up as soon
     * as it loads, while false leaves it for showInsertAd.
     */
    public static void loadInsertAd(final boolean autoShow) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialView.loadView(autoShow);
            }
        });
    }

    /**
     * The tests show this displays nothing when no ad is loaded, or when the loaded one has
     * already been shown and closed.
     */
    public static void showInsertAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialView.showView();
            }
        });
    }

    /**
     * The tests show a call with no video ready loads one first, so loadSuccess reaches the script
     * before show.
     */
    public static void showVideoAd(final String userId, final String mediaExtra) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardVideo.showView(userId, mediaExtra);
            }
        });
    }

    /**
     * An event without data gets an empty payload, e.g. "close" becomes
     * listenerMSDK_InsertAd("close","").
     */
    public static void listenerMSDK_InsertAd(String event) {
        listenerMSDK_InsertAd(event, "");
    }

    public static void listenerMSDK_InsertAd(String event, String payload) {
        // event and payload are pasted into double-quoted arguments exactly as given. A payload
        // such as {'code':'40001','message':'no network connected'} therefore uses single quotes,
        // giving listenerMSDK_InsertAd("loadFail","{'code':'40001',...}").
        evalOnGLThread("listenerMSDK_InsertAd(\"" + event + "\",\"" + payload + "\")");
    }

    public static void listenerMSDK_Video(String event) {
        listenerMSDK_Video(event, "");
    }

    public static void listenerMSDK_Video(String event, String payload) {
        evalOnGLThread("listenerMSDK_Video(\"" + event + "\",\"" + payload + "\")");
    }

    /**
     * The script is logged before it is handed to runOnGLThread, so the log keeps the order in
     * which events were raised even if the GL thread runs them later.
     */
    private static void evalOnGLThread(final String script) {
        Log.d(AppConfig.TAG, script);
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
