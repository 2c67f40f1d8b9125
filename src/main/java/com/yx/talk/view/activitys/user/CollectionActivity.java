/*
 * Lists the current user's collected items page by page. It asks CollectionPresenter for data and
 * receives the results through the ColactionView callbacks. The Intent extra "tag" selects the
 * mode. When it is 0, a tap opens the item by category and a long press opens a two-button popup.
 * When it is nonzero, a tap opens that popup too, and confirming returns the item as an ImMessage
 * with result code 112211. In either mode the popup's cancel deletes the item, and afterwards the
 * list reloads from page 1. datas is shared with the adapter, and pageNo is shared by the load
 * requests and every callback.
 */
package com.yx.talk.view.activitys.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.ColactionEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.google.gson.Gson;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.ColactionView;
import com.yx.talk.presenter.CollectionPresenter;
import com.yx.talk.view.activitys.friend.SelecteLocalFriendActivity;
import com.yx.talk.view.activitys.images.ImagePagerActivity;
import com.yx.talk.view.activitys.video.PlayerActivity;
import com.yx.talk.view.adapters.ColactionAdapter;
import com.yx.talk.widgets.popup.TwoButtonPopup;

import java.util.ArrayList;
import java.util.List;

import com.yx.talk.R;

public class CollectionActivity extends BaseMvpActivity<CollectionPresenter> implements ColactionView {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Backing list shared with ColactionAdapter; every change here is followed by
     * notifyDataSetChanged.
     */
    List<ColactionEntity.ListBean> datas = new ArrayList<>();
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    /**
     * Page asked for next; 1 means reload from the start. It moves back by one when a later page
     * comes back empty or fails.
     */
    int pageNo = 1;
    private TwoButtonPopup mPopup;
    /**
     * From the Intent, default 0; nonzero selects picker mode. It also serves as the session id
     * and the message id prefix in colactiontomsg.
     */
    private int tag;
    ColactionAdapter adapter;

    /**
     * From the Intent, default 0; used as the destination and inside the message id in
     * colactiontomsg.
     */
    private long destid;// 目标id

    @Override
    public int getContentViewId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be attached before initViews, because the refresh listener set up
        // there calls getDatas through mPresenter.
        mPresenter = new CollectionPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getResources().getString(R.string.my_collect));
        initViews();
    }

    @Override
    @OnClick(R.id.pre_v_back)
    public void onClick(View view) {
        finishActivity();
    }

    private void initViews() {
        adapter = new ColactionAdapter(this, datas);
        recyclerView.setAdapter(adapter);
        this.tag = getIntent().getIntExtra("tag", 0);
        this.destid = getIntent().getLongExtra("destid", 0L);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecorationUtils(this, LinearLayoutManager.HORIZONTAL, DensityUtils2.dp2px(5.0F), getResources().getColor(R.color.background)));
        // Pull-down is disabled; onRefresh resets to page 1, and onLoadMore moves to the next
        // page.
        refresh.setPullDownEnable(false);
        refresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                pageNo++;
                getDatas();
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                getDatas();
            }
        });
        refresh.autoRefresh();

        adapter.setOnlongClickListenler(new ColactionAdapter.OnLongClickListener() {
            @Override
            public void onLongClick3(View v, final int position) {
                // A long press opens the popup in both modes; the item id is used for delete and
                // the position for conversion.
                initPopup(v, datas.get(position).getId(), position);
            }
        });

        adapter.setOnCollecClickListenler(new ColactionAdapter.OnCollectClickListener() {
            @Override
            public void onCollectClick(View v, final int position) {

                // In picker mode a tap behaves like a long press and opens the send/delete popup.
                if (CollectionActivity.this.tag != 0) {
                    initPopup(v, datas.get(position).getId(), position);
                } else {
                    ColactionEntity.ListBean listBean = datas.get(position);
                    if (listBean == null) {
                        ToastUtils("数据出错，请刷新页面！");
                    } else {

                        // Categories 1 and 3 both open ColactionDetailActivity, 2 opens the image
                        // viewer, and 4 opens the video player; any other value does nothing.
                        switch (getItemType(listBean)) {
                            case 1:
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("listBean", listBean);
                                startActivity(ColactionDetailActivity.class, bundle);
                                break;
                            case 2:
                                try {
                                    // The tapped view's measured size is passed to the image
                                    // viewer, and the content string is used as the only image
                                    // URL.
                                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                                    List<String> imageUrls = new ArrayList<>();
                                    imageUrls.add(listBean.getContent());
                                    ImagePagerActivity.startImagePagerActivity(CollectionActivity.this, imageUrls, 0, imageSize);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 3:
                                Bundle bundle1 = new Bundle();
                                bundle1.putSerializable("listBean", listBean);
                                startActivity(ColactionDetailActivity.class, bundle1);
                                break;
                            case 4:
                                try {
                                    String text = listBean.getContent();
                                    // For category 4 the content is JSON carrying the video URL; a
                                    // parse error is logged and no screen opens.
                                    MessageContent messageContent = new Gson().fromJson(text, MessageContent.class);
                                    String videoUrl = messageContent.getVedioUrl();
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("videoUrl", videoUrl);
                                    startActivity(PlayerActivity.class, bundle2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;


                        }
                    }
                }

            }
        });
    }

    private void getDatas() {
        // The page number is sent as a string, for example "2", together with the current user's
        // id.
        mPresenter.getCollection(pageNo + "", ChatUtils.getCurrentUserId());
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onColactionSuccess(ColactionEntity colactionEntity) {
        refresh.stopLoading();
        // Page 1 replaces the list; later pages are appended.
        if (pageNo == 1) {
            datas.clear();
        }
        if (colactionEntity != null) {
            List<ColactionEntity.ListBean> lists = colactionEntity.getList();
            // An empty page after the first undoes the increment. For example, if page 3 is empty,
            // pageNo goes back to 2 and the next load-more asks for 3 again.
            if (lists.size() > 0) {
                datas.addAll(lists);
            } else if (pageNo > 1) {
                pageNo--;
            }
            refresh.stopLoading();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onColactionError(ApiException e) {
        ToastUtils(getResources().getString(R.string.get_collect_fail));
        // A failed load-more also undoes its increment so the same page is asked for again.
        if (pageNo > 1) {
            pageNo--;
        }
        refresh.stopLoading();
    }

    @Override
    public void onDeletelactionSuccess(ValidateEntivity validateEntivity) {
        if (validateEntivity != null) {
            ToastUtils(validateEntivity.getInfo());
            // After a delete the whole list is cleared and reloaded from page 1, which keeps
            // positions in datas consistent with the server.
            datas.clear();
            adapter.notifyDataSetChanged();
            pageNo = 1;
            getDatas();
        }
    }

    @Override
    public void onDeletelactionError(ApiException e) {
        ToastUtils("删除失败");
    }

    /**
     * The popup is shown centered over v and closes on an outside tap or on back. The item is
     * looked up by position in datas only when confirm is pressed.
     */
    private void initPopup(View v, final String id, final int position) {
        mPopup = new TwoButtonPopup(this);
        mPopup.setPopupGravity(Gravity.CENTER);
        mPopup.setOutSideDismiss(true);
        mPopup.setBackPressEnable(true);
        mPopup.setBackgroundColor(Color.TRANSPARENT);
        mPopup.showPopupWindow(v);
        mPopup.setOnCommentPopupClickListener(new TwoButtonPopup.TwoButtonListener() {
            @Override
            public void onConfirm(View v) {
                ImMessage immsg = colactiontomsg(datas.get(position));
                Intent returnIntent = new Intent();
                if (CollectionActivity.this.tag != 0) {
                    returnIntent.putExtra("imessage", immsg);
                    // The caller receives the built message under "imessage" with result code
                    // 112211.
                    CollectionActivity.this.setResult(112211, returnIntent);
                    CollectionActivity.this.finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("msg", immsg);
                    // Browse mode instead forwards the message to SelecteLocalFriendActivity under
                    // "msg", with tag 11.
                    bundle.putInt("tag", 11);
                    CollectionActivity.this.startActivity(SelecteLocalFriendActivity.class, bundle);
                }
            }

            @Override
            public void onCancel(View v) {
                // The popup's cancel callback deletes the collected item by its id.
                dodelete(id);
            }
        });

    }

    private void dodelete(String id) {
        mPresenter.deleteCollection(id, ChatUtils.getCurrentUserId());
    }


    /**
     * Turns a collected item into an outgoing ImMessage. The category sets msgType: "1" gives 2,
     * or 34 if the content parses as MessageContent; "2" gives 3, "3" gives 16, "4" gives 30, and
     * anything else gives -1.
     */
    private ImMessage colactiontomsg(ColactionEntity.ListBean listBean) {
        int sessionId = tag;
        String current = ChatUtils.getCurrentUserId();//当前id
        float duration = 0;
        String path = listBean.getContent();
        int msgType;

        switch (listBean.getCategory()) {
            case "1":
                msgType = 2;
                try {
                    // If parsing succeeds, msgType becomes 34; if Gson throws, it keeps 2.
                    new Gson().fromJson(listBean.getContent(), MessageContent.class);
                    // 内容能解析为 MessageContent 时使用 34 类型
                    msgType = 34;
                } catch (Exception e) {
                }
                break;
            case "2":
                msgType = 3;
                break;
            case "3":
                MessageContent messageContent1 = new Gson().fromJson(listBean.getContent(), MessageContent.class);
                if (messageContent1 != null) {
                    // The duration goes through string concatenation, so a time of 5 becomes "5"
                    // and then 5.0f. The path is replaced by the clip URL.
                    duration = Float.parseFloat(messageContent1.getTime() + "");
                    path = messageContent1.getUrl();
                }
                msgType = 16;
                break;
            case "4":
                msgType = 30;
                break;
            default:
                msgType = -1;
                break;
        }

        // The same path fills the file and voice fields, and the raw content becomes the message
        // string.
        MessageContent messageContent = new MessageContent();
        messageContent.setImageIconUrl(ChatUtils.getCurrentUser().getHeadUrl());
        messageContent.setFilePath(path);
        messageContent.setFileUrl(path);
        messageContent.setUserVoicePath(path);
        messageContent.setUserVoiceUrl(path);
        messageContent.setUserVoiceTime(duration);
        messageContent.setMsgString(listBean.getContent());
        // Unique message id, tag-destid-userId-currentMillis; for example tag 1, destid 42 and
        // user "7" give "1-42-7-" followed by the millisecond time.
        String id = tag + "-" + destid + "-" + current + "-" + System.currentTimeMillis();
        // The current user id must be numeric, otherwise Long.parseLong throws
        // NumberFormatException.
        long sendUserId = Long.parseLong(current);

        return ChatUtils.buildMessage(2, 1, id, sendUserId, sessionId, destid, "", "", messageContent, msgType, System.currentTimeMillis());
    }

    /**
     * Same mapping as in ColactionDetailActivity: a numeric category is parsed, and a null message
     * or a non-numeric category gives 0.
     */
    public int getItemType(ColactionEntity.ListBean message) {
        if (message != null) {
            try {
                return Integer.parseInt(message.getCategory());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }


}
