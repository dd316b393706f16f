/* Stand-in for Xiaomi's MiMo ad SDK (see StandInAd): a loaded interstitial, shown then closed. */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.StandInAd;

public class MMFullScreenInterstitialAd {
    private final String positionId;
    private FullScreenInterstitialAdInteractionListener listener;

    MMFullScreenInterstitialAd(String positionId) {
        this.positionId = positionId;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Reports shown then closed at once, ignoring the activity; a real ad stays until the player
     * closes it.
     */
    public void showAd(Activity activity) {
        StandInAd.shown(positionId, null, 0);
        listener.onAdShown(this);
        listener.onAdClosed(this);
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
    }
}
