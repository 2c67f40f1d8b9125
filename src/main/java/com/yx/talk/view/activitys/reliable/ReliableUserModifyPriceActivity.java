/*
 * Lets the user edit the priced line items of an existing order and submit the whole list back to
 * the server. initView fills the adapter from the order passed in the intent. The "add" button
 * lazily fetches the chargeable services for that order's service and worker, caches them, and
 * shows them in a picker. Each pick appends a new line item. Confirming validates every row,
 * serializes the adapter data to JSON and sends it with the order's booking number, closing the
 * screen on success. reliableServiceBeans is the shared cache between fetching and picking.
 */
package com.yx.talk.view.activitys.reliable;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.reliable.ReliableServiceBean;
import com.base.baselib.entry.reliable.ReliableUserOrderBean;
import com.base.baselib.http.exceptions.ApiException;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ReliableUserPriceModifyAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class ReliableUserModifyPriceActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private ReliableUserPriceModifyAdapter adapter;
    /**
     * The order received through the "data" extra. Its service id and jid select the price
     * options, and its booking number identifies the order being modified.
     */
    private ReliableUserOrderBean reliableOrderBean;
    /**
     * The cached price options. Null means they were never loaded, or the last response was null,
     * so the next add tap fetches again. An empty list is kept, and later taps just show the "no
     * more items" toast without refetching.
     */
    private List<ReliableServiceBean> reliableServiceBeans;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_user_modify_price;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv.setText("修改服务项");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("确认");

        reliableOrderBean = (ReliableUserOrderBean) getIntent().getSerializableExtra("data");
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReliableUserPriceModifyAdapter();
        rv_list.setAdapter(adapter);

        // The editor starts from the order's current items. The confirm button later sends the
        // adapter's full contents, not only the added rows.
        adapter.addData(reliableOrderBean.getItems());
    }


    private void getServicePrice(){
        // The service id is turned into a string by concatenation to match the request parameters.
        YunxinService.getInstance().getReliablePriceByService(reliableOrderBean.getServiceId()+"", reliableOrderBean.getJid())
                .compose(RxSchedulers.<List<ReliableServiceBean>>applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ReliableServiceBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.showToast(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ReliableServiceBean> data) {
                        if (data != null){
                            reliableServiceBeans = data;
                            showPriceDialog();
                        }

                    }
                });
    }

    /**
     * The JSON of all adapter rows replaces the order's price items. Only a successful response
     * shows the server's info message and closes the screen.
     */
    private void modifyServicePrice(String data){
        YunxinService.getInstance().modifyReliableUserOrderPrice(reliableOrderBean.getBookNo(), data)
                .compose(RxSchedulers.<ValidateEntivity>applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.showToast(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        ToastUtils(data.getInfo());
                        finishActivity();
                    }
                });
    }


    private void showPriceDialog(){

        if (reliableServiceBeans == null || reliableServiceBeans.isEmpty()){
            ToastUtils2.showToast("没有更多的收费项");
            return;
        }

        List<String> items = new ArrayList<>();

        for (ReliableServiceBean ri : reliableServiceBeans){
            // Each label joins name and price with a single space. The selection handler splits on
            // that space to recover both parts.
            items.add(ri.getName()+" "+ri.getPrice());
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String price = items.get(options1).trim();

                if (!TextUtils.isEmpty(price)){
                    // 条目格式为 "名称 价格"
                    int cut = price.lastIndexOf(' ');
                    // Splitting at the last space keeps names that contain spaces intact. For
                    // example, "Deep clean 80" gives name "Deep clean" and amount 80.0. A label
                    // with no space yields one part and is ignored.
                    String[] vs = cut < 0 ? new String[]{price} : new String[]{price.substring(0, cut).trim(), price.substring(cut + 1)};
                    if (vs.length > 1){
                        ReliableUserOrderBean.ItemsDTO dto = new ReliableUserOrderBean.ItemsDTO();
                        dto.setName(vs[0]);
                        dto.setAmount(Double.parseDouble(vs[1]));

                        // The picked service is appended with only its name and amount set.
                        // Picking the same option twice adds two rows.
                        adapter.addData(dto);
                    }
                }
            }
        }).build();
        pvOptions.setPicker(items);
        pvOptions.show();
    }

    @OnClick({R.id.fl_back, R.id.right_tv, R.id.tv_add_price})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.fl_back:

                finishActivity();
                break;
            case R.id.right_tv:

                // Any row with an amount of zero or less blocks submission. For example, amounts
                // 50 and 0 stop at the second row. An empty list passes this loop and is caught by
                // the next check.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getItem(i).getAmount() <= 0){
                        ToastUtils2.showToast("请设置全部价格");
                        return;
                    }
                }

                if (adapter.getData().size() <= 0){
                    ToastUtils2.showToast("请添加收费项");
                    return;
                }

                Gson gson = new Gson();
                // Gson serializes the adapter's rows directly, so the JSON field names follow the
                // item class's fields.
                String s = gson.toJson(adapter.getData());
                modifyServicePrice(s);

                break;
            case R.id.tv_add_price:
                // The keyboard is hidden first so it does not cover the picker that opens next.
                KeyboardUtils.hideSoftInput(this);
                if (reliableServiceBeans == null){
                    getServicePrice();
                }else {
                    showPriceDialog();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
