/*
 * Binds the red packet detail screen's views into the target activity's fields. Only the back view
 * gets a click listener, which calls the target's no-argument onClick. The constructor must run on
 * the UI thread after the layout is inflated. unbind clears every field and that listener, and a
 * second call throws.
 */
package com.yx.talk.view.activitys.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kwad.sdk.R;

public class ZfbRedPacketDetailActivity_ViewBinding<T extends ZfbRedPacketDetailActivity>
    implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the back view's listener.
   */
  private View preVBackView;

  @UiThread
  public ZfbRedPacketDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each of these lookups throws if its id is missing or has another type, so binding fails
    // early instead of leaving a null field.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.alreadyGetCount = Utils.findRequiredViewAsType(source, R.id.already_get_count, "field 'alreadyGetCount'", TextView.class);
    target.activityRedPackageDetails = Utils.findRequiredViewAsType(source, R.id.activity_red_package_details, "field 'activityRedPackageDetails'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // The debouncing listener ignores rapid repeated taps, so the activity is not asked to finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The target's onClick takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.redBag = Utils.findRequiredViewAsType(source, R.id.red_bag, "field 'redBag'", TextView.class);
    target.tvisget = Utils.findRequiredViewAsType(source, R.id.tvisget, "field 'tvisget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headImg = null;
    target.nickName = null;
    target.money = null;
    target.alreadyGetCount = null;
    target.activityRedPackageDetails = null;
    target.textView = null;
    target.scrollView = null;
    target.preVBack = null;
    target.preTvTitle = null;
    target.right = null;
    target.redBag = null;
    target.tvisget = null;

    // Removing the listener stops the back view from keeping the target reachable.
    preVBackView.setOnClickListener(null);
    preVBackView = null;

    this.target = null;
  }
}
