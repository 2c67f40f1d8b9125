/*
 * A base DialogFragment: a subclass supplies the layout through getLayoutRes and wires its views
 * in bindView, and this class keeps the display settings in fields until the dialog window exists.
 * Each setting is read at a fixed point in the lifecycle, so it must be set before that point. The
 * theme and the back-key cancel flag are applied in onCreate. The touch-outside flag is applied in
 * onCreateView. Size, dim and gravity are applied in onStart. The six screen-ratio fields decide
 * the size, and setDialogType sets a theme and gravity together. show first removes this instance
 * from the manager and then shows it, catching any exception.
 */
package com.base.baselib.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.base.baselib.R;

import com.base.baselib.utils.AppLogger;

/**
 * describe : 基础DialogFragment
 */

public abstract class BaseDialog extends DialogFragment {
    /**
     * Uses the runtime subclass's simple name, so each subclass gets its own tag through
     * getFragmentTag and show(manager).
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * These three flags are the values setDialogType handles by name; any other value gets the
     * bottom layout.
     */
    public static final int TYPE_BOTTOM = 0;
    public static final int TYPE_CENTER = 1;
    public static final int TYPE_TOP = 2;

    /**
     * Returned by getDimAmount, which onStart writes into the window's dimAmount; a subclass can
     * override getDimAmount to change it.
     */
    private static final float DEFAULT_DIM = 0.5f;

    /**
     * 宽高相对屏幕的比例，不大于0时不生效
     */
    private float widthScale = -1, maxWidthtScale = -1, minWidthtScale = -1;
    /**
     * The value -1 means unset, and onStart ignores any ratio not greater than 0. A ratio
     * multiplies the screen's pixel size, so a ratio of 0.8 on a screen 1080 pixels wide gives
     * 864.
     */
    private float heightScale = -1, maxHeightScale = -1, minHeightScale = -1;
    /**
     * dialog显示的位置 ——Gravity
     */
    private int dialogGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    /**
     * dialog主题
     */
    @StyleRes
    private int dialogTheme = R.style.MyBottomDialog;
    /**
     * 外部可点击
     */
    private boolean cancelOutside = true;
    /**
     * dialog监听返回键
     */
    private boolean cancelable = true;

    /**
     * 设置Dialog的宽度
     */
    public void setWidthScale(float widthScale) {
        this.widthScale = widthScale;
    }

    /**
     * 设置Dialog的最大宽度
     */
    public void setMaxWidthScale(float maxWidthtScale) {
        this.maxWidthtScale = maxWidthtScale;
    }

    /**
     * 设置Dialog的最小宽度
     */
    public void setMinWidthScale(float minWidthtScale) {
        this.minWidthtScale = minWidthtScale;
    }

    /**
     * 设置Dialog的高度
     */
    public void setHeightScale(float heightScale) {
        this.heightScale = heightScale;
    }

    /**
     * 设置Dialog的最大高度
     */
    public void setMaxHeightScale(float maxHeightScale) {
        this.maxHeightScale = maxHeightScale;
    }

    /**
     * 设置Dialog的最小高度
     */
    public void setMinHeightScale(float minHeightScale) {
        this.minHeightScale = minHeightScale;
    }

    /**
     * 设置Dialog外部可否点击
     */
    public BaseDialog setCancelOutside(boolean cancelOutside) {
        // Returns this so calls can be chained. The field is read only in onCreateView, so it must
        // be set before the view is created.
        this.cancelOutside = cancelOutside;
        return this;
    }

    /**
     * Dialog可否点击返回键取消
     */
    public BaseDialog  setMyCancelable(boolean cancelable) {
        // Read only in onCreate through setCancelable, so changing it later has no effect through
        // this field.
        this.cancelable = cancelable;
        return this;
    }

    /**
     * 获取Dialog的宽度
     */
    public float getWidthScale() {
        return widthScale;
    }

    /**
     * 获取Dialog的最大宽度
     */
    public float getMaxWidthScale() {
        return maxWidthtScale;
    }

    /**
     * 获取Dialog的最小宽度
     */
    public float getMinWidthScale() {
        return minWidthtScale;
    }

    /**
     * 获取Dialog的高度
     */
    public float getHeightScale() {
        return heightScale;
    }

    /**
     * 获取Dialog的最大高度
     */
    public float getMaxHeightScale() {
        return maxHeightScale;
    }

    /**
     * 获取Dialog的最小高度
     */
    public float getMinHeightScale() {
        return minHeightScale;
    }

    /**
     * dialog布局
     */
    @LayoutRes
    public abstract int getLayoutRes();

    /**
     * dialog获取控件 绑定监听
     */
    public abstract void bindView(View view);

    /**
     * dialog主题
     */
    public int getDialogTheme() {
        return dialogTheme;
    }

    /**
     * 设置dialog主题
     */
    public void setDialogTheme(@StyleRes int dialogTheme) {
        // Read only in onCreate by setStyle. setDialogType also overwrites it.
        this.dialogTheme = dialogTheme;
    }

    /**
     * 获取Fragment Tag
     */
    public String getFragmentTag() {
        return TAG;
    }


    /**
     * 设置Dialog显示的位置
     */
    public void setDialogGravity(int dialogGravity) {
        this.dialogGravity = dialogGravity;
    }

    /**
     * 获取Dialog显示的位置
     */
    public int getDialogGravity() {
        return dialogGravity;
    }

    /**
     * 获取Dialog外部可否点击
     */
    public boolean getCancelOutside() {
        return cancelOutside;
    }

    /**
     * Dialog可否点击返回键取消
     */
    public boolean getMyCancelable() {
        return cancelable;
    }

    /**
     * dialog弹出的位置
     */
    public void setDialogType(int flag) {
        //设置主题和位置
        switch (flag) {
            case TYPE_TOP:
                dialogTheme = R.style.MyTopDialog;
                setDialogGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                break;
            case TYPE_CENTER:
                dialogTheme = R.style.MyCenterDialog;
                setDialogGravity(Gravity.CENTER);
                break;
            // TYPE_BOTTOM shares the default branch. An unknown flag such as 5 therefore gets the
            // bottom theme and gravity, which are also the field defaults.
            case TYPE_BOTTOM:
            default:
                dialogTheme = R.style.MyBottomDialog;
                setDialogGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
        }
    }

    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.debug(TAG + "---dialog:onCreate");
        // The style must be set here, before the dialog is built, for the theme to take effect.
        setStyle(STYLE_NO_TITLE, getDialogTheme());
        setCancelable(getMyCancelable());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature must come before content is set on the window, and that happens after
        // onCreateView returns the view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        // attachToRoot is false because DialogFragment installs the returned view as the dialog
        // content itself. bindView sees the view before it is returned.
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
        //如果没有做设置
        if (!((getWidthScale() > 0) || (getHeightScale() > 0) || (getMaxWidthScale() > 0) || (getMaxHeightScale() > 0) || (getMinWidthScale() > 0) || (getMinHeightScale() > 0))) {
            // With no ratio set, the dialog spans the full screen width and its height fits the
            // content.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            //获取屏幕的大小
            DisplayMetrics outMetrics = new DisplayMetrics();
            // Screen metrics come from the activity's default display, and they are read only when
            // at least one ratio is set.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            // These starting values are negative constants. A later max check therefore never
            // shrinks them, and a min check always replaces them. For example, with only the min
            // height set to 0.3 on a screen 2000 pixels high, the height becomes exactly 600.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //如果设置了百分比
            if (getWidthScale() > 0) {
                lp.width = (int) (outMetrics.widthPixels * getWidthScale());
            }
            if (getHeightScale() > 0) {
                lp.height = (int) (outMetrics.heightPixels * getHeightScale());
            }
            //如果超出Max
            if (getMaxWidthScale() > 0 && lp.width > (int) (outMetrics.widthPixels * getMaxWidthScale())) {
                // Clamping runs in this order: ratio, then max, then min, so min wins when it is
                // above max. Worked example on a screen 1000 pixels wide, with width 0.9, max 0.7
                // and min 0.8: the width goes 900, then 700, then 800.
                lp.width = (int) (outMetrics.widthPixels * getMaxWidthScale());
            }
            if (getMaxHeightScale() > 0 && lp.height > (int) (outMetrics.heightPixels * getMaxHeightScale())) {
                lp.height = (int) (outMetrics.heightPixels * getMaxHeightScale());
            }
            //如果小于Min
            if (getMinWidthScale() > 0 && lp.width < (int) (outMetrics.widthPixels * getMinWidthScale())) {
                lp.width = (int) (outMetrics.widthPixels * getMinWidthScale());
            }
            if (getMinHeightScale() > 0 && lp.height < (int) (outMetrics.heightPixels * getMinHeightScale())) {
                lp.height = (int) (outMetrics.heightPixels * getMinHeightScale());
            }
        }
        //设置gravity
        lp.gravity = getDialogGravity();
        //设置dialog的位置
        window.setAttributes(lp);
    }


    /**
     * activity之间的跳转
     *
     * @param clzss 跳转到哪个页面
     */
    protected void toClass(Class<?> clzss) {
        toClass(clzss, null);
    }

    /**
     * activity之间的跳转
     *
     * @param clzss 跳转到哪个页面
     */
    protected void toClass(Class<?> clzss, Bundle bundle) {
        // The bundle's extras are copied only when it is non-null.
        Intent intent = new Intent(getActivity(), clzss);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * activity之间的跳转
     *
     * @param clzss 跳转到哪个页面
     */
    protected void toClass(Class<?> clzss, int resultCode) {
        // The value is passed as the request code to the fragment's startActivityForResult, so the
        // result comes back to this fragment's onActivityResult.
        toClass(clzss, null, resultCode);
    }

    /**
     * activity之间的跳转
     *
     * @param clzss 跳转到哪个页面
     */
    protected void toClass(Class<?> clzss, Bundle bundle, int resultCode) {
        Intent intent = new Intent(getActivity(), clzss);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, resultCode);
    }

    public void show(FragmentManager manager) {
        show(manager, getFragmentTag());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removing this instance first keeps super.show from adding a fragment that is already
            // added. Any exception from either step is printed and swallowed.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
