/*
 * Shows video comments, and each row holds a nested CommonToListAdapter of replies that
 * YunxinService loads page by page. Taps on a row's head, content and like area go to
 * OnCommentItemListener. The swipe-menu delete goes to OnCommentLongListener, but only for the
 * comment's author. As the nested lists' VideoControllerListener, the adapter either opens one
 * shared CommentDialog2 in reply mode, remembering the tapped reply in mListBean, or starts a
 * RemoveCommonThread. As the dialog's CommonCallback, it posts the typed reply to the server.
 * After the dialog is shown, mHandler raises the keyboard.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseRecycleViewAdapter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoCommentEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.RxBus;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.dialogs.CommentDialog2;
import com.yx.talk.widgets.view.CircleImageView;
import com.yx.talk.widgets.view.IconFontTextView;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

/**
 * 视频评论列表
 *
 */
public class CommentAdapter extends BaseRecycleViewAdapter implements CommonToListAdapter.VideoControllerListener, CommentDialog2.CommonCallback {
    private Context mContext;
    /**
     * The constructor builds one dialog and reuses it for every reply. The dialog reports sent
     * text to onCommonListener.
     */
    private CommentDialog2 mDialog;
    private List<VideoCommentEntivity.ListBean> beans;
    private OnCommentItemListener mItemListener;
    private OnCommentLongListener longListener;
    /**
     * onItemListener sets this reply and onCommonListener reads its video id from it, so a reply
     * must be chosen before the dialog sends text.
     */
    private VideoCommentEntivity.ListBean mListBean;

    /**
     * Handler() binds to the looper of the thread that builds the adapter. It ignores msg.what. On
     * any message it clears FLAG_ALT_FOCUSABLE_IM on the dialog window so the dialog can get
     * input-method focus, then shows the keyboard.
     */
    private Handler mHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            mDialog.showKeyboard();
        }
    };
    /**
     * The only what-value that DismissDialogThread sends.
     */
    private static final int COMPLETED = 0;

    public CommentAdapter(Context context, List<VideoCommentEntivity.ListBean> beans) {
        this.mContext = context;
        this.beans = beans;
        mDialog = new CommentDialog2(mContext, R.style.base_AlphaEnter_dialog);
        mDialog.setOnCommonListener(this);

    }

    /**
     * Toggles the like locally. An unliked comment with count 3 becomes red, shows 4 and is marked
     * liked. Tapping again turns it grey, shows 3 and unmarks it. No server call is made here.
     */
    private void like(CommentViewHolder holder, VideoCommentEntivity.ListBean bean){
        if (!bean.isStatue()){
            holder.iconTxt.setTextColor(mContext.getResources().getColor(R.color.txt_red_color));
            bean.setPraisesNumber(bean.getPraisesNumber()+1);
            holder.tvLikecount.setText(""+bean.getPraisesNumber());
            bean.setStatue(true);
        }else {
            holder.iconTxt.setTextColor(Color.parseColor("#609b9b9b"));
            bean.setPraisesNumber(bean.getPraisesNumber()-1);
            holder.tvLikecount.setText(""+bean.getPraisesNumber());

            bean.setStatue(false);
        }
    }


    /**
     * Fetches one page of replies for comment id. Page 1 replaces the nested adapter's data and
     * any higher page is appended. A null or empty page instead changes txtMove to "全部收起", so the
     * next tap collapses the list.
     */
    final void loadData(CommonToListAdapter commonToListAdapter, CommentViewHolder commentViewHolder, String id, int pageIndex) {
        YunxinService.getInstance().getCommentRe(id, pageIndex + "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorObserver<VideoCommentEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(VideoCommentEntivity s) {
                        if (s.getList() == null || s.getList().size() == 0) {
                            commentViewHolder.txtMove.setText("全部收起");
                            return;
                        }
                        if (pageIndex == 1) {
                            commonToListAdapter.setDatas(s.getList());
                            commonToListAdapter.notifyDataSetChanged();
                        } else {
                            commonToListAdapter.getDatas().addAll(s.getList());
                            commonToListAdapter.notifyDataSetChanged();
                        }

                    }
                });

    }


    @Override
    public int getItemCount() {
        // Counts the base class's datas list, the same list onBindViewHolder reads through
        // getDatas.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.delegate_video_comment, parent, false);

        return new CommentViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;

        VideoCommentEntivity.ListBean bean = (VideoCommentEntivity.ListBean) getDatas().get(position);

        // The page counter is held in a one-element array so the click listener can change it. It
        // restarts at 0 on every bind, so the first load-more tap asks for page 1.
        final int[] pageIndex = {0};

        ImageLoader.loadImage(mContext, bean.getUserHeaderUrl(), commentViewHolder.ivHead);
        commentViewHolder.tvNickname.setText(bean.getUserName());
        commentViewHolder.tvContent.setText(bean.getCommentText());
        commentViewHolder.tvLikecount.setText("" + bean.getPraisesNumber());
        commentViewHolder.recList.setNestedScrollingEnabled(false);
        commentViewHolder.recList.setLayoutManager(new LinearLayoutManager(mContext));

        // Each bind makes a new nested adapter with no data. setB gets the adapter itself and this
        // row's holder, which come back in the controller callbacks.
        CommonToListAdapter commonToListAdapter = new CommonToListAdapter("" + bean.getUserId(), mContext, null);
        commentViewHolder.recList.setAdapter(commonToListAdapter);
        commonToListAdapter.setB(commonToListAdapter, commentViewHolder);

        // The reply list and the load-more link show only when commentNumber is above 0.
        if (bean.getCommentNumber() > 0) {
            commentViewHolder.recList.setVisibility(View.VISIBLE);
            commentViewHolder.txtMove.setVisibility(View.VISIBLE);
        } else {
            commentViewHolder.recList.setVisibility(View.GONE);
            commentViewHolder.txtMove.setVisibility(View.GONE);
        }
        commonToListAdapter.setOnVideoControllerListener(this);

        // The like state is recomputed on each bind. It is true once any entry of commentPraises,
        // as a string, equals the current user id, and the loop stops at that match. A null or
        // empty list means not liked.
        if (bean.getCommentPraises() == null || bean.getCommentPraises().size() <= 0) {
            bean.setStatue(false);
        } else {
            for (int j = 0; j < bean.getCommentPraises().size(); j++) {
                if (ChatUtils.getCurrentUserId().equals("" + bean.getCommentPraises().get(j) + "")) {
                    bean.setStatue(true);
                    break;
                } else {
                    bean.setStatue(false);
                }
            }
        }
        if (bean.isStatue()) {
            commentViewHolder.iconTxt.setTextColor(mContext.getResources().getColor(R.color.txt_red_color));
        } else {
            commentViewHolder.iconTxt.setTextColor(mContext.getResources().getColor(R.color.txt_like));
        }

        commentViewHolder.txtMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example cycle: the first tap loads page 1 and the next appends page 2. When a
                // page comes back empty the text becomes "全部收起". The next tap hides the list and
                // shows "加载更多", and the tap after that shows it again and asks for the following
                // page.
                if (commentViewHolder.txtMove.getText().equals("全部收起")) {
                    commentViewHolder.recList.setVisibility(View.GONE);
                    commentViewHolder.txtMove.setText("加载更多");
                } else {
                    commentViewHolder.recList.setVisibility(View.VISIBLE);
                    pageIndex[0]++;
                    loadData(commonToListAdapter, commentViewHolder, "" + bean.getCommonId(), pageIndex[0]);
                }
            }
        });


        commentViewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null) {
                    mItemListener.onHeadListener(bean);
                }
            }
        });
        commentViewHolder.layoutContents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null) {
                    mItemListener.onContentListener(bean);
                }
            }
        });
        commentViewHolder.layoutLikecount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local toggle runs only when an item listener is set, and the listener then
                // gets the updated bean.
                if (mItemListener != null) {
                    like(commentViewHolder, bean);
                    mItemListener.onLikecountListener(bean);
                }

            }
        });

        commentViewHolder.txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //手动关闭侧滑菜单
                commentViewHolder.cardView.quickClose();

                // The swipe menu closes for every user, but only the comment's own author reaches
                // the delete listener; others get a toast.
                if (!ChatUtils.getCurrentUserId().equals("" + bean.getUserId() + "")) {
                    ToastUtils2.show("你无法删除该条评论");
                    return;
                }
                if (longListener != null) {
                    longListener.onLongListener(bean);
                }

            }
        });
    }

    @Override
    public void onCommonListener(String content, String replyUserId, String replyId, String replyTextUser, String replyTextHead, String flag) {
        // The request is built on a new thread, and RxSchedulers.applySchedulers decides where the
        // observer runs. It sends mListBean's video id and the current user's id, name and head
        // url. On success it shows the server's info and posts 9030 on RxBus.
        new Thread(){
            @Override
            public void run() {
                super.run();
                YunxinService.getInstance().getAddCommom(""+mListBean.getVideoId(),content,ChatUtils.getCurrentUserId(),ChatUtils.getCurrentUser().getName(),ChatUtils.getCurrentUser().getHeadUrl(),replyUserId,replyId,replyTextUser,replyTextHead,""+flag)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ErrorObserver<ValidateEntivity>() {
                            @Override
                            protected void onApiError(ApiException e) {
                                ToastUtils2.show(e.getDisplayMessage());
                            }

                            @Override
                            protected void onSuccess(ValidateEntivity s) {
                                ToastUtils2.show(s.getInfo());
                                RxBus.getInstance().post(9030);
                            }
                        });
            }
        }.start();


    }


    /**
     * 评论 点击每条子评论的回调
     * 回复
     */
    @Override
    public void onItemListener(CommonToListAdapter adapter, CommentViewHolder holder, VideoCommentEntivity.ListBean bean) {
        // Stores the tapped reply for onCommonListener, puts the dialog in reply mode 2, then
        // starts DismissDialogThread after show so mHandler can raise the keyboard.
        mListBean = bean;
        mDialog.setReplyMode(2);
        mDialog.setComment(bean);
        mDialog.show();
        new DismissDialogThread().start();
    }

    /**
     * 点赞的回调
     */
    @Override
    public void onLikeListener(CommonToListAdapter adapter, CommentViewHolder holder, VideoCommentEntivity.ListBean bean) {
        // Starts a thread that calls removeOneCommon for this bean, then reloads page 1 of the
        // nested list.
        new RemoveCommonThread(this, bean, adapter, holder).start();
    }

    /**
     * Only posts COMPLETED to mHandler, so the window-flag and keyboard work runs on the handler's
     * looper thread.
     */
    private class DismissDialogThread extends Thread {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = COMPLETED;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 设置条目点击事件
     */
    public void setOnItemListener(OnCommentItemListener listener) {
        mItemListener = listener;
    }

    /**
     * 设置删除条目监听
     */
    public void setOnLongListener(OnCommentLongListener listener) {
        longListener = listener;
    }


    /**
     * 评论条目点击事件接口
     */
    public interface OnCommentItemListener {
        void onHeadListener(VideoCommentEntivity.ListBean bean);

        void onContentListener(VideoCommentEntivity.ListBean bean);

        void onLikecountListener(VideoCommentEntivity.ListBean bean);
    }

    /**
     * 删除评论条目事件接口
     */
    public interface OnCommentLongListener {
        void onLongListener(VideoCommentEntivity.ListBean bean);
    }

    /**
     * Looks up each view of delegate_video_comment once, for the binds that reuse this holder.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {

        TextView txtMove;
        public TextView txt_delete;
        LinearLayout layoutContents;
        CircleImageView ivHead;
        TextView tvNickname;
        TextView tvContent;
        TextView tvLikecount;
        LinearLayout layoutLikecount;
        RecyclerView recList;
        public SwipeMenuLayout cardView;
        IconFontTextView iconTxt;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            this.txtMove = (TextView) itemView.findViewById(R.id.txt_move);
            this.layoutContents = (LinearLayout) itemView.findViewById(R.id.layout_contents);
            this.ivHead = (CircleImageView) itemView.findViewById(R.id.iv_head);
            this.tvNickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            this.tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            this.tvLikecount = (TextView) itemView.findViewById(R.id.tv_likecount);
            this.recList = itemView.findViewById(R.id.rec_list);
            this.layoutLikecount = (LinearLayout) itemView.findViewById(R.id.layout_likecount);
            this.iconTxt = itemView.findViewById(R.id.icon_txt);
            this.cardView = (SwipeMenuLayout) itemView.findViewById(R.id.card_view);
            this.txt_delete = itemView.findViewById(R.id.txt_delete);
        }
    }


}
