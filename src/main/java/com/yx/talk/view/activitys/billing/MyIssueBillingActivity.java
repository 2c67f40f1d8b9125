/*
 * Shows the current user's billing items in a list, fetched through the presenter on every resume,
 * and lets the user pay for or cancel any item. Tapping an item stores its position in index and
 * then either opens a pay-password dialog or, if the user has no pay info, offers to open the
 * pay-password setup screen. The typed password is MD5-hashed and sent with the order id of the
 * item at index. Presenter callbacks toast the result, and a successful pay or delete fetches the
 * list again. mList is replaced on each successful load, and click positions are resolved against
 * whichever list was loaded last.
 */
package com.yx.talk.view.activitys.billing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.MyIssueBillingitemEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.AdvertManageView;
import com.yx.talk.presenter.MyIssueBillingPresenter;
import com.yx.talk.view.activitys.user.setting.SettingPayActivity;
import com.yx.talk.view.adapters.MyIssueBillingAdapter;
import com.yx.talk.widgets.view.PasswordEditText;

import java.util.List;

public class MyIssueBillingActivity extends BaseMvpActivity<MyIssueBillingPresenter> implements AdvertManageView, MyIssueBillingAdapter.IssueBillingClickListener, MyIssueBillingAdapter.IssueBillingCancelListener {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.recyLayout)
    RecyclerView recyLayout;
    private MyIssueBillingAdapter mAdapter;
    /**
     * Replaced wholesale by onSuccess; both click handlers look items up in it by adapter
     * position.
     */
    private List<MyIssueBillingitemEntivity.ListBean> mList;
    /**
     * A new dialog is created by each showPayDialog call; the pay callbacks and the cancel button
     * dismiss the most recent one.
     */
    private AlertDialog payDialog;
    /**
     * Password field of the current pay dialog, read when pay_ok is clicked.
     */
    private PasswordEditText payPSD;
    /**
     * Taken once in initView; its pay info decides between the pay dialog and the setup prompt.
     */
    private UserEntivity user;
    /**
     * Position of the item last tapped for payment, read later by validatePayPwd once the dialog
     * is confirmed.
     */
    private int index;

    @Override
    public int getContentViewId() {
        return R.layout.activity_myissue_billing;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getString(R.string.my_advert_text));
        // The presenter must be attached before initData uses it, and initData is only reached
        // later through onResume or a callback.
        mPresenter = new MyIssueBillingPresenter();
        mPresenter.attachView(this);
        user = ChatUtils.getCurrentUser();
        recyLayout.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new MyIssueBillingAdapter(this);
        recyLayout.setAdapter(mAdapter);
        // The adapter's item and cancel callbacks are routed to this activity's two handlers.
        mAdapter.setItemClickListener(this::onMyIssueBillingClickListener);
        mAdapter.setClickListener(this::onCanlClickListener);
    }

    private void initData() {
        mPresenter.loadAdver(ChatUtils.getCurrentUserId());
    }

    @Override
    @OnClick(R.id.pre_v_back)
    public void onClick(View v) {
        // Handles the back button, bound through the annotation, and the pay dialog's pay_ok and
        // pay_cancle buttons, which showPayDialog wires to this listener by hand.
        switch (v.getId()) {
            case R.id.pre_v_back://返回按钮
                finishActivity();
                break;
            case R.id.pay_ok:
                // Whitespace-only input is trimmed to empty, so it shows a prompt and leaves the
                // dialog open.
                String str = payPSD.getText().toString().trim();
                if (str == null || "".equals(str)) {
                    ToastUtils(getResources().getString(R.string.input_paypsd_text));
                    return;
                }
                validatePayPwd(str);
                break;
            case R.id.pay_cancle:
                payDialog.dismiss();
                break;
        }
    }

    /**
     * The negative button's listener does nothing of its own; the positive one opens
     * SettingPayActivity with a "type" extra taken from the enter-pay-password string.
     */
    private void showSetPSWdialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.buildAlertView();
        builder.setTitle(getResources().getString(R.string.set_your_paypwd));
        builder.setMessage(getResources().getString(R.string.msg_set_your_psd));
        builder.setNegativeButton(getResources().getString(R.string.nocheck), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        builder.setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyIssueBillingActivity.this, SettingPayActivity.class);
                intent.putExtra("type", getResources().getString(R.string.enter_paypwd_text));
                startActivity(intent);
            }
        });
        builder.show();
    }


    private void showPayDialog() {
        // Buttons and the password field are looked up in the inflated view after the dialog is
        // shown, and the keyboard is raised on the password field.
        View loginView = LayoutInflater.from(this).inflate(R.layout.pay_view_text, null);
        payDialog = new AlertDialog.Builder(this).setView(loginView).create();
        payDialog.show();
        TextView payCancle = loginView.findViewById(R.id.pay_cancle);
        TextView payOK = loginView.findViewById(R.id.pay_ok);
        payPSD = loginView.findViewById(R.id.pay_pwd);
        payPSD.setSpacingWidth(0);
        popupKeyboard(payPSD);
        payCancle.setOnClickListener(this);
        payOK.setOnClickListener(this);
    }

    private void validatePayPwd(String payPwd) {
        // Only the MD5 digest from Md5Utils is passed on, together with the order id of the item
        // at index.
        String pd = Md5Utils.md5(payPwd);
        mPresenter.loadPay(ChatUtils.getCurrentUserId(), mList.get(index).getOrderId(), pd);
    }

    @Override
    public void onMyIssueBillingClickListener(View view, int position) {
        index = position;
        // Non-null, non-empty pay info is taken to mean a payment password exists.
        if (user.getPayInfo() != null && !user.getPayInfo().equals("")) {
            showPayDialog();
        } else {
            showSetPSWdialog();
        }
    }

    @Override
    public void onCanlClickListener(View view, int position) {
        // The item id is turned into a string by concatenating it with "".
        mPresenter.loadDeletedAdver(ChatUtils.getCurrentUserId(), mList.get(position).getId() + "");
    }

    @Override
    public void onSuccess(MyIssueBillingitemEntivity entivity) {
        mList = entivity.getList();
        mAdapter.getRefresh(this, mList);
    }

    @Override
    public void onError(ApiException exception) {
        ToastUtils(exception.getDisplayMessage());
    }

    @Override
    public void onGetDelectAdverSuccess(ValidateEntivity entivity) {
        ToastUtils(entivity.getInfo());
        // Fetching again makes the removed item drop out of the list.
        initData();
    }

    @Override
    public void onGetDelectAdverError(ApiException exception) {
        ToastUtils(exception.getDisplayMessage());
    }

    @Override
    public void onGetPaySuccess(ValidateEntivity entivity) {
        ToastUtils(entivity.getInfo());
        // After a successful payment the dialog closes and the list is fetched again; on error the
        // dialog closes without fetching.
        payDialog.dismiss();
        initData();
    }

    @Override
    public void onGetPayError(ApiException exception) {
        ToastUtils(exception.getDisplayMessage());
        payDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume also refreshes the list after returning from
        // SettingPayActivity.
        initData();
    }

    @Override
    public void showLoading() {
        // The loading indicator comes from a shared LoadingDialogManager instance.
        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }
}
