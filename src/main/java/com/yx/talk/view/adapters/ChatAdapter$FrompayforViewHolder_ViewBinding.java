/*
 * Binds the ten view fields of a ChatAdapter.FrompayforViewHolder to children of its item view
 * through ButterKnife, and releases them on request. The constructor writes each resolved view
 * straight into the holder. unbind nulls exactly the fields the constructor set and then drops
 * target, so calling unbind twice throws instead of doing nothing.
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

public class ChatAdapter$FrompayforViewHolder_ViewBinding<T extends ChatAdapter.FrompayforViewHolder> implements Unbinder {
    /**
     * Holder being filled; it becomes null after unbind and serves as the already-cleared marker.
     */
    protected T target;

    /**
     * The ids match those used for ChatAdapter.FromAaViewHolder, so both holders need layouts with
     * the same children. A missing id or a view of the wrong class makes findRequiredViewAsType
     * throw, naming the field from the quoted text.
     */
    @UiThread
    public ChatAdapter$FrompayforViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.chat_time = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chat_time'", TextView.class);
        target.headicon = Utils.findRequiredViewAsType(source, R.id.tb_other_user_icon, "field 'headicon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.chat_name, "field 'name'", TextView.class);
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
        target.imageHb = null;
        target.beizhu = null;
        target.txt_money = null;
        target.buttom = null;
        target.relative_transfer = null;
        target.img_lift = null;
        target.relLayout = null;
        // Done after the fields, so any later unbind fails the check above.
        this.target = null;
    }
}
