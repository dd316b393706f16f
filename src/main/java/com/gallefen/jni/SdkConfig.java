/*
 * Holds app and ad settings as public static strings that start empty. initSdkConfig fills them
 * once from the GalleFenConfig_MI.properties asset, and MiAppApplication calls it at start.
 * Constants copies the ad IDs into final fields when Constants first loads, so initSdkConfig must
 * run before Constants is first used.
 */
package com.gallefen.jni;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class SdkConfig {
    private static final String configName = "GalleFenConfig.properties";
    public static String CHANNEL_NAME = "";
    public static String APP_NAME = "";
    public static String APP_ID = "";
    public static String APP_KEY = "";
    public static String APP_DESC = "";
    public static String SOFT_NAME = "";
    public static String SOFT_ID = "";

    public static String VIDEO_AD_ID = "";
    public static String INSERT_VIDEO_AD_ID = "";
    public static String INSERT_AD_ID = "";
    public static String SPLASH_AD_ID = "";
    public static String BANNER_AD_ID = "";




    public static void initSdkConfig(Context context) {

        Properties config = new Properties();
        try {
            InputStream in = context.getAssets().open("GalleFenConfig_MI.properties");
            // No charset is given, so the platform default is used, which is UTF-8 on Android.
            BufferedReader bf = new BufferedReader(new InputStreamReader(in));
            config.load(bf);
            bf.close();

            // getProperty returns null for a missing key, so any key absent from the file turns
            // its field from "" into null.
            CHANNEL_NAME = config.getProperty("CHANNEL_NAME");
            APP_NAME = config.getProperty("APP_NAME");
            APP_DESC = config.getProperty("APP_DESC");
            APP_ID = config.getProperty("APP_ID");
            APP_KEY = config.getProperty("APP_KEY");
            VIDEO_AD_ID = config.getProperty("VIDEO_AD_ID");
            INSERT_VIDEO_AD_ID = config.getProperty("INSERT_VIDEO_AD_ID");
            INSERT_AD_ID = config.getProperty("INSERT_AD_ID");
            SPLASH_AD_ID = config.getProperty("SPLASH_AD_ID");
            BANNER_AD_ID = config.getProperty("BANNER_AD_ID");
            SOFT_NAME = config.getProperty("SOFT_NAME");
            SOFT_ID = config.getProperty("SOFT_ID");
        } catch (IOException e) {

        }
    }
}
