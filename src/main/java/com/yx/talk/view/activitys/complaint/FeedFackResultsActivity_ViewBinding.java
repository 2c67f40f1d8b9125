/*
 * Binds FeedFackResultsActivity's back view and its text and image fields from a source view,
 * sending back taps to onClick. unbind clears the fields, detaches the back listener and may run
 * only once.
 */
package com.yx.talk.view.activitys.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class FeedFackResultsActivity_ViewBinding<T extends FeedFackResultsActivity> implements Unbinder {
  protected T target;

  private View viewPreVBack;

  @UiThread
  public FeedFackResultsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The debouncing listener forwards only the first of rapid repeated taps to onClick.
    view = Utils.findRequiredView(source, R.id.preVBack, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.preTvTitle, "field 'preTvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.preVBack = null;
    target.preTvTitle = null;
    target.tvContent = null;
    target.layoutImage = null;
    target.tvPhone = null;
    target.tvStatus = null;

    // Only the back view has a listener, so it is the only one detached.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;

    this.target = null;
  }
}
