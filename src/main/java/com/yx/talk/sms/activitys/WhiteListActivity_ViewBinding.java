/*
 * Binds the WhiteListActivity views by id and routes clicks on the back view and the plus icon to
 * the activity's onClick. The constructor fills the activity's fields and keeps the two clickable
 * views. This lets unbind null the fields, detach both listeners and mark the binding cleared.
 */
package com.yx.talk.sms.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class WhiteListActivity_ViewBinding<T extends WhiteListActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    private View preVBackView;
    private View plusAddView;

    @UiThread
    public WhiteListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming the field and method when the layout lacks
        // this id, so a layout that drops the view breaks at bind time.
        view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
        target.preVBack = view;
        preVBackView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.plus_add, "field 'plus_add' and method 'onClick'");
        target.plus_add = Utils.castView(view, R.id.plus_add, "field 'plus_add'", ImageView.class);
        plusAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.recList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'recList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, because the first call clears target at
        // its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.preVBack = null;
        target.preTvTitle = null;
        target.plus_add = null;
        target.emptyText = null;
        target.recList = null;

        this.preVBackView.setOnClickListener(null);
        this.preVBackView = null;
        this.plusAddView.setOnClickListener(null);
        this.plusAddView = null;

        this.target = null;
    }
}
