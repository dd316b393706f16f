/*
 * Logs in once and expects the player's login UI to be dismissed and one banner shown, except on
 * the two days the check below skips. A second login must bypass the SDK.
 */
package com.gallefen.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class UnityApiLoginTest extends GameTestBase {

    @Test
    public void loginHidesTheLoginUiAndShowsOneBanner() {
        tick(1);
        api.loginApp(game);
        idle();
        assertEquals(1, logged("Unity", "unityDisMissMiLoginUI"));
        Calendar today = Calendar.getInstance();
        // On 4 and 5 June no banner is expected after login. The date comes from the machine's
        // clock, so the expected count depends on the day the test runs.
        boolean noBannerDay = today.get(Calendar.MONTH) == Calendar.JUNE
                && (today.get(Calendar.DAY_OF_MONTH) == 4 || today.get(Calendar.DAY_OF_MONTH) == 5);
        assertEquals(noBannerDay ? 0 : 1, onScreen(game, SdkConfig.BANNER_AD_ID));

        // logged in: a second login skips the SDK (whose answer would now be a failure)
        MiCommplatform.getInstance().setNextLoginCode(-102);
        api.loginApp(game);
        idle();
        assertNull(ShadowToast.getLatestToast());
        assertEquals(2, logged("Unity", "unityDisMissMiLoginUI"));
        // Whatever the date, an explicit addBannerAds ends with exactly one banner placeholder in
        // the window, so a banner already shown is not doubled.
        api.addBannerAds(game);
        idle();
        assertEquals(1, onScreen(game, SdkConfig.BANNER_AD_ID));
    }
}
