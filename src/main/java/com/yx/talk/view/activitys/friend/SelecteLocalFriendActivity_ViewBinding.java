/*
 * Binds the activity's views by id and routes clicks on the back, ok and group views to the
 * activity's onClick through debounced listeners. The constructor fills every field the activity
 * reads. unbind reverses this by nulling those fields and detaching the listeners, and works only
 * once per binding.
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
import com.yx.talk.widgets.sidebar.SideBar;

public class SelecteLocalFriendActivity_ViewBinding<T extends SelecteLocalFriendActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listeners the constructor set.
     */
    private View preVBackView;
    private View okView;
    private View selectorGroupView;

    @UiThread
    public SelecteLocalFriendActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
        target.preVBack = view;
        preVBackView = view;
        // All three clickable views call the same target.onClick, which tells them apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        // castView checks that the found view is a TextView before assigning it.
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.selector_group, "field 'selectorGroup' and method 'onClick'");
        target.selectorGroup = Utils.castView(view, R.id.selector_group, "field 'selectorGroup'", TextView.class);
        selectorGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.listFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'listFriend'", RecyclerView.class);
        target.friendDialog = Utils.findRequiredViewAsType(source, R.id.friend_dialog, "field 'friendDialog'", TextView.class);
        target.friendSidebar = Utils.findRequiredViewAsType(source, R.id.friend_sidebar, "field 'friendSidebar'", SideBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.preVBack = null;
        target.preTvTitle = null;
        target.ok = null;
        target.searchEdit = null;
        target.selectorGroup = null;
        target.listFriend = null;
        target.friendDialog = null;
        target.friendSidebar = null;

        preVBackView.setOnClickListener(null);
        preVBackView = null;
        okView.setOnClickListener(null);
        okView = null;
        selectorGroupView.setOnClickListener(null);
        selectorGroupView = null;

        this.target = null;
    }
}
