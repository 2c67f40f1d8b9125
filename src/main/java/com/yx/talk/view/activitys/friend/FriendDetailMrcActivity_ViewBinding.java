/*
 * Connects FriendDetailMrcActivity's @BindView fields and @OnClick handler to the views of its
 * inflated layout through ButterKnife. The constructor looks up each required view by id, casts it
 * to the field's type and assigns it to the target. The five clickable views are also kept here so
 * their listeners can be removed later. unbind reverses all of this and may be called only once.
 */
package com.yx.talk.view.activitys.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class FriendDetailMrcActivity_ViewBinding<T extends FriendDetailMrcActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  protected T target;

  /**
   * These view references exist only so unbind can detach the click listeners.
   */
  private View preVBackView;

  private View layoutRemarksView;

  private View layoutCircleView;

  private View layoutComplaintView;

  private View layoutDeleteView;

  @UiThread
  public FriendDetailMrcActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method description if the layout lacks this
    // id, so a missing view shows up at bind time.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled. It then forwards to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_remarks, "field 'layoutRemarks' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout and names the field in its error if
    // it is not.
    target.layoutRemarks = Utils.castView(view, R.id.layout_remarks, "field 'layoutRemarks'", RelativeLayout.class);
    layoutRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_circle, "field 'layoutCircle' and method 'onClick'");
    target.layoutCircle = Utils.castView(view, R.id.layout_circle, "field 'layoutCircle'", RelativeLayout.class);
    layoutCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two switches get no click binding; their change listeners are set in the activity's
    // initView.
    target.switchBlack = Utils.findRequiredViewAsType(source, R.id.switch_black, "field 'switchBlack'", Switch.class);
    target.switch_star = Utils.findRequiredViewAsType(source, R.id.switch_star, "field 'switch_star'", Switch.class);
    view = Utils.findRequiredView(source, R.id.layout_complaint, "field 'layoutComplaint' and method 'onClick'");
    target.layoutComplaint = Utils.castView(view, R.id.layout_complaint, "field 'layoutComplaint'", RelativeLayout.class);
    layoutComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete' and method 'onClick'");
    target.layoutDelete = Utils.castView(view, R.id.layout_delete, "field 'layoutDelete'", LinearLayout.class);
    layoutDeleteView = view;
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
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.tvRemarks = null;
    target.layoutRemarks = null;
    target.layoutCircle = null;
    target.switchBlack = null;
    target.switch_star = null;
    target.layoutComplaint = null;
    target.layoutDelete = null;

    // Removing the listeners means the views no longer reach the activity after unbinding.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    layoutRemarksView.setOnClickListener(null);
    layoutRemarksView = null;
    layoutCircleView.setOnClickListener(null);
    layoutCircleView = null;
    layoutComplaintView.setOnClickListener(null);
    layoutComplaintView = null;
    layoutDeleteView.setOnClickListener(null);
    layoutDeleteView = null;

    this.target = null;
  }
}
