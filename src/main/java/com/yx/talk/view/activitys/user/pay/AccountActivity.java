/*
 * Lists the current user's stored messages of two fixed message types and resets their unread
 * count. initView hands datas to the adapter and starts getData and clearMessage on separate
 * background threads, between them cancelling notification id 0. getData reports back by posting
 * the string "刷新", which onsendvedio handles on the main thread by refreshing and scrolling the
 * list. clearMessage posts the integer 1003, which no method in this class subscribes to.
 */
package com.yx.talk.view.activitys.user.pay;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.AccountAdapter;
import com.yx.talk.widgets.pulltorefresh.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EventBusRegistered
public class AccountActivity extends BaseActivity {


    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
  private LinearLayoutManager layoutManager;
    private List<ImMessage> datas = new ArrayList<>();
    private AccountAdapter accountAdapter;
    /**
     * getData builds the query limit as page * number + "," + number. Page 0 gives "0,15" and page
     * 2 would give "30,15".
     */
    int page = 0;
    int number = 15;


    @Override
    public int getContentViewId() {
        return R.layout.activity_account_v1;
    }


    // Resets the unread count of the first matching conversation entry
    private void clearMessage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String[] message_type = {"39", "1111111"};
                // The two array values bind in order to the two placeholders, and the query runs
                // on this worker thread rather than the main thread.
                List<MessageEntivity> entivityList = SugarRecord.find(MessageEntivity.class, "MESSAGE_TYPE = ? or MESSAGE_TYPE = ?", message_type);
                if (entivityList.size() > 0) {
                    MessageEntivity entivity = entivityList.get(0);
                    entivity.setMessageNum(0L);
                    SugarRecord.save(entivity);
                }
                // Posted whether or not a row was found and updated.
                EventBus.getDefault().post(1003);


            }
        }).start();
    }


    // Loads one page of the current user's messages of these types, oldest first
    private void getData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String[] message_type = {ChatUtils.getCurrentUserId(), "39", "1111111"};
                // Arguments in order: where clause, its three values, no grouping, "send_time asc"
                // ordering and the limit string, so the newest rows come last.
                List<ImMessage> entivityList = SugarRecord.find(ImMessage.class,
                        "BELONG_TO=? and (MESSAGE_TYPE = ? or MESSAGE_TYPE = ?)", message_type, null,
                        "send_time asc", page * number + "," + number);

                if (entivityList.size() != 0) {
                    // Rows are added on the main thread, where the subscriber then notifies the
                    // adapter, so a layout never sees the list change unannounced.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            datas.addAll(entivityList);
                            EventBus.getDefault().post("刷新");
                        }
                    });
                } else {
                    // With no rows the refresh is still posted, here from the worker thread.
                    // ThreadMode.MAIN on the subscriber still delivers it on the main thread.
                    EventBus.getDefault().post("刷新");
                }

            }
        }).start();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.tip_account));

        // datas is passed here and later filled in place by getData, which then posts the refresh
        // that notifies this adapter.
        accountAdapter = new AccountAdapter(this, datas);
        recyclerview.setAdapter(accountAdapter);
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        getData();


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // cancel(0) removes this app's notification with id 0, if one is showing.
        notificationManager.cancel(0);
        clearMessage();
    }

    @OnClick({R.id.pre_v_back})
    public void onClick() {
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        datas.clear();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Receives every String posted on the default bus while the activity is registered, and reacts
     * only to "刷新". It redraws all rows and scrolls toward the end, where the newest rows sit
     * given the ascending send_time order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onsendvedio(String status) {
        if (status.equals("刷新")) {
            accountAdapter.notifyDataSetChanged();
            recyclerview.smoothScrollToPosition(accountAdapter.getItemCount());
        }
    }

}
