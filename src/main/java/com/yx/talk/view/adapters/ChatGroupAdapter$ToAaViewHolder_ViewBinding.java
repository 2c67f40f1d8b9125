/*
 * Binds eleven view fields of a ChatGroupAdapter.ToAaViewHolder to children of its item view
 * through ButterKnife, and releases them on request. Like the ChatAdapter To holders, it reads
 * chat_time from time_text and headicon from tb_my_user_icon, and it also binds my_send_fail.
 * unbind nulls exactly these eleven fields, then target, so it works once per binding.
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

public class ChatGroupAdapter$ToAaViewHolder_ViewBinding<T extends ChatGroupAdapter.ToAaViewHolder> implements Unbinder {
    /**
     * Holder being filled; it becomes null after unbind and marks the binding as cleared.
     */
    protected T target;

    /**
     * Each required lookup throws if its id is absent under source or the view has the wrong
     * class, naming the field from the quoted text. So source must hold time_text,
     * tb_my_user_icon, my_send_fail and the other eight ids.
     */
    @UiThread
    public ChatGroupAdapter$ToAaViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.chat_time = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'chat_time'", TextView.class);
        target.headicon = Utils.findRequiredViewAsType(source, R.id.tb_my_user_icon, "field 'headicon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.chat_name, "field 'name'", TextView.class);
        target.mysendFailImg = Utils.findRequiredViewAsType(source, R.id.my_send_fail, "field 'mysendFailImg'", ImageView.class);
        target.imageHb = Utils.findRequiredViewAsType(source, R.id.img_hb, "field 'imageHb'", ImageView.class);
        target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
        target.txt_money = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'txt_money'", TextView.class);
        target.buttom = Utils.findRequiredViewAsType(source, R.id.buttom, "field 'buttom'", TextView.class);
        target.relative_transfer = Utils.findRequiredViewAsType(source, R.id.relative_transfer, "field 'relative_transfer'", RelativeLayout.class);
        target.img_lift = Utils.findRequiredViewAsType(source, R.id.img_lift, "field 'img_lift'", ImageView.class);
        target.relLayout = Utils.findRequiredViewAsType(source, R.id.relLayout, "field 'relLayout'", RelativeLayout.class);
    }

    /**
     * Overrides must call super so the field clearing below still happens.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.chat_time = null;
        target.headicon = null;
        target.name = null;
        target.mysendFailImg = null;
        target.imageHb = null;
        target.beizhu = null;
        target.txt_money = null;
        target.buttom = null;
        target.relative_transfer = null;
        target.img_lift = null;
        target.relLayout = null;
        // Nulled after the fields, so a second unbind fails the check above.
        this.target = null;
    }
}
