/*
 * Binds LookBGImageActivity's back view, title, OK label and preview image into the target's
 * fields, in the manner of Butter Knife. The back view and OK both get debouncing listeners that
 * forward to the target's onClick, which switches on the view id. unbind nulls the fields,
 * detaches both listeners and drops the target. It may run only once per binding.
 */
package com.yx.talk.view.activitys.images;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class LookBGImageActivity_ViewBinding<T extends LookBGImageActivity> implements Unbinder {
  protected T target;

  private View preVBackView;

  /**
   * Kept alongside preVBackView so that unbind can remove the OK view's listener.
   */
  private View okView;

  @UiThread
  public LookBGImageActivity_ViewBinding(final T target, View view) {
    this.target = target;

    View preBack;
    target.preVBack = preBack = Utils.findRequiredView(view, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    preVBackView = preBack;
    preBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(view, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    View ok;
    // The raw View receives the listener, while castView checks that it is a TextView before
    // assigning target.ok.
    target.ok = Utils.castView(ok = Utils.findRequiredView(view, R.id.ok, "field 'ok' and method 'onClick'"), R.id.ok, "field 'ok'", TextView.class);
    okView = ok;
    ok.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imageBig = Utils.findRequiredViewAsType(view, R.id.image_big, "field 'imageBig'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.preVBack = null;
    target.preTvTitle = null;
    target.ok = null;
    target.imageBig = null;

    // Detaching both listeners removes their references to the target activity.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
