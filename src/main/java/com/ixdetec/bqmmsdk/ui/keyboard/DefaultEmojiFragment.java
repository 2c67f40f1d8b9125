/*
 * Holds static helpers used by every keyboard page fragment: reading the package from the
 * arguments under "face_folder_path", its emoji list, the pager cache key, and a grid whose taps
 * go to the host. The page itself shows a list given through setEmojis, else the emojis of the
 * argument package.
 */
package com.ixdetec.bqmmsdk.ui.keyboard;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.ixdetec.baseframe.ui.KeyedFragment;
import com.ixdetec.bqmmsdk.adapter.KeyboardAdapter;

import app.emoji.model.Emoji;
import app.emoji.model.EmojiPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyboard page of a downloaded sticker package: its emojis in a grid. A tap is reported to the
 * host (parent fragment, else activity) when it is an EmojiClickListener.
 */
public class DefaultEmojiFragment extends KeyedFragment {
    private int position;
    private List<Emoji> emojis;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setEmojis(List<Emoji> emojis) {
        this.emojis = emojis;
    }

    @Override
    public String getKey() {
        return keyOf(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A list given through setEmojis wins. It is a plain field, so a fragment re-created
        // without that call falls back to the arguments.
        List<Emoji> shown = emojis != null ? emojis : emojisOf(this);
        return createGrid(getContext(), new KeyboardAdapter(getContext(), shown), 4, this);
    }

    /** The package the pager gave the page under "face_folder_path", or null. */
    static EmojiPackage packageOf(Fragment fragment) {
        Bundle args = fragment.getArguments();
        return args == null ? null : (EmojiPackage) args.getSerializable("face_folder_path");
    }

    static List<Emoji> emojisOf(Fragment fragment) {
        EmojiPackage emojiPackage = packageOf(fragment);
        // Never null: an empty list when there is no package or it has no emojis, so adapters can
        // take the result directly.
        return emojiPackage == null || emojiPackage.getEmojis() == null ? new ArrayList<Emoji>() : emojiPackage.getEmojis();
    }

    /** The pager's cache key: the class name followed by the package guid. */
    static String keyOf(Fragment fragment) {
        EmojiPackage emojiPackage = packageOf(fragment);
        // No separator is used; a page class name followed by a guid such as "g1" gives the name
        // with "g1" appended. Returns null when there is no package.
        return emojiPackage == null ? null : fragment.getClass().getName() + emojiPackage.getGuid();
    }

    static GridView createGrid(Context context, final BaseAdapter adapter, int columns, final Fragment page) {
        GridView grid = new GridView(context);
        grid.setNumColumns(columns);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A parent fragment takes precedence even when it is not a listener; the activity
                // is then not asked.
                Object host = page.getParentFragment() != null ? page.getParentFragment() : page.getActivity();
                if (host instanceof EmojiClickListener) {
                    ((EmojiClickListener) host).onEmojiClick((Emoji) adapter.getItem(position));
                }
            }
        });
        return grid;
    }
}
