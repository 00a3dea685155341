/*
 * Serves a fixed list of fragments to a ViewPager and pairs each page with the title at the same
 * index.
 */
package com.bribelor.win.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bribelor.win.view.fragment.BaseFragment;

import java.util.List;

/**
 * 带标题的Fragment分页adapter（配合TabLayout.setupWithViewPager）
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexed in parallel with fragments, and it must hold at least as many entries, since
     * getPageTitle reads the same index that getCount allows.
     */
    private List<String> titles;
    private List<BaseFragment> fragments;

    public MyFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return titles.get(i);
    }
}
