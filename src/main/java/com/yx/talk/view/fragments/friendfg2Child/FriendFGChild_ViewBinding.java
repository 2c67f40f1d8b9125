/*
 * Binds the three view fields of FriendFGChild from a source view by id and clears them again in
 * unbind(). Utils.findRequiredViewAsType makes the constructor fail if a required view is missing
 * or has the wrong type. unbind() works once; a second call throws IllegalStateException.
 */
package com.yx.talk.view.fragments.friendfg2Child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;
import com.yx.talk.widgets.sidebar.SideBar;

public class FriendFGChild_ViewBinding<T extends FriendFGChild> implements Unbinder {

    /**
     * Held until unbind() so that it can null the fields. A null value marks the binding as
     * already cleared.
     */
    protected T target;

    @UiThread
    public FriendFGChild_ViewBinding(T target, View source) {
        this.target = target;

        target.listFriend = Utils.findRequiredViewAsType(source, R.id.listFriend, "field 'listFriend'", RecyclerView.class);
        target.friendDialog = Utils.findRequiredViewAsType(source, R.id.friendDialog, "field 'friendDialog'", TextView.class);
        target.friendSidebar = Utils.findRequiredViewAsType(source, R.id.friendSidebar, "field 'friendSidebar'", SideBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The guard stops a second unbind() from running on fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting the fields to null lets FriendFGChild.initViews() notice the missing views and
        // look them up again from its root view.
        target.listFriend = null;
        target.friendDialog = null;
        target.friendSidebar = null;

        this.target = null;
    }
}
