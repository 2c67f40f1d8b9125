/*
 * Shows nearby users for the current account. initView attaches the presenter and, unless the
 * app-wide abnormal IP/GPS flag is set, goes through the location-permission check in
 * showContacts. After that, initData requests a location fix, and its callback sends the first
 * getNearby query. Results come back through the SameCityView callbacks onSuccess, onError and
 * onClearSuccess. The coordinates are kept in the longitude and latiude fields, so the filter menu
 * behind the right icon reuses whatever the last fix produced.
 */
package com.yx.talk.view.activitys.friend;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.SameCityEntry;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.SameCityView;
import com.yx.talk.presenter.RecommendPresenter;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.util.location.callback.LocationCallback;
import com.yx.talk.util.location.model.LocationInfo;
import com.yx.talk.view.adapters.RecommendAdapter;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.util.List;
import java.util.Locale;

public class RecommendActivity extends BaseMvpActivity<RecommendPresenter> implements SameCityView {


    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.recy_layout)
    RecyclerView recyLayout;
    /**
     * Both coordinate strings stay empty until the location callback fills them, and they are sent
     * as they are to every getNearby call.
     */
    private String longitude = "";
    private String latiude = "";
    private RecommendAdapter mAdapter;
    /**
     * Holds the same list that onSuccess hands to the adapter, so an adapter position indexes it
     * directly; it stays null until the first successful response.
     */
    private List<SameCityEntry.User> mList;
    @BindView(R.id.right)
    ImageView right;
    private View emptyLayout;


    private void getlocation() {
        LocationHelper.getInstance().requestLocation(this, new LocationCallback() {
            @Override
            public void onLocationResult(LocationInfo locationInfo) {
                // The filter icon appears only once coordinates exist, so menu queries are not
                // sent with the initial empty strings.
                right.setVisibility(View.VISIBLE);
                // Locale.US keeps a dot as the decimal separator whatever the device locale, and
                // %.6f pads or rounds to six places, so 31.2304 becomes "31.230400".
                latiude = String.format(Locale.US, "%.6f", locationInfo.getLatitude());
                longitude = String.format(Locale.US, "%.6f", locationInfo.getLongitude());
                UserEntivity me = ChatUtils.getCurrentUser();


                // 默认显示异性用户，性别未知时显示全部
                if (me.getSex() == null || me.getSex().equals("null")) {
                    mPresenter.getNearby(longitude, latiude, "menAndWomen");
                } else if (me.getSex().equals("1")) {
                    mPresenter.getNearby(longitude, latiude, "women");

                } else {
                    mPresenter.getNearby(longitude, latiude, "men");
                }
            }
        });
    }

    /**
     * Must run only after location permission is settled, because it starts the location request
     * straight away. Its click listener sends the tapped user's id and yxId, type 0 and two true
     * flags to FriendDetailActivity.
     */
    private void initData() {
        getlocation();
        mAdapter.setListener(new RecommendAdapter.OnRecommendClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SameCityEntry.User user = mList.get(position);
                Bundle bundle = new Bundle();
                bundle.putLong("id", user.getUser().getId());
                bundle.putString("yxId", user.getUser().getYxId());
                bundle.putInt("type", 0);
                bundle.putBoolean("fromRecommend", true);
                bundle.putBoolean("isNeedRealNameToSendMsg", true);
                startActivity(FriendDetailActivity.class, bundle);
            }
        });
    }

    /*获取定位权限*/
    private void showContacts() {

        // Below Android 6.0 the location permission is granted at install time, so data loads
        // without a runtime prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionRequest.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                initData();

            } else {
                PermissionRequest request = PermissionRequest.with(this);
                request.permission(Manifest.permission.ACCESS_FINE_LOCATION);
                request.request(new PermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean quick) {
                        // A denial closes the screen; quick selects the message for a permanently
                        // refused permission instead of the generic failure text.
                        finish();
                        if (quick) {
                            ToastUtils2.show("被永久拒绝授权，请手动授予权限");
                        } else {
                            ToastUtils2.show("获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Data loads only when every requested permission was granted; a partial
                        // grant shows a toast and leaves the list empty.
                        if (all) {
                            initData();
                        } else {
                            ToastUtils2.show("获取权限成功，部分权限未正常授予");
                        }
                    }
                });
            }

        } else {
            initData();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached before any path that can call getNearby, since
        // both the location callback and the filter menu use mPresenter.
        mPresenter = new RecommendPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText("同城");
        recyLayout.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecommendAdapter(this);
        recyLayout.setAdapter(mAdapter);
        emptyLayout = findViewById(R.id.empty_layout);

        // When this app-wide flag is set, the screen shows only the empty layout and returns
        // before any permission or location request.
        if (BaseApp.getInstance().abnormalIpAndGpsInformation) {
            recyLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        showContacts();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_recommned;
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }


    @Override
    @OnClick({R.id.pre_v_back, R.id.right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.right:
                // The options are matched by their displayed text in confirm, so changing a label
                // means changing the matching comparison below as well.
                DialogUtils.showRadioDialog(this, "", new String[]{"只看女生", "只看男生", "查看全部", "清除位置信息并退出"}, new DialogUtils.ConfirmListener() {
                    @Override
                    public void confirm(String itemValue) {
                        if (itemValue.equals("只看女生")) {
                            mPresenter.getNearby(longitude, latiude, "women");
                        } else if (itemValue.equals("只看男生")) {
                            mPresenter.getNearby(longitude, latiude, "men");
                        } else if (itemValue.equals("查看全部")) {
                            mPresenter.getNearby(longitude, latiude, "menAndWomen");
                        } else if (itemValue.equals("清除位置信息并退出")) {
                            // Clearing needs a second confirmation dialog. Only its confirm calls
                            // mPresenter.clear(), and onClearSuccess then hides the list and
                            // closes the screen.
                            DialogUtils.showRadioDialog(RecommendActivity.this, "清除位置信息后，别人将无法查看到你", new String[]{"清除位置信息并退出"}, new DialogUtils.ConfirmListener() {
                                @Override
                                public void confirm(String itemValue) {
                                    mPresenter.clear();
                                }
                            }).show();

                        }
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onError(ApiException exception) {
        ToastUtils(exception.getDisplayMessage());

    }

    @Override
    public void onSuccess(SameCityEntry entry) {
        // mList and the adapter receive the same list reference, so click positions stay lined up
        // with the rows shown.
        mList = entry.getInfo();
        mAdapter.getData(entry.getInfo());
    }

    @Override
    public void onClearSuccess(ValidateEntivity entivity) {
        recyLayout.setVisibility(View.GONE);
        finishActivity();

    }
}
