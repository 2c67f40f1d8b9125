/*
 * Bottom popup for choosing a product variant and price mode before buying. It opens on the first
 * SKU, showing its market price and stock. Three tabs switch the price mode through updatePrice.
 * The size list picks a SKU, after which the image, price and stock are redrawn for that SKU under
 * the current mode. The confirm button passes the chosen SKU index and that SKU's num to the
 * GoodBuyCallback. The SKU list must not be empty, since index 0 is read when the view is built.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.entry.shop.ShopGoodDetailBean;
import com.base.baselib.entry.shop.ShopGoodItemBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.yx.talk.R;
import com.yx.talk.view.adapters.ShopGoodSizeSelectAdapter;

public class ShopRecommendGoodBuyDialog extends BottomPopupView {
    private ShopGoodDetailBean shopGoodDetailBean;
    /**
     * May be null; in that case the confirm button neither reports nor dismisses.
     */
    private GoodBuyCallback onGoodBuyCallback;
    private TextView unitPriceTv;
    private TextView togetherPriceTv;
    private TextView singlePriceTv;
    private int type = 1;//1单品  2一起买 3单独买
    private int position = 0;//商品规格下表
    private ShopGoodSizeSelectAdapter shopGoodSizeSelectAdapter;

    public ShopRecommendGoodBuyDialog(@NonNull Context context, ShopGoodDetailBean shopGoodDetailBean, GoodBuyCallback onGoodBuyCallback) {
        super(context);
        this.shopGoodDetailBean = shopGoodDetailBean;
        this.onGoodBuyCallback = onGoodBuyCallback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_shop_buy_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }


    private void initView() {
        ImageView goodImage = findViewById(R.id.img_good);
        // position is still 0 here, so the first SKU supplies the opening image, price and stock.
        ImageLoader.loadImage(getContext(), shopGoodDetailBean.getSku().get(position).getImages(), goodImage);
        TextView priceTv = findViewById(R.id.tv_good_price);
        TextView stockTv = findViewById(R.id.tv_stock);
        // Two decimals in the default locale; for example, a market price of 12.5 shows as ¥12.50.
        priceTv.setText("¥" + String.format("%.2f", shopGoodDetailBean.getSku().get(position).getMarketPrice()));
        stockTv.setText("库存" + shopGoodDetailBean.getSku().get(position).getInventory() + "件");
        unitPriceTv = findViewById(R.id.tv_unit_price);
        togetherPriceTv = findViewById(R.id.tv_together_price);
        singlePriceTv = findViewById(R.id.tv_single_price);
        // The single-item tab (type 1) starts highlighted to match the field's initial value.
        unitPriceTv.setSelected(true);
        unitPriceTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePrice(1);
            }
        });
        togetherPriceTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePrice(2);
            }
        });
        singlePriceTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePrice(3);
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recycle_size_select);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        shopGoodSizeSelectAdapter = new ShopGoodSizeSelectAdapter();
        recyclerView.setAdapter(shopGoodSizeSelectAdapter);
        shopGoodSizeSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Taps on out-of-stock variants (inventory 0 or below) are ignored, leaving the
                // previous choice and display unchanged.
                if (shopGoodSizeSelectAdapter.getData().get(position).getInventory() <= 0) return;
                ShopRecommendGoodBuyDialog.this.position = position;
                // Only the tapped entry keeps its select flag, so exactly one row shows as chosen
                // after the refresh.
                for (int i = 0; i < shopGoodSizeSelectAdapter.getData().size(); i++) {
                    shopGoodSizeSelectAdapter.getData().get(i).setSelect(i == position);
                }
                shopGoodSizeSelectAdapter.notifyDataSetChanged();
                ImageLoader.loadImage(getContext(), shopGoodDetailBean.getSku().get(position).getImages(), goodImage);
                double price = 0;
                // Mode 2 uses the join price, 3 the single price, and 1 or any other value the
                // group price. For example, tapping the together tab and then a variant shows that
                // variant's join price.
                if (type == 2) {
                    price = shopGoodDetailBean.getSku().get(position).getJoinPrice();
                } else if (type == 3) {
                    price = shopGoodDetailBean.getSku().get(position).getSinglePrice();
                } else {
                    price = shopGoodDetailBean.getSku().get(position).getGroupPrice();
                }
                priceTv.setText("¥" + String.format("%.2f", price));
                stockTv.setText("库存" + shopGoodDetailBean.getSku().get(position).getInventory() + "件");
            }
        });
        shopGoodSizeSelectAdapter.addData(shopGoodDetailBean.getSku());

        Button btnConfirm = (Button) findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodBuyCallback != null) {
                    // Reports the current position and that SKU's num field; the popup is
                    // dismissed only after the callback returns.
                    onGoodBuyCallback.onGoodBuy(position, shopGoodDetailBean.getSku().get(position).getNum());
                    dismiss();
                }
            }
        });
    }

    /**
     * Records the mode, highlights only its tab and passes the mode to the adapter. The price text
     * reads type and is redrawn on the next variant tap.
     */
    private void updatePrice(int type) {
        this.type = type;
        unitPriceTv.setSelected(false);
        togetherPriceTv.setSelected(false);
        singlePriceTv.setSelected(false);
        if (type == 1) {
            unitPriceTv.setSelected(true);
        } else if (type == 2) {
            togetherPriceTv.setSelected(true);
        } else if (type == 3) {
            singlePriceTv.setSelected(true);
        }
        shopGoodSizeSelectAdapter.setType(type);
    }

    public interface GoodBuyCallback {
        void onGoodBuy(int position, int num);
    }
}
