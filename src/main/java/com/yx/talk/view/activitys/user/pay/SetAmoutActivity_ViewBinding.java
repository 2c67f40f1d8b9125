/*
 * Connects SetAmoutActivity's layout views to its fields. The constructor finds each required view
 * by id, type-checks it, and sends clicks on the back view and the confirm button to the
 * activity's onClick. unbind clears the fields and listeners, and only once.
 */
package com.yx.talk.view.activitys.user.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class SetAmoutActivity_ViewBinding<T extends SetAmoutActivity> implements Unbinder {
  protected T target;

  private View viewPreVBack;

  /**
   * Only the two clickable views are kept, since unbind needs them to remove listeners.
   */
  private View viewBtSure;

  @UiThread
  public SetAmoutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    // Looked up and checked as an EditText. A missing id or a wrong type throws with the quoted
    // field name.
    target.edAmout = Utils.findRequiredViewAsType(source, R.id.ed_amout, "field 'edAmout'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onClick'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    viewBtSure = view;
    // Debounced, so a fast second tap on confirm does not trigger another onClick before the first
    // is handled.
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
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.preVBack = null;
    target.preTvTitle = null;
    target.tvDescribe = null;
    target.edAmout = null;
    target.btSure = null;

    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewBtSure.setOnClickListener(null);
    viewBtSure = null;

    this.target = null;
  }
}
