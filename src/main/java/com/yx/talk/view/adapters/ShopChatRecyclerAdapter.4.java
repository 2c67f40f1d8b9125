package com.yx.talk.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.ImageLoader;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.view.activitys.billing.IssueBillingActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.shop.ShopGoodDetailActivity;
import com.yx.talk.view.activitys.shop.ShopOrderDetailActivity;
import com.yx.talk.widgets.view.NiceImageView;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds shop chat messages (product, order, billing and contact cards) in received and sent
 * layouts. Received bindings mark a message read as it is shown, while sent bindings only display
 * the read state.
 */
public class ShopChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private HeadUserClickListener mHeadUserOnClick;

    private Context context;
    private String selfHeadImg;
    private String friendHeadUrl;
    /**
     * Messages in display order. Each time label is computed against the entry just before it.
     */
    private List<ImMessage> userList = new ArrayList<>();

    /**
     * Holds -1 until the first unread received message is bound, then the time of that bind in
     * milliseconds. It is never reset in this adapter.
     */
    long timefirst = -1L;

    /**
     * Called with the message id each time an unread received message is bound.
     */
    ReadMsgListener onreadmsgListenler;

    class FromUserShopGoodHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView avatar;
        private TextView time;

        private ImageView goodImage;
        private TextView title;
        private TextView price;

        /**
         * After super(root), itemView and root are the same view, so either can be used for
         * lookups.
         */
        public FromUserShopGoodHolder(View root) {
            super(root);
            rootView = root;

            avatar = (NiceImageView) itemView.findViewById(R.id.shop_from_user_avatar);
            time = (TextView) itemView.findViewById(R.id.shop_from_user_time);
            goodImage = (ImageView) root.findViewById(R.id.good_image);
            title = (TextView) root.findViewById(R.id.good_title);
            price = (TextView) root.findViewById(R.id.good_price);
        }
    }

    class SendShopGoodViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView avatar;
        private TextView time;

        private ImageView goodImage;
        private TextView title;
        private TextView price;
        private TextView readStatus;


        public SendShopGoodViewHolder(View root) {
            super(root);
            rootView = root;

            avatar = (NiceImageView) itemView.findViewById(R.id.shop_send_user_avatar);
            time = (TextView) itemView.findViewById(R.id.shop_send_user_time);
            goodImage = (ImageView) root.findViewById(R.id.good_image);
            title = (TextView) root.findViewById(R.id.good_title);
            price = (TextView) root.findViewById(R.id.good_price);
            ImageView progress = (ImageView) root.findViewById(R.id.shop_send_to_user_progress);
            readStatus = (TextView) root.findViewById(R.id.read_status);


        }
    }


    /**
     * 发送者为自己
     */
    class SendFriendCardViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView avatar;
        private TextView time;

        private ImageView image;
        private TextView name;
        private TextView im;
        private TextView readStatus;
        public SendFriendCardViewHolder(View root) {
            super(root);
            rootView = root;
            avatar = (NiceImageView) itemView.findViewById(R.id.shop_send_user_avatar);
            time = (TextView) itemView.findViewById(R.id.shop_send_user_time);
            image = (ImageView) root.findViewById(R.id.good_image);
            name = (TextView) root.findViewById(R.id.good_title);
            im = (TextView) root.findViewById(R.id.shop_im);
            ImageView progress = (ImageView) root.findViewById(R.id.shop_send_to_user_progress);
            readStatus = (TextView) root.findViewById(R.id.read_status);
        }
    }



    /**
     * 发送者为自己
     */
    class SendBillingViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView avatar;
        private TextView time;
        private TextView companyName;
        private TextView readStatus;
        public SendBillingViewHolder(View root) {
            super(root);
            rootView = root;
            avatar = (NiceImageView) itemView.findViewById(R.id.shop_send_user_avatar);
            time = (TextView) itemView.findViewById(R.id.shop_send_user_time);
            companyName = (TextView) root.findViewById(R.id.good_title);
            ImageView progress = (ImageView) root.findViewById(R.id.shop_send_to_user_progress);
            readStatus = (TextView) root.findViewById(R.id.read_status);
        }
    }

    /**
     * 发送者为自己
     */
    class SendShopOrderViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private NiceImageView avatar;
        private TextView time;

        private ImageView goodImage;
        private TextView title;
        private TextView price;
        private TextView status;
        private TextView readStatus;
        public SendShopOrderViewHolder(View root) {
            super(root);
            rootView = root;
            avatar = (NiceImageView) itemView.findViewById(R.id.shop_send_user_avatar);
            time = (TextView) itemView.findViewById(R.id.shop_send_user_time);
            goodImage = (ImageView) root.findViewById(R.id.good_image);
            title = (TextView) root.findViewById(R.id.good_title);
            price = (TextView) root.findViewById(R.id.good_price);
            status = (TextView) root.findViewById(R.id.good_status);
            ImageView progress = (ImageView) root.findViewById(R.id.shop_send_to_user_progress);
            readStatus = (TextView) root.findViewById(R.id.read_status);
        }
    }

    /**
     * 来自用户的消息
     */
    class FromUserShopOrderHolder extends RecyclerView.ViewHolder {

        private View rootView;

        private NiceImageView avatar;
        private TextView time;

        private ImageView goodImage;
        private TextView title;
        private TextView price;
        private TextView status;

        public FromUserShopOrderHolder(View root) {
            super(root);

            rootView = root;

            avatar = (NiceImageView) itemView.findViewById(R.id.shop_from_user_avatar);
            time = (TextView) itemView.findViewById(R.id.shop_from_user_time);
            goodImage = (ImageView) root.findViewById(R.id.good_image);
            title = (TextView) root.findViewById(R.id.good_title);
            price = (TextView) root.findViewById(R.id.good_price);
            status = (TextView) root.findViewById(R.id.good_status);
        }

    }


    /**
     * Binds a received product card. It shows the content's head image and nickname and the
     * amount, and a tap opens the product detail by good id.
     */
    private void setFromUserShopGood(final FromUserShopGoodHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        // Position 0 always shows its time label, formatted with no previous message. Other
        // positions are formatted against the previous entry's send time, and the label is hidden
        // when that gives null or an empty string. The headers only line up if the list is in
        // display order.
        if (position != 0) {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (timeStr != null && !timeStr.equals("")) {
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(timeStr);
            } else {
                holder.time.setVisibility(View.GONE);
            }
        } else {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(timeStr);
        }
        if (!(message.isRead())) {
            // The read flag is saved to the stored row when one exists, then set on the in-memory
            // message. The in-memory flag is what stops a later bind of this position from
            // reporting the same message again.
            ImMessage im = SugarRecord.findById(ImMessage.class, message.getId());
            if (im != null) {
                im.setRead(true);
                im.save();
            }
            message.setRead(true);

            // -1 means no unread message has been bound yet. Only that first bind sets the time,
            // and later ones leave it.
            if (timefirst == -1L) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> list = new ArrayList<>();
            list.add(message.getMsgId());
            // The listener gets this same list object, and it is cleared as soon as the call
            // returns, so a listener that keeps the list must copy it first. The listener field
            // has to be set before any unread received message is bound.
            onreadmsgListenler.onReadMsg(list);
            list.clear();
        }

        try{
            if(message.getContent()!=null) {
                ImageLoader.loadImage(context, message.getContent().getHeadUrl(), holder.goodImage);
                holder.title.setText(message.getContent().getNickName());
                // The amount string is parsed as a double and shown with two decimals, e.g. "12.5"
                // becomes "¥12.50". A null or non-numeric amount throws, the catch below swallows
                // it, and the rest of this block, including the click listener, is skipped.
                holder.price.setText("¥" + String.format("%.2f", Double.valueOf(message.getContent().getOrderAmount())));
            }

            // This listener reads getContent() when the card is tapped, which runs outside the
            // surrounding try.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ShopGoodDetailActivity.class);
                    intent.putExtra("goodId", message.getContent().getGoodId());
                    context.startActivity(intent);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds a received order card. A tap opens the order detail with the order number and store
     * id.
     */
    private void setFromUserShopOrder(final FromUserShopOrderHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (timeStr != null && !timeStr.equals("")) {
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(timeStr);
            } else {
                holder.time.setVisibility(View.GONE);
            }
        } else {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(timeStr);
        }

        if (!(message.isRead())) {
            ImMessage im = SugarRecord.findById(ImMessage.class, message.getId());
            if (im != null) {
                im.setRead(true);
                im.save();
            }
            message.setRead(true);

            if (timefirst == -1L) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> list = new ArrayList<>();
            list.add(message.getMsgId());
            onreadmsgListenler.onReadMsg(list);
            list.clear();
        }

        try{
            if(message.getContent()!=null) {
                // Only the first comma-separated image is shown, e.g. "a.jpg,b.jpg" loads "a.jpg".
                // A null image string throws and is caught below, which skips the title, price,
                // status and click listener.
                String[] list = message.getContent().getGoodImg().split(",");//商品图片
                ImageLoader.loadImage(context, list[0], holder.goodImage);
                holder.title.setText(message.getContent().getGoodTitle());
                holder.price.setText("¥" + String.format("%.2f", Double.valueOf(message.getContent().getOrderAmount())));
                // Status codes 0 to 8 map to fixed labels. Any other code leaves whatever text the
                // recycled holder last showed.
                if (message.getContent().getOrderStatus() == 1) {
                    holder.status.setText("待付款");
                } else if (message.getContent().getOrderStatus() == 2) {
                    holder.status.setText("待发货");
                } else if (message.getContent().getOrderStatus() == 3) {
                    holder.status.setText("待收货");
                } else if (message.getContent().getOrderStatus() == 4) {
                    holder.status.setText("已收货");
                } else if (message.getContent().getOrderStatus() == 5) {
                    holder.status.setText("退货中");
                } else if (message.getContent().getOrderStatus() == 6) {
                    holder.status.setText("已评价");
                } else if (message.getContent().getOrderStatus() == 7) {
                    holder.status.setText("已完成");
                } else if (message.getContent().getOrderStatus() == 8) {
                    holder.status.setText("退货完成");
                } else if (message.getContent().getOrderStatus() == 0) {
                    holder.status.setText("已取消");
                }
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent =new Intent(context,ShopOrderDetailActivity.class);
                    intent.putExtra("orderNo",message.getContent().getOrderNo());
                    intent.putExtra("shopId",message.getContent().getStoreId());
                    context.startActivity(intent);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }





    /**
     * Binds a sent billing card with the enterprise name. A tap shows a three-option dialog that
     * opens IssueBillingActivity.
     */
    private void setToUserBilling(final SendBillingViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        if (position != 0) {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (timeStr != null && !timeStr.equals("")) {
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(timeStr);
            } else {
                holder.time.setVisibility(View.GONE);
            }
        } else {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(timeStr);
        }

        // The read label on sent messages only reflects the stored flag. This binding never
        // changes it.
        if(message.isRead()){
            holder.readStatus.setText(context.getResources().getString(R.string.shop_has_read));
        }else {
            holder.readStatus.setText(context.getResources().getString(R.string.shop_not_read));
        }
        //设置营业执照信息
        holder.companyName.setText(message.getContent().getEnterpriceName());

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳去编辑营业执照信息
                DialogUtils.showRadioDialog(context, "", new String[]{context.getResources().getString(R.string.main_radio_sale1)
                        , context.getResources().getString(R.string.main_radio_sale2), context.getResources().getString(R.string.main_radio_sale3)}, new DialogUtils.ConfirmListener() {
                    @Override
                    public void confirm(String string) {
                        // The chosen label is matched against the three option strings, which map
                        // to type 0, 1 and 2 for IssueBillingActivity. Any other selection opens
                        // nothing.
                        if (context.getResources().getString(R.string.main_radio_sale1).equals(string)) {
                            Intent intent = new Intent();
                            intent.setClass(context,IssueBillingActivity.class);
                            intent.putExtra("type",0);
                            context.startActivity(intent);

                        } else  if (context.getResources().getString(R.string.main_radio_sale2).equals(string)) {
                            Intent intent = new Intent();
                            intent.setClass(context,IssueBillingActivity.class);
                            intent.putExtra("type",1);
                            context.startActivity(intent);
                        } else  if (context.getResources().getString(R.string.main_radio_sale3).equals(string)) {
                            Intent intent = new Intent();
                            intent.setClass(context,IssueBillingActivity.class);
                            intent.putExtra("type",2);
                            context.startActivity(intent);
                        }
                    }

                }).show();
            }
        });


    }

    /**
     * Binds a sent contact card. A tap opens the friend detail for the contact id, and only when
     * that id is non-empty.
     */
    private void setToUserFriendMp(final SendFriendCardViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, selfHeadImg, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        // replaces the listener set just above
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        if (position != 0) {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (timeStr != null && !timeStr.equals("")) {
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(timeStr);
            } else {
                holder.time.setVisibility(View.GONE);
            }
        } else {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(timeStr);
        }

        if(message.isRead()){
            holder.readStatus.setText(context.getResources().getString(R.string.shop_has_read));
        }else {
            holder.readStatus.setText(context.getResources().getString(R.string.shop_not_read));
        }
        try{
            if(message.getContent()!=null) {
                ImageLoader.loadImage(context, message.getContent().getHeadUrl(), holder.image);
                holder.name.setText(message.getContent().getNickName());

                // The IM line is hidden when the value is null, empty or the literal text "null".
                // INVISIBLE keeps its space in the layout.
                if(message.getContent().getIM()!=null&&!message.getContent().getIM().equals("")&&!message.getContent().getIM().equals("null")) {
                    holder.im.setText("IM ："+message.getContent().getIM());
                }else{
                    holder.im.setVisibility(View.INVISIBLE);
                }



            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The contact id is parsed as a long at tap time, outside the surrounding try,
                    // so a non-empty id must be numeric.
                    if(message.getContent().getContactId()!=null&&!"".equals(message.getContent().getContactId())) {
                        Intent intent = new Intent(context, FriendDetailActivity.class);
                        intent.putExtra("id", Long.parseLong(message.getContent().getContactId()));
                        context.startActivity(intent);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 发送商品消息
     */
    private void setToUserShopGood(final SendShopGoodViewHolder holder, final ImMessage message, final int position) {
        // Binds a sent product card. The price comes from the good price, not from an order
        // amount.
        ImageLoader.loadImage(context, selfHeadImg, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        // replaces the listener set just above
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        if (position != 0) {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (timeStr != null && !timeStr.equals("")) {
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(timeStr);
            } else {
                holder.time.setVisibility(View.GONE);
            }
        } else {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(timeStr);
        }

        if(message.isRead()){
            holder.readStatus.setText(context.getResources().getString(R.string.shop_has_read));
        }else {
            holder.readStatus.setText(context.getResources().getString(R.string.shop_not_read));
        }
        try{
            if(message.getContent()!=null) {
                // An empty image string skips the load, so the image view keeps whatever a
                // recycled holder last loaded.
                if (!TextUtils.isEmpty(message.getContent().getGoodImg())) {
                    String[] list = message.getContent().getGoodImg().split(",");//商品图片
                    ImageLoader.loadImage(context,list[0], holder.goodImage);
                }
                holder.title.setText(message.getContent().getGoodTitle());
                // Uses the same two-decimal format as the other cards, e.g. "8" becomes "¥8.00". A
                // non-numeric price is caught below and skips the click listener.
                holder.price.setText("¥" + String.format("%.2f", Double.valueOf(message.getContent().getGoodPrice())));
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ShopGoodDetailActivity.class);
                    intent.putExtra("goodId", message.getContent().getGoodId());
                    context.startActivity(intent);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Binds a sent order card. Its status labels and tap target match the received order card.
     */
    private void setToUserShopOrder(final SendShopOrderViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, selfHeadImg, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        // replaces the listener set just above
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        if (position != 0) {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (timeStr != null && !timeStr.equals("")) {
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(timeStr);
            } else {
                holder.time.setVisibility(View.GONE);
            }
        } else {
            String timeStr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(timeStr);
        }

        if(message.isRead()){
            holder.readStatus.setText(context.getResources().getString(R.string.shop_has_read));
        }else {
            holder.readStatus.setText(context.getResources().getString(R.string.shop_not_read));
        }
        try{
            if(message.getContent()!=null) {
                if (!TextUtils.isEmpty(message.getContent().getGoodImg())) {
                    String[] list = message.getContent().getGoodImg().split(",");//商品图片
                    ImageLoader.loadImage(context,list[0], holder.goodImage);
                }
                holder.title.setText(message.getContent().getGoodTitle());
                holder.price.setText("¥" + String.format("%.2f", Double.valueOf(message.getContent().getOrderAmount())));
                // Uses the same status table as the received order card. Codes outside 0 to 8
                // leave the previous text.
                if (message.getContent().getOrderStatus() == 1) {
                    holder.status.setText("待付款");
                } else if (message.getContent().getOrderStatus() == 2) {
                    holder.status.setText("待发货");
                } else if (message.getContent().getOrderStatus() == 3) {
                    holder.status.setText("待收货");
                } else if (message.getContent().getOrderStatus() == 4) {
                    holder.status.setText("已收货");
                } else if (message.getContent().getOrderStatus() == 5) {
                    holder.status.setText("退货中");
                } else if (message.getContent().getOrderStatus() == 6) {
                    holder.status.setText("已评价");
                } else if (message.getContent().getOrderStatus() == 7) {
                    holder.status.setText("已完成");
                } else if (message.getContent().getOrderStatus() == 8) {
                    holder.status.setText("退货完成");
                } else if (message.getContent().getOrderStatus() == 0) {
                    holder.status.setText("已取消");
                }
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent =new Intent(context,ShopOrderDetailActivity.class);
                    intent.putExtra("orderNo",message.getContent().getOrderNo());
                    intent.putExtra("shopId",message.getContent().getStoreId());
                    context.startActivity(intent);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
