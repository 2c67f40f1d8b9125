/*
 * Popup with a partial shadow that lists sort options. Tapping one marks it as the only selected
 * option, reports its position to the SortSelectCallback and closes the popup. The selection flags
 * are written into the list passed to the constructor, so the caller's beans carry the choice.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.baselib.entry.ShopSortBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.yx.talk.R;
import com.yx.talk.view.adapters.ShopSortAdapter;

import java.util.List;

public class ShopSortDialog extends PartShadowPopupView {
    private List<ShopSortBean> shopSortBeans;
    private SortSelectCallback onSelectSortCallback;
    /**
     * Index of the last tapped option; it starts at 0.
     */
    private int selectP = 0;

    public ShopSortDialog(@NonNull Context context, List<ShopSortBean> shopSortBeans, SortSelectCallback onSelectSortCallback) {
        super(context);
        this.shopSortBeans = shopSortBeans;
        this.onSelectSortCallback = onSelectSortCallback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_shop_sort;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }


    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycle_sort);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<ShopSortBean, BaseViewHolder> shopSortAdapter = new ShopSortAdapter();
        recyclerView.setAdapter(shopSortAdapter);
        // Adapter positions are used directly as indices into shopSortBeans by the click handler
        // below.
        shopSortAdapter.addData(shopSortBeans);
        shopSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                selectP = position;
                // Every bean is updated: true for the tapped index and false for the rest. For
                // example, tapping index 2 of 4 leaves only index 2 selected.
                for (int i = 0; i < shopSortBeans.size(); i++) {
                    shopSortBeans.get(i).setSelected(i == position);
                }
                // The callback is optional; the popup closes whether or not one was given.
                if (onSelectSortCallback != null) onSelectSortCallback.onSortSelected(position);
                ShopSortDialog.this.dismiss();
            }
        });
    }

    public interface SortSelectCallback {
        void onSortSelected(int position);
    }
}
