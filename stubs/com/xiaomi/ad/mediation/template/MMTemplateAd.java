/* Stand-in for Xiaomi's MiMo ad SDK (see StandInAd): a loaded template ad. */
package com.xiaomi.ad.mediation.template;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

/**
 * Unlike the real SDK, showAd calls only onAdShow, at once; with no config container, nothing goes
 * on screen.
 */
public class MMTemplateAd {
    private final String positionId;
    private final MMAdConfig config;

    MMTemplateAd(String positionId, MMAdConfig config) {
        this.positionId = positionId;
        this.config = config;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        StandInAd.shown(positionId, config.container, 0xFFAED581);
        listener.onAdShow();
    }

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdLoaded();

        void onError(MMAdError error);

        void onAdRenderFailed();
    }
}
