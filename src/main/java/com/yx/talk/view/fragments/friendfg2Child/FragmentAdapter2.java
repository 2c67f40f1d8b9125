/*
 * Serves pages by index straight from the list given at construction.
 */
package com.yx.talk.view.fragments.friendfg2Child;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, one page each.
 */
public class FragmentAdapter2 extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public FragmentAdapter2(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept, not copied, so getCount and getItem follow any later changes to it.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
