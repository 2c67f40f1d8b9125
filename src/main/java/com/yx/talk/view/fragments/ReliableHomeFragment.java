/*
 * Drives a home screen with a place label, a row of tabs that swap child fragments into one frame,
 * and buttons for back, search and a mall screen. On setup it shows the first tab, puts the last
 * saved city on the label, and then asks for location permission. Once permission is granted, the
 * device position is posted on EventBus as a ReliableChangeAddressEvent and reverse geocoded to a
 * city, which is shown and saved as "lng,lat,city". Picking a city in the dialog geocodes the
 * province, city and district text, then posts and saves in the same form. currentP records the
 * shown tab so a tap on that tab again does nothing.
 */
package com.yx.talk.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.base.BaseFragment;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.NearLocationBean;
import com.base.baselib.entry.reliable.ReliableChangeAddressEvent;
import com.base.baselib.entry.reliable.ReliableHomeUpdateEvent;
import com.base.baselib.utils.CityPickerDialog;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.R;
import com.yx.talk.util.GeoUtils;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.util.location.callback.LocationCallback;
import com.yx.talk.util.location.model.LocationInfo;
import com.yx.talk.view.activitys.reliable.ReliableSearchActivity;
import com.yx.talk.view.activitys.shop.ShopHomeActivity;
import com.yx.talk.view.fragments.reliable.ReliableHomePersonFragment;
import com.yx.talk.view.fragments.reliable.ReliableHomeShopFragment;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReliableHomeFragment extends BaseFragment {

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.fl_fragment)
    FrameLayout fl_fragment;

    @BindView(R.id.tv_tab_person)
    TextView tv_tab_person;
    @BindView(R.id.tv_tab_shop)
    TextView tv_tab_shop;
    @BindView(R.id.tv_tab_fee)
    TextView tv_tab_fee;
    @BindView(R.id.tv_tab_mall)
    TextView tv_tab_mall;
    @BindView(R.id.iv_tab_person)
    ImageView iv_tab_person;
    @BindView(R.id.iv_tab_shop)
    ImageView iv_tab_shop;
    @BindView(R.id.iv_tab_fee)
    ImageView iv_tab_fee;
    @BindView(R.id.iv_tab_mall)
    ImageView iv_tab_mall;

    /**
     * Holds -1 until initView shows the first tab; showFragment then sets it to the index it was
     * given.
     */
    private int currentP = -1; // 当前位置
    /**
     * Stays true until onFragmentFirstVisible runs, and until then visibility changes post no
     * update event.
     */
    private boolean isFirst = true;
    private ReliableHomePersonFragment personFragment;
    private ReliableHomeShopFragment shopFragment;
    private ReliableHomeShopFragment feeFragment;

    /**
     * Asks for fine and coarse location together. A denial only shows a toast asking the user to
     * turn location on by hand.
     */
    private void checkLocationPermission() {
        PermissionRequest request = PermissionRequest.with(getActivity());
        request.permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        request.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissionList, boolean isAllGranted) {
                ToastUtils2.show("没有位置权限，请手动开启");
            }

            @Override
            public void onGranted(List<String> grantedPermissionList, boolean isAllGranted) {
                // If only some of the permissions were granted, no location is requested.
                if (isAllGranted) {
                    getLocation();
                }
            }
        });
    }

    /**
     * The saved value has the form "lng,lat,city", as written by getLocation and the city picker,
     * so index 2 is the city. For example, "116.4,39.9,CityName" splits into three parts and the
     * label shows "CityName".
     */
    private void getAddress() {
        final String address = (String) SpUtils.get(BaseApp.sContext, "reliable_home_address", "");
        if (!TextUtils.isEmpty(address)) {
            final String[] addressParts = address.split(",");
            // A value with fewer than three parts leaves the label as it is.
            if (addressParts != null && addressParts.length > 2) {
                tv_address.setText(addressParts[2]);
            }
        }
        // The saved city is shown first and is replaced once a new fix is reverse geocoded. Any
        // exception while requesting permission is only printed, so the rest of initView still
        // runs.
        try {
            checkLocationPermission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The coordinates are posted before reverse geocoding, so listeners get the new position
     * without waiting for the city name.
     */
    private void getLocation() {
        LocationHelper.getInstance().requestLocation(getActivity(), new LocationCallback() {
            @Override
            public void onLocationResult(LocationInfo locationInfo) {
                final double lng = locationInfo.getLongitude();
                final double lat = locationInfo.getLatitude();
                EventBus.getDefault().post(new ReliableChangeAddressEvent(lng, lat));
                GeoUtils.reverseGeocode(lng, lat, new GeoUtils.NearLocationCallback() {
                    @Override
                    public void onResult(NearLocationBean nearLocationBean) {
                        // If the fragment has been detached by the time the geocoder answers, the
                        // result is dropped and nothing is saved.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // The label is set on the UI thread because views must be changed there,
                        // and the city is saved in the same step.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_address.setText(nearLocationBean.getCity());
                                // Longitude is saved before latitude, in the same order
                                // ReliableChangeAddressEvent takes them.
                                SpUtils.put(BaseApp.sContext, "reliable_home_address", lng + "," + lat + "," + nearLocationBean.getCity());
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * When the fragment passed in is null, a new one is built: indexes 0 and 3 get a person
     * fragment, and 1 and 2 get a shop fragment. replace drops whatever fl_fragment held.
     * commitAllowingStateLoss lets the switch go through even after the state has been saved.
     */
    private void showFragment(int index, Fragment fragment) {
        if (fragment == null) {
            if (index == 0) {
                fragment = new ReliableHomePersonFragment();
            } else if (index == 1) {
                fragment = new ReliableHomeShopFragment();
            } else if (index == 2) {
                fragment = new ReliableHomeShopFragment();
            } else if (index == 3) {
                fragment = new ReliableHomePersonFragment();
            }
        }
        getChildFragmentManager().beginTransaction().replace(R.id.fl_fragment, fragment).commitAllowingStateLoss();
        currentP = index;
        updateTab(index);
    }

    /**
     * All four indicators are hidden first, so at most one is visible afterwards.
     */
    private void updateTab(int index) {
        iv_tab_person.setVisibility(View.GONE);
        iv_tab_shop.setVisibility(View.GONE);
        iv_tab_fee.setVisibility(View.GONE);
        iv_tab_mall.setVisibility(View.GONE);
        if (index == 0) {
            iv_tab_person.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            iv_tab_shop.setVisibility(View.VISIBLE);
        } else if (index == 2) {
            iv_tab_fee.setVisibility(View.VISIBLE);
        } else if (index == 3) {
            iv_tab_mall.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        isFirst = false;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Each time the fragment becomes visible again after its first showing, an update event is
        // posted so subscribers can refresh.
        if (!isFirst && isVisible) {
            EventBus.getDefault().post(new ReliableHomeUpdateEvent());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rel_home;
    }

    @Override
    protected void initView(View rootView) {
        // The tab is shown before the address work starts, so currentP is already 0 when the user
        // can first tap a tab.
        showFragment(0, personFragment);
        getAddress();
    }

    @OnClick({R.id.iv_back, R.id.tv_address, R.id.tv_tab_person, R.id.tv_tab_shop, R.id.tv_tab_fee, R.id.tv_tab_mall, R.id.titleEdit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: // 返回
                finishActivity(getActivity());
                break;
            case R.id.tv_address: // 地址
                // The label changes to the chosen city at once, but the event is posted and the
                // value saved only when geocoding returns coordinates.
                CityPickerDialog.show(getActivity(), new CityPickerDialog.CitySelectListener() {
                    @Override
                    public void onCitySelect(final String province, final String city, String district) {
                        tv_address.setText(city);
                        GeoUtils.geocodeAddress(province + city + district, new GeoUtils.LatLngCallback() {
                            @Override
                            public void onLocated(double lat, double lng) {
                                // The callback gives lat before lng, while the event and the saved
                                // string both take lng first.
                                EventBus.getDefault().post(new ReliableChangeAddressEvent(lng, lat));
                                SpUtils.put(BaseApp.sContext, "reliable_home_address", lng + "," + lat + "," + city);
                            }
                        });
                    }
                });
                break;
            case R.id.titleEdit: // 搜索
                startActivity(getActivity(), ReliableSearchActivity.class);
                break;
            case R.id.tv_tab_person: // 个人
                // A tap on the tab already shown returns early, so the child fragment is not
                // rebuilt.
                if (currentP == 0) return;
                showFragment(0, personFragment);
                break;
            case R.id.tv_tab_shop: // 商家
                if (currentP == 1) return;
                showFragment(1, shopFragment);
                break;
            case R.id.tv_tab_fee:
                if (currentP == 2) return;
                showFragment(2, feeFragment);
                break;
            case R.id.tv_tab_mall: // 商城
                // The mall opens as its own activity and the host activity is finished, so
                // currentP is never changed for it.
                startActivity(new Intent(getActivity(), ShopHomeActivity.class));
                getActivity().finish();
                break;
        }
    }
}
