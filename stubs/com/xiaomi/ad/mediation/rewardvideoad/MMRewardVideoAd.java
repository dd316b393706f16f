/* Stand-in for Xiaomi's MiMo ad SDK (see StandInAd): a loaded rewarded video, watched to its end. */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMRewardVideoAd {
    private final String positionId;
    private RewardVideoAdInteractionListener listener;

    MMRewardVideoAd(String positionId) {
        this.positionId = positionId;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Plays nothing: fires shown, complete, reward and closed at once; a real one reports them as
     * the video is watched.
     */
    public void showAd(Activity activity) {
        StandInAd.shown(positionId, null, 0);
        listener.onAdShown(this);
        listener.onAdVideoComplete(this);
        listener.onAdReward(this, new MMAdReward());
        listener.onAdClosed(this);
    }

    @Override
    public String toString() {
        return "MMRewardVideoAd{" + positionId + "}";
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);
    }
}
