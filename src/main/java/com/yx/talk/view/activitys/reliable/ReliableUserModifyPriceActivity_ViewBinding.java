/*
 * Connects ReliableUserModifyPriceActivity's title, confirm button and list fields to the inflated
 * layout. It routes taps on the confirm, back and add-price views to the activity's click method,
 * which tells them apart by view id. The three clickable views are kept so that unbind can detach
 * their listeners and clear every reference. unbind may run only once.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableUserModifyPriceActivity_ViewBinding<T extends ReliableUserModifyPriceActivity> implements Unbinder {
    protected T target;

    private View rightTvView;

    private View backView;

    private View addPriceView;

    @UiThread
    public ReliableUserModifyPriceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        View view;
        // The confirm view is looked up once and serves two roles. It becomes the rightTv field,
        // through a checked cast, and it is also a click source.
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'click'");
        target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
        rightTvView = view;
        // Debouncing drops rapid repeat taps, so a double tap on confirm does not send the price
        // change twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'click'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Taps on add-price also go to click(View), where the tv_add_price case fetches or shows
        // the service picker.
        view = Utils.findRequiredView(source, R.id.tv_add_price, "method 'click'");
        addPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The null check rejects a second unbind, because the target reference is cleared at the
        // end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTv = null;
        target.rightTv = null;
        target.rv_list = null;

        // Detaching each listener before nulling the field stops a late tap from reaching an
        // activity whose fields are already cleared.
        rightTvView.setOnClickListener(null);
        rightTvView = null;
        backView.setOnClickListener(null);
        backView = null;
        addPriceView.setOnClickListener(null);
        addPriceView = null;

        this.target = null;
    }
}
