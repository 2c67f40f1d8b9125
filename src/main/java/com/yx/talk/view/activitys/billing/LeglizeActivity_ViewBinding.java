/*
 * Butter Knife binding for LeglizeActivity. The constructor looks up each annotated view in the
 * inflated layout, stores it in the activity's field and wires the eight clickable ones to onClick
 * through a DebouncingOnClickListener. It keeps its own reference to each clickable view so that
 * unbind can remove the listeners later. unbind may run only once, and afterwards both the
 * activity fields and these references are null.
 */
package com.yx.talk.view.activitys.billing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class LeglizeActivity_ViewBinding<T extends LeglizeActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null target marks the binding as already released.
   */
  protected T target;

  /**
   * Clickable views are kept here as well, so their listeners can still be detached after the
   * activity fields are nulled.
   */
  private View viewPreVBack;

  private View viewImgBusinessLicense;

  private View viewImgFrontPhoto;

  private View viewImgBacksidePhoto;

  private View viewLlSend;

  private View viewRelAuthorize;

  private View viewRelCancelAuthorize;

  private View viewOk;

  /**
   * findRequiredView throws if an id is missing from the layout, naming the quoted field and
   * method in the message; castView and findRequiredViewAsType also check the view's type.
   */
  @UiThread
  public LeglizeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    // Every listener forwards to the same target.onClick, which branches on the view id; the
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.edCompanyName = Utils.findRequiredViewAsType(source, R.id.ed_company_name, "field 'edCompanyName'", EditText.class);
    target.edLegalName = Utils.findRequiredViewAsType(source, R.id.ed_legal_name, "field 'edLegalName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_business_license, "field 'imgBusinessLicense' and method 'onClick'");
    // Looked up once as a plain View and then cast, so one object serves both as the field and as
    // the listener holder.
    target.imgBusinessLicense = Utils.castView(view, R.id.img_business_license, "field 'imgBusinessLicense'", ImageView.class);
    viewImgBusinessLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_front_photo, "field 'imgFrontPhoto' and method 'onClick'");
    target.imgFrontPhoto = Utils.castView(view, R.id.img_front_photo, "field 'imgFrontPhoto'", ImageView.class);
    viewImgFrontPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_backside_photo, "field 'imgBacksidePhoto' and method 'onClick'");
    target.imgBacksidePhoto = Utils.castView(view, R.id.img_backside_photo, "field 'imgBacksidePhoto'", ImageView.class);
    viewImgBacksidePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'onClick'");
    target.llSend = Utils.castView(view, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    viewLlSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAuthLayout = Utils.findRequiredViewAsType(source, R.id.ll_auth_layout, "field 'llAuthLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_authorize, "field 'relAuthorize' and method 'onClick'");
    target.relAuthorize = Utils.castView(view, R.id.rel_authorize, "field 'relAuthorize'", RelativeLayout.class);
    viewRelAuthorize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_cancel_authorize, "field 'relCancelAuthorize' and method 'onClick'");
    target.relCancelAuthorize = Utils.castView(view, R.id.rel_cancel_authorize, "field 'relCancelAuthorize'", RelativeLayout.class);
    viewRelCancelAuthorize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
    target.layoutAuth = Utils.findRequiredViewAsType(source, R.id.layout_auth, "field 'layoutAuth'", LinearLayout.class);
    target.tvAuthState = Utils.findRequiredViewAsType(source, R.id.tv_auth_state, "field 'tvAuthState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of reaching the references already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Fields are cleared first; the separately kept views below still allow the listeners to be
    // removed.
    target.preVBack = null;
    target.preTvTitle = null;
    target.edCompanyName = null;
    target.edLegalName = null;
    target.imgBusinessLicense = null;
    target.imgFrontPhoto = null;
    target.imgBacksidePhoto = null;
    target.llSend = null;
    target.llAuthLayout = null;
    target.relAuthorize = null;
    target.relCancelAuthorize = null;
    target.llAuth = null;
    target.layoutAuth = null;
    target.tvAuthState = null;
    target.ok = null;
    target.tvDescription = null;

    // Removing each listener drops its reference to target.
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewImgBusinessLicense.setOnClickListener(null);
    viewImgBusinessLicense = null;
    viewImgFrontPhoto.setOnClickListener(null);
    viewImgFrontPhoto = null;
    viewImgBacksidePhoto.setOnClickListener(null);
    viewImgBacksidePhoto = null;
    viewLlSend.setOnClickListener(null);
    viewLlSend = null;
    viewRelAuthorize.setOnClickListener(null);
    viewRelAuthorize = null;
    viewRelCancelAuthorize.setOnClickListener(null);
    viewRelCancelAuthorize = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    // Set last, so the guard at the top trips on any later call.
    this.target = null;
  }
}
