/*
 * Binds ADBalanceWithDraw's views from the inflated layout and routes clicks on the back view and
 * the four amount rows to its onClick(View). The constructor looks up each required view, writes
 * it into the activity's package-visible fields and keeps its own reference to every clickable
 * view. unbind clears the activity fields, removes the listeners and drops the target; calling it
 * a second time throws.
 */
package com.yx.talk.view.activitys.user.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ADBalanceWithDraw_ViewBinding<T extends ADBalanceWithDraw> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here as well as in the target, so unbind can still remove their
   * listeners after the target's fields are set to null.
   */
  private View preVBackView;

  private View llMoney1View;

  private View llMoney2View;

  private View llMoney3View;

  private View llMoney4View;

  @UiThread
  public ADBalanceWithDraw_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // A DebouncingOnClickListener ignores further clicks until the current one has been handled
    // and re-enabled on a later main-thread pass. Two taps delivered together therefore do not
    // both reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_money1, "field 'll_money1' and method 'onClick'");
    // findRequiredView returned a plain View for the listener. castView then checks it is a
    // LinearLayout before assigning the typed field.
    target.ll_money1 = Utils.castView(view, R.id.ll_money1, "field 'll_money1'", LinearLayout.class);
    llMoney1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money2, "field 'll_money2' and method 'onClick'");
    target.ll_money2 = Utils.castView(view, R.id.ll_money2, "field 'll_money2'", LinearLayout.class);
    llMoney2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money3, "field 'll_money3' and method 'onClick'");
    target.ll_money3 = Utils.castView(view, R.id.ll_money3, "field 'll_money3'", LinearLayout.class);
    llMoney3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money4, "field 'll_money4' and method 'onClick'");
    target.ll_money4 = Utils.castView(view, R.id.ll_money4, "field 'll_money4'", LinearLayout.class);
    llMoney4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.tvMoney = null;
    target.ll_money1 = null;
    target.ll_money2 = null;
    target.ll_money3 = null;
    target.ll_money4 = null;

    // Listeners are detached so the views no longer reach the activity through their click
    // callbacks.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    llMoney1View.setOnClickListener(null);
    llMoney1View = null;
    llMoney2View.setOnClickListener(null);
    llMoney2View = null;
    llMoney3View.setOnClickListener(null);
    llMoney3View = null;
    llMoney4View.setOnClickListener(null);
    llMoney4View = null;

    this.target = null;
  }
}
