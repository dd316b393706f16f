/* Stand-in for Xiaomi's MiMo ad SDK (see StandInAd): a loaded banner. */
package com.xiaomi.ad.mediation.bannermimo;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandInAd;

/**
 * Unlike the real SDK, show calls onAdShow at once and never calls any other listener method.
 */
public class MMBannerAd {
    private final String positionId;
    private final MMAdConfig config;

    MMBannerAd(String positionId, MMAdConfig config) {
        this.positionId = positionId;
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        StandInAd.shown(positionId, config.container, 0xFFFFB300);
        listener.onAdShow();
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdRenderFail(int errorCode, String errorMessage);

        void onAdDismissed();
    }
}
