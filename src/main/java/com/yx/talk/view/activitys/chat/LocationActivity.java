/*
 * Screen for choosing a location to send in chat, built on the AMap map, location and search SDKs.
 * It takes one high-accuracy location fix and shows that address as a header row above a nearby
 * list. It then runs a 1000 m POI search around the fix. Each camera move that the user makes
 * starts a reverse geocode, which resets and reruns the nearby search. A title icon switches to a
 * keyword mode whose results fill a second list; whether the edit text is visible decides which
 * list results go to. In map mode the confirm button saves a map screenshot, puts the chosen place
 * in the result intent and finishes.
 */
package com.yx.talk.view.activitys.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.baselib.entry.NearLocationBean;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.widgets.view.EditTextWithDel;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.NearLocationAdpter;
import com.yx.talk.widgets.view.PullToRefreshRecyclerView;
import com.yx.talk.widgets.view.RefreshLoadMoreListener;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocationActivity extends BaseActivity implements NearLocationAdpter.OnItemClickListener,LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener, AMap.OnMapLoadedListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, Animation.AnimationListener,AMap.CancelableCallback, TextWatcher {

    /**
     * The same MapView as gaodemapView, looked up by id in initView; every lifecycle call is
     * passed on through this field.
     */
    private MapView gaodemap;
    @BindView(R.id.gaodemapView)
    MapView gaodemapView;//  地图控件
    private UiSettings uiSetting;
    /**
     * Backs the keyword-search list. onPoiSearched appends one page here per reply, and the list
     * is cleared on every entry to or exit from search mode and whenever a new keyword search
     * starts.
     */
    private List<NearLocationBean> searchPois = new ArrayList<>();    // 地图点列表

    private AMapLocationClient locationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Listener the map hands over in activate. It is null after deactivate, and onLocationChanged
     * ignores fixes while it is null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    public AMapLocationListener mLocationListener;

    /**
     * Text views of the header row that onLocationChanged inflates. They stay null until the first
     * good fix, and cutmapscreen reads them when the header is the selected entry.
     */
    private TextView tvAddr ,tvaddr ;

    private MyLocationStyle myLocationStyle;
    private MarkerOptions markerOption;
    /**
     * Page number for the nearby search. Load-more raises it and each reverse geocode result sets
     * it back to 0.
     */
    private int currentPage = 0;

    private int currentSize = 10; //每页显示多少条
    /**
     * Page number for the keyword search. It returns to 0 when a new keyword search starts, when
     * search mode is left and when a reply comes back empty.
     */
    private int page = 0;
    private int size = 10; //每页显示多少条
    private String poiName;
    private AMapLocation amaplocatoion = null;
    private double altitude;//
    private String streetNum;
    private String floor;
    private String street;
    private String tag;
    private String description;//
    private String address;
    private String city;
    private String district;
    private String province;
    /**
     * Counts nearby load-more requests since the last reverse geocode. A nonzero value tells
     * onPoiSearched to end the list's loading-more state.
     */
    private int loadmoreTag = 0;

    /**
     * Centre of the nearby search, and the coordinates returned when the header is selected. They
     * are overwritten by a location fix, by a reverse geocode house-number point and by a pick
     * from the search list.
     */
    private double latitude; //纬度
    private double longitude; //经度

    private double oncamerlatitude;
    private double oncamerlongitude;
    /**
     * Camera target from the last finished camera move, used as the centre of the keyword search.
     * It stays null until the first onCameraChangeFinish.
     */
    private LatLonPoint point;                      // 参数   经纬度实体

    private AMap aMap;
    private Marker marker=null;


    private GeocodeSearch geocoderSearch;

    private PoiSearch poisearch;
    private PoiSearch.Query query1;
    private RelativeLayout locationtitle ,relative;

    private boolean isfirstin=true;
    private NearLocationAdpter adapter;
    private List<NearLocationBean> poiItems = new ArrayList<>();    // 地图点列表

    // 地图模式参数
    private Button locationBt;
    /**
     * Last reverse geocode result. cutmapscreen takes the district from it, and uses the fix's
     * district if no result has come back yet.
     */
    private RegeocodeAddress regeocodeAddress;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;

    @BindView(R.id.nearby)
    PullToRefreshRecyclerView nearby;        //附近
    @BindView(R.id.searchrecyclerview)
    PullToRefreshRecyclerView searchrecyclerview;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;//右侧 无
    @BindView(R.id.pre_v_back)
    View preVBack;//右侧 无

    @BindView(R.id.ok)
    TextView ok;    // 确定
    @BindView(R.id.right4)
    ImageView right4;
    private boolean istop = false;
    /**
     * Updated with the first visible row of the nearby list each time scrolling comes to rest.
     */
    private int firstVisibleItemPosition = -1;
    private Animation centerMarker;


    @BindView(R.id.edittext)
   EditTextWithDel edittext;
    @BindView(R.id.loadbar)
    ProgressBar loadbar;
    @BindView(R.id.img)
    ImageView img;

    /**
     * Set by a tap in the nearby list or by a tap in the search list's own listener.
     */
    private NearLocationBean selectPoi; // 选择点
    /**
     * Selection mark on the header row. When selected, the header's own location is the chosen
     * place. A nearby-row tap clears it, and the header tap or a reverse geocode result sets it
     * again.
     */
    private  ImageView imgselector;

    /**
     * Set true just before a camera animation started by a list pick, so that the next
     * onCameraChangeFinish skips reverse geocoding. Each finish sets it back to false, so only one
     * camera move is skipped.
     */
    private boolean isselectorItem=false;  // 列表选择
    private PopupWindow mypopupwindow;

    /**
     * Asks the map for an asynchronous screenshot. All the work is done in the two-argument
     * callback, which builds the result intent and finishes the activity.
     */
    private void cutmapscreen() {
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {

            @Override
            public void onMapScreenShot(Bitmap bitmap) {
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {

                //设置截屏文件保存的目标地点，设置文件名字
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); //时间格式化
                // With no bitmap nothing is written, no result is set and the screen stays open.
                if(bitmap==null){
                    return;
                }

                FileOutputStream fos;
                // The file name is "test_" plus a 14-digit timestamp in yyyyMMddHHmmss form,
                // placed in the root of external storage; this path is sent back as the "pic"
                // extra.
                String bitName = sdf.format(new Date());
                String filePath = Environment.getExternalStorageDirectory() + "/test_" + bitName + ".png";

                try {
                    fos = new FileOutputStream(filePath);
                    // PNG is lossless, so the quality value 100 has no effect. The boolean result
                    // decides whether the result is delivered.
                    boolean b = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    StringBuffer buffer = new StringBuffer();
                    // A result is set and the activity finished only when compression succeeded;
                    // on failure the user stays on the map.
                    if (b) {
                        buffer.append("截屏成功 ");
                        Intent intent = new Intent();
                        // A selected header sends the located or reverse-geocoded address together
                        // with the latitude and longitude fields. Otherwise the extras come from
                        // selectPoi, which a nearby-row tap sets in the same step that clears this
                        // selection.
                        if (imgselector.isSelected()){
                            // Prefers the district from the latest reverse geocode and falls back
                            // to the district from the location fix.
                            String districtName = regeocodeAddress != null ? regeocodeAddress.getDistrict() : district;
                            if (regeocodeAddress != null) {
                            regeocodeAddress.getStreetNumber().getLatLonPoint();

                            String formatAddress = regeocodeAddress.getFormatAddress();
                            //获取地址中市之后的内容
                            formatAddress.substring(formatAddress.indexOf("市") + 1);
                            }


                            intent.putExtra("city",  city);
                            intent.putExtra("pro", province);
                            intent.putExtra("des", districtName);
                            intent.putExtra("poi", tvaddr.getText().toString());
                            intent.putExtra("dis", tvAddr.getText().toString());   // 详情地址
                            intent.putExtra("ste", "");   // 右侧标题
                            intent.putExtra("stenum", ""); // 右侧副标题
                            // The key "lut" carries the longitude in both branches and "lat"
                            // carries the latitude.
                            intent.putExtra("lat", latitude);
                            intent.putExtra("lut", longitude);
                            intent.putExtra("pic", filePath);
                        }else{



                            intent.putExtra("city",  ""+selectPoi.getCity());
                            intent.putExtra("pro", ""+selectPoi.getProvince());
                            intent.putExtra("des", selectPoi.getSnippet());
                            intent.putExtra("poi", selectPoi.getTitle());
                            intent.putExtra("dis", selectPoi.getArea());   // 详情地址
                            intent.putExtra("ste", "");   // 右侧标题
                            intent.putExtra("stenum", ""); // 右侧副标题
                            intent.putExtra("lut", selectPoi.getLongitude());
                            intent.putExtra("lat", selectPoi.getLatitude());
                            intent.putExtra("pic", filePath);

                        }

                        // The caller passes a "tag" extra. The value "group" gets RESULT_OK, and
                        // any other value, including a missing tag, gets result code 11.
                        if (tag!=null && tag.equals("group") ) {
                            setResult(RESULT_OK, intent);
                        }else {
                            setResult(11, intent);

                        }
                        finish();
                    } else {
                        buffer.append("截屏失败 ");
                    }
                    if (status != 0) {
                        buffer.append("地图渲染完成，截屏无网格");
                    } else {
                        buffer.append("地图未渲染完成，截屏有网格");
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Adds a marker with a 60x60 location icon and pins it to a screen pixel position,
     * horizontally centred and 150 dp from the top; for example, on a 1080 px wide screen x is
     * 540. It then moves the camera to the given point at zoom 15.
     */
    private void initMaker(double longitude, double latitude) {
        LatLng geoLatLng = new LatLng(latitude, longitude);
        ImageView icon = new ImageView(this);
        icon.setLayoutParams(new LinearLayout.LayoutParams(60, 60));
        icon.setImageResource(R.mipmap.location);
        marker = aMap
                .addMarker(new MarkerOptions().position(geoLatLng).title("").snippet("")
                        .visible(true));
        marker.setPositionByPixels(DensityUtils2.getScreenWidth(this) / 2, DensityUtils2.dp2px(150));
        marker.setIcon(BitmapDescriptorFactory.fromView(icon));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(geoLatLng, 15));
    }



    private void initmaplistener() {

        // The camera listener drives the reverse geocode and nearby search cycle through
        // onCameraChangeFinish.
        aMap.setOnCameraChangeListener(this);

        // If the search object cannot be built, the method returns and geocoderSearch stays null,
        // which getAddress depends on.
        try { geocoderSearch = new GeocodeSearch(this); } catch (AMapException e) { e.printStackTrace(); return; }
        geocoderSearch.setOnGeocodeSearchListener(this);

    }

    /**
     * 初始化搜索列表界面
     */
    private  NearLocationAdpter searchAdapter=null;
    private void initpup() {

        // Sets up the keyword-result list: pull-to-refresh is off and load-more is on.
        searchrecyclerview.setPullRefreshEnabled(false);
        searchrecyclerview.setLoadingMoreEnabled(true);

        searchrecyclerview.setPullToRefreshListener(new RefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {

                // Load-more moves to the next page and repeats the keyword search with an empty
                // city, while the first page started from the confirm button passes the located
                // city. With no keyword, the loading-more state ends at once.
                page++;
                if(!edittext.getText().toString().equals("")){
                    searchPoi(edittext.getText().toString(), "");
                }else {
                    searchrecyclerview.setLoadMoreComplete();
                }
            }

        });


        // Created with no list; rows arrive through refresh(searchPois) in onPoiSearched.
        searchAdapter  = new NearLocationAdpter(this,null);
        searchAdapter.setItemClickListener(new NearLocationAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int positoin) {

                // A pick switches back to map mode, puts area, snippet and title into the header
                // text and copies the coordinates into the latitude and longitude fields. It then
                // animates the camera with isselectorItem set, so that move is not reverse
                // geocoded.
                searchAdapter.setShowPosition(positoin+1);

                poiItems.clear();
                isselectorItem=true;
                selectPoi =searchPois.get(positoin+1);
                // The entry is copied into selectPoi before this clear, because clearing first would
                // leave nothing to read.
                searchPois.clear();

                edittext.setVisibility(View.GONE);
                preTvTitle.setVisibility(View.VISIBLE);
                right4.setVisibility(View.VISIBLE);
                relative.setVisibility(View.VISIBLE);
                nearby.setVisibility(View.VISIBLE);
                searchrecyclerview.setVisibility(View.GONE);
                ok.setText(getResources().getString(R.string.locationme));
                tvaddr.setText(selectPoi.getArea()+selectPoi.getSnippet()+selectPoi.getTitle());   // 地址
                latitude = selectPoi.getLatitude();
                longitude = selectPoi.getLongitude();
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15), LocationActivity.this);

            }
        });
        searchrecyclerview.setAdapter(searchAdapter);
        searchrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        searchrecyclerview.addItemDecoration(new DividerItemDecorationUtils(
                getApplicationContext(),
                0,
                1,
                getResources().getColor(R.color.divider_color)));
    }

    /**
     * 切换加载状态下列表与进度条的显示
     */
    private void setLoading(boolean flg) {
        // In the loading state the nearby list always ends hidden. The search list is shown only
        // when the edit text is hidden, and the progress bar is shown.
        if (flg) {
            if (edittext.getVisibility() == View.VISIBLE) {

                nearby.setVisibility(View.VISIBLE);
                searchrecyclerview.setVisibility(View.GONE);
            }else{
                searchrecyclerview.setVisibility(View.VISIBLE);
                nearby.setVisibility(View.GONE);
            }

            nearby.setVisibility(View.GONE);
            loadbar.setVisibility(View.VISIBLE);

        } else {

            // When loading ends, the list that matches the mode is shown: the search list while
            // the edit text is visible, otherwise the nearby list. The progress bar is hidden.
            if (edittext.getVisibility() == View.VISIBLE) {
                nearby.setVisibility(View.GONE);
                searchrecyclerview.setVisibility(View.VISIBLE);
            }else{

                searchrecyclerview.setVisibility(View.GONE);
                nearby.setVisibility(View.VISIBLE);
            }

            loadbar.setVisibility(View.GONE);

        }
    }

    private void setLocationStyle() {
        // Called from initView and again after each good fix.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(R.color.A5);


        ImageView icon = new ImageView(this);
        icon.setLayoutParams(new LinearLayout.LayoutParams(55, 55));
        icon.setImageResource(R.mipmap.location);
        // Type 1 locates once. showMyLocation(false) together with transparent stroke and fill
        // keeps the SDK's own dot and accuracy circle off screen, so the marker from initMaker is
        // the visible position mark.
        myLocationStyle.myLocationType(1);//定位一次，图标移动到当前定位点
        myLocationStyle.showMyLocation(false);


        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromView(icon));// 设置小蓝点的图标

        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 开启定位
     */
    private void startLocation() {

        // Registering this activity as the location source lets the map call activate, which
        // starts the location client. The locate button calls this method again.
        aMap.setLocationSource(this);

        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(1);
        uiSetting.setScaleControlsEnabled(true);
        uiSetting.setMyLocationButtonEnabled(true);
        uiSetting.setZoomControlsEnabled(true);
    }


    /**
     * Stores the map's listener and builds the client only when none exists. Fixes are delivered
     * to onLocationChanged in high-accuracy mode. If building the client throws, the listener
     * stays set but no location starts.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (locationClient == null) {
            try { locationClient = new AMapLocationClient(this); } catch (Exception e) { e.printStackTrace(); return; }
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(mLocationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        // Stops and destroys the client and clears the field, so a later activate builds a new
        // one.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /*
    poi搜索
     */
    protected void doSearchQuery() {


        // Nearby search with an empty keyword, type and city; the result set comes only from the
        // 1000 m circle around the latitude and longitude fields. The page is currentPage with
        // currentSize rows, and replies go to onPoiSearched.
        aMap.setOnMapClickListener(null);
        query = new PoiSearch.Query("","","");
        query.setPageSize(currentSize);
        query.setPageNum(currentPage);
        try { poiSearch = new PoiSearch(this, query); } catch (AMapException e) { e.printStackTrace(); return; }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
        poiSearch.searchPOIAsyn();
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_location;
    }

    /**
     * 坐标转地址
     */
    public void getAddress(final LatLonPoint latLonPoint) {

        setLoading(true);// 加载等待显示

        //获取一个地址检索对象
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP);     // 实例化一个RegeocodeQuery对象，坐标类型是高德坐标
        // Reverse geocodes within a 500 m radius, with the point taken as AMap coordinates. The
        // reply comes to onRegeocodeSearched, which hides the progress bar again. This needs
        // geocoderSearch from initmaplistener.
        geocoderSearch.getFromLocationAsyn(query);     // 发起逆地理编码

    }

    @Override
    public void initView(Bundle bundle) {


        // Sets up the title bar for map mode: the search icon on the right, and the confirm button
        // showing the locate-me label.
        preTvTitle.setText(getResources().getString(R.string.sendlocation));
        right4.setVisibility(View.VISIBLE);
        right4.setImageResource(R.mipmap.search);
        ok.setVisibility(View.VISIBLE);
        ok.setText(getResources().getString(R.string.locationme));
        ok.setPadding(DensityUtils2.dp2px(5), DensityUtils2.dp2px(5), DensityUtils2.dp2px(5), DensityUtils2.dp2px(5));

        locationtitle=(RelativeLayout)findViewById(R.id.locationtitle);  // 地址标题

        relative = (RelativeLayout) findViewById(R.id.relative);      // 附近的标题
        // Read once here; it only decides the result code in cutmapscreen.
        tag = getIntent().getStringExtra("tag");

        String tagInfo = "tag==" + tag;

        // The nearby list adapter shares the poiItems list, so changes to poiItems appear after
        // notifyDataSetChanged.
        adapter = new NearLocationAdpter(this,poiItems);
        adapter.setItemClickListener(this);


        nearby.setPullRefreshEnabled(false);//不允许下拉刷新
        nearby.setLoadingMoreEnabled(true);//允许上拉加载
        nearby.setPullToRefreshListener(new RefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
            }
            @Override
            public void onLoadMore() {
                // Load-more raises both the page and loadmoreTag, then repeats the nearby search
                // around the same centre.
                currentPage++;
                loadmoreTag++;
                doSearchQuery(); //上拉加载数据
            }
        });

        nearby.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) nearby.getLayoutManager();

                    firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (istop) {
                    int position = firstVisibleItemPosition;
                }

            }
        });

        nearby.setAdapter(adapter);
        nearby.setLayoutManager(new LinearLayoutManager(this));
        nearby.addItemDecoration(new DividerItemDecorationUtils(
                getApplicationContext(),
                0,
                1,
                getResources().getColor(R.color.divider_color)));

        gaodemap = (MapView) findViewById(R.id.gaodemapView);

        locationBt = (Button) findViewById(R.id.locationBt);
        locationBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startLocation();

            }
        });


        // The MapView must receive onCreate with the saved state before getMap; the remaining
        // lifecycle calls are passed on below.
        gaodemap.onCreate(bundle);
        if (aMap == null) {
            aMap = gaodemap.getMap();
            String  amapInfo="amap=="+aMap;
            if (aMap!=null){

                uiSetting = aMap.getUiSettings();

                aMap.showIndoorMap(true);
                // Zoom 15 is the level used for every camera move on this screen.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15.0F));
            }
        }
        // Order: the geocoder must exist before location starts, because the first fix moves the
        // camera and its finish calls getAddress.
        initmaplistener();
        startLocation();
        setLocationStyle();

        edittext.addTextChangedListener(this);

        initpup();
        // The progress bar stays up until the first reverse geocode or POI reply calls
        // setLoading(false).
        setLoading(true);// 暂停地图交互 等待数据加载完成
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Passes the activity lifecycle on to the MapView.
        gaodemap.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        gaodemap.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Both save-state overloads hand the bundle to the MapView so it can restore its state.
        gaodemap.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        gaodemap.onSaveInstanceState(outState);
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Handles only fixes that arrive while the map's listener is set and that have error code
        // 0. Either way the client is stopped afterwards, so each activation yields at most one
        // fix.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                CameraUpdateFactory.zoomTo(15.0F);
                amaplocatoion = aMapLocation;
                address = aMapLocation.getAddress();
                city = aMapLocation.getCity();
                province = aMapLocation.getProvince();
                street = aMapLocation.getStreet();
                district = aMapLocation.getDistrict();
                description = aMapLocation.getDescription();
                altitude = aMapLocation.getAltitude();
                streetNum = aMapLocation.getStreetNum();
                floor = aMapLocation.getFloor();
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();
                poiName = aMapLocation.getPoiName();//获取当前定位点的POI名称
                // The camera animation ends in onCameraChangeFinish with isselectorItem false,
                // which reverse geocodes. That reply clears poiItems and searches again around the
                // house-number point.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15), LocationActivity.this);  // 设置移动位置
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_location, null);
                tvaddr = (TextView) inflate.findViewById(R.id.tvaddr);
                tvAddr = (TextView) inflate.findViewById(R.id.tvaddr2);
                imgselector = (ImageView) inflate.findViewById(R.id.imgselector);
                imgselector.setSelected(true);
                // A header tap clears the highlighted nearby row, marks the header as chosen and
                // recentres on the stored latitude and longitude.
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.setShowPosition(-1);
                        imgselector.setSelected(true);
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15), LocationActivity.this);  // 设置移动位置
                    }
                });

                poiItems.clear();

                String itemname = "==" + address + "\nadCode=" + city + "\ntitle=" + province + "\ns==" + streetNum + "\nprovice==" + street
                        + "\ncity==" + district + "\nsnippet==" + description + "\n\ntel==" + altitude + "\nbusinessArea=" + poiName;     // 定位的信息

                String summary = district + ">>>>" + street + ">>>>" + streetNum + ">>>>" + poiName;
                // Header text is district, street, street number and POI name joined with no
                // separator; the second line shows the POI name only.
                tvaddr.setText(district + street + streetNum + poiName);   // 地址
                tvAddr.setText( poiName);  // 详情地址

                // The header is added to the nearby list before the first nearby search is sent.
                nearby.addHeaderView(inflate);
                doSearchQuery();


                setLocationStyle();
                initMaker(longitude, latitude);
                isfirstin = false;

                locationClient.stopLocation();


            } else {
                String errorInfo = "定位失败" + aMapLocation.getErrorCode() + aMapLocation.getErrorInfo();
                locationClient.stopLocation();
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    // 周边搜索结果返回
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Serves both the nearby and the keyword search. The edit text's visibility when the reply
        // arrives decides which list receives it. Any code other than success skips straight to
        // hiding the progress bar.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {

            if (result != null) {
                ArrayList<PoiItem> pois = result.getPois();                   // 取得搜索附近的地址
                if (pois != null && pois.size() > 0) {
                    List<NearLocationBean> items = new ArrayList<>();         // 地图点列表
                    for (PoiItem poiItem : pois) {                // 遍历(中心附近的地址列表List)

                        NearLocationBean locaitonBean = new NearLocationBean();
                        locaitonBean.setLatitude(poiItem.getLatLonPoint().getLatitude());     // 纬度
                        locaitonBean.setLongitude(poiItem.getLatLonPoint().getLongitude());
                        locaitonBean.setProvince(poiItem.getProvinceName());
                        locaitonBean.setCity(poiItem.getCityName());
                        locaitonBean.setArea(poiItem.getAdName());
                        locaitonBean.setTitle(poiItem.getTitle());
                        // The bean's snippet holds the POI's direction, not its address snippet.
                        locaitonBean.setSnippet(poiItem.getDirection());

                        items.add(locaitonBean);
                    }
                    String poilist = "poisize==" + pois.size();
                    // Search mode appends the page to searchPois and refreshes the search adapter.
                    // Nearby mode appends to poiItems and ends load-more only when it was a
                    // load-more request.
                    if (edittext.getVisibility() == View.VISIBLE){
                        searchPois.addAll(items);
                        searchAdapter.refresh(searchPois);
                        for (int i=0 ;i< searchPois.size();i++){
                            String  poiinfo="onPoiSearched: -------------"+searchPois.get(i).getTitle();
                        }
                        nearby.setVisibility(View.GONE);
                        searchrecyclerview.setVisibility(View.VISIBLE);
                    }else{
                        poiItems.addAll(items);
                        adapter.notifyDataSetChanged();
                        if (loadmoreTag != 0) {
                            nearby.setLoadMoreComplete();
                        }
                    }

                    for (int i = 0; i < pois.size(); i++) {  // 解析POI信息
                        PoiItem item = pois.get(i);

                        String find = item.getDirection();//方向
                        String adname = item.getAdName();
                        String adcode = item.getAdCode();

                        String businessArea = item.getBusinessArea();//区域名称
                        float distance = item.getDistance();
                        String provice = item.getProvinceName();
                        String city = item.getCityName();
                        String snippet = item.getSnippet(); // 地址名称
                        String tel = item.getTel();
                        String poiinfo = "周边POI=="+adname+"\nadCode="+adcode+"\ntitle="+item.getTitle()+"\ns=="+ item.toString()+ "\nprovice==" + provice
                                + "\ncity==" + city + "\nsnippet==" + snippet + "\n\ntel==" + tel + "\nbusinessArea=" + businessArea+"direction"+find;

                    }


                } else {
                    // An empty page shows the no-more-results toast if the list already has rows,
                    // and the no-data toast otherwise. It then ends load-more and resets the
                    // keyword page to 0.
                    if (edittext.getVisibility() == View.VISIBLE) {
                        if (searchAdapter.getItemCount() > 0) {
                            ToastUtils(getResources().getString(R.string.notcontinue));
                        } else {
                            ToastUtils(getResources().getString(R.string.not_data));
                        }
                        searchrecyclerview.setLoadMoreComplete();
                        searchAdapter.notifyDataSetChanged();
                    }else{
                        if (adapter.getItemCount() > 0) {
                            ToastUtils(getResources().getString(R.string.notcontinue));
                        } else {
                            ToastUtils(getResources().getString(R.string.not_data));
                        }
                        nearby.setLoadMoreComplete();
                        searchPois.clear();
                        adapter.notifyDataSetChanged();
                    }
                    page = 0;
                }
            }
        }
        // Runs for every reply, including failures, so the progress bar never stays up after a
        // search returns.
        setLoading(false);
    }


    /**
     * 地图移动监听回调
     **/
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // 移动中
        LatLng target = cameraPosition.target;
        double longitude = target.longitude;// 经度
        double latitude = target.latitude;//纬度
        // Any camera movement stops the location client, so dragging the map halts location
        // updates.
        if (locationClient != null) locationClient.stopLocation();

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) { // 地图移动后回调

        // Stores the new target as the keyword-search centre. Only moves not caused by a list pick
        // are reverse geocoded. For example, a nearby-row tap sets the flag, the animation's
        // finish skips the geocode and clears the flag, and the next drag geocodes again.
        LatLng target = cameraPosition.target;
        oncamerlongitude = target.longitude;// 经度
        oncamerlatitude = target.latitude;//纬度
        point = new LatLonPoint(oncamerlatitude, oncamerlongitude);
        if (!isselectorItem){                              // 列表选择引起的移动不再逆地理编码
        getAddress(point);
        }

        isfirstin = false;    // 第一次进入
        isselectorItem = false;  //  列表选择

    }

    // 逆地理编码回调
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // rCode is not checked; any non-null result is used. A null result only hides the progress
        // bar.
        if (result != null) {
            regeocodeAddress = result.getRegeocodeAddress();       // 结果中拿到逆地理编码地址
            LatLonPoint latLonPoint = regeocodeAddress.getStreetNumber().getLatLonPoint(); // 门牌对应的经纬度
            if (imgselector != null) imgselector.setSelected(true);

            // The house-number point replaces the search centre when present; otherwise the
            // latitude and longitude fields keep their earlier values.
            if (latLonPoint != null) {
                latitude = latLonPoint.getLatitude();
                longitude = latLonPoint.getLongitude();
            }
            // Resets nearby paging and the load-more counter, empties the list and starts a fresh
            // first-page nearby search.
            currentPage = 0;
            loadmoreTag = 0;
            poiItems.clear();
            adapter.notifyDataSetChanged();
            doSearchQuery();

        }
        setLoading(false);// 加载完成 显示界面
    }



    /**
     * Back, the search icon and the confirm button share this handler. The edit text's visibility
     * is the mode flag: gone means map mode, visible means search mode.
     */
    @OnClick({R.id.pre_v_back, R.id.right4, R.id.ok})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.pre_v_back:
                // In search mode back only returns to map mode, clearing the keyword, the results
                // and the page. In map mode it closes the screen.
                if (edittext.getVisibility()==View.VISIBLE){
                    edittext.setVisibility(View.GONE);
                    preTvTitle.setVisibility(View.VISIBLE);
                    right4.setVisibility(View.VISIBLE);
                    relative.setVisibility(View.VISIBLE);
                    searchrecyclerview.setVisibility(View.GONE);
                    nearby.setVisibility(View.VISIBLE);
                    ok.setText(getResources().getString(R.string.locationme));
                    edittext.setText("");
                    searchPois.clear();
                    searchAdapter.notifyDataSetChanged();
                    page=0;
                }else{
                    finishActivity();
                }
                break;
            case R.id.right4:
                // Enters search mode and relabels the confirm button with the cancel string.
                if (edittext.getVisibility()==View.GONE){
                    edittext.setVisibility(View.VISIBLE);
                    preTvTitle.setVisibility(View.GONE);
                    right4.setVisibility(View.GONE);
                    relative.setVisibility(View.GONE);
                    nearby.setVisibility(View.GONE);
                    searchrecyclerview.setVisibility(View.VISIBLE);


                    searchPois.clear();
                    ok.setText(getResources().getString(R.string.cancel));

                }

                break;

            case R.id.ok:
                // In map mode, confirm takes the screenshot, which sends the result. In search
                // mode with a keyword, it starts a new first-page search limited to the located
                // city; with an empty keyword it does nothing.
                if (edittext.getVisibility()==View.GONE){
                    cutmapscreen();
                }else if (!edittext.getText().toString().equals("")){
                    searchPois.clear();
                    page=0;
                    searchPoi(edittext.getText().toString(), city);
                }

                break;

        }

    }

            @Override
    public void onAnimationStart() {
        
    }

    @Override
    public void onAnimationEnd() {

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        isfirstin = true;
        // Releases the map; the MapView requires this call when its activity is destroyed.
        gaodemap.onDestroy();

    }

    @Override
    public void onMapLoaded() {
        CameraUpdateFactory.zoomTo(15.0F);                      // 设置默认缩放级
        locationBt.setVisibility(View.VISIBLE);
        locationBt.setEnabled(true);

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        String info = "逆地理编码回调 " + "i==" + i;
        List<GeocodeAddress> geocodeAddressList = geocodeResult.getGeocodeAddressList();
        for (int index = 0; index < geocodeAddressList.size(); index++) {
            GeocodeAddress geocodeAddress = geocodeAddressList.get(index);
            String s = geocodeAddress.getFormatAddress();
            String names = "addr==" + s;
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 添加筛选 poi  param interes = 地名地址信息：|公司企业：|公共设施:|道路附属设施：
      */
    public void searchPoi(String keyword ,String city) {
        // Keyword search limited to four POI type groups joined with "|", in the given city. The
        // page is the page field with size rows. The bound is a 50000 m circle around point sorted
        // by distance, so point must already be set by a finished camera move.
        query1 = new PoiSearch.Query(keyword, "地名地址信息|公司企业|公共设施|道路附属设施", city);
        query1.setPageNum(page);
        //设置每页返回多少条数据
        query1.setPageSize(size);
        PoiSearch search;
        try { search = new PoiSearch(LocationActivity.this, query1); } catch (AMapException e) { e.printStackTrace(); return; }
        search.setOnPoiSearchListener(this);
        search.setBound(new PoiSearch.SearchBound(point, 50000, true));
        // 设置搜索区域为以point点为圆心，其周围50000米范围
        search.searchPOIAsyn();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClick(View view, int positoin) {       // 选择事件

        // The edit text's visibility tells which list was tapped: gone means the nearby list,
        // visible means the search list.
        if (edittext.getVisibility()==View.GONE){
            // A nearby-row tap highlights the row, clears the header mark and stores the row in
            // selectPoi. Its coordinates go into locals, so the latitude and longitude fields keep
            // the header's location for cutmapscreen.
            adapter.setShowPosition(positoin);
            imgselector.setSelected(false);
            selectPoi = poiItems.get(positoin);
            double longitude = selectPoi.getLongitude();
            double latitude2 = selectPoi.getLatitude();

            LatLng latLng = new LatLng(latitude2, longitude);
            // The flag keeps this list-driven camera move from being reverse geocoded.
            isselectorItem = true;
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15), LocationActivity.this);  // 设置移动位置

        }else{
            // Same steps as the search adapter's own listener, except the header shows area and
            // snippet and the second line shows the title.
            searchAdapter.setShowPosition(positoin+1);
            poiItems.clear();
            isselectorItem = true;
            selectPoi = searchPois.get(positoin+1);
            searchPois.clear();
            edittext.setVisibility(View.GONE);
            preTvTitle.setVisibility(View.VISIBLE);
            right4.setVisibility(View.VISIBLE);
            relative.setVisibility(View.VISIBLE);
            nearby.setVisibility(View.VISIBLE);
            searchrecyclerview.setVisibility(View.GONE);
            ok.setText(getResources().getString(R.string.locationme));
            tvaddr.setText(selectPoi.getArea()+selectPoi.getSnippet());   // 地址
            tvAddr.setText(selectPoi.getTitle());  // 详情地址
            latitude = selectPoi.getLatitude();
            longitude = selectPoi.getLongitude();
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15), LocationActivity.this);  // 设置移动位置

        }

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

}
