/*
 * Binds MyWebViewManageActivity's back view, title, progress bar and WebView from its layout and
 * routes back taps to onClick(View). unbind nulls the four fields, detaches the listener and
 * clears the target, so it cannot run twice.
 */
package com.yx.talk.view.activitys.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class MyWebViewManageActivity_ViewBinding<T extends MyWebViewManageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach the back view after target.preVBack is nulled.
   */
  private View preVBackView;

  @UiThread
  public MyWebViewManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // The debouncing listener drops repeat taps that land before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.webviewProgress = Utils.findRequiredViewAsType(source, R.id.webview_progress, "field 'webviewProgress'", ProgressBar.class);
    // If the view under this id is not a WebView or a subclass of it, findRequiredViewAsType
    // throws, naming the field.
    target.webviewMy = Utils.findRequiredViewAsType(source, R.id.webview_my, "field 'webviewMy'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.webviewProgress = null;
    target.webviewMy = null;

    // The listener is removed through the private copy, because the activity's field was nulled
    // just above.
    preVBackView.setOnClickListener(null);
    preVBackView = null;

    this.target = null;
  }
}
