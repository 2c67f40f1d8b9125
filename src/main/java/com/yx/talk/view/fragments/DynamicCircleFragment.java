/*
 * Shows a paged feed of circle posts in a pull-to-refresh list, where the user can like, comment,
 * delete or hide posts, change the feed cover image and start a new post. CircleAdapter callbacks
 * call into this fragment, which calls CirclePresenter. The presenter answers through the
 * CircleCommentView callbacks, which patch the adapter's list in place and then refresh the
 * affected rows. That list is shared with the ad loader, which inserts ad objects among the posts,
 * and imgUrls collects every loaded image for the image pager. Unread-count changes, reload
 * requests and the uploaded cover path arrive as EventBus events.
 */
package com.yx.talk.view.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.base.BaseMvpFragment;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.DynamicCommentBean;
import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.CircleNums;
import com.base.baselib.entry.sugar.ClearCircleTip;
import com.base.baselib.entry.sugar.CommontsEntity;
import com.base.baselib.entry.sugar.FeedPraisesEntity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ActionListener;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.IdTextPair;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.NumericCipher;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.kwad.sdk.R;
import com.orm.SugarRecord;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.yx.admanager.AdManager;
import com.yx.ad_base.AdListener;
import com.yx.talk.contract.CircleCommentView;
import com.yx.talk.presenter.CirclePresenter;
import com.yx.talk.entivity.bean.CommentItem;
import com.yx.talk.entivity.model.CommentConfig;
import com.yx.talk.entivity.model.FavortItem;
import com.yx.talk.util.CommentItemFactory;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.images.ImagePagerActivity2;
import com.yx.talk.view.activitys.video.CircleDetailActivity;
import com.yx.talk.view.activitys.video.SendCircleActivity;
import com.yx.talk.view.adapters.CircleAdapter;
import com.yx.talk.widgets.view.CommentListView;

import com.donkingliang.imageselector.utils.ImageSelector;

import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.random.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class DynamicCircleFragment extends BaseMvpFragment<CirclePresenter> implements CircleCommentView {
    /**
     * Page requested by the next load; a refresh resets it to 1 and each load-more increments it
     * before the request.
     */
    private int pageNo = 1;
    @BindView(R.id.right)
    ImageView plus_add;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.RCV_home_fragment)
    RecyclerView recyclerView;
    @BindView(R.id.nocircle)
    LinearLayout nocircle;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    @BindView(R.id.body_layout)
    RelativeLayout bodyLayout;
    boolean isgo = false;
    /**
     * Fragment-level list handed to update2loadData by onGetCircleError; the feed itself lives in
     * the adapter's list.
     */
    private List<MyCircleItem.ListBean> datas = new ArrayList<MyCircleItem.ListBean>();
    private CircleAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Last keyboard height measured by the global layout listener, compared on each layout pass so
     * work is done only when it changes.
     */
    private int currentKeyboardH;
    private int screenHeight;
    private int selectCircleItemH;
    /**
     * Distance from the bottom of the tapped comment row to the bottom of the post row, summed
     * over the view hierarchy in measureCircleItemHighAndCommentItemOffset.
     */
    private int selectCommentItemOffset;
    /**
     * Set by updateEditTextBodyVisible and read later when the adapter's send callback fires, so
     * it always describes the post and comment the input was opened for.
     */
    private CommentConfig commentConfig;
    /**
     * Image URLs from every loaded post, in feed order; the image click handler looks up the
     * clicked URL here to get the pager's start index.
     */
    private List<String> imgUrls;
    /**
     * Updated on each visibility change; loadData refuses to request while this is false.
     */
    private boolean isVisibility;


    /**
     * Passed to AdManager.createInterstitial; it flips to true after the first ad error so the
     * rebuilt ad manager uses the other mode.
     */
    private boolean isMandatoryUseTTAD;


    /**
     * Request code for the cover image picker, matched in onActivityResult.
     */
    public static final int CHOSE_IMG = 101;
    /**
     * Built lazily by initAd and reused; it is set to null only after an ad error so that switchAd
     * builds a new one.
     */
    private AdManager gmNativeAdBuilder;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_native_ad_tt;
    }

    @Override
    protected void initView(View view) {
        preTvTitle.setText("动态圈");
        // The presenter is created and attached before initViews, because the listeners registered
        // there call mPresenter.
        mPresenter = new CirclePresenter();
        mPresenter.attachView(this);
        imgUrls = new ArrayList<>();
        // imgUrls is created first because the image click handler set up here reads it.
        initViews();
    }


    @Override
    public void onDestroy() {
        // Empties the adapter's list before the base class tears down the fragment.
        mAdapter.getDatas().clear();
        super.onDestroy();

    }

    @Override
    protected void onFragmentFirstVisible() {
        // autoRefresh fires the OnRefreshListener below, so the first visible moment loads page 1.
        refresh.autoRefresh();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // The visibility flag gates loadData, so requests are made only while the fragment is
        // shown.
        this.isVisibility = isVisible;
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new CircleAdapter(this, getContext(), null);
        recyclerView.setAdapter(mAdapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1; the last argument 1 is the code update2loadData
                // treats as replace, while load-more passes 0 for append.
                pageNo = 1;
                loadData(pageNo, "", 1);
                ((MainActivity) getActivity()).changeBottomviewUI(1);

            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo is incremented before the call, so the first load-more after a refresh
                // asks for page 2.
                pageNo++;
                loadData(pageNo, "", 0);
                ((MainActivity) getActivity()).changeBottomviewUI(0);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Passes 0 when the list scrolls toward later items (dy > 0) and 1 otherwise,
                // including dy == 0.
                if (dy > 0) {
                    ((MainActivity) getActivity()).changeBottomviewUI(0);
                } else {
                    ((MainActivity) getActivity()).changeBottomviewUI(1);
                }
            }
        });

        refresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderPulling(header, percent, offset, headerHeight, extendHeight);
                ((MainActivity) getActivity()).changeBottomviewUI(1);
            }

            @Override
            public void onFooterPulling(RefreshFooter shrinkHeight, float percent, int offset, int headerHeight, int extendHeight) {
                super.onFooterPulling(shrinkHeight, percent, offset, headerHeight, extendHeight);
                ((MainActivity) getActivity()).changeBottomviewUI(0);
            }
        });

        mAdapter.setImgClickToShow(new ActionListener() {
            @Override
            public void onMessage(String message) {
                try {
                    // URLs are normalised by ImageLoader.getImageUrl on both sides, so the clicked
                    // URL matches the entries addImgUrl stored; if it is absent, indexOf gives -1.
                    int newIndex = imgUrls.indexOf(ImageLoader.getImageUrl(message));
                    ImagePagerActivity2.startImagePagerActivity(getContext(), imgUrls, newIndex, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        UserEntivity userIndo = ChatUtils.getCurrentUser();
        // The saved cover is applied only when the current user has a non-empty feed background.
        if (userIndo != null && userIndo.getFeedBackImage() != null && !StringUtils.isEmpty(userIndo.getFeedBackImage())) {
            mAdapter.setBackgroudUrl(userIndo.getFeedBackImage());
        }
        mAdapter.setOnbackgroudClickListenler(new CircleAdapter.BackgroundClickListener() {
            @Override
            public void onBackgroundClick(View view) {
                // The single option opens the image picker once permissions are granted; the
                // chosen file is then handled in onActivityResult under CHOSE_IMG.
                DialogUtils.showRadioDialog(getContext(), "", new String[]{"更换相册封面"}, new DialogUtils.ConfirmListener() {
                    @Override
                    public void confirm(String message) {
                        PermissionUtils.requestPermissions(getActivity(), "更换相册封面需要文件存储和相机权限，以读取图片或拍摄照片", new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // Single-image picker with camera and preview; its result comes
                                // back to this fragment's onActivityResult because the fragment is
                                // passed to start().
                                ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
                                builder.useCamera(true);
                                builder.setSingle(true);
                                builder.canPreview(true);
                                builder.start(DynamicCircleFragment.this, CHOSE_IMG);
                            }
                        }, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
                    }
                }).show();
            }
        });
        mAdapter.setOnnewsItemOclickListenler(new CircleAdapter.NewsItemClickListener() {
            @Override
            public void onNewsItemClick() {
                // Saves the read state with false before opening CircleDetailActivity.
                ChatUtils.saveReadState(getContext(), false);
                startActivity(new Intent(getContext(), CircleDetailActivity.class));
            }
        });
        mAdapter.setOnClick(new CircleAdapter.CommentSendListener() {
            @Override
            public void onSend(String message) {
                // Uses the commentConfig stored by the last updateEditTextBodyVisible call, so the
                // text goes to that post and reply target.
                addComment(message, commentConfig);
            }
        });
        // Unread rows for the current user are those with isread "0" and any type except 36; the
        // count and the last row found go to the adapter's badge.
        List<CircleNums> ncnums = SugarRecord.find(CircleNums.class, "unicid=? and isread=? and type!=?", ChatUtils.getCurrentUserId(), "0", "36");
        if (ncnums != null && ncnums.size() != 0) {

            CircleNums ncc = ncnums.get(ncnums.size() - 1);
            mAdapter.setUnread(ncnums.size(), ncc);
        } else {
            mAdapter.setUnread(0, null);
        }
        // Type-36 rows are not counted as unread; they are marked read ("1") and saved one by one
        // each time the views are set up.
        List<CircleNums> zannum = SugarRecord.find(CircleNums.class, "unicid=? and isread=? and type=?", ChatUtils.getCurrentUserId(), "0", "36");
        if (zannum.size() > 0) {
            for (int i = 0; i < zannum.size(); i++) {
                zannum.get(i).setIsread("1");
                zannum.get(i).save();
            }
        }
        setViewTreeObserver();
    }

    private boolean hasNextPage = true;

    private void loadData(int pagaNo, String keyword, int type) {
        // While hidden no request is made, but a running refresh is finished so the pull indicator
        // does not stay open.
        if (!isVisibility) {
            if (refresh.isRefreshing() == true) {
                refresh.finishRefresh();
            }
            return;
        }
        // The keyword is "" for normal paging; the EventBus handlers pass the current user id
        // instead.
        mPresenter.getCircle(pagaNo, keyword, type);
    }

    /**
     * 添加评论
     */
    public void addComment(String content, CommentConfig commentConfig) {

        CommentItem commentItem = null;
        // PUBLIC builds a plain comment and REPLY builds one addressed to commentConfig.replyUser.
        if (commentConfig.commentType == CommentConfig.Type.PUBLIC)
            commentItem = CommentItemFactory.createPublicComment(content);
        else if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            commentItem = CommentItemFactory.createReplyComment(commentConfig.replyUser, content);

        }

        // The actual request and validation happen in update2AddComment.
        update2AddComment(commentConfig.circlePosition, commentItem, commentConfig);
    }

    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return;
        }

        // Adapter rows sit one place after the list index, so the post's on-screen child is
        // circlePosition + 1 - firstPosition; for circlePosition 4 with row 3 first visible, that
        // is child 2.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition + 1 - firstPosition);
        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }

        // Only replies need the comment offset; for public comments just the post row height is
        // recorded.
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            CommentListView commentLv = selectCircleItem.findViewById(R.id.commentList);
            if (commentLv != null) {
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    selectCommentItemOffset = 0;
                    View parentView = null;
                    // Walks up from the comment row, adding the gap between each view's bottom and
                    // its parent's height until the post row is reached. Example: a comment ending
                    // at 120 in a list 200 high gives 80, and that list ending at 500 in a
                    // 600-high row gives 100, for 180.
                    do {
                        int subItemBottom = selectCommentItem.getBottom();
                        parentView = (View) selectCommentItem.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                        }
                        selectCommentItem = parentView;

                    } while (parentView != null && parentView != selectCircleItem);
                }
            }
        }
    }

    /**
     * 删除动态圈
     */
    public void update2DeleteCircle(String circleId) {
        dialog(circleId);
    }

    /**
     * 屏蔽好友的动态
     */
    public void update2DeleteUserCircle(String circleId) {
        dialogUser(circleId);
    }

    /**
     * 添加点赞
     */
    public void update2AddFavorite(int circlePosition, FavortItem addItem) {
        List datas = mAdapter.getDatas();
        String imCid = "";
        // For the user's own post, imCid is the user's own yxId; otherwise it is the poster's yxId
        // from the local friend table, or "" if that poster is not a friend.
        if (TextUtils.equals(((MyCircleItem.ListBean) datas.get(circlePosition)).getUserId(), ChatUtils.getCurrentUserId())) {
            imCid = ChatUtils.getCurrentUser().getYxId();
        } else {
            ImFriendEntivity imFriendEntivity = ImFriendDao.getInstance().getFriendItem(((MyCircleItem.ListBean) datas.get(circlePosition)).getUserId());
            if (imFriendEntivity != null) {
                imCid = imFriendEntivity.getYxId();
            }
        }
        // The result arrives in onGetpariseSuccess with the same circlePosition and addItem, which
        // the fragment uses to patch that row.
        mPresenter.getParise(ChatUtils.getCurrentUserId(), ((MyCircleItem.ListBean) datas.get(circlePosition)).getFeedId(), circlePosition, addItem, ChatUtils.getCurrentUser().getYxId(), imCid);
    }

    /**
     * 取消点赞
     */
    public void update2DeleteFavort(int circlePosition) {
        // The feed id is read from the adapter's list at circlePosition; onDelpariseSuccess later
        // removes the praise locally at the same index.
        String circleId = ((MyCircleItem.ListBean) mAdapter.getDatas().get(circlePosition)).getFeedId();
        mPresenter.deleteParise(circleId, ChatUtils.getCurrentUserId(), circlePosition);

    }

    /**
     * 增加评论
     */
    private void update2AddComment(int circlePosition, CommentItem addItem, CommentConfig config) {
        List datas = mAdapter.getDatas();
        String content = addItem.getContent();
        // Empty text is rejected with a toast before any request is sent.
        if (StringUtils.isEmpty(content)) {
            ToastUtils(getResources().getString(R.string.comment_notnull));
            return;
        }
        String replyid = "";
        // replyid stays "" for a public comment; onGetconmmentSuccess turns "" into "0" when
        // building the local entry.
        if (config.commentType == CommentConfig.Type.REPLY) {
            replyid = config.getReplyUserid();
        }
        String imCid = "";
        // imCid is resolved the same way as in update2AddFavorite: own yxId for own posts, the
        // friend's yxId, or "" for a non-friend.
        if (TextUtils.equals(((MyCircleItem.ListBean) datas.get(circlePosition)).getUserId(), ChatUtils.getCurrentUserId())) {
            imCid = ChatUtils.getCurrentUser().getYxId();
        } else {
            ImFriendEntivity imFriendEntivity = ImFriendDao.getInstance().getFriendItem(((MyCircleItem.ListBean) datas.get(circlePosition)).getUserId());
            if (imFriendEntivity != null) {
                imCid = imFriendEntivity.getYxId();
            }
        }
        // addItem and config are passed through so onGetconmmentSuccess can build the local
        // comment without reloading the feed.
        mPresenter.getComment(ChatUtils.getCurrentUserId(), replyid, ((MyCircleItem.ListBean) datas.get(circlePosition)).getFeedId(), content, circlePosition, addItem, config, ChatUtils.getCurrentUser().getYxId(), imCid);

    }

    public void updateEditTextBodyVisible(int position, CommentConfig commentConfig) {
        // The measurement uses the current layout, so it must run while the tapped row is still on
        // screen.
        this.commentConfig = commentConfig;
        measureCircleItemHighAndCommentItemOffset(commentConfig);

    }

    /**
     * 设置键盘
     */
    private void setViewTreeObserver() {
        // 布局变化时记录键盘高度和根布局高度
        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every global layout pass; any failure here is printed and that pass is
                // skipped.
                try {
                    final Rect bounds = new Rect();
                    bodyLayout.getWindowVisibleDisplayFrame(bounds);
                    int bottom = BarUtils.getStatusBarHeight();

                    int screenSize = bodyLayout.getRootView().getHeight();
                    if (bounds.top != bottom) {
                        bounds.top = bottom;
                    }
                    // Keyboard height is the root height minus the visible frame height, with top
                    // replaced by BarUtils.getStatusBarHeight(). Example: root 2000, bottom 1200 and top 80 give 2000 -
                    // 1120 = 880. Nothing is stored unless the height changed.
                    int keyboardHeight = screenSize - (bounds.bottom - bounds.top);

                    if (keyboardHeight == currentKeyboardH) {
                        return;
                    }
                    currentKeyboardH = keyboardHeight;
                    // The root height is stored only on passes where the keyboard height changed.
                    screenHeight = screenSize;

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onDeletecircleSuccess(ValidateEntivity circleItem, String id) {
        try {
            List datas = mAdapter.getDatas();
            // Only the first post whose feed id matches is removed, then the loop returns.
            for (int i = 0; i < datas.size(); i++) {
                if (id.equals(((MyCircleItem.ListBean) datas.get(i)).getFeedId())) {
                    datas.remove(i);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        } catch (Exception e) {
            // If the list cannot be patched, the feed is reloaded from page 1 instead.
            e.printStackTrace();
            pageNo = 1;
            loadData(pageNo, "", 1);
        }


    }

    @Override
    public void onDeletecircleError(ApiException e) {
        ToastUtils("删除失败，" + e.getDisplayMessage());

    }

    @Override
    public void onDeleteUsercircleSuccess(ValidateEntivity circleItem, String id) {
        try {
            List datas = mAdapter.getDatas();
            for (int i = 0; i < datas.size(); i++) {
                // As with a single deletion, only the first post with this feed id is removed from
                // the list.
                if (id.equals(((MyCircleItem.ListBean) datas.get(i)).getFeedId())) {
                    datas.remove(i);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        } catch (Exception e) {
            // Falls back to a full reload of page 1 when the in-place removal throws.
            e.printStackTrace();
            pageNo = 1;
            loadData(pageNo, "", 1);
        }

    }

    @Override
    public void onDeleteUserCircleError(ApiException e) {
        ToastUtils(e.getDisplayMessage());

    }

    @Override
    public void onDelpariseSuccess(ValidateEntivity upLoadBean, int circlePosition) {
        if (upLoadBean != null) {
            ToastUtils(upLoadBean.getInfo());
            MyCircleItem.ListBean cbean = (MyCircleItem.ListBean) mAdapter.getDatas().get(circlePosition);
            List<FeedPraisesEntity> imFeedPraises = cbean.getImFeedPraises();
            // Every praise by the current user is removed; the iterator's remove allows deleting
            // during the loop without a ConcurrentModificationException.
            Iterator<FeedPraisesEntity> iterator = imFeedPraises.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getUserId().equals(ChatUtils.getCurrentUserId())) {
                    iterator.remove();
                }
            }
            cbean.setImFeedPraises(imFeedPraises);
            mAdapter.getDatas().set(circlePosition, cbean);
            // Adapter rows are one ahead of list indices, so list item 2 is redrawn as row 3.
            mAdapter.notifyItemChanged(circlePosition + 1);
        }

    }

    @Override
    public void onDelpariseError(ApiException e) {
        ToastUtils(getResources().getString(R.string.delpraise_default_errmsg));
    }

    @Override
    public void onGetpariseSuccess(ValidateEntivity upLoadBean, int circlePosition, FavortItem addItem) {
        ToastUtils(getResources().getString(R.string.prast_success));
        MyCircleItem.ListBean cbean = (MyCircleItem.ListBean) mAdapter.getDatas().get(circlePosition);
        List<FeedPraisesEntity> imFeedPraises = cbean.getImFeedPraises();
        // The praise is added locally from the current user's profile with the current time in
        // milliseconds as text, so the row updates without a reload.
        FeedPraisesEntity beans = new FeedPraisesEntity();
        beans.setFpid(addItem.getId());
        beans.setCreateTime(System.currentTimeMillis() + "");
        beans.setUserHeadUrl(ChatUtils.getCurrentUser().getHeadUrl());
        beans.setUserId(ChatUtils.getCurrentUserId());
        beans.setUserName(ChatUtils.getCurrentUser().getNickName());
        imFeedPraises.add(beans);
        cbean.setImFeedPraises(imFeedPraises);
        mAdapter.getDatas().set(circlePosition, cbean);
        // Redraws only the changed post, which is row circlePosition + 1 in the adapter.
        mAdapter.notifyItemChanged(circlePosition + 1);
    }

    @Override
    public void onGetpariseError(ApiException e) {

    }

    @Override
    public void onGetconmmentSuccess(DynamicCommentBean upLoadBean, int circlePosition, CommentItem addItem, CommentConfig config) {
        ToastUtils(getResources().getString(R.string.comment_success));
        String replyid = "";
        if (config.commentType == CommentConfig.Type.REPLY) {
            replyid = config.getReplyUserid();
        }
        // A public comment is stored with reply user id "0".
        if ("".equals(replyid)) {
            replyid = "0";
        }
        if (addItem != null) {
            MyCircleItem.ListBean cbean = (MyCircleItem.ListBean) mAdapter.getDatas().get(circlePosition);
            List<CommontsEntity> imFeedComments = cbean.getImFeedComments();
            CommontsEntity beans = new CommontsEntity();
            // The comment id comes from the server response; the other fields are filled locally.
            beans.setFcid(upLoadBean.getCommentId());
            beans.setCommentText(addItem.getContent());
            beans.setCreateTime(System.currentTimeMillis() + "");
            String replyHeadUrl = "";
            String replyName = "";
            if (config != null && config.replyUser != null) {
                replyHeadUrl = config.replyUser.getHeadUrl();
                replyName = config.replyUser.getName();

            }
            // Reply fields come from addItem's reply user when it has one; otherwise they fall
            // back to config.replyUser and the replyid worked out above.
            beans.setReplyUserHeadUrl(addItem.getToReplyUser() == null ? replyHeadUrl : addItem.getToReplyUser().getHeadUrl());
            beans.setReplyUserId(addItem.getToReplyUser() == null ? replyid : addItem.getToReplyUser().getId());
            beans.setReplyUserName(addItem.getToReplyUser() == null ? replyName : addItem.getToReplyUser().getName());
            beans.setUserHeadUrl(ChatUtils.getCurrentUser().getHeadUrl());
            beans.setUserId(ChatUtils.getCurrentUserId());
            beans.setUserName(ChatUtils.getCurrentUser().getNickName());
            imFeedComments.add(beans);
            cbean.setImFeedComments(imFeedComments);
            mAdapter.getDatas().set(circlePosition, cbean);
            mAdapter.notifyItemChanged(circlePosition + 1);
        }

    }

    @Override
    public void onGetconmmentError(ApiException e) {
        ToastUtils2.show(e.getDisplayMessage());

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For CHOSE_IMG, the result code is not checked; only a non-null intent with a
        // "select_result" list is processed.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOSE_IMG:
                if (data != null) {
                    // The picker runs in single mode, but every returned path is uploaded in turn.
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    if (images.size() > 0) {
                        for (int i = 0; i < images.size(); i++) {
                            String it = images.get(i);
                            String image = "选择的图片路劲" + "==" + it;
                            sendImage(it);
                        }
                    }

                }
                break;
        }

    }


    private void sendImage(final String file) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The upload runs on a new thread; a response of "0" ends it without any event.
                String object = FileTransfer.uploadFile(new File(file), "", ChatUtils.getCurrentUserId(), false);
                // Nothing is posted when the response is "0" or the parsed data list is missing or
                // empty.
                if ("0".equals(object)) return;
                ImageEntity entity = new Gson().fromJson(object, ImageEntity.class);
                if (entity == null || entity.getData() == null || entity.getData().isEmpty()) return;
                String picPath = entity.getData().get(0);
                // Posts the first uploaded path as a String event; setcirclenums picks it up on
                // the main thread when it starts with "/upload".
                EventBus.getDefault().post(entity.getData().get(0));
            }
        }).start();
    }

    @Override
    public void onSetcircleBackSuccess(ValidateEntivity validateEntivity, String url) {
        if (validateEntivity != null) {
            UserEntivity userIndo = ChatUtils.getCurrentUser();
            if (userIndo != null) {
                // The new cover URL is stored on the current user record and saved, and the
                // adapter shows the saved value.
                userIndo.setFeedBackImage(url);
                userIndo.save();
            }
            mAdapter.setBackgroudUrl(userIndo.getFeedBackImage());
        }


    }

    @Override
    public void onSetcircleBackError(ApiException e) {

    }

    @Override
    public void onGetCircleSuccess(MyCircleItem circleItem, int type, int pagetypr) {
        if (circleItem != null) {
            // hasNextPage is true while the reported page count is greater than the returned type;
            // page "3" with type 2 gives true.
            hasNextPage = Integer.parseInt(circleItem.getPage()) > type;
            update2loadData(type, circleItem.getList(), pagetypr);
        } else {
            hasNextPage = false;
        }
        // A ClearCircleTip event is posted after every successful response, including a null
        // result.
        EventBus.getDefault().post(new ClearCircleTip());
    }

    @Override
    public void onGetCircleError(ApiException e, int type, int pagetypr) {
        // Only error code 4 ends the refresh or load-more; it does so through update2loadData with
        // the fragment's own datas list.
        if (e.getCode() == 4) {
            this.update2loadData(type, datas, pagetypr);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getcircleNums(CircleNums ccn) {
        // Recounts unread non-36 rows for the badge; unlike initViews, the badge is left as it was
        // when none are found.
        List<CircleNums> ncnums = SugarRecord.find(CircleNums.class, "unicid=? and isread=? and type!=?", ChatUtils.getCurrentUserId(), "0", "36");
        if (ncnums != null && ncnums.size() != 0) {

            CircleNums ncc = ncnums.get(ncnums.size() - 1);
            mAdapter.setUnread(ncnums.size(), ncc);
        }
        int type = ccn.getType();
        // Types 36, 37 and 38 each reset to page 1 and reload with the current user id as keyword;
        // other types only update the badge.
        switch (type) {
            case 36:
                pageNo = 1;
                loadData(1, ChatUtils.getCurrentUserId(), 1);
                break;
            case 37:
                pageNo = 1;
                loadData(1, ChatUtils.getCurrentUserId(), 1);
                break;
            case 38:
                pageNo = 1;
                loadData(1, ChatUtils.getCurrentUserId(), 1);
                break;
            default:
                break;

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAA(IdTextPair controlCodeRebiding) {
        controlCodeRebiding.getId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setcirclenums(String controlCodeRebiding) {
        // Every String posted on EventBus reaches both this method and getsendmsg, so each one
        // checks for its own values.
        if (controlCodeRebiding.equals("动态已读")) {
            mAdapter.setUnread(0, null);
        } else if (controlCodeRebiding.startsWith("/upload")) {
            // Paths beginning with "/upload" come from sendImage and are sent to the presenter as
            // the new feed cover.
            mPresenter.setCircleBack(controlCodeRebiding, ChatUtils.getCurrentUserId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getsendmsg(String controlCodeRebiding) {
        // A post being published, "点赞" or "1105" triggers a reload of page 1.
        if (controlCodeRebiding.equals("发布成功") || controlCodeRebiding.equals("点赞") || controlCodeRebiding.equals("1105")) {
            pageNo = 1;
            loadData(1, ChatUtils.getCurrentUserId(), 1);
        }

    }


    private void addImgUrl(List<MyCircleItem.ListBean> circleItems) {
        for (int i = 0; i < circleItems.size(); i++) {
            MyCircleItem.ListBean model = circleItems.get(i);
            String feedImgs = model.getFeedImgs();
            String video = model.getFeedVideo();
            // A post's images are skipped only when it has both a video and images; posts with
            // only images, or with neither, go through the checks below.
            boolean isVideo = video.length() > 0 && feedImgs.length() > 0;
            if (!isVideo) {
                // Image fields are comma-separated; empty pieces are dropped, so "a.jpg,,b.jpg"
                // adds two URLs.
                if (feedImgs.contains(",")) {
                    String[] imgs = feedImgs.split(",");
                    for (int j = 0; j < imgs.length; j++) {
                        if (!TextUtils.isEmpty(imgs[j]))
                            imgUrls.add(ImageLoader.getImageUrl(imgs[j]));
                    }
                } else {
                    if (!TextUtils.isEmpty(feedImgs))
                        imgUrls.add(ImageLoader.getImageUrl(feedImgs));
                }
            }
        }
    }

    private void update2loadData(int loadType, List<MyCircleItem.ListBean> datas, int pagetypr) {
        // pagetypr 0 appends the page to the adapter's list and imgUrls; 1 replaces both.
        switch (pagetypr) {
            case 0:
                // The load-more footer is closed with a 100 ms delay.
                refresh.finishLoadmore(100);
                if (datas != null) {
                    mAdapter.getDatas().addAll(datas);
                    mAdapter.notifyDataSetChanged();
                    addImgUrl(datas);
                }
                break;
            case 1:
                refresh.finishRefresh();
                if (datas != null) {
                    // imgUrls is cleared before a refresh so pager indices again match only the
                    // posts now shown.
                    imgUrls.clear();
                    addImgUrl(datas);
                    mAdapter.setDatas(datas);
                    mAdapter.notifyDataSetChanged();
                    // Ads are requested only after a refresh that returns more than two posts.
                    if (datas != null && datas.size() > 2) {
                        switchAd();
                    }
                    // The adapter gets the current ad manager, which may be null when no ad has
                    // been built.
                    mAdapter.setGmNativeAdBuilder(gmNativeAdBuilder);
                }
                break;
        }
        // After either branch, the list is redrawn and the empty view is updated, also when datas
        // was null.
        mAdapter.notifyDataSetChanged();
        ShowNoCircle();
    }

    protected void dialog(String circleId) {
        //        创建对话框创建器
        AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
        builder.buildAlertView();
        builder.setTitle(getResources().getString(R.string.circle_delete_circle));
        builder.setMessage(getResources().getString(R.string.dialog_delete_confirm));

//        设置积极按钮
        builder.setPositiveButton(getResources().getString(R.string.btn_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outcome is handled in onDeletecircleSuccess or onDeletecircleError.
                mPresenter.deleteCircle(circleId, ChatUtils.getCurrentUserId());
            }
        });
        //        设置消极按钮
        builder.setNegativeButton(getResources().getString(R.string.btn_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //        使用构建器创建出对话框对象
        builder.show();
    }

    protected void dialogUser(String circleId) {
        //        创建对话框创建器
        AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
        builder.buildAlertView();
        builder.setTitle(getResources().getString(R.string.circle_delete_circle));
        builder.setMessage(getResources().getString(R.string.dialog_delete_confirm_user));

//        设置积极按钮
        builder.setPositiveButton(getResources().getString(R.string.btn_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outcome is handled in onDeleteUsercircleSuccess or onDeleteUserCircleError.
                mPresenter.deleteUserCircle(circleId);
            }
        });
        //        设置消极按钮
        builder.setNegativeButton(getResources().getString(R.string.btn_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //        使用构建器创建出对话框对象
        builder.show();
    }

    private void ShowNoCircle() {
        try {
            // Ads inserted by initAd live in the same list, so they also count as content here.
            if (mAdapter.getDatas().size() <= 0) {
                nocircle.setVisibility(View.VISIBLE);
            } else {
                nocircle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.right)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right:
                DialogUtils.showRadioDialog(getContext(), "", new String[]{getResources().getString(R.string.circle_add_word), getResources().getString(R.string.circle_add_image), getResources().getString(R.string.circle_add_video)}, new DialogUtils.ConfirmListener() {
                    @Override
                    public void confirm(String message) {
                        // The chosen option is matched by its displayed text: text opens
                        // SendCircleActivity with mode 1, video with mode 2, and image with a
                        // plain intent.
                        if (getResources().getString(R.string.circle_add_word).equals(message)) {
                            //发送朋友圈，文字
                            SendCircleActivity.start(getActivity(), 1);
                        } else if (getResources().getString(R.string.circle_add_image).equals(message)) {
                            //发送朋友圈，图片
                            startActivity(new Intent(getActivity(), SendCircleActivity.class));
                        } else if (getResources().getString(R.string.circle_add_video).equals(message)) {
                            //发送朋友圈，视频
                            SendCircleActivity.start(getActivity(), 2);
                        }
                    }
                }).show();
                break;
            default:
                break;
        }
    }


    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(getContext());

    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();

    }

    /**
     * 初始化广告SDK
     */
    private void initAd() {
        // The ad manager is built once and reused; onAdError clears it so switchAd can build a new
        // one.
        if (gmNativeAdBuilder == null) {
            AdManager.AdManagerBuilder builder = new AdManager.AdManagerBuilder();
            builder.setAdapter(AdManager.createInterstitial(getActivity(), isMandatoryUseTTAD));
            //广告回调监听
            builder.setListener(new AdListener() {

                @Override
                public void onAdListLoaded(List<Object> list) {
                    try {
                        // The post count is read once before the loop, so every ad in this batch
                        // is placed against the same bound.
                        int itemCount = mAdapter.getDatas().size();
                        for (Object ad : list) {
                            if (itemCount == 0 || itemCount == 1) {
                                mAdapter.getDatas().add(ad);
                            } else {
                                // With 0 or 1 items, ads are appended; otherwise Kotlin's
                                // nextInt(1, until) picks an index from 1 up to min(count, 3)
                                // exclusive. With 10 posts this is 1 or 2, and with 2 posts it is
                                // always 1.
                                int position = Math.min(itemCount, 3);
                                int nextInt = Random.Default.nextInt(1, position);
                                mAdapter.getDatas().add(nextInt, ad);
                            }
                            mAdapter.notifyDataSetChanged();
                            ShowNoCircle();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdError(int code, String message) {
                    String result = "onError: " + code + " " + message;

                    // Retries just once: the flag is set, the failed manager is destroyed and
                    // cleared, and switchAd rebuilds with the other mode; later errors do nothing
                    // because the flag stays true.
                    if (!isMandatoryUseTTAD) {
                        isMandatoryUseTTAD = true;
                        if (gmNativeAdBuilder != null) {
                            gmNativeAdBuilder.destroy();
                        }
                        gmNativeAdBuilder = null;
                        switchAd();
                    }
                }

                @Override
                public void onAdStatus(boolean isThirdLib, String message) {

                    String pState = null;
                    try {
                        // The message is read as an amount and rounded half-up to two places.
                        // Below 1 it is shown in fen: "0.456" becomes 0.46, then 46, then
                        // "¥46分". Amounts of 1 or more keep the yuan value, so "1.5" shows as
                        // "¥1.5元". A non-numeric message is shown as it came, with 元 added.
                        BigDecimal bigDemo = null;
                        bigDemo = new BigDecimal(message);
                        double doubleValue = bigDemo.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (doubleValue < 1.0) {
                            String valueDec = bigDemo.setScale(2, BigDecimal.ROUND_HALF_UP).movePointRight(2).toPlainString();
                            if (valueDec.endsWith(".0")) {
                                valueDec = valueDec.replace(".0", "");
                            }
                            pState = "¥" + valueDec + "分";
                        } else {
                            pState = "¥" + doubleValue + "元";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        pState = "¥" + message + "元";
                    }
                    // When isThirdLib is true, the toast shows the formatted amount; otherwise it
                    // shows the raw message.
                    if (isThirdLib) {
                        ToastUtils2.show("本次点击获得" + pState);
                    } else {
                        ToastUtils2.show(message);
                    }
                }
            });

            gmNativeAdBuilder = builder.build2();
        }
    }

    private void switchAd() {

        // Ads load only when the stored "hideDynamicAds" value is "1", which is also the value
        // used when none is stored.
        String dynamicAds = (String) SpUtils.get(BaseApp.sContext, "hideDynamicAds", "1");
        // 指定账号不展示广告
        boolean isExcludedUser = "13000000000".equals(NumericCipher.encode(ChatUtils.getCurrentUser().getMobile(), "1"));
        if (TextUtils.equals(dynamicAds, "1") && !isExcludedUser) {
            initAd();
            if (gmNativeAdBuilder != null) {
                gmNativeAdBuilder.show();
            }
        }
    }

}
