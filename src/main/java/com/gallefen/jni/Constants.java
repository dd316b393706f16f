package com.gallefen.jni;

/**
 * Constants:应用程序常量
 */
public final class Constants {

    //    渠道自己配置
    public static final String AppID = SdkConfig.APP_ID;
    public static final String AppKey = SdkConfig.APP_KEY;

    //    开屏
    public static final String SPLASH_POS_ID = SdkConfig.SPLASH_AD_ID; // 开屏广告 ID
    //        Banner
    public static final String BANNER_POS_ID = SdkConfig.BANNER_AD_ID; // Banner 广告 ID
    //     插屏
    public static final String INTERSTITIAL_POS_ID = SdkConfig.INSERT_AD_ID; // 插屏图片广告 ID
    public static final String INTERSTVIDEO_POS_ID = SdkConfig.INSERT_VIDEO_AD_ID; // 插屏视频广告 ID

    //       激励视频
    public static final String REWARD_VIDEO_POS_ID = SdkConfig.VIDEO_AD_ID; // 激励视频广告 ID

}
