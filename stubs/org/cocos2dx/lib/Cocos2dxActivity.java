/*
 * Called on the UI thread, runOnGLThread runs the work immediately.
 */
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's activity, which is not rebuilt here: a plain Activity with
 * no GL thread, so work meant for that thread runs on the UI thread.
 */
public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
