/*
 * Lists scanned Wi-Fi networks, one row per ScanResult. Each row shows the SSID, a label and a
 * signal-strength icon. The label comes from the capabilities string, and is then replaced with a
 * connected label when that network is the current Wi-Fi connection. The icon is chosen from the
 * RSSI level. Row views are kept per position in lmap rather than reused through convertView.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.talk.R;

import java.util.HashMap;
import java.util.List;

public class MyWifiAdapter extends BaseAdapter {

    private Context mContext;
    private List<ScanResult> results;
    /**
     * Maps each position to the row view inflated for it, kept for the adapter's lifetime. Each
     * position is inflated once, and later calls rebind that same view.
     */
    HashMap<Integer,View> lmap = new HashMap<Integer,View>();
    private LayoutInflater inflater;
    private WifiManager  mWifiManager;
    private WifiInfo connInfo;
    ConnectivityManager cm;

    public MyWifiAdapter(Context context, List<ScanResult> results) {
        mContext = context;
        this.results = results;
        inflater = LayoutInflater.from(context);
        mWifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);

        connInfo = mWifiManager.getConnectionInfo();
        cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Swaps the data and refreshes the connection info but does not call notifyDataSetChanged, so
     * the caller must do so. lmap is not cleared, so old row views are rebound to the new results.
     */
    public void setDatas(List<ScanResult> results){
        this.results=results;
        connInfo = mWifiManager.getConnectionInfo();
    }

    @Override
    public int getCount() {
        return results == null ? 0 : results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(lmap.get(position)==null){
            holder = new ViewHolder();
            convertView= inflater.inflate(R.layout.wifi_list_item, null);
            holder.tv_wifiName = (TextView) convertView
                    .findViewById(R.id.tv_wifiname);
            holder.tv_type = (TextView) convertView
                    .findViewById(R.id.tv_type);
            holder.iv_icon = (ImageView) convertView
                    .findViewById(R.id.iv_icon);
            lmap.put(position, convertView);
            convertView.setTag(holder);
        }else{
            convertView=lmap.get(position);
            holder=(ViewHolder) convertView.getTag();
        }
        ScanResult result = results.get(position);
        holder.tv_wifiName.setText(result.SSID);
        String s = result.capabilities;//获取周围Wifi设备的加密类型
        // These checks run in order, and later matches overwrite earlier text. WEP wins over the
        // WPA labels, and an exact "[ESS]" wins over all of them. If nothing matches, tv_type
        // is left empty.
        holder.tv_type.setText("");
        if (s.contains("WPA-PSK")) {
            if (s.contains("WPA2-PSK")) {
                holder.tv_type.setText("通过WPA/WPA2受保护");
            } else {
                holder.tv_type.setText("通过WPA受保护");
            }

        }
        if (s.contains("WPA2-PSK")) {
            if (s.contains("WPA-PSK")) {
                holder.tv_type.setText("通过WPA/WPA2受保护");
            } else {
                holder.tv_type.setText("通过WPA2受保护");
            }
        }
        if (s.contains("WEP")) {
            holder.tv_type.setText("通过WEP受保护");
        }
        if (s.equals("[ESS]")) {
            holder.tv_type.setText("通过加密类型受保护");
        }


        connInfo = mWifiManager.getConnectionInfo();
        // Shows the connected label only while the Wi-Fi network state is CONNECTED.
        if(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED){
            String netName1 = mWifiManager.getConnectionInfo()
                    .getSSID();
            // WifiInfo reports a readable SSID wrapped in double quotes, so the scan SSID is
            // quoted the same way. For example, Home becomes "Home" in quotes, which ends with the
            // connected "Home" and matches.
            if (("\"" + results.get(position).SSID + "\"").endsWith(netName1)) {
                holder.tv_type.setText("已连接");
            }
        }

        int signalLevel = results.get(position).level;
        Log.e("MyWifiAdapter",result.SSID +":::"+  signalLevel);
        int ID= R.mipmap.icon_wifi_item;
        // The bounds are strict. For example, -65 picks icon_wifi_item01 and -85 picks
        // icon_wifi_item03, but exactly -60, -70 or -80, or values of -100 or below or 0 or above,
        // fall through to the default icon_wifi_item.
        if (signalLevel > -60 && signalLevel < 0) {
            ID=R.mipmap.icon_wifi_item;
        }else if (signalLevel > -70 && signalLevel < -60) {
            ID=R.mipmap.icon_wifi_item01;
        }else if (signalLevel > -80 && signalLevel < -70) {
            ID=R.mipmap.icon_wifi_item02;
        }else if (signalLevel > -100 && signalLevel < -80) {
            ID=R.mipmap.icon_wifi_item03;
        }
        holder.iv_icon.setImageResource(ID);
        return convertView;
    }

    class ViewHolder {
        private TextView tv_wifiName;
        private TextView tv_type;
        private ImageView iv_icon;
    }
}
