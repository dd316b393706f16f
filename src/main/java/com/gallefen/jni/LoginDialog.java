/*
 * Shows the login_dialog layout in a full-screen dialog that the user cannot cancel. showDialog
 * first shows the dialog and then stretches its frame layout to the display's pixel size.
 * dismissDialog hides it again. The frame layout is looked up only in onCreate, which Android runs
 * during the first show, so resizing has to come after super.show().
 */
package com.gallefen.jni;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.agent.oppo.lib.R;

public class LoginDialog extends Dialog {
     private FrameLayout frameLayout;
    private String no;
    private Context context;
    private Activity _instance;
    private SpannableString str;
    private String strContent;
    private String title;
    /**
     * The context must be an Activity, because of the cast, and it is also used for the window
     * service in showDialog.
     */
    public LoginDialog(Context context,SpannableString str,String strContent,String title) {
        super(context, R.style.MyDialog);
        this.context=context;
        _instance = (Activity)context;
        this.str = str;
        this.strContent = strContent;
        this.title = title;
    }
    public LoginDialog(Context context,String title) {
        super(context, R.style.MyDialog);
        this.context=context;
        _instance = (Activity)context;
        this.title = title;

    }
    private View.OnClickListener mClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_dialog);

        initView();
    }

   
    
    private void initView(){
        frameLayout = findViewById(R.id.frameLayout);

        // Back and outside taps are ignored, so only code that calls dismissDialog can close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);


    }

    public void showDialog() {
        // The first show() runs onCreate, which assigns frameLayout. If its layout params were
        // read before this, it would still be null.
        super.show();
        // 将布局拉伸为全屏大小
        FrameLayout.LayoutParams params =  (FrameLayout.LayoutParams)frameLayout.getLayoutParams();
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(outMetrics);
        // The params are set to the display's reported pixel size, for example 1080 by 1920 on a
        // 1080x1920 report.
        params.width=outMetrics.widthPixels;
        params.height=outMetrics.heightPixels;
        frameLayout.setLayoutParams(params);
    }

    public void dismissDialog() {
        super.dismiss();
    }
}
