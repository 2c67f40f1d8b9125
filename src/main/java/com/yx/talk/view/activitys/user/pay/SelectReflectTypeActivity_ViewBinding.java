/*
 * Connects the reflect-type screen's layout to a SelectReflectTypeActivity. The constructor
 * resolves the back view, title, both checkboxes, both option rows and the next button, assigns
 * them to the activity's fields, and makes four of them forward clicks to onClick. That method
 * finishes the screen, starts the next step, or checks the tapped row's box. unbind clears the
 * fields and listeners and can run only once.
 */
package com.yx.talk.view.activitys.user.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class SelectReflectTypeActivity_ViewBinding<T extends SelectReflectTypeActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind. A null value means the bindings are already
   * cleared.
   */
  protected T target;

  /**
   * Each clickable view is held here as well as in the activity, so its listener can be removed
   * during unbind.
   */
  private View viewPreVBack;

  private View viewLinearMainland;

  private View viewLinearOverseas;

  private View viewNext;

  @UiThread
  public SelectReflectTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // appears in that message.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    // Debounced, so a second tap that comes before the first is handled never reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    // The checkboxes are only looked up and type-checked here. Their check listener is set by the
    // activity's initView.
    target.mainland = Utils.findRequiredViewAsType(source, R.id.mainland, "field 'mainland'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.linear_mainland, "field 'linearMainland' and method 'onClick'");
    // Cast with a type check. A view that is not a RelativeLayout fails with this description.
    target.linearMainland = Utils.castView(view, R.id.linear_mainland, "field 'linearMainland'", RelativeLayout.class);
    viewLinearMainland = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.overseas = Utils.findRequiredViewAsType(source, R.id.overseas, "field 'overseas'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.linear_overseas, "field 'linearOverseas' and method 'onClick'");
    target.linearOverseas = Utils.castView(view, R.id.linear_overseas, "field 'linearOverseas'", RelativeLayout.class);
    viewLinearOverseas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    viewNext = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.preVBack = null;
    target.preTvTitle = null;
    target.mainland = null;
    target.linearMainland = null;
    target.overseas = null;
    target.linearOverseas = null;
    target.next = null;

    // Detaching the listeners here keeps these views from calling onClick on an activity whose
    // fields are now null.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewLinearMainland.setOnClickListener(null);
    viewLinearMainland = null;
    viewLinearOverseas.setOnClickListener(null);
    viewLinearOverseas = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
