/*
 * Loads and shows one interstitial ad through the mediation SDK and forwards its events to
 * AppActivity.listenerMSDK_InsertAd. loadView stores whether to show automatically, then loads at
 * once if the SDK config is ready or defers the load to a config callback. loadInteractionAd
 * builds a fresh ad object and its load callback sets isLoadSuccess, which showView checks
 * together with isReady before displaying.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MInterstitialView {
    /**
     * True only after the latest load callback reported success, and set back to false on a load
     * failure.
     */
    private boolean isLoadSuccess = false;

    private TTInterstitialAd mInterstitialAd;
    /**
     * Read when a load succeeds; if true, the load callback calls showView at once.
     */
    public boolean autoShow = true;

    public void loadView(Boolean a_autoShow){
        autoShow = a_autoShow;
        // When the config is missing, loadInteractionAd runs later from mSettingConfigCallback;
        // autoShow is already stored either way.
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(AppConfig.TAG, "load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        } else {
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    public void showView(){
        if (mInterstitialAd != null) {
            Log.e(AppConfig.TAG, "isLoadSuccess="+isLoadSuccess +",mInterstitialAd.isload="+mInterstitialAd.isReady());
        }
        // A failed or missing load leaves nothing to show, and isReady must also hold at the
        // moment of showing.
        if (isLoadSuccess && mInterstitialAd != null && mInterstitialAd.isReady()) {
            // The listener is attached just before showAd so the show, click and close events
            // reach the game.
            mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
            mInterstitialAd.showAd(AppActivity.activity);
        }else{
            Log.d(AppConfig.TAG,"显示插屏失败");
        }
    }
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            loadInteractionAd();
        }
    };
    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {
        @Override
        public void onInterstitialShow() {
            //广告展开
            Log.d(AppConfig.TAG,"插屏广告show onInterstitialShow");

            // The serving network's platform id, unit id and estimated eCPM are sent as a
            // single-quoted key/value string such as {'adId':'...','ecpm':'...','platformId':N}.
            int adNetworkPlatformId = mInterstitialAd.getAdNetworkPlatformId();
            String adNetworkRitId = mInterstitialAd.getAdNetworkRitId();
            String preEcpm = mInterstitialAd.getPreEcpm();
            Log.e(AppConfig.TAG,"插屏广告  信息 adNetworkPlatformId: "+adNetworkPlatformId +"   adNetworkRitId："+adNetworkRitId+"   preEcpm: "+preEcpm);
            AppActivity.listenerMSDK_InsertAd("show", "{'adId':'"+adNetworkRitId+"','ecpm':'"+preEcpm+"','platformId':" + adNetworkPlatformId + "}");

        }

        @Override
        public void onInterstitialAdClick() {
            //广告被点击
            Log.d(AppConfig.TAG,"插屏广告click onInterstitialAdClick");
            AppActivity.listenerMSDK_InsertAd("click");
        }

        @Override
        public void onInterstitialClosed() {
            //广告被关闭
            Log.d(AppConfig.TAG,"插屏广告close onInterstitialClosed");
            AppActivity.listenerMSDK_InsertAd("close");
        }

        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG,"插屏广告onAdOpened onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            //应用已离开当前界面
            Log.d(AppConfig.TAG,"插屏广告onAdLeftApplication");
        }
    };

    private void loadInteractionAd() {
        // Each call replaces mInterstitialAd, so showView and the listener act on the most
        // recently requested ad.
        mInterstitialAd = new TTInterstitialAd(AppActivity.activity, AppConfig.AInterstitialID);
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setTTVideoOption(ttVideoOption)
                .setImageAdSize(AppConfig.AInsertWidth, AppConfig.AInsertHeight)
                .build();
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(AdError adError) {
                //加载失败
                isLoadSuccess = false;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 失败 load interaction ad error : " + adError.code + ", " + adError.message);
                // The error code and message go to the game in the same single-quoted format as
                // the show event.
                AppActivity.listenerMSDK_InsertAd("loadFail", "{'code':'"+adError.code+"','message':'"+adError.message+"'}");
            }

            @Override
            public void onInterstitialLoad() {
                isLoadSuccess = true;
                //加载成功
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 成功 load interaction ad success ! ");
                Log.e(AppConfig.TAG, "缓存结果："+ (mInterstitialAd.isReady() ? "有" : "没有"));
                // A success callback whose ad is not ready is reported as loadFail, without code
                // or message.
                if (isLoadSuccess && mInterstitialAd != null && mInterstitialAd.isReady()) {
                    AppActivity.listenerMSDK_InsertAd("loadSuccess");

                    // With autoShow false, the game must call showView itself after it receives
                    // loadSuccess.
                    if(autoShow){
                        showView();
                    }
                }else{
                    Log.e(AppConfig.TAG, "插屏加载不成功");
                    AppActivity.listenerMSDK_InsertAd("loadFail");
                }
            }
        });
    }
}
