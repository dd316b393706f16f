package com.gallefen.jni;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/**
 * The game as the Unity player runs it: its activity, and UnityApi started on it. UnityApi is one a
 * process and keeps its timer and state across starts, so each subclass holds one test (surefire
 * gives each class a JVM of its own).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    final UnityApi api = UnityApi.getInstance();
    UnityPlayerActivity game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        api.initGalleFenSDK(game);
    }

    /** Ticks of UnityApi's counter, sent as its timer sends them. */
    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            api.handler.sendEmptyMessage(1);
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most 5 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    static int logged(String tag, String message) {
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(message)).count();
    }

    /** How many ads of this position the stand-in SDK has shown. */
    static int shown(String positionId) {
        return logged("MiMoAd", "shown " + positionId);
    }

    /** The stand-in's placeholders of this position on the activity's screen. */
    static int onScreen(Activity activity, String positionId) {
        return count(activity.getWindow().getDecorView(), "广告 " + positionId);
    }

    private static int count(View view, String text) {
        int found = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found += count(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return found;
    }
}
