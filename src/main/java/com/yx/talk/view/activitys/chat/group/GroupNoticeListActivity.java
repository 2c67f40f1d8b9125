/*
 * Shows a group's notices as a paged, pull-to-refresh list, and lets the user open, add or delete
 * them through GroupNoticeListPresenter. initView looks up the group, sets the title, wires the
 * adapter and refresh listeners and starts a refresh. Every load goes through getNotice with the
 * current pageNo, and the presenter answers in onGetNoteListSuccess or onGetNoteListError. pageNo,
 * totalPage and editable are shared by those callbacks. The editable flag from a response decides
 * whether the add icon stays visible and which mode tapped items open in; a delete or a resume
 * reloads from page 1.
 */
package com.yx.talk.view.activitys.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.GetNoticeListEntity;
import com.base.baselib.entry.NoticeBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.kwad.sdk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.GroupNoteView2;
import com.yx.talk.presenter.GroupNoticeListPresenter;
import com.yx.talk.view.adapters.NoticeGroupAdapter;

import java.util.ArrayList;
import java.util.List;

public class GroupNoticeListActivity extends BaseMvpActivity<GroupNoticeListPresenter> implements GroupNoteView2 {


    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    private NoticeGroupAdapter mAdapter;
    private List<NoticeBean> mList = new ArrayList<>();
    private String groupId;
    private ImGroupEntivity mImGroupEntivity;
    /**
     * The 1-based page requested next. Refresh, delete and resume reset it to 1, load-more raises
     * it, and a failed load lowers it again.
     */
    private int pageNo = 1;
    /**
     * Starts at Integer.MAX_VALUE so load-more is not blocked before the first response sets the
     * real total.
     */
    private int totalPage = Integer.MAX_VALUE;
    /**
     * The last editable flag from the server. A value of "1" shows the add icon and opens items in
     * mode 1; any other value hides the icon and uses mode 2. Before the first reply the value is
     * null, which counts as "any other value".
     */
    private String editable;


    /**
     * initView reads this extra back as "groupId", so qrString must be the group id.
     */
    public static void startActivity(Activity activity, String qrString) {
        Intent intent = new Intent(activity, GroupNoticeListActivity.class);
        intent.putExtra("groupId", qrString);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130772042, 2130772041);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_group_notice_list;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new GroupNoticeListPresenter();
        mPresenter.attachView(this);

        groupId = getIntent().getExtras().getString("groupId");

        // If the lookup throws, mImGroupEntivity stays null: the title gets no edit icon, and
        // getNotice sends a null qid.
        try {
            mImGroupEntivity = ImGroupDao.getInstance().getGroupItem(groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // the title's add icon depends on the group just looked up
        initTitle();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NoticeGroupAdapter(this, mList);
        mAdapter.setOnClickListener(new NoticeGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(NoticeBean bean) {

                if ("1".equals(editable)) {
                    GroupNoticeEditActivity.startActivity(GroupNoticeListActivity.this, groupId, 1, bean);
                } else {
                    GroupNoticeEditActivity.startActivity(GroupNoticeListActivity.this, groupId, 2, bean);
                }
            }
        });


        recyclerView.setAdapter(mAdapter);
        refresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getNotice();
            }

            @Override
            public void onLoadMore() {
                // Example: with totalPage 3 and pageNo 3, loading stops at once; with pageNo 2, it
                // requests page 3.
                if (pageNo >= totalPage) {
                    refresh.stopLoading();
                    return;
                }
                pageNo = pageNo + 1;
                getNotice();
            }
        });
        refresh.autoRefresh();

        // A long press asks for confirmation. Only the positive button sends the delete, and the
        // list then reloads in onDeleteGroupNoteSuccess.
        mAdapter.setOnLongClickListener(new NoticeGroupAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(NoticeBean bean) {
                AlertDialogBuilder alertDialog = new AlertDialogBuilder(GroupNoticeListActivity.this);
                alertDialog.buildAlertView();
                alertDialog.setMessage(getResources().getString(R.string.delete_notice_ok));
                alertDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteGroupNote(bean.getId());
                    }
                });
                alertDialog.setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                alertDialog.show();
            }
        });
    }

    @Override
    public void onError(ApiException e) {

    }

    private void deleteGroupNote(String id) {
        mPresenter.deleteGroupNote(id, groupId, ChatUtils.getCurrentUserId());
    }

    /**
     * 获取群公告
     */
    private void getNotice() {
        // pageNo is sent as a string. qid is null when the group was not found in the local store.
        mPresenter.getNoteList(ChatUtils.getCurrentUserId(), groupId, pageNo + "", mImGroupEntivity == null ? null : mImGroupEntivity.getQid());
    }

    /**
     * 标题
     */
    private void initTitle() {
        preTvTitle.setText(getResources().getString(R.string.group_notice));
        // The edit icon is set only for a known group that is not dismissed. onGetNoteListSuccess
        // later shows or hides it by editable.
        if (mImGroupEntivity != null && !TextUtils.equals(mImGroupEntivity.getIsDismiss(), "1")) {
            right.setImageResource(R.mipmap.notice_edit);
        }
    }


    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);


    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @OnClick({R.id.pre_v_back, R.id.right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.right:
                // The two-argument overload opens the editor for a new notice, with no existing
                // bean.
                GroupNoticeEditActivity.startActivity(this, groupId);
                break;
        }
    }

    @Override
    public void onGetNoteListSuccess(GetNoticeListEntity getNoticeListEntity) {
        if (getNoticeListEntity != null) {

            try {
                // A non-numeric page or total is caught and logged, so totalPage keeps its old
                // value, while the list below is still updated.
                int page = Integer.parseInt(getNoticeListEntity.getPage());
                int total = Integer.parseInt(getNoticeListEntity.getTotal());
                totalPage = total;
                if (page >= total) {
                    refresh.stopLoading();
                } else {
                    refresh.stopLoading();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            editable = getNoticeListEntity.getEditable();
            // Message 0 is the handler's only case; it sets the add icon's visibility from the
            // editable value just stored.
            handler.sendEmptyMessage(0);
            // Page 1 replaces the whole list; a later page from load-more is appended to it.
            if (pageNo == 1) {
                mList.clear();
            }
            mList.addAll(getNoticeListEntity.getList());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Built as a field with the no-argument constructor, this Handler runs on the looper of the
     * thread that creates the activity, which is the main thread. That lets handleMessage change
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    try {
                        if ("1".equals(editable)) {
                            right.setVisibility(View.VISIBLE);
                        } else {
                            right.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    public void onDeleteGroupNoteSuccess(ValidateEntivity validateEntivity) {
        ToastUtils(getResources().getString(R.string.delete_success));
        // After a delete, the list is reloaded from page 1.
        pageNo = 1;
        getNotice();
    }

    @Override
    public void onDeleteGroupNoteError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    /**
     * Reloads from page 1 on every resume, so changes made in the editor show on return. On first
     * start this runs alongside autoRefresh.
     */
    @Override
    protected void onResume() {
        super.onResume();

        pageNo = 1;
        getNotice();
    }

    @Override
    public void onGetNoteListError(ApiException e) {
        refresh.stopLoading();
        // This undoes the increment made in onLoadMore, so the same page is requested next time.
        // For example, a failed page 3 sets pageNo back to 2; page 1 stays at 1.
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
        ToastUtils(e.getDisplayMessage());
    }
}
