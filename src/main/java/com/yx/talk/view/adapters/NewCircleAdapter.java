/*
 * Binds a friend-circle feed into a multi-type RecyclerView adapter that has a header row, feed
 * rows and a third registered layout. For every row that is not the header, convert fills in the
 * avatar and name, which open a profile, plus the time, expandable linkified text, address, a
 * delete button for the user's own posts, the praise and comment lists, and a popup menu for
 * like/unlike and commenting. User actions are passed to whichever host the constructor received,
 * FindActivity or DynamicCircleFragment, and each call is guarded by a null check. Reply and
 * comment actions show the shared InputDialog and then start a thread that posts to mHandler,
 * which opens the keyboard on the handler's thread.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.entry.sugar.CircleNums;
import com.base.baselib.entry.sugar.CommontsEntity;
import com.base.baselib.entry.sugar.FeedPraisesEntity;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DateUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.highlight.TextLinkifier;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;
import com.yx.talk.entivity.model.ActionItem;
import com.yx.talk.entivity.model.CommentConfig;
import com.yx.talk.entivity.model.FavortItem;
import com.yx.talk.entivity.model.User;
import com.yx.talk.util.CommentItemFactory;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.video.FindActivity;
import com.yx.talk.view.dialogs.InputDialog;
import com.yx.talk.view.fragments.DynamicCircleFragment;
import com.yx.talk.widgets.popup.PopupFriendCircle;
import com.yx.talk.widgets.view.CommentListView;
import com.yx.talk.widgets.view.ExpandTextView;
import com.yx.talk.widgets.view.NiceImageView;
import com.yx.talk.widgets.view.PraiseListView;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class NewCircleAdapter extends BaseMultiItemQuickAdapter<MyCircleItem.ListBean, BaseViewHolder> {
    /**
     * Sent as the message's what value by SendMessageThread; handleMessage does not check it, so
     * any message sent to mHandler opens the keyboard.
     */
    private static final int COMPLETED = 0;

    /**
     * There is exactly one header row, which is why convert subtracts 1 from the layout position
     * to get a feed index.
     */
    public static final int HEADVIEW_SIZE = 1;
    /**
     * View-type keys registered in addItemType; the adapter picks the layout for each bean from
     * the type that bean reports.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_BODY = 1;
    private List<MyCircleItem.ListBean> mBeans = new ArrayList<>();
    private Context context;
    /**
     * Each constructor sets at most one of the two hosts; the no-argument constructor sets
     * neither, so the guarded host calls below then do nothing.
     */
    private FindActivity findFragment;
    private DynamicCircleFragment DynamicCircleFragment;
    private CircleAdapter.CommentSendListener mClick;
    private CircleAdapter.UserClickListener mOnUserClickListenler;
    private CircleAdapter.NewsItemClickListener onnewsItemOclickListenler;


    /**
     * Stored by setBackgroudUrl, and setting it rebinds row 0.
     */
    private String backgroudUrl;
    private CircleAdapter.BackgroundClickListener onbackgroudClickListenler;
    /**
     * unread and circleNums are stored together by setUnread, which then rebinds row 0.
     */
    private int unread;
    private CircleNums circleNums;
    private Timer timer;
    /**
     * Every feed-row bind replaces this field with a new dialog, so the dialog that gets shown is
     * the one from the most recently bound row; its callback sends the text to mClick.
     */
    private InputDialog mDialog;
    /**
     * A Handler built with no arguments uses the Looper of the constructing thread, so the adapter
     * must be created on the main thread for handleMessage to touch the dialog's window; the
     * constructor throws if that thread has no Looper.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window take input-method focus before
            // showKeyboard runs; this happens after mDialog.show(), so the window already exists.
            mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            mDialog.showKeyboard();
        }
    };

    /**
     * Constructor for a FindActivity host. super(null) starts the adapter with no data, and the
     * three item types are registered before any binding can happen.
     */
    public NewCircleAdapter(FindActivity findFragment, Context mContext1, List<MyCircleItem.ListBean> mBeans) {
        super(null);
        addItemType();
        context = mContext1;
        this.findFragment = findFragment;

        this.mBeans = mBeans;
    }

    /**
     * convert treats every type except TYPE_HEAD as a feed row, so a type-2 row goes through the
     * feed binding code and its layout needs the same view ids.
     */
    private void addItemType() {
        addItemType(TYPE_HEAD, R.layout.item_find_head);
        addItemType(TYPE_BODY, R.layout.item_find);
        addItemType(2, R.layout.item_find_history);
    }
    private void setheadlayout(BaseViewHolder holder) {
        ImageLoader.resolveUrl(ChatUtils.getCurrentUser().getHeadUrl());

    }
    /**
     * notifyItemChanged(0) rebinds only the header; any exception it throws, for example when
     * called while RecyclerView is computing a layout, is printed and ignored.
     */
    public void setBackgroudUrl(String backgroudUrl) {
        this.backgroudUrl = backgroudUrl;

        try {
            notifyItemChanged(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The count and the CircleNums object are both stored before the header row is rebound, so the
     * rebind sees the two values together.
     */
    public void setUnread(int unread,CircleNums circleNums) {
        this.unread = unread;
        this.circleNums=circleNums;
        try {
            notifyItemChanged(0);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * Receives the text typed in InputDialog; set it before any comment can be sent, because
     * onInput calls it without a null check.
     */
    public void setOnClick(CircleAdapter.CommentSendListener mClick) {
        this.mClick = mClick;
    }
    public void setOnUserClickListenler(CircleAdapter.UserClickListener userClickListenler) {
        mOnUserClickListenler = userClickListenler;
    }

 public void setOnbackgroudClickListenler(CircleAdapter.BackgroundClickListener userClickListenler) {
        onbackgroudClickListenler = userClickListenler;
    }
   public void setOnnewsItemOclickListenler(CircleAdapter.NewsItemClickListener userClickListenler) {
        onnewsItemOclickListenler = userClickListenler;
    }
    @Override
    protected void convert(BaseViewHolder holder, MyCircleItem.ListBean item) {
        // The layout position counts the header, so the first feed row at layout position 1
        // becomes position 0. That position is what the hosts receive as circlePosition.
        int position = holder.getLayoutPosition();
        if (holder.getItemViewType() == TYPE_HEAD) {
            setheadlayout(holder);
        } else {
            position = position - 1;
            final int newpositon = position;

            final MyCircleItem.ListBean feed = item;
            String belongUserId = feed.getBelongUserId();
            //圈子所属人的头像
            String belongHeadUrl = feed.getUserHeadUrl();
            // The friend remark is used unless it is exactly the empty string, in which case the
            // feed's user name is shown instead.
            String name = ChatUtils.getFriendRemark(feed.getUserId());
            if("".equals(name)){
                name = feed.getUserName();
            }

            String content = feed.getFeedText();
            final String feedImgs = feed.getFeedImgs();
            String time = feed.getCreateTime();

            // A null comment or praise list from the bean becomes an empty list, so the size
            // checks below never dereference null.
            List<CommontsEntity> comments = new ArrayList<>();
            if(feed.getImFeedComments()==null){

            }else{
                comments = feed.getImFeedComments();
            }

            List<FeedPraisesEntity> praises = feed.getImFeedPraises();
            if(null==praises){
                praises = new ArrayList<>();
            }

            final String feedId = feed.getFeedId();
            final String feedUserId = feed.getUserId();
            feed.getStatus();
            String text = ImageLoader.resolveUrl(belongHeadUrl);
            // Loads the resolved avatar URL with full disk caching and a center crop; if loading
            // fails, the default avatar drawable is shown.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_useravatar)
                    .centerCrop();
             NiceImageView mkImageView = holder.getView(R.id.iv_header);
            TextView mkTextView = holder.getView(R.id.tv_name);

            View lineView = holder.getView(R.id.line_view);

            RequestBuilder<Drawable> request = Glide.with(context).load(text);
            request.apply(options);
            request.into(mkImageView);

        //跳转到个人详情页面
            mkImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping your own avatar does nothing; any other user's avatar opens
                    // FriendDetailActivity with type 0 and the user id parsed as a long, which
                    // throws if the id is not numeric.
                    if(!feed.getUserId().equals(ChatUtils.getCurrentUserId())) {
                        Intent intent = new Intent(context, FriendDetailActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("id", Long.parseLong(feed.getUserId()));
                        context.startActivity(intent);
                    }
                }
            });

            mkTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!feed.getUserId().equals(ChatUtils.getCurrentUserId())) {
                        Intent intent = new Intent(context, FriendDetailActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("id", Long.parseLong(feed.getUserId()));
                        context.startActivity(intent);
                    }
                }
            });

            mkTextView.setText(name);
            // A new dialog is built on every bind, and its callback forwards the typed text to
            // mClick.onSend.
            mDialog = new InputDialog(context, R.style.dialog);
            mDialog.setCallback(new InputDialog.InputCallback() {
                @Override
                public void onInput(String content) {
                    mClick.onSend(content);
                }
            });
            // createTime must be a numeric string, because Long.parseLong throws on null or
            // non-digit text. The same value gives both the relative label and the hour-minute
            // label.
            long time1 = Long.parseLong(time);
            String dateStr = DateUtils.formatRelativeTime(time1);
            TextView timeShowTv = holder.getView(R.id.tv_time);
            TextView hourMinuteTv = holder.getView(R.id.tv_hour_minute);
            timeShowTv.setText(dateStr);
            hourMinuteTv.setText(DateUtils.formatHourMinute(time1));
            ExpandTextView contentText = (ExpandTextView)holder.getView(R.id.tv_text);
            // The expanded state is written back to the bean, so a recycled view shows the same
            // state when this feed is bound again.
            if (!TextUtils.isEmpty(content)) {
                contentText.setExpand(feed.isExpand());
                contentText.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                    @Override
                    public void onExpandStatusChanged(boolean isExpanded) {
                        feed.setExpand(isExpanded);
                    }
                });
                contentText.setText(TextLinkifier.linkify(content));
            }
            // An empty or null text hides the content view, and the listener and text above are
            // only set when there is content.
            contentText.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            if (position == 0) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.GONE);
            }
            TextView addressTv=holder.getView(R.id.tv_address);
            TextView deleteBtn = (TextView) holder.getView(R.id.tv_delete);
            // The address label is hidden when the address is null or empty.
            if (null==feed.getAddress()||"".equals(feed.getAddress())) {
                addressTv.setVisibility(View.GONE);
            } else {
                addressTv.setText(feed.getAddress());
                addressTv.setVisibility(View.VISIBLE);
            }

            // Only the feed's author sees the delete button; a click passes feedId to the host.
            if (ChatUtils.getCurrentUserId().equals(feedUserId)) {
                deleteBtn.setVisibility(View.VISIBLE);
            } else {
                deleteBtn.setVisibility(View.GONE);
            }
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null !=findFragment) {
                        findFragment.update2DeleteCircle(feedId);
                    }
                    if (null !=DynamicCircleFragment) {
                        DynamicCircleFragment.update2DeleteCircle(feedId);
                    }
                }
            });

            PraiseListView praiseListView = (PraiseListView) holder.getView(R.id.praiseListView);
            View digLine = holder.getView(R.id.v_digLine);
            CommentListView commentList = (CommentListView) holder.getView(R.id.commentList);
            LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);
            ImageView circleMsgIcon = (ImageView) holder.getView(R.id.iv_msg_icon_cicle);
            ImageView circleMsgIcon2 = (ImageView) holder.getView(R.id.iv_msg_icon_cicle_1);
            // The praise/comment container is shown only if at least one list is non-empty, and
            // the menu icon uses the "up" image; otherwise the container is hidden and the icon
            // shows "down".
            if (comments != null && praises != null && (comments.size() > 0 || praises.size() > 0)) {
                if(praises != null && praises.size() > 0){
                    //Set data
                    final List<FeedPraisesEntity> finalPraises = praises;
                    // A tap on a praiser opens their profile with type 2; a bad index or a
                    // non-numeric id throws, and that exception is caught and printed.
                    praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                           try{
                               Bundle bundle = new Bundle();
                               bundle.putLong("id", Long.parseLong(finalPraises.get(position).getUserId()));
                               bundle.putInt("type", 2);
                               context.startActivity(new Intent(context,FriendDetailActivity.class).putExtras(bundle));
                            }catch (Exception e){
                                e.printStackTrace();
                           }
                        }
                    });
                    praiseListView.setDatas(praises);
                    praiseListView.setVisibility(View.VISIBLE);
                    digLine.setVisibility(View.VISIBLE);
                }else {
                    digLine.setVisibility(View.GONE);
                    praiseListView.setVisibility(View.GONE);
                }
                // The feed index is captured so the reply config sent from the comment click
                // refers to this feed.
                final int pos = position;
                final List<CommontsEntity> finalComments = comments;
                if(comments != null && comments.size() > 0){
                    commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int commentPosition) {
                            CommontsEntity comment = finalComments.get(commentPosition);

                            // Tapping your own comment shows a toast instead of opening a reply.
                            if(comment.getUserId().equals(ChatUtils.getCurrentUserId())){
                                ToastUtils2.show(context.getResources().getString(R.string.unabled_to_commit_yourself));
                            }else{
                                // A REPLY config holds the feed index, the comment index and the
                                // replied-to user; the host shows its edit body, then the dialog
                                // opens and the keyboard thread starts.
                                CommentConfig config = new CommentConfig();
                                config.circlePosition = pos;
                                config.commentPosition = commentPosition;

                                config.commentType = CommentConfig.Type.REPLY;
                                config.setReplyUserid(finalComments.get(commentPosition).getUserId());
                                config.replyUser = new User(finalComments.get(commentPosition).getUserId(), finalComments.get(commentPosition).getUserName(), finalComments.get(commentPosition).getUserHeadUrl());
                                if (null !=findFragment) {
                                    findFragment.updateEditTextBodyVisible(View.VISIBLE, config);
                                }
                                if (null !=DynamicCircleFragment) {
                                    DynamicCircleFragment.updateEditTextBodyVisible(View.VISIBLE, config);
                                }

                                mDialog.setOnKeyListener(keylistener);
                                mDialog.show();
                            // Any previous Timer is cancelled before a new one replaces it, so the
                            // adapter holds at most one.
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer =new Timer();
                            new SendMessageThread().start();
                            }
                        }
                    });
                    commentList.setDatas(comments);
                    commentList.setVisibility(View.VISIBLE);
                }else{
                    digLine.setVisibility(View.GONE);
                    commentList.setVisibility(View.GONE);
                }
                ll.setVisibility(View.VISIBLE);
                circleMsgIcon.setVisibility(View.GONE);
                circleMsgIcon2.setVisibility(View.VISIBLE);
                circleMsgIcon2.setImageResource(R.mipmap.friends_sends_pictures_up);
            } else {
                ll.setVisibility(View.GONE);
                circleMsgIcon2.setVisibility(View.VISIBLE);
                circleMsgIcon.setVisibility(View.GONE);
                circleMsgIcon2.setImageResource(R.mipmap.friends_sends_pictures_down);
            }



            // isLight becomes true when the current user's id is in the praise list. Example:
            // praisers 5 and 9 with current user 9 gives true, so the first menu item reads
            // "unlike".
            boolean isLight = false;
            //PopupWindow
            final PopupFriendCircle popupFriendCircle = new PopupFriendCircle(mContext);
            if (praises != null&&praises.size()>0) {
                for (int i = 0; i < praises.size(); i++) {
                    //判断该条朋友圈点赞集合是否含有自己的ID 如果有 menu显示取消赞，反之赞
                    if (praises.get(i).getUserId().equals(ChatUtils.getCurrentUserId())) {
                        isLight = true;
                        break;
                    }
                }
            }


            if(isLight){
                popupFriendCircle.getItems().get(0).mTitle = context.getResources().getString(R.string.unlike);
            }else{
                popupFriendCircle.getItems().get(0).mTitle = context.getResources().getString(R.string.like);
            }
            popupFriendCircle.updateItems();
            //ItemClick
            popupFriendCircle.setmItemClickListener(new CircleMenuClickListener(position, feed, ChatUtils.getCurrentUserId()));
            //popupWindow
            circleMsgIcon2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupFriendCircle.linkTo(v);
                    popupFriendCircle.showPopupWindow(v);
                }
            });
            circleMsgIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupFriendCircle.linkTo(v);
                    popupFriendCircle.showPopupWindow(v);
                }
            });




            if(feed.getFeedVideo().length()>0){
                feedImgs.length();
            }
            // The video play button is hidden on every feed row; any exception while hiding it is
            // printed.
            ImageView videoIcon = holder.getView(R.id.list_itemplay_videoButton3);
            try {
                videoIcon.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Constructor for a DynamicCircleFragment host; apart from the host it stores, it works like
     * the FindActivity constructor.
     */
    public NewCircleAdapter(DynamicCircleFragment DynamicCircleFragment, Context mContext1, List<MyCircleItem.ListBean> mBeans) {
        super(null);
        addItemType();
        context = mContext1;
        this.DynamicCircleFragment = DynamicCircleFragment;

        this.mBeans = mBeans;
    }

    /**
     * Handles popup menu taps for one feed row, using the feed index captured at bind time rather
     * than the menu's own position argument.
     */
    private class CircleMenuClickListener implements PopupFriendCircle.ItemClickListener {
        private int position;
        /**
         * The throttle time is kept per listener, and each bind creates a new listener, so
         * rebinding the row resets it.
         */
        private long lastClickTime=0l;
        public CircleMenuClickListener(int position, MyCircleItem.ListBean mCircle, String userId) {
            this.position = position;
        }

        //popuwindow list的on click
        @Override
        public void onItemClick(ActionItem item, int position, View view) {
            switch (view.getId()) {
                case R.id.ding:
                    final long time =System.currentTimeMillis();
                    // A tap within 700 ms of the last accepted tap is ignored, and only accepted
                    // taps update the time. Example: taps at 1000, 1500 and 1800 ms accept the
                    // first, drop the second, and accept the third because 1800 − 1000 = 800.
                    if(time-lastClickTime < 700){
                        //视为连续点击
                        return;
                    }
                    lastClickTime=time;
                    // Whether to add or remove the like depends on the item title set at bind
                    // time: if it matches the "like" string, a FavortItem is added; otherwise the
                    // current user's praise is removed.
                    if(context.getResources().getString(R.string.like).equals(item.mTitle.toString())){
                        final FavortItem favortItem = CommentItemFactory.createFavortItem();
                        if (null != findFragment) {
                            findFragment.update2AddFavorite(this.position, favortItem);
                        }
                        if (null != DynamicCircleFragment) {
                            DynamicCircleFragment.update2AddFavorite(this.position, favortItem);
                        }
                    }else{
                        if (null != findFragment) {
                            findFragment.update2DeleteFavort(this.position);
                        }
                        if (null != DynamicCircleFragment) {
                            DynamicCircleFragment.update2DeleteFavort(this.position);
                        }
                    }
                    break;
                case R.id.pinlun:

                    // A PUBLIC comment sets only the feed index and no comment index or reply
                    // user, unlike the REPLY config built for comment taps.
                    CommentConfig config = new CommentConfig();
                    config.circlePosition = this.position;
                    config.commentType = CommentConfig.Type.PUBLIC;

                    if (null != findFragment) {
                        findFragment.updateEditTextBodyVisible(View.VISIBLE, config);
                    }
                    if (null != DynamicCircleFragment) {
                        DynamicCircleFragment.updateEditTextBodyVisible(View.VISIBLE, config);
                    }
                    // Same steps as the reply path: install the key listener, show the dialog,
                    // replace the timer and post the keyboard message.
                    mDialog.setOnKeyListener(keylistener);
                    mDialog.show();
                   if (timer != null) {
                       timer.cancel();
                   }
                   timer =new Timer();
                    new SendMessageThread().start();

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The back key dismisses the dialog and returns false so default handling still runs. The
     * delete key returns false and reaches the dialog's views. Every other key event returns true
     * and is consumed before those views see it.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        public boolean onKey(DialogInterface dialog,
                             int keyCode, KeyEvent event) {


            //点击返回键，关闭对话框
            String ss = "键盘code---" + keyCode;

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
                return false;
            } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                return false;
            } else {
                return true;
            }
        }
    };
    /**
     * The thread only posts a message to mHandler, so the window-flag and keyboard work runs later
     * on the handler's thread, after the current show() call has finished.
     */
    private class SendMessageThread extends Thread {
        public void run() {
            Message msg = new Message();
            msg.what = COMPLETED;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Registers the item types only; context and both host fields are left null.
     */
    public NewCircleAdapter() {
        super(null);
        addItemType();
    }
}
