/*
 * Shows users near a chosen place, filtered by a four-level category tree. The tree is loaded once
 * and the first entry at each level is marked selected. selectPArr holds the selected index at
 * each level: the first three set the title and are shared with the popup dialog, and the fourth
 * indexes the left list. Coordinates come from the device once location permission is granted, or
 * from a city picked in the picker and geocoded. Each change of coordinates or leaf category calls
 * getReliableNearbyUser, which replaces the right grid.
 */
package com.yx.talk.view.fragments.reliable;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.NearLocationBean;
import com.base.baselib.entry.reliable.ReliableCategoryLocalBean;
import com.base.baselib.entry.reliable.ReliableUserBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.CityPickerDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.yx.talk.R;
import com.yx.talk.R2;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.GeoUtils;
import com.yx.talk.util.ReliableCategoryLoader;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.util.location.callback.LocationCallback;
import com.yx.talk.util.location.model.LocationInfo;
import com.yx.talk.view.adapters.ReliableNearLeftAdapter;
import com.yx.talk.view.adapters.ReliableHomeUserAdapter;
import com.yx.talk.view.dialogs.ReliableCategoryDialog;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.util.List;

/**
 * 附近的用户
 **/
public class ReliableNearFragment extends BaseFragment {
    /**
     * Injected by the generated binding class. The left list shows the fourth-level categories and
     * the right grid shows the users returned.
     */
    @BindView(R2.id.rv_reliable_classify_left)
    RecyclerView rv_reliable_classify_left;
    @BindView(R2.id.rv_reliable_classify_right)
    RecyclerView rv_reliable_classify_right;
    @BindView(R2.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R2.id.tv_address)
    TextView tv_address;
    @BindView(R2.id.tv_category)
    TextView tv_category;
    //弹窗
    private BasePopupView basePopupView;

    //左边分类列表
    private ReliableNearLeftAdapter reliableClassifyLeftAdapter;
    //右边用户列表
    private ReliableHomeUserAdapter reliableUserAdapter;

    /**
     * Both stay 0.0 until a device location or a geocoded city sets them. getReliableNearbyUser
     * sends whatever values they hold when it is called.
     */
    private double lon;
    private double lat;
    /**
     * Selected index per level: [0] top, [1] second, [2] third, [3] position in the left list. The
     * same array object is handed to the dialog, so the confirm and change callbacks read the
     * indices the dialog wrote into it.
     */
    private int[] selectPArr = {0, 0, 0, 0};
    /**
     * Stays null until the tree is loaded here or in updateView; every index chain below depends
     * on it.
     */
    private List<ReliableCategoryLocalBean> categoryLocalBeans;


    /**
     * A single handler serves both labels and branches on the clicked view id.
     */
    @OnClick({R2.id.tv_category, R2.id.tv_address})
    public void click(View view) {
        if (view.getId() == R.id.tv_address) {
            //请求地址
            CityPickerDialog.show(getActivity(), new CityPickerDialog.CitySelectListener() {
                @Override
                public void onCitySelect(String province, String city, String area) {
                    // The label shows only the city, but the full province, city and area string
                    // is geocoded.
                    tv_address.setText(city);
                    //搜索地址坐标
                    String allAddress=province+city+area;
                    // Geocoding reports back asynchronously. The coordinates are only replaced in
                    // the callback, and the query then reuses the currently selected category.
                    GeoUtils.geocodeAddress(allAddress, new GeoUtils.LatLngCallback() {
                        @Override
                        public void onLocated(double lat, double lon) {
                            ReliableNearFragment.this.lat=lat;
                            ReliableNearFragment.this.lon=lon;
                            getReliableNearbyUser();
                        }
                    });
                }
            });
        } else if (view.getId() == R.id.tv_category) {
            // The tree is loaded only if it is still null. Loading it again would drop the
            // selection flags and the list the dialog already holds.
            if (categoryLocalBeans == null) {
                //加载分类并默认选中第一项
                categoryLocalBeans = ReliableCategoryLoader.loadReliableCategories(getContext());
                // Each of the four levels must have at least one entry, or get(0) throws. These
                // flags match the initial all-zero selectPArr.
                categoryLocalBeans.get(0).setSelect(true);
                categoryLocalBeans.get(0).getChildren().get(0).setSelect(true);
                categoryLocalBeans.get(0).getChildren().get(0).getChildren().get(0).setSelect(true);
                categoryLocalBeans.get(0).getChildren().get(0).getChildren().get(0).getChildren().get(0).setSelect(true);
            }

            // The popup is built on the first click and then reused. Later opens therefore keep
            // the same tree and selectPArr references.
            if (basePopupView == null) {
                XPopup.Builder builder = new XPopup.Builder(getActivity());
                builder.atView(tv_category);
                builder.hasShadowBg(true);
                basePopupView = new ReliableCategoryDialog(getActivity(), categoryLocalBeans, selectPArr, new ReliableCategoryDialog.OnCategorySelectListener() {
                    @Override
                    public void onCategoryConfirmed() {
                        //更新标题
                        String pTitle = categoryLocalBeans.get(selectPArr[0]).getName();
                        String pcTitle = categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getName();
                        String pccTitle = categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).getName();
                        // Joins the three level names with a single backslash; for example, names
                        // A, B and C give "A\B\C".
                        tv_category.setText(pTitle + "\\" + pcTitle + "\\" + pccTitle);
                        //重置左侧分类列表
                        reliableClassifyLeftAdapter.getData().get(selectPArr[3]).setSelect(false);
                        selectPArr[3] = 0;
                        // Replaces the left list with the children of the newly chosen third-level
                        // node, marking the first one to match selectPArr[3] = 0.
                        reliableClassifyLeftAdapter.getData().clear();
                        categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).getChildren().get(0).setSelect(true);
                        reliableClassifyLeftAdapter.addData(categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).getChildren());
                        reliableClassifyLeftAdapter.notifyDataSetChanged();
                        //查询列表
                        getReliableNearbyUser();
                    }

                    // Unlike confirm, this only refreshes the title and left list and sends no
                    // query.
                    @Override
                    public void onCategoryChanged() {
                        //更新标题
                        String pTitle = categoryLocalBeans.get(selectPArr[0]).getName();
                        String pcTitle = categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getName();
                        String pccTitle = categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).getName();
                        tv_category.setText(pTitle + "\\" + pcTitle + "\\" + pccTitle);
                        //重置左侧分类列表
                        reliableClassifyLeftAdapter.getData().get(selectPArr[3]).setSelect(false);
                        selectPArr[3] = 0;
                        reliableClassifyLeftAdapter.getData().clear();
                        categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).getChildren().get(0).setSelect(true);
                        reliableClassifyLeftAdapter.addData(categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).getChildren());
                    }
                });
                builder.asCustom(basePopupView);
            }
            basePopupView.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reliable_near;
    }

    @Override
    protected void initView(View rootView) {
        //初始化
        rv_reliable_classify_left.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The left list is vertical and the user list is a three-column grid.
        reliableClassifyLeftAdapter = new ReliableNearLeftAdapter();
        rv_reliable_classify_left.setAdapter(reliableClassifyLeftAdapter);
        rv_reliable_classify_right.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        reliableUserAdapter = new ReliableHomeUserAdapter();
        rv_reliable_classify_right.setAdapter(reliableUserAdapter);
        // Tapping a left item moves the fourth-level selection to that position and reloads the
        // users.
        reliableClassifyLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unmarks the old item while selectPArr[3] still holds the old index. Overwriting
                // the index first would leave the old item flagged.
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).getChildren().get(selectPArr[3]).setSelect(false);
                selectPArr[3] = position;
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).getChildren().get(position).setSelect(true);
                reliableClassifyLeftAdapter.notifyDataSetChanged();
                //刷新用户列表
                getReliableNearbyUser();
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Runs before the permission request, so the title and left list appear even without a
        // location.
        updateView();
        try {
            PermissionRequest permissionRequest = PermissionRequest.with(getActivity());
            permissionRequest.permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            // Location is requested only when every requested permission is granted. A partial
            // grant does nothing, and a denial shows a toast.
            permissionRequest.request(new PermissionCallback() {
                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    ToastUtils2.show("没有位置权限，请手动开启");
                }

                @Override
                public void onGranted(List<String> permissions, boolean allGranted) {
                    //开启定位
                    if (allGranted) {
                        getLocation();
                    }
                }
            });
        } catch (Exception e) {
            // Failures while setting up the permission request are only printed, so the fragment
            // stays up without a location.
            e.printStackTrace();
        }

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * Loads the tree if needed, sets the title from the first three indices, and fills the left
     * list with the fourth-level children. It relies on the views and adapter that initView
     * creates.
     */
    private void updateView() {
        if (categoryLocalBeans == null) {
            //加载分类并默认选中第一项
            categoryLocalBeans = ReliableCategoryLoader.loadReliableCategories(getContext());
            categoryLocalBeans.get(0).setSelect(true);
            categoryLocalBeans.get(0).getChildren().get(0).setSelect(true);
            categoryLocalBeans.get(0).getChildren().get(0).getChildren().get(0).setSelect(true);
            categoryLocalBeans.get(0).getChildren().get(0).getChildren().get(0).getChildren().get(0).setSelect(true);
        }
        //更新标题
        String pTitle = categoryLocalBeans.get(selectPArr[0]).getName();
        String pcTitle = categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getName();
        String pccTitle = categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).getName();
        tv_category.setText(pTitle + "\\" + pcTitle + "\\" + pccTitle);

        reliableClassifyLeftAdapter.getData().clear();
        // Marks the first left item; this matches selectPArr[3] only while that index is 0, as it
        // is on first display.
        categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).getChildren().get(0).setSelect(true);
        reliableClassifyLeftAdapter.addData(categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).getChildren());
    }

    /**
     * 获取定位
     */
    private void getLocation() {
        LocationHelper.getInstance().requestLocation(getActivity(), new LocationCallback() {
            @Override
            public void onLocationResult(LocationInfo locationInfo) {
                // The users are queried as soon as coordinates arrive, without waiting for the
                // city name.
                lat = locationInfo.getLatitude();
                lon = locationInfo.getLongitude();
                getReliableNearbyUser();
                // The argument order here is longitude then latitude, whereas the geocode callback
                // delivers latitude then longitude.
                GeoUtils.reverseGeocode(lon, lat, new GeoUtils.NearLocationCallback() {
                    @Override
                    public void onResult(NearLocationBean nearLocationBean) {
                        // The result can arrive after the fragment has left its activity, so it is
                        // dropped when there is none. The label is set through runOnUiThread so
                        // the update runs on the main thread whichever thread delivers the
                        // callback.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_address.setText(nearLocationBean.getCity());
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 获取用户
     */
    private void getReliableNearbyUser() {
        //获取当前选中的分类
        String categoryId = categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).getChildren().get(selectPArr[3]).getId();
        YunxinService.getInstance().getReliableUserNearBy(lat, lon, categoryId).subscribe(new ErrorObserver<List<ReliableUserBean>>() {
            @Override
            protected void onApiError(ApiException t) {
                // Failures only show the server's display message and leave the current grid
                // unchanged.
                ToastUtils2.show(t.getDisplayMessage());
            }

            @Override
            protected void onSuccess(List<ReliableUserBean> returnData) {
                // Clears and refills the grid, so each response fully replaces the previous users
                // with no paging.
                reliableUserAdapter.getData().clear();
                reliableUserAdapter.addData(returnData);
            }
        });
    }

}
