/*
 * Shows a non-cancellable agreement dialog with a title, a body text that may carry clickable
 * links, user and privacy links, and agree and quit buttons. The user and privacy taps are passed
 * to one outside listener, so the caller decides what each opens. Agreeing always closes the
 * dialog. Only when the host activity is the splash screen whose class name contains "YinsiSplash"
 * does agreeing also report consent to the Mi game platform, start the Unity player activity and
 * close the host. Quitting ends the whole process.
 */
package com.gallefen.jni;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.agent.oppo.lib.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

public class AgreementDialog extends Dialog {
     private TextView tv_tittle;
     private TextView tv_content;
     private TextView tv_user;
    private TextView tv_privacy;
     private Button tv_quitBtn;
    private Button tv_agreeBtn;
    private MiAppApplication app ;
    Handler mHandler;


    private SpannableString str;
    private String strContent;
    private String title;
    private Context context;
    private Activity _instance;
    public AgreementDialog(Context context) {
        super(context);
    }

    /**
     * The context must be an Activity, because it is cast here and later used to start the next
     * screen. The str argument is shown only when strContent is empty.
     */
    public AgreementDialog(Context context, SpannableString str, String strContent, String title) {
        super(context, R.style.MyDialog);
        this.context=context;
        _instance = (Activity)context;
        this.str = str;
        this.strContent = strContent;
        this.title = title;
   }
    private View.OnClickListener mClickListener;

    /**
     * Returns this so calls can be chained, for example new
     * AgreementDialog(...).setOnClickListener(l).showDialog(). The listener gets tv_user or
     * tv_privacy as its view, which lets one listener tell the two links apart.
     */
    public AgreementDialog setOnClickListener(View.OnClickListener l){
        mClickListener = l;
        return this;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_main);

        // The application class must be MiAppApplication, or this cast fails. The instance is what
        // onUserAgreed receives.
        app =(MiAppApplication) context.getApplicationContext();

        initView();
    }

    public void showDialog() {
        show();
    }
    
    private void initView(){
        tv_tittle = findViewById(R.id.tv_sprint_title);
        tv_content = findViewById(R.id.tv_sprint_content);
        tv_user = findViewById(R.id.tv_user);
        tv_privacy = findViewById(R.id.tv_privacy);
        tv_quitBtn = findViewById(R.id.quitBtn);
        tv_agreeBtn = findViewById(R.id.agreeBtn);
        // Without LinkMovementMethod, ClickableSpans in the spannable body would not react to
        // taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        // With both flags off, back and outside taps are ignored, so only the buttons can close
        // the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tv_agreeBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
                // On any other host activity, agreeing only dismisses the dialog, and the host
                // stays in charge of what comes next.
                if(_instance.getClass().getSimpleName().contains("YinsiSplash")){
                    dismiss();

                    MiCommplatform.getInstance().onUserAgreed(app);
                    Intent intent =new Intent();   //intent可以传递消息，共享数据
                    // The target is named by a string, so it needs no compile-time reference. It
                    // must still be declared in the manifest, or startActivity throws.
                    intent.setClassName(_instance, "com.unity3d.player.UnityPlayerActivity");
                    _instance.startActivity(intent);
                    // Finishing the host keeps the back key in Unity from returning to the consent
                    // screen.
                    _instance.finish();
                }
            }
        });

        tv_quitBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Ends the process at once, without finishing any activities.
                System.exit(0);
            }
        });
        tv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the user link do nothing.
                if (mClickListener != null) {
                    mClickListener.onClick(tv_user);
                }
            }
        });

        tv_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClick(tv_privacy);
                }
            }
        });
        // If strContent is null or "", the spannable str is shown and its links keep working. Any
        // non-empty strContent, such as "Terms", replaces it as plain text.
        if (TextUtils.isEmpty(strContent)) {
            tv_content.setText(str);
        }else{
            tv_content.setText(strContent);
        }
        tv_tittle.setText(title);
    }
}
