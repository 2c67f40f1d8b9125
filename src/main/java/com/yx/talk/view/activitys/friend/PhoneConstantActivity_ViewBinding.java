/*
 * Connects PhoneConstantActivity to its layout. The constructor finds the back view, title, search
 * row, contact row, recommend row and signal row, and stores them in the activity's fields. Each
 * of the five clickable views gets a debounced listener that forwards to the activity's onClick.
 * The clicked views are also kept here so that unbind can detach the listeners after nulling the
 * activity's fields. unbind then clears target and throws if called again.
 */
package com.yx.talk.view.activitys.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class PhoneConstantActivity_ViewBinding<T extends PhoneConstantActivity> implements Unbinder {
  protected T target;

  /**
   * One private reference per clickable view. unbind needs these because it nulls the activity's
   * own copies before removing the listeners.
   */
  private View viewPreVBack;

  private View viewLinearSearch;

  private View viewContactLayout;

  private View viewLayoutRecommend;

  private View viewLayoutSignal;

  @UiThread
  public PhoneConstantActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    // The debounced listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title has no click handler, so it is looked up directly as a TextView and gets no
    // private reference.
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    // Each clickable row is found once as a plain View, cast into the typed activity field and
    // then given its listener, so the field and the listener share one instance. castView throws
    // if the view is not of the expected type.
    view = Utils.findRequiredView(source, R.id.linearSearch, "field 'linearSearch' and method 'onClick'");
    target.linearSearch = Utils.castView(view, R.id.linearSearch, "field 'linearSearch'", LinearLayout.class);
    viewLinearSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_layout, "field 'contactLayout' and method 'onClick'");
    target.contactLayout = Utils.castView(view, R.id.contact_layout, "field 'contactLayout'", RelativeLayout.class);
    viewContactLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRecommend, "field 'layoutRecommend' and method 'onClick'");
    target.layoutRecommend = Utils.castView(view, R.id.layoutRecommend, "field 'layoutRecommend'", RelativeLayout.class);
    viewLayoutRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSignal, "field 'layoutSignal' and method 'onClick'");
    target.layoutSignal = Utils.castView(view, R.id.layoutSignal, "field 'layoutSignal'", RelativeLayout.class);
    viewLayoutSignal = view;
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
    // target serves as the bound flag: it is set in the constructor and cleared at the end of
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.linearSearch = null;
    target.contactLayout = null;
    target.layoutRecommend = null;
    target.layoutSignal = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewLinearSearch.setOnClickListener(null);
    viewLinearSearch = null;
    viewContactLayout.setOnClickListener(null);
    viewContactLayout = null;
    viewLayoutRecommend.setOnClickListener(null);
    viewLayoutRecommend = null;
    viewLayoutSignal.setOnClickListener(null);
    viewLayoutSignal = null;

    this.target = null;
  }
}
