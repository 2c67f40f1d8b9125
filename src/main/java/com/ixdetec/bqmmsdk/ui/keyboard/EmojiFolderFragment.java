/*
 * Owns its emoji list and changes it only in place. The same list object is handed to the adapter
 * created in onCreateView, and each change notifies that adapter if it exists. The grid comes from
 * DefaultEmojiFragment.createGrid, so taps reach the host; a scroll listener is added to report
 * the page position when the last items come into view.
 */
package com.ixdetec.bqmmsdk.ui.keyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import com.ixdetec.baseframe.ui.KeyedFragment;
import com.ixdetec.bqmmsdk.adapter.KeyboardAdapter;

import app.emoji.model.Emoji;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyboard page of a folder (second-level tab): the emojis handed to it, in a grid; scrolling to
 * the last row tells the scroll listener, so more can be loaded.
 */
public class EmojiFolderFragment extends KeyedFragment {
    private int position;
    private ScrollListener scrollListener;
    /**
     * Final and changed only through clear and addAll, so the adapter's list stays the same
     * object.
     */
    private final List<Emoji> emojis = new ArrayList<>();
    private KeyboardAdapter adapter;

    public EmojiFolderFragment() {
    }

    public EmojiFolderFragment(int position) {
        this.position = position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setEmojis(List<Emoji> emojis) {
        this.emojis.clear();
        this.emojis.addAll(emojis);
        // Before the first onCreateView there is no adapter; the contents are shown when the view
        // is created.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Called when the pager hands this cached page out again: it shows its emojis anew. */
    public void onReuse() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getKey() {
        // The key comes from the argument package, not from the emojis set here.
        return DefaultEmojiFragment.keyOf(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new KeyboardAdapter(getContext(), emojis);
        GridView grid = DefaultEmojiFragment.createGrid(getContext(), adapter, 4, this);
        grid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll is called often, so while the end stays visible the listener can hear
                // about the same position many times. With first 8, visible 4 and total 12, 8 + 4
                // ≥ 12 fires. The total > 0 check keeps an empty grid (0 + 0 ≥ 0) from firing.
                if (scrollListener != null && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    scrollListener.onScrollToEnd(position);
                }
            }
        });
        return grid;
    }
}
