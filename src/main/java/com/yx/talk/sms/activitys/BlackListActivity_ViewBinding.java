/*
 * Connects BlackListActivity's annotated fields and click handler to views in the inflated layout.
 * The constructor finds each required view by id and assigns it to the activity's fields. It also
 * sets debouncing click listeners on the back and plus views that forward to target.onClick, and
 * keeps those two views so unbind can detach their listeners. unbind clears every field and both
 * listeners, then drops the target, so a second call throws.
 */
package com.yx.talk.sms.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class BlackListActivity_ViewBinding<T extends BlackListActivity> implements Unbinder {
  protected T target;

  private View preVBackView;

  private View plusAddView;

  @UiThread
  public BlackListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it is used in the error raised when a
    // required view id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // Clicks are forwarded to onClick, which chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plus_add, "field 'plus_add' and method 'onClick'");
    target.plus_add = Utils.castView(view, R.id.plus_add, "field 'plus_add'", ImageView.class);
    plusAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.recList = Utils.findRequiredViewAsType(source, R.id.recList, "field 'recList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.plus_add = null;
    target.emptyText = null;
    target.recList = null;

    preVBackView.setOnClickListener(null);
    preVBackView = null;
    plusAddView.setOnClickListener(null);
    plusAddView = null;

    this.target = null;
  }
}
