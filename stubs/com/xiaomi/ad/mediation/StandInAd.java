/*
 * Stand-in for Xiaomi's MiMo ad SDK, an ad service that no registry here serves: own code written
 * from this project's calls, not Xiaomi's. What its ad objects share: a load answers on the main
 * thread with one ad for the position id, and a shown ad is a plain placeholder view. It fetches
 * no ads.
 */
package com.xiaomi.ad.mediation;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Consumer;

public abstract class StandInAd {
    private static final String TAG = "MiMoAd";
    private static MMAdError loadError;
    private static int failingLoads;

    protected final String positionId;

    protected StandInAd(String positionId) {
        this.positionId = positionId;
    }

    /** Makes the next loads of any ad, this many of them, fail with this error. */
    public static void failLoads(MMAdError error, int loads) {
        loadError = error;
        failingLoads = loads;
    }

    public void onCreate() {
    }

    protected void answer(final Runnable loaded, final Consumer<MMAdError> failed) {
        final MMAdError error = failingLoads > 0 ? loadError : null;
        failingLoads--;
        post(() -> {
            if (error != null) {
                failed.accept(error);
            } else {
                loaded.run();
            }
        });
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Records a shown ad and, where the config names a container, puts a placeholder in it. */
    public static void shown(String positionId, ViewGroup container, int color) {
        Log.d(TAG, "shown " + positionId);
        if (container == null) {
            return;
        }
        TextView placeholder = new TextView(container.getContext());
        placeholder.setText("广告 " + positionId);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(color);
        placeholder.setGravity(Gravity.CENTER);
        container.addView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
