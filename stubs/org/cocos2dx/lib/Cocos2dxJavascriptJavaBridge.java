/*
 * Scripts are logged at info level under the tag Cocos2dxJavascriptJavaBridge.
 */
package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the cocos2d-x bridge into the game's script. There is no script engine here: the
 * script is written to the log, so that a run shows which game callback was called.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
