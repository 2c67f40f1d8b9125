/*
 * Connects VideoSelectActivity's back view, title and grid fields to views found by id. Back-view
 * taps go through a debouncing listener to the activity's no-argument onClick. unbind nulls those
 * fields and detaches the listener. It may run only once.
 */
package com.yx.talk.view.activitys.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class VideoSelectActivity_ViewBinding<T extends VideoSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately so the listener can still be removed in unbind after the target field is
   * cleared.
   */
  private View viewPreVBack;

  @UiThread
  public VideoSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no arguments.
        target.onClick();
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.videoGridview = Utils.findRequiredViewAsType(source, R.id.videoGridview, "field 'videoGridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so this second unbind call is
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.videoGridview = null;

    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;

    this.target = null;
  }
}
