/* Stand-in for Xiaomi's MiMo ad SDK (see StandInAd): the splash ad, dismissed after SHOW_MILLIS. */
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMAdSplash extends StandInAd {
    public static final long SHOW_MILLIS = 3000;

    public MMAdSplash(Context context, String positionId) {
        super(positionId);
    }

    public void load(final MMAdConfig config, final SplashAdInteractionListener listener) {
        answer(() -> {
            shown(positionId, config.container, 0xFF4FC3F7);
            listener.onAdShow();
            // Always dismisses after SHOW_MILLIS and never reports onAdSkip, which a real splash
            // can.
            new Handler(Looper.getMainLooper()).postDelayed(listener::onAdDismissed, SHOW_MILLIS);
        }, listener::onError);
    }

    public interface SplashAdInteractionListener {
        void onAdSkip();

        void onError(MMAdError error);

        void onAdDismissed();

        void onAdClicked();

        void onAdShow();
    }
}
