/*
 * Stand-in for Xiaomi's game-center sign-in SDK, which no registry here serves: own code written
 * from this project's calls, not Xiaomi's. It signs nobody in anywhere; answers come on the main
 * thread.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    /** The player confirmed the exit. */
    private static final int EXIT_CONFIRMED = 10001;
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    private int nextLoginCode = 0;
    private int logins;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Context context) {
        Log.d(TAG, "user agreed to the privacy policy");
    }

    /** Sets the code of the next login answer, such as -102 for a failed login; 0 after it. */
    public void setNextLoginCode(int code) {
        nextLoginCode = code;
    }

    /** Answers with an account made for this login, or with no account when the code is not 0. */
    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        final int code = nextLoginCode;
        nextLoginCode = 0;
        final MiAccountInfo account = code == 0
                ? new MiAccountInfo(String.valueOf(++logins), UUID.randomUUID().toString()) : null;
        new Handler(Looper.getMainLooper()).post(() -> listener.finishLoginProcess(code, account));
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onExit(EXIT_CONFIRMED));
    }
}
