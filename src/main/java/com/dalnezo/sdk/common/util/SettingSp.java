/*
 * Keeps one process-wide wrapper over the app's default SharedPreferences. getInstance gives null
 * until init has run, and each init replaces the wrapper.
 */
package com.dalnezo.sdk.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 存储的配置，读取 App 的 SharedPreferences；没有值的 key 返回调用方给出的默认值
 */
public class SettingSp {
    private static SettingSp instance;
    private final SharedPreferences sp;

    private SettingSp(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void init(Context context) {
        // Wraps the application context, so the wrapper does not hold on to the activity that
        // called init.
        instance = new SettingSp(context.getApplicationContext());
    }

    public static SettingSp getInstance() {
        return instance;
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public String getStringValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }
}
