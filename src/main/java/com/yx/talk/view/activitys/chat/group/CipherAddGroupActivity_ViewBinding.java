/*
 * Binds CipherAddGroupActivity's annotated fields to their layout views and routes clicks on both
 * the back view and the login button to the activity's single onClick, which tells them apart by
 * view id. unbind reverses this: it nulls the fields, detaches both click listeners, and throws if
 * called a second time.
 */
package com.yx.talk.view.activitys.chat.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;
import com.yx.talk.widgets.view.MyGridView;

public class CipherAddGroupActivity_ViewBinding<T extends CipherAddGroupActivity> implements Unbinder {
  protected T target;

  private View viewPreVBack;

  private View viewLogin;

  @UiThread
  public CipherAddGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.gvPass = Utils.findRequiredViewAsType(source, R.id.gvPass, "field 'gvPass'", GridView.class);
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    // castView checks that the found view is a Button and fails with the quoted field name
    // otherwise; the uncast view is kept in viewLogin for unbinding.
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    viewLogin = view;
    // Debounced like the back view, so repeat taps on login are ignored until the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preVBack = null;
    target.preTvTitle = null;
    target.gvPass = null;
    target.gridView1 = null;
    target.login = null;

    // Both views that received click listeners are detached here; the other bound views had none.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
