/*
 * Shows a record number from app metadata, two tappable areas that open the same WebActivity page,
 * and an ad.
 */
package com.cynemex.ai46.ui;

import android.os.Bundle;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.databinding.ActivityFormulaBinding;

import appinfo.AppInfoUtils;

public class FormulaActivity extends BaseActivity<ActivityFormulaBinding> {

    @Override
    public void init() {
        getCustomTitle("备案公示");
        // The text is whatever AppInfoUtils.getMetaData returns for the key REMARKNUM.
        viewBinding.tvRecordNumber.setText(AppInfoUtils.getMetaData(this, "REMARKNUM"));
        // The label and its surrounding layout share one target, so a tap on either opens the same
        // page.
        viewBinding.tvRecordLink.setOnClickListener(view -> WebActivity.startIntent(this,"app备案","https://beian.miit.gov.cn"));
        viewBinding.layoutRecordLink.setOnClickListener(view -> WebActivity.startIntent(this,"app备案","https://beian.miit.gov.cn"));
        adControl.showAd(viewBinding.adContainer,this);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int getImmersionTag() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_formula;
    }
}
