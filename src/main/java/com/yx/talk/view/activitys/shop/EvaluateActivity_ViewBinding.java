/*
 * Connects EvaluateActivity's annotated fields to views in its layout and routes clicks on the
 * anonymous toggle and the back button to its onClick. The constructor looks up each view by id
 * and fails if one is missing or has the wrong type. unbind clears those fields and both
 * listeners, and it may be called only once.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.ratingbar.BaseRatingBar;
import com.yx.talk.R;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener that the constructor set.
   */
  private View viewPreBtnBack;

  private View viewTvEvaluateIsHidden;

  @UiThread
  public EvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    target.rb_evaluate = Utils.findRequiredViewAsType(source, R.id.rb_evaluate, "field 'rb_evaluate'", BaseRatingBar.class);
    target.et_evaluate_evaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate_evaluate, "field 'et_evaluate_evaluate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluate_isHidden, "field 'tv_evaluate_isHidden' and method 'onClick'");
    target.tv_evaluate_isHidden = Utils.castView(view, R.id.tv_evaluate_isHidden, "field 'tv_evaluate_isHidden'", TextView.class);
    viewTvEvaluateIsHidden = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_evaluate_post = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_post, "field 'tv_evaluate_post'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pre_btn_back, "method 'onClick'");
    viewPreBtnBack = view;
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
    // A second unbind, after target was cleared, throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preTvTitle = null;
    target.mGridView = null;
    target.rb_evaluate = null;
    target.et_evaluate_evaluate = null;
    target.tv_evaluate_isHidden = null;
    target.tv_evaluate_post = null;

    // Listeners are removed before the view references are dropped so the views no longer call
    // into the activity.
    viewTvEvaluateIsHidden.setOnClickListener(null);
    viewTvEvaluateIsHidden = null;
    viewPreBtnBack.setOnClickListener(null);
    viewPreBtnBack = null;

    this.target = null;
  }
}
