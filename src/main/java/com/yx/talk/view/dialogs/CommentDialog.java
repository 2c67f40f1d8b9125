/*
 * Bottom sheet that shows a short video's comments page by page. Each load starts a
 * CommentsLoadThread, and its CommentsLoadSubscriber writes the result back through this dialog's
 * package-visible refresh and commentAdapter fields. Tapping the input, a commenter's avatar or a
 * comment opens CommentDialog2 for typing, and that dialog hands the finished comment back through
 * onCommonListener, which posts it. Liking, deleting with a long press and posting each end with a
 * reload of page 1. An Integer event on RxBus can also start a reload, and that subscription is
 * released in onDestroyView.
 */
package com.yx.talk.view.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoCommentEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.base.baselib.utils.RxBus;
import com.yx.talk.R;
import com.yx.talk.calllog.network.CallLogHttpClient;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.video.bean.BaseBottomSheetDialog;
import com.yx.talk.view.adapters.CommentAdapter;
import com.yx.talk.widgets.view.NiceImageView;

import com.base.baselib.utils.ToastUtils2;

import rx.Subscription;

@SuppressLint("ValidFragment")
public class CommentDialog extends BaseBottomSheetDialog implements View.OnClickListener, CommentAdapter.OnCommentItemListener,
        CommentAdapter.OnCommentLongListener, CommentDialog2.CommonCallback {
    /**
     * Used as the message's what value; the handler does not check it, so any message shows the
     * keyboard.
     */
    private static final int COMPLETED = 0;
    RecyclerView recyclerView;
    TextView editComment;
    PullToRefreshLayout refresh;
    private View view;
    /**
     * Last page requested, counted from 1. Load-more increments it before the request, and every
     * full reload resets it to 1.
     */
    private int page = 1;
    TextView tvTitle;
    NiceImageView userHead;

    private SmallVideoEntivity.ListBean listBean;
    private String videoId;

    CommentAdapter commentAdapter;
    private CallLogHttpClient httpRequest;

    private CommentDialog2 mDialog;

    /**
     * Read once in init for the title, so reloads do not change the shown count.
     */
    private String commentNum;
    private VideoCommentEntivity.ListBean commonBean;

    private Context mContext;
    private Subscription commentSubscription;

    /**
     * listBean must not be null, because init reads its comment count and video id.
     */
    @SuppressLint("ValidFragment")
    public CommentDialog(Context context, SmallVideoEntivity.ListBean listBean) {
        this.mContext = context;
        this.listBean = listBean;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bottom_comment_layout, container);
        init(view);
        return view;
    }

    @Override
    protected int getHeight() {
        // Example: on a screen 2000 px tall, the sheet is 1500 px high.
        int height2 = getResources().getDisplayMetrics().heightPixels;
        return height2 - 500;
    }

    private void init(View view) {
        mDialog = new CommentDialog2(getContext(), R.style.BottomDialog);

        // Both numbers are turned into strings, which is the form the comment APIs take.
        commentNum = "" + listBean.getCommentNumber();
        videoId = "" + listBean.getVideoId();
        httpRequest = CallLogHttpClient.getInstance();
        refresh = (PullToRefreshLayout) view.findViewById(R.id.refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_bottom);
        tvTitle = (TextView) view.findViewById(R.id.tvtitlecomment);
        userHead = (NiceImageView) view.findViewById(R.id.userhead);
        editComment = (TextView) view.findViewById(R.id.comment_edittext);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data. The first load uses type 1, which replaces the list, so
        // an append never runs before a list has been set.
        commentAdapter = new CommentAdapter(mContext, null);

        recyclerView.setAdapter(commentAdapter);
        tvTitle.setText(commentNum + "条评论");

        ImageLoader.loadImage(getContext(), ChatUtils.getCurrentUser().getHeadUrl(), userHead);
        loadData(videoId, page, 1);
        // Pull-down is disabled, leaving pull-up load-more as the gesture. onRefresh still resets
        // to page 1 if it fires.
        refresh.setPullDownEnable(false);

        refresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                // Example: with page at 1, a pull-up makes it 2 and loads with type 0, which
                // appends page 2 below page 1.
                page++;
                loadData(videoId, page, 0);
            }

            @Override
            public void onRefresh() {
                page = 1;
                loadData(videoId, page, 1);
            }
        });

        commentAdapter.setOnItemListener(this);
        commentAdapter.setOnLongListener(this);
        editComment.setOnClickListener(this);

        // Registers this dialog to receive the text typed in CommentDialog2 through
        // onCommonListener.
        mDialog.setOnCommonListener(this);

        //获取评论消息变化
        commentSubscription = RxBus.getInstance().toObservable(Integer.class).subscribe(integer -> handleEvent(integer));
    }

    @Override
    public void onDestroyView() {
        // Stops bus events from starting loads into a view that is gone. It relies on init having
        // run, which set the subscription.
        commentSubscription.unsubscribe();
        super.onDestroyView();
    }

    private void handleEvent(Integer integer) {
        // Only this event value resets to page 1 and reloads. Other Integer events are ignored.
        if (integer == 9030) {
            page = 1;
            loadData(videoId, page, 1);
        }
    }

    /**
     * page is passed by value, so the thread keeps the number it was started with even if the
     * field changes later.
     */
    private void loadData(String videoId, int page, int loadType) {
        CommentsLoadThread thread = new CommentsLoadThread(this, videoId, page, loadType);
        thread.start();
    }

    @Override
    public void onClick(View v) {
        // Only editComment has this listener, so any click here opens the input dialog, and the
        // keyboard is then requested through the handler.
        mDialog.show();
        new RefreshThread().start();
    }

    // Posts a message so the handler shows the input keyboard
    private class RefreshThread extends Thread {
        @Override
        public void run() {
            // The message is sent from a background thread but is handled on the handler's looper,
            // after show() has been called on the input dialog.
            Message msg = new Message();
            msg.what = COMPLETED;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the dialog.
     * Clearing FLAG_ALT_FOCUSABLE_IM lets the input dialog's window take the soft keyboard before
     * showKeyboard is called.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            mDialog.showKeyboard();
        }
    };

    @Override
    public void onHeadListener(VideoCommentEntivity.ListBean listBean) {
        // The hint is the reply prefix followed by the commenter's name. It is copied into
        // CommentDialog2, which is told which comment is being answered before it is shown.
        editComment.setHint("回复" + listBean.getUserName() + "：");
        mDialog.setHint2(editComment.getHint().toString());
        mDialog.setReplyMode(1);
        mDialog.setComment(listBean);
        mDialog.show();
        new RefreshThread().start();
    }

    @Override
    public void onContentListener(VideoCommentEntivity.ListBean listBean) {
        // Does the same as onHeadListener, so tapping the comment text also replies to its author.
        editComment.setHint("回复" + listBean.getUserName() + "：");
        mDialog.setHint2(editComment.getHint().toString());
        mDialog.setReplyMode(1);
        mDialog.setComment(listBean);
        mDialog.show();
        new RefreshThread().start();
    }

    @Override
    public void onLikecountListener(VideoCommentEntivity.ListBean listBean) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Sends the like with the current user's id, name and avatar. On success the list
                // reloads from page 1 so the new counts appear. API errors with codes 3 and 4 show
                // no toast.
                YunxinService.getInstance().dcPraise("" + listBean.getVideoId(), ChatUtils.getCurrentUserId(),
                        ChatUtils.getCurrentUser().getName(), ChatUtils.getCurrentUser().getHeadUrl(), "" + listBean.getCommonId())
                        .compose(RxSchedulers.applySchedulers()) //compose操作符
                        .subscribe(new ErrorObserver<ValidateEntivity>() {
                            @Override
                            protected void onSuccess(ValidateEntivity validateEntivity) {
                                page = 1;
                                loadData(videoId, page, 1);
                            }

                            @Override
                            protected void onApiError(ApiException e) {
                                if (e.getCode() != 3
                                        && e.getCode() != 4)
                                    ToastUtils2.show(e.getDisplayMessage());
                            }
                        });
            }
        }.start();
    }

    @Override
    public void onLongListener(VideoCommentEntivity.ListBean listBean) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // A long press removes that comment at once, with an empty first argument. The
                // success toast shows the server's info text.
                YunxinService.getInstance().removeOneCommon("", "" + listBean.getCommonId(), "" + listBean.getVideoId())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ErrorObserver<ValidateEntivity>() {
                            @Override
                            protected void onSuccess(ValidateEntivity validateEntivity) {
                                ToastUtils2.show(validateEntivity.getInfo());
                                // This reloads from page 1 as a replace, dropping any later pages
                                // already loaded.
                                page = 1;
                                loadData(videoId, page, 1);
                                // Tells other RxBus subscribers, as a String event, that the
                                // comments have changed.
                                RxBus.getInstance().post("commonChanged");
                            }

                            @Override
                            protected void onApiError(ApiException e) {
                                ToastUtils2.show(e.getDisplayMessage());
                            }
                        });

            }
        }.start();
    }

    @Override
    public void onCommonListener(String name, String position, String id, String userId, String yiyanId, String text1) {
        new Thread() {
            @Override
            public void run() {
                super.run();

                YunxinService.getInstance().getAddCommom("" + listBean.getVideoId(), name,
                        ChatUtils.getCurrentUserId(), ChatUtils.getCurrentUser().getName(),
                        ChatUtils.getCurrentUser().getHeadUrl(), position, id, userId, yiyanId, "" + text1)
                        .compose(RxSchedulers.applySchedulers()) //compose操作符
                        .subscribe(new ErrorObserver<ValidateEntivity>() {
                            @Override
                            protected void onSuccess(ValidateEntivity validateEntivity) {
                                ToastUtils2.show(validateEntivity.getInfo());
                                // Same replace-reload from page 1 as after a delete.
                                page = 1;
                                loadData(videoId, page, 1);
                                RxBus.getInstance().post("commonChanged");
                            }

                            @Override
                            protected void onApiError(ApiException e) {
                                ToastUtils2.show(e.getDisplayMessage());
                            }
                        });
            }
        }.start();
    }
}
