/*
 * Renders a shopping cart grouped by store: each row shows a store name and a select mark and
 * holds a nested list of that store's goods. Taps on the store mark, on a good, or on a good's
 * select or specification controls are reported to one OnCartListener. Each report gives the store
 * position and, for goods, the goods position, both read when the tap happens. The listener owns
 * the cart state; this adapter only reads the store name and id, isSelect and the goods list from
 * each ShopShopBean.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.entry.shop.ShopShopBean;
import com.base.baselib.utils.DensityUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;
import com.yx.talk.view.activitys.shop.ShopDetailActivity;

public class ShopCartAdapter extends BaseQuickAdapter<ShopShopBean, BaseViewHolder> {

    public ShopCartAdapter() {
        super(R.layout.item_shop_cart_store, null);
    }

    /**
     * When no listener is set, store and goods taps are ignored; only the store name link still
     * opens its screen.
     */
    private OnCartListener onCartListener;

    public void setOnCartListener(OnCartListener onCartListener) {
        this.onCartListener = onCartListener;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, final ShopShopBean bean) {

        holder.setText(R.id.tv_shop_name, bean.getStoreName());

        holder.getView(R.id.tv_select).setSelected(bean.isSelect());


        holder.getView(R.id.rl_store_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCartListener != null) {
                    // The layout position is read at click time rather than captured at bind, so
                    // it matches the row's current place.
                    onCartListener.onStoreSelectToggle(holder.getLayoutPosition());
                }
            }
        });

        holder.getView(R.id.ll_store_nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(mContext, ShopDetailActivity.class);
                // storeId is sent as a string extra named "shopId".
                intent.putExtra("shopId", bean.getStoreId() + "");
                mContext.startActivity(intent);
            }
        });

        RecyclerView recyclerView = holder.getView(R.id.rv_shop_store_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // A new goods adapter is created on every bind, so the nested list shows only this store's
        // goods; the listeners attached to the previous adapter are dropped with it.
        ShopCartListAdapter cartListAdapter = new ShopCartListAdapter();
        cartListAdapter.setOnCartNumChangeListener(new ShopCartListAdapter.CartItemListener() {
            @Override
            public void onSelect(int position) {
                if (onCartListener != null) {
                    onCartListener.onGoodsSelect(holder.getLayoutPosition(), position);
                }
            }

            @Override
            public void onParamsClick(int position) {
                if (onCartListener != null) {
                    onCartListener.onGoodsParamsClick(holder.getLayoutPosition(), position);
                }
            }
        });
        cartListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View v, int position) {
                if (onCartListener != null) {
                    onCartListener.onGoodsClick(holder.getLayoutPosition(), position);
                }
            }
        });

        recyclerView.setAdapter(cartListAdapter);
        cartListAdapter.addData(bean.getGoods());

        ViewGroup content = holder.getView(R.id.fl_content);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) content.getLayoutParams();

        // Only the first store gets a 10dp top margin; other rows set it back to 0 so a recycled
        // first row does not keep the gap.
        if (holder.getLayoutPosition() == 0) {
            params.topMargin = DensityUtils2.dpToPxSystem(10f);
        } else {
            params.topMargin = 0;
        }

        content.setLayoutParams(params);
    }

    /**
     * Callbacks the host uses to change cart state. Positions are store indices in this adapter
     * and goods indices within that store's nested list.
     */
    public interface OnCartListener {
        /**
         * 点击商品
         *
         * @param storePosition 店铺位置
         * @param cartPosition  商品位置
         */
        void onGoodsClick(int storePosition, int cartPosition);

        /**
         * A good's select mark was tapped.
         *
         * @param storePosition 店铺位置
         * @param cartPosition  商品位置
         */
        void onGoodsSelect(int storePosition, int cartPosition);

        /**
         * A good's specification (SKU) was tapped.
         *
         * @param storePosition 店铺位置
         * @param cartPosition  商品位置
         */
        void onGoodsParamsClick(int storePosition, int cartPosition);

        /**
         * The select mark of the store at storePosition was tapped.
         */
        void onStoreSelectToggle(int storePosition);
    }
}
