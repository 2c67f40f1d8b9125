/*
 * Binds the activity's views and clicks for ButterKnife. The constructor finds each required view
 * in source, stores it in the target's fields, and sends clicks on back and OK to the target's
 * onClick. unbind clears those fields and listeners so the views can be released.
 */
package com.yx.talk.view.activitys.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class SelecteGroupFriendActivity_ViewBinding<T extends SelecteGroupFriendActivity> implements Unbinder  {
    protected T target;

    /**
     * The two clickable views are kept here so unbind can detach their listeners.
     */
    private View preVBackView;

    private View okView;

    @UiThread
    public SelecteGroupFriendActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view1 = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
        target.preVBack = view1;
        this.preVBackView = view1;
        // DebouncingOnClickListener debounces clicks, so a quick double tap reaches onClick once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);

        View ok = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        // castView fails with a message naming the field if the view is not a TextView.
        target.ok = Utils.castView(ok, R.id.ok, "field 'ok'", TextView.class);
        this.okView = ok;
        ok.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        target.listFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'listFriend'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is cleared at the end of the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.preVBack = null;

        target.preTvTitle = null;

        target.ok = null;

        target.searchEdit = null;

        target.listFriend = null;

        // Listeners are detached before the references are dropped, because the views can outlive
        // this binding.
        this.preVBackView.setOnClickListener(null);
        this.preVBackView = null;

        this.okView.setOnClickListener(null);
        this.okView = null;

        this.target = null;
    }
}
