/*
 * The first rewarded video fails to load and must only toast that nothing is available. The second
 * loads normally and must call the player's videoCompleteSuccess once.
 */
package com.gallefen.jni;

import static org.junit.Assert.assertEquals;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UnityApiRewardedVideoTest extends GameTestBase {

    @Test
    public void watchedVideoRewardsTheGameAndNoVideoSaysSo() {
        tick(1);
        // Only one load fails, so the second request below succeeds.
        StandInAd.failLoads(new MMAdError(-300), 1);
        api.showRewardedVideoAds(game);
        idle();
        assertEquals("暂时没有资源，请重新加载！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, logged("Unity", "videoCompleteSuccess"));

        api.showRewardedVideoAds(game);
        idle();
        assertEquals(1, logged("Unity", "videoCompleteSuccess"));
    }
}
