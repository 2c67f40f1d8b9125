package com.yx.talk.view.activitys.user.pay;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.NumericCipher;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.ValidateRequestView;
import com.yx.talk.presenter.AlipayAccountPresenter;
import com.yx.talk.entivity.MyAliPayEntivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.user.setting.SettingPayActivity;

import java.util.List;

/**
 * Binds an Alipay account, or changes it when one is already bound. A change is done as an unbind
 * followed by a new bind.
 */
public class AlipaySettingActivity extends BaseMvpActivity<AlipayAccountPresenter> implements ValidateRequestView {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_model)
    TextView edModel;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.btn_binding)
    Button btnBinding;
    @BindView(R.id.ll_pwd)
    LinearLayout ll_pwd;
    private String alipayNameStr;
    private String alipayAccountStr;
    private String existAccount = "";
    private String existName = "";
    /**
     * isChange is set only by queryAccount when the server lists an account. isChanged flips on
     * the first tap of the change button.
     */
    private boolean isChange = false;//是修改还是绑定
    private boolean isChanged = false;//是改了还是没改
    /**
     * True when the current user has no payInfo. The login password is then asked for instead, and
     * after binding the user is offered to set a pay password.
     */
    private boolean isUseLogInPwd=false;//判断是否使用登录密码作为支付密码

    @Override
    public int getContentViewId() {
        return R.layout.activity_alipay_bind;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new AlipayAccountPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText("绑定支付宝");
        // queryAccount may later overwrite the name and account fields that initData fills in
        // here.
        queryAccount();
        initData();

    }

    private void initData() {
        UserEntivity imFriendEntivity = ChatUtils.getCurrentUser();
        // The default account shown is the current user's mobile passed through
        // NumericCipher.encode. Without an existing binding, this text is what gets bound.
        alipayAccountStr = NumericCipher.encode(imFriendEntivity.getMobile(), "1");
        edModel.setText(alipayAccountStr);
        if(TextUtils.isEmpty(imFriendEntivity.getPayInfo())){
            edPwd.setHint("请输入云信登录密码 进行验证");
            isUseLogInPwd=true;
        }else{
            edPwd.setHint("请输入云信支付密码 进行验证");
        }

    }




    /**
     * 解绑支付宝账号
     */
    private void deleteAccount(String account, final String payPsw) {
        // Only the unbind call receives the password hashed with Md5Utils.md5. The rebind below
        // gets payPsw unchanged. An error only toasts, so the old binding stays and no rebind
        // follows.
        YunxinService.getInstance().deleteAccount(account,Md5Utils.md5(payPsw))
                .compose(RxSchedulers.applySchedulers()).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        //解绑成功后重新绑定
                        mPresenter.bindPayAccount(edModel.getText().toString(), edName.getText().toString(), "alipay", payPsw, "1");
                    }
                });
    }

    /**
     * Errors are ignored and the button keeps its layout text. JSON that fails to parse leaves the
     * list null, which is treated as no binding.
     */
    public void queryAccount() {
        YunxinService.getInstance().getqueryAccount().
                compose(RxSchedulers.applySchedulers()).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        List<MyAliPayEntivity> myAliPayEntivities = null;
                        try {
                            myAliPayEntivities = new Gson().fromJson(entivity.getInfo(), new TypeToken<List<MyAliPayEntivity>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (myAliPayEntivities != null && myAliPayEntivities.size() > 0) {
                            isChange = true;
                            // The password row stays hidden until the user taps change, which
                            // shows it again.
                            ll_pwd.setVisibility(View.GONE);
                            btnBinding.setText("修改");
                            UserEntivity userEntivity = ChatUtils.getCurrentUser();
                            userEntivity.setAlipay("已绑定");
                            // Only the first listed account is used. If reading it throws, the
                            // user is still saved as bound, with whatever name and account it had
                            // before.
                            try {
                                userEntivity.setAlipayName(myAliPayEntivities.get(0).getRealName());
                                userEntivity.setAlipayAccount(myAliPayEntivities.get(0).getAccount());
                                edName.setText(myAliPayEntivities.get(0).getRealName());
                                edModel.setText(myAliPayEntivities.get(0).getAccount());
                                existAccount = myAliPayEntivities.get(0).getAccount();
                                existName = myAliPayEntivities.get(0).getRealName();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            userEntivity.save();
                        } else {
                            btnBinding.setText("绑定");
                        }
                    }
                });

    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.btn_binding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.btn_binding:
                // Change mode takes two taps. The first tap only unlocks the name and shows the
                // password row. The second tap validates and then replaces the binding.
                if (isChange) {
                    if (!isChanged) {
                        isChanged = true;
                        btnBinding.setText("绑定");
                        edPwd.setHint("请输入云信支付密码 进行验证");
                        ll_pwd.setVisibility(View.VISIBLE);
                        edName.setEnabled(true);
                        edName.setClickable(true);
                        edName.setFocusable(true);
                        edName.requestFocus();
                    } else {
                        //修改支付宝账号，需要先解绑，才绑定
                        String aliPayRealName = edName.getText().toString();
                        String aliPayAccount = edModel.getText().toString();
                        String aliPayPayPassword = edPwd.getText().toString();
                        if (TextUtils.isEmpty(aliPayRealName)) {
                            ToastUtils("请输入姓名");
                        } else if (TextUtils.isEmpty(aliPayAccount)) {
                            ToastUtils("请输入账户");
                        } else if (TextUtils.isEmpty(aliPayPayPassword)) {
                            ToastUtils("请输入密码");
                        } else if (aliPayRealName.equals(existName) && aliPayAccount.equals(existAccount)) {
                            ToastUtils("账户已绑定");
                        } else {
                            //那么就重新绑定
                            deleteAccount(existAccount, aliPayPayPassword);
                        }
                    }

                } else {
                    String aliPayRealName = edName.getText().toString();
                    String aliPayAccount = edModel.getText().toString();
                    String aliPayPayPassword = edPwd.getText().toString();
                    if (TextUtils.isEmpty(aliPayRealName)) {
                        ToastUtils("请输入姓名");
                    } else if (TextUtils.isEmpty(aliPayAccount)) {
                        ToastUtils("请输入账户");
                    } else if (TextUtils.isEmpty(aliPayPayPassword)) {
                        ToastUtils("请输入密码");
                    } else {
                        //直接绑定
                        mPresenter.bindPayAccount(aliPayAccount, aliPayRealName, "alipay", aliPayPayPassword, "1");
                    }
                }


                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The parameters shadow the fields of the same name. Those fields are not updated here.
     */
    @Override
    public void onSuccess(ValidateEntivity entivity, String alipayNameStr, final String alipayAccountStr) {
        ToastUtils(entivity.getInfo());
        UserEntivity userEntivity = ChatUtils.getCurrentUser();
        userEntivity.setAlipay("已绑定");
        userEntivity.setAlipayName(alipayNameStr);
        userEntivity.setAlipayAccount(alipayAccountStr);
        userEntivity.save();
        // Only the negative button, and the branch without a login password, return RESULT_OK with
        // resultStr and alipayAccount. The positive button opens SettingPayActivity and finishes
        // without a result.
        if(isUseLogInPwd){
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
            alertDialogBuilder.builder();
            alertDialogBuilder.setTitle("提示");
            alertDialogBuilder.setMsg("您还未设置云信支付密码，是否进行设置？");
            alertDialogBuilder.setPositiveButton(getString(R.string.bs_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AlipaySettingActivity.this, SettingPayActivity.class);
                    intent.putExtra("type", getResources().getString(R.string.yx_do_pay));
                    startActivity(intent);
                    finishActivity();
                }
            });
            alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();//数据是使用Intent返回
                    intent.putExtra("resultStr", "已绑定");//把返回数据存入Intent
                    intent.putExtra("alipayAccount",alipayAccountStr);//把返回数据存入Intent
                    AlipaySettingActivity.this.setResult(RESULT_OK, intent);//设置返回数据
                    finishActivity();
                }
            });
            alertDialogBuilder.show();
        }else{
            Intent intent = new Intent();//数据是使用Intent返回
            intent.putExtra("resultStr", "已绑定");//把返回数据存入Intent
            intent.putExtra("alipayAccount",alipayAccountStr);//把返回数据存入Intent
            this.setResult(RESULT_OK, intent);//设置返回数据
            finishActivity();
        }




    }

    private void showSetPSWdialog() {
        // Shown only when the login password stood in for the pay password. Cancelling just closes
        // the dialog.
        if(isUseLogInPwd){
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
            alertDialogBuilder.builder();
            alertDialogBuilder.setTitle(getResources().getString(R.string.need_set_pay_psw));
            alertDialogBuilder.setMsg(getResources().getString(R.string.set_psw_tip));
            alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel_setting), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.bs_ok), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AlipaySettingActivity.this, SettingPayActivity.class);
                    intent.putExtra("type", getResources().getString(R.string.yx_do_pay));
                    startActivity(intent);
                }
            });
            alertDialogBuilder.show();
        }
    }
}
