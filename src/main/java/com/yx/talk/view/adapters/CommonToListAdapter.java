/*
 * Binds a list of video comment replies, read from the base adapter's datas list, into swipeable
 * rows that show an avatar, a nickname and the comment text. Taps on the avatar or on the text
 * body go to the listener's onItemListener. The swipe menu's delete button first checks the
 * current user against the list owner and the comment author, then goes to onLikeListener. Every
 * callback passes back the adapter and the parent holder stored by setB along with the tapped
 * bean, so setB should be called before rows are tapped or those two arguments arrive as null.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.base.BaseRecycleViewAdapter;
import com.base.baselib.entry.VideoCommentEntivity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.yx.talk.R;
import com.yx.talk.widgets.view.CircleImageView;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

public class CommonToListAdapter extends BaseRecycleViewAdapter {
    private Context mContext;
    private List<VideoCommentEntivity.ListBean> beans;
    private CommentAdapter.CommentViewHolder mHolder;
    private CommonToListAdapter mAdapter;

    public CommonToListAdapter(String userId, Context mContext, List<VideoCommentEntivity.ListBean> beans) {
        this.userId = userId;
        this.mContext = mContext;
        this.beans = beans;
    }


    @Override
    public int getItemCount() {
        // Counts datas from the base adapter, not the constructor's beans; a null list yields zero
        // rows.
        return datas==null?0:datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder commentViewHolder= (CommentViewHolder) holder;
        VideoCommentEntivity.ListBean bean= (VideoCommentEntivity.ListBean) datas.get(position);
        // Level 2 items show only the text; any other level is prefixed with the reply marker and
        // the replied-to user's name, so a reply to user N reads as the marker, "N:" and then the
        // text.
        if(bean.getLevel()==2){
            commentViewHolder.tvContent.setText(bean.getCommentText());
        }else{
            commentViewHolder.tvContent.setText("回复："+bean.getReplyName()+":"+bean.getCommentText());
        }
        ImageLoader.loadImage(mContext,bean.getUserHeaderUrl(),commentViewHolder.ivHead);
        commentViewHolder.tvNickname.setText(bean.getUserName());
        commentViewHolder.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe menu is closed before the permission check, so the row snaps back
                // whether or not deletion is allowed.
                commentViewHolder.cardView.quickClose();
                // only the owner of the list or the comment's author may delete it
                if(!ChatUtils.getCurrentUserId().equals(userId)&&!ChatUtils.getCurrentUserId().equals(bean.getUserId()+""))
                {
                    ToastUtils2.showToast("你无法删除该条评论");
                }else{
                    // Deletion itself is left to the listener; without one, an allowed tap only
                    // closes the menu.
                    if(controllerListener!=null){
                        controllerListener.onLikeListener(mAdapter,mHolder,bean);
                    }
                }
            }
        });
        commentViewHolder.ivHead.setOnClickListener(v -> {
            onHeadClick(bean,v);
        });
        commentViewHolder.layoutContents.setOnClickListener(v -> onContentClick(bean,v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayout= LayoutInflater.from(mContext).inflate(R.layout.view_comment_info,parent,false);
        return new CommentViewHolder(itemLayout);
    }

    /**
     * Avatar taps and content taps both reach onItemListener with identical arguments, so the
     * listener cannot tell which part was tapped.
     */
    private void onHeadClick(VideoCommentEntivity.ListBean bean, View v) {
        if(controllerListener!=null){
            controllerListener.onItemListener(mAdapter,mHolder,bean);
        }
    }
    private void onContentClick(VideoCommentEntivity.ListBean bean, View v){
        if(controllerListener!=null){
            controllerListener.onItemListener(mAdapter,mHolder,bean);
        }
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder{

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutContents=itemView.findViewById(R.id.layout_contents);
            ivHead=itemView.findViewById(R.id.iv_head);
            tvNickname=itemView.findViewById(R.id.tv_nickname);
            tvContent=itemView.findViewById(R.id.tv_content);
            recList=itemView.findViewById(R.id.rec_list);
            cardView=itemView.findViewById(R.id.cardview);
            txtDelete=itemView.findViewById(R.id.txt_delete);
        }
        SwipeMenuLayout cardView;
        TextView txtDelete;
        RecyclerView recList;
        CircleImageView ivHead;
        TextView tvNickname;
        TextView tvContent;
        LinearLayout layoutContents;
    }

    private String userId;
    /**
     * Stores the adapter and the parent comment row's holder that every listener call passes
     * along; the holder type comes from CommentAdapter, not from this adapter.
     */
    public void setB(CommonToListAdapter mAdapter,CommentAdapter.CommentViewHolder mHolder) {
                this.mAdapter=mAdapter;
        this.mHolder=mHolder;
    }

    private VideoControllerListener controllerListener;

    public interface VideoControllerListener {
        void onItemListener(CommonToListAdapter mAdapter, CommentAdapter.CommentViewHolder mHolder, VideoCommentEntivity.ListBean entivity);
        void onLikeListener(CommonToListAdapter mAdapter, CommentAdapter.CommentViewHolder mHolder, VideoCommentEntivity.ListBean entivity);
    }

    public void setOnVideoControllerListener(VideoControllerListener listener) {
        this.controllerListener=listener;
    }
}
