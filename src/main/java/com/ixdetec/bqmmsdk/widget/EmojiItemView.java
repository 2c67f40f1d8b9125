/*
 * Builds the cell in code. A frame holding the image, with a 25 dp spinner centered over it, takes
 * the height left above a single-line, end-ellipsized text. layoutContent returns the cell to its
 * waiting look, and callers reach the image and spinner through the getters to show a picture.
 */
package com.ixdetec.bqmmsdk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.common.util.DensityUtil;

/**
 * One cell of an emoji grid in the store: the emoji's picture (a progress spinner stands in for it
 * until it has loaded) above the emoji's text.
 */
public class EmojiItemView extends LinearLayout {
    private final ImageView imageView;
    private final ProgressBar placeholderView;
    private final TextView textView;

    public EmojiItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        FrameLayout frame = new FrameLayout(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        frame.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        placeholderView = new ProgressBar(context);
        int spinner = DensityUtil.dp2px(25);
        frame.addView(placeholderView, new FrameLayout.LayoutParams(spinner, spinner, Gravity.CENTER));
        // Zero height with weight 1 gives the frame whatever height the text line leaves.
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(0xff303030);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEmojiText(String text) {
        textView.setText(text);
    }

    /** Back to the loading look before a new picture is requested for the cell. */
    public void layoutContent() {
        imageView.setImageDrawable(null);
        // The image stays GONE until a caller shows it again through getImageView, and the spinner
        // stays visible until it is hidden through getPlaceholderView.
        imageView.setVisibility(View.GONE);
        placeholderView.setVisibility(View.VISIBLE);
        // Empty text is hidden so the picture gets the whole cell. Set the text before calling
        // this, since setEmojiText alone does not change visibility.
        textView.setVisibility(TextUtils.isEmpty(textView.getText()) ? View.GONE : View.VISIBLE);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public View getPlaceholderView() {
        return placeholderView;
    }
}
