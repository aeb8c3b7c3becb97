/*
 * Logs each order, then answers with the paid flag as it stands when the callback runs.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the vivo pay service, which is not rebuilt here: it takes no payment, so every
 * order is answered unpaid, on the UI thread.
 */
public class VivoUnionSDK {
    /** Only tests set this, to have orders answered as paid. */
    public static boolean paid = false;

    public static void pay(Activity activity, String appId, String cpId, String orderId,
                           String productName, int price, VivoPayCallback callback) {
        Log.i("VivoUnionSDK", "order " + orderId + " of app " + appId + ", cp " + cpId + ": "
                + productName + " at " + price);
        activity.runOnUiThread(() -> callback.onVivoPayResult(orderId, paid));
    }

    public interface VivoPayCallback {
        void onVivoPayResult(String orderId, boolean success);
    }
}
