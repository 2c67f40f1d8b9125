// Stand-in for FlycoTabLayout's listener (com.flyco.tablayout.listener.OnTabSelectListener): told when a
// tab of a SlidingTabLayout is selected, or tapped again while already selected.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
