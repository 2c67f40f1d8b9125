/*
 * Builds a vertical layout in code: a 4-column grid taking the remaining height above a 40dp
 * scrolling tab row. The package list comes from the EmojiPackageManager singleton, which this
 * view observes from initKeyboard until destory. Each refresh rebuilds the tabs and refills shown,
 * the list behind the grid adapter and both click handlers. current keeps the chosen package
 * across refreshes while it is still in range.
 */
package com.ixdetec.bqmmsdk.ui.keyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.util.DensityUtil;
import app.emoji.model.Emoji;
import app.emoji.model.EmojiPackage;
import app.emoji.panel.EmojiPackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The emoji panel under the chat input: a grid with the emojis of one installed package and a row
 * of package tabs. A tap reports the emoji to the keyboard listener, a long press reports a long
 * press; the panel follows the package manager when packages are added or removed.
 */
public class BQMMKeyboard extends LinearLayout implements Observer {
    private final GridView grid;
    private final LinearLayout tabs;
    /**
     * The adapter and the click handlers index this list by grid position. They agree only because
     * showPackage changes it in place and then notifies the adapter.
     */
    private final List<Emoji> shown = new ArrayList<>();
    private final EmojiGridAdapter adapter = new EmojiGridAdapter();
    private List<EmojiPackage> packages = new ArrayList<>();
    private KeyboardListener listener;
    /**
     * Can fall out of range after packages are removed, so it is checked before reuse.
     */
    private int current;

    public BQMMKeyboard(Context context) {
        this(context, null);
    }

    public BQMMKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        grid = new GridView(context);
        grid.setNumColumns(4);
        grid.setAdapter(adapter);
        // Height 0 with weight 1 gives the grid whatever height the tab row leaves.
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        tabs = new LinearLayout(context);
        scroll.addView(tabs);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(40)));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Valid because the adapter's count is shown.size().
                    listener.onEmojiClick(shown.get(position));
                }
            }
        });
        grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onEmojiLongPress(shown.get(position));
                }
                // Consuming the long press keeps a click from following it.
                return true;
            }
        });
    }

    /**
     * Loads the installed packages and shows the first one.
     */
    public void initKeyboard() {
        EmojiPackageManager manager = EmojiPackageManager.getInstance();
        manager.deleteObserver(this);
        // Refreshes through update arrive until destory removes this observer.
        manager.addObserver(this);
        packages = manager.getPackages();
        showTabs();
        // If current is 3 but only 2 packages remain, the first package is shown.
        showPackage(current < packages.size() ? current : 0);
    }

    public void setKeyBoardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public void destory() {
        listener = null;
        EmojiPackageManager.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // post runs the refresh on the UI thread, whichever thread notified.
        post(new Runnable() {
            @Override
            public void run() {
                packages = EmojiPackageManager.getInstance().getPackages();
                showTabs();
                showPackage(current < packages.size() ? current : 0);
            }
        });
    }

    private void showTabs() {
        // Tabs are rebuilt from scratch, so click handlers holding old indices are dropped with
        // them.
        tabs.removeAllViews();
        for (int i = 0; i < packages.size(); i++) {
            final int index = i;
            EmojiPackage p = packages.get(i);
            View tab;
            // Decodes the icon file on the calling thread. An empty path or an undecodable file
            // gives null, and the tab falls back to the package name as text.
            Bitmap icon = TextUtils.isEmpty(p.getPathofchatIcon()) ? null : BitmapFactory.decodeFile(p.getPathofchatIcon());
            if (icon != null) {
                ImageView iv = new ImageView(getContext());
                iv.setImageBitmap(icon);
                tab = iv;
            } else {
                TextView tv = new TextView(getContext());
                tv.setText(p.getName());
                tv.setSingleLine();
                tv.setMinWidth(DensityUtil.dp2px(48));
                tab = tv;
            }
            int pad = DensityUtil.dp2px(6);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPackage(index);
                }
            });
            // Icon tabs are 48dp wide; text tabs wrap their text, with the 48dp minimum width set
            // above.
            tabs.addView(tab, new LayoutParams(icon != null ? DensityUtil.dp2px(48) : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    private void showPackage(int index) {
        current = index;
        shown.clear();
        // An out-of-range index or a package with no emoji list leaves the grid empty instead of
        // failing.
        if (index < packages.size() && packages.get(index).getEmojis() != null) {
            shown.addAll(packages.get(index).getEmojis());
        }
        adapter.notifyDataSetChanged();
    }

    private class EmojiGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused only if it is an ImageView.
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            int size = DensityUtil.dp2px(64);
            view.setLayoutParams(new GridView.LayoutParams(size, size));
            Emoji emoji = shown.get(position);
            String path = emoji.getPathofThumb();
            // A null bitmap clears the image, so a recycled cell doesn't keep the previous emoji's
            // picture.
            Bitmap bitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
            view.setImageBitmap(bitmap);
            view.setContentDescription(emoji.getEmoText());
            return view;
        }
    }
}
