/*
 * Binds the views of a money transfer screen into the target activity's fields and sends clicks on
 * the back view, the commit button and the select layout to the target's onClick. All lookups go
 * through ButterKnife's required-view helpers. The constructor must run on the UI thread once the
 * layout exists. unbind later clears every field and listener that the constructor set, and it can
 * run only once.
 */
package com.yx.talk.view.activitys.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kwad.sdk.R;

public class TransferAccountsActivity_ViewBinding<T extends TransferAccountsActivity>
    implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind tells that it has already been
   * called.
   */
  protected T target;

  /**
   * Untyped view references are kept so that unbind can detach the click listeners put on them.
   */
  private View backImgView;

  private View commitView;

  private View layoutSelectView;

  @UiThread
  public TransferAccountsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without any of these ids fails here instead of leaving a null field.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'backImg' and method 'onClick'");
    target.backImg = view;
    backImgView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    // The same view is cast to Button for the target's field, while the untyped reference is kept
    // in commitView for unbind.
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
    view = Utils.findRequiredView(source, R.id.layout_select, "field 'layoutSelect' and method 'onClick'");
    target.layoutSelect = Utils.castView(view, R.id.layout_select, "field 'layoutSelect'", LinearLayout.class);
    layoutSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imageSelect = Utils.findRequiredViewAsType(source, R.id.imageView_select, "field 'imageSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headImg = null;
    target.backImg = null;
    target.nickName = null;
    target.money = null;
    target.message = null;
    target.commit = null;
    target.tvBalance = null;
    target.preTvTitle = null;
    target.layoutSelect = null;
    target.imageSelect = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
    backImgView.setOnClickListener(null);
    backImgView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    layoutSelectView.setOnClickListener(null);
    layoutSelectView = null;

    this.target = null;
  }
}
