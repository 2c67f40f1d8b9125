/*
 * Lists the workers for one service category, ordered by the backend from the device's location,
 * and either opens a worker's detail screen or hands the chosen worker back to the caller. The
 * flow is a chain of callbacks. initView reads the intent and sets up the list, then asks for
 * location permission. When every permission is granted, getLocation fetches coordinates. Its
 * callback calls getReliableUserList, which loads the list into the adapter. The categoryId and
 * isSelect fields are read once in initView, and the click handler and the request depend on them.
 */
package com.yx.talk.view.activitys.reliable;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.reliable.ReliableUserBean;
import com.base.baselib.http.exceptions.ApiException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.location.callback.LocationCallback;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.util.location.model.LocationInfo;
import com.yx.talk.view.adapters.ReliableUserListAdapter;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.util.List;

public class ReliableUserListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private ReliableUserListAdapter adapter;

    /**
     * Sent as the category filter. getStringExtra returns null when the "id" extra is absent, so
     * this empty default is overwritten with null in that case.
     */
    private String categoryId = "";
    /**
     * True when the caller started this screen for a result. A tap then returns a worker instead
     * of opening its details. It defaults to false when the extra is missing.
     */
    private boolean isSelect = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_user_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("师傅技师列表");

        categoryId = getIntent().getStringExtra("id");
        isSelect = getIntent().getBooleanExtra("isSelect",false);

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReliableUserListAdapter();
        rv_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In select mode the whole ReliableUserBean goes back under "data" with RESULT_OK.
                // The caller reads it in its result callback, and this screen closes.
                if (isSelect){
                    Intent intent = new Intent();
                    intent.putExtra("data",(ReliableUserBean) adapter.getItem(position));
                    setResult(RESULT_OK,intent);
                    finishActivity();
                }else {
                    // In browse mode only the worker's jid ("id") and distance ("dis") are passed
                    // on. The detail screen works from those two values.
                    Intent intent = new Intent(ReliableUserListActivity.this,ReliableUserDetailActivity.class);
                    intent.putExtra("id",((ReliableUserBean)adapter.getItem(position)).getJid());
                    intent.putExtra("dis",((ReliableUserBean)adapter.getItem(position)).getDistance());
                    startActivity(intent);
                }
            }
        });


        // 动态权限申请
        PermissionRequest request = PermissionRequest.with(this);
        // Fine and coarse location are requested together. The coordinates are needed before the
        // list can be requested at all.
        request.permissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        request.callback(new PermissionCallback() {
            @Override
            public void onDenied(List<String> deniedPermission, boolean isAllDenied) {
                //用户拒绝时回调
                ToastUtils2.showToast("没有权限，请开启");
            }

            @Override
            public void onGranted(List<String> grantedPermission, boolean isAllGranted) {
                //授权成功时的回调

                if (isAllGranted) {
                    // The list is only loaded when every requested permission was granted. With a
                    // partial grant, neither this branch nor the denial toast runs.
                    getLocation();
                }
            }
        });
    }

    private void getLocation(){ //获取经纬度
        // The list request is sent from inside the location callback. If several location results
        // arrive, each one triggers a fresh list request.
        LocationHelper.getInstance().requestLocation(this, new LocationCallback(){

            @Override
            public void onLocationResult(LocationInfo locationInfo) {

                double latitude = locationInfo.getLatitude();
                double longitude = locationInfo.getLongitude();
                getReliableUserList(latitude,longitude);
            }
        });
    }


    private void getReliableUserList(double latitude,double longitude){
        // The request is filtered by the category from the intent and by the current coordinates.
        // It is bound to this activity's lifecycle and disposed at ON_DESTROY, so a late response
        // is dropped rather than touching a destroyed screen.
        YunxinService.getInstance().getReliableUserListByCategoryId(categoryId,latitude,longitude)
                .compose(RxSchedulers.<List<ReliableUserBean>>applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ReliableUserBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // An API failure only shows the server's display message. The list keeps
                        // whatever rows it already had.
                        ToastUtils2.showToast(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ReliableUserBean> data) {
                        // Replaces the old rows, so a second location result replaces the list
                        // instead of duplicating it.
                        adapter.setNewData(data);
                    }
                });
    }


    @OnClick({R.id.fl_back})
    public void onClick(View v) {
        switch (v.getId()) {

            // The back control is the only click bound here. Finishing without setResult means a
            // select-mode caller gets no result data.
            case R.id.fl_back:

                finishActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
