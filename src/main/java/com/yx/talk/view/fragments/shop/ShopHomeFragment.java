/*
 * Builds the shop home screen: a tab strip over a pager. The first page is a recommended-goods
 * list, and each further page is the list for one category returned by the server. initView starts
 * the category request. On success, the title array and the fragment list are built in the same
 * order, handed to the pager adapter, and linked to the tab layout. Taps on search, classify and
 * back go through onClick.
 */
package com.yx.talk.view.fragments.shop;

import android.arch.lifecycle.Lifecycle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.shop.ShopCategoryBean;
import com.base.baselib.http.exceptions.ApiException;
import com.flyco.tablayout.SlidingTabLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.shop.ShopClassifyActivity;
import com.yx.talk.view.activitys.shop.ShopSearchHomeActivity;
import com.yx.talk.view.adapters.MyPagerAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeFragment extends BaseFragment {
    @BindView(R.id.ll_shop_home_search)
    LinearLayout ll_shop_home_search;
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_shop_classify)
    TextView tv_shop_classify;
    private MyPagerAdapter mAdapter;
    /**
     * Page fragments in tab order: index 0 is the recommended list, and index i+1 matches category
     * i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_home;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void initView(View mRootView) {
        getShopCategory();
    }

    /**
     * iv_back has a handler but no field, so it is reached only through this click binding.
     */
    @OnClick({R.id.ll_shop_home_search, R.id.tv_shop_classify,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_home_search:
                startActivity(getActivity(), ShopSearchHomeActivity.class);
                break;
            case R.id.tv_shop_classify:
                startActivity(getActivity(), ShopClassifyActivity.class);
                break;
            case R.id.iv_back:
                finishActivity(getActivity());
                break;
        }
    }

    private void getShopCategory() {
        YunxinService.getInstance().getHomeCategoryList()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ShopCategoryBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ShopCategoryBean> indexAdvertBean) {
                        // There is one more slot than there are categories, for the fixed first
                        // tab; for example, three categories give four titles and four fragments.
                        String[] titles=new String[indexAdvertBean.size()+1];
                        titles[0]="推荐";
                        mFragments.add(ShopHomeListFragment.getInstance());
                        for (int i = 0; i < indexAdvertBean.size(); i++) {
                            titles[i+1]=indexAdvertBean.get(i).getName();
                            // Concatenating with an empty string turns the id into the String that
                            // getInstance takes.
                            mFragments.add(ShopClassifyListFragment.getInstance("" + indexAdvertBean.get(i).getId()));
                        }
                        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments,titles);
                        viewPager.setAdapter(mAdapter);
                        stl.setViewPager(viewPager);
                        // The offscreen limit equals the page count, so every page's fragment
                        // stays alive once created, and switching tabs does not recreate them.
                        viewPager.setOffscreenPageLimit(mFragments.size());
                    }

                });
    }
}
