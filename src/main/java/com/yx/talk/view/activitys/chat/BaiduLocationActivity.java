/*
 * Lets the user pick a place on a Baidu map and returns it, with a saved map snapshot, to the
 * calling screen. Startup requests a one-shot location fix. That fix centres the map, pins a
 * marker and reverse-geocodes the point; after that, each time the map stops moving a paged nearby
 * POI search runs around the new centre. A keyword mode, shown by making the search box visible,
 * runs city POI searches into a second list instead. Both searches report to one PoiSearch
 * listener, which routes results by that visibility. Shared state includes the centre coordinates,
 * the page counters and the isselectorItem flag. Send asks for a storage permission, snapshots the
 * map, writes a PNG and returns the address fields and file path as intent extras.
 */
package com.yx.talk.view.activitys.chat;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.base.baselib.entry.NearLocationBean;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.base.baselib.widgets.view.EditTextWithDel;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.NearLocationAdpter;
import com.yx.talk.widgets.view.PullToRefreshRecyclerView;
import com.yx.talk.widgets.view.OnPullToRefreshListener;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**百度地图
 */
public class BaiduLocationActivity extends BaseActivity {


    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.map)
    MapView mapView;

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.right4)
    ImageView right4;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.nearby)
    PullToRefreshRecyclerView nearby;
    @BindView(R.id.edittext)
    EditTextWithDel edittext;
    @BindView(R.id.searchrecyclerview)
    PullToRefreshRecyclerView searchrecyclerview;
    @BindView(R.id.loadbar)
    ProgressBar loadbar;
    private Button locationBt;

    private NearLocationAdpter adapter;

    private String tag;
    /**
     * The POI whose data is returned on send; set by a search-list pick or a nearby-list pick, or
     * taken as the first nearby item at send time when no pick is active.
     */
    private NearLocationBean selectPoi;
    private NearLocationAdpter searchAdapter = null;
    /**
     * Keyword search results, appended page by page; cleared on a new search, on leaving search
     * mode and when an item is picked.
     */
    private List<NearLocationBean> searchPois = new ArrayList<>();


    private GeoCoder geoCoder;
    private String address;
    private String poiName;
    private PoiSearch poiSearch;
    /**
     * Current map centre; written by a location fix, by the end of a map move and by a search
     * pick, and read by doSearchQuery and by the send fallback.
     */
    private double longitude;
    private double latitude;
    private double oncamerlongitude;
    private double oncamerlatitude;
    private PopupWindow mypopupwindow;
    private RelativeLayout locationtitle;//地图展示时的地图地址信息
    private RelativeLayout relative;//listview表头
    /**
     * Nearby-search page; reset to 0 whenever the map stops moving, and a page-0 result replaces
     * poiItems instead of appending.
     */
    private int currentPage = 0;// poi查询页数
    private int currentSize = 10;// poi查询每页数量
    /**
     * Keyword-search page; reset to 0 on a new search, on back from search mode and when a search
     * returns nothing.
     */
    private int page;// poi查询页码
    private int size = 10;// poi查询页码的大小
    private List<NearLocationBean> poiItems = new ArrayList<>();
    /**
     * Counts load-more requests on the nearby list; once it is non-zero, every later nearby result
     * also ends the list's loading footer.
     */
    private int loadmoreTag = 0;
    private boolean istop = false;

    private int firstVisibleItemPosition = -1;
    /**
     * True after a list pick; it stops the pick's own map animation from starting a new nearby
     * search, and makes send use selectPoi. A page-0 POI result clears it.
     */
    private boolean isselectorItem = false;
    private boolean isfirstin = true;
    private String city = "";
    private String snippet = "";
    private String poiTitle = "";
    private String area = "";
    /**
     * The first map-status-finish event is ignored, so it neither overwrites the centre nor starts
     * a nearby search.
     */
    private boolean isFirstLocation = true;
    private LocationClient locationClient;


    @Override
    public int getContentViewId() {
        return R.layout.activity_baidu_lacation;
    }

    /**
     * Setup order matters here. initpup creates searchAdapter, which the nearby click handler's
     * search branch uses, and initmaplistener creates geoCoder and poiSearch before the location
     * callback can reach getAddress.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.location));
        right4.setVisibility(View.VISIBLE);
        right4.setImageResource(R.drawable.ic_chat_location_search);
        ok.setVisibility(View.VISIBLE);

        ok.setText(getResources().getString(R.string.send));
        ok.setPadding(DensityUtils2.dp2px(5.0F), DensityUtils2.dp2px(5.0F), DensityUtils2.dp2px(5.0F), DensityUtils2.dp2px(5.0F));

        locationtitle = findViewById(R.id.locationtitle);
        relative = findViewById(R.id.relative);
        // The "tag" extra later picks the result code; only "group" gets RESULT_OK.
        tag = getIntent().getStringExtra("tag");

        /** 附近地址列表 **/
        adapter = new NearLocationAdpter(this, poiItems);
        adapter.setItemClickListener(new NearLocationAdpter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The visibility of the search box is the mode switch throughout the class: GONE
                // means nearby mode, VISIBLE means keyword-search mode.
                if (edittext.getVisibility() == View.GONE) {
                    // The highlight and the list lookup both use the clicked position plus one, so
                    // a click at position 0 highlights and selects poiItems[1].
                    adapter.setShowPosition(position + 1);

                    selectPoi = poiItems.get(position + 1);
                    double lon = selectPoi.getLongitude();
                    double lat = selectPoi.getLatitude();
                    LatLng yourLocation = new LatLng(lat, lon);
                    // Set before the animation, so the finish callback does not replace the list
                    // the user just picked from.
                    isselectorItem = true;
                    mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(yourLocation).build()));
                } else {
                    // Search-mode branch: it highlights the pick, leaves search mode by restoring
                    // the normal views, and moves the map centre to the chosen result.
                    searchAdapter.setShowPosition(position + 1);
                    poiItems.clear();
                    isselectorItem = true;
                    NearLocationBean nearbylocation = searchPois.get(position + 1);
                    searchPois.clear();
                    edittext.setVisibility(View.GONE);
                    preTvTitle.setVisibility(View.VISIBLE);
                    right4.setVisibility(View.VISIBLE);
                    relative.setVisibility(View.VISIBLE);
                    nearby.setVisibility(View.VISIBLE);
                    searchrecyclerview.setVisibility(View.GONE);
                    ok.setText(getResources().getString(R.string.send));

                    Log.e("lyc", "11111111111");
                    latitude = nearbylocation.getLatitude();
                    longitude = nearbylocation.getLongitude();
                    mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                            .target(new LatLng(latitude, longitude))
                            .build()));
                }
            }
        });
        nearby.setPullRefreshEnabled(false);//是否启用下拉刷新功能
        nearby.setLoadingMoreEnabled(true);//是否启用上拉加载更多功能
        nearby.setPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // currentPage becomes non-zero, so the result is appended to poiItems, and the
                // loadmoreTag increment makes that result end the footer.
                currentPage++;
                loadmoreTag++;
                doSearchQuery();
            }
        });

        nearby.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                boolean lastTop = istop;
                if (istop) {
                    if (firstVisibleItemPosition == 1) {
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The first visible row is recorded only when scrolling stops, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取第一个可见位置
                    LinearLayoutManager layoutManager = (LinearLayoutManager) nearby.getLayoutManager();
                    firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                }
            }

        });

        nearby.setAdapter(adapter);
        nearby.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider of size 1 between rows in the list divider colour.
        nearby.addItemDecoration(new DividerItemDecorationUtils(getApplicationContext(),
                0,
                1, getResources().getColor(R.color.classify_list_diver)));
        locationBt = findViewById(R.id.lcoationbt);


        // The relocate button repeats the startup location request, replacing the previous
        // location client.
        locationBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLocation();
            }
        });
        initmaplistener();

        startLocation();
        initpup();
        // Shows the progress bar until the reverse-geocode or POI callback calls
        // setLoading(false).
        setLoading(true);

    }

    /**
     * The marker is pinned to a screen point rather than a map coordinate: horizontally centred
     * and 150 dp from the top. On a 1080 px wide screen it sits at x = 540 and stays put while the
     * map pans underneath. Each call adds another overlay.
     */
    private void initMaker(double lat, double lon) {
        LatLng latLng = new LatLng(lat, lon);
        BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.locations_pop_baidu);
        MarkerOptions ooA = new MarkerOptions()
                .fixedScreenPosition(new Point(DensityUtils2.getScreenWidth() / 2, DensityUtils2.dp2px(150.0F)))
                .icon(bdA);
        mapView.getMap().addOverlay(ooA);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must receive the host lifecycle calls; resume and pause are forwarded here, and
        // destroy is forwarded in onDestroy.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view also saves its own state into the same bundle.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * The ok button has two roles: send in nearby mode, and start a keyword search in search mode.
     */
    @OnClick({R.id.pre_v_back, R.id.right4, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                Log.i("info", "点击了发送");
                if (edittext.getVisibility() == View.GONE) {
                    // The snapshot is taken only when every requested permission is granted; a
                    // denial leaves the screen unchanged.
                    PermissionRequest request = PermissionRequest.with(this);
                    request.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    request.callback(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> list, boolean isAllGranted) {
                            if(isAllGranted){
                                cutmapscreen();
                            }
                        }

                        @Override
                        public void onDenied(List<String> list, boolean isNeverAsked) {

                        }
                    });
                } else if (!edittext.getText().toString().equals("")) {
                    // A new keyword search starts from page 0, limited to the city found by the
                    // last reverse geocode.
                    searchPois.clear();
                    page = 0;
                    searchPoi(edittext.getText().toString(), city);
                }
                break;
            case R.id.pre_vBack:
                // In search mode, back restores the normal views and resets the search list and
                // page; otherwise it closes the screen.
                if (edittext.getVisibility() == View.VISIBLE) {
                    edittext.setVisibility(View.GONE);
                    preTvTitle.setVisibility(View.VISIBLE);
                    right4.setVisibility(View.VISIBLE);
                    relative.setVisibility(View.VISIBLE);
                    searchrecyclerview.setVisibility(View.GONE);
                    nearby.setVisibility(View.VISIBLE);
                    ok.setText(getResources().getString(R.string.send));
                    edittext.setText("");
                    searchPois.clear();
                    searchAdapter.notifyDataSetChanged();
                    page = 0;
                } else {
                    finishActivity();
                }

                break;
            case R.id.right_4:
                if (edittext.getVisibility() == View.GONE) {
                    // Enters search mode by showing the search box and search list and hiding the
                    // title, header and nearby list; ok is relabelled from a string resource.
                    edittext.setVisibility(View.VISIBLE);
                    preTvTitle.setVisibility(View.GONE);
                    right4.setVisibility(View.GONE);
                    relative.setVisibility(View.GONE);
                    nearby.setVisibility(View.GONE);
                    searchrecyclerview.setVisibility(View.VISIBLE);

                    searchPois.clear();
                    ok.setText(getResources().getString(R.string.red_package_overtime_balance_already_back));
                }
                break;
        }

    }

    /**
     * Sets up the keyword-result list. Load more advances page and repeats the search with an
     * empty city; with an empty keyword it only ends the footer, and page has still advanced.
     */
    private void initpup() {
        searchrecyclerview.setPullRefreshEnabled(false);//是否启用下拉刷新功能
        searchrecyclerview.setLoadingMoreEnabled(true);//是否启用上拉加载更多功能
        searchrecyclerview.setPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                page++;
                if (!edittext.getText().toString().equals("")) {
                    searchPoi(edittext.getText().toString(), "");
                } else {
                    searchrecyclerview.setLoadMoreComplete();
                }

            }
        });

        // Built with no list; filled later through refresh(searchPois) in the POI callback.
        searchAdapter = new NearLocationAdpter(this, null);
        searchAdapter.setItemClickListener(new NearLocationAdpter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Same plus-one offset as the nearby list. selectPoi is set here, so send returns
                // the picked search result.
                searchAdapter.setShowPosition(position + 1);
                poiItems.clear();
                isselectorItem = true;
                NearLocationBean nearbylocation = searchPois.get(position + 1);
                selectPoi = nearbylocation;
                searchPois.clear();
                edittext.setVisibility(View.GONE);
                preTvTitle.setVisibility(View.VISIBLE);
                right4.setVisibility(View.VISIBLE);
                relative.setVisibility(View.VISIBLE);
                nearby.setVisibility(View.VISIBLE);
                searchrecyclerview.setVisibility(View.GONE);
                ok.setText(getResources().getString(R.string.send));

                latitude = nearbylocation.getLatitude();
                longitude = nearbylocation.getLongitude();
                mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                        .target(new LatLng(latitude, longitude))
                        .build()));
            }
        });
        searchrecyclerview.setAdapter(searchAdapter);
        searchrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        searchrecyclerview.addItemDecoration(new DividerItemDecorationUtils(getApplicationContext(),
                0,
                1, getResources().getColor(R.color.classify_list_diver)));
    }

    /**
     * Shows the progress bar while loading. When loading ends it shows only the list that matches
     * the current mode and hides the progress bar.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            if (edittext.getVisibility() == View.VISIBLE) {
                nearby.setVisibility(View.VISIBLE);
                searchrecyclerview.setVisibility(View.GONE);
            } else {
                searchrecyclerview.setVisibility(View.VISIBLE);
                nearby.setVisibility(View.GONE);
            }
            nearby.setVisibility(View.GONE);

            loadbar.setVisibility(View.VISIBLE);

        } else {

            if (edittext.getVisibility() == View.VISIBLE) {
                nearby.setVisibility(View.GONE);
                searchrecyclerview.setVisibility(View.VISIBLE);
            } else {
                searchrecyclerview.setVisibility(View.GONE);
                nearby.setVisibility(View.VISIBLE);
            }
            loadbar.setVisibility(View.GONE);

        }
    }


    private void initmaplistener() {

        // Zoom level 15 is applied here and again by each location fix.
        mapView.getMap().setMyLocationEnabled(true);

        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().zoom(15).build()));
        /**
         * 监听地图状态变化
         */
        mapView.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            // Once the first event has been skipped, the centre becomes the new map target and a
            // page-0 nearby search runs, unless the move came from a list pick.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {


                if (isFirstLocation) {
                    isFirstLocation = false;
                } else {
                    longitude = mapStatus.target.longitude;
                    latitude = mapStatus.target.latitude;
                    if (!isselectorItem) {
                        currentPage = 0;
                        doSearchQuery();
                    }
                    isfirstin = false;
                }
            }
        });

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Only the first returned POI is used. Its city feeds keyword searches, and its
                // area, name and address are the send fallback. The loading view ends even when
                // the result is empty or null.
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.getPoiList() != null && reverseGeoCodeResult.getPoiList().size() > 0) {
                    city = reverseGeoCodeResult.getPoiList().get(0).getCity();
                    area = reverseGeoCodeResult.getPoiList().get(0).getArea();
                    poiTitle = reverseGeoCodeResult.getPoiList().get(0).name;
                    snippet = reverseGeoCodeResult.getPoiList().get(0).address;
                }
                setLoading(false);
            }
        });
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            // One callback serves both searches. The current mode, not the kind of request,
            // decides which list receives the results.
            @Override
            public void onGetPoiResult(PoiResult poiResult) {

                if (poiResult != null) {
                    // A fresh page-0 result ends a pick, so the next manual drag searches again.
                    if (currentPage == 0) {
                        isselectorItem = false;
                    }
                    List<PoiInfo> pois = poiResult.getAllPoi();
                    if (pois != null && pois.size() > 0) {
                        List<NearLocationBean> bs = new ArrayList<>();
                        for (PoiInfo poiInfo : pois) {
                            NearLocationBean b = new NearLocationBean();
                            b.setLatitude(poiInfo.location.latitude);
                            b.setLongitude(poiInfo.location.longitude);
                            b.setProvince(poiInfo.province);
                            b.setCity(poiInfo.city);
                            b.setArea(poiInfo.area);
                            b.setTitle(poiInfo.name);
                            b.setSnippet(poiInfo.address);
                            bs.add(b);
                        }
                        // In search mode results are always appended. In nearby mode page 0
                        // replaces the list and later pages append.
                        if (edittext.getVisibility() == View.VISIBLE) {
                            searchPois.addAll(bs);
                            searchAdapter.refresh(searchPois);
                            nearby.setVisibility(View.GONE);
                            searchrecyclerview.setVisibility(View.VISIBLE);
                        } else {
                            if (currentPage == 0) {
                                poiItems.clear();
                            }
                            poiItems.addAll(bs);
                            adapter.notifyDataSetChanged();
                            if (loadmoreTag != 0) {
                                nearby.setLoadMoreComplete();
                            }

                        }

                    } else {

                        // The message depends on whether rows are already shown. After an earlier
                        // page has filled the list, "no_search_data" appears; when a first search
                        // finds nothing, "search_empty" appears.
                        if (edittext.getVisibility() == View.VISIBLE) {
                            int size=searchAdapter.getItemCount();
                            if(size>0){
                                ToastUtils(getResources().getString(R.string.no_search_data));
                            }else {
                                ToastUtils(getResources().getString(R.string.search_empty));
                            }
                            searchrecyclerview.setLoadMoreComplete();

                            searchAdapter.notifyDataSetChanged();
                        } else {
                            int size=adapter.getItemCount();
                            if(size>0){
                                ToastUtils(getResources().getString(R.string.no_search_data));
                            }else {
                                ToastUtils(getResources().getString(R.string.search_empty));
                            }
                            nearby.setLoadMoreComplete();
                            searchPois.clear();
                            adapter.notifyDataSetChanged();

                        }
                        // The keyword page is reset after any empty result, in either mode.
                        page = 0;
                    }
                }
                // Runs for every result, including a null one, so the progress bar never stays up
                // after a search.
                setLoading(false);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
    }

    /**
     * A new client is made on each call and any previous one is stopped. The scan span is 2000 ms
     * with GPS on, but the listener stops the client at the first fix, so each call yields one
     * location. Setup exceptions are only printed.
     */
    private void startLocation() {
        try {
            LocationClient mLocationClient= new LocationClient(this);
            if (locationClient != null) {
                locationClient.stop();
            }
            locationClient = mLocationClient;
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setScanSpan(2000);
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    mLocationClient.stop();
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    // Centring at zoom 15 triggers the map-finish callback, which runs the nearby
                    // search for this point unless that event is skipped or a pick is active.
                    mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15f));
                    // The old nearby list is dropped before the new centre's results arrive.
                    poiItems.clear();
                    initMaker(latitude, longitude);
                    getAddress(new LatLng(latitude, longitude));
                    isfirstin = false;
                }
            });
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The snapshot is delivered asynchronously. A null bitmap does nothing. The PNG is written to
     * the external storage root as "test_" plus a 14-digit timestamp (year to second) and ".png".
     * The result is set and the screen finished only when compression succeeds.
     */
    private void cutmapscreen() {

        mapView.getMap().snapshot(new BaiduMap.SnapshotReadyCallback() {


            @Override
            public void onSnapshotReady(Bitmap snapshot) {
                Log.i("info", "地图截屏2");

                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                FileOutputStream out = null;
                if (snapshot == null) {
                    return;
                }
                // 保存文件
                String img_name = Environment.getExternalStorageDirectory() + "/" + ("test_" + sdf.format(new Date()) + ".png");
                try {
                    out = new FileOutputStream(img_name);
                    // PNG is lossless, so the quality value 100 does not change the output.
                    boolean isSuccess = snapshot.compress(Bitmap.CompressFormat.PNG, 100, out);

                    try {
                        out.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    StringBuffer buffer = new StringBuffer();
                    if (isSuccess) {
                        buffer.append("截屏成功 ");
                        Intent resultintent = new Intent();
                        // First pass: the map-centre values from reverse geocoding, or the picked
                        // POI. The block below can overwrite every extra.
                        if (!isselectorItem) {

                            resultintent.putExtra("des", snippet);
                            resultintent.putExtra("poi", poiTitle);
                            resultintent.putExtra("dis", area);
                            resultintent.putExtra("ste", "");
                            resultintent.putExtra("stenum", "");
                            resultintent.putExtra("lat", latitude);
                            resultintent.putExtra("lut", longitude);

                            resultintent.putExtra("pic", img_name);
                        } else {
                            resultintent.putExtra("des", selectPoi.getSnippet());
                            resultintent.putExtra("poi", selectPoi.getTitle());
                            resultintent.putExtra("dis", selectPoi.getArea());
                            resultintent.putExtra("ste", "");
                            resultintent.putExtra("stenum", "");
                            resultintent.putExtra("lut", selectPoi.getLongitude());
                            resultintent.putExtra("lat", selectPoi.getLatitude());

                            resultintent.putExtra("pic", img_name);
                        }

                        // With no active pick, the first nearby row becomes selectPoi. The
                        // map-centre values therefore survive only when selectPoi is still null at
                        // this point.
                        if (!isselectorItem) {
                            if (!poiItems.isEmpty()) {
                                selectPoi = poiItems.get(0);
                            }
                        }


                        if (selectPoi != null) {
                            resultintent.putExtra("des", selectPoi.getSnippet());
                            resultintent.putExtra("poi", selectPoi.getTitle());
                            resultintent.putExtra("dis", selectPoi.getArea());
                            resultintent.putExtra("ste", "");
                            resultintent.putExtra("stenum", "");
                            resultintent.putExtra("lut", selectPoi.getLongitude());
                            resultintent.putExtra("lat", selectPoi.getLatitude());
                            resultintent.putExtra("pic", img_name);
                        }
                        // Group callers get RESULT_OK; every other caller gets result code 11.
                        if (tag != null && tag.equals("group")) {
                            setResult(RESULT_OK, resultintent);
                        } else {
                            setResult(11, resultintent);
                        }
                        finish();
                    }

                } catch (FileNotFoundException e) {
                    // If the file cannot be opened, the error is printed and the screen stays
                    // open.
                    e.printStackTrace();
                }
            }
        });

    }



    /**
     * City POI search filtered by a pipe-separated category list, returning page page with size
     * results. Results arrive in onGetPoiResult; an empty city is passed on load more.
     */
    public void searchPoi(String string, String city) {
        PoiCitySearchOption option = new PoiCitySearchOption();
        option.keyword(string);

        option.tag("地名地址信息|公司企业|公共设施|道路附属设施");//设置POI的类型
        option.city(city); // 设置检索的城市
        option.pageNum(page); //设置分页数据源的第几页
        option.pageCapacity(size);//设置分页容量，也即一页中每页显示POI的数量
        poiSearch.searchInCity(option);
    }

    /**
     * Nearby search within 1000 m of the current centre, using $-separated keywords, page
     * currentPage and 10 results per page. Results arrive in onGetPoiResult.
     */
    protected void doSearchQuery() {
        PoiNearbySearchOption option = new PoiNearbySearchOption();

        option.location(new LatLng(latitude, longitude));//设置周边搜索中心点
        option.radius(1000);//设置查询范围
        option.keyword("建筑物$银行$园区$饭店$写字楼$小区$药店$医院");
        option.pageNum(currentPage); //设置分页数据源的第几页
        option.pageCapacity(currentSize);//设置分页容量，也即一页中每页显示POI的数量
        poiSearch.searchNearby(option);
    }

    /**
     * 根据经纬度获取地址
     */
    public void getAddress(LatLng latLonPoint) {
        // Shows loading, then reverse-geocodes within 500 m. onGetReverseGeoCodeResult hides the
        // loading view and stores the city and address fields.
        setLoading(true);
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(latLonPoint);
        option.newVersion(1);// 设置是否返回新数据
        option.radius(500);// 设置查询范围
        geoCoder.reverseGeoCode(option);

    }


    /**
     * Stops the location client and releases the map view, the geocoder and the POI search. The
     * geocoder and POI search exist once initView has run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("info","ondestroy");
        isfirstin = true;
        if (locationClient != null) {
            locationClient.stop();
        }
        if(mapView!=null) {
            mapView.onDestroy();
        }
        geoCoder.destroy();
        poiSearch.destroy();
    }

}
