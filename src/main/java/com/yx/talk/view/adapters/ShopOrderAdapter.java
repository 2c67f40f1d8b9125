/*
 * Builds one row per store in an order, showing store name, freight fee with two decimals, and a
 * nested list of that store's goods. An editable note is written back into the store bean as the
 * user types, and each bind swaps the EditText's watcher so that edits reach only the store
 * currently shown.
 */
package com.yx.talk.view.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.base.baselib.entry.shop.ShopGoodBean;
import com.base.baselib.entry.shop.ShopShopBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.yx.talk.R;

public class ShopOrderAdapter extends BaseQuickAdapter<ShopShopBean, BaseViewHolder> {

    public ShopOrderAdapter() {
        super(R.layout.list_item_shop_order, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopShopBean shop) {
        holder.setText(2131299531, shop.getStoreName());
        holder.setText(2131299532, "¥" + String.format("%.2f", shop.getFareFee()));
        // A new layout manager and ShopOrderGoodAdapter are built on every bind, so the nested
        // list is refilled from shop.getGoods each time.
        RecyclerView rv = holder.getView(R.id.rv_good_list);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<ShopGoodBean, BaseViewHolder> adapter = new ShopOrderGoodAdapter();
        rv.setAdapter(adapter);
        adapter.addData(shop.getGoods());
        EditText etNote = holder.getView(R.id.etNote);
        // The previous bind's watcher is kept in the view's tag under the etNote id. Removing it
        // before setText stops the new text from being written into the store bean the row showed
        // before.
        Object oldWatcher = etNote.getTag(R.id.etNote);
        if (oldWatcher instanceof TextWatcher) {
            etNote.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        etNote.setText(shop.getNote());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Saving on every change keeps the note in the bean, so it comes back after the
                // row scrolls away and is rebound.
                shop.setNote(s.toString());
            }
        };
        etNote.addTextChangedListener(watcher);
        // Stores the watcher so that the next bind of this view can find and remove it.
        etNote.setTag(R.id.etNote, watcher);
    }
}
