/*
 * Connects ReliableUserJoinTwoActivity to its layout. The constructor finds each of the eleven
 * views the activity uses in source by id and stores them in the target's fields, and unbind sets
 * them back to null. No click listeners are attached here; the activity sets its own in initView,
 * so there is nothing else for unbind to detach.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableUserJoinTwoActivity_ViewBinding<T extends ReliableUserJoinTwoActivity>
        implements Unbinder {
    /**
     * Also serves as the cleared flag: it is null after unbind.
     */
    protected T target;

    @UiThread
    public ReliableUserJoinTwoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout, so a layout lacking any of
        // these views fails here rather than later in initView.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // back is bound as a plain View because the activity only sets a click listener on it.
        target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
        target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
        // The two EditText fields are the only ones the activity reads text from in saveInfo and
        // checkData.
        target.et_introduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'et_introduce'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.ll_category = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'll_category'", LinearLayout.class);
        target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
        target.ll_reliable_address = Utils.findRequiredViewAsType(source, R.id.ll_reliable_address, "field 'll_reliable_address'", LinearLayout.class);
        target.tv_reliable_address = Utils.findRequiredViewAsType(source, R.id.tv_reliable_address, "field 'tv_reliable_address'", TextView.class);
        target.tv_time_start = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tv_time_start'", TextView.class);
        target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.titleTv = null;
        target.back = null;
        target.okTv = null;
        target.et_introduce = null;
        target.et_phone = null;
        target.ll_category = null;
        target.tv_category = null;
        target.ll_reliable_address = null;
        target.tv_reliable_address = null;
        target.tv_time_start = null;
        target.tv_time_end = null;
        this.target = null;
    }
}
