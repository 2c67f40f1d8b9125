/*
 * Shows a bottom sheet listing goods so that one can be chosen to send in chat. The list given to
 * the constructor is loaded into a ShopChatGoodSelectAdapter. A click on a child view of a row
 * reports that row's position to the GoodSelectListener and closes the sheet. The close icon
 * dismisses the sheet without reporting a choice.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.base.baselib.entry.shop.ShopGoodBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.yx.talk.R;
import com.yx.talk.view.adapters.ShopChatGoodSelectAdapter;

import java.util.List;

public class ShopChatGoodSelectDialog extends BottomPopupView {

    /**
     * Gets only the adapter position of the chosen row, not the good itself.
     */
    public interface GoodSelectListener {
        void onSelect(int position);
    }

    private List<ShopGoodBean> shopGoodBeans;
    private GoodSelectListener onShopGoodSelectListener;

    public ShopChatGoodSelectDialog(@NonNull Context context, List<ShopGoodBean> list, GoodSelectListener onShopGoodSelectListener) {
        super(context);
        this.shopGoodBeans = list;
        this.onShopGoodSelectListener = onShopGoodSelectListener;
    }

    private void initView() {
        ImageView closeIv = findViewById(R.id.iv_chat_good_select_close);
        closeIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView goodSelectRv = findViewById(R.id.rlv_shop_chat_good_select);
        goodSelectRv.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<ShopGoodBean, BaseViewHolder> adapter = new ShopChatGoodSelectAdapter();
        goodSelectRv.setAdapter(adapter);
        adapter.addData(shopGoodBeans);

        // With BaseQuickAdapter, a child-click listener fires only for views that the adapter
        // registers as clickable inside a row, not for a tap on the row as a whole.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (onShopGoodSelectListener != null) {
                    onShopGoodSelectListener.onSelect(position);
                }
                // The sheet closes after any such click, whether or not a listener was given.
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_chat_good_select;
    }
}
