/*
 * Binds ImageViewActivity's pager, back view and two counter labels into the target activity's
 * fields, in the manner of Butter Knife. Only the back view gets a debouncing click listener,
 * which forwards to the target's onClick. unbind nulls the four fields, detaches that listener and
 * drops the target, so it may run once per binding.
 */
package com.yx.talk.view.activitys.images;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ImageViewActivity_ViewBinding<T extends ImageViewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the back view's listener.
   */
  private View preVBackView;

  @UiThread
  public ImageViewActivity_ViewBinding(final T target, View view) {
    this.target = target;

    target.imagesVp = Utils.findRequiredViewAsType(view, R.id.images_vp, "field 'imagesVp'", ViewPager.class);
    View preBack;
    // If the id is absent from the layout, findRequiredView throws, and the quoted text describes
    // the field and method in that error.
    target.preVBack = preBack = Utils.findRequiredView(view, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    preVBackView = preBack;
    preBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imageViewCurrentTv = Utils.findRequiredViewAsType(view, R.id.imageViewCurrentTv, "field 'imageViewCurrentTv'", TextView.class);
    target.imageViewTotalTv = Utils.findRequiredViewAsType(view, R.id.imageViewTotalTv, "field 'imageViewTotalTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imagesVp = null;
    target.preVBack = null;
    target.imageViewCurrentTv = null;
    target.imageViewTotalTv = null;

    // Detaching the listener drops its reference to the target.
    preVBackView.setOnClickListener(null);
    preVBackView = null;

    this.target = null;
  }
}
