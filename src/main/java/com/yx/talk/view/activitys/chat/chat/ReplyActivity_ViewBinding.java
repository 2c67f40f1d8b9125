/*
 * Connects ReplyActivity's four fields to views under a source view and sends clicks on the back
 * view and plus_add to the activity's onClick, whose switch tells them apart by id. unbind nulls
 * those fields, detaches both listeners and clears target, so a second call throws
 * IllegalStateException because target is already null.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReplyActivity_ViewBinding<T extends ReplyActivity> implements Unbinder {
  protected T target;

  private View viewPreVBack;

  private View viewPlusAdd;

  @UiThread
  public ReplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plus_add, "field 'plus_add' and method 'onClick'");
    // castView fails with a message naming plus_add if the found view is not an ImageView.
    target.plus_add = Utils.castView(view, R.id.plus_add, "field 'plus_add'", ImageView.class);
    viewPlusAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyLayout = Utils.findRequiredViewAsType(source, R.id.recy_layout, "field 'recyLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.plus_add = null;
    target.recyLayout = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewPlusAdd.setOnClickListener(null);
    viewPlusAdd = null;

    this.target = null;
  }
}
