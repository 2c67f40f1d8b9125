/*
 * Binds AAActivity's views by id from a source view and sends clicks on the back view and the
 * confirm button to its onClick. Both clicks go through debouncing listeners. The constructor
 * fills the target's fields, and unbind clears them and both listeners; unbind may run only once.
 */
package com.yx.talk.view.activitys.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;
import com.yx.talk.widgets.view.NiceImageView;

public class AAActivity_ViewBinding<T extends AAActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the target's own field is nulled.
   */
  private View preVBackView;

  private View sureBtView;

  @UiThread
  public AAActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, if the id is absent from the layout,
    // so each listed view must exist.
    view = Utils.findRequiredView(source, R.id.pre_vBack, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDiscribe = Utils.findRequiredViewAsType(source, R.id.tv_discribe, "field 'tvDiscribe'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_bt, "field 'sureBt' and method 'onClick'");
    // castView checks that the found view is a Button and fails with the description otherwise.
    target.sureBt = Utils.castView(view, R.id.sure_bt, "field 'sureBt'", Button.class);
    sureBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relative_title = Utils.findRequiredViewAsType(source, R.id.relative_title, "field 'relative_title'", RelativeLayout.class);
    target.aa_users = Utils.findRequiredViewAsType(source, R.id.aa_users, "field 'aa_users'", RecyclerView.class);
    target.txt_num = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txt_num'", TextView.class);
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.imgIcon = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvDiscribe = null;
    target.tvMoney = null;
    target.tvContent = null;
    target.sureBt = null;
    target.relative_title = null;
    target.aa_users = null;
    target.txt_num = null;
    target.preTvTitle = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    sureBtView.setOnClickListener(null);
    sureBtView = null;

    this.target = null;
  }
}
