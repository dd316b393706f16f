/* Stand-in for Xiaomi's MiMo ad SDK (see StandInAd): the full-screen interstitial ad. */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

/**
 * Unlike the real SDK, load ignores its config; failures come only from StandInAd.failLoads.
 */
public class MMAdFullScreenInterstitial extends StandInAd {
    public MMAdFullScreenInterstitial(Context context, String positionId) {
        super(positionId);
    }

    public void load(MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        answer(() -> listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(positionId)),
                listener::onFullScreenInterstitialAdLoadError);
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
