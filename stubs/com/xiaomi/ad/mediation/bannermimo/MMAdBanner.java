/* Stand-in for Xiaomi's MiMo ad SDK (see StandInAd): the banner ad. */
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the real SDK, a load here fails only as StandInAd.failLoads sets; otherwise it yields one
 * banner.
 */
public class MMAdBanner extends StandInAd {
    public MMAdBanner(Context context, String positionId) {
        super(positionId);
    }

    public void load(final MMAdConfig config, final BannerAdListener listener) {
        answer(() -> listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(positionId, config))),
                listener::onBannerAdLoadError);
    }

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> ads);
    }
}
