/*
 * Connects each view field of the activity to its layout view by id when constructed, then nulls
 * them all in unbind. Each lookup uses ButterKnife's required-view helpers, which fail with the
 * quoted field name when a view is missing or has the wrong type.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableUserJoinOneActivity_ViewBinding<T extends ReliableUserJoinOneActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, and it is then used to detect
     * a second unbind.
     */
    protected T target;

    /**
     * Assigns the fields from `source`, the activity's root view. Each "field '...'" string names
     * the field in the error raised when a lookup fails.
     */
    @UiThread
    public ReliableUserJoinOneActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // Only `back` is bound as a plain View, with no type cast.
        target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
        target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", RecyclerView.class);
        target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
        target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.authId1Ll = Utils.findRequiredViewAsType(source, R.id.authId1Ll, "field 'authId1Ll'", LinearLayout.class);
        target.authId1Tv = Utils.findRequiredViewAsType(source, R.id.authId1Tv, "field 'authId1Tv'", TextView.class);
        target.authId1Iv = Utils.findRequiredViewAsType(source, R.id.authId1Iv, "field 'authId1Iv'", ImageView.class);
        target.authId2Ll = Utils.findRequiredViewAsType(source, R.id.authId2Ll, "field 'authId2Ll'", LinearLayout.class);
        target.authId2Tv = Utils.findRequiredViewAsType(source, R.id.authId2Tv, "field 'authId2Tv'", TextView.class);
        target.authId2Iv = Utils.findRequiredViewAsType(source, R.id.authId2Iv, "field 'authId2Iv'", ImageView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", EditText.class);
        target.ll_card_time = Utils.findRequiredViewAsType(source, R.id.ll_card_time, "field 'll_card_time'", LinearLayout.class);
        target.tv_card_time = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'tv_card_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call after clearing throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTv = null;
        target.back = null;
        target.okTv = null;
        target.mGridView = null;
        target.ll_head = null;
        target.tv_head = null;
        target.iv_head = null;
        target.authId1Ll = null;
        target.authId1Tv = null;
        target.authId1Iv = null;
        target.authId2Ll = null;
        target.authId2Tv = null;
        target.authId2Iv = null;
        target.et_name = null;
        target.et_card = null;
        target.ll_card_time = null;
        target.tv_card_time = null;

        // Dropping the reference is what makes a later unbind throw, and the activity is no longer
        // held by this binding.
        this.target = null;
    }
}
