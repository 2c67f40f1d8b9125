/*
 * Lets the user pick one of two options, mainland or overseas, and passes the choice on to
 * ReflectActivity. initView sets the title, reads the "moneys" extra and registers this activity
 * as the check listener of both checkboxes. Tapping either row checks its box, and
 * onCheckedChanged keeps the pair mutually exclusive while recording the choice in type. Next
 * sends type as a string extra.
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

public class SelectReflectTypeActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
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
     * Starts at 1, the overseas value, so pressing next before touching either option sends "1".
     */
    private int type=1;
    private String money;
    @Override
    public int getContentViewId() {
        return R.layout.activity_select_reflect_type;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getString(R.string.reflect));
        money=getIntent().getStringExtra("moneys");
        mainland.setOnCheckedChangeListener(this);
        overseas.setOnCheckedChangeListener(this);
    }
    @OnClick({R.id.pre_v_back, R.id.next, R.id.linear_overseas, R.id.linear_mainland})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.next:
                doNext();
                break;
            case R.id.linear_overseas:
                // This only checks the box. onCheckedChanged then clears the other box and updates
                // type.
                overseas.setChecked(true);
                break;
            case R.id.linear_mainland:
                mainland.setChecked(true);
                break;
        }
    }

    private void doNext() {
        Bundle bundle=new Bundle();
        // Sent as text, for example "0" for mainland, and not as an int extra.
        bundle.putString("type",""+type);
        startActivity(ReflectActivity.class,bundle);
    }

    // Keeps exactly one of the two options checked; type 0 is mainland, 1 is overseas
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The setChecked calls below re-enter this method. Those nested calls match neither branch
        // (with type 0, mainland going true or overseas going false does nothing), so the
        // recursion stops after one level.
        switch (compoundButton.getId())
        {
            case R.id.mainland:
                // Unchecking the box that is already chosen is undone, so the user cannot end up
                // with neither option selected.
                if (!b&&type==0)
                {
                    mainland.setChecked(true);
                    overseas.setChecked(false);
                }
                else if (b&&type==1)
                {
                    type=0;
                    mainland.setChecked(true);
                    overseas.setChecked(false);
                }
                break;
            case R.id.overseas:
                if (!b&&type==1)
                {
                    overseas.setChecked(true);
                    mainland.setChecked(false);
                }
                else if (b&&type==0)
                {
                    type=1;
                    overseas.setChecked(true);
                    mainland.setChecked(false);
                }
                break;
        }
    }
}
