/*
 * Connects YXChatActivity's fields to views found under a source view and sends clicks on back,
 * right and linear_bottom_kl to the activity's onClick through debouncing listeners. viewBack,
 * imgDelete, loading and txt_kl_content are bound without click handling. The constructor runs
 * once. unbind nulls every field, detaches the three listeners and clears target, so a second
 * unbind throws.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class YXChatActivity_ViewBinding<T extends YXChatActivity> implements Unbinder {
	protected T target;

	private View viewPreVBack;

	private View viewRight;

	/**
	 * linear_bottom_kl and txt_kl_content form the bar that YXRedPacketHistoryCallback fills with
	 * a command text and makes visible, so a tap on that bar reaches onClick.
	 */
	private View viewLinearBottomKl;

	@UiThread
	public YXChatActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
		target.preVBack = view;
		viewPreVBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
		target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
		viewRight = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// findRequiredView throws if R.id.back is absent, naming viewBack in the message.
		target.viewBack = Utils.findRequiredView(source, R.id.back, "field 'viewBack'");
		target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
		target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
		view = Utils.findRequiredView(source, R.id.linear_bottom_kl, "field 'linear_bottom_kl' and method 'onClick'");
		target.linear_bottom_kl = Utils.castView(view, R.id.linear_bottom_kl, "field 'linear_bottom_kl'", LinearLayout.class);
		viewLinearBottomKl = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.txt_kl_content = Utils.findRequiredViewAsType(source, R.id.txt_kl_content, "field 'txt_kl_content'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// target doubles as the bound flag: null means unbind has already run.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.preVBack = null;
		target.preTvTitle = null;
		target.right = null;
		target.viewBack = null;
		target.imgDelete = null;
		target.loading = null;
		target.linear_bottom_kl = null;
		target.txt_kl_content = null;

		// Listeners are removed after the fields are nulled, which the kept view references make
		// possible.
		viewPreVBack.setOnClickListener(null);
		viewPreVBack = null;
		viewRight.setOnClickListener(null);
		viewRight = null;
		viewLinearBottomKl.setOnClickListener(null);
		viewLinearBottomKl = null;

		this.target = null;
	}
}
