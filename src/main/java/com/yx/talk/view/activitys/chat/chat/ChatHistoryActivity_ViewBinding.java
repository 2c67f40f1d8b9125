/*
 * ButterKnife view binding for ChatHistoryActivity. The constructor finds each required view in
 * source, assigns it to the target's field, and routes clicks on the back view to target.onClick
 * through a debouncing listener. unbind nulls those fields, detaches the click listener and drops
 * the target, so a second call throws IllegalStateException.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ChatHistoryActivity_ViewBinding<T extends ChatHistoryActivity> implements Unbinder {
  protected T target;

  private View preVBackView;

  @UiThread
  public ChatHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive while a previous click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.contentLv = Utils.findRequiredViewAsType(source, R.id.contentLv, "field 'contentLv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.search = null;
    target.contentLv = null;

    preVBackView.setOnClickListener(null);
    preVBackView = null;

    this.target = null;
  }
}
