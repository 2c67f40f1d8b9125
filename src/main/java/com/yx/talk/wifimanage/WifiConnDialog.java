/*
 * Dialog that takes a password for a scanned network and connects to it. The connect button is
 * enabled only for passwords of at least eight characters. Pressing it closes the dialog and, on a
 * background thread, derives the security type from the scan capabilities and calls the activity's
 * shared WifiAdmin. A network-change listener then waits for a connection to this SSID, shows a
 * toast, refreshes the activity's list adapter and saves the name, password and type through
 * PutInfoToMap under the key "wifiInfo".
 */
package com.yx.talk.wifimanage;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.yx.talk.R;
import com.yx.talk.view.activitys.home.WifiActivity;

import java.util.Map;

/*
 * 输入密码连接WIFI的Dialog
 */
public class WifiConnDialog extends Dialog {
    private String wifiName;
    private int level;
    private String securityLevel;
    /**
     * Read by the connect handler for the SSID and capabilities; only the ScanResult constructor
     * assigns it.
     */
    private ScanResult scanResult;
    /**
     * Holds just the network being saved; it is rebuilt on each successful connect and merged with
     * the stored entries by PutInfoToMap.putMap.
     */
    private Map<String, SavedWifi> userWifiMap;

    private TextView tv_wifi_name, tv_signal_strength, tv_security_level, tv_btn_cancel, tv_btn_connect;
    private CheckBox cbx_show_pass;
    private EditText edt_password;
    private Context context;
    private SharedPreferences spf;
    /**
     * Security type passed to WifiAdmin.connect and saved with the password: "WPA", "WEP" or
     * "NOPASS".
     */
    private String type = "";
    /**
     * Gate for the one-time save: true only between a connect call that returned true and the
     * first matching onConnected.
     */
    private boolean isAutoConn = false;
    WifiAdmin wifiAdmin;
    private SavedWifi wui;
    boolean isConn;
    private WifiManager mWifiManager;

    public WifiConnDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public WifiConnDialog(Context context, int themeResId, String wifiName, int level, String securityLevel) {
        super(context, themeResId);
        this.context = context;
        this.wifiName = wifiName;
        this.level = level;
        this.securityLevel = securityLevel;
        this.spf = context.getSharedPreferences("Token", Context.MODE_PRIVATE);
    }

    /**
     * Fills the display fields from the ScanResult's SSID, signal level and capabilities string,
     * then keeps the ScanResult for connecting.
     */
    public WifiConnDialog(Context context, int themeResId, ScanResult scanResult) {
        this(context, themeResId, scanResult.SSID, scanResult.level, scanResult.capabilities);
        this.scanResult = scanResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_conn_dialog);
        setCanceledOnTouchOutside(false);
        // The views must be looked up before setListener attaches handlers to them.
        initView();
        setListener();
    }

    private void initView() {
        this.tv_wifi_name = (TextView) findViewById(R.id.tv_wifi_name);
        this.tv_signal_strength = (TextView) findViewById(R.id.tv_signal_strength);
        this.tv_security_level = (TextView) findViewById(R.id.tv_security_level);
        this.tv_btn_cancel = (TextView) findViewById(R.id.tv_btn_cancel);
        this.tv_btn_connect = (TextView) findViewById(R.id.tv_btn_connect);
        this.edt_password = (EditText) findViewById(R.id.edt_password);
        this.cbx_show_pass = (CheckBox) findViewById(R.id.cbx_show_pass);

        this.tv_wifi_name.setText(wifiName);
        this.tv_signal_strength.setText(WifiAdmin.signalLevelText(level));
        this.tv_security_level.setText(securityLevel);

        // Used by onConnected to check which SSID the device is on.
        this.mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    private void setListener() {
        edt_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: a seven-character password leaves connect disabled and grey; the eighth
                // character enables it.
                if (s.length() < 8) {
                    tv_btn_connect.setEnabled(false);
                    tv_btn_connect.setTextColor(Color.GRAY);
                } else {
                    tv_btn_connect.setTextColor(Color.BLACK);
                    tv_btn_connect.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        cbx_show_pass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each branch moves the caret back to the end of the text after the input type
                // changes, so typing resumes after the last character.
                if (isChecked) {
                    edt_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Editable etable = edt_password.getText();
                    Selection.setSelection(etable, etable.length());
                } else {
                    edt_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Editable etable = edt_password.getText();
                    Selection.setSelection(etable, etable.length());
                }
            }
        });
        tv_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_btn_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the connection attempt starts, so the outcome is
                // reported by toast rather than inside the dialog.
                dismiss();
                /*
                 * 连接WIFI
                 */
            	new Thread(new Runnable() {
					
					@Override
					public void run() {
						// WPA is checked first, so capabilities such as "[WPA2-PSK-CCMP][ESS]"
						// give "WPA", and a string with neither marker, such as "[ESS]", gives
						// "NOPASS".
						if (scanResult.capabilities.toUpperCase().contains("WPA")) {
							type = "WPA";
						} else if (scanResult.capabilities.toUpperCase().contains("WEP")) {
							type = "WEP";
						} else {
							type = "NOPASS";
						}
						wifiAdmin = WifiActivity.m_wifiAdmin;
						isAutoConn = true;
						isConn = wifiAdmin.connect(scanResult.SSID, edt_password.getText().toString().trim(), type);
						// isAutoConn ends up equal to connect's result, so a failed connect leaves
						// later callbacks without effect.
						isAutoConn = isConn;
						// The listener is registered only after connect has returned.
						wifiAdmin.setOnNetworkChangeListener(new NetworkChangeListener() {
							@Override
							public void onDisconnected() {
		
							}
		
							@Override
							public void onConnected() {
								// Saves only while this dialog's attempt is still pending and the
								// device is on this SSID, so connections to other networks are
								// ignored.
								if(isAutoConn && WifiPasswordDialog.isConnectedTo(mWifiManager, scanResult.SSID)){
									showShortToast("连接成功");
									WifiActivity.m_wifiAdapter.notifyDataSetChanged();
									// A new map for each save, so only this network is passed to
									// putMap, which merges it with the stored list.
									userWifiMap = new ArrayMap<String, SavedWifi>();
									InsertWifiUserInfoToMap(scanResult.SSID,edt_password.getText().toString().trim(), type);
									//连接成功后，保存该信息
									PutInfoToMap.putMap(context, "wifiInfo",userWifiMap);
									// Cleared so that later onConnected callbacks neither toast
									// nor save again.
									isAutoConn = false;
								}
							}
						});
					}
				}).start();
            };
        });
    }

    /*
     * 将信息保存到用户设置列表中
     */
    private void InsertWifiUserInfoToMap(String name,
    		String password, String type) {
    	// An empty name leaves the SavedWifi unfilled, yet it is still stored under the empty
    	// name.
    	wui = new SavedWifi();
    	if(!name.equals("")){
    		wui.setName(name);
	    	wui.setPassword(password);
	    	wui.setType(type);
    	}
    	userWifiMap.put(name, wui);
	}

	@Override
    public void show() {
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        manager.getDefaultDisplay().getSize(point);

        super.show();
        // super.show() runs onCreate on first display; the width is then set to 90% of the screen
        // width (1080 px gives 972 px), with the height wrapping the content.
        getWindow().setLayout(point.x * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    private void showShortToast(String msg) {
        // Shows msg as a long-duration toast.
        Toast.makeText(context,msg, Toast.LENGTH_LONG).show();
    }
}
