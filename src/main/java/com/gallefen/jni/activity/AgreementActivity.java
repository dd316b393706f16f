/*
 * Shows the user agreement. onCreate inflates the layout and finds the back arrow before initView,
 * because initView wires that arrow to finish(). initView then fills the title and reads the text
 * of the agreement.txt asset into the content view through PrivacyActivity.getString.
 */
package com.gallefen.jni.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.agent.oppo.lib.R;
import com.gallefen.jni.PrivacyActivity;

import java.io.IOException;

/**
 * 用户协议界面
 */
public class AgreementActivity extends AppCompatActivity {
    private TextView tvTitle;
    private TextView tvContent;

    private ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);

        ivBack = findViewById(R.id.iv_back);

        initView();
    }

    private void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle = findViewById(R.id.tv_title2);
        tvContent = findViewById(R.id.tv_content2);

        tvTitle.setText("用户协议");
        tvContent.setText(initAssets("agreement.txt"));
    }

    /**
     * Returns the asset's text, or null when opening or reading it throws IOException, which is
     * only printed. TextView.setText treats null as empty text, so a failed read leaves the
     * content blank.
     */
    public String initAssets(String fileName) {
        String content = null;
        try {
            content = PrivacyActivity.getString(getAssets().open(fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }
}
