/*
 * Wires CallerBlackActivity's back button, title view and number list from the layout into its
 * fields, and detaches them on unbind. The back button's clicks go through a
 * DebouncingOnClickListener to the activity's onClick. preVBackView keeps a reference so unbind
 * can remove that listener. Each lookup throws, quoting the field, if its view is absent or of
 * another type.
 */
package com.yx.talk.view.activitys.callerinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class CallerBlackActivity_ViewBinding<T extends CallerBlackActivity> implements Unbinder {
  protected T target;

  private View preVBackView;

  @UiThread
  public CallerBlackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'mPreVBack' and method 'onClick'");
    target.mPreVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPreTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'mPreTvTitle'", TextView.class);
    target.mRecyLayout = Utils.findRequiredViewAsType(source, R.id.recyLayout, "field 'mRecyLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreVBack = null;
    target.mPreTvTitle = null;
    target.mRecyLayout = null;

    preVBackView.setOnClickListener(null);
    preVBackView = null;
  }
}
