/*
 * A DialogFragment fixed to the top of the screen and shifted down by offsetY pixels. A subclass
 * supplies the layout and bindView. isBackgroundDark picks one of two top themes in onCreate. In
 * onStart, scaleX narrows the width by that many pixels and getHeight sets the height. The fields
 * must therefore be set before those lifecycle calls.
 */
package com.base.baselib.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.base.baselib.R;
import com.base.baselib.utils.DensityUtils2;

public abstract class BaseTopDialog extends DialogFragment {
    private static final String TAG = "base_top_dialog";

    private static final float DEFAULT_DIM = 0.5f;

    /**
     * Written to lp.y, which moves the window down from the top edge by this many pixels.
     */
    protected int offsetY = 150;
    /**
     * The number of pixels taken off the screen width. For example, 1080 minus 100 gives 980. A
     * value of 0 or less keeps the full width.
     */
    protected int scaleX = 0;
    protected boolean isBackgroundDark = true;

    /**
     * 外部可点击
     */
    public boolean getCancelOutside() {
        return true;
    }

    /**
     * 调暗后的透明度
     *
     * @return 默认是0.5，0：完全透明的
     */
    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    /**
     * 布局
     */
    @LayoutRes
    public abstract int getLayoutRes();

    /**
     * 高度
     */
    public int getHeight() {
        // The default MATCH_PARENT is negative, so onStart uses WRAP_CONTENT unless a subclass
        // returns a positive pixel height.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 设置控件
     *
     * @param view
     */
    public abstract void bindView(View view);

    /**
     * Fragment Tag
     */
    public String getFragmentTag(){
        // A fixed tag shared by all subclasses, unlike BaseDialog's per-class tag.
        return TAG;
    }

    /**
     * isBackgroundDark is read only here, so it must be set before the dialog is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置主题和位置
        setStyle(DialogFragment.STYLE_NO_TITLE, isBackgroundDark?R.style.MyTopDialog:R.style.MyTopDialog2);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = getDimAmount();//设置了背景透明度
        if (scaleX > 0) {
            int w = DensityUtils2.getScreenWidth(getContext());
            lp.width = w - scaleX;
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        if (getHeight() > 0) {
            lp.height = getHeight();
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        lp.gravity = Gravity.TOP;
        lp.y = offsetY;
        window.setAttributes(lp);
    }


    /**
     * Shows the dialog without first removing an existing instance.
     */
    public void show(FragmentManager manager) {
        show(manager, getFragmentTag());
    }
}
