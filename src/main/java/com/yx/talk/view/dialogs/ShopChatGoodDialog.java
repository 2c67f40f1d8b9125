/*
 * Shows a small drop-down card previewing a product about to be sent in chat: its image, its title
 * and its price to two decimals. The close icon only dismisses the card. The send button calls the
 * SendGoodListener, if one was given, and then dismisses. The card holds only these three display
 * values and no product object, and onSend carries no arguments.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.utils.ImageLoader;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.yx.talk.R;

public class ShopChatGoodDialog extends PartShadowPopupView {

    public interface SendGoodListener {
        void onSend();
    }

    private SendGoodListener onSendShopGoodListener;
    private String imgUrl;
    private String title;
    private double price;

    public ShopChatGoodDialog(@NonNull Context context, String imgUrl, String title, double price, SendGoodListener onSendShopGoodListener) {
        super(context);
        this.onSendShopGoodListener = onSendShopGoodListener;
        this.imgUrl = imgUrl;
        this.title = title;
        this.price = price;
    }

    private void initView() {
        ImageView imageView = findViewById(R.id.iv_chat_good_send_img);
        ImageLoader.loadImage(getContext(), imgUrl, imageView);
        TextView goodNameTv = findViewById(R.id.tv_good_item_name);
        goodNameTv.setText(title);
        TextView goodPriceTv = findViewById(R.id.tv_good_item_price);
        // The price is shown with two decimals, so 9.5 appears as ¥9.50.
        goodPriceTv.setText("¥" + String.format("%.2f", price));

        ImageView closeIv = findViewById(R.id.iv_chat_good_send_close);
        closeIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView sendTv = findViewById(R.id.tv_chat_good_send_send);
        sendTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSendShopGoodListener != null) {
                    onSendShopGoodListener.onSend();
                }
                // The card closes after sending whether or not a listener was given.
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
        return R.layout.dialog_shop_good;
    }
}
