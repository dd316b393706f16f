/*
 * Shows a splash screen with the software name and ID, then after 1.5 s either opens a privacy
 * consent dialog or, when the stored "isFirstUse" flag is true, starts the Unity player activity
 * by class name and finishes. The dialog's two links open AgreementActivity or PrivacyActivity;
 * PrivacyActivity receives the id of a DataLoader task that reads privacy.html from assets. The
 * static _instance, set in onCreate, is the context that the delayed runnable and the click
 * handlers use. Font scaling is pinned to 1.0 before any resources are loaded.
 */
package com.gallefen.jni;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.agent.oppo.lib.R;
import com.gallefen.jni.activity.AgreementActivity;
import com.jeremyliao.dataloader.DataLoader;
import com.jeremyliao.dataloader.interfaces.LoadTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class YinsiSplashActivity extends Activity {
    /**
     * Holds the latest created instance; the callbacks below start activities through it rather
     * than through the enclosing this.
     */
    public static YinsiSplashActivity _instance;
    private boolean isShowedysxy;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public TextView idruanzhu1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yinsisplash);
        _instance = this;
        isShowedysxy=false;
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        // A missing key reads as false, so on a fresh install the delayed step shows the dialog.
        isShowedysxy = preferences.getBoolean("isFirstUse", false);

        // The Handler uses the looper of onCreate's thread, so the runnable runs on the UI thread
        // 1500 ms later; nothing here cancels it if the activity finishes sooner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isShowedysxy) {
                    showNewyszcDialog();
                    isShowedysxy = true;
                } else {
                    Intent intent = new Intent();
                    // The target is named by a string, so it is resolved only at run time; if no
                    // such activity exists, startActivity fails rather than the build.
                    intent.setClassName(YinsiSplashActivity._instance, "com.unity3d.player.UnityPlayerActivity");
                    YinsiSplashActivity._instance.startActivity(intent);
                    YinsiSplashActivity._instance.finish();
                }
            }
        },1500);


        idruanzhu1 = findViewById(R.id.idruanzhu);
        idruanzhu1.setText(SdkConfig.SOFT_NAME + "   " + SdkConfig.SOFT_ID);

    }

    public void showNewyszcDialog() {
        String yszcxycontent = "欢迎使用本游戏，我们将严格遵守相关的法律法规和隐私政策以保护您的个人信息。\n为提供本游戏的基本服务，我们需要联网以及调用如下权限，联运sdk、广告sdk可能在静默状态下或在后台运行时收集下面信息、部分权限会收集游戏正常运行必要的个人信息，请详细阅读以下信息，确保同意本隐私政策才开始游戏：" +
                "\n\n" +
                "获取设备权限：\n" +
                "1、获取设备信息：包括IMEI、IMSI、MAC地址、Android ID、OAID等设备ID，此权限主要用于游戏内广告追踪，向您推荐个性化广告，用于上报错误日志，便于我们分析解决游戏中出现的严重问题，用于登录验证设备合法性，用于数据分析。\n" +
                "2、获取安装应用列表信息：用于游戏安全及反外挂，保证广告正确投放。\n" +
                "3、获取存储权限：为了实现广告缓存和使用、游戏数据的保存与读取。\n" +
                "4、读取通话状态和移动网络信息：网络类型判断和网络流畅度检测。\n" +
                "5、网络访问：游戏通信，广告拉取，SDK功能性通信。\n" +
                "6、获取WiFi SSID：广告，移动分析SDK获取网络状态。\n" +
                "7、自启动或关联启动：广告SDK权限，当点击广告时触发启动或关联启动。\n\n" +
                "如果您不同意调用以上必要权限，或不同意我们收集并使用以上信息，将导致无法正常运行和使用我们的游戏。您可以选择卸载本游戏/退出本游戏/前往游戏内“隐私政策” > “撤回同意隐私政策”关闭授权以终止对本游戏的授权。";

        SpannableString spContent = new SpannableString(yszcxycontent);
        // The bold range is fixed character offsets 470 to 575 in the text above, so any edit
        // before or inside it changes which words are bold, and setSpan throws if the text becomes
        // shorter than 575 characters.
        spContent.setSpan(new StyleSpan(Typeface.BOLD),470,575, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AgreementDialog agreementDialog = new AgreementDialog(_instance, spContent, null, "用户协议和隐私政策");
        agreementDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are routed by view id: tv_user opens the user agreement screen,
                // tv_privacy the privacy screen, and any other id is ignored.
                if (v.getId() == R.id.tv_user) {
                    //用户协议
                    clickyhxy();
                }else if (v.getId() == R.id.tv_privacy) {
                    //隐私政策
                    clickyszc();
                }
            }
        }).showDialog();

    }

    public void clickyhxy() {
        Intent intent = new Intent(_instance, com.gallefen.jni.activity.AgreementActivity.class);
        _instance.startActivity(intent);
    }

    public void clickyszc() {
        // The task's id travels to PrivacyActivity as "preLoaderId". The task waits 1 s, then reads
        // privacy.html; an interrupt only cuts the wait short.
        int loaderId = DataLoader.load(new LoadTask<Object>() {
            @Override
            public Object loadData() {
                try {
                    Thread.sleep(1000);
                    Log.d("DataLoader", "延迟1s执行");

                } catch (InterruptedException e) {
                }

                Log.d("DataLoader", "预加载开始");
                // Runs after the wait even when it was interrupted; the result is null if the
                // asset cannot be opened.
                return initAssets("privacy.html");
            }
        });
        Intent intent = new Intent(_instance, PrivacyActivity.class);
        intent.putExtra("preLoaderId", loaderId);
        _instance.startActivity(intent);
    }






    /**
     * Attaches a touchable span to every occurrence of each bracketed title. Each search resumes
     * just past the previous match, so matches never overlap and each loop ends when indexOf
     * returns -1. The click handlers are empty, so the spans only change how the text looks.
     */
    private SpannableString generateSp(String content){
        SpannableString sp = new SpannableString(content);
        String tips1 = "《用户协议》";
        int index1 = 0;
        int start1;
        while ((start1 = content.indexOf(tips1, index1)) > -1) {
            index1 = start1 + tips1.length();

            QMUITouchableSpan yhxyspan = new QMUITouchableSpan(getResources().getColor(R.color.green),
                    getResources().getColor(R.color.green), getResources().getColor(R.color.white),
                    getResources().getColor(R.color.white)) {
                @Override
                public void onSpanClick(View widget) {
                }
            };
            // INCLUSIVE_EXCLUSIVE makes text inserted at the span's start join the span, while
            // text inserted at its end does not.
            sp.setSpan(yhxyspan, start1, index1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        String tips2 = "《隐私政策》";
        int index2 = 0;
        int start2;
        while ((start2 = content.indexOf(tips2, index2)) > -1) {
            index2 = start2 + tips2.length();

            QMUITouchableSpan yhxyspan = new QMUITouchableSpan(getResources().getColor(R.color.green),
                    getResources().getColor(R.color.green), getResources().getColor(R.color.white),
                    getResources().getColor(R.color.white)) {
                @Override
                public void onSpanClick(View widget) {
                }
            };
            sp.setSpan(yhxyspan, start2, index2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }


    /**
     * Returns the whole asset as text, or null when the file cannot be opened; the IOException is
     * printed, not thrown.
     */
    public String initAssets(String filename) {
        String content = null;
        try {
            InputStream input = getAssets().open(filename);
            content = getString(input);
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Decodes UTF-8 line by line and appends \n after each line, so \r\n endings become \n and any
     * non-empty result ends in \n; for example, "a\r\nb" yields "a\nb\n". A read error stops the
     * loop and returns what was gathered so far. The stream is not closed here; the caller closes
     * it.
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    protected void attachBaseContext(Context newBase){
        super.attachBaseContext(newBase);
        // This runs here because applyOverrideConfiguration is only allowed before the activity's
        // resources are first used.
        newFontScale(newBase);
    }
    //锁定系统字体缩放
    private void newFontScale(Context context){
        if (context==null){
            return;
        }
        Configuration cfg = context.getResources().getConfiguration();
        // A scale of 1.0 makes sp-sized text ignore the system font size setting.
        cfg.fontScale = 1.0f;
        applyOverrideConfiguration(cfg);
    }

}
