// Stand-in for the ad mediation SDK's entry point (the SDK is not served by any registry).
package com.bytedance.msdk.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class TTMediationAdSdk {
    private static final Set<TTSettingConfigCallback> configCallbacks = new LinkedHashSet<>();
    private static boolean configLoaded;

    /** Starts over with no config; the config arrives on the main looper a second later. */
    public static void initialize(String appId, String appName, boolean debugLog) {
        configLoaded = false;
        configCallbacks.clear();
        if (debugLog) {
            Log.d("TTMediationAdSdk", "initialize " + appId + " " + appName);
        }
        // The config always arrives after a fixed second here. The SDK fetches it from its server,
        // so its arrival time varies.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                configLoaded = true;
                for (TTSettingConfigCallback callback : new ArrayList<>(configCallbacks)) {
                    callback.configLoad();
                }
                configCallbacks.clear();
            }
        }, 1000);
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    /** The callback's configLoad is called once, when the config arrives. */
    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        configCallbacks.add(callback);
    }
}
