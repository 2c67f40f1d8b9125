/*
 * Connects the views of a MyWalletActivity layout to the activity's fields and sends clicks on ten
 * of them to target.onClick(View). The constructor binds thirteen views by id under the given
 * root: ten clickable ones, plus centerTitle, money and tvIncome, which are display-only. unbind
 * clears all thirteen fields and detaches the ten listeners through private copies. It then sets
 * target to null, so a second call throws.
 */
package com.yx.talk.view.activitys.user.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; a null here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * These ten private references let unbind reach the clickable views after the activity's fields
   * are cleared.
   */
  private View viewLeftBack;

  private View viewRightCommit;

  private View viewRecharge;

  private View viewPayandsend;

  private View viewGetmoney;

  private View viewWithdraw;

  private View viewLayoutWallet;

  private View viewMotivationVideo;

  private View viewLayoutIncome;

  private View viewTxtKefu;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftBack, "field 'leftBack' and method 'onClick'");
    // leftBack must be an ImageView; castView throws if the view found has another class.
    target.leftBack = Utils.castView(view, R.id.leftBack, "field 'leftBack'", ImageView.class);
    viewLeftBack = view;
    // Each listener ignores rapid repeat clicks and then calls the single onClick, so the activity
    // tells the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // centerTitle, money and tvIncome get no listener and are only assigned to fields.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightCommit, "field 'rightCommit' and method 'onClick'");
    target.rightCommit = Utils.castView(view, R.id.rightCommit, "field 'rightCommit'", TextView.class);
    viewRightCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onClick'");
    // The recharge, payandsend, getmoney, withdraw, layoutWallet, motivationVideo and
    // layout_income entries are LinearLayout containers, so a tap anywhere inside one reaches
    // onClick.
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", LinearLayout.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payandsend, "field 'payandsend' and method 'onClick'");
    target.payandsend = Utils.castView(view, R.id.payandsend, "field 'payandsend'", LinearLayout.class);
    viewPayandsend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.getmoney, "field 'getmoney' and method 'onClick'");
    target.getmoney = Utils.castView(view, R.id.getmoney, "field 'getmoney'", LinearLayout.class);
    viewGetmoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'onClick'");
    target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", LinearLayout.class);
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wallet, "field 'layoutWallet' and method 'onClick'");
    target.layoutWallet = Utils.castView(view, R.id.layout_wallet, "field 'layoutWallet'", LinearLayout.class);
    viewLayoutWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.motivationVideo, "field 'motivationVideo' and method 'onClick'");
    target.motivationVideo = Utils.castView(view, R.id.motivationVideo, "field 'motivationVideo'", LinearLayout.class);
    viewMotivationVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The activity field name layout_income is used exactly as it stands, underscore included.
    view = Utils.findRequiredView(source, R.id.layout_income, "field 'layout_income' and method 'onClick'");
    target.layout_income = Utils.castView(view, R.id.layout_income, "field 'layout_income'", LinearLayout.class);
    viewLayoutIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_kefu, "field 'txtKefu' and method 'onClick'");
    // txtKefu is the last clickable view and is cast to TextView.
    target.txtKefu = Utils.castView(view, R.id.txt_kefu, "field 'txtKefu'", TextView.class);
    viewTxtKefu = view;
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
    // Fails fast on a repeated call, before the nulled view fields below are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The thirteen activity fields are cleared first; the listeners are then removed through the
    // private copies.
    target.leftBack = null;
    target.centerTitle = null;
    target.rightCommit = null;
    target.money = null;
    target.recharge = null;
    target.payandsend = null;
    target.getmoney = null;
    target.withdraw = null;
    target.layoutWallet = null;
    target.motivationVideo = null;
    target.layout_income = null;
    target.tvIncome = null;
    target.txtKefu = null;

    // Setting the listener to null lets go of the listener object, and with it the activity it
    // references.
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewRightCommit.setOnClickListener(null);
    viewRightCommit = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewPayandsend.setOnClickListener(null);
    viewPayandsend = null;
    viewGetmoney.setOnClickListener(null);
    viewGetmoney = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewLayoutWallet.setOnClickListener(null);
    viewLayoutWallet = null;
    viewMotivationVideo.setOnClickListener(null);
    viewMotivationVideo = null;
    viewLayoutIncome.setOnClickListener(null);
    viewLayoutIncome = null;
    viewTxtKefu.setOnClickListener(null);
    viewTxtKefu = null;
    // target is cleared last, which makes unbind usable only once.
    this.target = null;
  }
}
