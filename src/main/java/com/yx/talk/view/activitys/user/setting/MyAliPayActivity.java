/*
 * Shows the user's bound Alipay accounts and lets them return one to the caller or delete one
 * behind a payment password. initView attaches a MyAliPayPresenter and requests the accounts;
 * onSuccess parses the JSON info into mList and refreshes the adapter. A delete tap opens a
 * password dialog, whose MD5 digest goes to deleteAccount. onDeleteSuccess closes the dialog and
 * reloads. Selecting a row sets RESULT_OK with the account, plus the real name when the content
 * area was tapped, and finishes.
 */
package com.yx.talk.view.activitys.user.setting;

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

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.Md5Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.AdvertDeleteView;
import com.yx.talk.presenter.MyAliPayPresenter;
import com.yx.talk.entivity.MyAliPayEntivity;
import com.yx.talk.view.adapters.MyAliPayAdapter;
import com.yx.talk.widgets.view.PasswordEditText;

import java.util.List;

public class MyAliPayActivity extends BaseMvpActivity<MyAliPayPresenter> implements AdvertDeleteView, MyAliPayAdapter.AliPayItemClickListener, MyAliPayAdapter.AliPayContentClickListener, MyAliPayAdapter.AliPayMenuClickListener {
    @BindView(R.id.preVBack)
    View preVBack;
    @BindView(R.id.preTvTitle)
    TextView preTvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private MyAliPayAdapter mAdapter;
    /**
     * Null until the first onSuccess; the click callbacks index into it by adapter position,
     * relying on the adapter showing this same list.
     */
    private List<MyAliPayEntivity> mList;
    /**
     * Replaced on each showPayDialog call; onDeleteSuccess dismisses whichever dialog is current.
     */
    private AlertDialog payDialog;
    private PasswordEditText payPSD;


    private void initData() {
        mPresenter.queryAccount();
    }

    @Override
    @OnClick(R.id.preVBack)
    public void onClick(View v) {
        finishActivity();
    }

    /**
     * id is the account string of the row being deleted, captured by the next button's listener.
     */
    private void showPayDialog(final String id) {
        View payDialogView = LayoutInflater.from(this).inflate(R.layout.pay_dialog_layout, null);
        payDialog = new AlertDialog.Builder(MyAliPayActivity.this).setView(payDialogView).create();
        payDialog.show();
        TextView back = (TextView) payDialogView.findViewById(R.id.back);
        TextView next = (TextView) payDialogView.findViewById(R.id.next);
        payPSD = (PasswordEditText) payDialogView.findViewById(R.id.payPSD);
        payPSD.setSpacingWidth(0f);
        popupKeyboard(payPSD);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String payPsdStr = payPSD.getText().toString().trim();
                // An empty or whitespace-only entry shows a hint and leaves the dialog open
                // without contacting the presenter.
                if (payPsdStr == null || "".equals(payPsdStr)) {
                    ToastUtils(getString(R.string.string_input_psd_hint));
                    return;
                }
                validatePayPwd(id, payPsdStr);
            }
        });
    }


    private void validatePayPwd(final String id, String pwd) {
        // Only the MD5 digest of the password is passed on, together with the account to delete.
        mPresenter.deleteAccount(id, Md5Utils.md5(pwd));

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new MyAliPayPresenter();
        mPresenter.attachView(this);

        preTvTitle.setText("绑定支付宝");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new MyAliPayAdapter(this);
        mAdapter.setItemClickListener(this);
        mAdapter.setMeunClickListener(this);
        mAdapter.setOncontentClicklistener(this::onclickcontent);
        mRecyclerView.setAdapter(mAdapter);
        initData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_ali_pay_activity;
    }

    @Override
    public void onMessageListClick(View view, int position) {
        Intent intent = new Intent();
        // Returns only the account, unlike onclickcontent, which also adds the real name under
        // "name".
        intent.putExtra("alipayAccount",mList.get(position).getAccount());
        setResult(RESULT_OK,intent);
        finishActivity();
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onDeleteSuccess(ValidateEntivity validateEntivity) {
        ToastUtils("成功");
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        initData();

    }

    @Override
    public void onSuccess(ValidateEntivity validateEntivity) {
        // info holds a JSON array of accounts, turned into a typed List through the TypeToken; the
        // adapter receives the same list instance the click handlers read.
        mList = new Gson().fromJson(validateEntivity.getInfo(),new TypeToken<List<MyAliPayEntivity>>() { }.getType());
        mAdapter.refresh(mList);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onclickDelete(int pos) {
        showPayDialog(mList.get(pos).getAccount());
    }

    @Override
    public void onclickcontent(View v, int pos) {
        Intent intent = new Intent();
        intent.putExtra("alipayAccount",mList.get(pos).getAccount());
        intent.putExtra("name",mList.get(pos).getRealName());
        setResult(RESULT_OK,intent);
        finishActivity();
    }
}
