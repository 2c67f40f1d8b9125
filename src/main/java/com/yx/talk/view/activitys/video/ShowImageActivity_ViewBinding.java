/*
 * Binds ShowImageActivity's image view and makes a tap on it call the activity's no-argument
 * onClick. unbind clears the field and the listener, and it throws if run a second time.
 */
package com.yx.talk.view.activitys.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;
import com.yx.talk.widgets.view.SquareWidthImageView;

public class ShowImageActivity_ViewBinding<T extends ShowImageActivity> implements Unbinder {
  protected T target;

  private View ivHeadView;

  @UiThread
  public ShowImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same view serves as both the field and the click target, so it is found once and then
    // cast to SquareWidthImageView; the cast fails if the layout gives that id another type.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", SquareWidthImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, because the activity's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;

    ivHeadView.setOnClickListener(null);
    ivHeadView = null;

    this.target = null;
  }
}
