/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter and pairs each
 * position with the title at the same index.
 */
package com.yx.talk.view.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 带标签标题的 Fragment 页面适配器（标题供 TabLayout 使用）。
 */
public class CommPagerAdapter extends FragmentStatePagerAdapter {
    private final List<? extends Fragment> fragments;
    private final String[] titles;

    public CommPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles array shorter than the fragment list, or no array at all, gives a null title
        // instead of an index error.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
