/*
 * Shows two record lists as pages of a ViewPager2 with a two-label tab bar above them: page 0
 * holds HistoryFragment and page 1 holds HistoryRecordFragment. The mapping is wxText to page 0
 * and zfbText to page 1. Tab clicks set both the tab highlight and the page, while swipes reach
 * setTab through the page-change callback. startIntent passes the starting page as the "type"
 * extra.
 */
package com.cynemex.ai46.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.databinding.ActivityRecordBinding;
import com.cynemex.ai46.ui.adapter.MyPagerAdapter333;

import java.util.ArrayList;
import java.util.List;

public class AllRecordActivity extends BaseActivity<ActivityRecordBinding> {

    public int mTag = 1;
    public List<Fragment> mFragments = new ArrayList<>();
    private int type = 1;

    /**
     * Highlights one of two tabs: the selected label turns the accent colour and its dot shows,
     * and the other is dimmed with its dot hidden. Any tag other than 0 or 1 leaves both tabs
     * dimmed.
     */
    private void setTab(int tag) {
        mTag = tag;
        viewBinding.firstTabText.setTextColor(tag == 0 ? Color.parseColor("#5FFFF6") : Color.parseColor("#7678A1"));
        viewBinding.secondTabText.setTextColor(tag == 1 ? Color.parseColor("#5FFFF6") : Color.parseColor("#7678A1"));
        viewBinding.dot1View.setVisibility(tag == 0 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.dot2View.setVisibility(tag == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getImmersionTag() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_record;
    }

    /**
     * type should be 0 or 1 because it is used directly as a page index and a tab tag.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, AllRecordActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        getCustomTitle("");
        if (getIntent() != null) {
            // The extra defaults to 0, so a missing extra opens the first page even though the
            // field starts at 1.
            type = getIntent().getIntExtra("type", 0);
        }
        viewBinding.zfbText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTab(1);
                viewBinding.viewPager.setCurrentItem(1, false);
            }
        });
        viewBinding.wxText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTab(0);
                viewBinding.viewPager.setCurrentItem(0, false);
            }
        });
        // The pager must get its two-page adapter before setCurrentItem below, or the initial page
        // selection has nothing to act on.
        viewPagerSet();
        setTab(type);
        viewBinding.viewPager.setCurrentItem(type, false);
        adControl.showBanner(viewBinding.adContainer, this);
    }

    /**
     * Appends to mFragments on every call, so it must run only once per activity; a second call
     * would add duplicate pages.
     */
    private void viewPagerSet() {
        mFragments.add(HistoryFragment.newFragments());
        mFragments.add(HistoryRecordFragment.newFragments());
        MyPagerAdapter333 myAdapter = new MyPagerAdapter333(this);
        myAdapter.setFragmentList(mFragments);
        viewBinding.viewPager.setAdapter(myAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // between them.
        viewBinding.viewPager.setOffscreenPageLimit(2);
        viewBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // This also fires after the tab clicks call setCurrentItem, so setTab runs twice
                // for the same index, which yields the same state.
                setTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
