/*
 * Callbacks that WifiAdmin.onReceive invokes when Wi-Fi connects or disconnects.
 */
package com.yx.talk.wifimanage;

public interface NetworkChangeListener {

	public void onConnected();
	public void onDisconnected();

}
