/*
 * Binds NewFriendsActivity's back view, title, two right-side images, request list and root layout
 * into the activity's fields. Clicks on the back view and on a second view found by numeric id go
 * to the activity's onClick through debounced listeners. unbind reverses this: it nulls the six
 * fields, detaches both listeners and clears target. It throws if the binding was already cleared.
 */
package com.yx.talk.view.activitys.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kwad.sdk.R;

public class NewFriendsActivity_ViewBinding<T extends NewFriendsActivity> implements Unbinder {
  protected T target;

  private View viewPreVBack;

  /**
   * The numeric-id view has no field on the activity, so this is the only handle unbind has for
   * removing its listener.
   */
  private View view2131298179;

  @UiThread
  public NewFriendsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    // The anonymous listeners capture target, so they must be detached in unbind to stop the views
    // from keeping the activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.right2 = Utils.findRequiredViewAsType(source, R.id.right2, "field 'right2'", ImageView.class);
    target.newFriendsList = Utils.findRequiredViewAsType(source, R.id.newFriendsList, "field 'newFriendsList'", RecyclerView.class);
    target.activityNewFriends = Utils.findRequiredViewAsType(source, R.id.activity_new_friends, "field 'activityNewFriends'", LinearLayout.class);
    // Looked up only for its click. If the layout lacks this id, findRequiredView throws during
    // binding, and its message names method 'onClick'.
    view = Utils.findRequiredView(source, 2131298179, "method 'onClick'");
    view2131298179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag: it is set in the constructor and cleared at the end of
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.right = null;
    target.right2 = null;
    target.newFriendsList = null;
    target.activityNewFriends = null;

    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    view2131298179.setOnClickListener(null);
    view2131298179 = null;

    this.target = null;
  }
}
