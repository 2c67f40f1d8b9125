/*
 * Connects ReliableLocationActivity's annotated fields and click handler to views found under a
 * root view. The constructor looks up each required view, fails if one is missing or has the wrong
 * type, and routes taps on the send and back views to the activity's onClick. unbind reverses all
 * of this and may run only once.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableLocationActivity_ViewBinding<T extends ReliableLocationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listeners set in the constructor.
   */
  private View viewSend;

  private View viewBack;

  @UiThread
  public ReliableLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.rv_map_tian = Utils.findRequiredViewAsType(source, R.id.rv_map_tian, "field 'rv_map_tian'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // tv_send is both a field and a click source, so it is found once, cast into the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    viewSend = view;
    // Debounced listener, so a burst of rapid repeat taps reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // backV has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.backV, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.rv_map_tian = null;
    target.et_content = null;
    target.tv_send = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
