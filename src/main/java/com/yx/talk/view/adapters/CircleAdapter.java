/*
 * Shows a social feed in a RecyclerView: adapter position 0 is a header and each later position p
 * shows entry p - 1 of the inherited datas list, as a post (ListBean) or as an ad object.
 * onCreateViewHolder inflates a layout for the type from getItemViewType, and onBindViewHolder
 * fills the header, binds a post, or hands an ad to the AdManager. Post actions (delete, like,
 * comment, reply) go to whichever host was given to the constructor, FindActivity or
 * DynamicCircleFragment, through its update2 and updateEditTextBodyVisible methods. Typed comment
 * text leaves through the shared InputDialog to the CommentSendListener. setBackgroudUrl and
 * setUnread store header state and rebind row 0.
 */
package com.yx.talk.view.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselib.base.BaseRecycleViewAdapter;
import com.base.baselib.entry.sugar.CircleAtUserEntity;
import com.base.baselib.entry.sugar.CircleNums;
import com.base.baselib.entry.sugar.CommontsEntity;
import com.base.baselib.entry.sugar.FeedPraisesEntity;
import com.base.baselib.entry.sugar.MyCircleItem.ListBean;
import com.base.baselib.utils.ActionListener;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DateUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.highlight.TextLinkifier;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.yx.ad_base.AdListener;
import com.yx.admanager.AdManager;
import com.yx.talk.R;
import com.yx.talk.entivity.model.ActionItem;
import com.yx.talk.entivity.model.CommentConfig;
import com.yx.talk.entivity.model.FavortItem;
import com.yx.talk.entivity.model.PhotoInfo;
import com.yx.talk.entivity.model.User;
import com.yx.talk.util.CommentItemFactory;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.video.FindActivity;
import com.yx.talk.view.activitys.video.PlayerActivity;
import com.yx.talk.view.adapters.holder.CircleViewHolder;
import com.yx.talk.view.adapters.holder.ImageViewHolder;
import com.yx.talk.view.adapters.holder.URLViewHolder;
import com.yx.talk.view.dialogs.InputDialog;
import com.yx.talk.view.fragments.DynamicCircleFragment;
import com.yx.talk.widgets.popup.PopupFriendCircle;
import com.yx.talk.widgets.view.CommentListView;
import com.yx.talk.widgets.view.ExpandTextView;
import com.yx.talk.widgets.view.MultiImageView;
import com.yx.talk.widgets.view.NiceImageView;
import com.yx.talk.widgets.view.PraiseListView;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class CircleAdapter extends BaseRecycleViewAdapter
{
    /**
     * Package-visible because CommentDeleteClickListener reads it and casts it to
     * AppCompatActivity. Glide loads, resource lookups and activity launches here also use it.
     */
    Context			          context;

    /**
     * Holds the list passed to a constructor. Counting, view types and binding in this class read
     * the inherited datas list instead.
     */
    private List<ListBean> mBeans  = new ArrayList<>();
    /**
     * Host set by the first constructor and null otherwise. Every post action calls whichever of
     * this and DynamicCircleFragment is non-null.
     */
    private FindActivity     findFragment;
    private DynamicCircleFragment DynamicCircleFragment;
    /**
     * Replaced on every post bind. A reply or comment action therefore shows the dialog from the
     * most recent bind, not one tied to its own row.
     */
    private InputDialog      mDialog;
    /**
     * Cancelled and replaced each time the input dialog opens. The keyboard is raised through
     * DialogDismissThread and mHandler, not through this timer.
     */
    private Timer            timer;
    /**
     * Gets the text submitted in InputDialog. onInput calls it with no null check, so set it with
     * setOnClick before a comment can be sent.
     */
    private CommentSendListener mClick;
    private CommentDeleteListener onDelCommentListener;
    /**
     * URL of the header background. An empty or null value leaves the header's foot image as it
     * was.
     */
    private String backgroudUrl;
    /**
     * Count of new notifications. The header notice row shows only when this is non-zero and
     * circleNums is non-null.
     */
    private int unread;
    /**
     * Supplies the avatar of the user shown in the header notice row.
     */
    private CircleNums circleNums;
    /**
     * One header row sits ahead of the data. The adapter position is always the data index plus
     * this value, for example data index 2 is at position 3.
     */
    public static final int HEADVIEW_SIZE = 1;
    /**
     * getItemViewType also compares the position itself against this 0 to find the header row.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_BODY = 1;
    public static final int TYPE_AD = 2;

    /**
     * Gets the URL of a tapped picture in image posts.
     */
    private ActionListener clickImgToShow;
    /**
     * AdManager whose adapter loads each ad into its row. While it is null, ad rows are bound with
     * an empty container.
     */
    private AdManager gmNativeAdBuilder;

    /**
     * Holds the FrameLayout that the AdManager adapter fills with the ad view.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {
        FrameLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.adContainer);
        }
    }

    /**
     * Uses FindActivity as the action host. DynamicCircleFragment stays null, so only the activity
     * receives callbacks.
     */
    public CircleAdapter(FindActivity findFragment, Context context, List<ListBean> mBeans)
    {
        this.context = context;
        this.findFragment = findFragment;
        this.mBeans = mBeans;
    }

    /**
     * Uses the fragment as the action host. findFragment stays null.
     */
    public CircleAdapter(DynamicCircleFragment DynamicCircleFragment, Context context, List<ListBean> mBeans)
    {
        this.context = context;
        this.DynamicCircleFragment = DynamicCircleFragment;
        this.mBeans = mBeans;
    }

    /**
     * Called when the header avatar is tapped.
     */
    public void setOnUserClickListenler(UserClickListener onUserClickListenler)
    {
        mOnUserClickListenler = onUserClickListenler;
    }

    /**
     * Called when the header background or the foot image is tapped. Both taps pass imbg as the
     * view.
     */
    public void setOnbackgroudClickListenler(BackgroundClickListener onbackgroudClickListenler)
    {
        this.onbackgroudClickListenler = onbackgroudClickListenler;
    }

    /**
     * setheadlayout calls this without a null check when the notice row is tapped, so set it
     * before that row can appear.
     */
    public void setOnnewsItemOclickListenler(NewsItemClickListener onnewsItemOclickListenler)
    {
        this.onnewsItemOclickListenler = onnewsItemOclickListenler;
    }

    private UserClickListener     mOnUserClickListenler;
    private BackgroundClickListener onbackgroudClickListenler;
    private NewsItemClickListener onnewsItemOclickListenler;

    /**
     * Counts the data plus the header. For example, three entries in datas give four rows.
     */
    @Override
    public int getItemCount()
    {
        //注：这里的headerView算作0的position
        return datas.size() + HEADVIEW_SIZE;
    }


    /**
     * Position 0 is the header. Any other position looks up datas at position - 1: a ListBean
     * gives TYPE_BODY and any other object gives TYPE_AD. For example, datas [post, ad, post]
     * gives types 0, 1, 2, 1. If the lookup throws, the error is toasted and the row falls back to
     * TYPE_BODY.
     */
    @Override
    public int getItemViewType(int position)
    {
        if (position == TYPE_HEAD) {
            return TYPE_HEAD;
        } else {
            try {
                return (datas.get(position - 1) instanceof ListBean) ? TYPE_BODY : TYPE_AD;
            } catch (Exception e) {
                ToastUtils2.show("getItemViewType  "+e.getMessage());
                e.printStackTrace();
            }
        }
        return TYPE_BODY;
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        ImageView         imbg;
        NiceImageView     imicon;
        TextView          tvItem;
        ImageView         friendIcon;
        RelativeLayout    rel_layout;
        LinearLayout   dynamicLayout;
        ImageView    foot ;
        public HeaderViewHolder(View view)
        {
            super(view);
            imbg = (ImageView) view.findViewById(R.id.img_bg);
            imicon = (NiceImageView) view.findViewById(R.id.img_icon);
            dynamicLayout = (LinearLayout)itemView.findViewById(R.id.ll_dynamic);
            friendIcon = (ImageView)itemView.findViewById(R.id.img_friend_icon);
            tvItem = (TextView) itemView.findViewById(R.id.tv_item_content);
            rel_layout = (RelativeLayout) itemView.findViewById(R.id.rel_layout);
            foot = view.findViewById(R.id.footview);
        }
    }

    /**
     * Looks up the ad object at data index position - 1 and asks the AdManager adapter to load it
     * into the row's container. When the listener reports a data change, that object is removed
     * from datas and every row is rebound, so later rows move up by one. Any exception is shown as
     * a toast.
     */
    @SuppressLint("LongLogTag")
    public void onBindExpressAdHolder(final RecyclerView.ViewHolder holder, int position){
        try{
            AdViewHolder  adViewHolder = (AdViewHolder) holder;
            Object gmExpressAd = getDatas().get(position - 1);
            if (gmNativeAdBuilder!=null){
                gmNativeAdBuilder.getAdapter().loadAd(adViewHolder.adContainer,gmExpressAd, new AdListener() {
                    @Override
                    public void onAdDataChanged(Object obj) {
                        getDatas().remove(obj);
                        notifyDataSetChanged();
                    }
                });
            }
        }catch (Exception e){
            ToastUtils2.show("广告设置setADListener  "+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on view type to the header, post or ad binding. The whole bind runs inside one
     * try, so a failure part way through toasts the message and leaves the rest of the row as the
     * recycled holder had it.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
        try
        {
            if (getItemViewType(position) == TYPE_HEAD)
            {
                setheadlayout((HeaderViewHolder) holder);
            }
            else if (getItemViewType(position) == TYPE_BODY)
            {
                // Switches from adapter position to data index. circlePosition keeps this index,
                // so the host callbacks get data indexes, not adapter positions.
                position = position - 1;
                final CircleViewHolder circleViewHolder = (CircleViewHolder) holder;
                final ListBean item;
                // If the entry can't be read as a ListBean, binding stops and the holder keeps its
                // earlier content.
                try
                {
                    item = (ListBean) datas.get(position);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    return;
                }

                final int circlePosition = position;
                String                  belongUserId     = item.getBelongUserId();
                String                  userHeadUrl      = item.getUserHeadUrl();
                // The name shown in nameTv is the friend remark for the author, or the user name
                // when the remark is an empty string.
                String                  userId           = ChatUtils.getFriendRemark(item.getUserId());
                if("".equals(userId)){
                    userId =  item.getUserName();
                }
                String                  content          = item.getFeedText();
                String                  imageUrl          = item.getFeedImgs();
                String                  time             = item.getCreateTime();
                // Falls back to empty lists when the post has no comments or likes, so the size
                // checks below never meet null.
                List<CommontsEntity> digInfoList   = new ArrayList<>();
                    if(item.getImFeedComments()!=null){
                        digInfoList = item.getImFeedComments();
                    }

                List<FeedPraisesEntity> imPraiseLists = item.getImFeedPraises();
                if(imPraiseLists==null){
                    imPraiseLists = new ArrayList<>();
                }
                final String            circleId         = item.getFeedId();
                // Author id, compared with the current user for the mention label and the delete
                // button.
                String                  utils            = item.getUserId();
                String                  isNameDel        = item.getStatus();
                List<CircleAtUserEntity> atUsers         = item.getAtUsers();
                // Sets the mention label. A reader who is not the author sees "提到了你" only if their
                // id is in the at-list. The author sees every mentioned name. With no at-users the
                // label is hidden.
                if (atUsers != null && !item.getAtUsers().isEmpty())
                {
                    //查看时是否需要以提到了你显示
                    if (!ChatUtils.getCurrentUserId().equals(utils))
                    {
                        boolean isJin = false;
                        Iterator iterator = item.getAtUsers().iterator();
                        while (iterator.hasNext())
                        {
                            CircleAtUserEntity next = (CircleAtUserEntity) iterator.next();
                            // Appending "" turns the entry's id into a String, so it compares with
                            // the current id as text.
                            if (ChatUtils.getCurrentUserId().equals(next.getUserId()+""))
                            {
                                isJin = true;
                                break;
                            }
                        }
                        if (isJin)
                        {
                            ((CircleViewHolder) holder).atTv.setVisibility(View.VISIBLE);
                            ((CircleViewHolder) holder).atTv.setText("提到了你");
                        }
                        else
                        {
                            ((CircleViewHolder) holder).atTv.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        ((CircleViewHolder) holder).atTv.setVisibility(View.VISIBLE);
                        // Builds "name," for each user and then drops the last comma, for example
                        // Ann and Bo give "提到了: Ann,Bo". The list is non-empty here, so
                        // lastIndexOf always finds a comma.
                        StringBuilder         stringBuilder = new StringBuilder();
                        Iterator              iterator      = item.getAtUsers().iterator();
                        while (iterator.hasNext())
                        {
                            CircleAtUserEntity next = (CircleAtUserEntity) iterator.next();
                            stringBuilder.append(next.getUserName()+",");
                        }
                        stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
                        ((CircleViewHolder) holder).atTv.setText("提到了: " + stringBuilder.toString());
                    }
                }
                else
                {
                    ((CircleViewHolder) holder).atTv.setVisibility(View.GONE);
                }
                // 头像
                String url=null;
                url = ImageLoader.resolveUrl(userHeadUrl);
                ImageLoader.loadAvatar(context,url, circleViewHolder.headIv);
                // Tapping the avatar or the name opens FriendDetailActivity with type 0 and the
                // author id parsed as a long. Nothing happens for the user's own posts.
                circleViewHolder.headIv.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        if (!item.getUserId().equals(ChatUtils.getCurrentUserId()))
                        {
                            Intent intent = new Intent(context, FriendDetailActivity.class);
                            intent.putExtra("type", 0);
                            intent.putExtra("id", Long.parseLong(item.getUserId()));
                            context.startActivity(intent);
                        }
                    }
                });
                // 昵称
                circleViewHolder.nameTv.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        if (!item.getUserId().equals(ChatUtils.getCurrentUserId()))
                        {
                            Intent intent = new Intent(context, FriendDetailActivity.class);
                            intent.putExtra("type", 0);
                            intent.putExtra("id", Long.parseLong(item.getUserId()));
                            context.startActivity(intent);
                        }
                    }
                });
                circleViewHolder.nameTv.setText(userId);
                // A fresh dialog whose callback forwards the typed text to mClick.
                mDialog = new InputDialog(context, R.style.InputDialog);
                mDialog.setCallback(new InputDialog.InputCallback()
                {

                    @Override
                    public void onInput(String msg)
                    {
                        mClick.onSend(msg);
                    }
                });
                // 时间
                long   millis     = Long.parseLong(time);
                // createTime was parsed as epoch milliseconds. A non-numeric value throws into the
                // outer catch before anything below is bound. timeTv gets the relative text and
                // timeTv_gone gets hours and minutes.
                String formatTime = DateUtils.formatRelativeTime(millis);
                circleViewHolder.timeTv.setText(formatTime);
                // 增加发布的详细时间
                formatTime = DateUtils.formatHourMinute(millis);
                circleViewHolder.timeTv_gone.setText(formatTime);

                if (!TextUtils.isEmpty(content))
                {
                    // The expand state lives on the item, so a recycled holder restores each
                    // post's own state.
                    circleViewHolder.contentTv.setExpand(item.isExpand());
                    circleViewHolder.contentTv.setExpandStatusListener(new ExpandTextView.ExpandStatusListener()
                    {

                        @Override
                        public void onExpandStatusChanged(boolean isExpand)
                        {
                            item.setExpand(isExpand);
                        }
                    });
                    circleViewHolder.contentTv.setText(TextLinkifier.linkify(content));
                }
                circleViewHolder.contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

                if (position == 1)
                {
                    circleViewHolder.dividerview.setVisibility(View.GONE);
                }
                else
                {
                    circleViewHolder.dividerview.setVisibility(View.GONE);
                }
                // Shows the address with every "市" removed, for example "杭州市" becomes "杭州". The
                // field is hidden when the address is null or empty.
                if(item.getAddress()!= null && !"".equals(item.getAddress())){
                    String addressNnew = item.getAddress().replace("市","");
                    circleViewHolder.txt_address.setText(addressNnew);
                    circleViewHolder.txt_address.setVisibility(View.VISIBLE);
                }else{
                    circleViewHolder.txt_address.setVisibility(View.GONE);
                }
                // Only the author sees the delete button. Its tap passes the feed id to the host's
                // update2DeleteCircle.
                if (ChatUtils.getCurrentUserId().equals(utils))
                {
                    circleViewHolder.deleteBtn.setVisibility(View.VISIBLE);
                }
                else
                {
                    circleViewHolder.deleteBtn.setVisibility(View.GONE);
                }
                circleViewHolder.deleteBtn.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (findFragment != null)
                        {
                            findFragment.update2DeleteCircle(circleId);
                        }

                        if (DynamicCircleFragment != null)
                        {
                            DynamicCircleFragment.update2DeleteCircle(circleId);
                        }
                    }
                });
                // The likes-and-comments body shows when there is at least one like or comment.
                // mView stays visible only when both exist, because the comment branch below hides
                // it again when there are no comments.
                if (digInfoList != null && imPraiseLists != null && (digInfoList.size() > 0 || imPraiseLists.size() > 0))
                {
                    if (imPraiseLists.size() > 0)
                    {
                        final List<FeedPraisesEntity> praiseList = imPraiseLists;
                        circleViewHolder.praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener()
                        {

                            // A tap on a liker opens FriendDetailActivity with type 2 and the
                            // liker id. A parse or launch failure is caught and the tap is
                            // ignored.
                            @Override
                            public void onItemClick(int position)
                            {
                                    try
                                    {
                                        Bundle bundle = new Bundle();
                                        bundle.putLong("id", Long.parseLong(praiseList.get(position).getUserId()));
                                        bundle.putInt("type", 2);
                                        context.startActivity(new Intent(context, com.yx.talk.view.activitys.friend.FriendDetailActivity.class).putExtras(bundle));
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                            }
                        });
                        circleViewHolder.praiseListView.setDatas(imPraiseLists);
                        circleViewHolder.mView.setVisibility(View.VISIBLE);
                        circleViewHolder.praiseListView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        circleViewHolder.mView.setVisibility(View.GONE);
                        circleViewHolder.praiseListView.setVisibility(View.GONE);
                    }
                    if (digInfoList.size() > 0)
                    {
                        final List<CommontsEntity> commentList = digInfoList;
                        circleViewHolder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener()
                        {
                            // A tap on the user's own comment asks to delete it. Any other comment
                            // starts a reply: the CommentConfig carries the post index, the
                            // comment index and the user being replied to, then the host's edit
                            // body and the input dialog open and the keyboard is requested.
                            @Override
                            public void onItemClick(int commentPosition)
                            {
                                //发布的评论是自己的 弹出删除对话框
                                if (commentList.get(commentPosition).getUserId().equals(ChatUtils.getCurrentUserId()))
                                {
                                    // Passes the same list object that feeds commentList. A
                                    // confirmed delete therefore removes the comment from the
                                    // post's own list.
                                    showDelDialog(commentList,commentPosition);
                                }
                                else // 否则就是去回复别人
                                {
                                    CommentConfig config = new CommentConfig();
                                    config.circlePosition = circlePosition;
                                    config.commentPosition = commentPosition;
                                    config.commentType = CommentConfig.Type.REPLY;
                                    config.setReplyUserid(commentList.get(commentPosition).getUserId());
                                    config.replyUser = new User(commentList.get(commentPosition).getUserId(), commentList.get(commentPosition).getUserName(), commentList.get(commentPosition).getUserHeadUrl());
                                    if (findFragment != null)
                                    {
                                        findFragment.updateEditTextBodyVisible(View.VISIBLE, config);
                                    }
                                    if (DynamicCircleFragment != null)
                                    {
                                        DynamicCircleFragment.updateEditTextBodyVisible(View.VISIBLE, config);
                                    }
                                    mDialog.setOnKeyListener(keylistener);
                                    mDialog.show();
                                    if (timer != null)
                                    {
                                        timer.cancel();
                                    }
                                    timer = new Timer();
                                    // The thread only posts a message. mHandler then raises the
                                    // keyboard on the handler's thread.
                                    new DialogDismissThread().start();

                                }
                            }

                        });
                        circleViewHolder.commentList.setDatas(digInfoList);
                        circleViewHolder.commentList.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        circleViewHolder.mView.setVisibility(View.GONE);
                        circleViewHolder.commentList.setVisibility(View.GONE);
                    }
                    // snsBtn shows the "more" icon when the post has likes or comments and
                    // btn_dynamic otherwise. snsBtn1 is hidden in both cases but opens the same
                    // popup.
                    circleViewHolder.digCommentBody.setVisibility(View.VISIBLE);
                    circleViewHolder.snsBtn1.setVisibility(View.GONE);
                    circleViewHolder.snsBtn.setVisibility(View.VISIBLE);
                    circleViewHolder.snsBtn.setImageResource(R.mipmap.timeline_icon_more);
                }
                else
                {
                    circleViewHolder.digCommentBody.setVisibility(View.GONE);
                    circleViewHolder.snsBtn.setVisibility(View.VISIBLE);
                    circleViewHolder.snsBtn1.setVisibility(View.GONE);
                    circleViewHolder.snsBtn.setImageResource(R.mipmap.btn_dynamic);
                }

                final PopupFriendCircle mFriendCircle = circleViewHolder.mFriendCircle;
                // Item 0 of the popup, the hide or delete action, is hidden on the user's own
                // posts.
                mFriendCircle.setItem0Hidden(item.getUserId().equals(ChatUtils.getCurrentUserId()));
                //true 用户已赞过
                boolean hasFavort = false;
                // Scans the likers for the current user to decide whether the like action reads as
                // like or as cancel.
                if (imPraiseLists.size() > 0)
                {
                    for (int i = 0; i < imPraiseLists.size(); i++)
                    {
                        if (imPraiseLists.get(i).getUserId().equals(ChatUtils.getCurrentUserId()))
                        {
                            hasFavort = true;
                            break;
                        }
                    }
                }
                //设置赞、取消赞
                ActionItem ActionItemP = mFriendCircle.getItems().get(1);
                if (hasFavort)
                {
                    ActionItemP.mTitle = context.getResources().getString(R.string.cancel);
                }
                else
                {
                    ActionItemP.mTitle = context.getResources().getString(R.string.zan);
                }
                //更新
                mFriendCircle.updateItems();
                mFriendCircle.setPopupGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                // A new listener per bind, capturing this row's data index and post.
                mFriendCircle.setmItemClickListener(new PopupItemClickListener(circlePosition, item, ChatUtils.getCurrentUserId()));
                circleViewHolder.snsBtn1.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        mFriendCircle.linkTo(v);
                        mFriendCircle.showPopupWindow(v);
                    }
                });
                circleViewHolder.snsBtn.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        mFriendCircle.linkTo(v);
                        mFriendCircle.showPopupWindow(v);
                    }

                });
                //根据图片、视频信息，设置显示的类型
                //0 图片，1 视频+封面图
                int picNum = 0;
                if (item.getFeedVideo().length() > 0 && imageUrl.length() > 0)
                {
                    picNum = 1;
                }
                // The cast fails for holders that are not ImageViewHolder. The exception is caught
                // so binding goes on.
                try{
                    ((ImageViewHolder) circleViewHolder).image_startvideo.setVisibility(View.GONE);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Image mode splits feedImgs on commas. "a.jpg,b.jpg" gives two photos in the
                // multi-image grid. "a.jpg" gives one photo in picIv. "a.jpg," also gives one,
                // because split drops the trailing empty string.
                if (picNum == 0 && holder instanceof ImageViewHolder)
                {
                    circleViewHolder.playIv.setVisibility(View.GONE);
                    List<PhotoInfo> photoInfoList = new ArrayList<>();
                    if (StringUtils.isEmpty(imageUrl)){
                        ((ImageViewHolder) circleViewHolder).multiImageView.setVisibility(View.GONE);
                        circleViewHolder.picRl.setVisibility(View.GONE);
                    }else{
                        if (imageUrl.contains(","))
                        {
                            String[] ss = imageUrl.split(",");
                            for (int i = 0; i < ss.length; i++)
                            {
                                PhotoInfo photoInfo = new PhotoInfo();
                                photoInfo.url = ss[i];
                                photoInfoList.add(photoInfo);
                            }
                        }
                        else
                        {
                            PhotoInfo photoInfo = new PhotoInfo();
                            photoInfo.url = imageUrl;
                            photoInfoList.add(photoInfo);
                        }
                        if (photoInfoList.size() == 1)
                        {
                            ((ImageViewHolder) circleViewHolder).multiImageView.setVisibility(View.GONE);
                            circleViewHolder.picRl.setVisibility(View.VISIBLE);
                            circleViewHolder.picIv.setVisibility(View.VISIBLE);
                            circleViewHolder.viewStub.setVisibility(View.GONE);
                            // A single picture reports its URL to clickImgToShow when tapped.
                            ImageLoader.loadImage(context,photoInfoList.get(0).url, circleViewHolder.picIv);
                            final List<PhotoInfo> finalPhotoInfoList2 = photoInfoList;
                            circleViewHolder.picIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        if (clickImgToShow!=null){
                                            clickImgToShow.onMessage(finalPhotoInfoList2.get(0).url);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        else
                        {
                            circleViewHolder.viewStub.setVisibility(View.VISIBLE);
                            circleViewHolder.picRl.setVisibility(View.GONE);
                            ((ImageViewHolder) circleViewHolder).multiImageView.setVisibility(View.VISIBLE);
                            ((ImageViewHolder) circleViewHolder).multiImageView.setList(photoInfoList);
                            ((ImageViewHolder) circleViewHolder).multiImageView.setOnItemClickListener(new MultiImageView.ItemClickListener()
                            {

                                @Override
                                public void onItemClick(View view, int position)
                                {
                                    try {
                                        if (clickImgToShow!=null){
                                            // Reports the URL at the tapped grid index.
                                            clickImgToShow.onMessage(photoInfoList.get(position).url);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }

                }
                else if (picNum == 1)
                {
                    // Video posts show the play icon over a cover picture.
                    circleViewHolder.playIv.setVisibility(View.VISIBLE);
                    List<PhotoInfo> photoInfoList = new ArrayList<>();
                    if (StringUtils.isEmpty(imageUrl)){
                        ((ImageViewHolder) circleViewHolder).multiImageView.setVisibility(View.GONE);
                        ((ImageViewHolder) circleViewHolder).image_startvideo.setVisibility(View.GONE);
                        circleViewHolder.picIv.setVisibility(View.GONE);
                        circleViewHolder.playIv.setVisibility(View.GONE);
                        circleViewHolder.picRl.setVisibility(View.GONE);
                    }else{
                        // The whole feedImgs string is used as one cover URL, without comma
                        // splitting, so the single-picture layout is the one used.
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.url = imageUrl;
                        photoInfoList.add(photoInfo);
                        if (photoInfoList.size() == 1)
                        {
                            ((ImageViewHolder) circleViewHolder).multiImageView.setVisibility(View.GONE);
                            circleViewHolder.picRl.setVisibility(View.VISIBLE);
                            circleViewHolder.picIv.setVisibility(View.VISIBLE);
                            circleViewHolder.viewStub.setVisibility(View.GONE);
                            ImageLoader.loadImage(context,photoInfoList.get(0).url, circleViewHolder.picIv);
                            circleViewHolder.picIv.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    // Opens PlayerActivity with the video URL and the post itself
                                    // as extras.
                                    Intent speedrBuyInte = new Intent(context, PlayerActivity.class);
                                    speedrBuyInte.putExtra("videoUrl", item.getFeedVideo());
                                    speedrBuyInte.putExtra("data", item);
                                    context.startActivity(speedrBuyInte);
                                }
                            });
                        }
                        else
                        {
                            circleViewHolder.viewStub.setVisibility(View.VISIBLE);
                            circleViewHolder.picRl.setVisibility(View.GONE);
                            ((ImageViewHolder) circleViewHolder).multiImageView.setVisibility(View.VISIBLE);
                            ((ImageViewHolder) circleViewHolder).multiImageView.setList(photoInfoList);
                            ((ImageViewHolder) circleViewHolder).multiImageView.setOnItemClickListener(new MultiImageView.ItemClickListener()
                            {
                                @Override
                                public void onItemClick(View view, int position)
                                {
                                    Intent speedrBuyInte = new Intent(context, PlayerActivity.class);
                                    speedrBuyInte.putExtra("videoUrl", item.getFeedVideo());
                                    speedrBuyInte.putExtra("data", item);
                                    context.startActivity(speedrBuyInte);
                                }
                            });
                        }
                    }

                }
                // URL
                if (circleViewHolder.viewType == 1 && circleViewHolder instanceof URLViewHolder)
                {
                    // The link preview runs only for a URLViewHolder whose viewType is 1. It loads
                    // feedImgs as the preview image and shows feedText as the description.
                    String imgUrl = item.getFeedImgs();
                    String desc   = item.getFeedText();
                    String faceUrl = ImageLoader.resolveUrl(imgUrl);
                    Glide.with(context)
                            .load(faceUrl).into(((URLViewHolder) circleViewHolder).urlImageIv);
                    ((URLViewHolder) circleViewHolder).urlContentTv.setText(desc);
                    ((URLViewHolder) circleViewHolder).urlBody.setVisibility(View.VISIBLE);
                }
            }
            //广告布局
            else if (getItemViewType(position) == TYPE_AD) {
                // The ad binder works out its own data index from the adapter position.
                onBindExpressAdHolder(holder,position);
            }
        }
        catch (Exception e)
        {
            ToastUtils2.show("onBindViewHolder  "+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Inflates head_circle, adapter_circle_item or the ad layout for the type. An unknown type or
     * a failed inflation returns null, and the failure is toasted.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        try
        {
            if (viewType == TYPE_HEAD)
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_circle, parent, false);
                holder = new HeaderViewHolder(view);
            }
            else if (viewType == TYPE_BODY)
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_circle_item, parent, false);
                // Every post row uses an ImageViewHolder, whatever its media.
                holder = new ImageViewHolder(view);
            }
            else if (viewType == TYPE_AD)
            {
                try
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_ad_native_express, parent, false);
                    holder = new AdViewHolder(view);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e)
        {
            ToastUtils2.show("onCreateViewHolder  "+e.getMessage());
            e.printStackTrace();
        }
        return holder;
    }

    /**
     * 设置顶部背景、用户头像
     */
    private void setheadlayout(final HeaderViewHolder holder)
    {
        // The rel_layout block is hidden on every header bind.
        holder.rel_layout.setVisibility(View.GONE);

        // The background URL is loaded into the foot image, not into imbg.
        if (null !=backgroudUrl && !StringUtils.isEmpty(backgroudUrl)) {
            String url = ImageLoader.resolveUrl(backgroudUrl);
            Glide.with(context)
                    .load(url)
                    .into(holder.foot);
        }

        holder.imicon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (mOnUserClickListenler != null) {
                    mOnUserClickListenler.onUserClick();
                }
            }
        });

        holder.imbg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (onbackgroudClickListenler != null) {
                    onbackgroudClickListenler.onBackgroundClick(holder.imbg);
                }
            }
        });

        holder.foot.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (onbackgroudClickListenler != null) {
                    onbackgroudClickListenler.onBackgroundClick(holder.imbg);
                }
            }
        });

        String avatarUrl = null;
        try
        {
            // If the current user or its head URL can't be read, avatarUrl stays null and the
            // placeholder options below still apply to the request.
            avatarUrl = ImageLoader.resolveUrl(ChatUtils.getCurrentUser().getHeadUrl());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ease_default_avatar);
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(avatarUrl);
        builder.apply(options);
        builder.into(holder.imicon);

        // Tapping the notice hides and disables it, then calls the news listener. It shows again
        // at the next header bind only while unread is non-zero and circleNums is set.
        holder.dynamicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.dynamicLayout.setVisibility(View.GONE);
                holder.dynamicLayout.setEnabled(false);
                onnewsItemOclickListenler.onNewsItemClick();
            }
        });

        if(unread!=0&&circleNums!=null){
            String fromUserImgUrl = ImageLoader.resolveUrl(circleNums.getFromuserimgurl());
            RequestOptions requestOptions = new RequestOptions().centerCrop().dontAnimate().placeholder(R.mipmap.ease_default_avatar);
            RequestBuilder<Drawable> friendBuilder = Glide.with(context).load(fromUserImgUrl);
            friendBuilder.apply(requestOptions);
            friendBuilder.into(holder.friendIcon);
            // For example, unread 3 shows "3" followed by the circle_tips text.
            holder.tvItem.setText(unread+context.getResources().getString(R.string.circle_tips));
            holder.dynamicLayout.setVisibility(View.VISIBLE);
            holder.dynamicLayout.setEnabled(true);
        }else{
            holder.dynamicLayout.setVisibility(View.GONE);
            holder.dynamicLayout.setEnabled(false);
        }
    }

    /**
     * 显示删除评论对话框
     */
    private void showDelDialog(List<CommontsEntity> comments, int position)
    {
        // Confirm hands the comment list and index to CommentDeleteClickListener, which sends the
        // delete request. Cancel only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.confirm_delete));
        builder.setTitle(context.getResources().getString(R.string.del_reminds));
        builder.setPositiveButton(context.getResources().getString(R.string.confirm), new CommentDeleteClickListener(this,comments,position));

        builder.setNegativeButton(context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * Handles the per-row popup. The position it receives selects the action: 2 opens a new public
     * comment, 1 toggles the like, 0 hides or deletes the post. The row's data index and post are
     * fixed when it is built.
     */
    private class PopupItemClickListener implements PopupFriendCircle.ItemClickListener
    {
        private int circlePosition;
        private ListBean feedItem;
        /**
         * Per listener, so the like debounce restarts whenever the row is bound again.
         */
        private long lastClickTime = 0L;

        public PopupItemClickListener(int circlePosition, ListBean feedItem, String currentUserId)
        {
            this.circlePosition = circlePosition;
            this.feedItem = feedItem;
        }

        @Override
        public void onItemClick(ActionItem item, int position, View view)
        {
            // The popup hands over its item: 0 hide or delete, 1 like, 2 comment.
            switch (position)
            {
                case 2: // comment
                    // A PUBLIC comment has no reply target and no comment index.
                    CommentConfig config = new CommentConfig();
                    config.circlePosition = circlePosition;
                    config.commentType = CommentConfig.Type.PUBLIC;

                    if (findFragment != null)
                    {
                        findFragment.updateEditTextBodyVisible(View.VISIBLE, config);
                    }
                    if (DynamicCircleFragment != null)
                    {
                        DynamicCircleFragment.updateEditTextBodyVisible(View.VISIBLE, config);
                    }
                    mDialog.setOnKeyListener(keylistener);
                    mDialog.show();
                    if (timer != null)
                    {
                        timer.cancel();
                    }
                    timer = new Timer();
                    new DialogDismissThread().start();
                    break;
                case 1: // like
                    // Ignores like taps within 700 ms of the last accepted one. Taps at 1000 and
                    // 1500 ms keep only the first, and a tap at 1800 ms is accepted because 800 ms
                    // have passed since 1000.
                    if (System.currentTimeMillis() - lastClickTime < 700) return;
                    lastClickTime = System.currentTimeMillis();
                    // A title equal to the like string adds a new FavortItem. Any other title, the
                    // cancel text, removes the user's like.
                    if (context.getResources().getString(R.string.zan).equals(item.mTitle.toString()))
                    {
                        FavortItem favortItem = CommentItemFactory.createFavortItem();
                        if (findFragment != null)
                        {
                            findFragment.update2AddFavorite(circlePosition, favortItem);
                        }
                        if (DynamicCircleFragment != null)
                        {
                            DynamicCircleFragment.update2AddFavorite(circlePosition, favortItem);
                        }
                    }
                    else
                    {
                        if (findFragment != null)
                        {
                            findFragment.update2DeleteFavort(circlePosition);
                        }
                        if (DynamicCircleFragment != null)
                        {
                            DynamicCircleFragment.update2DeleteFavort(circlePosition);
                        }
                    }
                    break;
                // Passes the feed id, not the row index, to update2DeleteUserCircle.
                case 0: // hide or delete

                    if (findFragment != null)
                    {
                        findFragment.update2DeleteUserCircle(feedItem.getFeedId());
                    }

                    if (DynamicCircleFragment != null)
                    {
                        DynamicCircleFragment.update2DeleteUserCircle(feedItem.getFeedId());
                    }


                    break;
            }
        }
    }

    /**
     * 删除评论弹出框的响应事件
     */
    public interface CommentDeleteListener
    {

    }





    /**
     * Sets the receiver of text submitted in the input dialog.
     */
    public void setOnClick(CommentSendListener onClick)
    {
        mClick = onClick;
    }

    /**
     * Back closes the dialog and returns false. Delete returns false so it reaches the text field.
     * Every other key returns true, which marks it as consumed by this listener.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener()
    {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
        {
            String msg = "键盘code---" + keyCode ;
            if (keyCode == KeyEvent.KEYCODE_BACK) // 点击返回按钮，关闭对话框
            {
                dialog.dismiss();
                return false;
            }
            return keyCode != KeyEvent.KEYCODE_DEL;
        }
    };

    /**
     * Posts COMPLETED to mHandler from a background thread, so the keyboard call runs on the
     * handler's thread.
     */
    private class DialogDismissThread extends Thread
    {
        public void run()
        {
            Message message = new Message();
            message.what = COMPLETED;
            mHandler.sendMessage(message);// 发送消息
        }

    }

    private static final int COMPLETED = 0;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter. It treats
     * every message alike: it clears FLAG_ALT_FOCUSABLE_IM so the dialog window can take
     * input-method focus, then shows the keyboard.
     */
    private Handler mHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            mDialog.showKeyboard();
        }
    };

    /**
     * Only stores the listener.
     */
    public void setOnDelCommentListener(CommentDeleteListener onDelCommentListener)
    {
        this.onDelCommentListener = onDelCommentListener;
    }



    /**
     * Stores the background URL and rebinds row 0, the header.
     */
    public void setBackgroudUrl(String url){
        backgroudUrl = url;
        try {
            notifyItemChanged(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the notice count and its source, then rebinds the header row so the notice shows or
     * hides.
     */
    public void setUnread(int unread, CircleNums circleNums) {
        this.unread = unread;
        this.circleNums = circleNums;
        try {
            notifyItemChanged(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the receiver of tapped picture URLs in image posts.
     */
    public void setImgClickToShow(ActionListener clickActionListener) {
        clickImgToShow = clickActionListener ;
    }


    public interface UserClickListener{
        void onUserClick();
    }

    public interface CommentSendListener {
        void onSend(String msg);
    }

    public interface BackgroundClickListener{
        void onBackgroundClick(View v);
    }

    public interface NewsItemClickListener{
        void onNewsItemClick();
    }

    /**
     * Set this before ad rows bind, or those rows stay empty.
     */
    public void setGmNativeAdBuilder(AdManager gmNativeAdBuilder) {
        this.gmNativeAdBuilder = gmNativeAdBuilder ;
    }
}
