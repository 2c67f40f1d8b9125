/*
 * Dialog for the network the device is connected to, showing its name, a fixed connected status,
 * signal text, security capabilities and current IP address. Its forget button removes the
 * network's saved entry from WifiActivity's shared map. It then persists the smaller map through
 * PutInfoToMap with the static delete flag raised, so nothing is merged back. Last, it disables
 * the current network and closes.
 */
package com.yx.talk.wifimanage;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.view.activitys.home.WifiActivity;

/*
 * WIFI连接之后的Dialog
 * 已连接 ： WIFI名字。包括：连接状态，信号强度，安全保护，IP地址
 * 忘记本网络
 */
public class WifiStateDialog extends Dialog {
    private String wifiName;
    private int level;
    private String securigyLevel;
    private Context context;
    private ScanResult scanResult;
    private TextView tv_wifi_connected, tv_conn_status, tv_signal_strength, tv_security_level, tv_ip_address, tv_btn_cancel, tv_btn_disconnect;
    private OnNetworkChangeListener onNetworkChangeListener;
    private WifiAdmin mWifiAdmin;
    /**
     * Read by PutInfoToMap.putMap: while true, the passed map is stored as it is instead of being
     * merged with the stored entries. It is set and cleared within one click.
     */
    public static boolean delete = false;

    public WifiStateDialog(Context context, int themeResId) {
        super(context, themeResId);
        mWifiAdmin = new WifiAdmin(context);
    }

    private WifiStateDialog(Context context, int themeResId, String wifiName, int level, String securityLevel) {
        super(context, themeResId);
        this.context = context;
        this.wifiName = wifiName;
        this.level = level;
        this.securigyLevel = securityLevel;
        this.mWifiAdmin = new WifiAdmin(context);
    }

    /**
     * The forget handler needs scanResult.SSID, so this constructor supplies the key used to
     * remove the saved entry.
     */
    public WifiStateDialog(Context context, int themeResId, ScanResult scanResult) {
        this(context, themeResId, scanResult.SSID, scanResult.level, scanResult.capabilities);
        this.context = context;
        this.scanResult = scanResult;
        this.mWifiAdmin = new WifiAdmin(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_state_dialog);
        setCanceledOnTouchOutside(false);
        initView();
        setListener();
    }
    private void initView() {
        this.tv_wifi_connected = (TextView) findViewById(R.id.tv_wifi_connected);
        this.tv_conn_status = (TextView) findViewById(R.id.tv_conn_status);
        this.tv_signal_strength = (TextView) findViewById(R.id.tv_signal_strength);
        this.tv_security_level = (TextView) findViewById(R.id.tv_security_level);
        this.tv_ip_address = (TextView) findViewById(R.id.tv_ip_address);
        this.tv_btn_cancel = (TextView) findViewById(R.id.tv_btn_cancel);
        this.tv_btn_disconnect = (TextView) findViewById(R.id.tv_btn_disconnect);

        this.tv_wifi_connected.setText(wifiName);//用户网络名称
        this.tv_conn_status.setText("已连接");//已连接
        this.tv_signal_strength.setText(WifiAdmin.signalLevelText(level));//信号强度
        this.tv_security_level.setText(securigyLevel);//保护类型
        // The address is read once, when the views are built, and is not refreshed while the
        // dialog stays open.
        this.tv_ip_address.setText(mWifiAdmin.intToIpString(mWifiAdmin.getIpAddress()));//ip信息
    }

    private void setListener() {
    	/*
    	 * 取消
    	 */
        this.tv_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        /*
         * 忘记本网络
         */
        this.tv_btn_disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Only a non-empty saved map is updated; the disconnect below happens either way.
            	if(WifiActivity.getInfoMap != null && WifiActivity.getInfoMap.size() > 0){
            		//注意：ScanResult.SSID;
            		WifiActivity.getInfoMap.remove(scanResult.SSID);
            		// Raised before putMap so it writes the map without the removed SSID instead
            		// of merging the stored copy back in.
            		delete = true;
            		PutInfoToMap.putMap(context, "wifiInfo",WifiActivity.getInfoMap);
            	}
				// Disables whichever network id refreshNetworkId reports, after the saved entry
				// has been removed.
				int netConnectID = mWifiAdmin.refreshNetworkId();
				mWifiAdmin.disableNetwork(netConnectID);
                dismiss();
                // Reset after the click so that later putMap calls merge again; it runs even when
                // the map branch was skipped.
                delete = false;
            }
        });
    }

    @Override
    public void show() {
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        manager.getDefaultDisplay().getSize(point);

        super.show();
        // Same 90%-of-screen-width sizing as the password dialog, applied after super.show() has
        // created the content.
        getWindow().setLayout(point.x * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
