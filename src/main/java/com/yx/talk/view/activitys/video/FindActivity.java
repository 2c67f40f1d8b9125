/*
 * Shows a paged list of posts loaded through CirclePresenter and sends likes, comments and
 * deletions back through it. initView attaches the presenter, wires the adapter's comment-send
 * callback and the pull-to-refresh listener, then starts a refresh, so loading begins as soon as
 * the view is built. The adapter reports user actions through the public update2... methods and
 * updateEditTextBodyVisible, and each of these becomes a presenter request. After a like, unlike,
 * comment or delete succeeds, the callback reloads page 1, so the list shows the server's state
 * rather than a locally patched copy. pageNo is the paging cursor shared by the refresh listener,
 * reload and the error callback.
 */
package com.yx.talk.view.activitys.video;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.DynamicCommentBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.yx.talk.R;
import com.yx.talk.contract.CircleCommentView;
import com.yx.talk.entivity.bean.CommentItem;
import com.yx.talk.entivity.model.CommentConfig;
import com.yx.talk.entivity.model.FavortItem;
import com.yx.talk.presenter.CirclePresenter;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.util.CommentItemFactory;
import com.yx.talk.view.adapters.CircleAdapter;

import java.util.List;

/**
 * The moments list as a screen of its own: pages of posts from the server, with like, comment,
 * delete and hide on each post through the list's action popup, and right_3 to post a new moment.
 */
public class FindActivity extends BaseMvpActivity<CirclePresenter> implements CircleCommentView {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.right_3)
    ImageView right3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    @BindView(R.id.nocircle)
    LinearLayout nocircle;
    @BindView(R.id.body_layout)
    RelativeLayout bodyLayout;

    /**
     * Holds the posts; its getDatas() list is the one page results are added to and the one feed()
     * indexes by circlePosition.
     */
    private CircleAdapter mAdapter;
    /**
     * Set by updateEditTextBodyVisible and read when the adapter's send callback fires; while it
     * is still null, addComment drops the message.
     */
    private CommentConfig commentConfig;
    /**
     * Page last requested: 1 after a refresh or reload, raised by load-more and stepped back when
     * a load-more page fails.
     */
    private int pageNo = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_find;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be attached before autoRefresh below, because that call starts a
        // request at once.
        mPresenter = new CirclePresenter();
        mPresenter.attachView(this);
        preTvTitle.setText("动态圈");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CircleAdapter(this, this, null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnClick(new CircleAdapter.CommentSendListener() {
            @Override
            public void onSend(String message) {
                // Sends with whichever config the adapter last handed over through
                // updateEditTextBodyVisible.
                addComment(message, commentConfig);
            }
        });
        refresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, and the last argument 1 tells onGetCircleSuccess
                // to replace the list rather than append to it.
                pageNo = 1;
                mPresenter.getCircle(pageNo, ChatUtils.getCurrentUserId(), 1);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request, and onGetCircleError undoes it if the page fails,
                // so a retry asks for the same page. Example: on page 2, load-more asks for 3; if
                // that fails, pageNo goes back to 2.
                pageNo++;
                mPresenter.getCircle(pageNo, ChatUtils.getCurrentUserId(), 0);
            }
        });
        // Fires onRefresh, so the first page loads without the user pulling.
        refresh.autoRefresh();
    }

    @OnClick({R.id.pre_v_back, R.id.right_3})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finish();
                break;
            case R.id.right_3:
                startActivity(SendCircleActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The cast assumes the adapter list holds MyCircleItem.ListBean items, and circlePosition must
     * be within that list.
     */
    private ListBeanRef feed(int circlePosition) {
        return new ListBeanRef((MyCircleItem.ListBean) mAdapter.getDatas().get(circlePosition));
    }

    /**
     * A post of the list with the yunxin id of its owner (the user's own for his posts, the
     * friend's for a friend's), as the like and comment requests carry it.
     */
    private static class ListBeanRef {
        final MyCircleItem.ListBean bean;
        final String ownerYxId;

        ListBeanRef(MyCircleItem.ListBean bean) {
            this.bean = bean;
            String yxId = "";
            // The user's own id comes from the current user and a friend's from the local friend
            // table; a poster who is neither leaves the id empty.
            if (ChatUtils.getCurrentUserId().equals(bean.getUserId())) {
                yxId = ChatUtils.getCurrentUser().getYxId();
            } else {
                ImFriendEntivity friend = ImFriendDao.getInstance().getFriendItem(bean.getUserId());
                if (friend != null) {
                    yxId = friend.getYxId();
                }
            }
            this.ownerYxId = yxId;
        }
    }

    /**
     * Sends a comment for the post at config.circlePosition, passing both the commenter's and the
     * post owner's yunxin ids.
     */
    private void addComment(String content, CommentConfig config) {
        // Without a config there is no post position to send to, so the message is dropped with no
        // notice.
        if (config == null) {
            return;
        }
        // Blank or whitespace-only text gets a toast and no request is sent.
        if (content == null || content.trim().isEmpty()) {
            ToastUtils(getResources().getString(R.string.comment_notnull));
            return;
        }
        CommentItem item;
        String replyId = "";
        // A reply is built against config.replyUser and carries that user's id as replyId; a
        // public comment keeps replyId empty.
        if (config.commentType == CommentConfig.Type.REPLY) {
            item = CommentItemFactory.createReplyComment(config.replyUser, content);
            replyId = config.getReplyUserid();
        } else {
            item = CommentItemFactory.createPublicComment(content);
        }
        ListBeanRef ref = feed(config.circlePosition);
        mPresenter.getComment(ChatUtils.getCurrentUserId(), replyId, ref.bean.getFeedId(), content, config.circlePosition, item, config, ChatUtils.getCurrentUser().getYxId(), ref.ownerYxId);
    }

    /**
     * Only stores the config for the next send; the visibility argument has no effect on this
     * screen.
     */
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        this.commentConfig = commentConfig;
    }

    /**
     * Deletion waits for the confirm dialog; only the positive button reaches the presenter.
     */
    public void update2DeleteCircle(String circleId) {
        confirm(getResources().getString(R.string.dialog_delete_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.deleteCircle(circleId, ChatUtils.getCurrentUserId());
            }
        });
    }

    public void update2DeleteUserCircle(String circleId) {
        confirm(getResources().getString(R.string.dialog_delete_confirm_user), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.deleteUserCircle(circleId);
            }
        });
    }

    /**
     * The like request carries the liker's yunxin id and the post owner's, which ListBeanRef
     * resolves.
     */
    public void update2AddFavorite(int circlePosition, FavortItem addItem) {
        ListBeanRef ref = feed(circlePosition);
        mPresenter.getParise(ChatUtils.getCurrentUserId(), ref.bean.getFeedId(), circlePosition, addItem, ChatUtils.getCurrentUser().getYxId(), ref.ownerYxId);
    }

    public void update2DeleteFavort(int circlePosition) {
        mPresenter.deleteParise(feed(circlePosition).bean.getFeedId(), ChatUtils.getCurrentUserId(), circlePosition);
    }

    /**
     * Two-button dialog shared by both delete flows; the cancel listener is empty, so cancel runs
     * no action.
     */
    private void confirm(String message, View.OnClickListener onConfirm) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.buildAlertView();
        builder.setTitle(getResources().getString(R.string.circle_delete_circle));
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.btn_confirm), onConfirm);
        builder.setNegativeButton(getResources().getString(R.string.btn_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        builder.show();
    }

    /**
     * Loads page 1 in replace mode; the success callbacks that change posts all end here.
     */
    private void reload() {
        pageNo = 1;
        mPresenter.getCircle(pageNo, ChatUtils.getCurrentUserId(), 1);
    }

    @Override
    public void onGetCircleSuccess(MyCircleItem myCircleItem, int page, int flag) {
        // Stops whichever spinner is running, refresh or load-more.
        refresh.stopLoading();
        List<MyCircleItem.ListBean> list = myCircleItem == null ? null : myCircleItem.getList();
        if (list != null) {
            // flag 1 (refresh or reload) replaces the list and flag 0 (load-more) appends to it; a
            // null list leaves the current items as they are.
            if (flag == 1) {
                mAdapter.getDatas().clear();
            }
            mAdapter.getDatas().addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        // The empty view shows only when no posts remain after the merge.
        nocircle.setVisibility(mAdapter.getDatas().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetCircleError(ApiException e, int page, int flag) {
        refresh.stopLoading();
        // Only a failed load-more rolls pageNo back, and the pageNo > 1 check keeps it from
        // dropping below 1; a failed refresh leaves it at 1.
        if (flag == 0 && pageNo > 1) {
            pageNo--;
        }
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onGetpariseSuccess(ValidateEntivity validateEntivity, int circlePosition, FavortItem addItem) {
        reload();
    }

    @Override
    public void onGetpariseError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onDelpariseSuccess(ValidateEntivity validateEntivity, int circlePosition) {
        reload();
    }

    @Override
    public void onDelpariseError(ApiException e) {
        ToastUtils(getResources().getString(R.string.delpraise_default_errmsg));
    }

    @Override
    public void onDeletecircleSuccess(ValidateEntivity validateEntivity, String circleId) {
        reload();
    }

    @Override
    public void onDeletecircleError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onGetconmmentSuccess(DynamicCommentBean dynamicCommentBean, int circlePosition, CommentItem msg, CommentConfig commentConfig) {
        ToastUtils(getResources().getString(R.string.comment_success));
        reload();
    }

    @Override
    public void onGetconmmentError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onDeleteUserCircleError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onDeleteUsercircleSuccess(ValidateEntivity validateEntivity, String userId) {
        reload();
    }

    @Override
    public void onSetcircleBackError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onSetcircleBackSuccess(ValidateEntivity validateEntivity, String url) {
        // Only the background changes; the list is not reloaded.
        mAdapter.setBackgroudUrl(url);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }
}
