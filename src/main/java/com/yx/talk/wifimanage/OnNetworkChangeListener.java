/*
 * Callbacks fired when the network connection drops or comes back.
 */
package com.yx.talk.wifimanage;

public interface OnNetworkChangeListener {
	public void onNetWorkDisConnect();
	
	public void onNetWorkConnect();
}
