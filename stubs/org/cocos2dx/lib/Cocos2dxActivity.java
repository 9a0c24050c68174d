// Stand-in for the Cocos2d-x engine's activity (not served by any registry): no GL view, no engine.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /** There is no GL thread here: the runnable runs at once on the calling thread. */
    public void runOnGLThread(Runnable runnable) {
        // The engine's activity queues the runnable to its GL view's render thread.
        runnable.run();
    }
}
