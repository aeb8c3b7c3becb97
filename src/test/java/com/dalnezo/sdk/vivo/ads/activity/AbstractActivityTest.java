/*
 * Checks AppActivity's ad, pay, toast and bridge hooks against the vivo and cocos2d-x classes on
 * the test classpath. Each test launches the game through Start, calls a hook, then drains the
 * main looper and compares log lines or toasts.
 */
package com.dalnezo.sdk.vivo.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalnezo.sdk.Start;
import com.vivo.mobilead.video.VideoAdListener;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AbstractActivityTest {
    private AbstractActivity activity;

    @Before
    public void openTheGame() throws Exception {
        activity = (AbstractActivity) Start.launch();
    }

    private static List<String> logs(String tag) {
        // The ad and pay classes post their callbacks to the main looper, so nothing is logged
        // until the looper is drained here.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void rewardVideoPlayedToItsEnd() {
        activity.preloadedRewardVideoAd(720);
        assertEquals(List.of("ymsdk.onVideoComplete();"), logs("Cocos2dxJavascriptJavaBridge"));
        assertTrue(activity.isReward());
        // A second read gives false, so isReward hands out a reward only once.
        assertFalse(activity.isReward());
    }

    @Test
    public void rewardVideoWithBlankIdFails() throws Exception {
        Field listener = AppActivity.class.getDeclaredField("mVideoAdListener");
        listener.setAccessible(true);
        // Uses the activity's own private listener, reached through reflection, with a blank
        // position id, so the load fails and no video plays.
        new VivoVideoAd(activity, "", (VideoAdListener) listener.get(activity)).loadAd();
        assertEquals(List.of("ymsdk.onVideoFailed();"), logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void bannerAndInterstitialLoad() {
        activity.preloadedBannerAd();
        activity.preloadedInterstitialAd(720);
        assertEquals(List.of("横幅广告加载成功", "插屏广告加载成功"), logs("AppActivity"));
    }

    @Test
    public void payShowsTheResult() {
        activity.pay(5, "order-1");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("order order-1 of app YOUR_PAY_APP_ID, cp YOUR_PAY_CP_ID: 充值10000钻石 at 100",
                logs("VivoUnionSDK").get(0));
        // paid can be reset before the check because runOnUiThread, called on the main thread,
        // runs the pay callback at once.
        VivoUnionSDK.paid = true;
        activity.pay(0, "order-2");
        VivoUnionSDK.paid = false;
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showToastDropsAnEmptyMessage() {
        AbstractActivity.showToast("hello");
        // Empty and null text both show nothing, so only one toast is counted.
        AbstractActivity.showToast("");
        AbstractActivity.showToast(null);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftCodeToastsAndTellsTheGame() {
        // Each gift code result both shows a toast and calls _onCheckGiftCode in the game's script
        // with the outcome.
        AbstractActivity.onCheckGiftCodeSuccess();
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        AbstractActivity.onCheckGiftCodeFailed();
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("ymsdk._onCheckGiftCode(true);", "ymsdk._onCheckGiftCode(false);"),
                logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void initCollectionSetsTheCollection() {
        AbstractActivity.initCollection(7);
        assertEquals(7, AbstractActivity.gameCollectionId);
    }
}
