/*
 * Binds the add-charge-item screen's title, action view, category label and three input fields
 * into a ReliableUserPriceAddActivity. Taps on three views go to click(View): the ok view, the
 * back view, and a view looked up by the numeric id 2131298357. unbind() nulls the target's fields
 * and detaches all three listeners, and works only once.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableUserPriceAddActivity_ViewBinding<T extends ReliableUserPriceAddActivity> implements Unbinder {
  protected T target;

  private View viewOk;

  private View viewPreVBack;

  /**
   * Kept only to detach its listener later; the target has no field for this view.
   */
  private View view2131298357;

  @UiThread
  public ReliableUserPriceAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'titleTv'", TextView.class);
    // One lookup of the ok view serves as the field okTv and as a click source.
    view = Utils.findRequiredView(source, R.id.ok, "field 'okTv' and method 'click'");
    target.okTv = Utils.castView(view, R.id.ok, "field 'okTv'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_unit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'et_unit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pre_v_back, "method 'click'");
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The id here is a raw integer rather than an R.id constant, and it must match the case label
    // in the activity's click() for the tap to be handled.
    view = Utils.findRequiredView(source, 2131298357, "method 'click'");
    view2131298357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a repeated unbind() throw before any field is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.okTv = null;
    target.tv_type = null;
    target.et_name = null;
    target.et_price = null;
    target.et_unit = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    view2131298357.setOnClickListener(null);
    view2131298357 = null;
  }
}
