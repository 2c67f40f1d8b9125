/*
 * Shows one feed post, loaded by id, and lets the current user praise or un-praise it, comment or
 * reply, delete their own post or comments, and hide another user's post. initView reads the
 * "feedid" and "userid" Intent extras, builds the action popup and calls getData, which asks the
 * presenter to load the post. The presenter answers through the DynamicCommentView callbacks, and
 * onOnecircleSuccess fills the views and stores the post in circleItem. After a successful praise,
 * un-praise or comment, the screen is reloaded with getData instead of being patched locally;
 * comment deletion is handled by DeleteCommentListener, which edits the shown list directly.
 * commentType and replayId carry reply state from a comment-row tap to the send button.
 */
package com.yx.talk.view.activitys.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.CircleItemEntity;
import com.base.baselib.entry.DynamicCommentBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.CommontsEntity;
import com.base.baselib.entry.sugar.FeedPraisesEntity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.DateUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.KeyboardUtils;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ixdetec.bqmmsdk.widget.BQMMEditView;
import com.ixdetec.bqmmsdk.widget.BQMMSendButton;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.DynamicCommentView;
import com.yx.talk.presenter.CirclealldetailPresenter;
import com.yx.talk.entivity.model.ActionItem;
import com.yx.talk.entivity.model.PhotoInfo;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.images.ImagePagerActivity;
import com.yx.talk.widgets.popup.PopupFriendCircle;
import com.yx.talk.widgets.view.CommentListView;
import com.yx.talk.widgets.view.ExpandTextView;
import com.yx.talk.widgets.view.MultiImageView;
import com.yx.talk.widgets.view.NiceImageView;
import com.yx.talk.widgets.view.PraiseListView;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CirclealldetailActivity extends BaseMvpActivity<CirclealldetailPresenter> implements DynamicCommentView {

    /**
     * Action popup anchored to snsBtn; its items are handled by index (0 hide post, 1 praise or
     * cancel, 2 comment). onOnecircleSuccess relabels item 1 and toggles item 0, so the popup must
     * exist before the first load returns.
     */
    public PopupFriendCircle mFriendCircle;
    @BindView(R.id.pre_tv_Title)
    TextView preTvTitle;
    @BindView(R.id.head_iv)
    NiceImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.url_tip_tv)
    TextView urlTipTv;
    @BindView(R.id.content_tv)
    ExpandTextView contentTv;
    @BindView(R.id.messEt)
    BQMMEditView messEt;
    @BindView(R.id.sendBtn)
    BQMMSendButton sendBtn;
    @BindView(R.id.delete_btn)
    TextView deleteBtn;//删除
    @BindView(R.id.image_startvideo)
    ImageView imageStartvideo;//播放视频
    @BindView(R.id.multiImagView)
    MultiImageView multiImagView;
    @BindView(R.id.praiseListView)
    PraiseListView praiseListView;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.lin_dig)
    View linDig;
    @BindView(R.id.comment_list)
    CommentListView commentList;
    @BindView(R.id.digCommentBody)
    LinearLayout digCommentBody;
    @BindView(R.id.snsBtn)
    ImageView snsBtn;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.emoji)
    ImageView emoji;


    /**
     * Both come from the launching Intent and are reused on every reload; userId is treated as the
     * post owner's id when choosing the YxId sent with praises and comments.
     */
    private String feedid, userId;
    /**
     * Stays null until the first successful load; the click handlers that need it break out while
     * it is null.
     */
    private CircleItemEntity circleItem;

    /**
     * 0 means a plain comment and 1 a reply to replayId; a tap on another user's comment sets it
     * to 1, and only a successful comment sets it back to 0.
     */
    private int commentType = 0;
    private String replayId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_circleall;
    }

    /**
     * Clears the input and hides the keyboard before each reload, so text typed before a
     * successful action does not survive the refresh.
     */
    private void getData(String feedid, String userId) {
        messEt.setText("");
        KeyboardUtils.hideSoftInput(this, messEt);
        mPresenter.loadCircleItem(feedid, userId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be attached before getData at the end of this method uses it.
        mPresenter = new CirclealldetailPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getResources().getString(R.string.frient_circle_all));

        feedid = getIntent().getStringExtra("feedid");
        userId = getIntent().getStringExtra("userid");
        mFriendCircle = new PopupFriendCircle(this);
        mFriendCircle.setPopupGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mFriendCircle.setmItemClickListener(new PopupFriendCircle.ItemClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position, View view) {
                // The position is the tapped item's index in the popup's item list.
                switch (position) {
                    case 0:
                        dialogUser(feedid);
                        break;
                    case 1:
                        // onOnecircleSuccess labels this item with the praise string when the user
                        // has not yet praised and with the cancel string otherwise, so any other
                        // label leads to removing the praise.
                        if (item.mTitle.toString().equals(getResources().getString(R.string.praise))) {
                            // The YxId for the post owner is chosen this way: the current user's
                            // own YxId for their own post, a stored friend's YxId otherwise, or an
                            // empty string when no friend record is found.
                            boolean userEquals = TextUtils.equals(userId, ChatUtils.getCurrentUserId());
                            String useyxis;
                            if (userEquals) {
                                useyxis = ChatUtils.getCurrentUser().getYxId();
                            } else {
                                ImFriendEntivity friendEntity = ImFriendDao.getInstance().getFriendItem(userId + "");
                                if (friendEntity != null) {
                                    useyxis = friendEntity.getYxId();
                                } else {
                                    useyxis = "";
                                }
                            }
                            // The first YxId is always the current user's; the last is the post
                            // owner's as resolved above.
                            mPresenter.loadPraise(ChatUtils.getCurrentUserId(), feedid, ChatUtils.getCurrentUser().getYxId(), useyxis);
                        } else {
                            mPresenter.deletePraise(feedid, ChatUtils.getCurrentUserId());
                        }
                        break;
                    case 2:
                        // Only shows the keyboard; commentType is left unchanged, so a reply
                        // target picked earlier still applies to the next send.
                        KeyboardUtils.showSoftInput(CirclealldetailActivity.this, messEt);
                        break;
                }
            }
        });
        // Initial load; the result arrives in onOnecircleSuccess or onOnecircleError.
        getData(feedid, userId);
    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.sendBtn, R.id.head_iv, R.id.name_tv, R.id.delete_btn, R.id.snsBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.snsBtn:
                if (mFriendCircle == null) {
                    mFriendCircle = new PopupFriendCircle(this);
                    mFriendCircle.setPopupGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
                // The popup is linked to the button before it is shown so that it opens beside the
                // button.
                mFriendCircle.linkTo(snsBtn);
                mFriendCircle.showPopupWindow(snsBtn);
                break;
            case R.id.head_iv:
            case R.id.name_tv:
                if (circleItem == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // The owner id is parsed as a long; a non-numeric id throws NumberFormatException
                // here.
                bundle.putLong("id", Long.parseLong(circleItem.getUserId()));
                startActivity(FriendDetailActivity.class, bundle);
                break;
            case R.id.delete_btn:
                if (circleItem == null) {
                    break;
                }
                dialog(circleItem.getFeedId());
                break;
            case R.id.sendBtn:
                if (circleItem == null) {
                    break;
                }
                //发送评论
                String comment = messEt.getText().toString();
                // blankj's isEmpty is true only for null or zero length, so text made only of
                // spaces is still sent.
                if (com.blankj.utilcode.util.StringUtils.isEmpty(comment)) {
                    ToastUtils(getResources().getString(R.string.comment_cannot_be_blank));
                    return;
                }
                // Same YxId resolution as the praise action in initView.
                boolean userEquals = TextUtils.equals(userId, ChatUtils.getCurrentUserId());
                String useyxis;
                if (userEquals) {
                    useyxis = ChatUtils.getCurrentUser().getYxId();
                } else {
                    ImFriendEntivity friendEntity = ImFriendDao.getInstance().getFriendItem(userId + "");
                    if (friendEntity != null) {
                        useyxis = friendEntity.getYxId();
                    } else {
                        useyxis = "";
                    }
                }

                // The reply target is sent only in reply mode; otherwise an empty string is sent,
                // which makes the comment a plain one.
                mPresenter.loadComments(ChatUtils.getCurrentUserId(), commentType == 1 ? replayId : "", circleItem.getFeedId(), comment, ChatUtils.getCurrentUser().getYxId(), useyxis);
                break;
        }
    }

    /**
     * 删除
     *
     * @param comments
     */

    private void showDelDialog(final List<CommontsEntity> comments, final int position) {
        // Asks before deleting the comment at position; the confirm button hands the list and
        // index to DeleteCommentListener, which makes the request and updates commentList itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.delete_comments_tips));
        builder.setTitle(getResources().getString(R.string.tips));
        builder.setPositiveButton(getResources().getString(R.string.dialog_ok), new DeleteCommentListener(this, comments, position));
        builder.setNegativeButton(getResources().getString(R.string.dialog_cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 删除朋友圈
     */
    protected void dialog(final String feedId) {
        // Confirms deletion of the user's own post; a success reaches onDeletecircleSuccess, which
        // broadcasts the id and closes the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.delete_tips));
        builder.setTitle(getResources().getString(R.string.tips));

        builder.setPositiveButton(getResources().getString(R.string.dialog_ok),
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed before the request is started, so the loading
                        // indicator is not shown over it.
                        mPresenter.deleteCircle(feedId, ChatUtils.getCurrentUserId());
                    }
                });

        builder.setNegativeButton(getResources().getString(R.string.dialog_cancle),
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });

        builder.create().show();
    }

    /**
     * 删除朋友圈
     */
    protected void dialogUser(final String feedId) {
        // Uses the app's custom builder; buildAlertView is called before any setter, because the
        // setters fill in the view it creates.
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.buildAlertView();
        builder.setTitle(getResources().getString(R.string.tips));
        builder.setMessage(getResources().getString(R.string.delete_friend_tips));
        builder.setPositiveButton(getResources().getString(R.string.dialog_ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hides another user's post; a success closes this screen in
                        // onDeleteUsercircleSuccess.
                        mPresenter.deleteUserCircle(feedId);
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.dialog_cancle),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        builder.show();
    }

    @Override
    public void showLoading() {
        // Shows the shared loading dialog; hideLoading dismisses the same instance.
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
    public void onOnecircleSuccess(CircleItemEntity entivity) {
        // A null result leaves the screen as it was.
        if (entivity == null) {
            return;
        }
        this.circleItem = entivity;
        final String createTime = entivity.getCreateTime();
        String feedImgs = entivity.getFeedImgs();
        String feedText = entivity.getFeedText();
        final List<CommontsEntity> imFeedComments = entivity.getImFeedComments();
        List<FeedPraisesEntity> imFeedPraises = entivity.getImFeedPraises();

        String userHeadUrl = entivity.getUserHeadUrl();
        String userName = entivity.getUserName();

        String headUrl = ImageLoader.getImageUrl(userHeadUrl);
        RequestOptions opt = new RequestOptions().centerCrop().dontAnimate().placeholder(R.mipmap.d_head);
        RequestBuilder<Drawable> builder = Glide.with(this).load(
                headUrl);
        builder.apply(opt);
        builder.into(headIv);
        nameTv.setText(userName);
        // createTime is parsed as a long before formatting; a non-numeric value throws
        // NumberFormatException.
        String time = DateUtils.formatRelativeTime(Long.parseLong(createTime));
        timeTv.setText(time);
        contentTv.setText(feedText);
        // The delete button is shown and enabled only when the post belongs to the current user.
        if (ChatUtils.getCurrentUserId().equals(entivity.getUserId())) {
            deleteBtn.setVisibility(View.VISIBLE);
            deleteBtn.setEnabled(true);
        } else {
            deleteBtn.setEnabled(false);
            deleteBtn.setVisibility(View.GONE);
        }
        // Passes whether the post is the current user's own, so the popup can hide the hide-post
        // item for one's own post.
        mFriendCircle.setItem0Hidden(entivity.getUserId().equals(ChatUtils.getCurrentUserId()));
        boolean flag = false;
        // Scans the praises for the current user; flag becomes true on the first match.
        if (imFeedPraises != null && imFeedPraises.size() > 0) {
            for (int i = 0; i < imFeedPraises.size(); i++) {
                if (imFeedPraises.get(i).getUserId().equals(ChatUtils.getCurrentUserId())) {
                    flag = true;
                    break;
                }
            }
        }
        // This label is the text initView's popup listener compares to decide between praising and
        // cancelling.
        if (flag) {
            mFriendCircle.getItems().get(1).mTitle = getResources().getString(R.string.dialog_cancle);
        } else {
            mFriendCircle.getItems().get(1).mTitle = getResources().getString(R.string.praise);
        }
        final List<PhotoInfo> photoList = new ArrayList<PhotoInfo>();

        //视频 图片
        int type = 0;

        // Video mode needs both a video and a non-empty image field, which holds the cover. For
        // example, video "v.mp4" with images "c.jpg" gives type 1, while an empty video with
        // "a.jpg,b.jpg" gives type 0.
        if (entivity.getFeedVideo().length() > 0 && feedImgs.length() > 0) {
            type = 1;
        }
        try {
            // The play icon starts hidden and is shown again only in the video branch when a cover
            // exists.
            imageStartvideo.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (type) {
            case 0://图片
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(feedImgs)) {
                    // Example: "a.jpg,b.jpg" is split into two PhotoInfo entries in order;
                    // String.split drops trailing empty pieces, so "a.jpg," yields only one entry.
                    if (feedImgs.contains(",")) {
                        final String[] imgs = feedImgs.split(",");
                        for (int i = 0; i < imgs.length; i++) {
                            PhotoInfo photoInfo = new PhotoInfo();
                            photoInfo.url = imgs[i];
                            photoList.add(photoInfo);
                        }
                    } else {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.url = feedImgs;
                        photoList.add(photoInfo);
                    }
                    if (photoList.size() > 0) {

                        multiImagView.setVisibility(View.VISIBLE);
                        multiImagView.setList(photoList);
                        multiImagView.setOnItemClickListener(new MultiImageView.ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                //多图浏览
                                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                                List<String> photos = new ArrayList<>();
                                for (PhotoInfo info : photoList) {
                                    photos.add(info.url);
                                }
                                ImagePagerActivity.startImagePagerActivity(CirclealldetailActivity.this, photos, position, imageSize);
                            }
                        });
                    } else {
                        photoList.clear();
                        multiImagView.setVisibility(View.VISIBLE);
                        multiImagView.setList(photoList);
                    }

                } else {
                    multiImagView.setVisibility(View.GONE);
                }


                break;
            case 1://视频
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(feedImgs)) {
                    // the video cover image is delivered in the image field
                    PhotoInfo photoInfo = new PhotoInfo();
                    // The whole image field is used as one cover url, without splitting on commas.
                    photoInfo.url = feedImgs;
                    photoList.add(photoInfo);
                    if (photoList.size() > 0) {
                        multiImagView.setVisibility(View.VISIBLE);
                        multiImagView.setList(photoList);
                        multiImagView.setOnItemClickListener(new MultiImageView.ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Any tap on the cover opens the player with the stored post's
                                // video url, whatever the position.
                                Intent intent = new Intent(CirclealldetailActivity.this, PlayerActivity2.class);
                                intent.putExtra("videoUrl", circleItem.getFeedVideo());
                                startActivity(intent);
                            }
                        });

                    } else {
                        photoList.clear();
                        multiImagView.setVisibility(View.VISIBLE);
                        multiImagView.setList(photoList);
                    }

                    imageStartvideo.setVisibility(View.VISIBLE);
                } else {
                    multiImagView.setVisibility(View.GONE);
                    imageStartvideo.setVisibility(View.GONE);
                }
                break;
        }
        // When the praise list is null, the praise and comment section keeps its previous
        // visibility; otherwise the comment list is read, so it must not be null.
        if (imFeedPraises != null) {
            // The section is shown when either list has entries; each list inside is shown or
            // hidden on its own.
            if (imFeedComments.size() > 0 || imFeedPraises.size() > 0) {
                if (imFeedPraises.size() > 0) {
                    praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int posititon) {
                        }
                    });
                    praiseListView.setDatas(imFeedPraises);
                    praiseListView.setVisibility(View.VISIBLE);
                } else {
                    praiseListView.setVisibility(View.GONE);
                }

                if (imFeedComments.size() > 0) {
                    commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // A tap on the user's own comment offers to delete it; a tap on
                            // someone else's comment enters reply mode, with that comment's author
                            // as the reply target.
                            String userId = imFeedComments.get(position).getUserId();
                            if (userId.equals(ChatUtils.getCurrentUserId())) {
                                showDelDialog(imFeedComments, position);
                            } else {
                                commentType = 1;
                                replayId = userId;
                                KeyboardUtils.showSoftInput(CirclealldetailActivity.this, messEt);
                            }
                        }
                    });
                    commentList.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
                        @Override
                        public void onItemLongClick(int position) {
                        }
                    });
                    commentList.setDatas(imFeedComments);
                    commentList.setVisibility(View.VISIBLE);
                    // The divider is shown only together with the comment list.
                    linDig.setVisibility(View.VISIBLE);
                } else {
                    commentList.setVisibility(View.GONE);
                    linDig.setVisibility(View.GONE);
                }
                digCommentBody.setVisibility(View.VISIBLE);
            } else {
                digCommentBody.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onOnecircleError(ApiException e) {
        // Any load error is reported as a deleted post, and the screen closes.
        ToastUtils(getResources().getString(R.string.friendcircle_is_deleted));
        finishActivity();
    }

    @Override
    public void onDeletecircleSuccess(ValidateEntivity entity, String id) {
        if (entity != null) {
            ToastUtils(entity.getInfo());
            // Posts the deleted feed id on the default EventBus so that subscribers can drop the
            // post, then closes.
            EventBus.getDefault().post(id);
            finishActivity();
        }
    }

    @Override
    public void onDeletecircleError(ApiException e) {

    }

    @Override
    public void onPariseSuccess(ValidateEntivity entivity) {
        if (entivity != null) {
            ToastUtils(entivity.getInfo());
            // Reloads so that the praise list and the popup's praise label match the server.
            getData(feedid, userId);
        }

    }

    @Override
    public void onPariseError(ApiException e) {

    }

    @Override
    public void onConmmentSuccess(DynamicCommentBean entivity) {
        if (entivity != null) {
            ToastUtils(entivity.getInfo());
            // Reply mode is cleared before the reload, so the next send is a plain comment unless
            // another comment row is tapped.
            commentType = 0;
            KeyboardUtils.hideSoftInput(this, messEt);
            getData(feedid, userId);
        }


    }

    @Override
    public void onConmmentError(ApiException e) {
        // On failure the typed text and the reply state are kept, because getData is not called.
        ToastUtils2.show(e.getDisplayMessage());


    }

    @Override
    public void onDelPariseSuccess(ValidateEntivity entivity) {
        if (entivity != null) {
            ToastUtils(entivity.getInfo());
            getData(feedid, userId);
        }

    }

    @Override
    public void onDelPariseError(ApiException e) {
        // Only shows a toast; the popup label stays as it was until the next reload.
        ToastUtils(getResources().getString(R.string.cancel_praise_error));
    }

    @Override
    public void onDeleteUsercircleSuccess(ValidateEntivity entivity, String id) {
        // Closes without a toast and without an EventBus post.
        finishActivity();
    }

    @Override
    public void onDeleteUserCircleError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }
}
