// Stand-in for XTabLayout (com.androidkun.xtablayout.XTabLayout): the library is a copy of the design
// TabLayout, so this is the support library's TabLayout under the library's name. XTabLayout.Tab is
// TabLayout.Tab; newTab, addTab, getTabAt, Tab.setText/select and setupWithViewPager do the real work.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
