/*
 * Two-tab help screen: each tab header calls setTab, which recolors both labels and switches the
 * matching indicator and content block; tab 1 is shown first.
 */
package com.cynemex.ai46.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.databinding.ActivityPassWordHelpBinding;

public class PasswordHelpActivity extends BaseActivity<ActivityPassWordHelpBinding> {

    @Override
    public void init() {
        getCustomTitle("");
        viewBinding.layoutTab2.setOnClickListener(v -> setTab(2));
        viewBinding.layoutTab1.setOnClickListener(v -> setTab(1));

        setTab(1);

        adControl.showAd(viewBinding.adContainer,this);
    }

    /**
     * Written only by setTab; it records the last selected tab.
     */
    public int mTag = 1;

    /**
     * Indicators use INVISIBLE, which keeps their space, while content blocks use GONE, which
     * frees it; a tag other than 1 or 2 hides both.
     */
    private void setTab(int tag) {
        mTag = tag;
        viewBinding.tvTab1.setTextColor(tag == 1 ? Color.parseColor("#ffffff") : Color.parseColor("#7678A1"));
        viewBinding.tvTab2.setTextColor(tag == 2 ? Color.parseColor("#ffffff") : Color.parseColor("#7678A1"));
        viewBinding.indicatorTab1.setVisibility(tag == 1 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.indicatorTab2.setVisibility(tag == 2 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.contentTab1.setVisibility(tag == 1 ? View.VISIBLE : View.GONE);
        viewBinding.contentTab2.setVisibility(tag == 2 ? View.VISIBLE : View.GONE);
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
        return R.layout.activity_pass_word_help;
    }
}
