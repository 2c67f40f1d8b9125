/*
 * Binds each NearLocationBean to layout_poi_field_search through BaseQuickAdapter, showing its
 * title and snippet. The selection mark is shown only for items whose select flag is set and is
 * hidden again on every other bind.
 */
package com.yx.talk.view.adapters;

import com.base.baselib.entry.NearLocationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class NearLocationAdapter extends BaseQuickAdapter<NearLocationBean, BaseViewHolder> {

    public NearLocationAdapter() {
        super(R.layout.layout_poi_field_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearLocationBean item) {
        helper.setText(R.id.poi_field_id, item.getTitle());
        helper.setText(R.id.poi_value_id, item.getSnippet());
        if (item.isSelect()) {
            helper.setVisible(R.id.img_select_location, true);
        } else {
            helper.setVisible(R.id.img_select_location, false);
        }
    }
}
