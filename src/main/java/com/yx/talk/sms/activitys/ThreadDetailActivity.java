package com.yx.talk.sms.activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.SearchUserEntity;
import com.base.baselib.http.exceptions.ApiException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.entivity.bean.ThreadDetailBean;
import com.yx.talk.presenter.ThreadDetailPresenter;
import com.yx.talk.sms.adapters.MyThreadDetailAdapter;
import com.yx.talk.sms.service.UpdateSMSService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

public class ThreadDetailActivity extends BaseMvpActivity<ThreadDetailPresenter> implements BaseView {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mThreadListView)
    RecyclerView mThreadListView;
    @BindView(R.id.ed_context)
    EditText edContext;
    @BindView(R.id.txt_sim1)
    TextView txtSim1;
    @BindView(R.id.ll_send_layout_sim1)
    LinearLayout llSendLayoutSim1;
    @BindView(R.id.txt_sim2)
    TextView txtSim2;
    @BindView(R.id.ll_send_layout_sim2)
    LinearLayout llSendLayoutSim2;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Base SMS provider URI, used both for the conversation query and for registering the content
     * observer.
     */
    private Uri uri = Uri.parse("content://sms/");
    /**
     * Columns read from each message row; praseThreadDetailCursor reads every one of them except
     * person.
     */
    private String[] projection = new String[]{"_id", "address", "person", "body", "read", "type", "date"};
    /**
     * PhoneLookup columns; index 1, DISPLAY_NAME, is the one read as the contact name.
     */
    private String[] contactProjection  = new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME};
    /**
     * Address taken from the intent in init. It is the query filter as given, and after
     * formatPhoneNum it is the send destination and the stored address.
     */
    private String phone;
    private ArrayList<ThreadDetailBean> mDatas;
    private MyThreadDetailAdapter mThreadDetailAdapter;
    @BindView(R.id.img_head_rou)
    RoundedImageView img_head_rou;
    String message;

    @SuppressLint("NewApi")
    SendResultReceiver sendBr = new SendResultReceiver();
    DeliveredReceiver deliverBr = new DeliveredReceiver();
    @BindView(R.id.pre_tv_title)
    TextView mPtrTvTitle;
    @BindView(R.id.pre_v_back)
    View mPreVBack;

    /**
     * True when init finds exactly one active subscription, which makes sendMsg use the default
     * SmsManager instead of a per-subscription one. The SIM 2 click resets it to false before
     * sending.
     */
    private boolean isState = false;
    /**
     * Subscription ids for slots 0 and 1, looked up again on every sendMsg.
     */
    private int subIdOne;
    private int subIdTwo;
    /**
     * Chooses subIdTwo over subIdOne in the per-subscription branch of sendMsg.
     */
    private boolean isSimTwo = false;
    /**
     * Request code for the per-part sent PendingIntents; it starts at 1 and rises by one per part,
     * so each part gets its own code.
     */
    private int sentRequestCode = 1;

    /**
     * Runs only for clicks that passed the gate in onClick. Each SIM row asks first for SEND_SMS,
     * then for READ_PHONE_STATE, and sends only when both are granted; issuing a permission
     * request ends that click without sending.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private void doClick(View view) {
        switch (view.getId()) {
            case R.id.ll_send_layout_sim1:          //sim卡1发送
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                    //申请发送短信权限
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.SEND_SMS}, 1000);
                } else if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    //申请读取手机状态
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_PHONE_STATE}, 1000);
                } else {
                    isSimTwo = false;
                    sendMsg();
                }
                break;
            case R.id.ll_send_layout_sim2:        ///sim卡2发送
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                    //申请发送短信权限
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.SEND_SMS}, 1000);
                } else if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    //申请读取手机状态
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_PHONE_STATE}, 1000);
                } else {
                    // Clearing isState makes sendMsg take the per-subscription branch with
                    // subIdTwo.
                    isState = false;
                    isSimTwo = true;
                    sendMsg();
                }
                break;
            case R.id.pre_v_back:
                finishActivity();
                break;
        }
    }

    /**
     * Window in milliseconds during which further clicks are ignored.
     */
    public static final int MIN_CLICK_DELAY_TIME = 5000;
    /**
     * Time of the last accepted click; it starts at 0, so the first click always passes.
     */
    private long lastClickTime = 0;

    @Override
    @OnClick({R.id.ll_send_layout_sim1, R.id.ll_send_layout_sim2, R.id.pre_v_back})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public void onClick(View view) {
        // Example: a click accepted at T sets lastClickTime to T. A tap at T+3000 is dropped
        // without updating it, and one at T+6000 passes. The gate covers the back view as well as
        // both send rows.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            doClick(view);
        }
    }

    /**
     * Removes each "+86" and every non-digit, e.g. "+86 123-4567" becomes "1234567"; a bare "86"
     * without the plus is kept as digits.
     */
    private String formatPhoneNum(String phone) {
        return Pattern.compile("(\\+86)|[^0-9]").matcher(phone).replaceAll("");
    }

    /**
     * Builds the sent PendingIntent for one part, carrying its text as "body" for
     * SendResultReceiver. A fresh request code per call stops parts from matching each other's
     * PendingIntent, so each part keeps its own extra; FLAG_UPDATE_CURRENT only matters on a
     * match.
     */
    private PendingIntent sentIntentFor(String text) {
        Intent intent = new Intent(SMS_SEND_ACTIOIN);
        intent.putExtra("body", text);
        return PendingIntent.getBroadcast(this, sentRequestCode++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * Shows a toast for each SMS_DELIVERED_ACTION broadcast; initView registers it for that action
     * only.
     */
    class DeliveredReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals(SMS_DELIVERED_ACTION)) {
                Toast.makeText(context, "deliverd ok", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Registered in initView for SMS_SEND_ACTIOIN; getResultCode returns the result the system set
     * on that broadcast for one sent part.
     */
    class SendResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(SMS_SEND_ACTIOIN)) {
                try {
                    switch (getResultCode()) {
                        case Activity.RESULT_OK:
                            Toast.makeText(context, ThreadDetailActivity.this.getResources().getString(R.string.sendSuccess), Toast.LENGTH_SHORT).show();
                            // The sent text is written to the provider as type "2" with read "0".
                            // body comes from the part text carried on the sent intent.
                            ContentValues values = new ContentValues();
                            values.put("address", formatPhoneNum(phone));
                            values.put("person", "");
                            values.put("protocol", "0");
                            values.put("read", "0");
                            values.put("type", "2");
                            values.put("body", intent.getStringExtra("body"));
                            // The insert lands under the URI the observer watches, so init then
                            // reloads the conversation.
                            context.getContentResolver().insert(Uri.parse("content://sms/"), values);
                            // Runs once per successful part, so for a multi-part message the input
                            // is cleared on the first success.
                            edContext.setText("");
                            break;
                        // Only the generic failure code shows a message; other error codes reach
                        // default silently.
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                            Toast.makeText(context, ThreadDetailActivity.this.getResources().getString(R.string.sendFail), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (intent.getAction().equals(SMS_DELIVERED_ACTION)) {
                try {
                    switch (getResultCode()) {
                        case Activity.RESULT_OK:
                            break;
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                            Toast.makeText(context, ThreadDetailActivity.this.getResources().getString(R.string.sendArrive), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    class SmsChangeObserver extends ContentObserver {
        public SmsChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            init();
        }
    }

    /**
     * Action strings shared by the PendingIntents and the receiver filters; they must match
     * exactly for results to reach the receivers.
     */
    private static String SMS_SEND_ACTIOIN = "SMS_SEND_ACTIOIN";
    private static String SMS_DELIVERED_ACTION = "SMS_DELIVERED_ACTION";
    /**
     * Its Handler is bound to the thread that constructs the activity, so onChange, and with it
     * init, runs on that thread.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private SmsChangeObserver observer = new SmsChangeObserver(new Handler());

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private void init() {
        // Exactly one active subscription hides the SIM 1 label and the SIM 2 send row and sets
        // isState. Any other count clears isState and leaves the views as they are.
        if (SubscriptionManager.from(this).getActiveSubscriptionInfoCount()==1){
            isState = true;
            txtSim1.setVisibility(View.GONE);
            llSendLayoutSim2.setVisibility(View.GONE);
        }else{
            isState = false;
        }
        // Expects the starting intent to carry extras with a "phone" string.
        phone = getIntent().getExtras().getString("phone");
        // Rows come newest first and are added to mDatas in that order.
        Cursor threadCursor = getContentResolver().query(uri, projection, "address=?", new String[]{phone}, "date desc");
        praseThreadDetailCursor(threadCursor);
        if (threadCursor != null) {
            threadCursor.close();
        }
        // A new layout manager and adapter are made on each call, so a reload from the observer
        // replaces the whole list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setStackFromEnd(true);
        mThreadListView.setLayoutManager(linearLayoutManager);
        mThreadDetailAdapter = new MyThreadDetailAdapter(this, mDatas);
        mThreadListView.setAdapter(mThreadDetailAdapter);
    }


    /**
     * 发送短信
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private void sendMsg() {
        // Whitespace-only text sends nothing.
        String content = edContext.getText().toString().trim();
        if (content.equals("")) {
            return;
        }

        // On versions below Lollipop nothing in this method sends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //需要获取权限的代码
            SubscriptionManager sManager = (SubscriptionManager) getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            Class clz = sManager.getClass();
            Method m = null;
            try {
                // getSubId(int) is looked up by reflection. If that fails, m stays null, the
                // invoke below throws and is caught, and the ids come from the public slot lookup,
                // or the default SMS subscription for an empty slot.
                m = clz.getDeclaredMethod("getSubId", int.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The reflected call returns an int array for each slot, and the first id in each
                // is used.
                int numberOne[] = (int[]) m.invoke(sManager, 0);
                subIdOne = numberOne[0];
                int numberTwo[] = (int[]) m.invoke(sManager, 1);
                subIdTwo = numberTwo[0];
            } catch (Exception e) {
                e.printStackTrace();
                SubscriptionInfo infoOne = sManager.getActiveSubscriptionInfoForSimSlotIndex(0);
                SubscriptionInfo infoTwo = sManager.getActiveSubscriptionInfoForSimSlotIndex(1);
                subIdOne = infoOne != null ? infoOne.getSubscriptionId() : SmsManager.getDefaultSmsSubscriptionId();
                subIdTwo = infoTwo != null ? infoTwo.getSubscriptionId() : SmsManager.getDefaultSmsSubscriptionId();
            }
            Intent sentIntent = new Intent(SMS_SEND_ACTIOIN);
            Intent deliverIntent = new Intent(SMS_DELIVERED_ACTION);
            // deliverPI uses request code 0 and is shared by every part, unlike the per-part sent
            // intents.
            PendingIntent sentPI = PendingIntent.getBroadcast(this, 0, sentIntent, 0);
            PendingIntent deliverPI = PendingIntent.getBroadcast(this, 0, deliverIntent, 0);
            if (isState) {
                SmsManager smsManager = SmsManager.getDefault();
                // divideMessage splits the text into parts that each fit one SMS. Every part gets
                // its own sent PendingIntent carrying its text, so a result broadcast arrives for each part.
                List<String> divideContents = smsManager.divideMessage(content);
                for (String text : divideContents) {
                    // After the loop, message holds the last part.
                    message = text;
                    smsManager.sendTextMessage(formatPhoneNum(phone), null, text, sentIntentFor(text), deliverPI);
                }
            } else {
                SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(isSimTwo ? subIdTwo : subIdOne);
                // Splitting uses the default manager, while sending uses the chosen subscription's
                // manager.
                List<String> divideContents = SmsManager.getDefault().divideMessage(content);
                for (String text : divideContents) {
                    message = text;
                    smsManager.sendTextMessage(formatPhoneNum(phone), null, text, sentIntentFor(text), deliverPI);
                }
            }

        }
    }


    /**
     * 解析查询结果
     */
    private void praseThreadDetailCursor(Cursor query) {
        // Replaces mDatas with one item per row, so a null or empty cursor leaves an empty list.
        mDatas = new ArrayList<ThreadDetailBean>();
        if (query != null && query.getCount() > 0) {
            while (query.moveToNext()) {
                Long _id = query.getLong(query.getColumnIndexOrThrow("_id"));
                String address = query.getString(query.getColumnIndex("address"));
                String body = query.getString(query.getColumnIndex("body"));
                String type = query.getString(query.getColumnIndex("type"));
                String sendStatus = query.getString(query.getColumnIndex("read"));
                String date = query.getString(query.getColumnIndex("date"));
                // A read value of "0" marks the row unread, and setReadSMS hands its id to
                // UpdateSMSService.
                if (sendStatus != null) {
                    if (sendStatus.equals("0")) {
                        setReadSMS(_id + "");
                    }
                }
                // One PhoneLookup query runs per message row; the name comes from the first match,
                // or stays null when none match.
                Uri uriCommonDataKinds = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(address));
                Cursor cursor = getContentResolver().query(uriCommonDataKinds, contactProjection, null, null, null);
                String contactName = null;
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        contactName = cursor.getString(1);
                    }
                    cursor.close();
                }

                // Type "1" rows use hei_item with the contact name, falling back to the raw
                // address; every other type uses me_item with no name.
                if (type.equals("1")) {
                    ThreadDetailBean receiverItem;
                    if (contactName != null) {
                        receiverItem = new ThreadDetailBean(contactName, date, body, R.layout.hei_item);
                    } else {
                        receiverItem = new ThreadDetailBean(address, date, body, R.layout.hei_item);
                    }
                    mDatas.add(receiverItem);
                } else {
                    ThreadDetailBean senderBean = new ThreadDetailBean(null, date, body, R.layout.me_item);
                    mDatas.add(senderBean);
                }
                // The title is set on each row, so the one left showing comes from the last row
                // read, which under date desc is the oldest message.
                if (contactName != null) {
                    mPtrTvTitle.setText(contactName);
                } else {
                    mPtrTvTitle.setText(address);
                }

            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void initView(Bundle savedInstanceState) {
        // The receivers and observer are registered before init, so they are in place before the
        // first query runs.
        mPresenter = new ThreadDetailPresenter();
        mPresenter.attachView(this);
        registerReceiver(sendBr, new IntentFilter(SMS_SEND_ACTIOIN));
        registerReceiver(deliverBr, new IntentFilter(SMS_DELIVERED_ACTION));
        getContentResolver().registerContentObserver(uri, true, observer);
        init();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters exactly what initView registered; unregisterReceiver throws for a receiver
        // that was never registered.
        unregisterReceiver(sendBr);
        unregisterReceiver(deliverBr);
        getContentResolver().unregisterContentObserver(observer);
    }


    private void setReadSMS(String id) {
        // Starts UpdateSMSService with the row id as the string extra "id".
        Intent mIntent = new Intent(this, UpdateSMSService.class);
        mIntent.putExtra("id", id);
        startService(mIntent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_thread_detail;
    }

    @Override
    public void onError(ApiException apiException) {

    }

    public void onqueryUserSuccess(SearchUserEntity entity, String error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
