/*
 * Binds each price row to a name label, an editable price field and a save button. Pressing save
 * checks the typed text and sends the price to the server through YunxinService. The row's stored
 * price is updated and the list redrawn only after a non-null success reply. The field shows a
 * blank for zero and two decimals otherwise, formatted with Locale.US so the decimal separator
 * stays a dot that Double.parseDouble can read back.
 */
package com.yx.talk.view.adapters;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.reliable.ReliableUserPriceBean;
import com.base.baselib.http.exceptions.ApiException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;

import com.base.baselib.utils.ToastUtils2;

import java.util.Locale;

public class ReliableUserPriceContentAdapter extends BaseQuickAdapter<ReliableUserPriceBean.ListDTO, BaseViewHolder> {

    public ReliableUserPriceContentAdapter() {
        super(R.layout.item_reliable_price_edit);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableUserPriceBean.ListDTO item) {
        holder.setText(R.id.tv_name, item.getName());
        EditText edit = holder.getView(R.id.edit);
        // A zero price shows as an empty field, so the user sees a blank to fill in rather than
        // "0.00".
        if (item.getPrice() == 0) {
            edit.setText("");
        } else {
            edit.setText(String.format(Locale.US, "%.2f", item.getPrice()));
        }
        TextView btn = holder.getView(R.id.btn_save);
        // The field is read when the button is clicked, so whatever is typed at that moment is
        // what gets checked and sent.
        btn.setOnClickListener(v -> {
            String price = edit.getText().toString().trim();
            // Empty or non-numeric input and values at or below zero only show a toast, and nothing is sent.
            if (TextUtils.isEmpty(price) || !isNumber(price)) {
                ToastUtils2.show("请输入价格");
            } else if (Double.parseDouble(price) <= 0) {
                ToastUtils2.show("请输入大于0的价格");
            }else{
                savePrice(item, Double.parseDouble(price));
            }
        });
    }

    /**
     * Accepts any text that Double.parseDouble accepts, so "1e2" passes here and is treated as
     * 100.
     */
    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The item's price changes only in onSuccess, so after an API error the item keeps its old
     * value while the field still shows the typed text until the row is bound again.
     */
    private void savePrice(ReliableUserPriceBean.ListDTO item, double price) {
        YunxinService.getInstance()
                .modifyReliableUserPrice(item.getId() + "", price)
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        if (data != null) {
                            item.setPrice(price);
                            // Redraws all rows, so the saved value is re-formatted; for example,
                            // typed "5" comes back as "5.00".
                            notifyDataSetChanged();
                            ToastUtils2.show(data.getInfo());
                        }
                    }
                });
    }
}
