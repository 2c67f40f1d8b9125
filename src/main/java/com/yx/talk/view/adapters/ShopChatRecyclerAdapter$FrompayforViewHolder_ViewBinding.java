/*
 * ButterKnife binding for FrompayforViewHolder. It binds the same eight views, by the same ids, as
 * the FromAa binding: time, avatar, name, image, note, amount, bottom label and the container
 * layout. The constructor finds each required view and assigns it, and unbind clears them once.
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

public class ShopChatRecyclerAdapter$FrompayforViewHolder_ViewBinding<T extends ShopChatRecyclerAdapter.FrompayforViewHolder> implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    protected T target;

    @UiThread
    public ShopChatRecyclerAdapter$FrompayforViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Required lookups fail at bind time if the row layout lacks an id, and the quoted field
        // name identifies which one.
        target.chat_time = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chat_time'", TextView.class);
        target.headicon = Utils.findRequiredViewAsType(source, R.id.headicon, "field 'headicon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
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
        // Guards against a double unbind, which throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.chat_time = null;
        target.headicon = null;
        target.name = null;
        target.imageHb = null;
        target.beizhu = null;
        target.txt_money = null;
        target.buttom = null;
        target.relative_transfer = null;

        // Cleared after the fields so a later unbind sees the bindings are gone.
        this.target = null;
    }
}
