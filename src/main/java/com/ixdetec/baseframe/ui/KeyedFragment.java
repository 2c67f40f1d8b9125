package com.ixdetec.baseframe.ui;

import android.support.v4.app.Fragment;

/**
 * A fragment that names what it shows, so a pager can hand a destroyed page back out when the
 * same content is asked for again.
 */
public abstract class KeyedFragment extends Fragment {

    public abstract String getKey();
}
