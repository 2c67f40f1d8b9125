/*
 * Butter Knife view binding for ShakeAndShakeActivity: the constructor finds each annotated view
 * in the source tree and writes it into the activity's fields, and unbind clears them again. The
 * activity's fields are package-visible so this class can assign them.
 */
package com.yx.talk.view.activitys.shakeOneShake;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.talk.R;

public class ShakeAndShakeActivity_ViewBinding<T extends ShakeAndShakeActivity> implements Unbinder {
	protected T target;

	@UiThread
	public ShakeAndShakeActivity_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredView fails when the id is absent from the layout, and the quoted text names
		// the field in that error; the AsType variant also casts the view to the given class.
		target.preVBack = Utils.findRequiredView(source, R.id.pre_iv_back, "field 'preVBack'");
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
        target.relative_title = Utils.findRequiredView(source, R.id.rl_title, "field 'relative_title'");
		target.ivShake = Utils.findRequiredView(source, R.id.iv_shake, "field 'ivShake'");
        target.llShakeImage = Utils.findRequiredView(source, R.id.ll_shake_image, "field 'llShakeImage'");
		target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
		target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tvTitle, "field 'preTvTitle'", TextView.class);
		target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
		target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

    }

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind, since target is set to null at the end of the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.preVBack = null;
		target.ivBack = null;
		target.ivBack2 = null;
        target.relative_title = null;
		target.ivShake = null;
        target.llShakeImage = null;
		target.ok = null;
		target.preTvTitle = null;
        target.tvBack = null;
        target.rcvList = null;
        target.refreshLayout = null;
		this.target = null;
	}
}
