/*
 * Splash screen that loads an ad before moving on to the game activity. doInit reads the splash
 * position id, then on Android 6.0 and later checks three phone and storage permissions and
 * requests any that are missing; once all are held it builds the ad parameters from stored
 * settings and loads the ad. The ad listener and the pause/resume callbacks share the canJump flag
 * so the screen is left only while it is in the foreground. Denied permissions or an empty ad
 * response move straight on to the class named by the "jump" meta-data, or AppActivity.
 */
package com.dalnezo.sdk.vivo.ads.activity.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.gamesdk.common.utils.DebugUtil;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.dalnezo.sdk.common.conf.Constants;
import com.dalnezo.sdk.common.conf.Constants.ConfigureKey;
import com.dalnezo.sdk.common.conf.Constants.DefaultConfigValue;
import com.dalnezo.sdk.common.util.SettingSp;
import com.dalnezo.sdk.vivo.ads.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class BaseSplashActivity extends BaseActivity {
    private static final String TAG = BaseSplashActivity.class.getSimpleName();
    protected SplashAdParams.Builder builder;
    protected VivoSplashAd vivoSplashAd;
    /**
     * Set by onResume and cleared by onPause; next() leaves only when it is already true,
     * otherwise it just sets it.
     */
    public boolean canJump = false;
    private String splashPositionId;
    /**
     * Counts onStart calls; read by needStatistics.
     */
    private int mStartedCount = 0;

    @Override
    protected void doInit() {
        //初始化开屏广告位
        splashPositionId = Constants.AdsParam.SPLASH_POS_ID;
        DebugUtil.e(TAG, "开屏广告位，splashPositionId=" + splashPositionId);
        // Runtime permission requests exist only from API 23; earlier versions grant them at
        // install, so the ad is loaded directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0 以上的手机需要动态申请如下3个权限
            checkAndRequestPermission();
        } else {
            fetchSplashAd(this);
            loadAd(this, mSplashAdListener);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }

    @TargetApi(23)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // 权限都已经有了，那么直接调用广告
        if (lackedPermission.size() == 0) {
            fetchSplashAd(this);
            loadAd(this, mSplashAdListener);
        } else {
            // 请求权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Request code 1024 is what onRequestPermissionsResult checks before loading the ad.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * An empty result array counts as all granted, since the loop finds no denial.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denied permission, shows a hint and skips the ad.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAd(this);
            loadAd(this, mSplashAdListener);
        } else {
            showTip("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。");
            toNextActivity();
        }
    }

    /**
     * Must run before loadAd, which builds from this builder. The timeout comes from the
     * SPLASH_AD_TIME setting, falling back to 3.
     */
    protected void fetchSplashAd(Activity activity) {
        try {
            builder = new SplashAdParams.Builder(splashPositionId);
            builder.setFetchTimeout(SettingSp.getInstance().getInt(ConfigureKey.SPLASH_AD_TIME, DefaultConfigValue.SPLASH_AD_TIME));
            builder.setAppTitle(SettingSp.getInstance().getStringValue(ConfigureKey.APP_TITLE, DefaultConfigValue.APP_TITLE));
            builder.setAppDesc(SettingSp.getInstance().getStringValue(ConfigureKey.APP_DESC, DefaultConfigValue.APP_DESC));
            builder.setSplashOrientation(1);
        } catch (Exception e) {
            DebugUtil.e(TAG, e.getMessage());
            toNextActivity();
        }
    }

    protected void loadAd(Activity activity, SplashAdListener splashAdListener) {
        // Uses the builder left by fetchSplashAd; every caller runs that first.
        vivoSplashAd = new VivoSplashAd(activity, splashAdListener, builder.build());
        vivoSplashAd.loadAd();
    }

    //点击跳过或者倒计时结束时调用
    private void next() {
        // Trace: if the ad is dismissed while the screen is paused, canJump is false, so this only
        // sets it; the following onResume then finds it true and calls next() again, which leaves.
        // Dismissed in the foreground, canJump is already true and the screen leaves at once.
        if (!canJump) {
            canJump = true;
        } else {
            toNextActivity();
        }
    }

    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            DebugUtil.e(TAG, "开屏广告消失");
            next();
        }

        @Override
        public void onNoAD(AdError error) {
            DebugUtil.e(TAG, "没有广告：" + error.getErrorMsg());
            // The ad object may be absent if the failure came before loadAd created it.
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            DebugUtil.e(TAG, "onADPresent");
        }

        @Override
        public void onADClicked() {
            DebugUtil.e(TAG, "开屏广告被点击");
        }
    };


    private void toNextActivity() {
        Intent intent = null;
        // The target activity class is read from the "jump" meta-data; an empty value or an
        // unknown class name falls back to AppActivity.
        String jumpName = getActivityMetaData("jump");
        if (!TextUtils.isEmpty(jumpName)) {
            Class clazz = null;
            try {
                clazz = Class.forName(jumpName);
            } catch (ClassNotFoundException e) {
                DebugUtil.e(TAG, e.getMessage());
            }
            if (clazz != null) {
                intent = new Intent(this, clazz);
            } else {
                intent = new Intent(this, AppActivity.class);
            }
        } else {
            intent = new Intent(this, AppActivity.class);
        }
        if (intent != null) {
            startActivity(intent);
            // Finishing removes the splash so going back does not return to it.
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a pause after the ad was dismissed completes the pending jump; otherwise
        // the flag is just set so a later dismissal leaves immediately.
        if (canJump) {
            next();
        }
        canJump = true;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed so they do not dismiss the splash.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean needStatistics(boolean isColdStart) {
        // Cold start is true only before any onStart; otherwise true while fewer than two starts
        // occurred. E.g. after one onStart the count is 1, so cold gives false and warm gives
        // true.
        return isColdStart ? mStartedCount < 1 : mStartedCount < 2;
    }
}
