/*
 * Lets the user choose a goods category, loads that category's spec groups into a list, and
 * returns the chosen option names. Tapping the category row fetches the category list into
 * shopGoodTypeBeans and opens a picker built from it. Picking an entry stores its id and requests
 * the matching spec groups, which replace the adapter's data. The add button joins the first
 * selected option of each group with commas and finishes with RESULT_OK and the joined string in
 * the "data" extra.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.shop.ShopGoodTypeBean;
import com.base.baselib.entry.shop.ShopSizeBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopSpecSelectAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class ShopSpecSelectActivity extends BaseActivity {

    @BindView(R.id.back)
    View backV;
    @BindView(R.id.pre_tv_title)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView okTv;
    @BindView(R.id.rv_spec_select)
    RecyclerView rv_spec_select;
    @BindView(R.id.ll_spec_type)
    LinearLayout ll_spec_type;
    @BindView(R.id.tv_spec_type)
    TextView tv_spec_type;
    /**
     * This list is shared by the fetch callback and the picker listener. The picker's selected
     * index is looked up in it, so it must hold exactly the names shown, in the same order.
     */
    private List<ShopGoodTypeBean> shopGoodTypeBeans;
    /**
     * The adapter is created in initView, before any fetch can start, so both getSizeByTypeId's
     * callback and the add button can use it.
     */
    private ShopSpecSelectAdapter shopSpecSelectAdapter;
    private int goodTypeId;//商品分类id

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_spec_select;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * The list is fetched again on every tap of the category row, and the picker is shown only
     * after the fetch succeeds.
     */
    private void getShopCategory() {
        YunxinService.getInstance()
                .getGoodTypeList()
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ShopGoodTypeBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ShopGoodTypeBean> data) {
                        // A null reply leaves the old list unchanged and opens no picker.
                        if (data != null) {
                            if (shopGoodTypeBeans == null) {
                                shopGoodTypeBeans = new ArrayList<>();
                            } else {
                                // The list is cleared instead of appended to, so a second fetch
                                // does not duplicate entries or shift picker indices.
                                shopGoodTypeBeans.clear();
                            }
                            shopGoodTypeBeans.addAll(data);
                            showGoodTypeDialog();
                        }
                    }
                });
    }

    /**
     * type_id is the chosen category's int id passed as a string, for example 12 becomes "12".
     */
    private void getSizeByTypeId(String type_id) {
        YunxinService.getInstance()
                .getSizeByTypeId(type_id)
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<CommonListBean<List<ShopSizeBean>>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(CommonListBean<List<ShopSizeBean>> data) {
                        if (data != null) {
                            // The old rows are replaced as a whole, so groups from a previously
                            // chosen category do not remain.
                            shopSpecSelectAdapter.setNewData(data.getList());
                        }
                    }
                });
    }

    private void showGoodTypeDialog() {
        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the names built in showGoodTypeDialog from this same list, so
                // get(options1) is the bean the user tapped.
                tv_spec_type.setText(shopGoodTypeBeans.get(options1).getName());
                goodTypeId = shopGoodTypeBeans.get(options1).getId();
                getSizeByTypeId(goodTypeId + "");
            }
        };

        OptionsPickerView pvCustomOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(ShopSpecSelectActivity.this, listener).build();
        // Names are added in list order, which keeps picker position i matched to
        // shopGoodTypeBeans.get(i).
        List<String> options = new ArrayList();
        for (ShopGoodTypeBean bean : shopGoodTypeBeans) {
            options.add(bean.getName());
        }

        pvCustomOptions.setPicker(options);
        pvCustomOptions.show();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        titleTv.setText("添加规格参数");
        okTv.setVisibility(View.VISIBLE);
        okTv.setText("添加");
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each group adds at most one name: inner-loop search stops at the first selected
                // option. Groups with no selection add nothing. For example, groups [Red*, Blue]
                // and [S, M*, L*] give "Red,M," and then "Red,M" once the trailing comma is
                // removed.
                StringBuilder type = new StringBuilder();

                // take the first selected item of each group
                for (int i = 0; i < shopSpecSelectAdapter.getData().size(); i++) {
                    for (int j = 0; j < shopSpecSelectAdapter.getData().get(i).getSizeList().size(); j++) {
                        if (shopSpecSelectAdapter.getData().get(i).getSizeList().get(j).isSelect()) {
                            type.append(shopSpecSelectAdapter.getData().get(i).getSizeList().get(j).getName() + ",");
                            break;
                        }
                    }
                }
                // The guard is needed because with no selections lastIndexOf returns -1 and
                // deleteCharAt(-1) would throw. In that case an empty string is returned as the
                // result.
                if (type.length() > 0) {
                    type.deleteCharAt(type.lastIndexOf(","));
                }

                Intent intent = new Intent();
                intent.putExtra("data", type.toString());
                setResult(RESULT_OK, intent);
                finishActivity();
            }
        });
        rv_spec_select.setLayoutManager(new LinearLayoutManager(this));
        shopSpecSelectAdapter = new ShopSpecSelectAdapter();
        rv_spec_select.setAdapter(shopSpecSelectAdapter);

        ll_spec_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getShopCategory();
            }
        });

        shopSpecSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
