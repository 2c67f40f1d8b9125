/*
 * Shows the list of messages of type "43" sent from one id to another, both ids read from the
 * launching intent. It loads them with a Sugar ORM query and feeds them to the adapter. It also
 * resets the stored unread count and clears the notification with id 0. Tapping a row passes that
 * message, serialized in a Bundle, to IssBillDatilActivity.
 */
package com.yx.talk.view.activitys.billing;

import android.app.NotificationManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.IssBillingListAdapter;

import java.io.Serializable;
import java.util.List;

public class IssBillingListActivity extends BaseActivity {

    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.recy_layout)
    RecyclerView recyLayout;
    @BindView(R.id.pre_v_back)
    View preVBack;
    private IssBillingListAdapter mAdapter;
    /**
     * Holds the same list handed to the adapter, so an adapter position indexes straight into it
     * in the click listener.
     */
    private List<ImMessage> imMessage;
    private List<MessageEntivity> mMessageEntivities;
    private String fromId;
    private String destId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_issuing_bills_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        UserEntivity currentUser = ChatUtils.getCurrentUser();
        // Either extra is null when the intent lacks it, and the query then binds a null argument.
        fromId = getIntent().getStringExtra("fromId");
        destId = getIntent().getStringExtra("destId");
        recyLayout.setLayoutManager(new LinearLayoutManager(this));
        recyLayout.addItemDecoration(new DividerItemDecorationUtils(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_E8E8F0)));
        mAdapter = new IssBillingListAdapter(this);
        recyLayout.setAdapter(mAdapter);
        String type = "43";
        imMessage = SugarRecord.find(ImMessage.class, "FROM_ID = ? and DEST_ID = ? and MESSAGE_TYPE =  ? ",
                fromId, destId, type);
        // Needs at least one matching message; with an empty result get(0) throws
        // IndexOutOfBoundsException. The title shows the sender name of the first message.
        preTvTitle.setText(imMessage.get(0).getContent().getFromName());

        // Matches rows whose sender is the current user, not fromId; appending "" to
        // String.valueOf changes nothing.
        mMessageEntivities = SugarRecord.find(MessageEntivity.class, "FROM_ID = ? and MESSAGE_TYPE = ? ",
                String.valueOf(currentUser.getUserId()) + "", type);
        // Only the first matching row has its count set to 0, and it is saved back at once; any
        // further rows keep their counts.
        if (mMessageEntivities.size() > 0) {
            MessageEntivity messageEntivity = mMessageEntivities.get(0);
            messageEntivity.setMessageNum(0L);
            SugarRecord.save(messageEntivity);
        }
        mAdapter.refresh(imMessage);
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancels only the notification posted with id 0; others stay visible.
        nm.cancel(0);

        mAdapter.setItemClickListener(new IssBillingListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The cast needs ImMessage to implement Serializable; otherwise the click throws
                // ClassCastException. For example, tapping row 2 sends imMessage.get(2) under the
                // key "data".
                bundle.putSerializable("data", (Serializable) imMessage.get(position));
                startActivity(IssBillDatilActivity.class, bundle);
            }
        });
    }

    @OnClick(R.id.pre_v_back)
    public void onClick() {
        finishActivity();
    }
}
