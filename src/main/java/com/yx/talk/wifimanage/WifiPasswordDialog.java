/*
 * Asks for a password for one Wi-Fi network, showing its SSID, a signal label from
 * WifiAdmin.signalLevelText and its capabilities string. The connect button is enabled only once
 * the field holds at least 8 characters. A click dismisses the dialog and, on a new thread,
 * derives the security type, calls connect on the WifiAdmin held by WifiActivity and installs a
 * NetworkChangeListener. When that listener sees a confirmed connection to this SSID, it shows a
 * toast, refreshes the activity's adapter and stores the SSID, password and type through
 * WifiInfoStore under the key wifiInfo.
 */
package com.yx.talk.wifimanage;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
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

public class WifiPasswordDialog extends Dialog {

    private Context context;
    private String ssid, capabilities;
    private int level;

    public WifiPasswordDialog(Context context, int themeResId, String ssid, int level, String capabilities) {
        super(context, themeResId);
        this.context = context;
        this.ssid = ssid;
        this.level = level;
        this.capabilities = capabilities;
        context.getSharedPreferences("Token", Context.MODE_PRIVATE);
    }

    /**
     * The connect flow reads scanResult, so only a dialog built with this constructor can start a
     * connection.
     */
    public WifiPasswordDialog(Context context, int themeResId, ScanResult scanResult) {
        this(context, themeResId, scanResult.SSID, scanResult.level, scanResult.capabilities);
        this.scanResult = scanResult;
    }
    private ScanResult scanResult;
    private TextView ssidView;
    private TextView signalView;
    private TextView securityView;
    private TextView cancelButton;
    private TextView connectButton;
    private EditText passwordEdit;
    private CheckBox showPasswordCheck;
    private String securityType = "";
    WifiAdmin wifiAdmin;
    /**
     * Set from connect's result and cleared after the first confirmed connection is saved, so
     * later CONNECTED broadcasts do not save again.
     */
    private boolean waitingForConnect = false;
    private SavedWifi entry;
    /**
     * Created fresh just before each save, so it holds only the entry being saved; saveNetworks
     * merges in the stored entries.
     */
    private Map<String, SavedWifi> savedNetworks;
    boolean connectStarted;

    /**
     * Stores the entry under SSID; for an empty SSID the entry is still stored, with none of its
     * fields set.
     */
    private void saveEntry(String SSID,String password,String type){

        entry = new SavedWifi();
        if (!SSID.equals("")){
            entry.setName(SSID);
            entry.setPassword(password);
            entry.setType(type);
        }
        savedNetworks.put(SSID, entry);

    }

    private void initViews() {
        ssidView = findViewById(R.id.wifiDialog_ssid_textView);
        signalView = findViewById(R.id.wifiDialog_rssi_textView);
        securityView = findViewById(R.id.wifiDialog_security_textView);
        cancelButton = findViewById(R.id.wifiDialog_cancelHistory_textView);
        connectButton = findViewById(R.id.wifiDialog_connectHistory_textView);
        passwordEdit = findViewById(R.id.wifiDialog_pass_editText);
        showPasswordCheck = findViewById(R.id.wifiDialog_showPass_checkBox);
        ssidView.setText(ssid);
        signalView.setText(WifiAdmin.signalLevelText(level));
        securityView.setText(capabilities);
        WifiManager wifiManager = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
    }

    private void bindListeners() {
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every edit: 7 characters grey the button out and disable it, and
                // typing the 8th enables it again.
                if (s.length() < 8) {
                    connectButton.setEnabled(false);
                    connectButton.setTextColor(Color.GRAY);
                } else {
                    connectButton.setTextColor(Color.BLACK);
                    connectButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        showPasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选择框选中时
                    passwordEdit.setInputType(0x00000090);
                    // After the input type changes, the selection is moved to the end so the
                    // cursor stays after the last character.
                    Editable etable = passwordEdit.getText();
                    Selection.setSelection(etable, etable.length());
                } else {
                    //选择框未被选中
                    passwordEdit.setInputType(0x00000081);
                    Editable etable = passwordEdit.getText();
                    Selection.setSelection(etable, etable.length());
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // connect can block while Wi-Fi is enabling, so it runs on a separate thread
                // instead of the click handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // WPA is tested first, so a capabilities string naming WPA2, or both WPA
                        // and WEP, yields WPA; one naming neither is treated as NOPASS.
                        if (scanResult.capabilities.toUpperCase().contains("WPA")){
                            securityType = "WPA";
                        }else if (scanResult.capabilities.toUpperCase().contains("WEP")){
                            securityType = "WEP";
                        }else {
                            securityType = "NOPASS";
                        }
                        wifiAdmin = WifiActivity.m_wifiAdmin;
                        connectStarted = wifiAdmin.connect(scanResult.SSID,passwordEdit.getText().toString().trim(), securityType);
                        // Only a request that connect accepted is waited for.
                        waitingForConnect = connectStarted;
                        // Installed after connect returns; it replaces any earlier listener on the
                        // shared WifiAdmin.
                        wifiAdmin.setOnNetworkChangeListener(new NetworkChangeListener() {
                            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                            @Override
                            public void onConnected() {
                                // onReceive delivers this on the main thread for a receiver
                                // registered without a handler, where the toast and adapter
                                // refresh can run. The SSID check ignores CONNECTED broadcasts for
                                // other networks.
                                if (waitingForConnect && isConnectedTo((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE), scanResult.SSID)) {
                                    showToast("连接成功");
                                    WifiActivity.m_wifiAdapter.notifyDataSetChanged();
                                    savedNetworks = new ArrayMap<>();
                                    saveEntry(scanResult.SSID, passwordEdit.getText().toString().trim(),securityType);
                                    WifiInfoStore.saveNetworks(context, "wifiInfo", savedNetworks);
                                    waitingForConnect = false;
                                }
                            }

                            @Override
                            public void onDisconnected() {

                            }
                        });

                    }
                }).start();
            }
        });


    }

    private void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Accepts the quoted name, the form getSSID returns for names that decode as UTF-8, as well as
     * the bare name; a null info or SSID counts as not connected.
     */
    static boolean isConnectedTo(WifiManager manager, String targetSsid) {
        WifiInfo info = manager.getConnectionInfo();
        String current = info == null ? null : info.getSSID();
        return current != null && (current.equals("\"" + targetSsid + "\"") || current.equals(targetSsid));
    }


    /**
     * initViews must run before bindListeners, because the listeners attach to the views it looks
     * up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wifi_connect);
        setCanceledOnTouchOutside(false);
        initViews();
        bindListeners();
    }

    /**
     * Sizes the window to nine tenths of the display width after showing it, with the height
     * wrapping the content. For example, a display 1080 pixels wide gives 1080 * 9 / 10 = 972;
     * integer division drops fractions, so 1085 gives 976.
     */
    @Override
    public void show() {

        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        super.show();
        getWindow().setLayout(size.x *9/10, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
