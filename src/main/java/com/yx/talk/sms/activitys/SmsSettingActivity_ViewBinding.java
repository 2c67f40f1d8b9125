/*
 * Connects SmsSettingActivity's fields to its layout views, and later releases them. The
 * constructor looks up every required view in the source view and casts the three rows to
 * RelativeLayout. The back view and the rows each get a debounced listener that passes the clicked
 * view to the target's onClick, where the view id chooses the action. unbind nulls the target's
 * fields, detaches those four listeners and clears the target; a second call throws.
 */
package com.yx.talk.sms.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class SmsSettingActivity_ViewBinding<T extends SmsSettingActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners even after the
   * target's fields are nulled.
   */
  private View preVBackView;

  private View reLayoutRuleView;

  private View reLayoutBlackView;

  private View reLayoutWhiteView;

  @UiThread
  public SmsSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is fetched once with findRequiredView and
    // reused for both roles.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    // The switches get no listener here; SmsSettingActivity attaches its own change listener in
    // updataUI.
    target.isVerify = Utils.findRequiredViewAsType(source, R.id.is_verify, "field 'isVerify'", Switch.class);
    view = Utils.findRequiredView(source, R.id.re_layout_rule, "field 'reLayoutRule' and method 'onClick'");
    // castView casts the found view to RelativeLayout and fails with a message naming the field if
    // it is another type; the uncast view is what gets stored for unbind.
    target.reLayoutRule = Utils.castView(view, R.id.re_layout_rule, "field 'reLayoutRule'", RelativeLayout.class);
    reLayoutRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.isRemind = Utils.findRequiredViewAsType(source, R.id.is_remind, "field 'isRemind'", Switch.class);
    view = Utils.findRequiredView(source, R.id.re_layout_black, "field 'reLayoutBlack' and method 'onClick'");
    target.reLayoutBlack = Utils.castView(view, R.id.re_layout_black, "field 'reLayoutBlack'", RelativeLayout.class);
    reLayoutBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_layout_white, "field 'reLayoutWhite' and method 'onClick'");
    target.reLayoutWhite = Utils.castView(view, R.id.re_layout_white, "field 'reLayoutWhite'", RelativeLayout.class);
    reLayoutWhiteView = view;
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
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.isVerify = null;
    target.reLayoutRule = null;
    target.isRemind = null;
    target.reLayoutBlack = null;
    target.reLayoutWhite = null;

    // Listeners come off only after the fields are nulled; this works because these private copies
    // still hold the views.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    reLayoutRuleView.setOnClickListener(null);
    reLayoutRuleView = null;
    reLayoutBlackView.setOnClickListener(null);
    reLayoutBlackView = null;
    reLayoutWhiteView.setOnClickListener(null);
    reLayoutWhiteView = null;

    this.target = null;
  }
}
