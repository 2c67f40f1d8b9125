/*
 * Binds SettingActivity's settings screen. The constructor resolves fourteen views and stores each
 * in an activity field. It gives thirteen of them a debounced listener that forwards to the
 * activity's onClick; only the title has none. The binding also keeps its own copy of every
 * clickable view, so unbind can remove the listeners after clearing the activity fields. The
 * source view must contain every bound id, and unbind throws if it runs twice.
 */
package com.yx.talk.view.activitys.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.SpUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.callerinfo.index.CallInfoActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.ChannelUtils;
import com.yx.talk.view.activitys.billing.BillingSettingActivity;
import com.yx.talk.view.activitys.chat.chat.ReplyActivity;
import com.yx.talk.view.activitys.login.LoginActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; its null state doubles as the already-unbound flag.
   */
  protected T target;

  /**
   * One holder per clickable view, thirteen in all, used only by unbind to detach listeners.
   */
  private View viewpre_v_back;
  private View viewlinear_msg_tip;
  private View viewlinear_account_security;
  private View viewlinear_privacy_set;
  private View viewlinear_about_us;
  private View viewlinear_exit;
  private View viewlayout_security;
  private View viewlayout_sms;
  private View viewlayout_reply;
  private View viewlayout_billing_set;
  private View viewdata_manage;
  private View viewlayout_general;
  private View viewlayout_youth;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup here uses a required-view call, so any id absent from the layout stops binding
    // with an IllegalStateException. Its message includes the quoted field and method names.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewpre_v_back = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has re-enabled
    // debounced clicks after the previous one. A quick double tap across two settings rows
    // therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    // The id layout_security is stored in the field layoutCall. The quoted string names the field,
    // so a missing id is reported as layoutCall.
    view = Utils.findRequiredView(source, R.id.layout_security, "field 'layoutCall' and method 'onClick'");
    // castView checks that the view is a RelativeLayout and throws if it is not. Every row below
    // is cast the same way, so converting a row to another element type in XML needs the matching
    // field type change.
    target.layoutCall = Utils.castView(view, R.id.layout_security, "field 'layoutCall'", RelativeLayout.class);
    viewlayout_security = view;
    // All thirteen listeners call the same onClick with the clicked view, so the handler has to
    // branch on that view to act per row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sms, "field 'layoutSms' and method 'onClick'");
    target.layoutSms = Utils.castView(view, R.id.layout_sms, "field 'layoutSms'", RelativeLayout.class);
    viewlayout_sms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_reply, "field 'layoutReply' and method 'onClick'");
    target.layoutReply = Utils.castView(view, R.id.layout_reply, "field 'layoutReply'", RelativeLayout.class);
    viewlayout_reply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_billing_set, "field 'layoutBillingSet' and method 'onClick'");
    target.layoutBillingSet = Utils.castView(view, R.id.layout_billing_set, "field 'layoutBillingSet'", RelativeLayout.class);
    viewlayout_billing_set = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_youth, "field 'layoutYouth' and method 'onClick'");
    target.layoutYouth = Utils.castView(view, R.id.layout_youth, "field 'layoutYouth'", RelativeLayout.class);
    viewlayout_youth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_general, "field 'layoutGeneral' and method 'onClick'");
    target.layoutGeneral = Utils.castView(view, R.id.layout_general, "field 'layoutGeneral'", RelativeLayout.class);
    viewlayout_general = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_msg_tip, "field 'linearMsgTip' and method 'onClick'");
    target.linearMsgTip = Utils.castView(view, R.id.linear_msg_tip, "field 'linearMsgTip'", RelativeLayout.class);
    viewlinear_msg_tip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_account_security, "field 'linearAccountSecurity' and method 'onClick'");
    target.linearAccountSecurity = Utils.castView(view, R.id.linear_account_security, "field 'linearAccountSecurity'", RelativeLayout.class);
    viewlinear_account_security = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_privacy_set, "field 'linearPrivacySet' and method 'onClick'");
    target.linearPrivacySet = Utils.castView(view, R.id.linear_privacy_set, "field 'linearPrivacySet'", RelativeLayout.class);
    viewlinear_privacy_set = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_about_us, "field 'linearAboutUs' and method 'onClick'");
    target.linearAboutUs = Utils.castView(view, R.id.linear_about_us, "field 'linearAboutUs'", RelativeLayout.class);
    viewlinear_about_us = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_exit, "field 'linearExit' and method 'onClick'");
    target.linearExit = Utils.castView(view, R.id.linear_exit, "field 'linearExit'", RelativeLayout.class);
    viewlinear_exit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last. Each row is independent, so the binding order only decides which missing id is
    // reported first.
    view = Utils.findRequiredView(source, R.id.data_manage, "field 'dataManage' and method 'onClick'");
    target.dataManage = Utils.castView(view, R.id.data_manage, "field 'dataManage'", RelativeLayout.class);
    viewdata_manage = view;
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
    // The first unbind nulls this.target, so a repeat call throws here instead of running on a
    // cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all fourteen activity fields in binding order, after which the activity holds no
    // references into this layout.
    target.preVBack = null;
    target.preTvTitle = null;
    target.layoutCall = null;
    target.layoutSms = null;
    target.layoutReply = null;
    target.layoutBillingSet = null;
    target.layoutYouth = null;
    target.layoutGeneral = null;
    target.linearMsgTip = null;
    target.linearAccountSecurity = null;
    target.linearPrivacySet = null;
    target.linearAboutUs = null;
    target.linearExit = null;
    target.dataManage = null;

    // Removes each listener and then drops the binding's own reference. Without this, the views
    // would keep the anonymous listeners, and through them the activity, reachable.
    viewpre_v_back.setOnClickListener(null);
    viewpre_v_back = null;
    viewlinear_msg_tip.setOnClickListener(null);
    viewlinear_msg_tip = null;
    viewlinear_account_security.setOnClickListener(null);
    viewlinear_account_security = null;
    viewlinear_privacy_set.setOnClickListener(null);
    viewlinear_privacy_set = null;
    viewlinear_about_us.setOnClickListener(null);
    viewlinear_about_us = null;
    viewlinear_exit.setOnClickListener(null);
    viewlinear_exit = null;
    viewlayout_security.setOnClickListener(null);
    viewlayout_security = null;
    viewlayout_sms.setOnClickListener(null);
    viewlayout_sms = null;
    viewlayout_reply.setOnClickListener(null);
    viewlayout_reply = null;
    viewlayout_billing_set.setOnClickListener(null);
    viewlayout_billing_set = null;
    viewdata_manage.setOnClickListener(null);
    viewdata_manage = null;
    viewlayout_general.setOnClickListener(null);
    viewlayout_general = null;
    viewlayout_youth.setOnClickListener(null);
    viewlayout_youth = null;
  }
}
