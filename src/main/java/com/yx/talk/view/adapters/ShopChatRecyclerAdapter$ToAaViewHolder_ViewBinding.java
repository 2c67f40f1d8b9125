/*
 * ButterKnife binding for ToAaViewHolder, the sent-side row. It differs from the From bindings by
 * reading the time and avatar from the sent_chat_time and sent_headicon ids and by also binding
 * the send-failure icon. The constructor finds every required view, and unbind clears all nine
 * fields and may run only once.
 */
package com.yx.talk.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopChatRecyclerAdapter$ToAaViewHolder_ViewBinding<T extends com.yx.talk.view.adapters.ShopChatRecyclerAdapter.ToAaViewHolder> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public ShopChatRecyclerAdapter$ToAaViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Sent rows use their own time and avatar ids, so these layouts must contain sent_chat_time
    // and sent_headicon rather than chat_time and headicon.
    target.chat_time = Utils.findRequiredViewAsType(source, R.id.sent_chat_time, "field 'chat_time'", TextView.class);
    target.headicon = Utils.findRequiredViewAsType(source, R.id.sent_headicon, "field 'headicon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The failure icon exists only in the sent-side bindings.
    target.mysendFailImg = Utils.findRequiredViewAsType(source, R.id.mysend_failed_iv, "field 'mysendFailImg'", ImageView.class);
    target.imageHb = Utils.findRequiredViewAsType(source, R.id.image_hb, "field 'imageHb'", ImageView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", TextView.class);
    target.buttom = Utils.findRequiredViewAsType(source, R.id.buttom, "field 'buttom'", TextView.class);
    target.relative_transfer = Utils.findRequiredViewAsType(source, R.id.relative_transfer, "field 'relative_transfer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chat_time = null;
    target.headicon = null;
    target.name = null;
    target.mysendFailImg = null;
    target.imageHb = null;
    target.beizhu = null;
    target.txt_money = null;
    target.buttom = null;
    target.relative_transfer = null;

    // Released last so the holder is no longer referenced from this binding.
    this.target = null;
  }
}
