package com.ixdetec.bqmmsdk.ui.keyboard;

/**
 * Told when a tab of the keyboard's tab strip is chosen.
 */
public interface TabSwitchListener {
    void onTabSwitch(int position);
}
