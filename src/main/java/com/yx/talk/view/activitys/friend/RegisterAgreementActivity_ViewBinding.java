/*
 * Binds RegisterAgreementActivity's back view, title and WebView by id, and sends debounced taps
 * on the back view to the activity's no-argument onClick. unbind nulls the three fields, removes
 * the back view's listener and clears target, so a second call throws IllegalStateException.
 */
package com.yx.talk.view.activitys.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class RegisterAgreementActivity_ViewBinding<T extends RegisterAgreementActivity> implements Unbinder {
  protected T target;

  private View preVBackView;

  @UiThread
  public RegisterAgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no View, so the tapped view is not passed on.
        target.onClick();
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    // findRequiredViewAsType fails at bind time if the layout lacks this id or the view there is
    // not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.webView = null;

    preVBackView.setOnClickListener(null);
    preVBackView = null;

    this.target = null;
  }
}
