/*
 * Serves a fixed list of fragments to a pager, each with a title taken from the matching index of
 * the titles array.
 */
package com.yx.talk.view.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyPagerAdapter extends FragmentPagerAdapter {
    //Fragment的数组
    ArrayList<Fragment> mFragments;
    //每个页面数组的title
    String[] mTitles;

    public MyPagerAdapter(FragmentManager fm,ArrayList<Fragment> fragments,String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    //页面数量
    @Override
    public int getCount() {
        // A null fragment list gives zero pages, so getItem and getPageTitle are not asked for any
        // position.
        return mFragments == null ? 0 : mFragments.size();
    }

    //得到每个页的fragment
    @Override
    public Fragment getItem(int position) {
        return mFragments == null ? null : mFragments.get(position);
    }

    //每页的标题
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by the same index as fragments, so the array needs at least as many
        // entries as there are fragments.
        return mTitles == null ? "" : mTitles[position];
    }
}
