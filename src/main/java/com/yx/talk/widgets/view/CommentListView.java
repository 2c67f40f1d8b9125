/*
 * Renders a list of comments as one TextView row each. A row holds the commenter's name, an
 * optional " 回复 " plus the reply target's name, then ": " and the comment text passed through
 * TextLinkifier. setDatas stores the list and calls notifyDataSetChanged, which removes every row
 * and rebuilds one per entry through getView. Names are clickable spans that open a friend detail
 * screen. Taps and long presses on a row reach the position listeners only while that row's
 * HighlightMovement reports enabled.
 */
package com.yx.talk.widgets.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.entry.sugar.CommontsEntity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.highlight.HighlightMovement;
import com.base.baselib.utils.highlight.ColorLinkSpan;
import com.base.baselib.utils.highlight.TextLinkifier;
import com.yx.talk.R;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 *
 */
public class CommentListView extends LinearLayout {

    /**
     * Null until setDatas, which never stores null.
     */
    private List<CommontsEntity> mDatas;

    /**
     * Color of the name spans. itemSelectorColor is passed as both colors of each row's
     * HighlightMovement.
     */
    private int itemColor;
    private int itemSelectorColor;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    private LayoutInflater layoutInflater;

    public CommentListView(Context context) {
        super(context);
        initAttrs(null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }

    private View getView(final int position) {
        if(layoutInflater == null){
            layoutInflater = LayoutInflater.from(getContext());
        }

        // Inflated with no parent, so the row takes the params given by addView in
        // notifyDataSetChanged.
        View view = layoutInflater.inflate(R.layout.comments_list_item_layout, null, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_comment);
        //setHighlight
        HighlightMovement highlight = new HighlightMovement(itemSelectorColor,itemSelectorColor);

        CommontsEntity commentItem = mDatas.get(position);

        String userId = commentItem.getUserId();
        String toUserId = commentItem.getReplyUserId();
        // 如果设置了备注 就使用备注
        String userName = ChatUtils.getFriendRemark(userId);
        // An empty remark falls back to the name stored on the comment.
        if("".equals(userName)){
            userName = commentItem.getUserName();
        }
        // A null reply id becomes "0", which means no reply target and selects the single-name
        // form below.
        if(toUserId == null){
            toUserId = "0";
        }
        String toUserName = ChatUtils.getFriendRemark(toUserId);
        if("".equals(toUserName)){
            toUserName = commentItem.getReplyUserName();
        }
        SpannableStringBuilder spb = new SpannableStringBuilder();
        // Example: user A replying to B gives "A 回复 B: text"; with no target it is "A: text". Each
        // name is its own clickable span.
        if(toUserId != null && !toUserId.equals("0")){
            spb.append(setClickableSpan(userName, userId,getContext()));
            spb.append(" 回复 ");
            spb.append(setClickableSpan(toUserName, toUserId,getContext()));
        }else{
            spb.append(setClickableSpan(userName, userId,getContext()));
        }
        spb.append(": ");
        spb.append(TextLinkifier.linkify(commentItem.getCommentText()));
        textView.setText(spb);
        textView.setMovementMethod(highlight);
        // position is captured per row, so the listener gets this entry's index.
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(highlight.getEnabled() && onItemClickListener != null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        textView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // While highlighting is enabled the long press is consumed, even without a
                // listener; otherwise false lets the view handle it.
                if(highlight.getEnabled()){
                    if(onItemLongClickListener != null){
                        onItemLongClickListener.onItemLongClick(position);
                    }
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Wraps a name in a ColorLinkSpan of itemColor that opens the friend detail screen for userId.
     */
    private SpannableString setClickableSpan(String content, final String userId , final Context context){
        SpannableString spanStr = new SpannableString(content);
        ColorLinkSpan clickableSpan = new ColorLinkSpan(itemColor) {
            @Override
            public void onClick(View view) {
                // Taps on the current user's own name do nothing. Other ids are parsed as long, so
                // a non-numeric id throws NumberFormatException.
                if (!userId.equals(ChatUtils.getCurrentUserId())) {
                    Intent intent = new Intent(context, FriendDetailActivity.class);
                    intent.putExtra("type",0);
                    intent.putExtra("id",Long.parseLong(userId));
                    context.startActivity(intent);
                }
            }
        };
        // The span covers the whole name and does not grow over text appended next to it.
        spanStr.setSpan(clickableSpan, 0, spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    public List<CommontsEntity> getDatas() {
        return mDatas;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    protected void initAttrs(AttributeSet attrs) {
        // Uses the PraiseListView attributes. The one-argument constructor passes null, so both
        // colors take their defaults.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            // The defaults are theme_color for names and text_highlight_color for the selector.
            itemColor = typedArray.getColor(R.styleable.PraiseListView_itemColor, getResources().getColor(R.color.theme_color));;
            itemSelectorColor = typedArray.getColor(R.styleable.PraiseListView_itemSelectorColor, getResources().getColor(R.color.text_highlight_color));;
        } finally {
            typedArray.recycle();
        }
    }

    public void notifyDataSetChanged() {
        // Rows are removed first, so a null or empty list leaves the view blank.
        this.removeAllViews();
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw px, 10 above and below each row.
        params.setMargins(0, 10, 0, 10);
        for (int i = 0; i < mDatas.size(); i++) {
            View view = getView(i);
            if (view == null) {
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
            addView(view, i, params);
        }
    }

    public void setDatas(List<CommontsEntity> mDatas) {
        // A null argument is replaced by an empty list, so getDatas returns non-null after any
        // call.
        if(mDatas == null){
            mDatas = new ArrayList<>();
        }
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept; setting again replaces it.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener{
        void onItemLongClick(int position);
    }
}
