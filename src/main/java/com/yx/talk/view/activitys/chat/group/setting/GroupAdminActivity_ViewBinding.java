/*
 * Wires GroupAdminActivity's four annotated view fields to views found under the given root view.
 * It routes clicks on the back and ok views to the activity's onClick through debouncing
 * listeners. unbind undoes every assignment so the activity no longer holds its views.
 */
package com.yx.talk.view.activitys.chat.group.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class GroupAdminActivity_ViewBinding<T extends GroupAdminActivity> implements Unbinder {
  protected T target;

  private View preVBackView;

  private View okView;

  @UiThread
  public GroupAdminActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description string in its message.
    view = Utils.findRequiredView(source, R.id.pre_vBack, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    // A separate reference is kept so unbind can detach the listener after the target's field is
    // nulled.
    preVBackView = view;
    // The debouncing listener drops a rapid repeat click before passing the click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    // castView checks that the view is a TextView and reports this field's description if it is
    // not.
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", GridView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.ok = null;
    target.gridView1 = null;

    preVBackView.setOnClickListener(null);
    preVBackView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
