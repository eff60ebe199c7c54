/*
 * Shows a QR image built from the configured download URL and a share button that opens a download
 * page or link, with a banner ad below. The share action and the image read the same config key
 * but with different defaults.
 */
package com.cynemex.ai46.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.databinding.ActivityShareAppBinding;
import com.cynemex.ai46.net.CacheUtils;

import appinfo.Apphelper;

import utils.FileOpenUtils;
import transform.ImageLoadTransform;
import image.ImageUrlBuilder;

import density.DensityUtils;

public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> {


    /**
     * Only tests whether the URL is configured. Neither FileOpenUtils call receives the URL
     * itself, just the activity.
     */
    private void shareApp() {
        String appXCUrl = CacheUtils.getLoginData().getConfig("app_download_url", "");
        if (TextUtils.isEmpty(appXCUrl)) {
            FileOpenUtils.openDownloadPage(this);
        } else {
            FileOpenUtils.openDownloadLink(this);

        }
    }

    /**
     * QR size in dp. It is converted to pixels and used for both width and height of the requested
     * image.
     */
    private static final int WH = 180;

    @Override
    public void init() {
        getCustomTitle("分享应用");

        // When the config is missing, the image falls back to Apphelper's default. shareApp uses
        // an empty default instead, so the QR can show the fallback while sharing opens the
        // download page.
        String data = CacheUtils.getLoginData().getConfig("app_download_url", Apphelper.getDefaultQrcodeApp(this));
        Glide.with(this)
                .load(ImageUrlBuilder.build(data, DensityUtils.dpToPx(WH), DensityUtils.dpToPx(WH), null))
                .transform(new ImageLoadTransform(this, 12))
                .into(viewBinding.imgQrCode);
        viewBinding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });

        // Places a banner in adContainer. isUserADControl returning true goes with this use of
        // adControl.
        adControl.showBanner(viewBinding.adContainer, this);
    }


    @Override
    public int getImmersionTag() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }


}
