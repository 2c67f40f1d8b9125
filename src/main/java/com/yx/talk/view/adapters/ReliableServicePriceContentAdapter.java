/*
 * Binds one price line: a name and an EditText whose edits are written straight back into the
 * bound ListDTO's price. Each bind first detaches the watcher stored on the view by the previous
 * bind, then sets the text, then attaches and stores a new watcher for the current bean. This
 * order keeps programmatic text from reaching any bean, and it makes a recycled field update only
 * its current item.
 */
package com.yx.talk.view.adapters;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.base.baselib.entry.reliable.ReliableUserPriceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

import java.util.Locale;

public class ReliableServicePriceContentAdapter extends BaseQuickAdapter<ReliableUserPriceBean.ListDTO, BaseViewHolder> {

    public ReliableServicePriceContentAdapter() {
        super(R.layout.item_reliable_service_price_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableUserPriceBean.ListDTO bean) {
        holder.setText(R.id.tv_name, bean.getName());
        EditText et = holder.getView(R.id.et);
        // The previous watcher is kept under the R.id.et tag key; if it stayed attached, setText
        // below would fire it and overwrite the price of whatever bean the row showed before.
        Object oldWatcher = et.getTag(R.id.et);
        if (oldWatcher instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        if (bean.getPrice() == 0) {
            et.setText("");
        } else {
            // Locale.US keeps a dot as the decimal separator so parseDouble can read the text
            // back; a price of 12.5 shows as "12.50", while 0 shows an empty field.
            et.setText(String.format(Locale.US, "%.2f", bean.getPrice()));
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
                // Clearing the field stores 0, which the next bind shows as empty again.
                if (TextUtils.isEmpty(s.toString())) {
                    bean.setPrice(0);
                } else {
                    // a lone "." is not a number yet
                    if(!TextUtils.equals(s.toString(), ".")) {
                        // While the text is just ".", the bean keeps its last price; an input of
                        // "1." parses to 1.0.
                        bean.setPrice(Double.parseDouble(s.toString()));
                    }
                }
            }
        };
        et.addTextChangedListener(watcher);
        et.setTag(R.id.et, watcher);
        // The plain tag holds the bean id, separate from the keyed tag that holds the watcher.
        et.setTag(bean.getId());
    }
}
