// Stand-in for CombineBitmap (com.othershe:combinebitmap) Builder: loads the images at the urls
// (through Glide), lets the layout manager combine them, and reports the bitmap on the main thread.
package com.othershe.combinebitmap.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.othershe.combinebitmap.layout.ILayoutManager;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

public class Builder {

    private final Context context;
    private ILayoutManager layoutManager = new WechatLayoutManager();
    private int size;
    private int gap;
    private int gapColor = Color.WHITE;
    private String[] urls = new String[0];
    private OnProgressListener progressListener;

    public Builder(Context context) {
        this.context = context.getApplicationContext();
    }

    public Builder setLayoutManager(ILayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Side of the combined image, in dp. */
    public Builder setSize(int size) {
        this.size = dp(size);
        return this;
    }

    /** Gap between the tiles, in dp. */
    public Builder setGap(int gap) {
        this.gap = dp(gap);
        return this;
    }

    public Builder setGapColor(int gapColor) {
        this.gapColor = gapColor;
        return this;
    }

    public Builder setUrls(String... urls) {
        this.urls = urls != null ? urls : new String[0];
        return this;
    }

    public Builder setOnProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public void build() {
        if (progressListener != null) {
            progressListener.onStart();
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap[] bitmaps = new Bitmap[urls.length];
            for (int i = 0; i < urls.length; i++) {
                try {
                    bitmaps[i] = Glide.with(context).asBitmap().load(urls[i]).submit(size, size).get();
                } catch (Exception e) {
                    // A failed picture stays null and goes to the layout manager as it is, since
                    // this stub has no placeholder, unlike the library, whose setPlaceholder image
                    // stands in for a failed load.
                    bitmaps[i] = null;
                }
            }
            final Bitmap result = layoutManager.combineBitmap(size, gap, gapColor, bitmaps);
            main.post(() -> {
                if (progressListener != null) {
                    progressListener.onComplete(result);
                }
            });
        }).start();
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
