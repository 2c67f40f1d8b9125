/*
 * Connects a RuleActivity's fields to the views in its layout, and later releases them. The
 * constructor looks up each required view by id in the source view and stores it on the target.
 * Debounced clicks on the back view go to the target's no-argument onClick. unbind undoes all of
 * this, so it can only follow the constructor and may run just once.
 */
package com.yx.talk.sms.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class RuleActivity_ViewBinding<T extends RuleActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.preVBack so unbind can still detach the click listener after the
   * target's field has been nulled.
   */
  private View preVBackView;

  @UiThread
  public RuleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the source view; the quoted text names the
    // field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.isIntelligent = Utils.findRequiredViewAsType(source, R.id.is_intelligent, "field 'isIntelligent'", Switch.class);
    target.isBlackList = Utils.findRequiredViewAsType(source, R.id.is_black_list, "field 'isBlackList'", Switch.class);
    target.isStranger = Utils.findRequiredViewAsType(source, R.id.is_stranger, "field 'isStranger'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.isIntelligent = null;
    target.isBlackList = null;
    target.isStranger = null;

    preVBackView.setOnClickListener(null);
    preVBackView = null;

    this.target = null;
  }
}
