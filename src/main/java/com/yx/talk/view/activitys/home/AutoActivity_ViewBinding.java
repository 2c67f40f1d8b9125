/*
 * Connects an AutoActivity instance to the views of its layout for ButterKnife. The constructor
 * looks up ten views by id from source and stores each in a field of the target. Clicks on five of
 * them go to the target's single onClick(View), so that method has to tell the views apart by id.
 * unbind() reverses this by clearing the target's fields and the five listeners, and it can run
 * only once per instance.
 */
package com.yx.talk.view.activitys.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class AutoActivity_ViewBinding<T extends AutoActivity> implements Unbinder {
  protected T target;

  /**
   * The five view fields keep the clickable views apart from the target's own fields, so unbind()
   * can still detach their listeners after the target fields have been set to null.
   */
  private View viewBtnAuto;

  private View viewBtnCancel;

  private View viewPreVBack;

  private View viewNoRedPacketTv;

  private View viewTextCode;

  /**
   * Must run on the main thread. A required lookup throws IllegalStateException naming the field
   * when the id is absent from source, and castView throws when the view has another type. A
   * layout missing btn_auto, or holding a non-Button there, therefore fails at bind time.
   */
  @UiThread
  public AutoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_auto, "field 'btnAuto' and method 'onClick'");
    target.btnAuto = Utils.castView(view, R.id.btn_auto, "field 'btnAuto'", Button.class);
    viewBtnAuto = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    // pre_v_back is stored as a plain View without a cast, so any view type in the layout is
    // accepted for it.
    target.preVBack = view;
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.layoutAutoMob = Utils.findRequiredViewAsType(source, R.id.layout_auto_mob, "field 'layoutAutoMob'", LinearLayout.class);
    target.layoutMob = Utils.findRequiredViewAsType(source, R.id.layout_mob, "field 'layoutMob'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.no_red_packet_tv, "field 'noRedPacketTv' and method 'onClick'");
    target.noRedPacketTv = Utils.castView(view, R.id.no_red_packet_tv, "field 'noRedPacketTv'", TextView.class);
    viewNoRedPacketTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ediCode = Utils.findRequiredViewAsType(source, R.id.edi_code, "field 'ediCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_code, "field 'textCode' and method 'onClick'");
    target.textCode = Utils.castView(view, R.id.text_code, "field 'textCode'", TextView.class);
    viewTextCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.texModel = Utils.findRequiredViewAsType(source, R.id.tex_model, "field 'texModel'", TextView.class);
  }

  /**
   * Subclasses that override this must call super. The target's fields are nulled first, and the
   * listeners are then detached through the saved view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnAuto = null;
    target.btnCancel = null;
    target.preVBack = null;
    target.preTvTitle = null;
    target.layoutAutoMob = null;
    target.layoutMob = null;
    target.noRedPacketTv = null;
    target.ediCode = null;
    target.textCode = null;
    target.texModel = null;

    viewBtnAuto.setOnClickListener(null);
    viewBtnAuto = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewNoRedPacketTv.setOnClickListener(null);
    viewNoRedPacketTv = null;
    viewTextCode.setOnClickListener(null);
    viewTextCode = null;

    // Nulling target last marks the binding as cleared, so a second unbind() fails the check at
    // the top.
    this.target = null;
  }
}
