/*
 * Lets the user enter return-shipping details for an order. initView shows the name, phone,
 * address and note passed in the intent and keeps the order number from the "no" extra. A picker
 * fills the courier name from a fixed list. sendRefund posts the order number, tracking number,
 * courier name and note through refundSend, toasts the server message and closes the screen on
 * success.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class ShopRefundSendActivity extends BaseActivity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.tv_refund_send_name)
    TextView tv_refund_send_name;
    @BindView(R.id.et_refund_send_no)
    EditText et_refund_send_no;
    @BindView(R.id.et_refund_send_note)
    EditText et_refund_send_note;

    /**
     * Replaced in initView by the "no" intent extra, which is null when that extra is absent.
     */
    private String orderNum = "";

    @OnClick({R.id.backView, R.id.btn_refund_send, R.id.ll_sel_send})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finishActivity();
                break;
            case R.id.bt_commit:
                sendRefund();
                break;
            case R.id.ll_refund_send_name:
                showSelectSendDialog();
                break;
        }
    }

    /**
     * Reads the tracking number, the courier label shown by the picker and the optional note, and
     * posts them with orderNum. Trimmed values are sent as they are, empty ones included. Results
     * that arrive after ON_DESTROY are dropped by the AutoDispose scope.
     */
    private void sendRefund() {
        String mailNo = et_refund_send_no.getText().toString().trim();
        String mailCompno = tv_refund_send_name.getText().toString().trim();
        String returnMailDescription = et_refund_send_note.getText().toString().trim();
        YunxinService.getInstance().refundSend(orderNum, mailNo, mailCompno, returnMailDescription)
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        ToastUtils2.show(entivity.getInfo());
                        ShopRefundSendActivity.this.finishActivity();
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_refund_send;
    }

    /**
     * A missing extra comes back as null, which TextView shows as empty text.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv.setText("退货发货");
        orderNum = getIntent().getStringExtra("no");
        String name = getIntent().getStringExtra("name");
        String phone = getIntent().getStringExtra("phone");
        String address = getIntent().getStringExtra("address");
        String note = getIntent().getStringExtra("note");
        tv_name.setText(name);
        tv_phone.setText(phone);
        tv_address.setText(address);
        tv_note.setText(note);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Courier choices come from a fixed list; the chosen label text, not its index, is what
     * sendRefund later reads from tv_refund_send_name and sends.
     */
    private void showSelectSendDialog() {
        final List<String> options1Items = new ArrayList<>();
        options1Items.add("顺丰SF");
        options1Items.add("京东快递");
        options1Items.add("EMS");
        options1Items.add("韵达快递");
        options1Items.add("圆通快递");
        options1Items.add("中通快递");
        options1Items.add("极兔速递");
        options1Items.add("申通快递");

        options1Items.add("菜鸟快递");
        options1Items.add("德邦物流");
        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_refund_send_name.setText(options1Items.get(options1));
            }
        }).build();
        build.setPicker(options1Items);
        build.show();
    }
}
