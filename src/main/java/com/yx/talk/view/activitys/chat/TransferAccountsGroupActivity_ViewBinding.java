/*
 * Binds the group transfer screen's views into the target activity. Clicks on the back view, the
 * recipient row and the commit button all go to the target's single onClick, which branches on the
 * view id. The constructor runs on the UI thread after inflation. unbind clears the eight fields
 * and the three listeners, and a second call throws.
 */
package com.yx.talk.view.activitys.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kwad.sdk.R;

public class TransferAccountsGroupActivity_ViewBinding<T extends TransferAccountsGroupActivity>
    implements Unbinder {
  /**
   * Null after unbind, which is what the guard in unbind checks.
   */
  protected T target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View backImgView;

  private View relativeSelectPerView;

  private View commitView;

  @UiThread
  public TransferAccountsGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so a layout without it fails during binding
    // instead of crashing later on a null field.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'backImg' and method 'onClick'");
    target.backImg = view;
    backImgView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on commit does not start
    // two balance checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_select_per, "field 'relative_select_per' and method 'onClick'");
    // The same view is cast to RelativeLayout for the field, while the untyped reference goes to
    // relativeSelectPerView.
    target.relative_select_per = Utils.castView(view, R.id.relative_select_per, "field 'relative_select_per'", RelativeLayout.class);
    relativeSelectPerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.backImg = null;
    target.relative_select_per = null;
    target.image_head = null;
    target.money = null;
    target.message = null;
    target.commit = null;
    target.tvBalance = null;
    target.preTvTitle = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    backImgView.setOnClickListener(null);
    backImgView = null;
    relativeSelectPerView.setOnClickListener(null);
    relativeSelectPerView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
