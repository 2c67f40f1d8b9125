/*
 * Sets up the list and its click handler first, then starts one soulMeet request whose reply fills
 * the adapter. autoDisposable ties the subscription to ON_DESTROY, so a reply that arrives after
 * the screen is destroyed is dropped. onClick handles only the back view; taps on list rows go
 * through the adapter's listener instead.
 */
package com.yx.talk.view.activitys.friend;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.SoulMeetEntry;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.SoulMeetAdapter;

import static com.uber.autodispose.AutoDispose.autoDisposable;

/**
 * Soul meet (opened from the new-friends header): asks chat/soulMeet for strangers, filtered by the
 * same sex setting as shake ("shakeSearchSex"), and lists them; a tap opens FriendDetailActivity.
 */
public class SoulMeetActivity extends BaseActivity implements View.OnClickListener {
    private SoulMeetAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_soul_meet;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.pre_tv_title)).setText("灵魂相遇");
        findViewById(R.id.pre_v_back).setOnClickListener(this);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SoulMeetAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Reads the adapter's current data at the tapped position, so it always reflects
                // whatever setNewData last supplied.
                SoulMeetEntry.User.UserBean user = adapter.getData().get(position).getUser();
                Bundle bundle = new Bundle();
                bundle.putLong("id", user.getId());
                // FriendDetailActivity gets the numeric id, the yxId and a type of 0 from this
                // screen.
                bundle.putInt("type", 0);
                bundle.putString("yxId", user.getYxId());
                startActivity(FriendDetailActivity.class, bundle);
            }
        });
        // Reads the stored filter as a String, with "1" as the default when nothing was saved; the
        // cast requires that the value was stored as a String.
        String conditions = (String) SpUtils.get(this, "shakeSearchSex", "1");
        YunxinService.getInstance().soulMeet(conditions).compose(RxSchedulers.applySchedulers())
                .as(autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<SoulMeetEntry>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // An API error is only shown as a toast, and the list keeps its current
                        // rows.
                        ToastUtils(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(SoulMeetEntry entry) {
                        // A reply without info leaves the list as it was, which is empty on the
                        // first load.
                        if (entry.getInfo() != null) {
                            adapter.setNewData(entry.getInfo());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pre_v_back) {
            finishActivity();
        }
    }
}
