/*
 * Binds eight view fields of a ChatGroupRecyclerAdapter.FromAaViewHolder to children of its item
 * view using ButterKnife, and clears them again. It uses the same ids as the other FromAa holders
 * but stops at relative_transfer, with no img_lift or relLayout. unbind nulls the same eight
 * fields and then target, so it can run only once.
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

public class ChatGroupRecyclerAdapter$FromAaViewHolder_ViewBinding<T extends ChatGroupRecyclerAdapter.FromAaViewHolder> implements Unbinder {
    /**
     * Holder being filled; unbind nulls it, and the repeat-call check tests for that.
     */
    protected T target;

    /**
     * A missing id or a wrong view class under source makes findRequiredViewAsType throw, naming
     * the field from the quoted text. The layout may lack img_lift and relLayout, since neither is
     * looked up here.
     */
    @UiThread
    public ChatGroupRecyclerAdapter$FromAaViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.chat_time = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chat_time'", TextView.class);
        target.headicon = Utils.findRequiredViewAsType(source, R.id.tb_other_user_icon, "field 'headicon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.chat_name, "field 'name'", TextView.class);
        target.imageHb = Utils.findRequiredViewAsType(source, R.id.img_hb, "field 'imageHb'", ImageView.class);
        target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
        target.txt_money = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'txt_money'", TextView.class);
        target.buttom = Utils.findRequiredViewAsType(source, R.id.buttom, "field 'buttom'", TextView.class);
        target.relative_transfer = Utils.findRequiredViewAsType(source, R.id.relative_transfer, "field 'relative_transfer'", RelativeLayout.class);
    }

    /**
     * Subclasses that override this must call super so these fields are still cleared.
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
        // Cleared last, so a later call reaches the exception above.
        this.target = null;
    }
}
