/*
 * Concrete push receiver whose seven handlers each pass the received ReceiverInfo unchanged to
 * forwardPush. The info is rebroadcast under one fixed action to one fixed package. The receiving
 * side gets the same action for every event kind and must tell them apart from the info itself.
 */
package com.base.baselib.provider;

import android.content.Context;
import android.content.Intent;

import com.seltezo.pushlibrary.model.ReceiverInfo;

public class PushReceiver extends BasePushReceiver {

	private void forwardPush(Context context, ReceiverInfo pushReceiverInfo) {
		// setPackage limits delivery to that single package, so other apps listening for this
		// action do not receive it. The info travels under the push_log extra.
		Intent intent = new Intent("com.yolo.pushlibrary.ACTION_PUSH");
		intent.putExtra("push_log", pushReceiverInfo);
		intent.setPackage("com.yx.talk");
		context.sendBroadcast(intent);
	}

	@Override
	public void handleTokenSet(Context context, ReceiverInfo pushReceiverInfo) {
		forwardPush(context, pushReceiverInfo);
	}

	@Override
	public void handleNotificationClick(Context context, ReceiverInfo pushReceiverInfo) {
		forwardPush(context, pushReceiverInfo);
	}

	@Override
	public void handleInitResult(Context context, ReceiverInfo pushReceiverInfo) {
		forwardPush(context, pushReceiverInfo);
	}

	@Override
	public void handleNotification(Context context, ReceiverInfo pushReceiverInfo) {
		forwardPush(context, pushReceiverInfo);
	}

	@Override
	public void handleMessage(Context context, ReceiverInfo pushReceiverInfo) {
		forwardPush(context, pushReceiverInfo);
	}

	@Override
	public void handleLoginOut(Context context, ReceiverInfo pushReceiverInfo) {
		forwardPush(context, pushReceiverInfo);
	}

	@Override
	public void handleSetAlias(Context context, ReceiverInfo pushReceiverInfo) {
		forwardPush(context, pushReceiverInfo);
	}
}
