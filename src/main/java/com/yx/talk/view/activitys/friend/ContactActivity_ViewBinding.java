/*
 * Binds ContactActivity's back view, title, contact list and search box from its layout. Back
 * clicks go to target.onClick through a debouncing listener. unbind nulls those fields, removes
 * the listener, and throws if it is called a second time.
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

public class ContactActivity_ViewBinding<T extends ContactActivity> implements Unbinder {
  protected T target;

  private View viewPreVBack;

  @UiThread
  public ContactActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    // Only the back view is kept here, because it is the only bound view with a listener that
    // unbind must remove.
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views have no click handling, so they are only looked up and cast. Each lookup
    // fails if the id is missing or the view has a different type.
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.listPhoneUser = Utils.findRequiredViewAsType(source, R.id.list_phone_user, "field 'listPhoneUser'", RecyclerView.class);
    target.edFriend = Utils.findRequiredViewAsType(source, R.id.ed_friend, "field 'edFriend'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.listPhoneUser = null;
    target.edFriend = null;

    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;

    this.target = null;
  }
}
