/*
 * Fills a FromAaViewHolder with the views of one chat row and clears them later. The constructor
 * looks up each view in source by resource id, casts it to the field's type and stores it on the
 * holder. unbind sets the same eight fields to null and drops the holder, so each binding is used
 * once: construct, then unbind.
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

public class ChatRecyclerAdapter$FromAaViewHolder_ViewBinding<T extends ChatRecyclerAdapter.FromAaViewHolder>
        implements Unbinder {
    /**
     * Holder being filled. It stays set until unbind and is null afterwards, which is how a second
     * unbind is detected.
     */
    protected T target;

    @UiThread
    public ChatRecyclerAdapter$FromAaViewHolder_ViewBinding(
            T target,
            View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field in its message, if source lacks the id
        // or the view has another type. The layout must therefore hold all eight ids.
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
        this.target = null;
    }
}
