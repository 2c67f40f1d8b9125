/*
 * Connects ThreadDetailActivity's fields to its layout views, and later releases them. The
 * constructor looks up each required view in the source view and casts the two SIM send rows to
 * LinearLayout. Those rows and the back view each get a debounced listener that hands the clicked
 * view to the target's onClick, where the five-second gate and the id switch take over. unbind
 * nulls every bound field, detaches the three listeners and clears the target; a second call
 * throws.
 */
package com.yx.talk.sms.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yx.talk.R;

public class ThreadDetailActivity_ViewBinding<T extends ThreadDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View llSendLayoutSim1View;

  private View llSendLayoutSim2View;

  private View mPreVBackView;

  @UiThread
  public ThreadDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Plain fields use findRequiredViewAsType, which fails on a missing id or a wrong view type
    // instead of leaving the field null.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mThreadListView = Utils.findRequiredViewAsType(source, R.id.mThreadListView, "field 'mThreadListView'", RecyclerView.class);
    target.edContext = Utils.findRequiredViewAsType(source, R.id.ed_context, "field 'edContext'", EditText.class);
    target.txtSim1 = Utils.findRequiredViewAsType(source, R.id.txt_sim1, "field 'txtSim1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send_layout_sim1, "field 'llSendLayoutSim1' and method 'onClick'");
    target.llSendLayoutSim1 = Utils.castView(view, R.id.ll_send_layout_sim1, "field 'llSendLayoutSim1'", LinearLayout.class);
    llSendLayoutSim1View = view;
    // DebouncingOnClickListener drops clicks that come too close together, before onClick applies
    // its own longer five-second gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtSim2 = Utils.findRequiredViewAsType(source, R.id.txt_sim2, "field 'txtSim2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send_layout_sim2, "field 'llSendLayoutSim2' and method 'onClick'");
    target.llSendLayoutSim2 = Utils.castView(view, R.id.ll_send_layout_sim2, "field 'llSendLayoutSim2'", LinearLayout.class);
    llSendLayoutSim2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.img_head_rou = Utils.findRequiredViewAsType(source, R.id.img_head_rou, "field 'img_head_rou'", RoundedImageView.class);
    // pre_tv_title binds to mPtrTvTitle, the field that praseThreadDetailCursor fills with the
    // contact name or address.
    target.mPtrTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'mPtrTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'mPreVBack' and method 'onClick'");
    target.mPreVBack = view;
    mPreVBackView = view;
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
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.mThreadListView = null;
    target.edContext = null;
    target.txtSim1 = null;
    target.llSendLayoutSim1 = null;
    target.txtSim2 = null;
    target.llSendLayoutSim2 = null;
    target.llContent = null;
    target.img_head_rou = null;
    target.mPtrTvTitle = null;
    target.mPreVBack = null;

    // These private copies still hold the views after the fields above are nulled, which is why
    // the listeners are removed through them.
    llSendLayoutSim1View.setOnClickListener(null);
    llSendLayoutSim1View = null;
    llSendLayoutSim2View.setOnClickListener(null);
    llSendLayoutSim2View = null;
    mPreVBackView.setOnClickListener(null);
    mPreVBackView = null;

    this.target = null;
  }
}
