/*
 * Binds the LocationTianActivity layout's WebView, list, input box and send button to the
 * activity's fields. It forwards clicks on the send button, and on a second view found by numeric
 * id, to the activity's onClick. The constructor fails if any of these views is missing. unbind
 * clears the fields, detaches both listeners and drops the target, and throws if called again.
 */
package com.yx.talk.view.activitys.chat;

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

public class LocationTianActivity_ViewBinding<T extends LocationTianActivity> implements Unbinder {
  protected T target;

  private View tvSendView;

  private View backView;

  @UiThread
  public LocationTianActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.rv_map_tian = Utils.findRequiredViewAsType(source, R.id.rv_map_tian, "field 'rv_map_tian'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // This view is bound only for its click, so no activity field receives it, and unbind clears
    // only its listener.
    view = Utils.findRequiredView(source, 2131299336, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran and the saved views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.rv_map_tian = null;
    target.et_content = null;
    target.tv_send = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
