/*
 * Person-side home page with three grids. The first is a six-column grid of local categories. The
 * second is a three-column grid of recommended users fetched for a latitude and longitude. The
 * third is a two-column goods grid, whose adapter is attached but never filled here. The
 * coordinates come from the saved address in getAddress when the view is set up, and later from
 * ReliableChangeAddressEvent. ReliableHomeUpdateEvent re-requests the users with the last
 * coordinates. The lat and lon fields are the state shared by the event handlers, getAddress and
 * the request.
 */
package com.yx.talk.view.fragments.reliable;

import android.arch.lifecycle.Lifecycle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.reliable.ReliableCategoryLocalBean;
import com.base.baselib.entry.reliable.ReliableChangeAddressEvent;
import com.base.baselib.entry.reliable.ReliableHomeUpdateEvent;
import com.base.baselib.entry.reliable.ReliableUserBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.SpUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.ReliableCategoryLoader;
import com.yx.talk.view.adapters.ReliableGoodAdapter;
import com.yx.talk.view.adapters.ReliableHomeUserAdapter;
import com.yx.talk.view.adapters.ReliableTypeAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class ReliableHomePersonFragment extends BaseFragment {

    @BindView(R.id.rv_reliable_type)
    RecyclerView rv_reliable_type;

    @BindView(R.id.rv_reliable_user)
    RecyclerView rv_reliable_user;

    @BindView(R.id.rv_reliable_good)
    RecyclerView rv_reliable_good;

    /**
     * Both start at 0.0, so a request made before an address is loaded or received uses 0, 0.
     */
    private double lat, lon;

    private ReliableTypeAdapter reliableTypeAdapter;
    private ReliableHomeUserAdapter reliableUserAdapter;
    private ReliableGoodAdapter reliableGoodAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reliable_home_person;
    }

    @Override
    protected void initView(View view) {
        rv_reliable_type.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        reliableTypeAdapter = new ReliableTypeAdapter();
        rv_reliable_type.setAdapter(reliableTypeAdapter);

        rv_reliable_user.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        reliableUserAdapter = new ReliableHomeUserAdapter();
        rv_reliable_user.setAdapter(reliableUserAdapter);

        rv_reliable_good.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        reliableGoodAdapter = new ReliableGoodAdapter();
        rv_reliable_good.setAdapter(reliableGoodAdapter);

        List<ReliableCategoryLocalBean> categoryLocalBeans = ReliableCategoryLoader.loadReliableCategories(getActivity());

        reliableTypeAdapter.getData().clear();
        reliableTypeAdapter.addData(categoryLocalBeans);

        // Called last because its request's success callback writes into reliableUserAdapter,
        // which must already exist.
        getAddress();
    }

    /**
     * Runs on the main thread (ThreadMode.MAIN), so it can set the coordinates and start the
     * request without switching threads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeAddress(ReliableChangeAddressEvent event) {
        // Stored in the fields so that a later ReliableHomeUpdateEvent reuses these coordinates.
        lat = event.getLat();
        lon = event.getLon();
        getReliableRecommendUserList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeUpdate(ReliableHomeUpdateEvent event) {
        // Refreshes the users with whatever lat and lon were last set.
        getReliableRecommendUserList();
    }

    private void getReliableRecommendUserList() {
        // API errors are ignored, so the user grid keeps its previous contents when a request
        // fails.
        YunxinService.getInstance().getReliableMainUserList(lat, lon)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ReliableHomePersonFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<CommonListBean<List<ReliableUserBean>>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                    }

                    @Override
                    protected void onSuccess(CommonListBean<List<ReliableUserBean>> userBeans) {
                        // Clear and then add replaces the list rather than appending to it.
                        reliableUserAdapter.getData().clear();
                        reliableUserAdapter.addData(userBeans.getList());
                    }
                });
    }

    private void getAddress() {
        // The stored address is "lng,lat,city" as ReliableHomeFragment writes it. For example,
        // "121.5,31.2,x" gives lon 121.5 and lat 31.2.
        String savedAddress = ((String) SpUtils.get(BaseApp.sContext, "reliable_home_address", ""));
        // With no stored address, SpUtils returns the default "", so no request is made until an
        // address event arrives.
        if (!TextUtils.isEmpty(savedAddress)) {
            String[] latlons = savedAddress.split(",");
            // More than two parts are required, so "121.5,31.2" without a third part is skipped,
            // and parts after index 1 are unused. parseDouble throws NumberFormatException for a
            // part that is not a number.
            if (latlons != null && latlons.length > 2) {
                lon = Double.parseDouble(latlons[0]);
                lat = Double.parseDouble(latlons[1]);
                getReliableRecommendUserList();
            }
        }
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

}
