/*
 * Wires a LableActivity to its layout. The constructor looks up each required view in the source
 * hierarchy and stores it in the activity's fields. It also sends clicks on the back view and on
 * the ok view to the activity's onClick through debounced listeners. unbind reverses this: it
 * nulls the activity's fields, detaches both listeners and clears target, so a binding can be
 * unbound only once.
 */
package com.yx.talk.view.activitys.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LableActivity_ViewBinding<T extends LableActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can still reach the view and detach its click listener after the
   * activity's own field has been nulled.
   */
  private View viewPreVBack;

  private View viewFOk;

  @UiThread
  public LableActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", FlowLayout.class);
    target.allTagFlow = Utils.findRequiredViewAsType(source, R.id.alltag_flow, "field 'allTagFlow'", TagFlowLayout.class);
    // The ok view is fetched as a plain View first, so that the same instance can be cast into the
    // TextView field and also keep its click listener.
    view= Utils.findRequiredView(source,R.id.f_ok, "field 'ok' and method 'onClick'");
    target.ok=Utils.castView(view, R.id.f_ok, "field 'ok'", TextView.class);
    viewFOk=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag, so a second unbind call finds it null and throws
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.tagFlow = null;
    target.allTagFlow = null;
    target.ok=null;

    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewFOk.setOnClickListener(null);
    viewFOk = null;

    this.target = null;
  }
}
