/*
 * Binds BlackFriendActivity's four view fields from source and forwards clicks on the back view to
 * its onClick through a debouncing listener. The back view is also kept in its own field so unbind
 * can detach that listener. unbind clears all fields and throws if it is called a second time.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class BlackFriendActivity_ViewBinding<T extends BlackFriendActivity> implements Unbinder {
  protected T target;

  private View preVBackView;

  @UiThread
  public BlackFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    // The back view is bound as a plain View, so no cast is needed.
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.isNotBlackFriend = Utils.findRequiredViewAsType(source, R.id.is_not_black_friend, "field 'isNotBlackFriend'", TextView.class);
    target.listFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'listFriend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.isNotBlackFriend = null;
    target.listFriend = null;

    preVBackView.setOnClickListener(null);
    preVBackView = null;

    this.target = null;
  }
}
