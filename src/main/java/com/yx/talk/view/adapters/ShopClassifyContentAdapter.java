/*
 * Binds each category section: a title plus a nested three-column grid. Every bind creates a new
 * ShopClassifyContentListAdapter and fills it with empty strings.
 */
package com.yx.talk.view.adapters;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ShopClassifyContentAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ShopClassifyContentAdapter() {
        super(R.layout.item_classify_content);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.classify_tv,item);
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // A new layout manager and adapter are created on every bind, so a recycled row never
        // reuses the previous section's grid.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        BaseQuickAdapter<String,BaseViewHolder> adapter = new ShopClassifyContentListAdapter();
        recyclerView.setAdapter(adapter);
        // Math.random() is in [0, 1), so the count is 0 to 9; for example 0.73 gives 7 empty
        // items.
        int count = (int)(10*Math.random());
        for (int i = 0; i < count; i++) {
            adapter.addData("");
        }

    }
}
