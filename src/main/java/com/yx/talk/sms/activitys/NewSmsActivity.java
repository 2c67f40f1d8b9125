/*
 * Screen for writing a text message and sending it through a chosen SIM. The recipient comes from
 * the address field or from the contact picker. A picked number takes precedence over typed text.
 * Text that StringUtils accepts as a mobile number, or a picked contact, starts a user search
 * through the presenter; a non-empty result offers to replace the SIM rows with a single send
 * button. Tapping a SIM row checks permissions, and then sendMsg splits the body into parts and
 * sends each one with shared sent and delivered PendingIntents. Receivers registered while the
 * screen is resumed count the sent results; when the last part succeeds, the message is written to
 * the SMS provider and the screen closes.
 */
package com.yx.talk.sms.activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.SearchUserEntity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.UserQueryView;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.presenter.SearchUserPresenter;

import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as its own TextWatcher for the address field and implements the UserQueryView callbacks,
 * including onqueryUserSuccess.
 */
public class NewSmsActivity extends BaseMvpActivity<SearchUserPresenter> implements UserQueryView, TextWatcher {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ed_txt)
    EditText edTxt;
    @BindView(R.id.contact)
    ImageView contact;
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
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.btn_send)
    Button btnSend;
    /**
     * Created and registered in onResume and unregistered in onPause, so results that arrive while
     * the screen is paused are not seen by this activity.
     */
    private SmsResultReceiver mSendReceiver;
    private SmsResultReceiver mDeliveredReceiver;
    /**
     * The same action strings label the broadcasts carried by the PendingIntents, key the
     * receivers' filters and select the branch in onReceive.
     */
    private static String SMS_SEND_ACTIOIN = "SMS_SEND_ACTIOIN";           // 短信发送回执广播
    private static String SMS_DELIVERED_ACTION = "SMS_DELIVERED_ACTION";    // 短信送达广播
    /**
     * Set to the whole body in sendMsg, which the send receiver writes to the SMS provider once
     * every part has been sent.
     */
    private String message;             // 短信信息
    /**
     * Parts still waiting for a successful sent result. It is set to the part count before sending
     * and decremented on each RESULT_OK. Example: a body split into 3 parts starts at 3, and the
     * third success brings it to 0, which triggers the save and finish.
     */
    private int partsLeft;
    private String address;             // 目标地址
    /**
     * Filled only by the contact picker. A non-empty number overrides the typed address in sendMsg
     * and is never cleared afterwards.
     */
    private String name;
    private String number;
    /**
     * Subscription ids for SIM slots 0 and 1, recomputed on every sendMsg call.
     */
    private int subIdOne;
    private int subIdTwo;
    /**
     * True when exactly one subscription is active, and sends go through the default SmsManager.
     * When false, sends go through the manager for the tapped SIM's subscription.
     */
    private boolean isState = false;
    /**
     * Records which SIM row was tapped; it picks subIdOne or subIdTwo when isState is false.
     */
    private boolean isSimOne = false;

    //格式化电话号码
    private String formatPhoneNum(String pnum) {
        // Removes a '+86' wherever it appears, then every other non-digit. Example: '+86
        // 138-0000-0000' becomes '13800000000', and '(021) 5555' becomes '0215555'.
        Pattern p = Pattern.compile("(\\+86)|[^0-9]"); //替换掉加号以及其他的字符只剩下数字
        Matcher m = p.matcher(pnum);
        return m.replaceAll("");
    }

    //获取联系人电话
    private String[] getPhoneContacts(Uri uri) {
        // Reads only the first row of the picked URI: index 0 receives the display name and index
        // 1 the number. Returns null when the query gives no cursor or no rows, and closes the
        // cursor on both paths.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            int numberFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            contact[1] = cursor.getString(numberFieldColumnIndex);
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
        return contact;
    }

    private void queryUser(String s) {
        // Hands the current user's id and the given text to the presenter's search.
        mPresenter.searchUser(ChatUtils.getCurrentUserId(), s);
    }

    //取得权限后进行发送
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private void sendMsg() {

        // The typed address is required only when no contact was picked. A missing recipient or an
        // empty body shows a toast and returns before any send.
        String smsadress = edTxt.getText().toString();
        String smsBody = edContext.getText().toString();
        if (TextUtils.isEmpty(number)) {
            if (TextUtils.isEmpty(smsadress)) {
                ToastUtils("请输入收件人手机号");
                return;
            }
            address = smsadress;
        } else {
            address = number;
        }
        if (TextUtils.isEmpty(smsBody)) {
            ToastUtils("请输入内容");
            return;
        }
        //判断version是否大于等于5.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Reached only on Lollipop and later; on older versions the method returns after
            // validation without sending anything.
            SubscriptionManager localSubscriptionManager = (SubscriptionManager) getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            //判断是否存在本方法
            Class<?> localClass = localSubscriptionManager.getClass();
            Method localMethod = null;
            try {
                // Looks up the non-public getSubId(int) by reflection. If it is absent,
                // localMethod stays null, the invoke below throws, and the fallback lookup runs.
                localMethod = localClass.getDeclaredMethod("getSubId", new Class[]{Integer.TYPE});
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                // Slots 0 and 1 each return an int array whose first entry is used. If the lookup
                // or call throws, the ids come from the public slot lookup, or the default SMS
                // subscription for an empty slot.
                subIdOne = ((int[]) localMethod.invoke(localSubscriptionManager, new Object[]{Integer.valueOf(0)}))[0];
                subIdTwo = ((int[]) localMethod.invoke(localSubscriptionManager, new Object[]{Integer.valueOf(1)}))[0];
            } catch (Exception e) {
                e.printStackTrace();
                SubscriptionInfo infoOne = localSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
                SubscriptionInfo infoTwo = localSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1);
                // Example: with a single SIM in slot 0, infoTwo is null, so subIdTwo takes the
                // default SMS subscription id.
                subIdOne = infoOne != null ? infoOne.getSubscriptionId() : SmsManager.getDefaultSmsSubscriptionId();
                subIdTwo = infoTwo != null ? infoTwo.getSubscriptionId() : SmsManager.getDefaultSmsSubscriptionId();
            }
            // Both PendingIntents use request code 0 and carry no extras, so every part of a
            // message reports through the same two intents; results are told apart only by
            // counting them in partsLeft.
            Intent sendIntent = new Intent(SMS_SEND_ACTIOIN);
            Intent deliverIntent = new Intent(SMS_DELIVERED_ACTION);
            PendingIntent mSendPI = PendingIntent.getBroadcast(getApplicationContext(), 0, sendIntent, 0);
            PendingIntent mDeliverPI = PendingIntent.getBroadcast(getApplicationContext(), 0, deliverIntent, 0);
            // With exactly one active subscription, parts go through the default manager;
            // otherwise they go through the manager for the tapped slot's subscription id.
            if (isState) {
                SmsManager smsManager = SmsManager.getDefault();
                // message and partsLeft must be set before the first send so that the receiver
                // compares against this message's part count.
                List<String> smsString = smsManager.divideMessage(smsBody);
                message = smsBody;
                partsLeft = smsString.size();
                for (String s : smsString) {
                    smsManager.sendTextMessage(formatPhoneNum(address), null, s, mSendPI, mDeliverPI);
                }
            } else {
                SmsManager localSmsManager1 = SmsManager.getSmsManagerForSubscriptionId(isSimOne ? subIdOne : subIdTwo);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent("telephony_subscription_service"), PendingIntent.FLAG_ONE_SHOT);
                // The split uses the default manager even on this path, while each part is then
                // sent through the per-subscription manager.
                SmsManager smsManager = SmsManager.getDefault();
                List<String> smsString = smsManager.divideMessage(smsBody);
                message = smsBody;
                partsLeft = smsString.size();
                for (String s : smsString) {
                    // formatPhoneNum is applied for each part, so the destination is digits only,
                    // with any '+86' removed.
                    localSmsManager1.sendTextMessage(formatPhoneNum(address), null, s, mSendPI, mDeliverPI);
                }
            }
        }
    }

    /**
     * Runs after every edit to the address field, including setText from the contact picker. Empty
     * text does nothing. A mobile number starts a user search. Any other text hides the send
     * button and repeats the single-SIM check from initView.
     */
    @Override
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            if (StringUtils.isMobileNumber(s.toString())) {//检测是否是手机号
                //手机号查重
                queryUser(s.toString());
            } else {
                btnSend.setVisibility(View.GONE);
                //判断是否是单卡
                SubscriptionManager from = SubscriptionManager.from(this);
                int activeSubscriptionInfoCount = from.getActiveSubscriptionInfoCount();
                if (activeSubscriptionInfoCount == 1) {
                    isState = true;
                    txtSim1.setVisibility(View.GONE);
                    llSendLayoutSim2.setVisibility(View.GONE);
                } else {
                    isState = false;
                }
            }
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_sms;
    }

    @Override
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached before the watcher is added, because any later
        // edit can reach mPresenter through queryUser.
        preTvTitle.setText("新建信息");
        mPresenter = new SearchUserPresenter();
        mPresenter.attachView(this);
        edTxt.addTextChangedListener(this);

        //判断是否是单卡
        SubscriptionManager from = SubscriptionManager.from(this);
        int activeSubscriptionInfoCount = from.getActiveSubscriptionInfoCount();
        // With one active subscription, only the first SIM row stays visible, with its label
        // hidden, and isState routes sends through the default manager. Zero or two active
        // subscriptions keep both rows and clear isState.
        if (activeSubscriptionInfoCount == 1) {
            isState = true;
            txtSim1.setVisibility(View.GONE);
            llSendLayoutSim2.setVisibility(View.GONE);
        } else {
            isState = false;
        }
    }

    /**
     * One class serves both receivers and branches on the action. As an inner class it reads and
     * updates the activity's partsLeft, address and message.
     */
    private class SmsResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //发送结果广播
            if (intent.getAction().equals(SMS_SEND_ACTIOIN)) {
                try {
                    // Only RESULT_OK and generic failure are handled. Any other result code, such
                    // as no service, matches no case and leaves partsLeft unchanged.
                    switch (getResultCode()) {
                        case Activity.RESULT_OK:
                            // Intermediate parts only decrement the counter. Example with 2 parts:
                            // the first success moves 2 to 1 and breaks, and the second moves 1 to
                            // 0 and goes on to the toast, save and finish.
                            if (--partsLeft > 0) {
                                break;
                            }
                            ToastUtils(getResources().getString(R.string.sending_success));
                            ContentValues values = new ContentValues();
                            // address holds the unformatted recipient, so it is formatted again to
                            // match the number that was sent. The body saved is the whole message,
                            // not the last part.
                            values.put("address", formatPhoneNum(address));
                            values.put("person", "");
                            values.put("protocol", "0");
                            values.put("read", "1");
                            values.put("type", "2");
                            values.put("body", message);
                            // Stores the body as a sent (type 2), read message in the SMS
                            // provider, then clears the body and closes the screen.
                            context.getContentResolver().insert(Uri.parse("content://sms/"), values);

                            edContext.setText("");
                            finish();
                            break;
                        // A failure shows the toast but does not decrement, so the screen stays
                        // open and this message is never saved.
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                            ToastUtils(getResources().getString(R.string.sending_failure));
                            break;
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
            } else if (intent.getAction().equals(SMS_DELIVERED_ACTION)) {
                try {
                    // Delivery reports arrive for each part, so a multi-part message can show this
                    // toast more than once.
                    switch (getResultCode()) {
                        case Activity.RESULT_OK:
                            ToastUtils(getResources().getString(R.string.delivery_success));
                            break;
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        }
    }

    /**
     * Each SIM row first checks SEND_SMS and then READ_PHONE_STATE, requesting only the first
     * missing one. A tap that requests a permission does not send; a later tap with both granted
     * sends. The contact icon starts the phone picker with request code 1.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    @OnClick({R.id.pre_v_back, R.id.contact, R.id.ll_send_layout_sim1, R.id.ll_send_layout_sim2, R.id.btn_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.contact:
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_send_layout_sim1:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 1000);
                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1000);
                } else {
                    isSimOne = true;
                    sendMsg();
                }
                break;
            case R.id.ll_send_layout_sim2:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 1000);
                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1000);
                } else {
                    // Slot two forces the per-subscription path even on a single-SIM device, while
                    // slot one keeps the isState derived from the subscription count.
                    isState = false;
                    isSimOne = false;
                    sendMsg();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so each resumed period has its own pair of
        // receivers.
        unregisterReceiver(mSendReceiver);
        unregisterReceiver(mDeliveredReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter sendFilter = new IntentFilter(SMS_SEND_ACTIOIN);
        mSendReceiver = new SmsResultReceiver();
        registerReceiver(mSendReceiver, sendFilter);

        IntentFilter deliveredFilter = new IntentFilter(SMS_DELIVERED_ACTION);

        mDeliveredReceiver = new SmsResultReceiver();
        registerReceiver(mDeliveredReceiver, deliveredFilter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the contact pick started in onClick. A cancelled pick or missing
        // data leaves name and number untouched.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK && null != data) {
                    //解析选择联系人
                    String[] contacts = getPhoneContacts(data.getData());
                    if (contacts != null) {
                        name = contacts[0];
                        number = contacts[1];
                        String lable = name + "::::" + number;
                        // setText fires afterTextChanged with the name; then the picked number,
                        // reduced to digits, is searched directly.
                        edTxt.setText(name);
                        queryUser(formatPhoneNum(number));
                    }
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(ApiException response) {

    }

    @Override
    public void onqueryUserSuccess(SearchUserEntity response, String target) {
        // Only a non-empty info list opens the dialog. Confirming replaces both SIM rows with the
        // single send button, and cancelling leaves the layout unchanged.
        if (response.getInfo().size() > 0) {
            AlertDialogBuilder builder = new AlertDialogBuilder(NewSmsActivity.this);
            builder.buildAlertView();
            builder.setTitle(getString(R.string.string_default_title));
            builder.setMessage(getString(R.string.string_repeat_prompt));
            builder.setPositiveButton(getString(R.string.string_sure), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnSend.setVisibility(View.VISIBLE);
                    llSendLayoutSim1.setVisibility(View.GONE);
                    llSendLayoutSim2.setVisibility(View.GONE);
                }
            });
            builder.setNegativeButton(getString(R.string.string_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            builder.show();
        }

    }

}
