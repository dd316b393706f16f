/* Stand-in for Xiaomi's MiMo ad SDK (see StandInAd): the answer to its start. */
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
