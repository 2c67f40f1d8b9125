/*
 * Connects the layout_item1 row found in the source view to the target's onStarClick through a
 * debouncing click listener. unbind removes that listener and drops both references.
 */
package com.yx.talk.widgets.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class PopupFriendCircle_ViewBinding<T extends PopupFriendCircle> implements Unbinder {
  protected T target;

  private View viewLayoutItem1;

  @UiThread
  public PopupFriendCircle_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_item1, "method 'onStarClick'");
    viewLayoutItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewLayoutItem1.setOnClickListener(null);
    viewLayoutItem1 = null;

    target = null;
  }
}
