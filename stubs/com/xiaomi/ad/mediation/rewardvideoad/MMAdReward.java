/* Stand-in for Xiaomi's MiMo ad SDK (see StandInAd): the reward of a watched video, a type only. */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
