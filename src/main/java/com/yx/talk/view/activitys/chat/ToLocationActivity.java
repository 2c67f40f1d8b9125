/*
 * Shows a shared location on an AMap map and offers navigation to it through an installed map app.
 * initView starts the MapView, reads latitude, longitude and address from the starting intent,
 * places a marker and centres the camera at zoom 15. It then builds a chooser dialog once, which
 * the locate button shows. For each of the two map apps the dialog shows either a download link or
 * a selectable check box, depending on whether its package is installed. Choosing an app launches
 * a navigation intent built from the coordinates; for the Baidu app they are converted first. The
 * MapView lifecycle is forwarded from onResume, onPause and onDestroy.
 */
package com.yx.talk.view.activitys.chat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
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

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class ToLocationActivity extends BaseActivity implements AMap.OnMapLoadedListener, View.OnClickListener {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.amapview)
    MapView amapview;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.locatbt)
    Button locatbt;

    /**
     * Latitude and longitude come from the "lat" and "lut" extras and default to 0 when missing.
     */
    private double lat;
    private double longitude;

    /**
     * Expected as "name,detail"; see getlocationIntent for the fallback when it is not.
     */
    private String addr;

    private AMap aMap;
    private Marker marker = null;
    //弹窗
    private AlertDialog dialog = null;
    /**
     * The dialog's child views, filled in initDialog and read again in onClick.
     */
    ImageView mapIcon1;
    ImageView mapIcon2;
    TextView download1;
    TextView download2;
    CheckBox imgCheck1;
    CheckBox imgCheck2;
    RelativeLayout baiduitem;
    RelativeLayout gaodeitem;


    @Override
    public int getContentViewId() {
        return R.layout.activity_to_location;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.location));
        amapview.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = amapview.getMap();
        }
        if (aMap != null) {
            getlocationIntent();
        }

        initDialog();
    }

    @OnClick({R.id.pre_v_back,  R.id.locatbt})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.locatbt:
                // Gravity is set before show, and the width after it. The width is two thirds of
                // the screen with integer division, so 1080 gives 360*2 = 720 and 1000 gives 333*2
                // = 666.
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                dialog.show();
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
                p.width = (window.getWindowManager().getDefaultDisplay().getWidth() / 3 * 2);
                dialog.getWindow().setAttributes(p); //设置生效
                break;
        }

    }



    /**
     * 高德坐标转换为百度坐标
     *
     * @param lat   纬度
     * @param lon   经度
     * @return 返回坐标
     */
    private static double[] gaoDeToBaidu(double lat, double lon) {
        double[] data = new double[2];
        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = lon,
                y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double gg_lng = z * Math.cos(theta) + 0.0065;
        double gg_lat = z * Math.sin(theta) + 0.006;
        data[0] =gg_lng;
        data[1] =gg_lat;
        return data;
    }


    /**
     * The text before the first comma becomes the marker title and the location label, and the
     * text after it becomes the address line; anything after a second comma is dropped. So "Park,1
     * Main St" yields "Park" and "1 Main St". If split fails, for example when there is no comma
     * and split[1] is out of range, the whole address is used as title and address line, and
     * tvLocation keeps its layout text.
     */
    private void getlocationIntent() {
        Intent intent = getIntent();
        lat = intent.getDoubleExtra("lat", 0);
        longitude = intent.getDoubleExtra("lut", 0);
        addr = intent.getStringExtra("addr");

        LatLng latLng = new LatLng(lat, longitude);
        try {
            String[] split = addr.split(",");
            tvLocation.setText(split[0]);
            tvAddr.setText(split[1]);
            marker = aMap.addMarker(new MarkerOptions().position(latLng).title(split[0]).visible(true));

        } catch (Exception e) {
            marker = aMap.addMarker(new MarkerOptions().position(latLng).title(addr).visible(true));
            tvAddr.setText(addr);
        }
        // Replaces the default marker image with the app's picture_icon for either branch above.
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.picture_icon)));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));


    }

    @Override
    public void onMapLoaded() {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
    }

    @Override
    protected void onResume() {
        super.onResume();
        amapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        amapview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        amapview.onDestroy();
    }


    /**
     * 弹窗
     */
    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ToLocationActivity.this); //创建构建器
        View dialogView = LayoutInflater.from(ToLocationActivity.this).inflate(R.layout.dialog_longboard, null);
        mapIcon1 = dialogView.findViewById(R.id.map_icon1);
        mapIcon2 = dialogView.findViewById(R.id.map_icon2);
        download1 = dialogView.findViewById(R.id.download1);
        download2 = dialogView.findViewById(R.id.download2);
        imgCheck1 = dialogView.findViewById(R.id.img_check1);
        imgCheck2 = dialogView.findViewById(R.id.img_check2);
        baiduitem = dialogView.findViewById(R.id.baiduitem);
        gaodeitem = dialogView.findViewById(R.id.gaodeitem);
        download1.setOnClickListener(this);
        download2.setOnClickListener(this);
        imgCheck1.setOnClickListener(this);
        imgCheck2.setOnClickListener(this);
        baiduitem.setOnClickListener(this);
        gaodeitem.setOnClickListener(this);

        if (!isAvilible(ToLocationActivity.this, "com.baidu.BaiduMap")) {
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
        if (!isAvilible(ToLocationActivity.this, "com.autonavi.minimap")) {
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
        dialog = builder.create();
    }

    /**
     * Collects every installed package name and tests for an exact, case-sensitive match; a null
     * package list gives false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<>();
        //将包名逐一取出，存入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download1:
                //进入应用下载界面
                Uri uri = Uri.parse("market://details?id=" + "com.baidu.BaiduMap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;

            case R.id.baiduitem:
            case R.id.img_check1:
                imgCheck1.setChecked(true);
                imgCheck2.setChecked(false);
                    /*
                     * 使用方法类，将火星坐标系-->百度坐标系
                     */
                double[] l1 = gaoDeToBaidu(lat,longitude);
                double baiduLat = l1[1];
                double baiduLon = l1[0];
                //启动百度地图导航
                Intent intent2 = null;
                try {
                    String uri1 =
                            "intent://map/direction?destination=latlng:" + baiduLat +
                                    "," + baiduLon + "|name:" + Uri.encode(addr) +
                                    "&mode=driving&src=ExampleCo|SAMIM#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
                    intent2 = Intent.getIntent(uri1);
                    startActivity(intent2); //启动调用
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.download2:
                //进入应用下载界面
                uri = Uri.parse("market://details?id=" + "com.autonavi.minimap");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.gaodeitem:
            case R.id.img_check2:
                imgCheck1.setChecked(false);
                imgCheck2.setChecked(true);
                Intent intent3 = null;
                try {
                    // This app receives the stored coordinates without conversion.
                    String uri1 = "androidamap://navi?sourceApplication="
                            + "EazyIm" + "&poiname=" + Uri.encode(addr) +
                            "&lat=" + lat + "&lon=" + longitude + "&dev=0&style=0";

                    intent3 = Intent.getIntent(uri1);
                    startActivity(intent3); //启动调用

                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

                break;

        }

    }
}
