/*
 * Binds the same eight views, by the same resource ids, as the FromAa binding, but into a
 * FrompayforViewHolder. The constructor fills the holder's fields from source and keeps the
 * holder. unbind nulls those fields and the reference, so each binding runs construct and then
 * unbind, once.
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

public class ChatRecyclerAdapter$FrompayforViewHolder_ViewBinding<T extends ChatRecyclerAdapter.FrompayforViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here means the fields were already
   * cleared.
   */
  protected T target;

  @UiThread
  public ChatRecyclerAdapter$FrompayforViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    // Each required lookup throws if source has no view with the id or the view is not of the
    // given class. A layout missing one of these ids therefore fails at binding time.
    target.chat_time = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chat_time'", TextView.class);
    target.headicon = Utils.findRequiredViewAsType(source, R.id.tb_other_user_icon, "field 'headicon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.chat_name, "field 'name'", TextView.class);
    target.imageHb = Utils.findRequiredViewAsType(source, R.id.img_hb, "field 'imageHb'", ImageView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.txt_money = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'txt_money'", TextView.class);
    target.buttom = Utils.findRequiredViewAsType(source, R.id.buttom, "field 'buttom'", TextView.class);
    target.relative_transfer = Utils.findRequiredViewAsType(source, R.id.relative_transfer, "field 'relative_transfer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T frompayforViewHolder = this.target;
    // A second call to unbind ends here with an exception instead of nulling an already cleared
    // holder.
    if (frompayforViewHolder == null)
      throw new IllegalStateException("Bindings already cleared.");
    frompayforViewHolder.chat_time = null;
    frompayforViewHolder.headicon = null;
    frompayforViewHolder.name = null;
    frompayforViewHolder.imageHb = null;
    frompayforViewHolder.beizhu = null;
    frompayforViewHolder.txt_money = null;
    frompayforViewHolder.buttom = null;
    frompayforViewHolder.relative_transfer = null;
    this.target = null;
  }
}
