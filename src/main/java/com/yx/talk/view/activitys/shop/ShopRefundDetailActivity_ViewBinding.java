/*
 * Connects a ShopRefundDetailActivity to its inflated layout. The constructor looks up each
 * annotated field by id under the source view and assigns it to the activity. It also attaches
 * listeners that forward clicks on six ids to the activity's onClick. The views that received
 * listeners are kept in fields so unbind can detach them. unbind clears every field it set on the
 * activity along with those listeners, and a second call throws.
 */
package com.yx.talk.view.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ShopRefundDetailActivity_ViewBinding<T extends ShopRefundDetailActivity> implements Unbinder {
    /**
     * Held until unbind. A null value marks the binding as already cleared.
     */
    protected T target;
    /**
     * The six clickable views, kept only so unbind can remove their listeners.
     */
    private View cancelView;
    private View sendView;
    private View backView;
    private View historyView;
    private View chatView;
    private View contactView;

    @UiThread
    public ShopRefundDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is missing from the layout or the view has
        // the wrong type. The description string names the field in that error.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tv_refund_detail_status = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_status, "field 'tv_refund_detail_status'", TextView.class);
        target.tv_refund_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_time, "field 'tv_refund_detail_time'", TextView.class);
        target.ll_refund_detail_type = Utils.findRequiredViewAsType(source, R.id.ll_refund_detail_type, "field 'll_refund_detail_type'", LinearLayout.class);
        target.tv_refund_detail_type = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_type, "field 'tv_refund_detail_type'", TextView.class);
        target.tv_refund_detail_type1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_type1, "field 'tv_refund_detail_type1'", TextView.class);
        target.tv_refund_detail_type2 = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_type2, "field 'tv_refund_detail_type2'", TextView.class);
        View view;
        // Cancel is both a field and a click target, so it is looked up once, cast for the field,
        // and given the listener on the same view.
        view = Utils.findRequiredView(source, R.id.tv_refund_detail_cancel, "field 'tv_refund_detail_cancel' and method 'onClick'");
        target.tv_refund_detail_cancel = Utils.castView(view, R.id.tv_refund_detail_cancel, "field 'tv_refund_detail_cancel'", TextView.class);
        cancelView = view;
        // DebouncingOnClickListener ignores a repeat click until the main thread re-enables
        // clicks. A fast double tap therefore reaches onClick once, for example sending a single
        // cancel request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund_detail_send, "field 'tv_refund_detail_send' and method 'onClick'");
        target.tv_refund_detail_send = Utils.castView(view, R.id.tv_refund_detail_send, "field 'tv_refund_detail_send'", TextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_refund_detail_address = Utils.findRequiredViewAsType(source, R.id.ll_refund_detail_address, "field 'll_refund_detail_address'", LinearLayout.class);
        target.tv_refund_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_name, "field 'tv_refund_detail_name'", TextView.class);
        target.tv_refund_detail_phone = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_phone, "field 'tv_refund_detail_phone'", TextView.class);
        target.tv_refund_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_address, "field 'tv_refund_detail_address'", TextView.class);
        target.tv_refund_detail_note = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_note, "field 'tv_refund_detail_note'", TextView.class);
        target.tv_refund_detail_reason = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_reason, "field 'tv_refund_detail_reason'", TextView.class);
        target.tv_refund_detail_money = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_money, "field 'tv_refund_detail_money'", TextView.class);
        target.tv_refund_detail_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_apply_time, "field 'tv_refund_detail_apply_time'", TextView.class);
        target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
        // Back, history, chat and contact have no field in the activity, only a listener, so their
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund_detail_history, "method 'onClick'");
        historyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund_detail_chat, "method 'onClick'");
        chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund_detail_contact, "method 'onClick'");
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a second unbind, whose target would already be null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // After this the activity holds no references to its views.
        target.titleTv = null;
        target.tv_refund_detail_status = null;
        target.tv_refund_detail_time = null;
        target.ll_refund_detail_type = null;
        target.tv_refund_detail_type = null;
        target.tv_refund_detail_type1 = null;
        target.tv_refund_detail_type2 = null;
        target.tv_refund_detail_cancel = null;
        target.tv_refund_detail_send = null;
        target.ll_refund_detail_address = null;
        target.tv_refund_detail_name = null;
        target.tv_refund_detail_phone = null;
        target.tv_refund_detail_address = null;
        target.tv_refund_detail_note = null;
        target.tv_refund_detail_reason = null;
        target.tv_refund_detail_money = null;
        target.tv_refund_detail_apply_time = null;
        target.rv_goods = null;

        // The anonymous listeners capture target, so removing them drops the views' path back to
        // the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        backView.setOnClickListener(null);
        backView = null;
        historyView.setOnClickListener(null);
        historyView = null;
        chatView.setOnClickListener(null);
        chatView = null;
        contactView.setOnClickListener(null);
        contactView = null;

        // Cleared last, which marks this binding as used so a later unbind throws.
        this.target = null;
    }
}
