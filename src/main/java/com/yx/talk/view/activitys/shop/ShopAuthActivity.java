/*
 * Hosts a three-step shop opening flow in a ViewPager whose pages are the three ShopAuth
 * fragments. On start it loads the user's shop info once and hands the same bean to all three
 * fragments, on error as well as on success. Each page is therefore filled from either the server
 * data or the default empty bean. Pages move through IntBox events received over EventBus. Back
 * presses step one page back before the activity closes.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ShopMyInfoBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.IntBox;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.fragments.friendfg2Child.FragmentAdapter2;
import com.yx.talk.view.fragments.shop.ShopAuthOneFragment;
import com.yx.talk.view.fragments.shop.ShopAuthThreeFragment;
import com.yx.talk.view.fragments.shop.ShopAuthTwoFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import com.yx.talk.R;

/**
 * 开通店铺
 */
@EventBusRegistered
public class ShopAuthActivity extends BaseActivity {

    @BindView(R.id.pre_v_back)
    View   backV;
    @BindView(R.id.pre_tv_title)
    TextView   titleTv;

    @BindView(R.id.view_pager_0e7c)
    ViewPager viewPager;

    private FragmentAdapter2 mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private ShopAuthOneFragment shopAuthOneFragment=new ShopAuthOneFragment();
    private ShopAuthTwoFragment shopAuthTwoFragment=new ShopAuthTwoFragment();
    private ShopAuthThreeFragment shopAuthThreeFragment=new ShopAuthThreeFragment();

    /**
     * Shared with the fragments through updateView. It starts as an empty bean and is replaced
     * only by a non-null server result.
     */
    public ShopMyInfoBean bean=new ShopMyInfoBean();

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_auth;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        backV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        titleTv.setText("开通店铺");

        mFragments.add(shopAuthOneFragment);
        mFragments.add(shopAuthTwoFragment);
        mFragments.add(shopAuthThreeFragment);

        mAdapter = new FragmentAdapter2(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(mAdapter);
        // With exactly three pages, a limit of 3 keeps every fragment alive while the user moves
        // between steps.
        viewPager.setOffscreenPageLimit(3);

        //获取界面信息
        getMyShopInfo();
    }

    private void back(){
        // Page 2 goes to 1 and page 1 goes to 0. Only on page 0 does back close the activity. The
        // toolbar arrow and the system back key both end up here.
        if (viewPager.getCurrentItem()>0){
            viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
        }else{
            finishActivity();
        }
    }

    private void getMyShopInfo(){
        // The request is disposed at ON_DESTROY, so neither callback runs after the activity is
        // destroyed.
        YunxinService.getInstance().getMyShopInfo()
                .compose(RxSchedulers.<ShopMyInfoBean>applySchedulers())
                .as(AutoDispose.<ShopMyInfoBean>autoDisposable(AndroidLifecycleScopeProvider.from(ShopAuthActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ShopMyInfoBean>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // On an API error the fragments still receive the current bean, which is
                        // the empty default unless an earlier result replaced it.
                        shopAuthOneFragment.updateView(bean);
                        shopAuthTwoFragment.updateView(bean);
                        shopAuthThreeFragment.updateView(bean);
                    }

                    @Override
                    protected void onSuccess(ShopMyInfoBean entivity) {
                        if (entivity!=null){
                            bean=entivity;
                        }
                        shopAuthOneFragment.updateView(bean);
                        shopAuthTwoFragment.updateView(bean);
                        shopAuthThreeFragment.updateView(bean);

                    }
                });
    }


    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe
    public void onStepEvent(IntBox bean) {
        viewPager.setCurrentItem(bean.getValue());
    }

}
