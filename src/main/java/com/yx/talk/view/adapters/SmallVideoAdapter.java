/*
 * Binds a full-page vertical video feed in which each page shows the author's name and head image,
 * the caption, an optional address, the comment and like counts, and a MyJzvdStd player with a
 * thumbnail. Rows come from the base class's datas list. playingPosition is set from outside and
 * decides which bound page calls startVideo. Taps on the keep, like and comment areas pass the
 * row's bean to the single OnVideoActionListener registered through setOnItemChageListener, and do
 * nothing when no listener is registered.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.base.BaseRecycleViewAdapter;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.view.activitys.video.SmallVideoActivity;
import com.yx.talk.widgets.view.NiceImageView;
import com.yx.talk.widgets.widget.JzvdPlayer;
import com.yx.talk.widgets.widget.MyJzvdStd;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

/**
 * Full-page video feed. Each item binds a player, which starts when its page is the one on
 * screen, plus keep, like and comment actions.
 */
public class SmallVideoAdapter extends BaseRecycleViewAdapter{
    private List<SmallVideoEntivity.ListBean> mBeans;
    private Context mContext;

    private SmallVideoActivity mActivity;
    /** The page the list has settled on, the one whose player plays. */
    public int playingPosition;

    public SmallVideoAdapter(SmallVideoActivity mActivity, Context context, List<SmallVideoEntivity.ListBean> mBeans) {
        this.mActivity = mActivity;
        this.mContext = context;
        this.mBeans = mBeans;
    }

    @Override
    public int getItemCount() {
        // Counts the base class's datas list, the same list onBindViewHolder reads, and gives an
        // empty feed when that list is null.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only HeaderViewHolder instances.
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        SmallVideoEntivity.ListBean bean = (SmallVideoEntivity.ListBean) datas.get(position);
        // The view with id view is hidden on the first page and shown on every later page. Both
        // branches are needed because a holder can be reused at another position.
        if (position == 0) {
            headerViewHolder.mView.setVisibility(View.GONE);
        } else {
            headerViewHolder.mView.setVisibility(View.VISIBLE);
        }

        headerViewHolder.textName.setText(bean.getUserName());
        ImageLoader.loadHead(mContext, bean.getUserHeadUrl(), headerViewHolder.imageHead);
        // Without a URL the player is neither set up nor started for this page, and only a toast
        // about the bad video address is shown.
        if (!TextUtils.isEmpty(bean.getVideoUrl())) {
            ImageLoader.loadImage(mContext, bean.getVideoImgs(), headerViewHolder.mJsVideoPlayback.thumbImageView);
            // The URL goes through ImageLoader.formatUrl before setUp, with an empty title, and
            // the thumbnail is loaded first into the player's thumbImageView.
            headerViewHolder.mJsVideoPlayback.setUp(ImageLoader.formatUrl(bean.getVideoUrl()), "", 1, JzvdPlayer.class);
            // Only the page on screen plays: RecyclerView also binds (and prefetches) the next
            // page while this one is shown. The screen starts a page once the list settles on it.
            if (position == playingPosition) {
                headerViewHolder.mJsVideoPlayback.startVideo();
            }
            // The fullscreen button, battery and time layout, and bottom progress bar are set on
            // every bind, so a reused holder shows the same controls on each page.
            headerViewHolder.mJsVideoPlayback.fullscreenButton.setVisibility(View.VISIBLE);
            headerViewHolder.mJsVideoPlayback.batteryTimeLayout.setVisibility(View.GONE);
            headerViewHolder.mJsVideoPlayback.bottomProgressBar.setVisibility(View.VISIBLE);
            headerViewHolder.mJsVideoPlayback.setDragCloseViews(headerViewHolder.mJsVideoPlayback);
        } else {
            ToastUtils2.show("视频地址错误");
        }

        // An empty or null address hides its line instead of showing a blank row.
        if (!TextUtils.isEmpty(bean.getAddress())) {
            headerViewHolder.txtAddress.setVisibility(View.VISIBLE);
            headerViewHolder.txtAddress.setText(bean.getAddress());
        } else {
            headerViewHolder.txtAddress.setVisibility(View.GONE);
        }

        String s = "onBindViewHolder: " + bean.getVideoText();
        headerViewHolder.txtVideoText.setText(bean.getVideoText());
        // Joining with "" turns each count into text whatever its type. An int passed straight to
        // TextView.setText would be read as a string resource id.
        headerViewHolder.txt_comment.setText("" + bean.getCommentNumber());
        headerViewHolder.txt_like.setText("" + bean.getPraiseNumber());
        // Each click listener captures this position's bean and reads mListener only at tap time,
        // so a listener registered after binding still receives the tap.
        headerViewHolder.layout_video_keep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onKeepListener(bean);
                }
            }
        });
        headerViewHolder.layout_video_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onLikeListener(bean);
                }
            }
        });
        headerViewHolder.layout_video_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onCommentListener(bean);
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The item is inflated against the parent for its layout params but is not attached here,
        // because RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_playback, viewGroup, false);
        return new HeaderViewHolder(view);
    }

    /**
     * Replaces any listener set earlier. Passing null makes all three actions do nothing.
     */
    public void setOnItemChageListener(OnVideoActionListener listener) {
        this.mListener = listener;
    }

    private OnVideoActionListener mListener;
    /**
     * Callbacks for the three action areas, each given the bean of the tapped page.
     */
    public interface OnVideoActionListener {
        void onKeepListener(SmallVideoEntivity.ListBean bean);
        void onLikeListener(SmallVideoEntivity.ListBean bean);
        void onCommentListener(SmallVideoEntivity.ListBean bean);
    }

    /**
     * Looks up every view of a page once, when the holder is created, so binding only fills in
     * content.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        NiceImageView imageHead;
        MyJzvdStd mJsVideoPlayback;
        TextView textName, txtVideoText;
        TextView txtAddress;
        LinearLayout layout_video_keep, layout_video_like, layout_video_comment;
        TextView txt_keep, txt_like, txt_comment;
        ImageView image_keep, image_like, image_comment;
        View mView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            mView = itemView.findViewById(R.id.view);
            imageHead = itemView.findViewById(R.id.image_head);
            mJsVideoPlayback = itemView.findViewById(R.id.jsVideoPlayback);
            textName = itemView.findViewById(R.id.txt_name);
            txtVideoText = itemView.findViewById(R.id.txt_text);
            txtAddress = itemView.findViewById(R.id.txt_address);
            layout_video_keep = itemView.findViewById(R.id.layout_video_keep);
            layout_video_like = itemView.findViewById(R.id.layout_video_like);
            layout_video_comment = itemView.findViewById(R.id.layout_video_comment);
            txt_keep = itemView.findViewById(R.id.txt_keep);
            txt_like = itemView.findViewById(R.id.txt_like);
            txt_comment = itemView.findViewById(R.id.txt_comment);
            image_keep = itemView.findViewById(R.id.image_keep);
            image_like = itemView.findViewById(R.id.image_like);
            image_comment = itemView.findViewById(R.id.image_comment);
        }
    }
}
