/* Stand-in for Xiaomi's game-center sign-in SDK (see MiCommplatform): the exit answer. */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
