/*
 * Attaches the views of an inflated chat layout to fields of a ChatGroupActivity and sends clicks
 * on seven of them to the activity's onClick. unbind later undoes all of it. The constructor looks
 * up each view by id through ButterKnife's Utils and type-checks it when the field has a concrete
 * widget type. A required view that is missing makes construction throw, and the quoted
 * description names the field in that error. The seven clickable views are also kept in private
 * fields, so unbind can still remove their listeners after the target's fields are cleared.
 */
package com.yx.talk.view.activitys.chat.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kwad.sdk.R;

public class ChatGroupActivity_ViewBinding<T extends ChatGroupActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind. unbind reads its null state to tell whether the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Private copy of each clickable view. unbind uses these copies to detach listeners, because it
   * has already nulled the matching target fields by then.
   */
  private View preVBackView;

  private View rightView;

  private View linearBottomKlView;

  private View txtNospickView;

  private View txtNospickAllView;

  private View levelOkView;

  private View levelCleanView;

  @UiThread
  public ChatGroupActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when no view with this id exists
    // under source.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click on any such
    // listener is still being handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    // castView throws if the found view is not an ImageView. The untyped view is still kept in
    // rightView for unbinding.
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and are not kept locally,
    // because unbind only has to null the target field.
    target.tvAite = Utils.findRequiredViewAsType(source, R.id.tvAite, "field 'tvAite'", Button.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.linear_bottom_kl, "field 'linear_bottom_kl' and method 'onClick'");
    target.linear_bottom_kl = Utils.castView(view, R.id.linear_bottom_kl, "field 'linear_bottom_kl'", LinearLayout.class);
    linearBottomKlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_kl_content = Utils.findRequiredViewAsType(source, R.id.txt_kl_content, "field 'txt_kl_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_nospick, "field 'txt_nospick' and method 'onClick'");
    target.txt_nospick = Utils.castView(view, R.id.txt_nospick, "field 'txt_nospick'", TextView.class);
    txtNospickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_nospick_all, "field 'txt_nospick_all' and method 'onClick'");
    target.txt_nospick_all = Utils.castView(view, R.id.txt_nospick_all, "field 'txt_nospick_all'", TextView.class);
    txtNospickAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relative_level_all = Utils.findRequiredViewAsType(source, R.id.relative_level_all, "field 'relative_level_all'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.level_ok, "field 'level_ok' and method 'onClick'");
    target.level_ok = Utils.castView(view, R.id.level_ok, "field 'level_ok'", Button.class);
    levelOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_clean, "field 'level_clean' and method 'onClick'");
    target.level_clean = Utils.castView(view, R.id.level_clean, "field 'level_clean'", Button.class);
    levelCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom_container_ll = Utils.findRequiredViewAsType(source, R.id.bottom_container_ll, "field 'bottom_container_ll'", LinearLayout.class);
    target.bottom_dismiss_ll = Utils.findRequiredViewAsType(source, R.id.bottom_dismiss_ll, "field 'bottom_dismiss_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's view fields are cleared first, so the activity holds no view references after
    // unbinding.
    target.preVBack = null;
    target.preTvTitle = null;
    target.right = null;
    target.tvAite = null;
    target.imgDelete = null;
    target.loading = null;
    target.linear_bottom_kl = null;
    target.txt_kl_content = null;
    target.txt_nospick = null;
    target.txt_nospick_all = null;
    target.relative_level_all = null;
    target.level_ok = null;
    target.level_clean = null;
    target.bottom_container_ll = null;
    target.bottom_dismiss_ll = null;

    // Each stored clickable view has its listener removed before its reference is dropped. This
    // stops the anonymous listener, which captures target, from keeping the activity reachable.
    preVBackView.setOnClickListener(null);
    preVBackView = null;

    rightView.setOnClickListener(null);
    rightView = null;

    linearBottomKlView.setOnClickListener(null);
    linearBottomKlView = null;

    txtNospickView.setOnClickListener(null);
    txtNospickView = null;

    txtNospickAllView.setOnClickListener(null);
    txtNospickAllView = null;

    levelOkView.setOnClickListener(null);
    levelOkView = null;

    levelCleanView.setOnClickListener(null);
    levelCleanView = null;

    // Cleared last, so the null check at the top only trips once every step above has finished.
    this.target = null;
  }
}
