/*
 * Binds the chat screen's views into the fields of a ChatActivity and wires three of them to its
 * onClick method, then undoes all of that on unbind. The constructor looks up each view by id in
 * the source view, and ButterKnife's Utils throws with the quoted field description if a view is
 * missing or has the wrong type. The three clickable views are also kept here so unbind can detach
 * their listeners. After construction, unbind may run only once; a second call finds target null
 * and throws.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kwad.sdk.R;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  protected T target;

  /**
   * These are kept apart from the target's fields because unbind nulls those fields first and
   * still needs these references to remove the click listeners.
   */
  private View preBackListenerView;

  private View rightListenerView;

  private View klBottomListenerView;

  @UiThread
  public ChatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preBackListenerView = view;
    // The debouncing listener drops a tap that comes before the previous one has been handled, so
    // a quick double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    // The untyped view is kept for the click listener, then cast separately so a wrong widget type
    // fails with the field name.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewBack = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack'");
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.linear_bottom_kl, "field 'linear_bottom_kl' and method 'onClick'");
    target.linear_bottom_kl = Utils.castView(view, R.id.linear_bottom_kl, "field 'linear_bottom_kl'", LinearLayout.class);
    klBottomListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_kl_content = Utils.findRequiredViewAsType(source, R.id.txt_kl_content, "field 'txt_kl_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets the check and all the clearing below work on the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.right = null;
    target.viewBack = null;
    target.imgDelete = null;
    target.loading = null;
    target.linear_bottom_kl = null;
    target.txt_kl_content = null;

    // Removing the listeners matters because each anonymous listener captures target, so a view
    // that outlives the binding would otherwise keep the activity reachable.
    preBackListenerView.setOnClickListener(null);
    preBackListenerView = null;
    rightListenerView.setOnClickListener(null);
    rightListenerView = null;
    klBottomListenerView.setOnClickListener(null);
    klBottomListenerView = null;

    // With target cleared, a repeated unbind throws instead of running the clearing steps again.
    this.target = null;
  }
}
