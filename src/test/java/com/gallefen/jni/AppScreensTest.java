/*
 * Robolectric tests of the screens around the game: the consent splash on first and later
 * launches, the two texts its links open, the splash ad, the login dialog and the exit prompt.
 * Each test builds its activity with launch and moves the main looper by virtual time or with
 * GameTestBase's idle and waitFor. nextStarted checks which activity a screen started. The
 * second-launch test writes the isFirstUse preference first to reach the path without a dialog.
 */
package com.gallefen.jni;

import static com.gallefen.jni.GameTestBase.idle;
import static com.gallefen.jni.GameTestBase.onScreen;
import static com.gallefen.jni.GameTestBase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.agent.oppo.lib.R;
import com.gallefen.jni.activity.AgreementActivity;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The screens before the game, and the ones that need no UnityApi start. */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    /**
     * setup() takes the activity through create, start, resume and visible. The intent may be
     * null, as in most tests here.
     */
    private static Activity launch(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes and removes the next intent the shadow recorded, and fails unless it targets the
     * expected class. If nothing was started, the null intent fails with a NullPointerException
     * rather than an assertion.
     */
    private static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The privacy splash of a first launch, after its 1.5 s. */
    private static Dialog consentDialog(Activity splash) {
        // Advances the paused main looper's clock by 1500 ms and runs every task due by then.
        // getLatestDialog gives null when no dialog has been shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void appStartLoadsTheChannelConfig() {
        // Robolectric instantiates the application class that the manifest names, so this fails if
        // another class is declared there.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MiAppApplication);
        assertEquals("demo-app-id", SdkConfig.APP_ID);
        assertEquals("demo-splash", SdkConfig.SPLASH_AD_ID);
        assertEquals("DEMO-SOFT-0001", SdkConfig.SOFT_ID);
    }

    @Test
    public void firstLaunchShowsSoftwareIdThenConsentDialog() {
        Activity splash = launch(YinsiSplashActivity.class, null);
        assertEquals(SdkConfig.SOFT_NAME + "   " + SdkConfig.SOFT_ID, text(splash, R.id.idruanzhu));
        // At 1000 ms the dialog must not exist yet. consentDialog then adds 1500 ms more, so the
        // dialog must appear after 1000 ms and by 2500 ms after launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(ShadowDialog.getLatestDialog());

        Dialog dialog = consentDialog(splash);
        assertTrue(dialog.isShowing());
        assertEquals("用户协议和隐私政策", ((TextView) dialog.findViewById(R.id.tv_sprint_title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_sprint_content)).getText().toString().startsWith("欢迎使用本游戏"));
    }

    @Test
    public void agreeOpensTheGameAndFinishesTheSplash() {
        Activity splash = launch(YinsiSplashActivity.class, null);
        Dialog dialog = consentDialog(splash);
        dialog.findViewById(R.id.agreeBtn).performClick();
        assertFalse(dialog.isShowing());
        nextStarted(splash, UnityPlayerActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void secondLaunchGoesToTheGameWithoutDialog() {
        // commit() writes synchronously, so the flag is stored before the splash is built. The
        // file name and key must match the ones the splash reads, or this test takes the
        // first-launch path.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstUse", true).commit();
        Activity splash = launch(YinsiSplashActivity.class, null);
        // Even after the full 1500 ms, no dialog may appear.
        assertNull(consentDialog(splash));
        nextStarted(splash, UnityPlayerActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void userLinkOpensTheAgreementAndBackCloses() {
        Activity splash = launch(YinsiSplashActivity.class, null);
        consentDialog(splash).findViewById(R.id.tv_user).performClick();
        // Robolectric only records startActivity and creates nothing. The popped intent is
        // therefore replayed into a launch of the agreement screen.
        Activity agreement = launch(AgreementActivity.class, nextStarted(splash, AgreementActivity.class));
        assertEquals("用户协议", text(agreement, R.id.tv_title2));
        assertTrue(text(agreement, R.id.tv_content2).startsWith("用户协议\n\n欢迎您使用本游戏"));
        agreement.findViewById(R.id.iv_back).performClick();
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void privacyLinkShowsThePolicyAfterItsPreload() throws InterruptedException {
        Activity splash = launch(YinsiSplashActivity.class, null);
        consentDialog(splash).findViewById(R.id.tv_privacy).performClick();
        Activity policy = launch(PrivacyActivity.class, nextStarted(splash, PrivacyActivity.class));
        // Right after launch the policy text is still empty, because it arrives only after its
        // preload. waitFor polls with real 50 ms sleeps for up to 5 s and idles the looper each
        // time.
        assertEquals("", text(policy, R.id.tv_content2));
        waitFor(() -> !text(policy, R.id.tv_content2).isEmpty());
        assertTrue(text(policy, R.id.tv_content2).startsWith("隐私政策\n\n本游戏重视您的个人信息安全"));
    }

    @Test
    public void splashAdFillsItsContainerThenGoesToTheGame() {
        Activity splash = launch(SplashActivity.class, null);
        // idle() runs only tasks already due. The ad is in its container, but the delayed move to
        // the game has not run yet; advancing by MMAdSplash.SHOW_MILLIS releases it.
        idle();
        assertEquals(1, onScreen(splash, SdkConfig.SPLASH_AD_ID));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MMAdSplash.SHOW_MILLIS));
        nextStarted(splash, UnityPlayerActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginDialogFillsTheScreenUntilDismissed() {
        Activity game = launch(UnityPlayerActivity.class, null);
        LoginDialog dialog = new LoginDialog(game, "登录");
        dialog.showDialog();
        DisplayMetrics screen = game.getResources().getDisplayMetrics();
        // The frame layout's params are compared with the display metrics in pixels, so the dialog
        // must size that layout to the full screen.
        assertEquals(screen.widthPixels, dialog.findViewById(R.id.frameLayout).getLayoutParams().width);
        assertEquals(screen.heightPixels, dialog.findViewById(R.id.frameLayout).getLayoutParams().height);
        dialog.dismissDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitWithoutSessionAsksFirst() {
        Activity game = launch(UnityPlayerActivity.class, null);
        // No loginApp came first, so there is no session and showExitApp must ask through an
        // AlertDialog. The negative button must leave the game running, and after the second ask
        // the positive button must finish it.
        UnityApi.getInstance().showExitApp(game);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认退出吗？", shadowOf(ask).getTitle());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idled before isFinishing is checked, so any work the click posted has run.
        idle();
        assertFalse(game.isFinishing());

        UnityApi.getInstance().showExitApp(game);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(game.isFinishing());
    }
}
