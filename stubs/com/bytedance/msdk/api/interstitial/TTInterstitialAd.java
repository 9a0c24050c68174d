// Stand-in for the ad mediation SDK's interstitial ad (the SDK is not served by any registry).
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.BaseAd;

public class TTInterstitialAd extends BaseAd {
    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    /**
     * The adSlot is ignored here, and load success comes only from fill(); the real SDK requests
     * an ad using the slot's settings.
     */
    public void loadAd(AdSlot adSlot, final TTInterstitialAdLoadCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AdError error = fill();
                if (error != null) {
                    callback.onInterstitialLoadFail(error);
                } else {
                    callback.onInterstitialLoad();
                }
            }
        });
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        show(activity);
        listener.onInterstitialShow();
    }

    @Override
    protected void clicked() {
        listener.onInterstitialAdClick();
    }

    @Override
    protected void closed() {
        listener.onInterstitialClosed();
    }
}
