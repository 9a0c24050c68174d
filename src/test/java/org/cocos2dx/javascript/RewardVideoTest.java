/*
 * Tests the reward video from the script's showVideoAd to the events sent back through
 * listenerMSDK_Video. The cases are a full play, a failed load, a playback error on a finishing
 * activity, and a reward whose data names no ad network. The last case takes the video's private
 * listener by reflection and calls it directly, with no ad shown.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.idle;
import static org.cocos2dx.javascript.AppActivityTest.scriptCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;

import org.cocos2dx.javascript.ad.MRewardVideo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    /**
     * Built from the reward ad unit, with the stub's fixed ecpm "100" and platform id 1.
     */
    private static final String SHOWN = "{'adId':'" + AppConfig.ARewardedVideoID + "','ecpm':'100','platformId':1}";

    private static String script(String event, String payload) {
        return "listenerMSDK_Video(\"" + event + "\",\"" + payload + "\")";
    }

    @Test
    public void videoPlaysToRewardThenPreloadsTheNextForTheNextAsk() {
        AppActivityTest.start();
        AppActivity.showVideoAd("player-1", "level-3");
        // Five seconds cover the config wait, the load and the three seconds of play, so finish
        // and reward arrive before the tap and close.
        idle(5);
        Dialog video = ShadowDialog.getLatestDialog();
        AppActivityTest.tap(video);
        video.dismiss();
        idle(1);
        // Still one dialog, even though the next video was loaded during the idle after close.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The test runs on the main thread, so runOnUiThread runs at once and the preloaded video
        // shows with no idle. That gives the final show after the second loadSuccess.
        AppActivity.showVideoAd("player-1", "level-4");
        assertEquals(Arrays.asList(script("loadSuccess", ""), script("show", SHOWN), script("finish", ""),
                script("reward", ""), script("click", ""), script("close", ""), script("loadSuccess", ""),
                script("show", SHOWN)), scriptCalls());
    }

    @Test
    public void failedLoadReportsTheErrorAndPlaysNothing() {
        AppActivityTest.start();
        AppActivityTest.disconnectNetwork();
        AppActivity.showVideoAd("player-1", "level-3");
        idle(2);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertEquals(Arrays.asList(script("loadFail", "{'code':'40001','message':'no network connected'}")), scriptCalls());
    }

    @Test
    public void playbackErrorReachesTheScript() {
        // finish() marks the activity as finishing, so showRewardAd reports onVideoError instead
        // of putting up a dialog.
        AppActivityTest.start().finish();
        AppActivity.showVideoAd("player-1", "level-3");
        idle(2);
        assertEquals(Arrays.asList(script("loadSuccess", ""), script("error", "")), scriptCalls());
    }

    @Test
    public void rewardWithoutNetworkNameStillReachesTheScript() throws Exception {
        AppActivityTest.start();
        // Both field names must match the private fields, or getDeclaredField throws
        // NoSuchFieldException.
        Field video = AppActivity.class.getDeclaredField("rewardVideo");
        Field listener = MRewardVideo.class.getDeclaredField("mTTRewardedAdListener");
        video.setAccessible(true);
        // video.get(null) reads the static field. The listener then gets a reward whose custom
        // data is empty, so it holds no adnName entry.
        listener.setAccessible(true);
        ((TTRewardedAdListener) listener.get(video.get(null)))
                .onRewardVerify(new RewardItem(Collections.<String, Object>emptyMap()));
        // Only reward is expected, with no load or show, since the listener is called without
        // playing an ad.
        assertEquals(Arrays.asList(script("reward", "")), scriptCalls());
    }
}
