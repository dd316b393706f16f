/*
 * Checks how interstitials are rationed by UnityApi's counter, with the timer cancelled so only
 * tick() moves it. From 10 to 30, nothing shows. At 31 a video shows and blocks the image asked
 * right after. 31 more ticks then allow an image. A native ad resets the count without counting as
 * an interstitial. Two failed loads end a request with no ad shown.
 */
package com.gallefen.jni;

import static org.junit.Assert.assertEquals;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

import org.junit.Test;

public class UnityApiAdsTest extends GameTestBase {

    @Test
    public void interstitialsShareOneCounterNativeAdsOnlyResetItAndFailedLoadsEnd() {
        // Left running, the timer would add ticks during the sleeps and idles, and the exact
        // counts below would drift.
        api.timerTask.cancel(); // the counter moves by tick() alone
        tick(20); // 10 at start, now 30
        api.showInterAds(game);
        api.showImgInterAds(game);
        idle();
        assertEquals(0, shown(SdkConfig.INSERT_VIDEO_AD_ID) + shown(SdkConfig.INSERT_AD_ID));

        tick(1);
        api.showInterAds(game);
        api.showImgInterAds(game);
        idle();
        assertEquals(1, shown(SdkConfig.INSERT_VIDEO_AD_ID));
        assertEquals(0, shown(SdkConfig.INSERT_AD_ID));

        tick(31);
        api.showImgInterAds(game);
        idle();
        assertEquals(1, shown(SdkConfig.INSERT_AD_ID));

        // For showImgInterAds2, 60 ticks after the last image are too few and 61 are enough,
        // against 31 for the other two calls.
        tick(60);
        api.showImgInterAds2(game);
        idle();
        assertEquals(1, shown(SdkConfig.INSERT_AD_ID));
        tick(1);
        api.showImgInterAds2(game);
        idle();
        assertEquals(2, shown(SdkConfig.INSERT_AD_ID));

        tick(32);
        api.showNativeAds(game);
        idle();
        // The native template ad lands in the game's window. The video refused right after shows
        // that the native ad reset the shared counter.
        assertEquals(1, onScreen(game, "YOUR_TEMPLATE_POS_ID"));
        api.showInterAds(game);
        idle();
        assertEquals(1, shown(SdkConfig.INSERT_VIDEO_AD_ID));

        // no inventory: the video's error falls back to one image request, whose error ends it
        tick(31);
        StandInAd.failLoads(new MMAdError(-300), 2);
        api.showInterAds(game);
        idle();
        assertEquals(1, shown(SdkConfig.INSERT_VIDEO_AD_ID));
        assertEquals(2, shown(SdkConfig.INSERT_AD_ID));
    }
}
