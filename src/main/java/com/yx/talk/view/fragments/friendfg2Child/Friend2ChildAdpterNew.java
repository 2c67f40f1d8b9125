/*
 * Binds CountrySortModel contacts into the same row layout through BaseQuickAdapter. A letter
 * label in the tips view appears where the sort letter changes, and a station marker appears for a
 * marital status of "1". It also implements SectionIndexer over getData() and records where each
 * row was last touched in a shared array that getTouch exposes.
 */
package com.yx.talk.view.fragments.friendfg2Child;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.base.baselib.entry.sugar.CountrySortModel;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

import java.util.Locale;

public class Friend2ChildAdpterNew extends BaseQuickAdapter<CountrySortModel, BaseViewHolder> implements SectionIndexer {

    // last touch point on an item: x, and y shifted down by the item's height
    private Integer[] touch = {0, 0};

    public Friend2ChildAdpterNew() {
        super(R.layout.item_frient_newlastest);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountrySortModel item) {
        View sort = helper.getView(R.id.text_pinyin);
        // text_pinyin is always hidden here; the letter label goes to tips instead.
        sort.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.getHeadUrl())) {
            if (((String) SpUtils.get(mContext, "overHead", "0")).equals("1")) {
                ImageLoader
                        .loadOverHeadImage(mContext, item.getHeadUrl(), ((ImageView) helper.getView(R.id.head_image)));
            } else {
                ImageLoader
                        .loadHeadImage(mContext, item.getHeadUrl(), ((ImageView) helper.getView(R.id.head_image)));
            }
        } else {
            if (((String) SpUtils.get(mContext, "overHead", "0")).equals("1")) {
                helper.setImageResource(R.id.head_image, R.mipmap.icon_default_head_over);
            } else {
                helper.setImageResource(R.id.head_image, R.mipmap.icon_default_head);
            }
        }

        helper.setText(R.id.name, ChatUtils.getFriendDisplayName(item));
        helper.setText(R.id.tips, item.sortLetters);


        helper.getView(R.id.item_detail).setVisibility(View.GONE);
        // The label shows on row 0 or where the previous item's letter differs. If the lookup
        // throws, the exception is printed and tips keeps its earlier visibility.
        if (helper.getLayoutPosition() > 0) {
            try {
                if (getData().get(helper.getLayoutPosition() - 1).sortLetters.equals(item.sortLetters)) {
                    helper.getView(R.id.tips).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tips).setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            helper.getView(R.id.tips).setVisibility(View.VISIBLE);
        }
        helper.getView(R.id.station).setVisibility(TextUtils.equals("1", item.getMaritalStatus()) ? View.VISIBLE : View.GONE);

        // Returning false leaves the touch unconsumed, so normal click handling still runs after
        // the point is recorded.
        helper.itemView.setOnTouchListener((v, event) -> {
            touch[0] = (int) event.getX();
            touch[1] = (int) event.getY() + v.getHeight();
            return false;
        });
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the stored first letter, not upper-cased.
        return getData().get(position).sortLetters.charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the first index whose upper-cased first letter equals section, or 0 when none
        // does.
        for (int j = 0; j < getData().size(); j++) {
            if (getData().get(j).sortLetters.toUpperCase(Locale.CHINESE).charAt(0) == section) {
                return j;
            }
        }
        return 0;
    }

    public Integer[] getTouch() {
        // Returns the field itself, so callers see the values written by the latest touch.
        return touch;
    }
}
