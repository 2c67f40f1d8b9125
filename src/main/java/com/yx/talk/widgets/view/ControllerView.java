/*
 * Shows the overlay for one short-video item: the author's avatar and name, the caption, the like
 * and comment counts, the address, the like and follow icons, and a barrage on/off toggle. Taps on
 * these controls are sent to a SmallVideoListener. setVideoData stores the item in listBean, and
 * like(), onClick, focusOn and refreshFollowStatus all read and change that same object. Each
 * instance also subscribes to ListBean posts on RxBus, so when any view binds an item, every view
 * showing the same author updates its follow icon. setListener and setVideoData must both be
 * called before taps can do anything useful.
 */
package com.yx.talk.widgets.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoUserInfoEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.AutoLinkHelper;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.NumberFormatUtils;
import com.base.baselib.utils.RxBus;
import com.base.baselib.utils.SmallVideoListener;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.widgets.view.AutoLinkTextView;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.base.baselib.utils.ToastUtils2;

import rx.Subscription;

public class ControllerView extends RelativeLayout implements View.OnClickListener {
    public BarrageView barrageView;
    public TextView tvNickname;
    private ImageView ivBarrage;
    public LinearLayout llDanmu;
    public AutoLinkTextView autoLinkTextView;
    public CircleImageView ivHead;
    public ImageView ivLike;
    public ImageView ivNickLeft;
    public TextView tvAddress;
    public LottieAnimationView animationView;
    private SmallVideoListener listener;
    public TextView tvLikecount;
    public ImageView ivComment;
    public TextView tvCommentcount;
    public SeekBar seekBar;
    public TextView tvSeekProgress;
    /**
     * Null until setVideoData runs. like() and focusOn change this object in place, so whoever
     * supplied the item sees the new like count and flags.
     */
    private SmallVideoEntivity.ListBean listBean;
    public FullScreenVideoView videoView;
    /**
     * The constructor creates this subscription and onDetachedFromWindow cancels it.
     * onAttachedToWindow creates a new one only when none is live.
     */
    private Subscription followSubscription;

    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // Every instance subscribes to all ListBean posts, so a bean posted by any ControllerView
        // (see setVideoData) updates the follow icon here when it has the same author as this view's video.
        followSubscription = RxBus.getInstance().toObservable(SmallVideoEntivity.ListBean.class).subscribe(followBean -> {
            refreshFollowStatus(followBean);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without this, a view that is detached and then attached again would stop getting follow
        // updates. The check also stops a second subscription when the one from the constructor is
        // still active.
        if (followSubscription == null || followSubscription.isUnsubscribed()) {
            followSubscription = RxBus.getInstance().toObservable(SmallVideoEntivity.ListBean.class).subscribe(followBean -> {
                refreshFollowStatus(followBean);
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here lets a detached view stop reacting to beans posted by other views.
        if (followSubscription != null) {
            followSubscription.unsubscribe();
        }
        super.onDetachedFromWindow();
    }

    private void refreshFollowStatus(SmallVideoEntivity.ListBean followBean) {
        // The ids are compared as text, so number and string ids can match. Nothing happens before
        // setVideoData has set listBean.
        if (listBean != null && (listBean.getUserId() + "").equals(followBean.getUserId() + "")) {
            setFollowStatus(followBean);
        }
    }

    private void focusOn() {
        // Sends the current user's id, name and avatar together with the video author's. The
        // result is shown as a toast and the follower flag on listBean is updated.
        YunxinService.getInstance().follow(ChatUtils.getCurrentUserId(), ChatUtils.getCurrentUser().getName(), ChatUtils.getCurrentUser().getHeadUrl(), listBean.getUserId() + "", listBean.getUserName(), listBean.getUserHeadUrl())
                .compose(RxSchedulers.ioMain()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils2.show(e.getDisplayMessage());
                if (e.getCode() == 2) {
                    listBean.setFollower(true);
                }
            }

            @Override
            protected void onSuccess(ValidateEntivity entivity) {
                ToastUtils2.show(entivity.getInfo());
                listBean.setFollower(false);
            }
        });
    }

    private void init() {
        // Passing this as the root attaches the inflated layout as children of this view. Every
        // findViewById below depends on ids in that layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_short_video_controller, this);
        barrageView = view.findViewById(R.id.barrage_view);
        tvNickname = view.findViewById(R.id.tv_nickname);
        llDanmu = view.findViewById(R.id.ll_dan_mu);
        ivBarrage = view.findViewById(R.id.iv_barrage);
        autoLinkTextView = view.findViewById(R.id.tv_content);
        ivHead = view.findViewById(R.id.iv_head);
        ivLike = view.findViewById(R.id.iv_like);
        ivNickLeft = view.findViewById(R.id.iv_nick_left);
        tvAddress = view.findViewById(R.id.tv_address);
        animationView = view.findViewById(R.id.animation_view);
        tvLikecount = view.findViewById(R.id.tv_likecount);
        ivComment = view.findViewById(R.id.iv_comment);
        tvCommentcount = view.findViewById(R.id.tv_commentcount);
        seekBar = view.findViewById(R.id.seek_bar);
        tvSeekProgress = view.findViewById(R.id.tv_seek_progress);
        videoView = view.findViewById(R.id.videoview);

        ivHead.setOnClickListener(this::onClick);
        ivComment.setOnClickListener(this::onClick);
        ivLike.setOnClickListener(this::onClick);
        llDanmu.setOnClickListener(this::onClick);
        tvNickname.setOnClickListener(this::onClick);
    }

    public void addDanmaku(String text) {

    }

    public void like() {
        // The listener gets the bean before the toggle, so it still sees the old isLike value.
        // This method assumes both listener and listBean are set. For example, with praiseNumber
        // 10 and not yet liked, the count shows 11, the bean stores 11 and isLike becomes true; a
        // second tap shows 10 and sets isLike back to false.
        listener.onVideoClick(listBean);
        if (!listBean.isLike()) {
            animationView.setVisibility(VISIBLE);
            animationView.playAnimation();
            ivLike.setImageResource(R.mipmap.my_like_selected);
            // The number is shown raw here, while setVideoData formats it with
            // NumberFormatUtils.formatCount.
            tvLikecount.setText((listBean.getPraiseNumber() + 1) + "");
            listBean.setPraiseNumber(listBean.getPraiseNumber() + 1);
        } else {
            animationView.setVisibility(GONE);
            ivLike.setImageResource(R.mipmap.my_like);
            tvLikecount.setText((listBean.getPraiseNumber() - 1) + "");
            listBean.setPraiseNumber(listBean.getPraiseNumber() - 1);
        }
        listBean.setLike(!listBean.isLike());
    }

    @Override
    public void onClick(View v) {
        // All taps are ignored until setListener has been called.
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_nickname:
            case R.id.iv_head:
                listener.onVideoFollow(listBean);
                break;
            case R.id.iv_like:
                like();
                break;
            case R.id.iv_comment:
                listener.onVideoShare(listBean);
                break;
            case R.id.ll_dan_mu:
                try {
                    // The "openDanMu" setting defaults to true when it has never been stored, and
                    // one value is shared by every view. A toggle here sets the barrage icon of
                    // other views the next time they are bound. The catch also covers a stored
                    // value that cannot be cast to Boolean.
                    if ((Boolean) SpUtils.get(getContext(), "openDanMu", true)) {
                        SpUtils.put(getContext(), "openDanMu", false);
                        barrageView.stop();
                        ivBarrage.setImageResource(R.mipmap.shorvideo_barrage_disabled);
                    } else {
                        SpUtils.put(getContext(), "openDanMu", true);
                        barrageView.start();
                        ivBarrage.setImageResource(R.mipmap.shorvideo_barrage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_focus:
                focusOn();
                break;
        }
    }

    public void setDanMu() {

    }

    private void setRotateAnim() {
    }

    public void setFollowStatus(SmallVideoEntivity.ListBean followStatus) {
        // A follower sees the heart drawable. Otherwise the plus drawable invites them to follow.
        if (followStatus.isFollower()) {
            ivNickLeft.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_heart_anim2));
        } else {
            ivNickLeft.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shortvideo_head_plus));
        }
    }

    public void setListener(SmallVideoListener listener) {
        this.listener = listener;
    }

    public void setVideoData(SmallVideoEntivity.ListBean listBean, VideoUserInfoEntivity userInfo) {
        // This must be assigned before the RxBus post below, or this view's own
        // refreshFollowStatus would skip the update.
        this.listBean=listBean;
        ImageLoader.loadImage(getContext(), listBean.getUserHeadUrl(), ivHead);
        tvNickname.setText(listBean.getUserName() + "");
        String s = listBean.getUserName() + "onBindViewHolder: " + listBean.getVideoText();
        AutoLinkHelper.bindAutoLinkText(listBean.getVideoText(), autoLinkTextView);
        // Counts are formatted for display. After that, like() writes the plain number.
        tvLikecount.setText(NumberFormatUtils.formatCount(listBean.getPraiseNumber()));
        tvCommentcount.setText(NumberFormatUtils.formatCount(listBean.getCommentNumber()));
        // A null address clears the text, so a recycled view never keeps the previous item's
        // address.
        if (listBean.getAddress() != null) {
            tvAddress.setText(listBean.getAddress());
        } else {
            tvAddress.setText("");
        }
        animationView.setAnimation("like.json");
        // Each praise entry is turned into a string and compared with the current user's id. A
        // match sets the like flag to true. No match leaves the flag as it was, so a bean already
        // liked in this session stays liked.
        if (listBean.getVideoPraises() != null && listBean.getVideoPraises().size() > 0) {
            for (int i = 0; i < listBean.getVideoPraises().size(); i++) {
                String praise = String.valueOf(listBean.getVideoPraises().get(i));
                if ((ChatUtils.getCurrentUserId()).equals(praise)) {
                    this.listBean.setLike(true);
                }
            }
        }
        if (this.listBean.isLike()) {
            ivLike.setImageResource(R.mipmap.my_like_selected);
        } else {
            ivLike.setImageResource(R.mipmap.my_like);
        }
        this.listBean.isFollower();
        // The post reaches every subscribed ControllerView, this one included, and each view whose
        // item has the same author updates its follow icon. The direct setFollowStatus call then
        // sets this view's icon again.
        RxBus.getInstance().post(listBean);
        setFollowStatus(listBean);
        setDanMu();
        // The icon shows the stored barrage setting, which defaults to on when it has never been
        // saved.
        if ((Boolean) SpUtils.get(getContext(), "openDanMu", true)) {
            ivBarrage.setImageResource(R.mipmap.shorvideo_barrage);
        } else {
            ivBarrage.setImageResource(R.mipmap.shorvideo_barrage_disabled);
        }
    }
}
