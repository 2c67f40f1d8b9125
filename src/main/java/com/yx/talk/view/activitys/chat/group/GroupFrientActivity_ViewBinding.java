/*
 * Wires a GroupFrientActivity's views from its inflated layout and clears them again. The
 * constructor looks up each required view by id, stores it in the target's fields, and sends taps
 * on the back view to target.onClick through a debouncing listener. unbind later nulls those same
 * fields and detaches that listener, so it must run once after the constructor; a second call
 * throws.
 */
package com.yx.talk.view.activitys.chat.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class GroupFrientActivity_ViewBinding<T extends GroupFrientActivity> implements Unbinder {
    protected T target;

    /**
     * Kept here so unbind can still detach the click listener after the target's own field has
     * been nulled.
     */
    private View preVBackView;

    @UiThread
    public GroupFrientActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error raised when the id is absent from
        // source.
        view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
        target.preVBack = view;
        preVBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.preVBack = null;
        target.preTvTitle = null;
        target.searchEdit = null;
        target.gridView1 = null;

        preVBackView.setOnClickListener(null);
        preVBackView = null;

        this.target = null;
    }
}
