/*
 * Robolectric tests for the activity, plus helpers the other test classes import. start launches
 * the activity, idle advances the main looper's clock so the SDK's posted work runs, and tap and
 * disconnectNetwork act as the player and the device. scriptCalls reads back what reached the
 * script, since evalString here writes each script to the log under Cocos2dxJS.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.zenvezo.scdcg.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** The scripts that reached the engine's bridge, in order. */
    static List<String> scriptCalls() {
        List<String> calls = new ArrayList<>();
        // Only the Cocos2dxJS tag is read. Robolectric resets ShadowLog between tests, so each
        // test's list starts empty.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJS")) {
            calls.add(item.msg);
        }
        return calls;
    }

    /** Starts the package's launcher activity, as Android does. */
    static AppActivity start() {
        // Resolves the launch intent as the launcher would, from the manifest entry for
        // AppConfig.GamePackageName.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(AppConfig.GamePackageName);
        // setup() runs create, start, postCreate, resume and visible. After it, onCreate has set
        // AppActivity.activity and started the one-second wait for the SDK's config.
        return Robolectric.buildActivity(AppActivity.class, launch).setup().get();
    }

    static void idle(int seconds) {
        // Robolectric's main looper is paused, so posted and delayed runnables (load answers, the
        // config, the video's play time) run only when this advances the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The player's tap on the shown ad. */
    static void tap(Dialog ad) {
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    /**
     * With no active network the stub's fill returns error 40001, which the load-failure tests
     * expect.
     */
    static void disconnectNetwork() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void startsAndAnswersTheScriptOnceTheConfigArrives() {
        AppActivity started = start();
        assertSame(started, AppActivity.activity);
        // Two seconds let the config arrive first, so the load answers within the next second with
        // only loadSuccess. With autoShow false nothing is shown.
        idle(2);
        AppActivity.loadInsertAd(false);
        idle(1);
        assertEquals(Arrays.asList("listenerMSDK_InsertAd(\"loadSuccess\",\"\")"), scriptCalls());
    }

    @Test
    public void manifestDeclaresAndRequestsTheAdPermission() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // GET_PERMISSIONS fills permissions and requestedPermissions, and GET_ACTIVITIES fills
        // activities. activities[0] must therefore be the game's activity.
        PackageInfo info = packageManager.getPackageInfo(AppConfig.GamePackageName,
                PackageManager.GET_PERMISSIONS | PackageManager.GET_ACTIVITIES);
        List<String> declared = new ArrayList<>();
        for (PermissionInfo permission : info.permissions) {
            declared.add(permission.name);
        }
        // The app declares exactly one permission of its own and requests it along with internet
        // and network-state access.
        assertEquals(Arrays.asList(Manifest.permission.TT_PANGOLIN), declared);
        assertTrue(Arrays.asList(info.requestedPermissions).containsAll(Arrays.asList(Manifest.permission.TT_PANGOLIN,
                android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE)));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, info.activities[0].screenOrientation);
    }
}
