package com.yx.talk.view.activitys.shop;

import android.content.Intent;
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
import com.yx.talk.view.fragments.shop.ShopCartFragment;
import com.yx.talk.view.fragments.shop.ShopHomeFragment;
import com.yx.talk.view.fragments.shop.ShopMsgFragment;
import com.yx.talk.view.fragments.shop.ShopMyFragment;
import com.yx.talk.view.fragments.shop.ShopRecommendListFragment;

import java.util.List;

/**
 * The shop's entry (opened from the settings list, the reliable home and a store's more menu): five
 * tabs, home, messages, recommendations, cart and mine, each one fragment. The "position" extra
 * picks the tab to show (0 home, 1 messages, 3 cart), and the messages tab carries the unread count
 * of the shop conversations.
 */
public class ShopHomeActivity extends BaseActivity implements View.OnClickListener {

    private final Fragment[] fragments = new Fragment[5];
    private final TextView[] tabs = new TextView[5];
    private TextView msgNumTv;
    private int current = -1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        int[] ids = {R.id.tv_shop_tab_home, R.id.tv_shop_tab_msg, R.id.tv_shop_tab_recommend,
                R.id.tv_shop_tab_cart, R.id.tv_shop_tab_my};
        for (int i = 0; i < ids.length; i++) {
            tabs[i] = findViewById(ids[i]);
            tabs[i].setTag(i);
            tabs[i].setOnClickListener(this);
        }
        msgNumTv = findViewById(R.id.tv_shop_msg_num);
        showTab(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showTab(intent.getIntExtra("position", current));
    }

    @Override
    public void onClick(View v) {
        showTab((Integer) v.getTag());
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 1:
                return new ShopMsgFragment();
            case 2:
                return new ShopRecommendListFragment();
            case 3:
                return new ShopCartFragment();
            case 4:
                return new ShopMyFragment();
            default:
                return new ShopHomeFragment();
        }
    }

    private void showTab(int index) {
        if (index < 0 || index >= fragments.length) {
            index = 0;
        }
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.fl_shop_home, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.colorPrimary : R.color.text_color_gray1));
        }
        current = index;
    }

    /**
     * Shows the unread count of the shop conversations (biz_type 1) on the messages tab. The
     * messages fragment calls this from a worker thread too, so the count is read here and the
     * badge is set on the main thread.
     */
    public void showActivityMsgNum() {
        List<MessageEntivity> list = SugarRecord.find(MessageEntivity.class, "BELONG_TO=? and biz_type=?",
                ChatUtils.getCurrentUserId(), "1");
        long sum = 0;
        for (MessageEntivity entivity : list) {
            sum += entivity.getMessageNum();
        }
        final long num = sum;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (msgNumTv == null) {
                    return;
                }
                msgNumTv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                msgNumTv.setText(num > 99 ? "99+" : String.valueOf(num));
            }
        });
    }
}
