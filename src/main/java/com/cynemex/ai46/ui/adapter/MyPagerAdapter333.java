/*
 * Feeds ViewPager2 from a list of already-built fragments. setFragmentList swaps the list and
 * refreshes, createFragment hands back the instance at that position, and the item count follows
 * the list size.
 */
package com.cynemex.ai46.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of fragments, page i showing the list's item i.
 */
public class MyPagerAdapter333 extends FragmentStateAdapter {
    /**
     * Starts empty, so the pager shows no pages before setFragmentList is called.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public MyPagerAdapter333(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Keeps the caller's list object itself, then redraws the pager.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
