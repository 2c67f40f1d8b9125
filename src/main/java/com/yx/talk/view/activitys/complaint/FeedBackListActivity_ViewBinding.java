/*
 * Connects FeedBackListActivity's fields to views in its layout and sends taps on the back and ok
 * views to onClick. The constructor looks up each id and sets the click listeners. unbind clears
 * the fields and those listeners, and it throws if called a second time.
 */
package com.yx.talk.view.activitys.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class FeedBackListActivity_ViewBinding<T extends FeedBackListActivity> implements Unbinder {
  protected T target;

  private View preVBackView;

  private View okView;

  @UiThread
  public FeedBackListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an exception naming the field, before any of the fields are
    // used.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    // The same view is kept as a plain View in okView, so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    // Taps go through a debouncing listener, which drops a tap that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rcvFeedBack = Utils.findRequiredViewAsType(source, R.id.rcv_feedBack, "field 'rcvFeedBack'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, which would otherwise reach null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.ok = null;
    target.tvEmpty = null;
    target.rcvFeedBack = null;

    // Only the two views given listeners need clearing; the title, empty view and list were only
    // looked up.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
