/*
 * Connects a Unity game to the platform login and ad SDKs. It logs the player in; loads and shows
 * banner, template, interstitial and rewarded video ads; and opens the user agreement and privacy
 * screens. initGalleFenSDK must run first, because it stores the activity in the static mActivity
 * that the methods and callbacks here read. It also starts a once-a-second tick that creates the
 * ad objects and advances timecount. Interstitial entry points are throttled by timecount and
 * reset it to 0 when they fire, and the native ad shares that counter. Loaded interstitials pass
 * through the mFullAd LiveData and are shown at once, and results go back to the game by
 * reflective calls on public methods of the activity.
 */
package com.gallefen.jni;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.agent.oppo.lib.R;
import com.gallefen.jni.activity.AgreementActivity;
import com.jeremyliao.dataloader.DataLoader;
import com.jeremyliao.dataloader.interfaces.LoadTask;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/*
 *Unity调用本地方法接口类
 */
public class UnityApi {
    /**
     * Static, so it is shared by every caller and replaced on each initGalleFenSDK call. Until
     * that first call it is null, and any method that touches it throws.
     */
    public static Activity mActivity;

    /**
     * Opened in initGalleFenSDK from the private "preferences" file. It stays null before that
     * call.
     */
    public SharedPreferences preferences;
    SharedPreferences.Editor editor;

    private boolean isLoginedSDK;//是否登录
    /**
     * Set only on a successful SDK login. showExitApp treats a non-empty value as logged in and
     * uses the SDK exit flow instead of the local dialog.
     */
    private String session;//小米登录session
    /**
     * Once true, loginApp skips the SDK login screen and goes straight to hiding the game's login
     * UI and showing the banner.
     */
    private boolean logined;
    /**
     * Becomes true only at the end of InitialMimoAds. Guards every entry point that would
     * otherwise touch ad objects that are still null.
     */
    private boolean isInitMimoAds; //米盟广告是否已初始化
    /**
     * Set in the banner's onAdShow callback, not when loading starts, so addBannerAds adds nothing
     * once a banner has actually been displayed.
     */
    private boolean isshowBanner; //banner广告是否已展示

    private MMAdBanner mAdBanner;                   //banner广告
    /**
     * The two image interstitials share one slot id, as do the two video ones. The horizontal flag
     * passed to requestAd or requestFullAd chooses which object loads.
     */
    private MMAdFullScreenInterstitial mInterstitialAd;
    private MMAdFullScreenInterstitial mHorInterstitialAd;
    private MMAdFullScreenInterstitial mHorFullScreenInterstitialAd;
    private MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;
    private MMBannerAd mBannerAd;

    private RelativeLayout mContainer;
    private RelativeLayout mRlBannerBottom;
    private RelativeLayout mNativeContainer;

    /**
     * Holds the interstitial currently being shown. Both load listeners write it, so a newer load
     * replaces an ad not yet shown, and onAdShown clears it. MutableLiveData.setValue may be
     * called only on the main thread.
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mFullAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mFullAdError = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private MMAdRewardVideo mAdRewardVideo;
    private MutableLiveData<MMTemplateAd> mTemplateAd = new MutableLiveData<>();
    private MMAdTemplate mAdTemplate;

    TimerTask AdTask;
    private Timer countTimer;
    /**
     * Rises by one per tick from a start of 10. The interstitial and native entry points compare
     * it against their thresholds and reset it to 0.
     */
    private int timecount; //全屏广告计数

    /**
     * Runs on the countTimer thread and only posts what == 1 to handler, so the counting and ad
     * init take place on the handler's thread, not the timer's.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that builds the singleton, which
     * is the first getInstance caller. That thread must therefore have a looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                timecount++;
                // Ad init is retried on every tick until it succeeds, so ads are first usable
                // about 2 s after initGalleFenSDK. Calls before that find isInitMimoAds false or
                // the ad objects null.
                if (!isInitMimoAds) {
                    InitialMimoAds(mActivity);
                }
                Log.e("timecount == ", String.valueOf(timecount));
            }
        }
    };

    /**
     * 单例模式
     */
    private static class UnityApiIns {
        /**
         * Built once, on the first getInstance call, when the JVM initialises this holder class.
         * Every later call returns the same object.
         */
        private final static UnityApi INSTANCE = new UnityApi();
    }

    public static UnityApi getInstance() {
        return UnityApiIns.INSTANCE;
    }

    /**
     * Resets the login, ad and banner flags, so a second call makes the next login and ad calls
     * start over. The ad objects themselves are recreated on the next tick.
     */
    public void initGalleFenSDK(Activity activity) {
        mActivity = activity;
        logined = false;
        isInitMimoAds = false;
        isshowBanner = false;
        isLoginedSDK = false;

        // isFirstUse is written as true with a synchronous commit on every init, whatever value it
        // held before.
        preferences = mActivity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putBoolean("isFirstUse", true);
        editor.commit();

        //小米SDK初始化
        MiCommplatform.getInstance().onUserAgreed(mActivity);
        MiAppApplication.instance.initMiSDK(mActivity);

        //显示开屏广告
        final Timer adTimer = new Timer();
        AdTask = new TimerTask() {
            @Override
            public void run() {
                adTimer.cancel();
                Intent intent = new Intent(mActivity, SplashActivity.class);
                mActivity.startActivity(intent);

                showTip("展示开屏广告");
                Log.d("SplashActivity", "展示开屏广告");
            }
        };
        // Runs on a separate Timer thread 3000 ms after init and opens the splash screen from
        // there. The task ends its timer, so the thread stops after its one run.
        adTimer.schedule(AdTask, 3000);
        /*全屏广告计数*/
        timecount = 10;
        // Ticks every 1000 ms after a 2000 ms delay, so timecount roughly counts seconds. The
        // timer is a daemon and never stops the process from exiting. A TimerTask can be scheduled
        // only once, so the first init starts the timer and later inits keep its ticks.
        if (countTimer == null) {
            // Example with timecount set to 10 just above: the first tick at 2 s makes it 11, and
            // it reaches 31 on the 21st tick, about 22 s after init. That is when showInterAds
            // first passes its > 30 check.
            countTimer = new Timer(true);
            countTimer.schedule(timerTask, 2000,
                    1000);
        }
    }


    /*初始化米盟广告*/
    public void InitialMimoAds(Activity ttActivity) {
        // Each ad object is built on the application context and gets onCreate before any load. A
        // repeat call replaces all of them, so listeners held by the old objects no longer reach
        // these fields.
        mAdRewardVideo = new MMAdRewardVideo(ttActivity.getApplication(), Constants.REWARD_VIDEO_POS_ID);
        mAdRewardVideo.onCreate();
        mAdBanner = new MMAdBanner(ttActivity.getApplication(), Constants.BANNER_POS_ID);
        mAdBanner.onCreate();
        mHorInterstitialAd = new MMAdFullScreenInterstitial(ttActivity.getApplication(), Constants.INTERSTITIAL_POS_ID);

        mInterstitialAd = new MMAdFullScreenInterstitial(ttActivity.getApplication(), Constants.INTERSTITIAL_POS_ID);
        mHorFullScreenInterstitialAd = new MMAdFullScreenInterstitial(ttActivity.getApplication(), Constants.INTERSTVIDEO_POS_ID);
        mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(ttActivity.getApplication(), Constants.INTERSTVIDEO_POS_ID);

        mHorInterstitialAd.onCreate();
        mInterstitialAd.onCreate();
        mHorFullScreenInterstitialAd.onCreate();
        mVerFullScreenInterstitialAd.onCreate();

        mAdTemplate = new MMAdTemplate(ttActivity.getApplication(), "YOUR_TEMPLATE_POS_ID");
        mAdTemplate.onCreate();
        isInitMimoAds = true;
    }

    /**
     * Login is asynchronous. The banner appears only after the listener reports success, or at
     * once if a previous login already succeeded.
     */
    public void loginApp(Activity ttActivity) {
        if (!logined) {
            MiCommplatform.getInstance().miLogin(ttActivity, new OnLoginProcessListener() {
                public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                    // Code 0 is success and -102 is failure with a toast. Any other code is
                    // ignored, so the game's login UI stays up and logined stays false.
                    switch (code) {
                        case 0:// 登录成功
                            logined = true;
                            isLoginedSDK = true;
                            disMissMiLoginUI();

                            accountInfo.getUid();
                            session = accountInfo.getSessionId();

                            // Showing the banner depends on isInitMimoAds, so a login that
                            // finishes before the first tick shows no banner and does not retry.
                            showFirstAdsUI(ttActivity);
                            break;
                        case -102:// 登录失败
                            Toast.makeText(mActivity, "登录失败", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            disMissMiLoginUI();
            showFirstAdsUI(ttActivity);
        }
    }

    /*通知unity隐藏登录界面*/
    public void disMissMiLoginUI() {
        try {
            // getMethod finds only public methods, including inherited ones, of the activity's
            // runtime class. If the game's activity lacks unityDisMissMiLoginUI, the exception is
            // logged and swallowed and nothing else happens.
            Method method = mActivity.getClass().getMethod("unityDisMissMiLoginUI");
            method.invoke(mActivity);
        } catch (Exception e) {
            Log.e("djjd", "error", e);
        }
    }

    /*展示广告广告*/
    public void showFirstAdsUI(Activity ttActivity) {
        // With ads not yet initialised, the call does nothing and nothing is queued for later.
        if (isInitMimoAds) {
            try {
                ttActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Calendar calendar = Calendar.getInstance();
                        //6月4-5号不展示banner
                        int month = calendar.get(Calendar.MONTH) + 1;
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        // Calendar.MONTH counts from 0, hence the +1 above. The banner is skipped
                        // only when both the month and the day match the excluded pair, and every
                        // other date shows it.
                        if (month != 6 || (day != 4 && day != 5)) {
                            addBannerAds(ttActivity);
                        }
                    }
                });
            } catch (Exception e) {
                Log.e("djjd", "error", e);
            }
        }
    }

    /*默认展示插屏广告(全屏视频广告)*/
    public void showInterAds(Activity ttActivity) {
        // The threshold is > 30, so after a reset to 0 the next video interstitial waits for 31
        // ticks, about 31 s. timecount resets even if the load later fails.
        if (timecount > 30) {
            timecount = 0;
            requestFullAd(true);
        }
    }

    /*展示插屏广告(图片广告)*/
    public void showImgInterAds(Activity ttActivity) {
        // Same 31-tick gate as showInterAds, but it requests the image interstitial directly, with
        // no video attempt.
        if (timecount > 30) {
            timecount = 0;
            requestAd(true);
        }
    }


    public void showImgInterAds2(Activity ttActivity) {
        // A longer gate: after a reset the counter must exceed 60, about 61 s, before another
        // image interstitial is requested.
        if (timecount > 60) {
            timecount = 0;
            requestAd(true);
        }
    }


    /*展示原生广告*/
    public void showNativeAds(Activity ttActivity) {
        if (!isInitMimoAds) {
            return;
        }
        MMAdConfig adConfig = new MMAdConfig();

        // Because the counter is shared, showing a native ad past 31 ticks also restarts the wait
        // for the next interstitial.
        if (timecount > 31) {
            timecount = 0;
        }

        ttActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The previous container is detached from its parent before a new one is added.
                // Calling removeView needs the old container to still have a parent.
                if (mNativeContainer != null) {
                    ((ViewGroup) mNativeContainer.getParent()).removeView(mNativeContainer); // 把上一个广告移除
                }
                mNativeContainer = new RelativeLayout(ttActivity);
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                // Each call replaces the last container with a new centred one on top of the
                // content view.
                ttActivity.addContentView(mNativeContainer, params2);
                mNativeContainer.setVisibility(View.VISIBLE);
                adConfig.supportDeeplink = true;

                adConfig.imageHeight = 320;
                adConfig.imageWidth = 640;
                adConfig.viewWidth = 300;
                adConfig.viewHeight = 450;
                mNativeContainer.setPadding(0, 0, 0, 0);
                adConfig.setTemplateContainer(mNativeContainer);

                // The template renders into mNativeContainer, set through setTemplateContainer
                // above, so the container must be attached before the load starts.
                mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
                    @Override
                    public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                        // Only the first template in the list is kept. An empty or null list is
                        // recorded as error -100, and nothing is shown.
                        if (list != null && list.size() > 0) {
                            mTemplateAd.setValue(list.get(0));
                            Log.d("NativeAd", "原生广告加载成功");
                            showTip("原生广告加载成功");
                            requestNativeAd(mActivity);
                        } else {
                            mAdError.setValue(new MMAdError(-100));
                        }
                    }

                    @Override
                    public void onTemplateAdLoadError(MMAdError mmAdError) {
                        mAdError.setValue(mmAdError);
                        Log.d("NativeAd", mmAdError.toString());
                    }
                });
            }
        });
    }

    private void requestNativeAd(Activity ttActivity) {
        // Reads the ad stored just before by onTemplateAdLoaded. onAdShow then clears it, so each
        // loaded template is shown once.
        mTemplateAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdShow() {
                mTemplateAd.setValue(null);
                Log.d("NativeAd", "原生广告展示成功");
                showTip("原生广告展示成功");
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onError(MMAdError mmAdError) {
                Log.e("TemplateAdFragment", "code = " + mmAdError.errorCode + "msg = " + mmAdError.errorMessage);
            }

            @Override
            public void onAdRenderFailed() {

            }
        });
    }

    /* 添加banner广告*/
    public void addBannerAds(Activity ttActivity) {
        // The UI work runs through runOnUiThread because adding views must happen on the
        // activity's main thread.
        try {
            ttActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // isshowBanner turns true only in onAdShow. A second call made while the first
                    // banner is still loading adds another container and starts another load.
                    if (!isshowBanner) {
                        mContainer = new RelativeLayout(ttActivity);
                        // The container is wrap_content wide and 150 px tall, centred at the
                        // bottom with a 10 px bottom margin, on top of the content view.
                        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 150);
                        params2.setMargins(0, 0, 0, 10);
                        params2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                        ttActivity.addContentView(mContainer, params2);
                        mContainer.setVisibility(View.VISIBLE);
                        loadMimoBannerAd(ttActivity);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("djjd", "error", e);
        }
    }

    /*加载banner广告*/
    private void loadMimoBannerAd(Activity ttActivity) {
        // mContainer must already be attached by addBannerAds, since the banner is rendered into
        // it through setBannerContainer.
        mContainer.removeAllViews(); // 把上一个广告移除
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;

        adConfig.imageWidth = 640;    //图片宽度
        adConfig.imageHeight = 320;   //图片高度

        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;

        adConfig.setBannerContainer(mContainer);
        adConfig.setBannerActivity(ttActivity);

        // A load error is only logged, so no banner appears and isshowBanner stays false. A later
        // addBannerAds call can then try again.
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                Log.d("BannerAdError", mmAdError.toString());
                showTip("BannerAdError：" + mmAdError.errorMessage);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                if (list != null && list.size() > 0) {
                    // The first banner in the list is kept in mBannerAd, and showMimoAd displays
                    // it. An empty list does nothing.
                    mBannerAd = list.get(0);
                    showMimoAd(ttActivity);
                }
            }
        });
    }

    /*展示banner广告*/
    private void showMimoAd(Activity activity) {
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() { // 广告元素曝光回调
                // From here on, addBannerAds returns without adding another banner for as long as
                // this instance lives.
                isshowBanner = true;
            }

            @Override
            public void onAdClicked() { //  广告点击回调

            }

            @Override
            public void onAdRenderFail(int errorCode, String errorMessage) { // 广告渲染失败回调

            }

            @Override
            public void onAdDismissed() {  // 广告消失回调

            }
        });
    }

    /**
     * 插屏广告图片
     *
     * @param horizontal
     */
    public void requestAd(Boolean horizontal) {
        // Asks for a portrait-sized image (1080 x 1920) in a 450 x 300 view. The result reaches
        // mInsertAdListener, which shows it as soon as it loads.
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;

        config.imageHeight = 1920;
        config.imageWidth = 1080;
        config.viewWidth = 450;
        config.viewHeight = 300;

        config.setInsertActivity(mActivity);
        // Every call here passes true, so mHorInterstitialAd does the loading, while
        // mInterstitialAd serves the false branch.
        if (horizontal) {
            mHorInterstitialAd.load(config, mInsertAdListener);
        } else {
            mInterstitialAd.load(config, mInsertAdListener);
        }
    }

    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mInsertAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            if (mmFullScreenInterstitialAd == null) {
                mFullAdError.setValue(new MMAdError(-100));
                showTip("ad == null");
            } else {
                // Stores the ad, then shows it at once. showInterstialMimoAds reads the ad back
                // from mFullAd, so the ad must be stored first.
                mFullAd.setValue(mmFullScreenInterstitialAd);
                showInterstialMimoAds(mActivity);
                showTip("ad != null");
            }
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            // The image ad is the last fallback, so its errors request nothing more.
            mFullAdError.setValue(mmAdError);
            showTip("FullScreenInterstitialAdLoadError");
        }
    };


    /**
     * Listener for video interstitials. It differs from mInsertAdListener only in falling back to
     * requestAd(true) when the result is null or fails.
     */
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            // A null ad is treated like a load error: the error -100 is recorded and the image
            // interstitial is tried instead.
            if (mmFullScreenInterstitialAd == null) {
                mFullAdError.setValue(new MMAdError(-100));
                requestAd(true);
                showTip("ad == null");
            } else {
                mFullAd.setValue(mmFullScreenInterstitialAd);
                showFullInterstialMimoAds(mActivity);
                showTip("ad != null");
            }
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            // A video load error falls back to requesting an image interstitial once.
            mFullAdError.setValue(mmAdError);
            requestAd(true);
            showTip("FullScreenInterstitialAdLoadError");
        }
    };

    private void showInterstialMimoAds(Activity activity) {
        // Both getValue calls read the ad set by the load listener just before. The interaction
        // listener is attached before showAd so that onAdShown can clear mFullAd.
        mFullAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                mFullAd.setValue(null);
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                showTip("FullScreen_onAdRenderFail");
                // A render failure of an image ad requests another image ad. That new ad again
                // goes through mInsertAdListener and this same listener.
                requestAd(true);
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

            }
        });
        mFullAd.getValue().showAd(activity);
    }

    /**
     * 插屏广告视频
     *
     * @param horizontal
     */
    public void requestFullAd(Boolean horizontal) {
        // Same flow as requestAd but for video slots, with a full 1080 x 1920 view. Failures end
        // in requestAd(true) through mFullScreenInterstitialAdListener.
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;

        config.imageHeight = 1920;
        config.imageWidth = 1080;
        config.viewWidth = 1080;
        config.viewHeight = 1920;

        config.setInsertActivity(mActivity);
        if (horizontal) {
            mHorFullScreenInterstitialAd.load(config, mFullScreenInterstitialAdListener);
        } else {
            mVerFullScreenInterstitialAd.load(config, mFullScreenInterstitialAdListener);
        }

    }

    private void showFullInterstialMimoAds(Activity activity) {
        // Same interaction handling as showInterstialMimoAds. Here a render failure of the video
        // ad falls back to an image interstitial.
        mFullAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                mFullAd.setValue(null);
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                showTip("FullScreen_onAdRenderFail");
                requestAd(true);
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

            }
        });
        mFullAd.getValue().showAd(activity);
    }


    /*展示激励视频*/
    public void showRewardedVideoAds(Activity ttActivity) {
        // Before the first tick makes the ad objects there is nothing to load with.
        if (!isInitMimoAds) {
            return;
        }
        // Each call loads a fresh reward ad and shows it as soon as it loads, so the game should
        // call this only when the player asks for a reward.
        MMAdConfig config = new MMAdConfig();
        config.imageWidth = 1080; // 传入视频图片的宽，单位是像素
        config.imageHeight = 1920; // 传入视频图片的高，单位是像素
        config.rewardCount = 5;
        config.rewardName = "金币";
        config.userId = "test1234";

        config.setRewardVideoActivity(ttActivity);// 激励视频广告要展示的activity

        mAdRewardVideo.load(config, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(final MMRewardVideoAd mmRewardVideoAd) {
                mmRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {

                    }

                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                        try {
                            // The game is credited on video completion, through a public
                            // no-argument videoCompleteSuccess on the activity, not in onAdReward.
                            // If that method is missing, the error is logged and no reward is
                            // sent.
                            Method method = mActivity.getClass().getMethod("videoCompleteSuccess");
                            method.invoke(mActivity);
                            Log.d("onAdVideoComplete", "发送激励奖励");
                        } catch (Exception e) {
                            Log.e("AdError", "error", e);
                        }
                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {

                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {

                    }

                    @Override
                    public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                        Log.e("RewardAdError", mmRewardVideoAd.toString());
                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {

                    }

                    @Override
                    public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {

                    }
                });
                mmRewardVideoAd.showAd(ttActivity);
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                Log.e("RewardAdError", mmAdError.toString());
                // The game gets no callback on a load failure, only this toast.
                Toast.makeText(mActivity, "暂时没有资源，请重新加载！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*用户协议和隐私政策弹框*/
    public void showallyszcDialog(Activity activity) {
        String content = "欢迎使用本游戏，我们将严格遵守相关的法律法规和隐私政策以保护您的个人信息。\n" +
                "为提供本游戏的基本服务，我们需要联网以及调用如下权限，联运sdk、广告sdk可能在静默状态下或在后台运行时收集下面信息、部分权限会收集游戏正常运行必要的个人信息，请详细阅读以下信息，确保同意本隐私政策才开始游戏：\n" +
                "\n" +
                "获取设备权限：\n" +
                "1、获取设备信息：包括IMEI、IMSI、MAC地址、Android ID、OAID等设备ID，此权限主要用于游戏内广告追踪，向您推荐个性化广告，用于上报错误日志，便于我们分析解决游戏中出现的严重问题，用于登录验证设备合法性，用于数据分析。\n" +
                "2、获取安装应用列表信息：用于游戏安全及反外挂，保证广告正确投放。\n" +
                "3、获取存储权限：为了实现广告缓存和使用、游戏数据的保存与读取。\n" +
                "4、读取通话状态和移动网络信息：网络类型判断和网络流畅度检测。\n" +
                "5、网络访问：游戏通信，广告拉取，SDK功能性通信。\n" +
                "6、获取WiFi SSID：广告，移动分析SDK获取网络状态。\n" +
                "7、自启动或关联启动：广告SDK权限，当点击广告时触发启动或关联启动。\n" +
                "\n" +
                "如果您不同意调用以上必要权限，或不同意我们收集并使用以上信息，将导致无法正常运行和使用我们的游戏。您可以选择卸载本游戏/退出本游戏/前往游戏内“隐私政策” > “撤回同意隐私政策”关闭授权以终止对本游戏的授权。";

        SpannableString spannableString = new SpannableString(content);
        // 470 and 575 are character indices into content. setSpan throws IndexOutOfBoundsException
        // if content is edited to be shorter than 575 chars, and any edit before that range shifts
        // which text is bold.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 470, 575, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AgreementDialog dl = new AgreementDialog(mActivity, spannableString, null,
                "用户协议和隐私政策");
        // Clicks are told apart by view id. tv_user opens the user agreement and tv_privacy opens
        // the privacy page, and other views do nothing.
        dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_user) {
                    clickyhxy();
                } else if (v.getId() == R.id.tv_privacy) {
                    clickyszc();
                }

            }
        });
        dl.showDialog();
    }

    //点击用户协议
    public void clickyhxy() {
        // Opens AgreementActivity over the current activity with no extras.
        Intent intent = new Intent(mActivity, AgreementActivity.class);
        mActivity.startActivity(intent);
    }

    //点击隐私政策
    public void clickyszc() {
        // Asset loading starts in the background before the activity opens. The returned id is how
        // PrivacyActivity fetches the result.
        int preLoadId = DataLoader.load(new LoadTask<Object>() {
            @Override
            public Object loadData() {
                try {
                    // Delays the result by at least 1 s. An interrupt is swallowed, so the asset
                    // is still read.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
                Log.d("DataLoader", "预加载开始");
                return initAssets("privacy.html");
            }
        });
        Intent intent = new Intent(mActivity, PrivacyActivity.class);
        // The key "preLoaderId" must match the one PrivacyActivity reads.
        intent.putExtra("preLoaderId", preLoadId);
        mActivity.startActivity(intent);

    }

    /**
     * Marks every occurrence of each bracketed title as a touchable span. Each title is 6 chars
     * including its brackets, so "请阅读《用户协议》" gives start 3 and end 9.
     */
    private SpannableString generateSp(String text) {
        SpannableString sp = new SpannableString(text);
        int yhxyStart = 0;
        int yszcStart = 0;
        int yhxyEnd;
        int yszcEnd;
        while ((yhxyStart = text.indexOf("《用户协议》", yhxyStart)) > -1) {
            // Searching again from the end of the match avoids matching the same title twice and
            // ends the loop when indexOf returns -1.
            yhxyEnd = yhxyStart + 6;
            sp.setSpan(new QMUITouchableSpan(mActivity.getResources().getColor(R.color.green),
                    mActivity.getResources().getColor(R.color.green),
                    mActivity.getResources().getColor(R.color.white),
                    mActivity.getResources().getColor(R.color.white)) {
                @Override
                public void onSpanClick(View widget) {
                }
            }, yhxyStart, yhxyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            yhxyStart = yhxyEnd;

        }
        while ((yszcStart = text.indexOf("《隐私政策》", yszcStart)) > -1) {
            yszcEnd = yszcStart + 6;

            sp.setSpan(new QMUITouchableSpan(mActivity.getResources().getColor(R.color.green),
                    mActivity.getResources().getColor(R.color.green),
                    mActivity.getResources().getColor(R.color.white),
                    mActivity.getResources().getColor(R.color.white)) {
                @Override
                public void onSpanClick(View widget) {
                }
            }, yszcStart, yszcEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            yszcStart = yszcEnd;
        }

        return sp;
    }

    /**
     * Opens the given asset path from mActivity's assets and returns its text. It returns null if
     * opening or reading throws IOException.
     */
    public String initAssets(String lang) {
        InputStream is = null;
        String string = null;
        try {
            is = mActivity.getAssets().open(lang);
            string = getString(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return string;
    }

    /**
     * Decodes the stream as UTF-8 one line at a time and returns the text. An empty stream gives
     * "".
     */
    public static String getString(InputStream is) {
        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(is, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(isr);
        StringBuffer buffer = new StringBuffer("");
        String str;
        try {
            while ((str = reader.readLine()) != null) {
                buffer.append(str);
                // readLine strips line endings and "\n" is added back after every line, including
                // the last. For example, "a\r\nb" comes back as "a\nb\n".
                buffer.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    /*退出游戏*/
    public void showExitApp(Activity ttActivity) {
        if (!TextUtils.isEmpty(session)) {
            MiCommplatform.getInstance().miAppExit(ttActivity, new OnExitListner() {
                @Override
                public void onExit(int errorCode) {
                    Log.e("errorCode===", errorCode + "");
                    // Only code 10001 kills the process. Any other code just returns to the game.
                    if (errorCode == 10001) { //退出游戏
                        int pid = android.os.Process.myPid();
                        android.os.Process.killProcess(pid);
                    }
                }
            });
        } else {
            // Without an SDK session, confirming only finishes ttActivity and does not kill the
            // process, and "返回" closes the dialog.
            new AlertDialog.Builder(ttActivity).setTitle("确认退出吗？")
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ttActivity.finish();
                        }
                    })
                    .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
        }
    }


    /*添加悬浮图标*/
    public void addFloatIcon(Activity ttActivity) {

    }

    /*提示，当前不显示任何内容*/
    public void showTip(String tip) {
    }

    /**
     * 更多游戏
     */
    public void showMoreFunApp(Activity ttActivity) {

    }
}
