/* Stand-in for Xiaomi's MiMo ad SDK (see com.xiaomi.ad.mediation.StandInAd): its log, on android.util.Log. */
package com.xiaomi.ad.common.util;

import android.util.Log;

public class MLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
