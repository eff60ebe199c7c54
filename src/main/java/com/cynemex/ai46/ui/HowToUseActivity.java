/*
 * Static how-to-use screen whose only runtime work is setting the title and showing an ad in
 * adContainer.
 */
package com.cynemex.ai46.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.databinding.ActivityHowToUseBinding;

public class HowToUseActivity extends BaseActivity<ActivityHowToUseBinding> {

    /**
     * Passes no extras, since init reads nothing from the intent.
     */
    public static void startIntent(Context context) {
        context.startActivity(new Intent(context, HowToUseActivity.class));
    }

    @Override
    public void init() {
        getCustomTitle("如何使用");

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
        return R.layout.activity_how_to_use;
    }
}
