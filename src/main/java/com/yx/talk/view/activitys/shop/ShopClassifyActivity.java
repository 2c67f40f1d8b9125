/*
 * Loads the product categories from the service and lists them in a left column, and shows the
 * selected category's entries in a four-column grid on the right. initView wires both adapters and
 * the left click handler, then calls getShopCategory. On success that call selects the first
 * category and chains into getShopTypeList for its id. Tapping a left row moves the selection and
 * reloads the grid for that row's id. Both requests are disposed at ON_DESTROY, and an API error
 * only shows a toast, leaving the lists as they were.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.shop.ShopCategoryBean;
import com.base.baselib.http.exceptions.ApiException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopClassifyLeftAdapter;
import com.yx.talk.view.adapters.ShopClassifyListAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

public class ShopClassifyActivity extends BaseActivity {
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.rv_shop_classify_left)
    RecyclerView rv_shop_classify_left;
    @BindView(R.id.rv_shop_classify_right)
    RecyclerView rv_shop_classify_right;
    @BindView(R.id.back_v)
    View backV;

    private ShopClassifyLeftAdapter shopClassifyLeftAdapter;
    private ShopClassifyListAdapter shopClassifyRightAdapter;
    private int position = -1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_classify;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        preTvTitle.setText("商品分类");
        rv_shop_classify_left.setLayoutManager(new LinearLayoutManager(this));
        shopClassifyLeftAdapter = new ShopClassifyLeftAdapter();
        rv_shop_classify_left.setAdapter(shopClassifyLeftAdapter);
        // The right side is a grid of four items per row, while the left column is a single
        // vertical list.
        rv_shop_classify_right.setLayoutManager(new GridLayoutManager(this, 4));
        shopClassifyRightAdapter = new ShopClassifyListAdapter();
        rv_shop_classify_right.setAdapter(shopClassifyRightAdapter);
        shopClassifyLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Exactly one left row ends up selected, and notifyDataSetChanged rebinds every
                // row so the highlight moves.
                for (int i = 0; i < shopClassifyLeftAdapter.getData().size(); i++) {
                    shopClassifyLeftAdapter.getData().get(i).setSelect(position == i);
                }
                shopClassifyLeftAdapter.notifyDataSetChanged();
                // The id is turned into a string to match getShopTypeList's parameter, and it is
                // read from the list just updated.
                getShopTypeList("" + shopClassifyLeftAdapter.getItem(position).getId());
            }
        });
        getShopCategory();
    }

    /**
     * 获取商品分类列表
     */
    private void getShopCategory() {
        // The subscription is tied to ON_DESTROY, so a response arriving after the activity is
        // destroyed is dropped instead of reaching its adapters.
        YunxinService
                .getInstance()
                .getCategoryList()
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ShopCategoryBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ShopCategoryBean> data) {
                        // The list is cleared before the check, so a null or empty result leaves
                        // the left column empty and no grid request is made.
                        shopClassifyLeftAdapter.getData().clear();
                        if (data != null && !data.isEmpty()) {
                            // The first category is marked before it is added, so it is shown
                            // selected and still follows the one-selected rule the click handler
                            // keeps.
                            data.get(0).setSelect(true);
                            shopClassifyLeftAdapter.addData(data);
                            getShopTypeList(data.get(0).getId() + "");
                        }
                    }
                });
    }

    /**
     * 获取右侧商品列表
     */
    private void getShopTypeList(String typeId) {
        YunxinService
                .getInstance()
                .getShopTypeList(typeId)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ShopCategoryBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ShopCategoryBean> data) {
                        // The grid's contents are replaced rather than appended, so switching
                        // categories does not pile up rows from earlier ones.
                        shopClassifyRightAdapter.getData().clear();
                        shopClassifyRightAdapter.addData(data);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
