/*
 * Connects InfringementActivity's annotated fields and its onClick handler to the views of its
 * layout. The constructor looks up each view by id and stores it in the activity's field. For the
 * four clickable views it also keeps a private reference and installs a listener that calls
 * target.onClick. unbind reverses all of this and may be called only once.
 */
package com.yx.talk.view.activitys.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class InfringementActivity_ViewBinding<T extends InfringementActivity> implements Unbinder {
  /**
   * Becomes null after unbind; the null check at the start of unbind relies on this to reject a
   * second call.
   */
  protected T target;

  /**
   * The clickable views are kept apart from the activity's fields because unbind nulls those
   * fields first and still needs these references to remove the listeners.
   */
  private View viewPreVBack;

  private View viewTvNfringementNotice;

  private View viewBtnIKnow;

  private View viewBtnCarryOn;

  @UiThread
  public InfringementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout lacks this id, so the
    // layout and the annotations must stay in step.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewPreVBack = view;
    // The debouncing listener drops a click that arrives before the re-enable step posted by the
    // previous click has run. A fast double tap therefore cannot finish the screen twice or open
    // two complaint screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nfringement_notice, "field 'tvNfringementNotice' and method 'onClick'");
    target.tvNfringementNotice = Utils.castView(view, R.id.tv_nfringement_notice, "field 'tvNfringementNotice'", TextView.class);
    viewTvNfringementNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_i_know, "field 'btnIKnow' and method 'onClick'");
    target.btnIKnow = Utils.castView(view, R.id.btn_i_know, "field 'btnIKnow'", Button.class);
    viewBtnIKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_carry_on, "field 'btnCarryOn' and method 'onClick'");
    target.btnCarryOn = Utils.castView(view, R.id.btn_carry_on, "field 'btnCarryOn'", Button.class);
    viewBtnCarryOn = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.tvNfringementNotice = null;
    target.btnIKnow = null;
    target.btnCarryOn = null;

    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
    viewTvNfringementNotice.setOnClickListener(null);
    viewTvNfringementNotice = null;
    viewBtnIKnow.setOnClickListener(null);
    viewBtnIKnow = null;
    viewBtnCarryOn.setOnClickListener(null);
    viewBtnCarryOn = null;

    this.target = null;
  }
}
