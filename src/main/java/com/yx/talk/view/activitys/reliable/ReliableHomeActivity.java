package com.yx.talk.view.activitys.reliable;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.fragments.ReliableHomeFragment;
import com.yx.talk.view.fragments.reliable.ReliableMsgFragment;
import com.yx.talk.view.fragments.reliable.ReliableMyFragment;
import com.yx.talk.view.fragments.reliable.ReliableNearFragment;

import java.util.List;

/**
 * Entry of the reliable local-service section (opened from the settings list): four tabs, home,
 * messages, nearby and mine, each a fragment created on first use and then shown or hidden. The
 * message tab's badge is the unread count of the section's conversations (biz_type 2).
 */
public class ReliableHomeActivity extends BaseActivity implements View.OnClickListener {

    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    private TextView tvMsgNum;
    private int current = -1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabs = new TextView[]{findViewById(R.id.reliable_home_tab_home), findViewById(R.id.reliable_home_tab_msg),
                findViewById(R.id.reliable_home_tab_near), findViewById(R.id.reliable_home_tab_my)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        tvMsgNum = findViewById(R.id.reliable_home_msg_num);
        showTab(0);
        showActivityMsgNum();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setSelected(false);
            tabs[current].setTextColor(getResources().getColor(R.color.rg_666666));
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.reliable_home_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        tabs[index].setSelected(true);
        tabs[index].setTextColor(getResources().getColor(R.color.rgb_ff9f2d));
        current = index;
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new ReliableHomeFragment();
            case 1:
                return new ReliableMsgFragment();
            case 2:
                return new ReliableNearFragment();
            default:
                return new ReliableMyFragment();
        }
    }

    /** Shows the unread total of the section's conversations on the message tab (hidden at 0). */
    public void showActivityMsgNum() {
        List<MessageEntivity> list = SugarRecord.find(MessageEntivity.class, "BELONG_TO=? and biz_type=?",
                ChatUtils.getCurrentUserId(), "2");
        long num = 0;
        for (MessageEntivity entivity : list) {
            num += entivity.getMessageNum();
        }
        tvMsgNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        tvMsgNum.setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
