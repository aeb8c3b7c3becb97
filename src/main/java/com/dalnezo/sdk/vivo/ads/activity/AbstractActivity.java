/*
 * Cocos2d-x base activity that exposes static switches and callbacks to the game's JavaScript
 * through the bridge. onCreate stores the running instance in a static field, and the static
 * methods that show toasts or evaluate script all go through that instance, so they need an
 * activity to have been created first. Script callbacks are posted to the GL thread with
 * evalString, while toasts are posted to the UI thread. Subclasses supply ad preloading and
 * payment.
 */
package com.dalnezo.sdk.vivo.ads.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.gamesdk.common.utils.DebugUtil;
import com.dalnezo.sdk.YmSDKInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public abstract class AbstractActivity extends Cocos2dxActivity implements YmSDKInterface {
    private static final String TAG = AbstractActivity.class.getSimpleName();
    /**
     * Most recently created instance; overwritten by each onCreate and used by the static
     * callbacks to reach the threads.
     */
    private static AbstractActivity mAbstractActivity;
    /**
     * Pending-reward flag read and cleared by isReward().
     */
    protected static boolean isReward;
    /**
     * Chooses which script callback sendReward fires: success when true, failure when false.
     */
    protected static boolean isSendReward;
    protected static int gameCollectionId = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAbstractActivity = this;
    }

    /*
     * 分享开关控制，默认false
     */
    public static boolean isOpenShare() {
        DebugUtil.e(TAG, "调用分享控制");
        return false;
    }

    protected abstract void preloadedBannerAd();
    protected abstract void preloadedInterstitialAd(int width);
    protected abstract void preloadedRewardVideoAd(int width);
    protected abstract void pay(int index, String orderId);

    /**
     * Reports a set flag once: a true value is cleared before returning, so the next call returns
     * false until the flag is set again.
     */
    public boolean isReward() {
        DebugUtil.e(TAG, "判断是否发放奖励isReward=" + isReward);
        if (isReward) {
            isReward = false;
            return true;
        }
        return isReward;
    }

    //视频奖励结果回调给游戏
    protected static void sendReward() {
        if (isSendReward) {
            // Script evaluation is posted to the GL thread, where the Cocos2d-x script engine
            // runs, rather than called from the current thread.
            mAbstractActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // Exceptions from the script call are swallowed so a script error does not
                    // escape the GL thread task.
                    try {
                        Cocos2dxJavascriptJavaBridge.evalString("ymsdk.onVideoComplete();");
                    } catch (Exception ignore) {

                    }
                }
            });
        } else {
            mAbstractActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Cocos2dxJavascriptJavaBridge.evalString("ymsdk.onVideoFailed();");
                    } catch (Exception ignore) {

                    }
                }
            });
        }
    }

    //此方法返回的值，决定是否显示礼包兑换按钮
    public static boolean isOpenGiftCode() {
        return false;
    }

    public static boolean isShowPrivacyPolicy() {
        return false;
    }

    public static void showPrivacyPolicy() {
    }

    //兑换礼包码成功回调
    protected static void onCheckGiftCodeSuccess() {
        // The toast is shown first, then the script is told the code was accepted with
        // _onCheckGiftCode(true).
        showToast("兑换成功");
        mAbstractActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Cocos2dxJavascriptJavaBridge.evalString("ymsdk._onCheckGiftCode(true);");
                } catch (Exception ignore) {

                }
            }
        });
    }

    //兑换礼包码失败回调
    protected static void onCheckGiftCodeFailed() {
        // Same sequence as the success path but passes false to the script.
        showToast("兑换码无效");
        mAbstractActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Cocos2dxJavascriptJavaBridge.evalString("ymsdk._onCheckGiftCode(false);");
                } catch (Exception ignore) {
                }
            }
        });
    }

    public static boolean isShowISBN() {
        return false;
    }

    public static boolean isShowMoreGame() {
        return false;
    }

    //显示广告按钮
    public static boolean isShowAdButton() {
        return true;
    }

    /**
     * Returns the string "default" rather than a boolean, despite the is-prefix.
     */
    public static String isChangeSplashTexture() {
        return "default";
    }

    public static boolean isOpenCollection() {
        return false;
    }

    /**
     * Replaces gameCollectionId, which starts at 1 until this is called.
     */
    public static void initCollection(int collectionId) {
        gameCollectionId = collectionId;
        DebugUtil.e(TAG, "合集collectionId=" + collectionId);
    }

    //此方法返回的值，决定是否启用商城按钮
    public static boolean isShowShopButton() {
        return false;
    }

    public static void showToast(String msg) {
        // Null or empty messages are dropped without a toast; others are posted to the UI thread
        // because Toast must be shown there.
        if (!TextUtils.isEmpty(msg)) {
            //展示Toast
            mAbstractActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mAbstractActivity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    public static void payOrderAttachStart() {

    }
}
