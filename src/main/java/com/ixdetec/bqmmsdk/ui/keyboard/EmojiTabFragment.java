package com.ixdetec.bqmmsdk.ui.keyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdetec.baseframe.ui.KeyedFragment;
import com.ixdetec.bqmmsdk.adapter.EmojiListAdapter;

/**
 * Keyboard page of a small-emoji package (emojis typed into the text): a dense grid of the
 * package's emojis.
 */
public class EmojiTabFragment extends KeyedFragment {
    private int position;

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
                new EmojiListAdapter(getContext(), DefaultEmojiFragment.emojisOf(this)), 7, this);
    }
}
