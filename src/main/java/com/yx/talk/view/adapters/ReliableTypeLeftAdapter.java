/*
 * Draws one left-side category entry whose text and indicator image both follow the bean's select
 * flag.
 */
package com.yx.talk.view.adapters;

import android.widget.TextView;

import com.base.baselib.entry.reliable.ReliableCategoryLocalBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ReliableTypeLeftAdapter extends BaseQuickAdapter<ReliableCategoryLocalBean, BaseViewHolder> {

    public ReliableTypeLeftAdapter() {
        super(R.layout.item_reliable_type_left);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableCategoryLocalBean bean) {
        TextView tv = holder.getView(R.id.tv_name);
        tv.setText(bean.getName());
        tv.setSelected(bean.isSelect());
        // setVisible hides the image as INVISIBLE rather than GONE, so it keeps its space and
        // selected and unselected rows keep the same layout.
        holder.setVisible(R.id.iv, bean.isSelect());
    }
}
