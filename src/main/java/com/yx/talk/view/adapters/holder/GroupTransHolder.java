/*
 * Caches the avatar, nick, content, agree, unagree and pinyin-header texts of one row, and turns a
 * tap on the agree text into an AgreeClickListener call.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.view.adapters.GroupTransAdpter;

public class GroupTransHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public final View mView;
    public final ImageView head_image;
    public final TextView nick,content,agree,unagree,textpinyin;
    private GroupTransAdpter.AgreeClickListener mNewFriendListClickListener;
    public GroupTransHolder(View view, GroupTransAdpter.AgreeClickListener newFriendListClickListener)
    {
        super(view);
        mView=view;
        this.mNewFriendListClickListener=newFriendListClickListener;

        head_image=view.findViewById(R.id.head_image);
        nick=view.findViewById(R.id.txt_nick);
        content=view.findViewById(R.id.content);
        agree=view.findViewById(R.id.txt_agree);
        unagree=view.findViewById(R.id.txt_unagree);
        textpinyin=view.findViewById(R.id.text_pinyin);


        // Only the agree text gets a listener; unagree and the rest of the row stay unwired by
        // this holder, so onClick can assume the agree text was tapped.
        agree.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (mNewFriendListClickListener != null) {
            // The call always passes the fixed values 1 and an empty string, so calls from this
            // holder differ only in position. Nothing happens when no listener was supplied.
            mNewFriendListClickListener.onAgreeNewFriendClick(getAdapterPosition(),1,"");
        }
    }
}
