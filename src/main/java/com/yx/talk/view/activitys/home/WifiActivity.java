/*
 * Lists nearby Wi-Fi networks and lets the user turn Wi-Fi on or off, connect to a network, or
 * forget its saved password. A background thread posts a refresh message every 3 seconds while the
 * static isUpDate flag is true and the activity is not destroyed. WifiHandler then rescans,
 * reloads the saved networks and redraws the list. Scanning starts from onResume only after
 * location permission is granted and location is on. The admin, adapter, saved-network map and
 * flags are static, so they are shared across instances.
 */
package com.yx.talk.view.activitys.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.utils.AppUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.MyWifiAdapter;
import com.yx.talk.wifimanage.SavedWifi;
import com.yx.talk.wifimanage.WifiAdmin;
import com.yx.talk.wifimanage.WifiInfoStore;
import com.yx.talk.wifimanage.WifiPasswordDialog;
import com.yx.talk.wifimanage.WifiStateDialog;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class WifiActivity extends BaseActivity {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.recy_layout)
    ListView recyLayout;
    @BindView(R.id.iv_wifi_state)
    ImageView ivWifiState;
    @BindView(R.id.iv_wifi_open_icon)
    ImageView ivWifiOpenIcon;
    @BindView(R.id.iv_wifi_background_icon)
    ImageView ivWifiBackgroundIcon;
    @BindView(R.id.tv_wifi_title)
    TextView tvWifiTitle;//背景文字
    @BindView(R.id.rel_wifi)
    RelativeLayout relWifi;
    @BindView(R.id.cutting_line2)
    ImageView cuttingLine2; // 列表线

    /**
     * Static, so each new instance of the activity replaces the admin the previous one used.
     */
    public static WifiAdmin m_wifiAdmin;
    /**
     * Backing list for the adapter. getWifiListInfo may swap it for the returned scan list, and
     * the item click handlers index into whichever list was set last.
     */
    private List<ScanResult> m_scanResultList = new ArrayList<ScanResult>();
    public static MyWifiAdapter m_wifiAdapter;
    /**
     * Clears the list and then flips Wi-Fi. Turning it off stops the refresh loop by clearing
     * isUpDate. Turning it on sets isUpDate and starts a new loop thread.
     */
    View.OnClickListener m_wifiSwitchListenner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            m_scanResultList.clear();
            if (isOpenWifi){
                m_wifiAdmin.disableWifi();
                ivWifiOpenIcon.setBackgroundResource(R.drawable.coselect);
                ivWifiBackgroundIcon.setVisibility(View.VISIBLE);
                tvWifiTitle.setVisibility(View.VISIBLE);
                isUpDate = false;
                isOpenWifi = false;

            }else {
                m_wifiAdmin.ensureWifiEnabled();
                isUpDate = true;

                isOpenWifi = true;
                ivWifiOpenIcon.setBackgroundResource(R.drawable.select);
                ivWifiBackgroundIcon.setVisibility(View.GONE);
                tvWifiTitle.setVisibility(View.GONE);
                // Called after isUpDate is set, because the loop tests the flag before its first
                // sleep and would exit at once otherwise.
                refreshWifiStatusOnTime();

            }

        }
    };

    //判断wifi是否打开
    private boolean isOpenWifi;

    @Override
    public int getContentViewId() {
        return R.layout.activity_wifi;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("WIFI设置");

        // The admin must exist before checkWifiState runs. The loop's first tick comes after a 3
        // second sleep, and the adapter it updates is set up below long before that.
        m_wifiAdmin = new WifiAdmin(WifiActivity.this);
        wui = new SavedWifi();
        refreshWifiStatusOnTime();
        checkWifiState();
        m_wifiAdapter = new MyWifiAdapter(this, m_scanResultList);
        recyLayout.setAdapter(m_wifiAdapter);
        ivWifiOpenIcon.setOnClickListener(m_wifiSwitchListenner);
        //wifi列表的长按监听事件
        recyLayout.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the current scan list, which is the same list the adapter
                // was last given.
                final ScanResult result = m_scanResultList.get(position);
                AlertDialog.Builder dialog = new AlertDialog.Builder(WifiActivity.this)
                        .setTitle("忘记该网络")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes the saved entry keyed by this SSID and writes the whole
                                // map back. If no saved map has been loaded yet, nothing happens.
                                // delete is true only during the save and is reset right after.
                                if (getInfoMap != null) {
                                    getInfoMap.remove(result.SSID);
                                    delete = true;
                                    WifiInfoStore.saveNetworks(WifiActivity.this, "wifiInfo",
                                            getInfoMap);

                                }
                                delete = false;
                            }
                        }).setNegativeButton("否", null);
                dialog.show();
                return true;
            }
        });
        recyLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                //连接点击位置的wifi

                ScanResult result = m_scanResultList.get(position);
                String aps = "";
                String mcode = result.capabilities;
                // Reads the security type from the capabilities string: WPA-PSK gives WPA,
                // WPA2-PSK gives WPA2, and both give WPA/WPA2. For example,
                // "[WPA-PSK-CCMP][WPA2-PSK-CCMP]" ends as WPA/WPA2. Any other string leaves aps
                // empty and takes the isConnectSelf path.
                if (mcode.toUpperCase().contains("WPA-PSK")) {
                    aps = "WPA";
                }
                if (mcode.toUpperCase().contains("WPA2-PSK")) {
                    aps = "WPA2";
                }
                if (mcode.toUpperCase().contains("WPA-PSK") && mcode.toUpperCase().contains("WPA2-PSK")) {
                    aps = "WPA/WPA2";
                }
                if (aps.equals("")) {
                    isConnectSelf(result);
                } else {
                    // Restarts the refresh loop before connecting, so later ticks show the new
                    // connection state.
                    isUpDate = true;
                    refreshWifiStatusOnTime();
                    isConnect(result);
                }

            }

        });

    }

    //检查wifi判断按钮显示状态
    private void checkWifiState() {
        // Disabling, disabled and unknown all count as off, and enabling counts as on. The off
        // branch leaves the background icon and title as the layout sets them.
        int state = m_wifiAdmin.getWifiState();
        if (state == WifiManager.WIFI_STATE_DISABLING || state == WifiManager.WIFI_STATE_DISABLED
                || state == WifiManager.WIFI_STATE_UNKNOWN) {
            ivWifiOpenIcon.setBackgroundResource(R.drawable.coselect);
            isOpenWifi = false;
        } else {
            ivWifiOpenIcon.setBackgroundResource(R.drawable.select);
            ivWifiBackgroundIcon.setVisibility(View.GONE);
            tvWifiTitle.setVisibility(View.GONE);
            isOpenWifi = true;
        }
    }

    //扫描wifi列表
    private void getWifiListInfo() {
        // Starts a scan but reads the results available now, so a new scan shows up on a later
        // tick. The saved map is reloaded on each call, so a forgotten or newly saved password is
        // picked up.
        m_wifiAdmin.scanNetworks();
        getInfoMap = WifiInfoStore.loadNetworks(this, "wifiInfo");
        List<ScanResult> list = m_wifiAdmin.getScanResults();
        // A null result empties the current list in place. Otherwise the field is swapped for the
        // returned list, and the adapter is then given that list.
        if (list == null) {
            m_scanResultList.clear();
        } else {
            m_scanResultList = list;
            // Once Wi-Fi is connected, the refresh loop stops after its current sleep.
            if (WifiAdmin.isWifiConnected(this)) {
                isUpDate = false;
            }
        }
        String wifi = "m_scanResultList " + m_scanResultList.size();
        m_wifiAdapter.setDatas(m_scanResultList);
        m_wifiAdapter.notifyDataSetChanged();
    }

    /**
     * Saved networks keyed by SSID. It stays null until the first scan, which runs only after the
     * permission grant.
     */
    public static Map<String, SavedWifi> getInfoMap = null;
    private SavedWifi wui;

    /**
     * If the network is already connected, its state dialog is shown. Otherwise the saved map is
     * searched for an entry whose name equals the SSID. The first match connects on a worker
     * thread with the stored password and type and then returns; no match opens the password
     * dialog.
     */
    private void isConnect(ScanResult result) {
        final ScanResult sr = result;
        if (m_wifiAdmin.isConnectedTo(sr)) {
            new WifiStateDialog(WifiActivity.this, R.style.MyDialog, sr).show();
        } else {
            if (getInfoMap != null) {
                Set<Entry<String, SavedWifi>> en = getInfoMap.entrySet();
                Iterator<Entry<String, SavedWifi>> it = en.iterator();
                while (it.hasNext()) {
                    Entry<String, SavedWifi> mEntry = it.next();
                    // wui is overwritten by each entry visited, so after a miss it holds the last
                    // one.
                    wui = mEntry.getValue();
                    if (sr.SSID.equals(wui.getName())) {
                        ToastUtils("正在进行身份验证...");
                        final SavedWifi saved = wui;
                        // connect runs off the main thread. Its result is not reported here; the
                        // refresh ticks show it.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                m_wifiAdmin.connect(sr.SSID,
                                        saved.getPassword(), saved.getType());
                            }
                        }).start();
                        return;
                    }
                }
            }
            new WifiPasswordDialog(WifiActivity.this, R.style.MyDialog, sr).show();
        }
    }

    /**
     * Networks without a recognized PSK tag are joined from the scan result alone. On success the
     * refresh loop restarts and a toast is shown; on failure only a toast is shown.
     */
    private void isConnectSelf(ScanResult result) {
        final ScanResult sr = result;
        if (m_wifiAdmin.isConnectedTo(sr)) {
            new WifiStateDialog(WifiActivity.this, R.style.MyDialog, sr).show();
        } else {
            if (m_wifiAdmin.connectToScanResult(sr)) {
                isUpDate = true;
                refreshWifiStatusOnTime();
                ToastUtils("连接成功！");
            } else {
                ToastUtils("连接失败！");
            }
        }
    }

    /**
     * Delivers refresh ticks on the main thread. It is created when the fields are initialized,
     * and it holds the activity only weakly.
     */
    private Handler mHandler = new WifiHandler(WifiActivity.this);
    private static final int REFRESH_CONN = 0x64;
    /**
     * Static and volatile: the main thread writes it and every loop thread reads it. Because it is
     * shared by all instances, one screen's value carries over to the next.
     */
    protected static volatile boolean isUpDate = true;
    /**
     * Set in onDestroy, so any running loop exits at its next check.
     */
    private volatile boolean destroyed;

    /**
     * Each call starts a new thread. If it is called again before the last thread exits, several
     * loops run at once, and each posts a tick every 3 seconds.
     */
    private void refreshWifiStatusOnTime() {
        new Thread() {

            @Override
            public void run() {
                while (isUpDate && !destroyed) {
                    try {
                        // Sleeps before posting, so the first tick comes 3 seconds after the call.
                        // An interrupt only cuts that wait short.
                        sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mHandler.sendEmptyMessage(REFRESH_CONN);
                }
            }
        }.start();

    }

    public static boolean delete;

    @OnClick({R.id.pre_v_back})
    public void onClick() {
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the refresh loops and calls WifiAdmin's unregister for this activity.
        destroyed = true;
        m_wifiAdmin.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the location settings screen repeats the check
        // and starts the scan once location is on.
        PermissionRequest builder = PermissionRequest.with(this);
        builder.permission(Manifest.permission.ACCESS_FINE_LOCATION);
        builder.callback(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissionList, boolean quickDeny) {
                ToastUtils2.show("获取权限失败");
            }

            @Override
            public void onGranted(List<String> permissionList, boolean quickGrant) {
                // Scanning needs location services turned on as well as the permission. Otherwise
                // a dialog offers to open the settings.
                if (AppUtils.isLocationEnabled(WifiActivity.this)) {
                    getWifiListInfo();
                } else {
                    new AlertDialog.Builder(WifiActivity.this)
                            .setTitle(R.string.request_permission_title)
                            .setMessage(R.string.request_permission_message)
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setPositiveButton(R.string.set, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppUtils.openLocationSettings(WifiActivity.this);
                        }
                    }).setCancelable(false)
                            .show();
                }
            }
        });
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep the activity itself
     * alive.
     */
    public static class WifiHandler extends Handler {

        WeakReference<WifiActivity> activityRef;

        public WifiHandler(WifiActivity activity) {
            this.activityRef = new WeakReference<WifiActivity>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            // The activity is read from the weak reference each time a message arrives.
            WifiActivity wifiActivity = activityRef.get();
            switch (msg.what) {

                case REFRESH_CONN:
                    wifiActivity.getWifiListInfo();
                    m_wifiAdapter.setDatas(wifiActivity.m_scanResultList);
                    m_wifiAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
