/*
 * Shows a contact list with one header row at adapter position 0 and one row per CountrySortModel
 * after it. List index i therefore sits at adapter position i + 1, and every row bind reads
 * position - 1. The header opens the new-friends, group, label, search and cipher-group screens,
 * and setHintHeadview can collapse it to zero height. Each row shows an avatar, a display name,
 * optional selection, role and marital icons, and an initial-letter heading that appears only at
 * the start of each letter run. The SectionIndexer methods map letters to list indexes so a side
 * index can jump to the first contact with a given letter.
 */
package com.yx.talk.view.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.base.baselib.entry.sugar.CountrySortModel;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.R;
import com.yx.talk.util.ItemClickListener;
import com.yx.talk.view.activitys.chat.group.CipherAddGroupActivity;
import com.yx.talk.view.activitys.chat.group.GroupActivity;
import com.yx.talk.view.activitys.friend.MyLabelActivity;
import com.yx.talk.view.activitys.friend.NewFriendsActivity;
import com.yx.talk.view.activitys.scan.HomeSearchActivity;
import com.yx.talk.view.adapters.holder.FriendHolder;

import java.util.List;
import java.util.Locale;

public class FriendAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
    private Activity context;
    /**
     * When this is 1, rows show the select/unselect state icon. Any other value hides it. The
     * two-argument constructor leaves it at 0.
     */
    private int type = 0;
    private List<CountrySortModel> mFrientEntivities;
    private ItemClickListener mItemClickListener;
    private ItemLongClickListener mOnLongClickListener;
    /**
     * When this is true, the header row keeps its slot but is drawn with zero height.
     */
    private boolean hintHeadview;


    public FriendAdpter(Activity recachedAty, List<CountrySortModel> mFrientEntivities) {
        this.context = recachedAty;
        this.mFrientEntivities = mFrientEntivities;
    }

    public FriendAdpter(Activity recachedAty, List<CountrySortModel> mFrientEntivities, int type) {
        this.context = recachedAty;
        this.mFrientEntivities = mFrientEntivities;
        this.type = type;
    }

    private void setheadlayout(HeaderViewHolder headviewHolder, int position) {


        // Collapsing by height, rather than removing the row, keeps the header at position 0, so
        // the position - 1 offset used by rows stays valid.
        if (hintHeadview) {
            ViewGroup.LayoutParams layoutParams = headviewHolder.layoutHeader.getLayoutParams();
            layoutParams.height = 0;
            headviewHolder.layoutHeader.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = headviewHolder.layoutHeader.getLayoutParams();
            // Holders are reused, so the height must be set back to WRAP_CONTENT in case a zero
            // height from an earlier bind is still set.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            headviewHolder.layoutHeader.setLayoutParams(layoutParams);

            // Every header entry starts its screen in the same way: startActivity followed by the
            // open/close transition.
            headviewHolder.layoutNewFriends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, NewFriendsActivity.class));
                    context.overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
                }
            });

            headviewHolder.layoutGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, GroupActivity.class));
                    context.overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
                }
            });
            headviewHolder.layoutMyLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, MyLabelActivity.class));
                    context.overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
                }
            });
            headviewHolder.layoutSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, HomeSearchActivity.class));
                    context.overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
                }
            });

            headviewHolder.layoutCipherGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CipherAddGroupActivity.class));
                    context.overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
                }
            });

        }
    }

    private void setitemlayout(FriendHolder friendHolder, int position) {
        if (1 == type) {
            friendHolder.state_image.setVisibility(View.VISIBLE);
            // The selection state comes from the model's isSelecte field, so callers toggle that
            // field and then refresh to redraw the icon.
            if (mFrientEntivities.get(position - 1).isSelecte) {
                friendHolder.state_image.setBackgroundResource(R.mipmap.select_icon);

            } else {
                friendHolder.state_image.setBackgroundResource(R.mipmap.unselect_icon);
            }
        } else {
            friendHolder.state_image.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(mFrientEntivities.get(position - 1).getHeadUrl())) {
            // The "overHead" preference defaults to "0". A value of "1" selects loadOverHeadImage
            // and default_head5, and any other value selects loadHeadImage and default_head4.
            if (((String) SpUtils.get(context, "overHead", "0")).equals("1")) {
                ImageLoader.loadOverHeadImage(context, mFrientEntivities.get(position - 1).getHeadUrl(), friendHolder.head_image);
            } else {
                ImageLoader.loadHeadImage(context, mFrientEntivities.get(position - 1).getHeadUrl(), friendHolder.head_image);
            }
        } else {
            if (((String) SpUtils.get(context, "overHead", "0")).equals("1")) {
                friendHolder.head_image.setImageResource(R.mipmap.default_head5);
            } else {
                friendHolder.head_image.setImageResource(R.mipmap.default_head4);
            }
        }



        friendHolder.name.setText(ChatUtils.getFriendDisplayName(mFrientEntivities.get(position - 1)));
        friendHolder.text_pinyin.setText(mFrientEntivities.get(position - 1).sortLetters);
        // The detail line is always hidden in this list.
        friendHolder.item_detail.setVisibility(View.GONE);

        // Runs only for the second contact onward, comparing its sortLetters with the previous
        // contact's. For example, with sortLetters A, A, B at positions 1, 2, 3, position 1 shows
        // "A", position 2 hides its heading and position 3 shows "B".
        if (position - 1 > 0) {
            // 与上一项首字母相同时隐藏字母标题
            if (mFrientEntivities.get(position - 1 - 1).sortLetters.equals(mFrientEntivities.get(position - 1).sortLetters)) {
                friendHolder.text_pinyin.setVisibility(View.GONE);
            } else {
                friendHolder.text_pinyin.setVisibility(View.VISIBLE);
            }
        } else {
            friendHolder.text_pinyin.setVisibility(View.VISIBLE);
        }

        // The listener gets the list index (position - 1), not the adapter position. Returning
        // false when no listener is set leaves the long press unconsumed.
        friendHolder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnLongClickListener != null) {
                    return mOnLongClickListener.onItemLongClick(position - 1);
                }
                return false;
            }
        });
        // Role badges are set only while a long-click listener is registered. Otherwise
        // image_head_tip keeps whatever visibility it already had.
        if (mOnLongClickListener != null) {

            // Role "1" shows head_tip1, role "2" shows head_tip2, and anything else, including
            // null, hides the badge. The constant-first equals call accepts a null role.
            if("1".equals(mFrientEntivities.get(position - 1).getRole())){
                friendHolder.image_head_tip.setBackgroundResource(R.mipmap.head_tip1);
                friendHolder.image_head_tip.setVisibility(View.VISIBLE);
            }else if("2".equals(mFrientEntivities.get(position - 1).getRole())){
                friendHolder.image_head_tip.setBackgroundResource(R.mipmap.head_tip2);
                friendHolder.image_head_tip.setVisibility(View.VISIBLE);
            }else {
                friendHolder.image_head_tip.setVisibility(View.GONE);
            }
        }

        // Only a marital status of exactly "1" shows the icon. Null and any other value hide it.
        friendHolder.ivMaritalStatus.setVisibility(TextUtils.equals("1", mFrientEntivities.get(position - 1).getMaritalStatus()) ? View.VISIBLE : View.GONE);

    }

    /**
     * 数据源的长度
     */
    public int getItemCount() {
        // Adds one row for the header. A null list returns 0, so no header is shown either.
        return mFrientEntivities != null ? mFrientEntivities.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type equals the position, so every position gets its own type.
        // onCreateViewHolder only checks for 0 (the header), and holders are not pooled across
        // positions.
        return position;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Indexes the list directly, with no header offset, and returns the char code of the first
        // sort letter. It expects non-empty sortLetters.
        return mFrientEntivities.get(position).sortLetters.charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans linearly and upper-cases each first letter with Locale.CHINESE before comparing it
        // to the section code. For example, with sortLetters "a" then "b", section 'B' (66)
        // returns 1. No match returns 0, and the index returned has no header offset.
        for (int i = 0; i < mFrientEntivities.size(); i++) {
            String sortStr = mFrientEntivities.get(i).sortLetters;
            char firstChar = sortStr.toUpperCase(Locale.CHINESE).charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns null, so no section labels are supplied through this interface.
     */
    public Object[] getSections() {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Position 0 is always the header. Every other position is bound as a contact row.
        if (position == 0)
            setheadlayout((HeaderViewHolder) viewHolder, position);
        else
            setitemlayout((FriendHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Because the view type equals the position, type 0 means the header row.
        if (viewType == 0) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_find_header, viewGroup, false);
            return new HeaderViewHolder(convertView);
        } else {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_layout_friend, viewGroup, false);
            // The click listener is passed when the holder is created, so setItemClickListener
            // must be called before rows are first built or existing holders keep the old value.
            return new FriendHolder(convertView, mItemClickListener);
        }


    }

    /**
     * Swaps in the new list and redraws everything, including the header.
     */
    public void refresh(List<CountrySortModel> list) {
        this.mFrientEntivities = list;
        this.notifyDataSetChanged();
    }

    /**
     * Triggers a full redraw so setheadlayout applies the new header height.
     */
    public void setHintHeadview(boolean hintHeadview) {
        this.hintHeadview = hintHeadview;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    /**
     * Setting this listener also turns on role badges at the next bind.
     */
    public void setOnLongClickListener(ItemLongClickListener onLongClickListener) {
        this.mOnLongClickListener = onLongClickListener;
    }

    /**
     * The header holder references every clickable header area, plus layoutExtra, which is not
     * bound here.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        View layoutNewFriends, layoutHeader, layoutGroup, layoutMyLabel, layoutSearch,layoutCipherGroup, layoutExtra;


        public HeaderViewHolder(View view) {
            super(view);
            layoutNewFriends = view.findViewById(R.id.layout_new_friends);
            layoutHeader = view.findViewById(R.id.layout_header);
            layoutGroup = view.findViewById(R.id.layout_group);
            layoutMyLabel = view.findViewById(R.id.layout_my_label);
            layoutSearch = view.findViewById(R.id.layout_search);
            layoutCipherGroup = view.findViewById(R.id.layout_cipher_group);
            layoutExtra = view.findViewById(R.id.layout_extra);
        }
    }

    /**
     * Receives the list index of the pressed contact. Returning true consumes the long press.
     */
    public interface ItemLongClickListener {
        boolean onItemLongClick(int index);
    }

}
