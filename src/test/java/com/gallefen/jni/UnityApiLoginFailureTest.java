/*
 * With the next login answer set to -102, login must fail. A toast says so, the player's login UI
 * callback is not logged and no banner appears. Exit then falls back to the in-game confirm
 * dialog.
 */
package com.gallefen.jni;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class UnityApiLoginFailureTest extends GameTestBase {

    @Test
    public void failedLoginSaysSoAndLogsNobodyIn() {
        // One tick first, as the first tick creates UnityApi's ad objects before login.
        tick(1);
        MiCommplatform.getInstance().setNextLoginCode(-102);
        api.loginApp(game);
        idle();
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, logged("Unity", "unityDisMissMiLoginUI"));
        assertEquals(0, onScreen(game, SdkConfig.BANNER_AD_ID));
        // no session: exit asks in the game instead of through the SDK
        api.showExitApp(game);
        assertEquals("确认退出吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
