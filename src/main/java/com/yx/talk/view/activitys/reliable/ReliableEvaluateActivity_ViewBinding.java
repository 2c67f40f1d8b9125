/*
 * Binds the evaluation screen's title, rating bar, text field, hidden toggle, post button and
 * picture grid into fields of a ReliableEvaluateActivity. Only the hidden toggle and the back view
 * get listeners that call its onClick(View); the post button is bound here, but its click is set
 * in the activity itself. unbind() clears the six fields and both listeners, and it can run only
 * once.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.ratingbar.BaseRatingBar;
import com.yx.talk.R;

public class ReliableEvaluateActivity_ViewBinding<T extends ReliableEvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind() can remove the toggle's listener after target.tv_evaluate_isHidden has
   * been nulled.
   */
  private View evaluateHiddenView;

  private View backView;

  @UiThread
  public ReliableEvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    // findRequiredViewAsType also checks the view's class and fails with the field's description
    // if the id resolves to something other than a BaseRatingBar.
    target.rb_evaluate = Utils.findRequiredViewAsType(source, R.id.rb_evaluate, "field 'rb_evaluate'", BaseRatingBar.class);
    target.et_evaluate_evaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate_evaluate, "field 'et_evaluate_evaluate'", EditText.class);
    View tv_evaluate_isHidden = Utils.findRequiredView(source, R.id.tv_evaluate_isHidden, "field 'tv_evaluate_isHidden' and method 'onClick'");
    target.tv_evaluate_isHidden = Utils.castView(tv_evaluate_isHidden, R.id.tv_evaluate_isHidden, "field 'tv_evaluate_isHidden'", TextView.class);
    evaluateHiddenView = tv_evaluate_isHidden;
    tv_evaluate_isHidden.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_evaluate_post = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_post, "field 'tv_evaluate_post'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", RecyclerView.class);
    // The back view is found only for its click; the activity keeps no field for it.
    View back = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = back;
    back.setOnClickListener(new DebouncingOnClickListener() {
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
    // The target is nulled at the end of unbind(), so a second call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.preTvTitle = null;
    target.rb_evaluate = null;
    target.et_evaluate_evaluate = null;
    target.tv_evaluate_isHidden = null;
    target.tv_evaluate_post = null;
    target.mGridView = null;

    evaluateHiddenView.setOnClickListener(null);
    evaluateHiddenView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
