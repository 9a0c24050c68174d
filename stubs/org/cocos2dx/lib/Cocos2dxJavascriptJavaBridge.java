// Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge (not served by any registry).
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    /** There is no script engine here: the script it would run is written to the log as it is. */
    public static void evalString(String script) {
        // The engine's bridge runs the string in its JavaScript engine instead.
        Log.d("Cocos2dxJS", script);
    }
}
