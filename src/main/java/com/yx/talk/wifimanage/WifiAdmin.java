/*
 * Wraps the platform WifiManager to turn Wi-Fi on and off, build WifiConfiguration objects from a
 * typed request or a scan result, add and enable them, and report the current connection. The
 * constructor registers the object as a receiver for network and Wi-Fi state broadcasts and takes
 * a first snapshot of the connection info. onReceive then forwards connection changes to whichever
 * NetworkChangeListener was set. connect rebuilds a configuration from SSID, password and type.
 * connectToScanResult instead reuses a saved configuration with the same BSSID, or falls back to
 * addAndEnable. The cached connectionInfo is shared by refreshNetworkId, isConnectedTo and
 * getIpAddress.
 */
package com.yx.talk.wifimanage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import java.net.Inet4Address;
import java.util.Collections;
import java.util.List;

public class WifiAdmin extends BroadcastReceiver {

    private WifiManager wifiManager;
    /**
     * Connection snapshot taken in the constructor and replaced only by refreshNetworkId and
     * isConnectedTo; getIpAddress reads it without refreshing, so it is as fresh as the last of
     * those calls.
     */
    private WifiInfo connectionInfo;
    /**
     * Null until setOnNetworkChangeListener runs; while null, onReceive ignores every broadcast.
     */
    private NetworkChangeListener networkChangeListener;
    /**
     * Null until scanNetworks runs; afterwards holds the list returned by the platform with
     * duplicate SSIDs removed.
     */
    private List<ScanResult> scanResults;

    public WifiAdmin(Context context) {
        //实例化广播接受者
        //监听网络变化
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Both actions are registered, but onReceive only acts on the network state one.
        context.registerReceiver(this, intentFilter);
        wifiManager = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
        connectionInfo = wifiManager.getConnectionInfo();
    }


    //生产wifi配置信息
    private WifiConfiguration createConfig(String SSID, String password, String type) {
        // Builds a configuration for a type of exactly NOPASS, WEP or WPA, compared
        // case-sensitively. The SSID, WEP key and pre-shared key are wrapped in double quotes, the
        // form the platform expects for ASCII values. Every bitset is cleared first so each branch
        // starts from an empty set.
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        wifiConfiguration.allowedAuthAlgorithms.clear();
        wifiConfiguration.allowedGroupCiphers.clear();
        wifiConfiguration.allowedKeyManagement.clear();
        wifiConfiguration.allowedPairwiseCiphers.clear();
        wifiConfiguration.allowedProtocols.clear();
        wifiConfiguration.SSID = "\"" + SSID + "\"";
        // NOPASS: no key management and an empty first WEP key, so the network is joined without a
        // password.
        if (type.equals("NOPASS")) {//NoPassword
            wifiConfiguration.wepKeys[0] = "";
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfiguration.wepTxKeyIndex = 0;
            return wifiConfiguration;
        }
        if (type.equals("WEP")) {  //WEP
            wifiConfiguration.wepKeys[0] = "\"" + password + "\"";
            // Marks the network as hidden so scans probe for this SSID by name.
            wifiConfiguration.hiddenSSID = true;
            wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfiguration.wepTxKeyIndex = 0;
            return wifiConfiguration;
        }
        if (type.equals("WPA")) {   //WPA
            // WPA: the quoted password becomes the pre-shared key, and both TKIP and CCMP are
            // allowed for group and pairwise ciphers, so either cipher the access point offers is
            // accepted.
            wifiConfiguration.preSharedKey = "\"" + password + "\"";
            wifiConfiguration.hiddenSSID = true;
            wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfiguration.status = WifiConfiguration.Status.ENABLED;
            return wifiConfiguration;
        }
        // Reached only by an unknown type. connect treats null as failure.
        return null;
    }

    //查找 已经配置的WifiConfiguration(网络)
    private WifiConfiguration findConfiguredNetwork(String SSID) {
        // Returns the first saved configuration whose SSID equals the quoted form of the argument,
        // e.g. MyNet matches a stored "MyNet", or null when none matches.
        List<WifiConfiguration> mWificonfiguration = wifiManager.getConfiguredNetworks();
        // The list is null when Wi-Fi is off or it could not be read: nothing matches then.
        if (mWificonfiguration == null) {
            return null;
        }
        for (WifiConfiguration existingConfig : mWificonfiguration) {
            if (existingConfig.SSID.equals("\"" + SSID + "\"")) {
                return existingConfig;
            }
        }
        return null;
    }

    /**
     * Asks ConnectivityManager about the Wi-Fi network type, so it needs no WifiAdmin instance and
     * no registered receiver.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiNetworkInfo.isConnected();

    }


    /**
     * Maps an RSSI in dBm to a label by its absolute value. Above 100 gives 无信号, 81 to 100 gives
     * 弱, 51 to 60 gives 较强, and 50 or less gives 极强. 61 to 80 falls to the last branch, 强. For
     * example, -55 has absolute value 55, passes the 60 test and exceeds 50, so it yields 较强. -75
     * fails the 70 test and yields 强.
     */
    public static String signalLevelText(int level) {
        String name;

        if (Math.abs(level) > 100) {
            name = "无信号";
        } else if (Math.abs(level) > 80) {
            name = "弱";
        } else if (Math.abs(level) <= 70 && Math.abs(level) <= 60) {
            if (Math.abs(level) > 50) {
                name = "较强";
            } else {
                name = "极强";
            }
        } else {
            name = "强";
        }
        return name;
    }

    /**
     * 为扫描到的 ScanResult 创建WifiConfiguration(网络)
     * 根据ScanResult判断出是什么加密方式，然后authAlgorithms, pairwiseCiphers groupCiphers中做相应的设定
     *
     * @param scanResult
     * @param Password
     * @return
     */
    public WifiConfiguration CreateConfigForScan(ScanResult scanResult, String Password) {
        // Picks the branch from the capabilities string in the order WEP, PSK, EAP, then open, so
        // a string listing both PSK and EAP is treated as PSK. The WEP key is stored unquoted,
        // while PSK and EAP passwords are quoted. The PSK branch only sets the SSID and
        // preSharedKey.
        WifiConfiguration mWificonfiguration = new WifiConfiguration();
        mWificonfiguration.hiddenSSID = false;
        mWificonfiguration.status = WifiConfiguration.Status.ENABLED;
        if (scanResult.capabilities.contains("WEP"))// WEP加密类型
        {
            mWificonfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            mWificonfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            mWificonfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            mWificonfiguration.SSID = "\"" + scanResult.SSID + "\"";
            mWificonfiguration.wepTxKeyIndex = 0;
            mWificonfiguration.wepKeys[0] = Password;
        } else if (scanResult.capabilities.contains("PSK")) {// WPA,WPA2 PSK加密
            mWificonfiguration.SSID = "\"" + scanResult.SSID + "\"";
            mWificonfiguration.preSharedKey = "\"" + Password + "\"";

        } else if (scanResult.capabilities.contains("EAP"))// enterprice 加密类型
        {
            mWificonfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            mWificonfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            mWificonfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            mWificonfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            mWificonfiguration.SSID = "\"" + scanResult.SSID + "\"";
            mWificonfiguration.preSharedKey = "\"" + Password + "\"";

        } else {
            mWificonfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);//开放网络 不需要密码
            mWificonfiguration.SSID = "\"" + scanResult.SSID + "\"";
            mWificonfiguration.preSharedKey = null;
        }

        return mWificonfiguration;
    }

    //添加指定网络
    public boolean addAndEnable(WifiConfiguration mWificonfiguration) {
        // Returns false for a null configuration. Otherwise it adds the configuration and enables
        // it with attemptConnect true, which disables the other saved networks. It then saves the
        // configuration list and returns enableNetwork's result.
        if (mWificonfiguration == null) {
            return false;
        }
        int wifiId = wifiManager.addNetwork(mWificonfiguration);
        boolean enableResult = wifiManager.enableNetwork(wifiId, true);
        // save configuration
        wifiManager.saveConfiguration();
        System.out.println(enableResult);
        return enableResult;

    }

    //返回 WIFI 的状态
    public int getWifiState() {
        return wifiManager.getWifiState();
    }

    /**
     * Reports success without a platform call when Wi-Fi is already off.
     */
    public boolean disableWifi() {
        if (!wifiManager.isWifiEnabled()) {
            return true;
        } else {
            return wifiManager.setWifiEnabled(false);
        }
    }

    //链接Wifi
    public boolean connect(String SSID, String Password, String Type) {

        // Turns Wi-Fi on, waits until it finishes enabling and builds a fresh configuration. Any
        // saved configuration with the same SSID is removed, and then it disconnects, enables the
        // new network and reconnects. The returned value is enableNetwork's result: whether the
        // request was accepted, not whether the connection came up, which is reported later
        // through onReceive. It can block while polling, so it belongs off the main thread.
        if (!ensureWifiEnabled()) {
            return false;
        }
        //如果wifi处于正在开启的状态则等待
        while (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
            // Sleeps 100 ms per pass until the state leaves ENABLING; an interrupt is swallowed
            // and polling continues.
            try {
                Thread.currentThread().sleep(100);
            } catch (InterruptedException e) {
            }
        }

        WifiConfiguration tempConfig = createConfig(SSID, Password, Type);

        if (tempConfig == null) {
            return false;
        }
        WifiConfiguration tempi = findConfiguredNetwork(SSID);
        int networkId;
        networkId = tempConfig.networkId;
        //如果之前已经存在要连接的网络则删除
        if (tempi != null) {
            //删除存在的
            wifiManager.removeNetwork(networkId = tempi.networkId);
        }
        //添加一个
        networkId = wifiManager.addNetwork(tempConfig);
        // Drops the current connection before enabling, and reconnect afterwards asks the platform
        // to connect again, now to the newly enabled network.
        wifiManager.disconnect();
        //开始连接到指定网络
        boolean bd = wifiManager.enableNetwork(networkId, true);
        wifiManager.reconnect();

        return bd;
    }

    //连接指定网络
    public boolean connectToScanResult(ScanResult scanResult) {

        // Looks for a saved configuration whose BSSID equals the scan result's, skipping
        // configurations without a BSSID. A match is enabled with its stored credentials.
        // Otherwise a new configuration is built from the scan result with an empty password and
        // added through addAndEnable.
        List<WifiConfiguration> wifiConfigurations = wifiManager.getConfiguredNetworks();
        // The list is null when Wi-Fi is off or it could not be read: no saved network matches.
        if (wifiConfigurations == null) {
            wifiConfigurations = Collections.emptyList();
        }

        boolean tempConnected = false;
        boolean found = false;
        wifiManager.disconnect();

        for (WifiConfiguration eachConfig : wifiConfigurations) {
            if (eachConfig.BSSID != null) {
                if (eachConfig.BSSID.equals(scanResult.BSSID)) {
                    tempConnected = wifiManager.enableNetwork(eachConfig.networkId,
                            true);
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            return addAndEnable(CreateConfigForScan(scanResult, ""));
        } else {
            return tempConnected;
        }
    }

    //断开指定ID的网络
    public void disableNetwork(int netId) {
        // Disables the saved network so it is not chosen automatically, then drops the current
        // connection.
        wifiManager.disableNetwork(netId);
        wifiManager.disconnect();
    }

    /**
     * Refreshes the cached snapshot and returns its network id, which the platform reports as -1
     * when no network is connected.
     */
    public int refreshNetworkId() {
        connectionInfo = wifiManager.getConnectionInfo();
        return connectionInfo.getNetworkId();
    }

    /**
     * Reads the cached snapshot, so the address is as of the constructor, refreshNetworkId or
     * isConnectedTo; 0 means no snapshot or no address.
     */
    public int getIpAddress() {
        return (connectionInfo == null) ? 0 : connectionInfo.getIpAddress();
    }


    public NetworkChangeListener getNetworkChangeListener() {
        return networkChangeListener;
    }


    /**
     * Returns the list built by the last scanNetworks call, or null before the first one.
     */
    public List<ScanResult> getScanResults() {
        return scanResults;
    }

    /**
     * Unpacks the address lowest byte first, the order WifiInfo.getIpAddress uses. For example,
     * 0x0101A8C0 gives bytes C0, A8, 01, 01, that is 192.168.1.1. Any exception yields an empty
     * string.
     */
    public String intToIpString(int wifiIpAddress) {
        try {
            byte[] bytes = new byte[4];
            bytes[0] = (byte) ((wifiIpAddress >> 0) & 0xFF);
            bytes[1] = (byte) ((wifiIpAddress >> 8) & 0xFF);
            bytes[2] = (byte) ((wifiIpAddress >> 16) & 0xFF);
            bytes[3] = (byte) ((wifiIpAddress >> 24) & 0xFF);
            return Inet4Address.getByAddress(bytes).getHostAddress();
        } catch (Exception e) {
            return "";
        }
    }

    //判断指定ScanResult 对应的网络是否已经连接
    public boolean isConnectedTo(ScanResult scanResult) {
        // Refreshes the snapshot, then requires both that the current SSID ends with the quoted
        // scan SSID and that an IP address is assigned. A network that is associated but has no
        // address yet therefore counts as not connected.
        if (scanResult == null) {
            return false;
        }
        connectionInfo = wifiManager.getConnectionInfo();
        String SSID = "\"" + scanResult.SSID + "\"";
        if (connectionInfo.getSSID() != null) {
            if (connectionInfo.getSSID().endsWith(SSID) && getIpAddress() != 0) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }


    /**
     * Acts only on network state broadcasts, and only when a listener is set. CONNECTED calls
     * onConnected. DISCONNECTED calls onDisconnected only if the network info also reports the
     * network unavailable. Intermediate states such as CONNECTING reach neither callback.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (getNetworkChangeListener() != null) {
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                System.out.println("网络状态改变");
                Parcelable parcelable = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (parcelable != null) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelable;
                    NetworkInfo.State state = networkInfo.getState();
                    boolean connected = state == NetworkInfo.State.CONNECTED;
                    boolean disconnected = state == NetworkInfo.State.DISCONNECTED;
                    if (connected) getNetworkChangeListener().onConnected();
                    if (disconnected && !networkInfo.isAvailable()) getNetworkChangeListener().onDisconnected();
                }

            }
        }
    }

    /**
     * Returns true without a call when Wi-Fi is already on. Otherwise it returns whether the
     * enable request was accepted, which is known before the state reaches ENABLED; this is why
     * connect waits afterwards.
     */
    public boolean ensureWifiEnabled() {
        if (!wifiManager.isWifiEnabled()) {
            return wifiManager.setWifiEnabled(true);
        }
        return true;
    }

    public void unregister(Context context) {
    }

    /**
     * Replaces any earlier listener, so only the most recent one receives callbacks.
     */
    public void setOnNetworkChangeListener(NetworkChangeListener onNetworkChangeListener) {
        this.networkChangeListener = onNetworkChangeListener;
    }

    public void scanNetworks() {
        // startScan only requests a scan, so getScanResults returns the latest results the
        // platform already holds, which may predate this call.
        wifiManager.startScan();
        scanResults = wifiManager.getScanResults();
        //去除重复的SSID
        for (int i=0;i<scanResults.size()-1;i++){
            // Removes later entries with an SSID seen earlier, keeping the first. j walks down
            // from the end, so a removal never shifts an index still to be visited. For SSIDs A,
            // B, A, A, i = 0 removes indexes 3 then 2, leaving A, B. An empty list skips the
            // loops, since size() - 1 is -1.
            for (int j=scanResults.size()-1;j>i;j--){
                if (scanResults.get(j).SSID.equals(scanResults.get(i).SSID )){
                    scanResults.remove(j);
                }
            }
        }
        wifiManager.getConfiguredNetworks();

    }
}
