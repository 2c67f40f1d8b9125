/*
 * Account security menu in which each row opens its settings screen and only the back row finishes
 * the activity. The login-password and payment-password rows also pass a localized label under the
 * "type" key.
 */
package com.yx.talk.view.activitys.user.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.activitys.login.NewPasswordActivity;
import com.yx.talk.view.activitys.user.AutoCheckNewActvity;
import com.yx.talk.view.activitys.user.PhoneModifyActivity;
import com.yx.talk.view.activitys.user.QxNoActivity;
import com.yx.talk.view.activitys.user.pay.AlipaySettingActivity;

/**
 * 账号安全
 * */
public class AcountSecurityActivity extends BaseActivity {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.alter_psd)
    LinearLayout alterPsd;
    @BindView(R.id.real_name_approve)
    LinearLayout realNameApprove;
    @BindView(R.id.alter_pay_psd)
    LinearLayout alterPayPsd;
    @BindView(R.id.phone_modify)
    LinearLayout phone_modify;
    @BindView(R.id.layout_qxNo)
    LinearLayout layout_qxNo;

    @BindView(R.id.layout_logout)
    LinearLayout layout_logout;

    @BindView(R.id.layout_equipmentManagement)
    LinearLayout layoutEquipmentManagement;

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.account_security));// 账户安全
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_acount_security;
    }

    @OnClick({R.id.pre_v_back, R.id.real_name_approve,
            R.id.alter_psd, R.id.layout_zfb_set,
            R.id.alter_pay_psd, R.id.phone_modify, R.id.layout_qxNo,
            R.id.layout_logout,R.id.layout_equipmentManagement})
    public void onClick(View view) {
        // A fresh bundle is made for every click. Only the two password cases fill it; the other
        // rows start their screen without extras.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.pre_v_back:// 返回
                finishActivity();
                break;
            case R.id.real_name_approve:// 实名认证
                startActivity(AutoCheckNewActvity.class);
                break;
            case R.id.alter_psd:// 修改登录密码
                // The label comes from string resources, so the value passed changes with the
                // device language.
                bundle.putString("type", getResources().getString(R.string.user_settings_password));
                startActivity(NewPasswordActivity.class, bundle);
                break;
            // layout_zfb_set is handled by the click binding although no field is bound to it, so
            // the row only has to exist in the layout.
            case R.id.layout_zfb_set:// 支付宝绑定
                startActivity(AlipaySettingActivity.class);
                break;
            case R.id.alter_pay_psd:// 支付密码
                // Uses the same "type" key as the login-password case, but with a different label
                // and target screen.
                bundle.putString("type", getResources().getString(R.string.modify_transaction_password));
                startActivity(SettingPayActivity.class, bundle);
                break;

            case R.id.phone_modify:// 修改手机号码
                startActivity(PhoneModifyActivity.class);
                break;

            case R.id.layout_qxNo:// 权限开启
                startActivity(QxNoActivity.class);
                break;

            case R.id.layout_logout:// 账户注销
                startActivity(CancelAccountActivity.class);
                break;
            case R.id.layout_equipmentManagement:// 设备管理
                startActivity(EquipmentActivity.class);
                break;
        }
    }


}
