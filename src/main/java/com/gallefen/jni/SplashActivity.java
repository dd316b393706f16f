/*
 * Loads a MiMo splash ad into splash_container, then opens the Unity player activity by class name
 * and finishes itself. canJump makes sure the move happens only while this screen is in front. For
 * example, if the user taps the ad, onPause clears canJump. onAdDismissed then only sets it, and
 * the next onResume does the jump. The back key is blocked until the ad ends.
 */
package com.gallefen.jni;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.agent.oppo.lib.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class SplashActivity extends Activity {
    // Demo 默认广告位id

    private static String AD_TAG_ID = "";

    private boolean canJump = false; // 当用户点击开屏页广告时，App可能会被置于后台，此时广告可能加载还未结束，需要跳过广告；
    private MMAdSplash mAdSplash;
    private int timeout = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_splash_test);
        // The ad timeout in milliseconds comes from the launching intent and is 1000 when the
        // extra is missing.
        timeout = getIntent().getIntExtra("timeout", 1000);
        mAdSplash = new MMAdSplash(this, Constants.SPLASH_POS_ID);
        mAdSplash.onCreate();

        requestAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, a jump would start the next screen in the background, so the ad callbacks
        // must wait for onResume.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume canJump is still false, so nothing happens here except arming it for
        // the ad callbacks.
        if (canJump) {
            goDummyHomePage();

        }
        canJump = true;
    }


    private void requestAd() {
        // 1. 创建广告请求对象
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;

        // 2.1 设置宽高，单位 px，一般 全面屏的 宽高分别为 1080 和 1920
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        // 设置开屏广告超时时间，单位ms
        adConfig.splashAdTimeOut = timeout;

        // 2.2 设置开屏 Activity 与广告容器
        adConfig.setSplashActivity(SplashActivity.this);
        adConfig.setSplashContainer(findViewById(R.id.splash_container));

        // 3 加载广告,实现回调
        mAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdSkip() {
                // 点击开屏广告跳过按钮回调
                if (canJump) {
                    goDummyHomePage();
                } else {
                    canJump = true;
                }
            }

            @Override
            public void onError(MMAdError error) {
                // Errors go on at once without checking canJump, so a failed ad never keeps the
                // user on this screen.
                goDummyHomePage();
            }


            @Override
            public void onAdDismissed() {
                // 广告主动关闭结束回调
                if (canJump) {
                    goDummyHomePage();
                } else {
                    canJump = true;
                }
            }

            @Override
            public void onAdClicked() {
                // 点击开屏广告回调
            }

            @Override
            public void onAdShow() {
                // 开屏广告展示回调
            }
        });
    }

    private void goDummyHomePage() {
        //invoke unity player
        Intent intent = new Intent();   //intent可以传递消息，共享数据
        intent.setClassName(SplashActivity.this, "com.unity3d.player.UnityPlayerActivity");
        startActivity(intent);
        // Finishing keeps the splash screen off the back stack, so back from Unity does not return
        // here.
        SplashActivity.this.finish();
    }

    @Override
    public void onBackPressed() {
        // 开屏页屏蔽返回键
    }

}
