/*
 * Binds DialogItem rows into a dialog list row layout: each row gets title and subtitle text with
 * optional colours, an optional icon, and a selection marker controlled by two adapter-wide
 * fields. setSelect changes which layout position counts as selected and redraws every row.
 * setSelectType picks how the markers appear and takes effect the next time rows are bound.
 */
package com.yx.talk.widgets.dialog.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;
import com.yx.talk.widgets.dialog.model.DialogItem;

public class MyCommonDlgAdapter extends BaseQuickAdapter<DialogItem, BaseViewHolder> {

    /**
     * Layout position of the selected row. Because it starts at 0, the first row is marked until
     * setSelect is called.
     */
    public int selectedItem = 0;
    public int SelectType = 0;  //0：不显示选择，1：一直显示选择icon，2：只在选中的时候显示一个

    public MyCommonDlgAdapter() {
        super(R.layout.dialog_my_item, null);
    }

    public void setSelect(int selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    /**
     * Only stores the mode and does not refresh, so call it before data is shown or refresh
     * afterwards.
     */
    public void setSelectType(int type) {
        this.SelectType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DialogItem item) {
        Space space_select = helper.getView(R.id.space_select);
        ImageView iv_select = helper.getView(R.id.iv_select);
        ImageView iv_image = helper.getView(R.id.iv_image);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_subtitle = helper.getView(R.id.tv_subtitle);

        tv_title.setText(item.getTitle());
        tv_subtitle.setText(item.getSubtitle());
        // The subtitle is set to GONE when it is null or empty, so title-only rows take no extra
        // height.
        tv_subtitle.setVisibility(TextUtils.isEmpty(item.getSubtitle()) ? View.GONE : View.VISIBLE);
        if(!TextUtils.isEmpty(item.getTitleColor())){
            // Color.parseColor throws IllegalArgumentException for a string it can't parse, so
            // colour strings must look like "#RRGGBB" or "#AARRGGBB"; with no colour the title
            // falls back to a dark grey.
            tv_title.setTextColor(Color.parseColor(item.getTitleColor()));
        }else{
            tv_title.setTextColor(Color.parseColor("#333333"));
        }
        if(!TextUtils.isEmpty(item.getSubtitleColor())){
            tv_subtitle.setTextColor(Color.parseColor(item.getSubtitleColor()));
        }else{
            tv_subtitle.setTextColor(Color.parseColor("#969696"));
        }

        iv_image.setVisibility(item.isShowIcon() ? View.VISIBLE : View.GONE);
        if (item.isShowIcon()) {
            // When both a URL and a resource id are set, the resource is applied after the URL
            // load has been started.
            if (!TextUtils.isEmpty(item.getIconUrl())) {
                ImageLoader.load(mContext, item.getIconUrl(), iv_image);
            }
            if (!(item.getIconRes() == 0)) {
                iv_image.setImageResource(item.getIconRes());
            }
        }

        // Mode 0 hides the marker and its spacer. Mode 1 puts a selected or unselected icon on
        // every row. Mode 2 shows a single checked icon only on the row whose layout position
        // equals selectedItem; for example, selectedItem 2 shows it on the third row only.
        if (SelectType == 0) {
            space_select.setVisibility(View.GONE);
            iv_select.setVisibility(View.GONE);
        } else if (SelectType == 1) {
            space_select.setVisibility(View.VISIBLE);
            if (selectedItem == helper.getLayoutPosition()) {
                iv_select.setImageResource(R.mipmap.ic_friend_select_selected);
            } else {
                iv_select.setImageResource(R.mipmap.ic_friend_select_unselect);
            }
        } else if (SelectType == 2) {
            space_select.setVisibility(View.VISIBLE);
            if (selectedItem == helper.getLayoutPosition()) {
                iv_select.setImageResource(R.mipmap.ic_friend_select_checked);
                iv_select.setVisibility(View.VISIBLE);
            } else {
                iv_select.setVisibility(View.GONE);
            }
        }
    }
}
