/*
 * Shows a list of CountrySortModel contacts as RecyclerView rows, each with a head image, a
 * display name and a letter header that appears only where the sort letter changes. It also
 * implements SectionIndexer, so a letter index can map a letter to the first matching row. The
 * list is held by reference and swapped through refresh. Click and long-click listeners are set
 * from outside. Type 1 adds a checked or unchecked mark taken from each item's isSelecte flag.
 */
package com.yx.talk.view.fragments.friendfg2Child;

import android.app.Activity;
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
import com.yx.talk.view.adapters.holder.FriendHolder;

import java.util.List;
import java.util.Locale;

public class Friend2ChildAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
    private Activity context;
    private List<CountrySortModel> mFrientEntivities;
    private boolean hintHeadview;
    private int type = 0;//0为正常模式，1为批量模式
    private boolean isStatus = false;

    public Friend2ChildAdpter(Activity context, List<CountrySortModel> mFrientEntivities, int type) {
        this.context = context;
        this.mFrientEntivities = mFrientEntivities;
        this.type = type;
    }

    public Friend2ChildAdpter(Activity context, List<CountrySortModel> mFrientEntivities) {
        this.context = context;
        this.mFrientEntivities = mFrientEntivities;
    }

    // every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores viewType, so the only effect is that the view pool keeps
        // holders per position, and a holder made for one position is reused only at that same
        // position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_frient_newlastest, parent, false);
        // The click listener is handed over only when a holder is created, so setItemClickListener
        // must be called before rows are built for them to get it.
        return new FriendHolder(view, mItemClickListener);
    }

    /**
     * Fills one row from the item at position; the final position is captured by the long-click
     * callback, which therefore reports the position at bind time.
     */
    private void setitemlayout(FriendHolder holder, final int position) {
        if (1 == type) {
            holder.state_image.setVisibility(View.VISIBLE);
            if (mFrientEntivities.get(position).isSelecte) {
                holder.state_image.setBackgroundResource(R.mipmap.icon_checked);
            } else {
                holder.state_image.setBackgroundResource(R.mipmap.icon_select_unchecked);
            }
        } else {
            holder.state_image.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mFrientEntivities.get(position).getHeadUrl())) {
            // A stored overHead value of "1" picks the alternate head loader here and the
            // alternate default image below; any other value, including the default "0", uses the
            // normal ones.
            if (((String) SpUtils.get(context, "overHead", "0")).equals("1")) {
                ImageLoader
                        .loadOverHeadImage(context, mFrientEntivities.get(position).getHeadUrl(), holder.head_image);
            } else {
                ImageLoader
                        .loadHeadImage(context, mFrientEntivities.get(position).getHeadUrl(), holder.head_image);
            }
        } else {
            if (((String) SpUtils.get(context, "overHead", "0")).equals("1")) {
                holder.head_image
                        .setImageResource(R.mipmap.icon_default_head_over);
            } else {
                holder.head_image.setImageResource(R.mipmap.icon_default_head);
            }
        }

        holder.name.setText(ChatUtils.getFriendDisplayName(mFrientEntivities.get(position)));
        holder.text_pinyin.setText(mFrientEntivities.get(position).sortLetters);

        holder.item_detail.setVisibility(View.GONE);
        // The header shows on the first row or where the sort letter differs from the row above,
        // which groups rows only if the list is sorted; for letters A, A, B it shows at rows 0 and
        // 2.
        if (position > 0) {
            if (mFrientEntivities.get(position - 1).sortLetters.equals(mFrientEntivities.get(position).sortLetters)) {
                holder.text_pinyin.setVisibility(View.GONE);
            } else {
                holder.text_pinyin.setVisibility(View.VISIBLE);
            }
        } else {
            holder.text_pinyin.setVisibility(View.VISIBLE);
        }

        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener this returns false, so the long press is not consumed.
                return mOnLongClickListener != null ? mOnLongClickListener.onItemLongClick(position) : false;
            }
        });

        // Badges are updated only when a long-click listener exists; otherwise image_head_tip
        // keeps its earlier visibility. Roles "1" and "2" get different icons, and any other role
        // hides the badge.
        if (mOnLongClickListener != null){
            if ("1".equals(mFrientEntivities.get(position).getRole())){
                holder.image_head_tip.setBackgroundResource(R.mipmap.icon_comunity_guanliyuan);
                holder.image_head_tip.setVisibility(View.VISIBLE);
            }else if ("2".equals(mFrientEntivities.get(position).getRole())){
                holder.image_head_tip.setBackgroundResource(R.mipmap.icon_comunity_manager);
                holder.image_head_tip.setVisibility(View.VISIBLE);
            }else {
                holder.image_head_tip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setitemlayout((FriendHolder) holder, position);
    }

    public interface ItemLongClickListener{
        boolean onItemLongClick(int position);
    }

    @Override
    public int getItemCount() {
        return mFrientEntivities != null ? mFrientEntivities.size() : 0;
    }

    public void refresh(List<CountrySortModel> mMembership) {
        // Keeps the caller's list itself and rebinds every row.
        mFrientEntivities = mMembership;
        notifyDataSetChanged();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 根据当前Item 的position 来获取charcter ascii的值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the stored first letter, not upper-cased; "B" gives 66.
        return mFrientEntivities.get(position).sortLetters.charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int section) {
        // Scans for the first row whose upper-cased first letter equals section; for section 66
        // and letters A, b, B it returns 1. No match also returns 0, the same as a match at row 0.
        for (int j = 0; j < mFrientEntivities.size(); j++) {
            if (mFrientEntivities.get(j).sortLetters.toUpperCase(Locale.CHINESE).charAt(0) == section) {
                return j;
            }
        }
        return 0;
    }

    public void setHintHeadview(boolean hintHeadview) {
        this.hintHeadview = hintHeadview;
        notifyDataSetChanged();
    }

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private ItemLongClickListener mOnLongClickListener;

    public void setOnLongClickListener(ItemLongClickListener mItemLongClickListener) {
        this.mOnLongClickListener = mItemLongClickListener;
    }

    public void showNum(boolean isStatus) {
        this.isStatus = isStatus;
        notifyDataSetChanged();
    }
}
