package com.ixdetec.bqmmsdk.ui.keyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdetec.baseframe.ui.KeyedFragment;
import com.ixdetec.bqmmsdk.adapter.KeyboardAdapter;

/**
 * Keyboard page of a package bundled with the app (the default package): its emojis in a grid,
 * shown from the stored package as soon as the page is created.
 */
public class PackageEmojiFragment extends KeyedFragment {
    public enum InitState { uninit, inited }

    private int position;
    private InitState initState = InitState.uninit;

    public PackageEmojiFragment() {
    }

    public PackageEmojiFragment(int position, InitState initState) {
        this.position = position;
        this.initState = initState;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String getKey() {
        return DefaultEmojiFragment.keyOf(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DefaultEmojiFragment.createGrid(getContext(),
                new KeyboardAdapter(getContext(), DefaultEmojiFragment.emojisOf(this)), 4, this);
    }
}
