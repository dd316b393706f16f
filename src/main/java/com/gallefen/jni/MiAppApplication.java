/*
 * Sets up the process at start: stores the application in the static instance and loads SdkConfig
 * from assets before any activity is created. initMiSDK, called separately with an Activity,
 * starts the MiMo ad mediation SDK with the configured app ID and name and only logs the outcome.
 * miSplashEnd and appInfo are public static state that this code never changes.
 */
package com.gallefen.jni;

import android.app.Activity;
import android.app.Application;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MiAppApplication extends Application {
    public static MiAppApplication instance;
    private static final String TAG = "OfflineSDKDemo";
    public static boolean miSplashEnd = false;
    public static MiAppInfo appInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;



        // This runs before any activity, so SdkConfig is filled before screens such as
        // SplashActivity read Constants.
        SdkConfig.initSdkConfig(getApplicationContext());

    }

    public void initMiSDK(Activity context){
        // Constants.AppID is copied from SdkConfig when Constants first loads, so it holds the
        // configured ID only if Constants was not touched before onCreate.
        MiMoNewSdk.init(context, Constants.AppID, SdkConfig.APP_NAME, new MIMOAdSdkConfig.Builder()
                        .setDebug(false).build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        MLog.d(TAG, "mediation config init success");
                    }

                    @Override
                    public void onFailed(int code) {
                        // The failure code is not written to the log, so only the fact of failure
                        // is recorded.
                        MLog.d(TAG, "mediation config init failed");
                    }
                });

    }
}
