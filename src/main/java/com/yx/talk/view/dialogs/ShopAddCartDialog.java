/*
 * Shows a bottom sheet for adding one variant of a product to the cart with a chosen quantity. The
 * constructor takes the variant list, a per-unit coupon amount and the starting quantity. initView
 * binds the image, the stock label and the quantity buttons, and lays the variants out as tags in
 * a flow layout. Tapping an in-stock tag makes it the only selected variant, moves position to it,
 * and refreshes the image, stock and price through updateGoodPrice, which reads position, num and
 * couponPrice. The add button sends the selected variant's index and the quantity to the callback
 * and closes the sheet.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.entry.shop.ShopGoodItemBean;
import com.base.baselib.utils.ImageLoader;
import com.lxj.xpopup.core.BottomPopupView;
import com.yx.talk.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

public class ShopAddCartDialog extends BottomPopupView {

    public interface AddCartClickCallback {
        void onAddToCart(int position, int num);
    }

    /**
     * This is the caller's own list object. Select flags are written straight into its beans, so
     * the caller sees the last selection after the dialog closes.
     */
    private List<ShopGoodItemBean> shopGoodItemBeans;
    private AddCartClickCallback onAddCartClickCallback;
    /**
     * Amount taken off each unit; a value of zero or less hides the discount views.
     */
    private int couponPrice = 0;
    /**
     * Index of the variant whose image, stock and price are displayed. It starts at 0, so the
     * first variant is displayed until a tag is tapped, even when that variant is not marked
     * selected.
     */
    private int position = 0;
    /**
     * Quantity; the minus button keeps it at 1 or more.
     */
    private int num;

    private TextView marketPriceTv;
    private TextView moneySubTv;
    private TextView realPriceTv;

    public ShopAddCartDialog(@NonNull Context context, List<ShopGoodItemBean> list, int couponPrice, int num, AddCartClickCallback onAddCartClickCallback) {
        super(context);
        this.shopGoodItemBeans = list;
        this.onAddCartClickCallback = onAddCartClickCallback;
        this.couponPrice = couponPrice;
        this.num = num;
    }

    private void initView() {
        TextView subTv = findViewById(R.id.tv_goods_num_sub);
        TextView addTv = findViewById(R.id.tv_goods_num_add);
        TextView numTv = findViewById(R.id.tv_goods_num);
        ImageView imageView = findViewById(R.id.iv_good_item);

        // The list must hold at least one item, because index 0 is read here.
        ImageLoader.loadImage(getContext(), shopGoodItemBeans.get(position).getImages(), imageView);

        realPriceTv = findViewById(R.id.tv_price_real);
        marketPriceTv = findViewById(R.id.tv_price_market);
        moneySubTv = findViewById(R.id.tv_money_sub);
        TextView goodNumTv = findViewById(R.id.tv_good_num);
        goodNumTv.setText("库存" + shopGoodItemBeans.get(position).getInventory() + "件");

        numTv.setText(num + "");
        updateGoodPrice();

        subTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap at quantity 1 is ignored, so the quantity never drops below 1.
                if (num <= 1) {
                    return;
                } else {
                    num--;
                }
                numTv.setText(num + "");
                updateGoodPrice();
            }
        });

        addTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                num++;
                numTv.setText(num + "");
                updateGoodPrice();
            }
        });

        TagFlowLayout goodSpecsTf = findViewById(R.id.tf_shop_good_spec);
        goodSpecsTf.setAdapter(new TagAdapter<ShopGoodItemBean>(shopGoodItemBeans) {
            @Override
            public View getView(FlowLayout parent, int index, ShopGoodItemBean bean) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_shop_good_spec, null);
                View itemView = view.findViewById(R.id.v_shop_spec_item);
                View disableView = view.findViewById(R.id.v_shop_disable);
                ImageView itemIv = view.findViewById(R.id.iv_shop_good_spec_bg);
                ImageLoader.loadImage(getContext(), bean.getImages(), itemIv);
                TextView itemTv = view.findViewById(R.id.tv_shop_good_spec_txt);
                itemTv.setText(bean.getParams());

                // Out-of-stock variants are drawn disabled with an overlay and cannot be picked.
                // In-stock variants show their stored select flag.
                if (bean.getInventory() <= 0) {
                    itemView.setSelected(false);
                    itemView.setEnabled(false);
                    itemTv.setSelected(false);
                    itemTv.setEnabled(false);
                    disableView.setVisibility(View.VISIBLE);
                } else {
                    itemView.setSelected(bean.isSelect());
                    itemView.setEnabled(true);
                    itemTv.setSelected(bean.isSelect());
                    itemTv.setEnabled(true);
                    disableView.setVisibility(View.GONE);
                }

                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getInventory() <= 0) {
                            return;
                        } else {
                            // Every other select flag is cleared, so at most one variant is
                            // selected. notifyDataChanged then redraws all tags so the old
                            // highlight disappears.
                            position = index;
                            for (int i = 0; i < shopGoodItemBeans.size(); i++) {
                                if (index == i) {
                                    shopGoodItemBeans.get(i).setSelect(true);
                                } else {
                                    shopGoodItemBeans.get(i).setSelect(false);
                                }
                            }
                            notifyDataChanged();
                            ImageLoader.loadImage(getContext(), shopGoodItemBeans.get(index).getImages(), imageView);
                            updateGoodPrice();
                            goodNumTv.setText("库存" + shopGoodItemBeans.get(index).getInventory() + "件");
                        }
                    }
                });
                return view;
            }
        });

        Button btn = findViewById(R.id.btn_add_shop_cart);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is read from the select flags, not from position. The button
                // therefore stays blocked until some variant is marked selected, either by a tap
                // or by flags set before the dialog opened. If several flags are set, the last one
                // wins.
                int index = -1;
                for (int i = 0; i < shopGoodItemBeans.size(); i++) {
                    if (shopGoodItemBeans.get(i).isSelect()) {
                        index = i;
                    }
                }
                if (index < 0) {
                    ToastUtils2.show("请选择规格");
                    return;
                }
                if (onAddCartClickCallback != null) {
                    onAddCartClickCallback.onAddToCart(index, num);
                    dismiss();
                }
            }
        });
    }

    /**
     * Prices are per unit times the quantity. With a market price of 30.00, a coupon of 5 and a
     * quantity of 2, the struck line reads 优惠前¥60.00, the real price reads 50.00 and the saving
     * reads 共减¥10.
     */
    private void updateGoodPrice() {
        if (couponPrice <= 0) {
            marketPriceTv.setVisibility(View.GONE);
            moneySubTv.setVisibility(View.GONE);
            realPriceTv.setText(String.format("%.2f", shopGoodItemBeans.get(position).getMarketPrice() * num));
        } else {
            marketPriceTv.setVisibility(View.VISIBLE);
            moneySubTv.setVisibility(View.VISIBLE);
            marketPriceTv.setText("| 优惠前¥" + String.format("%.2f", (shopGoodItemBeans.get(position).getMarketPrice() * num)));
            realPriceTv.setText(String.format("%.2f", ((shopGoodItemBeans.get(position).getMarketPrice() - couponPrice) * num)));
            moneySubTv.setText("共减¥" + (couponPrice * num));
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_add_cart;
    }
}
