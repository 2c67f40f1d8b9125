/*
 * Shows two dialogs: one lets the user pick how to get a verification code, with a daily SMS quota
 * per type, and one asks for a name. The auth dialog first sets the shared smsTotalCount field
 * from its type. It then reads the remaining count from a SugarRecord row keyed by that type: a
 * row dated today wins, otherwise the full quota applies. Choosing SMS dismisses the dialog, calls
 * the listener and saves the count minus one with the current time. One instance is shared through
 * a lazily loaded holder class.
 */
package com.yx.video.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselib.entry.sugar.SmsCountEntity;
import com.base.baselib.utils.DateUtils;
import com.orm.SugarRecord;
import com.yx.video.R;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

/**
 * All callers share smsTotalCount, so each showAuthTypeDialog call overwrites the quota that
 * getSmsCount falls back to.
 */
public class TipDialogManager {
    public static TipDialogManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 获取短信验证可用次数
     */
    private int getSmsCount(int smsType) {
        // The type is passed as a string query argument, and only the first matching row is used.
        List<SmsCountEntity> list = SugarRecord.find(SmsCountEntity.class, "SMS_TYPE = ?", smsType + "");
        if (list != null && !list.isEmpty()) {
            SmsCountEntity entity = list.get(0);
            if (entity != null) {
                // A row saved on an earlier day no longer counts, so the quota resets each day
                // without deleting anything.
                if (DateUtils.isSameDay(entity.getTime())) {
                    return entity.getCount();
                } else {
                    // Falls back to the value set by the latest showAuthTypeDialog call, so that
                    // method must assign it before calling here.
                    return smsTotalCount;
                }
            } else {
                return smsTotalCount;
            }
        } else {
            return smsTotalCount;
        }
    }

    /**
     * 保存短信验证剩余可用次数
     *
     * @param count    剩余可用次数
     */
    private void saveSmsCount(int smsType, int count) {
        List<SmsCountEntity> list = SugarRecord.find(SmsCountEntity.class, "SMS_TYPE = ?", smsType + "");
        SmsCountEntity entity;
        // Updates the existing row when there is one, so each type keeps a single record.
        if (list != null && !list.isEmpty() && list.get(0) != null) {
            entity = list.get(0);
            entity.setCount(count);
            // Stamping the save time is what makes getSmsCount treat the stored count as today's.
            entity.setTime(System.currentTimeMillis());
        } else {
            entity = new SmsCountEntity();
            entity.setSmsType(smsType);
            entity.setCount(count);
            entity.setTime(System.currentTimeMillis());
        }
        entity.save();
    }

    /**
     * 选择验证方式dialog
     */
    public AlertDialog showAuthTypeDialog(Context context, int type, String total, OnAuthTypeSelectListener onClick) {
        // Copied so the click listener can pass the type on to saveSmsCount.
        int finalType = type;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip_auth, null);
        final AlertDialog authTypeDialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        authTypeDialog.show();

        TextView tvSms = view.findViewById(R.id.tv_sms_msg);
        TextView tvPhone = view.findViewById(R.id.tv_phone);
        TextView tvAuth = view.findViewById(R.id.tv_auth);
        TextView content = view.findViewById(R.id.tv_tip_msg);

        // Types 0 to 4 each set the hint text, the SMS option's visibility and the daily quota.
        // Any other type changes none of them and keeps the quota from the previous call.
        if (type == 0) {
            //短信验证码一天最多2次
            content.setText("1.短信验证码一天最多2次，当超限或收不到验证码时，可选择上面的另外1种方式。\n2.打总机自取验证码，即主动拨打总机" + total + "自动获取语音验证码（连播3次 请及时记住），须用所要验证的手机号拨打，否则无效。");
            tvSms.setVisibility(View.VISIBLE);
            smsTotalCount = 2;
        } else if (type == 1) {
            //短信验证码一天1次
            content.setText("1.短信验证码一天1次，当超限或收不到验证码时，可选择上面的另外1种方式。\n2.打总机自取验证码，即主动拨打总机" + total + "自动获取语音验证码（连播3次 请及时记住），须用所要验证的手机号拨打，否则无效。");
            tvSms.setVisibility(View.VISIBLE);
            smsTotalCount = 1;
        } else if (type == 2) {
            //只能打总机获取验证码，不显示短信验证
            content.setText("1.打总机自取验证码，即主动拨打总机" + total + "自动获取语音验证码（连播3次 请及时记住），须用所要验证的手机号拨打，否则无效。");
            tvSms.setVisibility(View.GONE);
            // With a quota of zero and no row saved today, getSmsCount returns 0, so the hidden
            // SMS option is also blocked.
            smsTotalCount = 0;
        } else if (type == 3) {
            //短信验证码一天1次
            content.setText("1.短信验证码一天1次，当超限或收不到验证码时，可选择上面的另外1种方式。\n2.打总机自取验证码，即主动拨打总机" + total + "自动获取语音验证码（连播3次 请及时记住），须用所要验证的手机号拨打，否则无效。");
            tvSms.setVisibility(View.VISIBLE);
            smsTotalCount = 1;
        } else if (type == 4) {
            //短信验证码一天1次，并显示另一种验证方式
            content.setText("1.短信验证码一天1次，当超限或收不到验证码时，可选择上面的另外1种方式。\n2.打总机自取验证码，即主动拨打总机" + total + "自动获取语音验证码（连播3次 请及时记住），须用所要验证的手机号拨打，否则无效。");
            tvSms.setVisibility(View.VISIBLE);
            tvAuth.setVisibility(View.VISIBLE);
            smsTotalCount = 1;
        }

        // Must run after the quota is set above. Example: with type 1 and the last save yesterday,
        // this gives 1. After one SMS pick the row holds 0 for today, so reopening fades the
        // option and its click only shows a toast.
        int smsCount = getSmsCount(type);
        if (smsCount <= 0) {
            tvSms.setAlpha(0.6f);
        }
        // The count is read once when the dialog opens, and a valid click dismisses the dialog.
        tvSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (smsCount <= 0) {
                    ToastUtils2.i("今日短信验证码超出限制，请选择其他方式验证");
                    return;
                }
                authTypeDialog.dismiss();
                if (onClick != null) {
                    onClick.onSelectSms();
                    // The decrement is saved only when a listener exists. With a null listener the
                    // dialog closes and the quota is untouched.
                    saveSmsCount(finalType, smsCount - 1);
                }
            }
        });

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authTypeDialog.dismiss();
                if (onClick != null) {
                    onClick.onSelectPhone();
                }
            }
        });

        // tvAuth is made visible above only for type 4. Its click works like the phone option but
        // calls onAuthType.
        tvAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authTypeDialog.dismiss();
                if (onClick != null) {
                    onClick.onAuthType();
                }
            }
        });

        // Returned already showing, so callers can dismiss it themselves.
        return authTypeDialog;
    }

    /**
     * 输入姓名dailog
     */
    public AlertDialog showInputNameDialog(Context context, OnConfirmInputNameListener onClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_name, null);
        final AlertDialog inputNameDialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        inputNameDialog.show();

        final EditText inputNameEt = view.findViewById(R.id.et_name);
        TextView confirmTv = view.findViewById(R.id.tv_confirm);

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty and keeps the dialog open with a toast.
                if (TextUtils.isEmpty(inputNameEt.getText().toString().trim())) {
                    ToastUtils2.i("请输入支付宝账号名字");
                    return;
                }
                inputNameDialog.dismiss();
                if (onClick != null) {
                    // The listener gets the trimmed text, read again after the dialog is
                    // dismissed.
                    onClick.onConfirm(inputNameEt.getText().toString().trim());
                }
            }
        });

        return inputNameDialog;
    }

    private TipDialogManager() {
    }

    /**
     * Default quota of 2 until showAuthTypeDialog assigns one for its type.
     */
    private int smsTotalCount = 2;

    /**
     * The JVM loads this holder on the first getInstance call, so the instance is created once
     * without explicit locking.
     */
    private static class SingletonHolder {
        private static final TipDialogManager instance = new TipDialogManager();
    }

    public interface OnConfirmInputNameListener {
        void onConfirm(String name);
    }

    /**
     * Each option click that passes its checks dismisses the dialog, then calls the matching
     * method.
     */
    public interface OnAuthTypeSelectListener {
        void onSelectSms();

        void onSelectPhone();

        void onAuthType();
    }
}
