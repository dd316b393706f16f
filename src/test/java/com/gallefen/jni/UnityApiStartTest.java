/*
 * Follows initGalleFenSDK on a fresh game. The first-use flag is written, the mediation SDK logs
 * its init, and the splash ad activity is started by a timer after more than 2.5 s of real time.
 * The timer's first tick creates the ad objects. A second game activity set up again must get its
 * own banner.
 */
package com.gallefen.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UnityApiStartTest extends GameTestBase {

    @Test
    public void startStoresTheFlagStartsTheSdksThenTheSplashAdAndTheAdsAgainOnARecreatedGame() throws InterruptedException {
        assertTrue(game.getSharedPreferences("preferences", Context.MODE_PRIVATE).getBoolean("isFirstUse", false));
        idle();
        assertEquals(1, logged("OfflineSDKDemo", "mediation config init success"));
        assertNull(shadowOf(game).getNextStartedActivity());

        // Waited in real time, not looper time: nothing may start in the first 2.5 s. After that,
        // the loop polls every 50 ms for up to 5 s more.
        Thread.sleep(2500);
        assertNull(shadowOf(game).peekNextStartedActivity());
        for (int i = 0; i < 100 && shadowOf(game).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
        }
        Intent splash = shadowOf(game).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // the timer's ticks are waiting on the main looper; the first one makes the ad objects
        assertEquals(0, logged("timecount == ", "11"));
        idle();
        assertEquals(1, logged("timecount == ", "11"));
        api.addBannerAds(game);
        idle();
        assertEquals(1, onScreen(game, SdkConfig.BANNER_AD_ID));

        // UnityApi keeps its state across starts, so starting it on a new game activity must still
        // put the banner into the new window, not the old one.
        UnityPlayerActivity recreated = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        api.initGalleFenSDK(recreated);
        tick(1);
        api.addBannerAds(recreated);
        idle();
        assertEquals(1, onScreen(recreated, SdkConfig.BANNER_AD_ID));
    }
}
