/*
 * Shows a centered dialog in which the user picks an end time for an agreement whose start is
 * shown as the current minute. Tapping the end-time field opens a year-to-minute wheel picker, and
 * showSelectDateDialog rejects any time that is not later than the current minute. Accepted times
 * come back through a DateSelectListener, which writes them into the field. Confirm reads that
 * field and passes the text, in the yyyy-MM-dd HH:mm form, to the DateSetListener given at
 * construction. initView runs from onCreate, after the layout named by getImplLayoutId is
 * inflated, because it looks its views up by id.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lxj.xpopup.core.CenterPopupView;
import com.yx.talk.R;

import com.base.baselib.utils.ToastUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SexAgreeSetDateDialog extends CenterPopupView {

    /**
     * Receives the chosen end time exactly as shown in the end-time field, in the yyyy-MM-dd HH:mm
     * form.
     */
    public interface DateSetListener {
        void onDateSet(String date);
    }

    private DateSetListener onSexAgreeDateSetListener;

    public SexAgreeSetDateDialog(@NonNull Context context, DateSetListener onSexAgreeDateSetListener) {
        super(context);
        this.onSexAgreeDateSetListener = onSexAgreeDateSetListener;
    }

    /**
     * Formats to minute precision, so the seconds and milliseconds of the date are dropped. The
     * picker callback uses the same pattern, so strings from both sources parse and compare alike.
     */
    private String getTimes(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    private void initView() {
        TextView confirmTv = findViewById(R.id.bt_sex_agree_confirm);
        TextView cancelTv = findViewById(R.id.bt_sex_agree_cancel);
        TextView timeTv = findViewById(R.id.tv_sex_agree_date);
        TextView endTimeTv = findViewById(R.id.tv_sex_agree_end_date);

        // The start label is set once, when the view is built, and is not refreshed while the
        // dialog stays open.
        timeTv.setText(getTimes(new Date()));

        endTimeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDateDialog(new DateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        endTimeTv.setText(date);
                    }
                });
            }
        });

        confirmTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end field starts empty, so confirming before a time was picked only shows a
                // toast and keeps the dialog open.
                if (TextUtils.isEmpty(endTimeTv.getText().toString().trim())) {
                    ToastUtils2.show("请选择终止时间");
                    return;
                }
                // Without a listener the click does nothing and the dialog stays open.
                if (onSexAgreeDateSetListener != null) {
                    onSexAgreeDateSetListener.onDateSet(endTimeTv.getText().toString().trim());
                    dismiss();
                }
            }
        });

        cancelTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Internal callback from the picker to the end-time field; it is called only for times that
     * passed the later-than-now check.
     */
    public interface DateSelectListener {
        void onDateSelected(String date);
    }

    private void showSelectDateDialog(DateSelectListener listener) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months are zero-based, so these bounds are 1 January 2020 and 31 December 2100.
        startDate.set(2020, 0, 1);
        endDate.set(2100, 11, 31);

        TimePickerBuilder pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    // Both the picked time and the current time are formatted to whole minutes and
                    // parsed back, so the comparison ignores seconds. At 14:30:45, picking 14:30
                    // gives equal values and is refused, while 14:31 is accepted.
                    String cmDate = format2.format(new Date());
                    String showDate = format2.format(date);

                    // only times later than the current minute are accepted
                    if (format2.parse(getTimes(date)).getTime() <= format2.parse(cmDate).getTime()) {
                        ToastUtils2.show("时间不能小于当前时间");
                        return;
                    }

                    if (listener != null) {
                        listener.onDateSelected(showDate);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // The year, month, day, hour and minute wheels are shown and the seconds wheel is hidden,
        // which matches the minute-precision format.
        pvTime.setType(new boolean[]{true, true, true, true, true, false});
        pvTime.setCancelText(getResources().getString(R.string.cancel));
        pvTime.setSubmitText(getResources().getString(R.string.make_sure));
        pvTime.setContentTextSize(14);
        pvTime.setTitleSize(16);
        pvTime.setTitleText("请选择时间");

        // Tapping outside the picker does not close it; the user must press submit or cancel.
        pvTime.setOutSideCancelable(false);

        pvTime.setTitleColor(Color.BLACK);
        pvTime.setSubmitColor(getResources().getColor(R.color.black_1));
        pvTime.setCancelColor(getResources().getColor(R.color.white_f8f8f8));
        pvTime.setTitleBgColor(getResources().getColor(R.color.hot_title_color));
        pvTime.setBgColor(getResources().getColor(R.color.login_tv_color));

        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);//起始终止年月日设定
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");

        pvTime.setDecorView(null);

        pvTime.build().show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_set_sex_agree_date;
    }
}
