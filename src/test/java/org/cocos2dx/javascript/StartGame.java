/*
 * Asserts nothing and only prints each script call. It fails only if a step throws, for example
 * dismiss on the null that getLatestDialog returns when no ad was shown.
 */
package org.cocos2dx.javascript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the game (README: mvn test -Dtest=StartGame), plays the script's and the player's part
 * once, and prints what reached the script.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void play() {
        AppActivityTest.start();
        AppActivity.loadInsertAd(true);
        AppActivityTest.idle(2);
        ShadowDialog.getLatestDialog().dismiss();
        AppActivityTest.idle(1);
        AppActivity.showVideoAd("player-1", "level-3");
        // Five seconds let the video load and play its three seconds, so the dismiss comes after
        // finish and reward.
        AppActivityTest.idle(5);
        ShadowDialog.getLatestDialog().dismiss();
        AppActivityTest.idle(1);
        for (String call : AppActivityTest.scriptCalls()) {
            System.out.println(call);
        }
    }
}
