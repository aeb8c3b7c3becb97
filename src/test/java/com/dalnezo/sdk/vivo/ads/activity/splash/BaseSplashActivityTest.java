/*
 * Checks BaseSplashActivity's path from the permission answer to the next activity. Request code
 * 1024 with nothing denied loads the splash ad, and the ad's dismissal opens the next activity. A
 * denial or another code skips the ad and opens the next activity at once. That activity is the
 * class named by the jump meta-data, or else AppActivity.
 */
package com.dalnezo.sdk.vivo.ads.activity.splash;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.dalnezo.sdk.Start;
import com.vivo.mobilead.splash.SplashAdParams;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BaseSplashActivityTest {

    /** Its ad has a blank position id. */
    public static class NoAdSplashActivity extends BaseSplashActivity {
        @Override
        protected void fetchSplashAd(Activity activity) {
            builder = new SplashAdParams.Builder("");
        }
    }

    /**
     * Builds and sets up a splash, then answers its permission request. The permission names are
     * all null, so only the code and the results count.
     */
    private static ActivityController<BaseSplashActivity> answered(int requestCode, int... grantResults) {
        ActivityController<BaseSplashActivity> splash = Robolectric.buildActivity(BaseSplashActivity.class).setup();
        splash.get().onRequestPermissionsResult(requestCode, new String[grantResults.length], grantResults);
        return splash;
    }

    private static void assertOpened(Class<?> next, Activity splash) {
        // getNextStartedActivity takes the intent off the queue, so each splash can be checked
        // this way only once.
        assertEquals(next.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launchShowsTheSplashAdThenOpensTheGame() throws Exception {
        assertTrue(Start.launch() instanceof AppActivity);
        assertEquals(1, ShadowLog.getLogsForTag("VivoSplashAd").size());
    }

    @Test
    public void deniedPermissionOrOtherRequestSkipsTheAd() {
        // One PERMISSION_DENIED among the results is enough for a denial: a toast, no ad, and the
        // game opened at once.
        BaseSplashActivity denied = answered(1024, 0, PERMISSION_DENIED, 0).get();
        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        assertNull(denied.vivoSplashAd);
        assertOpened(AppActivity.class, denied);
        // Code 7 with everything granted still skips the ad.
        BaseSplashActivity otherRequest = answered(7, 0, 0, 0).get();
        assertNull(otherRequest.vivoSplashAd);
        assertOpened(AppActivity.class, otherRequest);
    }

    @Test
    public void noAdOpensTheGame() {
        BaseSplashActivity splash = Robolectric.buildActivity(NoAdSplashActivity.class).setup().get();
        splash.onRequestPermissionsResult(1024, new String[0], new int[0]);
        // idleFor(0) runs the posted onNoAD without moving the clock, and that alone opens the
        // game.
        idleFor(0);
        assertOpened(AppActivity.class, splash);
    }

    @Test
    public void dismissalWhilePausedJumpsOnResume() {
        // 3 seconds is the ad's default time, so the dismissal fires while the splash is paused.
        // The splash only jumps once it is resumed.
        ActivityController<BaseSplashActivity> splash = answered(1024).pause();
        idleFor(3000);
        assertFalse(splash.get().isFinishing());
        splash.resume();
        assertOpened(AppActivity.class, splash.get());
    }

    /**
     * One millisecond short of seconds × 1000 the splash is still open, and the last millisecond
     * fires the dismissal. For 3 seconds, that is 2999 ms and then 1 ms.
     */
    private static void assertAdShown(String titleAndDesc, int seconds) {
        BaseSplashActivity splash = answered(1024).get();
        idleFor(seconds * 1000L - 1);
        assertFalse(splash.isFinishing());
        idleFor(1);
        assertOpened(AppActivity.class, splash);
        assertEquals("splash ad YOUR_SPLASH_POS_ID presented: " + titleAndDesc,
                ShadowLog.getLogsForTag("VivoSplashAd").get(0).msg);
    }

    @Test
    public void storedSettingsOrDefaultsReachTheAd() {
        assertAdShown("激战火柴人, 热血格斗", 3);
        ShadowLog.reset();
        // These go into the default SharedPreferences that SettingSp reads. commit writes them
        // before the next splash is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("splash_ad_time", 5).putString("app_title", "Title").putString("app_desc", "Desc").commit();
        assertAdShown("Title, Desc", 5);
    }

    /**
     * Puts a jump entry into the splash's manifest meta-data, then answers with code 7 so that the
     * ad is skipped and the jump happens at once.
     */
    private static Activity jumpTo(String jump) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo info = app.getPackageManager().getActivityInfo(new ComponentName(app, BaseSplashActivity.class), 0);
        info.metaData = new Bundle();
        info.metaData.putString("jump", jump);
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
        return answered(7).get();
    }

    @Test
    public void jumpMetaDataNamesTheNextActivity() throws Exception {
        assertOpened(Cocos2dxActivity.class, jumpTo(Cocos2dxActivity.class.getName()));
        // A class name that cannot be loaded falls back to AppActivity.
        assertOpened(AppActivity.class, jumpTo("org.cocos2dx.javascript.NoSuchActivity"));
    }

    @Test
    public void backAndHomeAreConsumed() {
        BaseSplashActivity splash = Robolectric.buildActivity(BaseSplashActivity.class).setup().get();
        for (int keyCode : new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_A}) {
            // Back and home return true, which consumes them, while any other key, here A, returns
            // false.
            assertEquals(keyCode != KeyEvent.KEYCODE_A, splash.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
        }
    }

    @Test
    public void needStatisticsForColdAndWarmStarts() {
        // Only created, so onStart has not run yet.
        ActivityController<BaseSplashActivity> controller = Robolectric.buildActivity(BaseSplashActivity.class).create();
        assertTrue(controller.get().needStatistics(true));
        controller.start();
        // After the first start, only a warm-start check answers true. After a stop and a further
        // start, that check answers false as well.
        assertFalse(controller.get().needStatistics(true));
        assertTrue(controller.get().needStatistics(false));
        controller.stop().start();
        assertFalse(controller.get().needStatistics(false));
    }
}
