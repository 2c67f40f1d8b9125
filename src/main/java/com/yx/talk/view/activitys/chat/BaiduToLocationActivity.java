/*
 * Shows a location passed in through the intent on a map, with a marker, a place name and an
 * address. It also lets the user hand navigation off to one of two external map apps. initView
 * reads the extras and builds a chooser dialog once, and the locate button shows that dialog at
 * two thirds of the screen width. In the dialog, the row or checkbox of an installed app launches
 * that app's navigation intent; coordinates are converted first for the Baidu app. For an app that
 * is not installed, only a download link is enabled, and it opens the app's store page. The lat,
 * lut and addr fields are shared between the map setup and the click handler.
 */
package com.yx.talk.view.activitys.chat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class BaiduToLocationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built once in initDialog and reused on every press of the locate button.
     */
    private AlertDialog dialog = null;

    /**
     * Dialog views found in initDialog. This activity is the click listener for all of the rows,
     * checkboxes and download links.
     */
    RelativeLayout baiduitem, gaodeitem;
    ImageView mapIcon1, mapIcon2;
    TextView download1, download2;

    CheckBox imgCheck1, imgCheck2;

    @BindView(R.id.pre_vBack)
    View preVBack;
    @BindView(R.id.pre_tvTitle)
    TextView preTvTitle;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.locatbt)
    Button locatbt;


    /**
     * Destination coordinates and address read from the intent; onClick passes them on to the
     * chosen map app.
     */
    private double lat;//纬度
    private double lut;//经度
    private String addr;//位置地址信息

    @Override
    public int getContentViewId() {
        return R.layout.location_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.baidu_tol_location_tip));
        //显示 地图
        if (null != mapView.getMap()) {
            // Runs only when the map view has a map. Otherwise the extras are never read, so lat
            // and lut stay 0 and addr stays null.
            getlocationIntent();
        }
        // The dialog is built even without a map, so the locate button always has a dialog to
        // show.
        initDialog();

    }

    /**
     * 选择第三方地图导航的对话框
     */
    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_listview_sel_map, null);
        mapIcon1 = (ImageView) dialogView.findViewById(R.id.baidu_map_icon);
        mapIcon2 = (ImageView) dialogView.findViewById(R.id.gaode_map_icon);
        download1 = (TextView) dialogView.findViewById(R.id.go_download1);
        download2 = (TextView) dialogView.findViewById(R.id.go_download2);
        imgCheck1 = (CheckBox) dialogView.findViewById(R.id.check_iv_1);
        imgCheck2 = (CheckBox) dialogView.findViewById(R.id.check_iv_2);
        baiduitem = (RelativeLayout) dialogView.findViewById(R.id.item_baidu_map);
        gaodeitem = (RelativeLayout) dialogView.findViewById(R.id.item_gaode_map);
        download1.setOnClickListener(this);
        download2.setOnClickListener(this);
        imgCheck1.setOnClickListener(this);
        imgCheck2.setOnClickListener(this);
        baiduitem.setOnClickListener(this);
        gaodeitem.setOnClickListener(this);
        // The enabled states decide which onClick cases the user can reach. Without the app, only
        // the download link responds; with it, only the row and the checkbox do.
        if (!isAvilible(BaiduToLocationActivity.this, "com.baidu.BaiduMap")) {
            download1.setVisibility(View.VISIBLE);
            imgCheck1.setVisibility(View.GONE);
            baiduitem.setEnabled(false);
            imgCheck1.setEnabled(false);
            download1.setEnabled(true);

        } else {
            download1.setVisibility(View.GONE);
            imgCheck1.setVisibility(View.VISIBLE);
            imgCheck1.setEnabled(true);
            download1.setEnabled(false);
            baiduitem.setEnabled(true);
        }
        // The same switch for the second map app, checked by its package name.
        if (!isAvilible(BaiduToLocationActivity.this, "com.autonavi.minimap")) {
            download2.setVisibility(View.VISIBLE);
            imgCheck2.setVisibility(View.GONE);
            imgCheck2.setEnabled(false);
            download2.setEnabled(true);
            gaodeitem.setEnabled(false);
        } else {
            download2.setVisibility(View.GONE);
            imgCheck2.setVisibility(View.VISIBLE);
            imgCheck2.setEnabled(true);
            download2.setEnabled(false);
            gaodeitem.setEnabled(true);
        }

        builder.setView(dialogView);
        // create builds the dialog without showing it; showing and sizing happen in onViewClick.
        dialog = builder.create();

    }


    /**
     * 地图显示的位置
     */
    private void getlocationIntent() {
        Intent intent = getIntent();
        // Missing extras default to 0.0, which places the marker at latitude 0, longitude 0.
        lat = intent.getDoubleExtra("lat", 0);
        lut = intent.getDoubleExtra("lut", 0);
        addr = intent.getStringExtra("addr");
        LatLng pointlacation = new LatLng(lat, lut);
        mapView.getMap().setMyLocationEnabled(true);
        //zoom 缩放级别
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(15f).build()));
        String addTxt ;
        try {
            // addr is expected in the form "name,address". For example, "Park,Main St 1" puts
            // "Park" in tvLocation and "Main St 1" in tvAddr, and the marker is titled "Park".
            String[] split = addr.split(",");

            tvLocation.setText(split[0]);
            tvAddr.setText(split[1]);
            addTxt=split[0];
        }catch (Exception e){
            tvAddr.setText(addr);
            addTxt=addr;
        }

        final String finalAddTxt = addTxt;
        // The marker is added 200 ms later through the map view's message queue, after the zoom of
        // 15 requested above. The final copy is needed because the anonymous Runnable can only
        // capture effectively final locals.
        mapView.postDelayed(new Runnable() {
            @Override
            public void run() {
                addMaker(lat, lut, finalAddTxt);
            }
        }, 200);
    }

    /**
     * Maker 添加
     *  @param lat:Maker 的纬度
     * @param lut:Maker 的经度
     * @param mvalue:Maker 提示的信息
     */
    private void addMaker(double lat, double lut, String mvalue) {
        // Adds one marker with the given title, then animates the map to centre on it. Only the
        // target changes, so the zoom set earlier is kept.
        LatLng latLng = new LatLng(lat, lut);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.position_locate);
        MarkerOptions options = new MarkerOptions().position(latLng)
                .title(mvalue).icon(bitmap);
        mapView.getMap().addOverlay(options);
        //设置地图 到经纬度 缩放展示
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(latLng).build()));
    }

    @OnClick({R.id.pre_vBack, R.id.locatbt})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.locatbt) {
            // 显示 对话框
            Window wm1 = dialog.getWindow();
            wm1.setGravity(Gravity.CENTER);
            // The width is set after show and uses integer division first. A 1080-pixel-wide
            // display gives 1080 / 3 * 2 = 720, and a 1000-pixel one gives 333 * 2 = 666.
            dialog.show();
            //获取dialog的window对象属性
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            //设置宽度
            params.width = wm1.getWindowManager().getDefaultDisplay().getWidth() / 3 * 2;
            //设置dialog的宽高属性
            dialog.getWindow().setAttributes(params);
        } else if (id == R.id.pre_vBack) {
            finishActivity();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.go_download1:
                //去下载百度地图
                Uri baiduuri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                Intent dowIntentbaidu = new Intent(Intent.ACTION_VIEW, baiduuri);
                startActivity(dowIntentbaidu);
                break;
            case R.id.go_download2:
                //去下载高德地图
                Uri gaodeuri = Uri.parse("market://details?id=com.autonavi.minimap");
                Intent gaodeintent = new Intent(Intent.ACTION_VIEW, gaodeuri);
                startActivity(gaodeintent);
                break;
            case R.id.check_iv_1:
            case R.id.item_baidu_map:
                //选择百度坐标系
                imgCheck1.setChecked(true);
                imgCheck2.setChecked(false);
                // Arguments go in as (longitude, latitude) and come back in the same order, so
                // index 0 is the converted longitude and index 1 the converted latitude.
                double[] coordinate = gaoDeToBaidu(lut, lat);
                double bdLut = coordinate[0];
                double bdLat = coordinate[1];
                Intent baidulocatintent = null;
                try {
                    baidulocatintent = Intent.getIntent("intent://map/direction?destination=latlng:" +
                            +bdLat + "," + bdLut + "|name:" + Uri.encode(addr) + // 终点
                            "&mode=driving&src=示例科技|SAMIM" +
                            "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    startActivity(baidulocatintent);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.check_iv_2:
            case R.id.item_gaode_map:
                imgCheck1.setChecked(false);
                imgCheck2.setChecked(true);
                Intent gaointent = null;
                try {
                    // 高德坐标系
                    gaointent = Intent.getIntent("androidamap://navi?sourceApplication=EazyIm&poiname=" + Uri.encode(addr) + "&lat=" + lat + "&lon=" + lut + "&dev=0&style=0");
                    startActivity(gaointent);
                } catch (URISyntaxException uri) {
                    uri.printStackTrace();
                }
                break;
        }
    }

    /**
     * 高德坐标转百度坐标
     * @param gd_lon
     * @param gd_lat
     * @return （经度，纬度）
     */
    private static double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        // The point's radius and angle each get a small sine or cosine correction; the point is
        // then converted back and shifted by fixed offsets. For (0, 0): z = 0 and theta =
        // 0.000003, so the result is (0 + 0.0065, 0 + 0.006) = (0.0065, 0.006).
        double[] bd_lat_lon = new double[2];
        // A local multiplier for the sine and cosine arguments; it is not Math.PI.
        double PI = 52.35987755982988;
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    /**
     * Returns whether a package with exactly this name is installed. It copies every installed
     * package name into a list and tests membership; a null package list gives false.
     */
    public static  boolean isAvilible(Context context, String packageName){
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if(packageInfos != null){
            for(int i = 0; i < packageInfos.size(); i++){
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

}
