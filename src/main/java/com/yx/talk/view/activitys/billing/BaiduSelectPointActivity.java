/*
 * Lets the user pick a point on a map and hands it back to the calling screen. The map opens
 * centred on the coordinates held in BaseApp. Each tap replaces the single marker, stores the
 * tapped latitude and longitude, clears the address and starts a reverse geocode; the geocoder's
 * listener fills the address in later. The OK button returns a result only once a point has been
 * tapped. It sends back latitude, longitude and whatever address has arrived by then, under result
 * code 1000. The map view and the geocoder are both released in onDestroy.
 */
package com.yx.talk.view.activitys.billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.base.baselib.baseApp.BaseApp;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

public class BaiduSelectPointActivity extends BaseActivity {
    @BindView(R.id.pre_vBack)
    View preVBack;
    @BindView(R.id.pre_tvTitle)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;

    /**
     * Looked up by id in onCreate rather than bound. setUpMap and the lifecycle callbacks use it,
     * and it stays null until that lookup.
     */
    MapView mMapView = null;
    /**
     * Copy of the last tapped position, used only as the reverse-geocode location.
     */
    private LatLng latLonPoint;
    /**
     * Initial centre of the map, parsed from the BaseApp strings.
     */
    private LatLng latLon;
    private GeoCoder geoCoder;
    /**
     * Last tapped coordinates. They mean something only once isState is true, and they are sent
     * back as text on OK.
     */
    double latitude;
    double longtitude;

    /**
     * Becomes true on the first map tap and is never reset, so OK is refused until the user has
     * tapped at least once.
     */
    private boolean isState=false;

    /**
     * Filled by the reverse-geocode callback and reset to empty on each tap. An OK pressed before
     * the lookup returns, or after a failed lookup, therefore sends an empty address.
     */
    private String address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lookup follows super.onCreate, and init must come after it because setUpMap
        // dereferences the map view.
        mMapView = (MapView) findViewById(R.id.location_map);
        init();
    }

    @Override
    public int getContentViewId() {
        return R.layout.baidu_selectpointactivity_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ok.setVisibility(View.VISIBLE);
        ok.setText(getResources().getString(R.string.ok) );
    }

    /**
     * Creates the geocoder and registers its listener before setUpMap installs the tap handler, so
     * every reverseGeoCode call made from a tap already has a listener.
     */
    public void init (){
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Only a non-null result with NO_ERROR updates the address. Otherwise a toast is
                // shown and the address keeps the empty value set at the tap.
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    address=reverseGeoCodeResult.getAddress();
                }
                else {
                    ToastUtils("没有结果");
                }

            }
        });
        setUpMap();
    }

    /**
     * 设置中心点、监听、添加标记
     */
    private void setUpMap() {
        // parseDouble throws if either BaseApp string is null or not numeric, so both must hold
        // numbers when the activity starts. For example, "39.9" and "116.4" centre the map on
        // latitude 39.9, longitude 116.4.
        latLon = new LatLng(Double.parseDouble(BaseApp.lat), Double.parseDouble( BaseApp.lnt));
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLon)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        // Only the target is set, so the zoom level stays whatever the map already has.
        mMapView.getMap().animateMapStatus(mMapStatusUpdate);
        mMapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Clearing all overlays first keeps at most one marker on the map.
                mMapView.getMap().clear();
                latitude = latLng.latitude;
                longtitude = latLng.longitude;
                latLonPoint = new LatLng(latitude, longtitude);
                // Cleared before the lookup so that a slow or failed result cannot leave the
                // previous point's address paired with the new coordinates.
                address = "";
                // The lookup is asynchronous and its result arrives in onGetReverseGeoCodeResult;
                // 200 is passed as the search radius option.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(latLonPoint).newVersion(1)
                        .radius(200));
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.bs_ndbtn_on);
                OverlayOptions option = new MarkerOptions()
                        .position(latLng)
                        .icon(bitmap);
                mMapView.getMap().addOverlay(option);
                isState=true;

            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
    }
    @OnClick({R.id.pre_vBack, R.id.ok})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ok) {
            // Without a tap, latitude and longitude would still be 0.0, so this flag gates the
            // result.
            if(isState){
                Intent intent = new Intent();
                Log.e("SelectPoint",latitude+address);
                // The numbers go out as strings by concatenation, so 39.9 becomes "39.9". The
                // caller must read them as String extras under these exact keys, including the
                // spelling longtitude.
                intent.putExtra("latitude",latitude+"");
                intent.putExtra("longtitude",longtitude+"");
                intent.putExtra("address",address);
                // The caller has to match result code 1000 to recognise a chosen point.
                setResult(1000 , intent);
                finishActivity();
            }else {
                ToastUtils("请先选择默认点");
            }

        }else if (id == R.id.pre_vBack) {
            finishActivity();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // Releases the geocoder created in init, after the map view has been destroyed.
        geoCoder.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }
}
