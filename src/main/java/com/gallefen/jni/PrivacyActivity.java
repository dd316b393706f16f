/*
 * Shows a text document screen with a back button. Its body arrives asynchronously through
 * DataLoader, keyed by an ID that the caller passes in the "preLoaderId" intent extra. initAssets
 * and getString read an asset file as UTF-8 text line by line, returning it as one string.
 */
package com.gallefen.jni;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.agent.oppo.lib.R;
import com.jeremyliao.dataloader.DataLoader;
import com.jeremyliao.dataloader.interfaces.LoadListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class PrivacyActivity extends AppCompatActivity {
    private TextView tvTitle;
    private TextView tvContent ;

    private ImageView ivBack;


    public static PrivacyActivity _instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);

        ivBack = findViewById(R.id.iv_back);

        initView();
    }

    private void initView(){
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle = findViewById(R.id.tv_title2);
        tvContent = findViewById(R.id.tv_content2);

        // The title is cleared, so only the loaded body text is visible.
        tvTitle.setText("");

        // If the caller passed no "preLoaderId" extra, -1 is used. The body is filled only when
        // data arrives for the ID that started loading.
        DataLoader.listen(getIntent().getIntExtra("preLoaderId",-1), this , new LoadListener<String>() {
            @Override
            public void onDataArrived(String data) {
                tvContent.setText(data);
                Log.d("DataLoader", "");
            }
        });


    }

    /**
     * Returns null if the asset cannot be opened or closed. getString handles its own read errors,
     * so they do not reach this catch.
     */
    public String initAssets(String fileName){

        String jsonResponse = null;
        try {
            InputStream inputStream = getAssets().open(fileName);
            jsonResponse = getString(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return jsonResponse;
    }
    /**
     * Each line gets "\n" after it, so "a\r\nb" becomes "a\nb\n". An empty stream gives "". A read
     * error stops reading and returns the text read so far. The stream is not closed here, so the
     * caller must close it.
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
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
}
