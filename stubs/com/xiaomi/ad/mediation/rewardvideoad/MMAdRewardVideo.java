/* Stand-in for Xiaomi's MiMo ad SDK (see StandInAd): the rewarded video ad. */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

/**
 * Unlike the real SDK, load ignores the config, reward fields included; only StandInAd.failLoads
 * makes it fail.
 */
public class MMAdRewardVideo extends StandInAd {
    public MMAdRewardVideo(Context context, String positionId) {
        super(positionId);
    }

    public void load(MMAdConfig config, final RewardVideoAdListener listener) {
        answer(() -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd(positionId)),
                listener::onRewardVideoAdLoadError);
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
