/*
 * Shows the about screen: it sets the title, then loads the QR-code drawable chosen by AppConfig
 * into an image with Glide. The image is center-cropped, loaded at high priority, fully
 * disk-cached and passed through ImageTransform(15). The screen then fills the support QQ, app
 * name and version text, and shows a banner ad in the ad container.
 */
package com.cynemex.ai46.ui;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.databinding.ActivityAboutMeBinding;

import config.AppConfig;

import com.bumptech.glide.request.RequestOptions;

import transform.ImageTransform;

public class AboutMeActivity extends BaseActivity<ActivityAboutMeBinding> {

    @Override
    public int getImmersionTag() {
        // Tag 2 makes BaseActivity apply a transparent status bar with light icons.
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }

    @Override
    public void init() {
        getCustomTitle("关于我们");
        int resId = AppConfig.getQrCodeResId(this);
        RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .transform(new ImageTransform(15));
        Glide.with(this).load(resId).apply(options).into(viewBinding.imgQrCode);
        viewBinding.tvKefuQq.setText(AppConfig.getConfig(this, "KEFU_QQ"));
        viewBinding.tvAppName.setText(AppConfig.getAppName(this));
        // The version label is a fixed string, not read from the installed package.
        viewBinding.tvVersion.setText("V1.0.0");
        // adControl is non-null here only because isUserADControl returns true, which makes
        // BaseActivity create it before calling init.
        adControl.showBanner(viewBinding.adContainer, this);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

}
