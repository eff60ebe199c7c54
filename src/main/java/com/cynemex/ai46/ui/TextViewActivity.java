/*
 * Displays a text file whose path arrives in the EXTRA_DATA extra. startIntent puts the path in,
 * and init turns it into a File, titles the screen with the file name and fills tvContent with the
 * whole file read through CommonUtils.readStreamToString.
 */
package com.cynemex.ai46.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.databinding.ActivityTextBinding;
import com.cynemex.ai46.util.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Shows a local text file's content under its file name.
 */
public class TextViewActivity extends BaseActivity<ActivityTextBinding> {

    public static void startIntent(Context context, String path) {
        Intent intent = new Intent(context, TextViewActivity.class);
        intent.putExtra("EXTRA_DATA", path);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // String.valueOf turns a missing extra into the text "null", so the File constructor never
        // receives null.
        File file = new File(String.valueOf(getIntent().getStringExtra("EXTRA_DATA")));
        getCustomTitle(file.getName());
        // try-with-resources closes the stream on both paths; any failure, from opening to
        // reading, shows a fixed message in place of the content.
        try (InputStream in = new FileInputStream(file)) {
            viewBinding.tvContent.setText(CommonUtils.readStreamToString(in));
        } catch (Exception e) {
            e.printStackTrace();
            viewBinding.tvContent.setText("无法读取此文件");
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_text;
    }
}
