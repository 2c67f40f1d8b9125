/*
 * Lets the user pick a point on an AMap map and returns it to the calling screen. The map starts
 * centred on the app's stored coordinates. Each tap replaces the marker, records the coordinates
 * and starts an asynchronous reverse-geocode whose callback fills in the address text. The confirm
 * button returns latitude, longitude and address as string extras with result code 1000, and does
 * nothing but show a toast until a point has been tapped. The MapView's lifecycle is forwarded
 * from the activity's own callbacks.
 */
package com.yx.talk.view.activitys.billing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.base.baselib.baseApp.BaseApp;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

public class SelectPointActivity extends BaseActivity implements AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;
    MapView mMapView = null;
    private AMap aMap = null;
    /**
     * Set by the first map tap and never cleared; the confirm button only returns a result while
     * it is true.
     */
    private boolean isState = false;
    private LatLonPoint latLonPoint;
    private LatLng latLon;
    /**
     * Holds the last reverse-geocoded "province city district" text; it stays empty, or keeps the
     * previous point's text, until the lookup for the latest tap calls back.
     */
    private String address = "";
    private RegeocodeQuery query;
    private GeocodeSearch geocodeSearch;
    double latitude;
    double longtitude;// 经纬度
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_mapview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Makes the confirm button visible and labels it with the "next" string resource.
        ok.setVisibility(View.VISIBLE);
        ok.setText(getResources().getString(R.string.next));

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView is looked up directly rather than bound, and must receive onCreate with the
        // saved state before init calls getMap on it.
        mMapView = findViewById(R.id.map_view);
        mMapView.onCreate(savedInstanceState);
        init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle callback is passed on to the MapView so the map pauses, resumes and
        // releases its resources in step with the activity.
        mMapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 初始化AMap对象
     */
    public void init() {
        // If the GeocodeSearch constructor throws, the exception is only printed and geocodeSearch
        // stays null.
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // The null check limits setUpMap, and so the listener registration and initial camera
        // move, to a single run.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();
        }
    }

    private void setUpMap() {
        aMap.showIndoorMap(true);
        // BaseApp.lat and BaseApp.lnt are strings parsed with Double.parseDouble, so they must
        // hold decimal numbers.
        latLon = new LatLng(Double.parseDouble(BaseApp.lat),
                Double.parseDouble(BaseApp.lnt));    //高德地图
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLon));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.setOnMapClickListener(this);
    }


    @Override
    public void onMapClick(LatLng latLng) {
        // Clearing the map removes the previous marker, so at most one chosen point is shown.
        aMap.clear();
        latitude = latLng.latitude;
        longtitude = latLng.longitude;
        latLonPoint = new LatLonPoint(latitude, longtitude);
        // Asks for the address within a 200 metre radius of the tap, in AMap coordinates; the
        // answer arrives later in onRegeocodeSearched.
        query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_point));
        markerOptions.position(latLng);
        aMap.addMarker(markerOptions);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        isState = true;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only code 1000 yields an address; 27 shows a network error toast and any other code an
        // unknown error toast, leaving address unchanged on every failure.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null) {
                // For province "A", city "B" and district "C" the stored address becomes "A B C".
                address = result.getRegeocodeAddress().getProvince() + " " + result.getRegeocodeAddress().getCity() + " "
                        + result.getRegeocodeAddress().getDistrict();
            } else {
                ToastUtils("没有结果");
            }
        } else if (rCode == 27) {
            ToastUtils("网络错误");
        } else {
            ToastUtils("未知错误");
        }
    }


    @OnClick({R.id.pre_v_back, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                if (isState) {
                    Intent intent = new Intent();
                    String ad = latitude + address;
                    // Coordinates are sent as strings built by concatenation, so 39.5 becomes
                    // "39.5" and the receiver must parse them back.
                    intent.putExtra("latitude", latitude + "");
                    intent.putExtra("longtitude", longtitude + "");
                    intent.putExtra("address", address);
                    setResult(1000, intent);
                    finishActivity();
                } else {
                    ToastUtils("请先选择默认点");
                }
                break;
        }
    }
}
