// Stand-in for the ad mediation SDK's reward video (the SDK is not served by any registry): the
// video "plays" for three seconds of looper time while its ad is shown.
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.BaseAd;

import java.util.Collections;

public class TTRewardAd extends BaseAd {
    private TTRewardedAdListener listener;

    public TTRewardAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void loadRewardAd(AdSlot adSlot, final TTRewardedAdLoadCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AdError error = fill();
                if (error != null) {
                    callback.onRewardVideoLoadFail(error);
                } else {
                    callback.onRewardVideoAdLoad();
                    callback.onRewardVideoCached();
                }
            }
        });
    }

    public void showRewardAd(Activity activity, final TTRewardedAdListener listener) {
        this.listener = listener;
        if (activity.isFinishing()) {
            listener.onVideoError();
            return;
        }
        final Dialog dialog = show(activity);
        listener.onRewardedAdShow();
        // Completion and reward fire only if the dialog is still up when the timer runs, and
        // closing earlier gives no skip callback; the real SDK ties these events to actual video
        // playback.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    listener.onVideoComplete();
                    listener.onRewardVerify(new RewardItem(Collections.<String, Object>singletonMap("adnName", NETWORK_NAME)));
                }
            }
        }, 3000);
    }

    @Override
    protected void clicked() {
        listener.onRewardClick();
    }

    @Override
    protected void closed() {
        listener.onRewardedAdClosed();
    }
}
