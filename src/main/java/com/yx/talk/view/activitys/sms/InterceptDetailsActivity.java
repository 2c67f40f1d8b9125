/*
 * Shows the details of one intercepted entry passed in the starting intent. initView reads the
 * entity and looks up its address in the device contacts to choose a display name. It then shows
 * the entity as the only item of a RecyclerView list.
 */
package com.yx.talk.view.activitys.sms;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.bean.InterceptEntity;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.InterceptDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

public class InterceptDetailsActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.thread_list_view)
    RecyclerView mThreadListView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private List<InterceptEntity> mList;
    private InterceptDetailsAdapter mAdapter;
    private InterceptEntity mEntity;
    /**
     * These are the columns requested from the contact lookup; initView reads the display name at
     * index 1, so this order must be kept.
     */
    private String[] contactProjection = new String[]{
            ContactsContract.PhoneLookup._ID,
            ContactsContract.PhoneLookup.DISPLAY_NAME
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_intercept_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The intent must carry extras that hold an InterceptEntity under the key data.
        mEntity = (InterceptEntity) getIntent().getExtras().getSerializable("data");
        // Uri.encode escapes the address so that characters such as + or spaces stay inside one
        // path segment.
        Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(mEntity.getAddress()));
        Cursor cursor = getContentResolver().query(lookupUri, contactProjection, null, null, null);
        String name = null;
        // moveToFirst is false when no contact matches, which leaves name null so the raw address
        // is shown instead.
        if (cursor != null && cursor.moveToFirst()) {
            name = cursor.getString(1);
        }
        if (cursor != null) {
            cursor.close();
        }
        if (name != null) {
            this.name.setText(name);
        } else {
            this.name.setText(mEntity.getAddress());
        }
        // At this point the adapter always receives a one-element list.
        mList = new ArrayList<>();
        mList.add(mEntity);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mThreadListView.setLayoutManager(layoutManager);
        mAdapter = new InterceptDetailsAdapter(this, mList);
        mThreadListView.setAdapter(mAdapter);
    }

}
