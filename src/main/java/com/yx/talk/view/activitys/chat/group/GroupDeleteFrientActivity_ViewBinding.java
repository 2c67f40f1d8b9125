/*
 * Binds GroupDeleteFrientActivity's back view, title, ok button, search box, content text,
 * no-result layout and member RecyclerView from the inflated layout. Only the back view and ok
 * button get click listeners, and both call the activity's onClick. The constructor keeps those
 * two views so that unbind can detach their listeners later. unbind clears all seven fields and
 * fails if called twice.
 */
package com.yx.talk.view.activitys.chat.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class GroupDeleteFrientActivity_ViewBinding<T extends GroupDeleteFrientActivity> implements Unbinder {
    protected T target;

    private View preVBackView;

    private View okView;

    @UiThread
    public GroupDeleteFrientActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; the message names the field and
        // method that need the view.
        view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
        target.preVBack = view;
        preVBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
        okView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after
        // the last one, so a quick double tap on ok sends one remove request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The search box, content text and no-result layout are bound only as fields; none of them
        // gets a listener here.
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.relativeNoresult = Utils.findRequiredViewAsType(source, R.id.relative_noresult, "field 'relativeNoresult'", LinearLayout.class);
        target.listFriend = Utils.findRequiredViewAsType(source, R.id.listFriend, "field 'listFriend'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here rather than setting listeners on views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.preVBack = null;
        target.preTvTitle = null;
        target.ok = null;
        target.searchEdit = null;
        target.tvContent = null;
        target.relativeNoresult = null;
        target.listFriend = null;

        // Only the two views that got listeners need them removed; the other five fields are
        // simply set to null above.
        preVBackView.setOnClickListener(null);
        preVBackView = null;
        okView.setOnClickListener(null);
        okView = null;

        // Clearing target last is what makes the check at the top of unbind reject a repeated
        // call.
        this.target = null;
    }
}
