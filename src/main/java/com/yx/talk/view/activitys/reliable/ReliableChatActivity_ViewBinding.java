/*
 * Binds the chat screen's views into fields of a ReliableChatActivity and routes clicks on three
 * of them to its onClick(View). The constructor must run on the UI thread after the layout is
 * inflated. unbind() later undoes every field assignment and listener, so the views no longer
 * reference the activity.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableChatActivity_ViewBinding<T extends ReliableChatActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these holds a clickable view only so that unbind() can detach its listener after the
   * target's own field has been cleared.
   */
  private View preVBackView;

  private View rightView;

  private View linearBottomKlView;

  @UiThread
  public ReliableChatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string names the field and the method, and Butter Knife puts it in the
    // exception it throws when the layout lacks this id.
    View preVBack = Utils.findRequiredView(source, R.id.back, "field 'preVBack' and method 'onClick'");
    target.preVBack = preVBack;
    preVBackView = preVBack;
    // Butter Knife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled, so onClick sees each tap once.
    preVBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    View right = Utils.findRequiredView(source, com.kwad.sdk.R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(right, com.kwad.sdk.R.id.right, "field 'right'", ImageView.class);
    rightView = right;
    right.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewBack gets no listener; it is only stored.
    target.viewBack = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack'");
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    View linear_bottom_kl = Utils.findRequiredView(source, R.id.linear_bottom_kl, "field 'linear_bottom_kl' and method 'onClick'");
    target.linear_bottom_kl = Utils.castView(linear_bottom_kl, R.id.linear_bottom_kl, "field 'linear_bottom_kl'", LinearLayout.class);
    linearBottomKlView = linear_bottom_kl;
    linear_bottom_kl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_kl_content = Utils.findRequiredViewAsType(source, R.id.txt_kl_content, "field 'txt_kl_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() reaches this check because the target was nulled at the end of the first
    // call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.preVBack = null;
    target.preTvTitle = null;
    target.right = null;
    target.viewBack = null;
    target.imgDelete = null;
    target.loading = null;
    target.linear_bottom_kl = null;
    target.txt_kl_content = null;

    preVBackView.setOnClickListener(null);
    preVBackView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    linearBottomKlView.setOnClickListener(null);
    linearBottomKlView = null;

    this.target = null;
  }
}
