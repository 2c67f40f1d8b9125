/*
 * Binds NewSmsActivity's annotated fields and click handlers to views found under a root view, and
 * later undoes the binding. The constructor looks up each id in source and assigns the matching
 * field on target, checking the widget type. For the five clickable ids it also keeps the view and
 * installs a debouncing listener that forwards the click to target.onClick. unbind may run once:
 * it clears the target's fields, removes the listeners from the kept views and drops the target.
 */
package com.yx.talk.sms.activitys;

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

/**
 * The type parameter lets one binding serve NewSmsActivity or any subclass of it.
 */
public class NewSmsActivity_ViewBinding<T extends NewSmsActivity> implements Unbinder {
  protected T target;

  /**
   * Click-bound views are held here, apart from the target's fields, so that unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View viewPreVBack;

  private View viewContact;

  private View viewSendSim1;

  private View viewSendSim2;

  private View viewBtnSend;

  @UiThread
  public NewSmsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, the lookup fails with an error naming the field and method
    // from this description; castView and findRequiredViewAsType also check the widget type.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    // The clicked view is passed on, and its id selects the branch in the activity's onClick; all
    // five click bindings follow this shape.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.edTxt = Utils.findRequiredViewAsType(source, R.id.ed_txt, "field 'edTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.contact, "field 'contact' and method 'onClick'");
    target.contact = Utils.castView(view, R.id.contact, "field 'contact'", ImageView.class);
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edContext = Utils.findRequiredViewAsType(source, R.id.ed_context, "field 'edContext'", EditText.class);
    target.txtSim1 = Utils.findRequiredViewAsType(source, R.id.txt_sim1, "field 'txtSim1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send_layout_sim1, "field 'llSendLayoutSim1' and method 'onClick'");
    target.llSendLayoutSim1 = Utils.castView(view, R.id.ll_send_layout_sim1, "field 'llSendLayoutSim1'", LinearLayout.class);
    viewSendSim1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtSim2 = Utils.findRequiredViewAsType(source, R.id.txt_sim2, "field 'txtSim2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send_layout_sim2, "field 'llSendLayoutSim2' and method 'onClick'");
    target.llSendLayoutSim2 = Utils.castView(view, R.id.ll_send_layout_sim2, "field 'llSendLayoutSim2'", LinearLayout.class);
    viewSendSim2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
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
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.edTxt = null;
    target.contact = null;
    target.edContext = null;
    target.txtSim1 = null;
    target.llSendLayoutSim1 = null;
    target.txtSim2 = null;
    target.llSendLayoutSim2 = null;
    target.ok = null;
    target.btnSend = null;

    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewSendSim1.setOnClickListener(null);
    viewSendSim1 = null;
    viewSendSim2.setOnClickListener(null);
    viewSendSim2 = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;

    this.target = null;
  }
}
