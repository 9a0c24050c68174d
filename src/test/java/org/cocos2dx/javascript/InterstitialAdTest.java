/*
 * Tests the interstitial from the script's call to the events sent back. The stub SDK is driven by
 * advancing the main looper, tapping and dismissing the ad dialog, and dropping the network. Each
 * test compares the full ordered list of script calls, so any extra, missing or reordered event
 * fails it.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.idle;
import static org.cocos2dx.javascript.AppActivityTest.scriptCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    /**
     * The show payload: the interstitial ad unit, the stub's fixed ecpm "100" and platform id 1,
     * in single quotes as the activity sends it.
     */
    private static final String SHOWN = "{'adId':'" + AppConfig.AInterstitialID + "','ecpm':'100','platformId':1}";

    private static String script(String event, String payload) {
        return "listenerMSDK_InsertAd(\"" + event + "\",\"" + payload + "\")";
    }

    @Test
    public void autoShowWaitsForConfigThenReportsShowClickAndClose() {
        AppActivityTest.start();
        AppActivity.loadInsertAd(true);
        // Two seconds cover the one-second config wait and the posted load, after which autoShow
        // has put the dialog up.
        idle(2);
        Dialog ad = ShadowDialog.getLatestDialog();
        AppActivityTest.tap(ad);
        ad.dismiss();
        idle(1);
        assertEquals(Arrays.asList(script("loadSuccess", ""), script("show", SHOWN), script("click", ""),
                script("close", "")), scriptCalls());
    }

    @Test
    public void loadedAdShowsOnlyWhenAskedAndOnlyOnce() {
        AppActivityTest.start();
        idle(2);
        // Asked before anything is loaded, so this must show nothing and send nothing.
        AppActivity.showInsertAd();
        AppActivity.loadInsertAd(false);
        idle(1);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        AppActivity.showInsertAd();
        ShadowDialog.getLatestDialog().dismiss();
        idle(1);
        // The ad was shown and closed, so this third ask finds nothing loaded, and the dialog
        // count stays at one.
        AppActivity.showInsertAd();
        idle(1);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(Arrays.asList(script("loadSuccess", ""), script("show", SHOWN), script("close", "")), scriptCalls());
    }

    @Test
    public void failedLoadReportsTheErrorAndShowsNothing() {
        AppActivityTest.start();
        // Dropping the network after start but before the load makes the stub's fill fail with
        // 40001.
        AppActivityTest.disconnectNetwork();
        AppActivity.loadInsertAd(true);
        idle(2);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertEquals(Arrays.asList(script("loadFail", "{'code':'40001','message':'no network connected'}")), scriptCalls());
    }
}
