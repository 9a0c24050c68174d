/*
 * Loads, caches and plays rewarded videos through the mediation SDK, and reports each stage to
 * AppActivity.listenerMSDK_Video as an event name such as loadSuccess, show, reward or close.
 * showView either plays a ready ad at once or starts a load. In the second case isAutoPlayer makes
 * the cached callback play the video when it arrives. After each close the next video is preloaded
 * without auto-play, so a later showView can play it from cache. loadSuccess, the current ad
 * object and the user fields are shared between the public methods and the SDK callbacks.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MRewardVideo {
    private TTRewardAd mttRewardAd;
    // 1 竖屏，2 横屏
    private int orientation = 1;

    /**
     * userId and media_extra are read when loadAd builds the request, so the preload after a close
     * reuses the values from the previous showView call.
     */
    public String userId = "";
    public String media_extra = "";
    private boolean loadSuccess = false;
    private boolean isAutoPlayer = false; //加载成功后自动播放
    /**
     * Clears the user fields and auto-play flag and sets the orientation used by later load
     * requests; an ad that is already loaded is left as it is.
     */
    public void init(){
        userId = "";
        media_extra = "";
        isAutoPlayer = false;
        if (AppConfig.VERTICAL) {
            orientation = 1;
        } else {
            orientation = 2;
        }
    }

    public void showView(String a_userId, String a_media_extra){
        // Set before the cache check so that, if a load is needed, the cached callback plays the
        // video as soon as it arrives.
        isAutoPlayer = true;
        userId = a_userId;
        media_extra = a_media_extra;
        // A ready ad needs the load flag, an ad object and isReady; if any of these is missing, a
        // new load starts.
        if(loadSuccess&& mttRewardAd != null && mttRewardAd.isReady()){
            Log.d(AppConfig.TAG,"有缓存，开始播放");
            mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
        }else{
            Log.d(AppConfig.TAG,"无缓存，加载");
            loadAdWithCallback();
        }
    }




    /**
     * isSyncRequest is true when called from the cached callback; a not-ready ad is then only
     * logged, so that callback never starts a further load.
     */
    private void showAd(boolean isSyncRequest) {
        if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
            mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
        } else {
            Log.d(AppConfig.TAG, "请先加载广告 loadSuccess="+loadSuccess+",mttRewardAd="+mttRewardAd+", mttRewardAd.isReady():"+(mttRewardAd !=null && mttRewardAd.isReady()));
            if (!isSyncRequest) {
                loadAdWithCallback();
            }
        }
    }

    private TTRewardedAdListener mTTRewardedAdListener = new TTRewardedAdListener() {

        /**
         * 激励视频广告展示
         */
        @Override
        public void onRewardedAdShow() {
            Log.d(AppConfig.TAG,"激励视频广告展示onRewardedAdShow");


            // The serving network, unit and estimated eCPM are sent as a single-quoted string like
            // {'adId':'...','ecpm':'...','platformId':N}.
            int adNetworkPlatformId = mttRewardAd.getAdNetworkPlatformId();
            String adNetworkRitId = mttRewardAd.getAdNetworkRitId();
            String preEcpm = mttRewardAd.getPreEcpm();
            Log.e(AppConfig.TAG,"视频广告  信息 adNetworkPlatformId: "+adNetworkPlatformId +"   adNetworkRitId："+adNetworkRitId+"   preEcpm: "+preEcpm);

            AppActivity.listenerMSDK_Video("show", "{'adId':'"+adNetworkRitId+"','ecpm':'"+preEcpm+"','platformId':" + adNetworkPlatformId + "}");

        }

        @Override
        public void onRewardClick() {
            Log.d(AppConfig.TAG,"激励视频广告点击onRewardClick");
            AppActivity.listenerMSDK_Video("click");
        }

        //视频广告被关闭
        @Override
        public void onRewardedAdClosed() {
            Log.d(AppConfig.TAG,"激励视频广告关闭 onRewardedAdClosed");
            AppActivity.listenerMSDK_Video("close");
            // Clearing isAutoPlayer first means the preloaded next video is only cached, not
            // played, and its video errors are not reported.
            isAutoPlayer = false;
            // Calls loadAd directly rather than loadAdWithCallback, so the SDK config state is not
            // checked here.
            loadAd(); //加载下一个视频
        }


        /**
         * 视频播放完毕
         */
        @Override
        public void onVideoComplete() {

            Log.d(AppConfig.TAG,"激励视频播放完毕 onVideoComplete");
            AppActivity.listenerMSDK_Video("finish");
        }

        @Override
        public void onVideoError() {

            Log.d(AppConfig.TAG,"激励视频播放失败onVideoError");
            // Errors reach the game only while a user-requested play is pending; after a close, or
            // before any showView, they are only logged.
            if (isAutoPlayer) {
                AppActivity.listenerMSDK_Video("error");
            }
        }

        /**
         * 激励视频结束后，下发奖励的回调
         *
         * @param rewardItem 奖励实体
         */
        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            Map customData = rewardItem.getCustomData();
            if (customData != null) {
                String adnName = (String) customData.get("adnName");
                // A null adnName becomes an empty string because a switch on a null String throws
                // NullPointerException.
                switch (adnName == null ? "" : adnName) {
                    case "gdt":
                        // For gdt the transaction id from the custom data is logged; every other
                        // network falls to default.
                        Logger.d(AppConfig.TAG, "rewardItem gdt: " + customData.get("transId"));
                        break;
                    default:
                        break;
                }
            }
            Log.d(AppConfig.TAG,"激励视频播放完毕，验证是否有效发放奖励的回调 onRewardVerify");
            // The reward event is sent whether or not custom data was present.
            AppActivity.listenerMSDK_Video("reward");
        }


        @Override
        public void onSkippedVideo() {
            Log.d(AppConfig.TAG,"激励视频广告不存在该回调");
        }

    };

    private void loadAd() {

        // Every load replaces mttRewardAd, so later callbacks and showView act on the latest
        // request.
        mttRewardAd = new TTRewardAd(AppActivity.activity, AppConfig.ARewardedVideoID);
        TTVideoOption ttVideoOption =  VideoOptionUtil.getTTVideoOption();

        // The same media_extra string goes under both the pangle and gdt keys, so either network
        // receives it.
        Map<String, String> customData = new HashMap<>();
        customData.put("pangle", media_extra);
        customData.put("gdt", media_extra);
        // The reward is fixed at 1 unit named 金币; userId and orientation are taken from the fields
        // at call time.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setTTVideoOption(ttVideoOption)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(userId)//用户id
                .setCustomData(customData)
                .setOrientation(orientation);//视频的播放方向


        AdSlot adSlot = adSlotBuilder.build();

        mttRewardAd.loadRewardAd(adSlot, new TTRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                // 视频广告加载回调
                loadSuccess = true;
                Log.e(AppConfig.TAG, "加载成功 load RewardVideo ad success !"+ mttRewardAd.isReady());

                // With loadSuccess just set, only isReady can fail here; a loaded but not ready ad
                // is reported as loadFail without details.
                if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
                    AppActivity.listenerMSDK_Video("loadSuccess");
                } else {
                    Log.e(AppConfig.TAG, "视频加载不成功");
                    AppActivity.listenerMSDK_Video("loadFail");
                }
            }

            @Override
            public void onRewardVideoCached() {
                // 视频资源缓存到本地的回调
                Log.d(AppConfig.TAG, "激励视频素材缓存成功！ onRewardVideoCached....缓存成功"+ mttRewardAd.isReady());
                // Caching sets loadSuccess independently of the load callback, so a cached ad
                // counts as loaded.
                loadSuccess = true;
                // Plays only when a showView call is waiting; a preload after a close stays
                // cached.
                if(isAutoPlayer){
                    showAd(true); // 如果请求加载的时候，是点击调用播放广告的，那么就播放
                }

            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // 视频广告加载失败回调
                loadSuccess = false;
                // loadSuccess is cleared, so the next showView starts a new load; the code and
                // message go to the game in single-quoted form.
                Log.e(AppConfig.TAG, "加载失败 load RewardVideo ad error : " + adError.code + ", " + adError.message);
                AppActivity.listenerMSDK_Video("loadFail", "{'code':'"+adError.code+"','message':'"+adError.message+"'}");
            }
        });
    }

    private void loadAdWithCallback(){
        // Loads now if the SDK config is ready; otherwise registers mSettingConfigCallback, which
        // calls loadAd once the config arrives.
        if (TTMediationAdSdk.configLoadSuccess()) {
            loadAd();
        } else {
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            loadAd();
        }
    };

}
