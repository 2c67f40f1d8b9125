package com.yx.talk.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Same eleven fields and ids as the ToAa binding, including mysendFailImg.
 */
public class ChatAdapter$TopayforViewHolder_ViewBinding<T extends ChatAdapter.TopayforViewHolder> implements Unbinder {
    protected T target;

    /**
     * Lookups are required: an absent view or a different type ends binding with an
     * IllegalStateException naming the field.
     */
    @UiThread
    public ChatAdapter$TopayforViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // These chat_time and headicon ids differ from the Frompayfor binding. The inflated layout
        // must match them.
        target.chat_time = Utils.findRequiredViewAsType(source, 2131298543, "field 'chat_time'", TextView.class);
        target.headicon = Utils.findRequiredViewAsType(source, 2131299093, "field 'headicon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, 2131298546, "field 'name'", TextView.class);
        // Only bound in the To holders. unbind must null it too, as it does below.
        target.mysendFailImg = Utils.findRequiredViewAsType(source, 2131298545, "field 'mysendFailImg'", ImageView.class);
        target.imageHb = Utils.findRequiredViewAsType(source, 2131297045, "field 'imageHb'", ImageView.class);
        target.beizhu = Utils.findRequiredViewAsType(source, 2131299781, "field 'beizhu'", TextView.class);
        target.txt_money = Utils.findRequiredViewAsType(source, 2131299828, "field 'txt_money'", TextView.class);
        target.buttom = Utils.findRequiredViewAsType(source, 2131296526, "field 'buttom'", TextView.class);
        target.relative_transfer = Utils.findRequiredViewAsType(source, 2131298783, "field 'relative_transfer'", RelativeLayout.class);
        target.img_lift = Utils.findRequiredViewAsType(source, 2131297109, "field 'img_lift'", ImageView.class);
        target.relLayout = Utils.findRequiredViewAsType(source, 2131298743, "field 'relLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Reached on a second unbind, since target is cleared at the end.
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
        // Set to null after the fields so a repeat call stops at the guard.
        this.target = null;
    }
}
