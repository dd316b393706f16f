/*
 * Walks the whole start as one printed story rather than a set of assertions. It resolves the
 * launcher activity, then goes through the consent dialog, the privacy screen, agreeing, the
 * game's SDK start and login, and finally the splash ad and the return to the game. Each screen is
 * opened by replaying the intent the previous one started. say prints each step together with any
 * new toast.
 */
package com.gallefen.jni;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.agent.oppo.lib.R;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: Android's part and the Unity player's, as a player meets them. Run it with
 * `mvn -q test -Dtest=GameStart`; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    /**
     * The toast count that say last printed up to. Each new toast is printed once; if several came
     * between two steps, only the latest is printed.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        System.out.println("应用启动: " + RuntimeEnvironment.getApplication().getClass().getSimpleName()
                + "，渠道 " + SdkConfig.CHANNEL_NAME);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves MAIN/LAUNCHER within this package, so the first screen is whatever the manifest
        // marks as the launcher. If none is declared, resolveActivity returns null and the next
        // line throws.
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Activity splash = open(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), launcher);
        say("  软著: " + ((TextView) splash.findViewById(R.id.idruanzhu)).getText());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        say("对话框: " + ((TextView) dialog.findViewById(R.id.tv_sprint_title)).getText());
        dialog.findViewById(R.id.tv_privacy).performClick();
        Activity policy = open(PrivacyActivity.class, shadowOf(splash).getNextStartedActivity());
        TextView policyText = policy.findViewById(R.id.tv_content2);
        GameTestBase.waitFor(() -> policyText.length() > 0);
        say("  " + policyText.getText().toString().split("\n")[0] + "（" + policyText.length() + " 字）");
        policy.findViewById(R.id.iv_back).performClick();
        // Names the agree button by its own text, so the printed step follows the layout.
        say("点击 返回，再点击 " + ((TextView) dialog.findViewById(R.id.agreeBtn)).getText());
        dialog.findViewById(R.id.agreeBtn).performClick();

        UnityPlayerActivity game = (UnityPlayerActivity) open(UnityPlayerActivity.class,
                shadowOf(splash).getNextStartedActivity());
        // Called directly on the opened game activity; this call starts UnityApi's timer, which
        // the next line waits on.
        UnityApi.getInstance().initGalleFenSDK(game);
        say("游戏: initGalleFenSDK");
        // the first tick of UnityApi's timer makes the ad objects
        GameTestBase.waitFor(() -> GameTestBase.logged("timecount == ", "11") > 0);
        UnityApi.getInstance().loginApp(game);
        GameTestBase.idle();
        // Login success is read from the log line the player records when its login UI is
        // dismissed. The banner is found by counting its placeholder views in the game's window.
        say("游戏: loginApp，" + (GameTestBase.logged("Unity", "unityDisMissMiLoginUI") > 0 ? "已登录" : "未登录")
                + "，横幅广告 " + (GameTestBase.onScreen(game, SdkConfig.BANNER_AD_ID) > 0 ? "已展示" : "未展示"));

        GameTestBase.waitFor(() -> shadowOf(game).peekNextStartedActivity() != null); // the splash ad's timer
        // The splash ad is started by the game, not by the splash, so its intent is taken from the
        // game's shadow.
        Activity splashAd = open(SplashActivity.class, shadowOf(game).getNextStartedActivity());
        say("  开屏广告 " + (GameTestBase.onScreen(splashAd, SdkConfig.SPLASH_AD_ID) > 0 ? "已展示" : "未展示"));
        // After MMAdSplash.SHOW_MILLIS of virtual time, the splash ad starts the game again, which
        // is opened as the last screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MMAdSplash.SHOW_MILLIS));
        open(UnityPlayerActivity.class, shadowOf(splashAd).getNextStartedActivity());
    }

    /**
     * Builds and fully sets up the activity, then idles the looper so work posted during setup has
     * run before its name is printed.
     */
    private Activity open(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        GameTestBase.idle();
        say("界面: " + type.getSimpleName());
        return activity;
    }

    /** Prints a step, and the toast shown since the last one. */
    private void say(String step) {
        System.out.println(step);
        if (toasts < ShadowToast.shownToastCount()) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  提示: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
