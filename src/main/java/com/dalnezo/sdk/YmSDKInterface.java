package com.dalnezo.sdk;

/**
 * Marks the game activity that the SDK serves.
 */
public interface YmSDKInterface {
}
