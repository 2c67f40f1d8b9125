/*
 * Shows each order item's name with an editable amount and a delete control, and writes every edit
 * straight back into the item, so the list data holds what was typed. Recycled rows reuse the same
 * EditText. The watcher from the previous binding is therefore kept in the view tag under
 * R.id.edit and removed before the text is reset. Otherwise setText would fire the old watcher and
 * overwrite another item's amount.
 */
package com.yx.talk.view.adapters;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.base.baselib.entry.reliable.ReliableUserOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

import java.util.Locale;

public class ReliableUserPriceModifyAdapter extends BaseQuickAdapter<ReliableUserOrderBean.ItemsDTO, BaseViewHolder> {
    public ReliableUserPriceModifyAdapter() {
        super(R.layout.item_reliable_used_price);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableUserOrderBean.ItemsDTO item) {
        holder.setText(R.id.tv_name, item.getName());
        EditText edit = holder.getView(R.id.edit);
        Object oldWatcher = edit.getTag(R.id.edit);
        if (oldWatcher instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        if (item.getAmount() == 0) {
            edit.setText("");
        } else {
            edit.setText(String.format(Locale.US, "%.2f", item.getAmount()));
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the field stores 0. A lone "." is skipped because Double.parseDouble
                // cannot parse it, so the previous amount stays; "3." parses as 3.0.
                if (TextUtils.isEmpty(s.toString())){
                    item.setAmount(0);
                }else {
                    if (!TextUtils.equals(s.toString(), ".")){
                        item.setAmount(Double.parseDouble(s.toString()));
                    }
                }
            }
        };
        // The watcher is attached only after setText, so the formatted initial value is not
        // written back into the item.
        edit.addTextChangedListener(watcher);
        edit.setTag(R.id.edit, watcher);
        edit.setTag(item.getName() + item.getAmount());
        holder.getView(R.id.txt_delete).setOnClickListener(v -> {
            // Removes the entry at the holder's current layout position, then redraws every row.
            getData().remove(holder.getLayoutPosition());
            notifyDataSetChanged();
        });

    }
}
