// Stand-in for the cocos2d-x engine's activity: no GL view; the game's thread is the caller's.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /**
     * Runs at once on the caller's thread; cocos2d-x instead queues it for the GL thread.
     */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
