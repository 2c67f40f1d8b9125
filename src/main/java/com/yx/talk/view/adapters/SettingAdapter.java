/*
 * Builds the single row of the personal page: one inflated item_setting layout that shows the
 * current user's avatar, name, id and a QR image, and wires each entry row to start its screen.
 * The adapter always reports one item, and the position doubles as the view type, so only type 0
 * is ever inflated. The constructor reads channel flags once. onBindViewHolder reads the current
 * user from ChatUtils on every bind and attaches fresh click listeners. Each listener starts an
 * activity from the hosting Activity and then applies the same right-in/left-out transition.
 */
package com.yx.talk.view.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.Telephony;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yx.talk.R;
import com.yx.talk.sms.activitys.SmsSettingActivity;
import com.yx.talk.util.ChannelUtils;
import com.yx.talk.view.activitys.billing.LeglizeActivity;
import com.yx.talk.view.activitys.billing.MyIssueBillingActivity;
import com.yx.talk.view.activitys.chat.chat.ReplyActivity;
import com.yx.talk.view.activitys.complaint.FeedBackListActivity;
import com.yx.talk.view.activitys.reliable.ReliableHomeActivity;
import com.yx.talk.view.activitys.scan.QRcodeActivity;
import com.yx.talk.view.activitys.shop.ShopHomeActivity;
import com.yx.talk.view.activitys.user.CollectionActivity;
import com.yx.talk.view.activitys.user.MyAppActivity;
import com.yx.talk.view.activitys.user.PersonalInformationActivity;
import com.yx.talk.view.activitys.user.pay.MyWalletActivity;
import com.yx.talk.view.activitys.user.setting.SettingActivity;
import com.yx.talk.view.activitys.video.MycircleActivty;
import com.yx.talk.widgets.view.NiceImageView;

/**
 * 设置页适配器
 */

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingHolder> {

    /**
     * Host used to inflate the row, start every screen and apply transitions; it must be an
     * Activity, not just a Context, because overridePendingTransition and startActivityForResult
     * are called on it.
     */
    private Activity mActivity;

    private String hideShop;

    public SettingAdapter(Activity activity) {
        mActivity = activity;

        ChatUtils chatUtils = new ChatUtils();
        // Fetched once at construction, so later changes in ChatUtils are not seen by this
        // adapter.
        hideShop = chatUtils.getHideShop();

        try {
            // Reads the channel name from manifest meta-data. If the application has no meta-data
            // bundle, metaData is null and the resulting exception lands in the catch below,
            // leaving hideMall at its default false. Only the exact lowercase values "huawei" or
            // "xiaomi" set it.
            ApplicationInfo info = mActivity.getPackageManager().getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);
            String channelname = info.metaData.getString("BaiduMobAd_CHANNEL");
            if ("huawei".equals(channelname) || "xiaomi".equals(channelname)) {
                hideMall = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Declared after the constructor but, having no initializer, it starts as false and keeps
     * whatever the constructor set.
     */
    private boolean hideMall;

    /**
     * Encodes str as a 260 by 260 pixel QR bitmap, passing null where a centre logo would go.
     */
    private Bitmap create2Code(String str) {
        return CodeUtils.createImage(str, 260, 260, null);
    }

    /**
     * Holds the views of item_setting, looked up once per inflation so that binding does not
     * search the view tree again.
     */
    public class SettingHolder extends RecyclerView.ViewHolder {

        private NiceImageView head_image;
        private TextView nick;
        private LinearLayout linearNick;

        private TextView userId;


        private ImageView twoDimensionCode;

        private LinearLayout myWallet;
        private LinearLayout circleLayout;
        private LinearLayout appLayout;


        private LinearLayout colactionLayout;

        private LinearLayout privacy;

        private LinearLayout layout_user;

        private LinearLayout layout_cat_fruit_mall;

        private LinearLayout  shopLl;
        private View  shopV;

        private LinearLayout layoutCall;//呼叫转移
        private LinearLayout layoutSms;//信息转移
        private LinearLayout layoutReply;//回复与回执

        private LinearLayout layout_ces;//用用证照

        private LinearLayout layoutFeedFack;//意见与反馈

        private LinearLayout layoutComplaint;//投诉管理

        private LinearLayout layoutIssueBilling;//我的签发账单

        private LinearLayout layoutReliable;//权威验证

        public SettingHolder(View view) {
            super(view);
            head_image = (NiceImageView) view.findViewById(R.id.head_image);
            nick = (TextView) view.findViewById(R.id.nick);
            userId = (TextView) view.findViewById(R.id.userId);
            linearNick = (LinearLayout) view.findViewById(R.id.linear_nick);
            twoDimensionCode = (ImageView) view.findViewById(R.id.two_dimension_code);
            myWallet = (LinearLayout) view.findViewById(R.id.my_wallet);
            circleLayout = (LinearLayout) view.findViewById(R.id.circle_layout);
            appLayout = (LinearLayout) view.findViewById(R.id.app_layout);
            colactionLayout = (LinearLayout) view.findViewById(R.id.collection_layout);
            privacy = (LinearLayout) view.findViewById(R.id.privacy);

            layoutCall = (LinearLayout) view.findViewById(R.id.layout_call);
            layoutSms = (LinearLayout) view.findViewById(R.id.layout_sms);
            layoutReply = (LinearLayout) view.findViewById(R.id.layout_reply_and_receipt);

            layout_ces = (LinearLayout) view.findViewById(R.id.layout_issue);
            this.layoutFeedFack = (LinearLayout) view.findViewById(R.id.layout_fback);


            this.layoutIssueBilling = (LinearLayout) view.findViewById(R.id.layout_issue_billing);

            layout_user = (LinearLayout) view.findViewById(R.id.layout_user);

            layout_cat_fruit_mall = (LinearLayout) view.findViewById(R.id.layout_yx_id);
            this.layoutComplaint = (LinearLayout) view.findViewById(R.id.layout_complaint);

            this.shopLl = (LinearLayout) view.findViewById(R.id.layout_shop);
            this.shopV = view.findViewById(R.id.shop_view);
            this.layoutReliable = (LinearLayout) view.findViewById(R.id.layout_reliable);
        }
    }


    /**
     * Returns the position itself as the type. With getItemCount fixed at 1, the only type ever
     * seen is 0, which is the only case onCreateViewHolder handles.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public SettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 inflates a holder; any new row type needs its own case here, since other
        // values fall through to the null return.
        switch (viewType) {
            case 0:
                View v = LayoutInflater.from(mActivity).inflate(R.layout.item_setting, parent, false);
                return new SettingHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final SettingHolder holder, int position) {
        if (position == 0) {
            final UserEntivity user = ChatUtils.getCurrentUser();
            // With no logged-in user the bind returns early, so the row keeps its layout defaults
            // and none of its click listeners are set.
            if (user == null){
                return;
            }
            user.toString();
            final String headUrl = user.getHeadUrl();
            ImageLoader.loadAvatar(mActivity,headUrl, holder.head_image);
            String nickName = ChatUtils.getFriendDisplayName(user);

            // The shop row's visibility comes from ChannelUtils at bind time, separate from the
            // manifest lookup in the constructor. Only "huawei" hides the shop row and its divider
            // view, and any other value shows both. Both branches set visibility explicitly so a
            // rebound row does not keep a previous state.
            String channelname = ChannelUtils.getChannel(mActivity);

            if (TextUtils.equals("huawei",channelname)) {
                holder.shopLl.setVisibility(View.GONE);
                holder.shopV.setVisibility(View.GONE);
            } else {
                holder.shopLl.setVisibility(View.VISIBLE);
                holder.shopV.setVisibility(View.VISIBLE);
            }


            // Prefers QxNo; when it is null or empty, the yxId is shown instead after the same
            // "云信号：" prefix.
            if (TextUtils.isEmpty(user.getQxNo())) {
                holder.userId.setText("云信号：" + user.getYxId());
            } else {
                holder.userId.setText("云信号：" + user.getQxNo());
            }
            holder.userId.setVisibility(View.VISIBLE);

            holder.nick.setText(nickName);
            // The QR payload joins a fixed "a_" prefix, the user id and the yxId with underscores;
            // for userId 42 and yxId "abc" it is "a_42_abc". The bitmap is encoded again on every
            // bind.
            String code = "a_" + user.getUserId() + "_" + user.getYxId();
            Bitmap bitmap = create2Code(code);
            holder.twoDimensionCode.setImageBitmap(bitmap);
            //个人信息
            holder.layout_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // startActivity must come before overridePendingTransition, because the
                    // transition applies to the activity just started; every listener in this
                    // method keeps that order.
                    mActivity.startActivity(new Intent(mActivity, PersonalInformationActivity.class));
                    mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                }
            });

            //查看二维码
            holder.twoDimensionCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // headUrl is the value captured at bind time, while yxId is read from
                    // ChatUtils again when the image is tapped, so the two come from separate
                    // reads of the current user.
                    Intent intent = new Intent(mActivity, QRcodeActivity.class);
                    intent.putExtra("img",headUrl);
                    intent.putExtra("yxId", ChatUtils.getCurrentUser().getYxId());
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                }
            });


            //我的钱包
            holder.myWallet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.startActivity(new Intent(mActivity, MyWalletActivity.class));
                    mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                }
            });


            //朋友圈
            holder.circleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.startActivity(new Intent(mActivity, MycircleActivty.class));
                    mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                }
            });



            //应用
            holder.appLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.startActivity(new Intent(mActivity, MyAppActivity.class));
                    mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                }
            });

            //收藏及文件管理
            holder.colactionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.startActivity(new Intent(mActivity, CollectionActivity.class));
                    mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);

                }
            });

            //更多
            holder.privacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.startActivity(new Intent(mActivity, SettingActivity.class));
                    mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                }
            });




            //商城
            holder.shopLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.startActivity(new Intent(mActivity, ShopHomeActivity.class));
                    mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                }
            });

            holder.layoutCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Fully qualified because this SettingActivity, from the callerinfo package,
                    // shares its simple name with the imported settings screen opened by the
                    // privacy row.
                    mActivity.startActivity(new Intent(mActivity, com.yx.talk.callerinfo.index.activity.SettingActivity.class));
                    mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                }
            });
            holder.layoutSms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isDefault starts false, so any failure in the lookup is treated as not
                    // default and shows the prompt. For example, getDefaultSmsPackage returns null
                    // when no default SMS app is set, and the equals call on it then throws.
                    boolean isDefault = false;
                    try {
                        String defaultApplication = Telephony.Sms.getDefaultSmsPackage(mActivity);
                        isDefault = defaultApplication.equals(mActivity.getPackageName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // SMS forwarding settings open only when this app is the default SMS app;
                    // otherwise a dialog the user cannot dismiss by cancelling asks them to make
                    // it so.
                    if (!isDefault) {

                        final AlertDialogBuilder dialog = new AlertDialogBuilder(mActivity);
                        dialog.buildAlertView();

                        dialog.setMessage(mActivity.getString(R.string.not_default_sms_duanxin));
                        dialog.setCancelable(false);
                        dialog.setPositiveButton(mActivity.getResources().getString(R.string.cache_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Starts the system request to make this package the default SMS
                                // app. The result comes back to the host activity's
                                // onActivityResult with request code 1000, not to this adapter.
                                Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                                intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, mActivity.getPackageName());
                                mActivity.startActivityForResult(intent, 1000);
                                mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                            }
                        });
                        // The negative handler does nothing itself; the user stays on the page and
                        // is asked again on the next tap.
                        dialog.setNegativeButton(mActivity.getResources().getString(R.string.cache_no), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                        dialog.show();
                    } else {
                        mActivity.startActivity(new Intent(mActivity, SmsSettingActivity.class));
                        mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    }
                }
            });
            holder.layoutReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActivity.startActivity(new Intent(mActivity, ReplyActivity.class));
                    mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                }
            });

            holder.layout_ces.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mActivity.startActivity(new Intent(mActivity, LeglizeActivity.class));
                    mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                }
            });

            holder.layoutFeedFack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//意见与反馈

                    // The feedback and complaint rows open the same list screen, told apart only
                    // by the "type" extra, passed as the string "0" for feedback and "1" for
                    // complaints.
                    mActivity.startActivity(new Intent(mActivity, FeedBackListActivity.class).putExtra("type", "0"));
                    mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                }
            });
            holder.layoutComplaint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//投诉管理

                    mActivity.startActivity(new Intent(mActivity, FeedBackListActivity.class).putExtra("type", "1"));
                    mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                }
            });

            holder.layoutIssueBilling.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mActivity.startActivity(new Intent(mActivity, MyIssueBillingActivity.class));
                    mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                }
            });

            holder.layoutReliable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActivity.startActivity(new Intent(mActivity, ReliableHomeActivity.class));
                    mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // Fixed at one row, because the whole page is a single item.
        return 1;
    }
}
