/*
 * Provides a bottom-sheet dialog base that inflates a layout, opens it with a peek height of 70%
 * of the screen and passes sheet state changes to hooks that subclasses can override. Subclasses
 * override onSlide, onCollapsed, onExpanded and initData. Callers chain CallBack,
 * setPositiveButton, setNegativeButton and CustomMethod to wire up the inflated view. A button
 * press dismisses the dialog and then reports to the SheetCallback. Its onDismiss also fires on
 * dismissal while a callback is set.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import com.base.baselib.utils.DensityUtils2;
import com.yx.talk.R;

public class CommonSheetDlg extends BottomSheetDialog implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener {
    private SheetCallback call;
    protected View parentView;
    protected BottomSheetBehavior<View> sheetBehavior;
    private BottomSheetBehavior.BottomSheetCallback callback;

    public CommonSheetDlg(@NonNull Context context, @LayoutRes int resId) {
        super(context, R.style.NoAnimationDialogStyle);
        // Inflated without a parent so setContentView can place it inside the sheet container; the
        // behavior lookup below needs that container as its parent, so these calls must stay in
        // this order.
        parentView = View.inflate(context, resId, null);
        setContentView(parentView);
        setOnDismissListener(this);
        setOnShowListener(this);
        sheetBehavior = BottomSheetBehavior.from((View) parentView.getParent());
        // Peek height is 70% of the screen height, truncated to int; for example, a 2000 px screen
        // gives 1400 px.
        sheetBehavior.setPeekHeight((int) (DensityUtils2.getScreenHeight() * .7));
        // Maps the expanded and collapsed states to the hooks and dismisses the dialog once the
        // sheet is dragged fully hidden; other states change nothing.
        callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                String message = "onStateChanged: " + newState;
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        onExpanded((DialogInterface) CommonSheetDlg.this);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        onCollapsed((DialogInterface) CommonSheetDlg.this);
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        dismiss();
                        break;

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                CommonSheetDlg.this.onSlide(slideOffset);
            }
        };
        sheetBehavior.setBottomSheetCallback(callback);
        // Runs inside the constructor, so a subclass override executes before that subclass's own
        // field initializers and constructor body.
        initData();
    }

    public void onSlide(float slideOffset) {
    }

    public void onCollapsed(DialogInterface dialog) {
    }

    public void onExpanded(DialogInterface dialog) {
    }

    /**
     * Bound by setNegativeButton; requires CallBack to have been called before the button can be
     * pressed.
     */
    private void onNegativeClick(View view) {
        this.dismiss();
        call.onNegativeClick();
    }

    private void onPositiveClick(View view) {
        this.dismiss();
        call.onPositiveClick();
    }

    public CommonSheetDlg CallBack(SheetCallback call) {
        this.call = call;
        return this;
    }

    /**
     * Hands the inflated root to the binder immediately and returns this, so binding can be
     * chained right after construction.
     */
    CommonSheetDlg CustomMethod(ViewBinder viewCallback) {
        viewCallback.bindView(parentView);
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (call != null) call.onDismiss();
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    /**
     * Starts the target screen through the dialog's own context; a null bundle just adds no
     * extras.
     */
    public void startActivity(Class clazz, Bundle extras) {
        Intent intent = new Intent(getContext(), clazz);
        if (extras != null) intent.putExtras(extras);
        getContext().startActivity(intent);
    }

    public interface SheetCallback {
        void onPositiveClick();

        void onNegativeClick();

        void onDismiss();
    }

    public interface ViewBinder {
        void bindView(View parent);
    }

    public void initData() {
    }

    /**
     * The id must exist in the inflated layout, since the listener is set directly on the
     * looked-up view.
     */
    CommonSheetDlg setNegativeButton(@IdRes int id) {
        parentView.findViewById(id).setOnClickListener(this::onNegativeClick);
        return this;
    }

    CommonSheetDlg setPositiveButton(@IdRes int id) {
        parentView.findViewById(id).setOnClickListener(this::onPositiveClick);
        return this;
    }

}
