/*
 * Binds each spec group to a row that shows the group name as a title and lists the group's
 * options below it through ShopSpecSelectItemAdapter. Before binding, convert makes sure the group
 * holds a mutable option list, building it once from the comma-separated segment string. The
 * nested adapter then shows that same list, and the add button appends to it. The add button opens
 * ShopAddSpecDialog from the right, and each text entered there becomes a new option on the bean
 * itself, so the option is still there on later binds.
 */
package com.yx.talk.view.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.base.baselib.entry.shop.ShopSizeBean;
import com.base.baselib.entry.shop.ShopSizeItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.core.BasePopupView;
import com.yx.talk.R;
import com.yx.talk.view.dialogs.ShopAddSpecDialog;

import java.util.ArrayList;

public class ShopSpecSelectAdapter extends BaseQuickAdapter<ShopSizeBean, BaseViewHolder> {

    /**
     * Rows use item_choose_spec. Each bind creates a fresh nested adapter, so the only selection
     * state is the select flag on the option beans.
     */
    public ShopSpecSelectAdapter() {
        super(R.layout.item_choose_spec);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopSizeBean shopSizeBean) {
        holder.setText(R.id.tv_spec_title, shopSizeBean.getName());
        RecyclerView recyclerView = holder.getView(R.id.rv_spec_item);
        ShopSpecSelectItemAdapter itemAdapter = new ShopSpecSelectItemAdapter();
        // The options are built from the comma-separated string when the group has no option list
        // yet. With a null or empty string, the group starts with an empty option list.
        if (shopSizeBean.getSizeList() == null && !TextUtils.isEmpty(shopSizeBean.getSegements())) {
            shopSizeBean.setSizeList(new ArrayList<ShopSizeItemBean>());
            // split drops trailing empty strings, so "S,M," gives two options, while "S,,M" keeps
            // a middle option with an empty name.
            String[] segements = shopSizeBean.getSegements().split(",");
            for (int i = 0; i < segements.length; i++) {
                ShopSizeItemBean shopSizeItemBean = new ShopSizeItemBean();
                shopSizeItemBean.setName(segements[i]);
                shopSizeBean.getSizeList().add(shopSizeItemBean);
            }
        }
        // Reached when the segment string was null or empty. The empty list still gives the add
        // button something to append to.
        if (shopSizeBean.getSizeList() == null) {
            shopSizeBean.setSizeList(new ArrayList<ShopSizeItemBean>());
        }
        // The layout manager and adapter are set on every bind, so a recycled row drops the nested
        // list of the group it showed before.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setNewData(shopSizeBean.getSizeList());

        holder.getView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XPopup.Builder builder = new XPopup.Builder(mContext);
                builder.popupPosition(PopupPosition.Right);
                builder.moveUpToKeyboard(false);
                BasePopupView basePopupView = new ShopAddSpecDialog(mContext, new ShopAddSpecDialog.SpecContentListener() {
                    @Override
                    public void onSpecInput(String content) {
                        ShopSizeItemBean shopSizeItemBean = new ShopSizeItemBean();
                        shopSizeItemBean.setName(content);
                        // getData is the list handed to setNewData above, which is the bean's own
                        // size list, so the new option stays on the group. notifyDataSetChanged
                        // then redraws every option.
                        itemAdapter.getData().add(shopSizeItemBean);
                        itemAdapter.notifyDataSetChanged();
                    }
                });
                // asCustom applies the builder's settings (right side, no move for the keyboard)
                // to the dialog before show is called.
                builder.asCustom(basePopupView);
                basePopupView.show();
            }
        });
    }
}
