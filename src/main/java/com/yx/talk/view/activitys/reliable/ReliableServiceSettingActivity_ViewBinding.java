/*
 * Connects a ReliableServiceSettingActivity to its inflated layout. The constructor looks up each
 * required view by resource id, stores six of them in the activity's fields, and gives six
 * clickable views a debounced listener that forwards to the activity's onClick. Each clickable
 * view is also kept in a private field so unbind can detach its listener later. unbind clears the
 * activity's fields, removes every listener and then drops the target, so a second call throws
 * IllegalStateException.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableServiceSettingActivity_ViewBinding<T extends ReliableServiceSettingActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; none is exposed to the
   * activity.
   */
  private View viewTimeStart;

  private View viewTimeEnd;

  private View viewPrice;

  private View viewBack;

  private View viewTimePanel;

  private View viewExtra;

  @UiThread
  public ReliableServiceSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming "field 'titleTv'" if the layout lacks this id, so a
    // missing view fails at bind time rather than later.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.f_titleTv, "field 'titleTv'", TextView.class);
    // One lookup serves both the field assignment and the click listener, so the description names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tv_time_start' and method 'onClick'");
    target.tv_time_start = Utils.castView(view, R.id.tv_time_start, "field 'tv_time_start'", TextView.class);
    viewTimeStart = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has
    // finished dispatching, so rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tv_time_end' and method 'onClick'");
    target.tv_time_end = Utils.castView(view, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
    viewTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.st_state = Utils.findRequiredViewAsType(source, R.id.st_state, "field 'st_state'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'll_price' and method 'onClick'");
    // The view behind ll_price is cast to TextView, so the layout element with this id has to be a
    // TextView or binding fails.
    target.ll_price = Utils.castView(view, R.id.ll_price, "field 'll_price'", TextView.class);
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // The back view gets only a listener and no field, so the activity can react to it in onClick
    // but cannot reference it directly.
    view = Utils.findRequiredView(source, R.id.f_backV, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_panel, "method 'onClick'");
    viewTimePanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.extra_btn, "method 'onClick'");
    viewExtra = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.tv_time_start = null;
    target.tv_time_end = null;
    target.st_state = null;
    target.ll_price = null;
    target.tv_status = null;

    // Removing listeners drops the anonymous classes that capture the activity, so the views no
    // longer keep it reachable.
    viewTimeStart.setOnClickListener(null);
    viewTimeStart = null;
    viewTimeEnd.setOnClickListener(null);
    viewTimeEnd = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTimePanel.setOnClickListener(null);
    viewTimePanel = null;
    viewExtra.setOnClickListener(null);
    viewExtra = null;

    // Nulling the target last lets the guard above reject any later unbind call.
    this.target = null;
  }
}
