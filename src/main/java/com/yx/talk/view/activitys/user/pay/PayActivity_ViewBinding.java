/*
 * Binds the views of a PayActivity layout to its fields and sends clicks on the back view and the
 * confirm button to its onClick method. The constructor looks up each required view by resource id
 * and assigns it to the target. It also keeps the two clickable views so their listeners can be
 * removed later. unbind undoes all of this and may run only once per binding.
 */
package com.yx.talk.view.activitys.user.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener set in the constructor.
   */
  private View preVBackView;

  private View btSureView;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id; the quoted text names the field and method in
    // that error.
    View view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // The debouncing listener filters rapid repeat clicks before passing them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'tvTitle'", TextView.class);
    target.tvdiscrible = Utils.findRequiredViewAsType(source, R.id.txt_discrible, "field 'tvdiscrible'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onClick'");
    // The untyped view from findRequiredView is cast separately because that same view also needs
    // the listener and is kept for unbind.
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAmout = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'tvAmout'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvPayorGet = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPayorGet'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", LinearLayout.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.preVBack = null;
    target.imgIcon = null;
    target.tvTitle = null;
    target.tvdiscrible = null;
    target.btSure = null;
    target.tvAmout = null;
    target.tvBalance = null;
    target.tvPayorGet = null;
    target.view1 = null;
    target.view2 = null;
    target.edit_money = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // holds the activity through the captured target.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;

    this.target = null;
  }
}
