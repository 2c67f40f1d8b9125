/*
 * Lets the user pick one of two recharge regions with a pair of checkboxes that are kept
 * exclusive, then opens RechargeActivity with the choice as the "type" extra. type holds 0 for the
 * mainland box and 1 for the overseas box, and starts at 1. The screen closes when an Integer
 * event equal to 9006 arrives.
 */
package com.yx.talk.view.activitys.user.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 * desc   : 选择充值类型
 * </pre>
 */
public class SelectRechargeTypeActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tvTitle)
    TextView preTvTitle;
    @BindView(R.id.mainland)
    CheckBox mainland;
    @BindView(R.id.linear_mainland)
    RelativeLayout linearMainland;
    @BindView(R.id.overseas)
    CheckBox overseas;
    @BindView(R.id.linear_overseas)
    RelativeLayout linearOverseas;
    @BindView(R.id.next)
    Button next;
    /**
     * Stays 1 until the mainland box is checked; it is sent on as the string "0" or "1".
     */
    private int type = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_recharge_type;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getString(R.string.recharge));
        mainland.setOnCheckedChangeListener(this);
        overseas.setOnCheckedChangeListener(this);
    }

    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void doNext() {
        Bundle extras = new Bundle();
        // type is passed as a string, so RechargeActivity receives "0" or "1".
        extras.putString("type", type + "");
        startActivity(RechargeActivity.class, extras);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(Integer event) {
        if (event.intValue() == 9006) {
            finish();
        }
    }

    /**
     * Keeps the selection on one box. Unchecking the current box checks it again, and checking the
     * other box switches type. The setChecked calls re-enter this listener: with type 1, checking
     * mainland sets type to 0 and unchecks overseas, whose callback then sees !isChecked with type
     * 0 and does nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.mainland:
                if (!isChecked && type == 0) {
                    mainland.setChecked(true);
                    overseas.setChecked(false);
                } else if (isChecked && type == 1) {
                    type = 0;
                    mainland.setChecked(true);
                    overseas.setChecked(false);
                }
                break;
            case R.id.overseas:
                if (!isChecked && type == 1) {
                    overseas.setChecked(true);
                    mainland.setChecked(false);
                } else if (isChecked && type == 0) {
                    type = 1;
                    overseas.setChecked(true);
                    mainland.setChecked(false);
                }
                break;
        }


    }

    @OnClick({R.id.pre_v_back, R.id.linear_overseas, R.id.linear_mainland, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.next:
                doNext();
                break;
            case R.id.linear_mainland:
                // Tapping a row checks its box, and the change goes through onCheckedChanged.
                mainland.setChecked(true);
                break;
            case R.id.linear_overseas:
                overseas.setChecked(true);
                break;
        }
    }
}
