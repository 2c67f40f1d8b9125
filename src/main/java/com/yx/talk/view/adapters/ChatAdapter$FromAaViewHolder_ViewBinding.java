/*
 * Fills the view fields of a ChatAdapter.FromAaViewHolder from the children of its item view using
 * ButterKnife, and clears them again on request. The constructor resolves ten ids under source and
 * stores each view in the holder. unbind nulls the same ten fields and then target, so each
 * binding can be cleared only once.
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

public class ChatAdapter$FromAaViewHolder_ViewBinding<T extends ChatAdapter.FromAaViewHolder> implements Unbinder {
    /**
     * Holder whose fields are filled; unbind sets it to null, and the repeat-call check tests for
     * that.
     */
    protected T target;

    /**
     * Each lookup throws if its id is missing under source or the view has the wrong class, and
     * the quoted text names the field in that error. So source must contain chat_time,
     * tb_other_user_icon and the other eight ids.
     */
    @UiThread
    public ChatAdapter$FromAaViewHolder_ViewBinding(T target, View source) {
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
     * Subclasses that override this must call super so these fields still get cleared.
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
        // Nulled last, so a second call reaches the exception above.
        this.target = null;
    }
}
