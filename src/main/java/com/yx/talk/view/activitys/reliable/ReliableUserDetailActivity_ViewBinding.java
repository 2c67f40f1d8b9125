/*
 * Binds ReliableUserDetailActivity's annotated fields to views in its layout and sends clicks on
 * back, score detail and confirm to the activity's onClick. Every lookup is required, so a layout
 * missing one of these ids fails while the binding is built, not later. unbind clears every field
 * the constructor set, removes the three listeners and drops the target, and calling it twice
 * throws.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableUserDetailActivity_ViewBinding<T extends ReliableUserDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These three references exist only so unbind can remove the listeners it attached.
   */
  private View backView;

  private View confirmView;

  private View scoreDetailView;

  @UiThread
  public ReliableUserDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // back is a plain View on the activity, so it is stored without a cast and also gets a click
    // handler.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    // castView checks that the score detail view is a TextView before storing it. The same view
    // then gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_score_detail, "field 'tv_score_detail' and method 'onClick'");
    target.tv_score_detail = Utils.castView(view, R.id.tv_score_detail, "field 'tv_score_detail'", TextView.class);
    scoreDetailView = view;
    // Each debounced listener passes the clicked view to onClick, which switches on its id to
    // choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.tv_pic_title = Utils.findRequiredViewAsType(source, R.id.tv_pic_title, "field 'tv_pic_title'", TextView.class);
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    target.tv_dis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tv_dis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    // Rapid repeat taps on confirm are debounced, so a double tap does not open the order confirm
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows the bindings were already cleared, and throwing here keeps the view
    // references below from being dereferenced after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.back = null;
    target.iv_head = null;
    target.tv_head = null;
    target.tv_name = null;
    target.tv_count = null;
    target.tv_score = null;
    target.tv_score_detail = null;
    target.tv_category = null;
    target.tv_introduce = null;
    target.tv_pic_title = null;
    target.rv_pic = null;
    target.tv_dis = null;
    target.tv_confirm = null;

    // Removing each listener drops the view's reference to the activity that the anonymous
    // listener holds.
    backView.setOnClickListener(null);
    backView = null;
    scoreDetailView.setOnClickListener(null);
    scoreDetailView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // The target is cleared last; a second unbind call then trips the check above.
    this.target = null;
  }
}
