/*
 * Logs at error level; a null message becomes the text null.
 */
package com.gamesdk.common.utils;

import android.util.Log;

/**
 * Stand-in for the common library's logger: writes to android.util.Log.
 */
public class DebugUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
