/*
 * Fills the eight TextView fields of the account list's row holder from the row layout, and clears
 * them again in unbind. Each lookup fails at once if its id is missing from the layout or is not a
 * TextView. unbind may run only once, because the cleared target is how a repeat call is detected.
 */
package com.yx.talk.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

/**
 * 账户管理 - 适配器
 */
public class AccountAdapter$MyViewHolder_ViewBinding<T extends AccountAdapter.MyViewHolder> implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind.
   */
  protected T target;

  /**
   * This is reached through ButterKnife.bind in the holder's constructor, so it runs once for each
   * row view that is created.
   */
  @UiThread
  public AccountAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvpinzheng = Utils.findRequiredViewAsType(source, R.id.tvpinzheng, "field 'tvpinzheng'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tvTimes, "field 'tvTimes'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAmt = Utils.findRequiredViewAsType(source, R.id.tvAmt, "field 'tvAmt'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvpinzheng = null;
    target.tvTimes = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvAmt = null;
    target.tvTitle2 = null;
    target.tvName = null;

    this.target = null;
  }
}
