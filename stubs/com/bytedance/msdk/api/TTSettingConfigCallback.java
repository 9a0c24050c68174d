// Stand-in for the ad mediation SDK (not served by any registry).
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
