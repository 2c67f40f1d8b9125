/*
 * Binds FriendFragment's list, letter-dialog TextView and SideBar from source and clears them on
 * unbind. Each lookup casts to the field's type and throws if the id is absent or the view has
 * another class.
 */
package com.yx.talk.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.widgets.sidebar.SideBar;

import com.yx.talk.R;

public class FriendFragment_ViewBinding<T extends FriendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FriendFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'listFriend'", RecyclerView.class);
    target.friendDialog = Utils.findRequiredViewAsType(source, R.id.friendDialog, "field 'friendDialog'", TextView.class);
    target.friendSidebar = Utils.findRequiredViewAsType(source, R.id.friendSidebar, "field 'friendSidebar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind() passes; it ends by setting target to null, so later calls throw
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listFriend = null;
    target.friendDialog = null;
    target.friendSidebar = null;

    this.target = null;
  }
}
