/*
 * Lets the user pick a visit day from the next seven days and a time slot on it, then reports the
 * day label and slot title to a listener. The left list holds the days and the right list holds
 * three groups of slots. timeArr gives, for each slot, the hour before which it can still be
 * booked today. leftP, rightP and contentP record the chosen day, group and slot. rightP and
 * contentP stay -1 until an open slot is tapped, and every day tap resets them.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.entry.reliable.ReliableTimeBean;
import com.base.baselib.entry.reliable.ReliableTimeContentBean;
import com.base.baselib.entry.reliable.ReliableTimeLeftBean;
import com.base.baselib.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.yx.talk.R;
import com.yx.talk.view.adapters.ReliableTimeLeftAdapter;
import com.yx.talk.view.adapters.ReliableTimeRightAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReliableAppointmentTimeDialog extends BottomPopupView {
    private OnTimeSelectListener onSelectTimeListener;
    /**
     * Rows match the groups added to the right adapter (morning, afternoon, evening) and columns
     * match the slots in each group. A slot is open today only while the current hour is below its
     * entry, so adding a slot needs a matching entry here.
     */
    private int[][] timeArr = {{9, 12}, {14, 16, 18}, {20, 22}};
    /**
     * Starts at 0, so the first row, today, counts as the chosen day until another row is tapped.
     */
    private int leftP = 0;
    private int rightP = -1;
    private int contentP = -1;

    public ReliableAppointmentTimeDialog(@NonNull Context context, OnTimeSelectListener onSelectTimeListener) {
        super(context);
        this.onSelectTimeListener = onSelectTimeListener;
    }

    private void initView() {
        RecyclerView rvLeft = findViewById(R.id.rv_left);
        RecyclerView rvRight = findViewById(R.id.rv_right);
        rvRight.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        ReliableTimeLeftAdapter leftAdapter = new ReliableTimeLeftAdapter();
        rvLeft.setAdapter(leftAdapter);
        ReliableTimeRightAdapter rightAdapter = new ReliableTimeRightAdapter();
        rvRight.setAdapter(rightAdapter);
        TextView tvConfirm, tvCancel;
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);

        //确定的点击事件
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both indices stay -1 until an open slot is chosen, so confirming without one
                // only shows a toast asking for a visit time.
                if (rightP >= 0 && contentP >= 0) {
                    //左边
                    ReliableTimeLeftBean leftBean = leftAdapter.getData().get(leftP);
                    String date = leftBean.getName();
                    //右边
                    ReliableTimeContentBean contentBean = rightAdapter.getData().get(rightP).getContentBeanList().get(contentP);
                    String time = contentBean.getTitle();
                    // Requires the non-null listener passed to the constructor.
                    onSelectTimeListener.onTimeSelected(date, time);
                    dismiss();
                } else {
                    ToastUtils2.show("请选择上门时间");
                }
            }
        });
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //左边的列表点击事件
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new day clears the slot choice, because a slot open on one day may be closed
                // on another.
                leftP = position;
                rightP = -1;
                contentP = -1;
                //左边选中操作
                for (int i = 0; i < leftAdapter.getData().size(); i++) {
                    ReliableTimeLeftBean leftBean = leftAdapter.getData().get(i);
                    leftBean.setSelect(i == position);
                }
                leftAdapter.notifyDataSetChanged();

                //刷新右边列表，可选时间
                for (int i = 0; i < rightAdapter.getData().size(); i++) {
                    for (int j = 0; j < rightAdapter.getData().get(i).getContentBeanList().size(); j++) {
                        // Day 0 is today, where each slot is open only if the current hour is
                        // below its timeArr bound. For example, at hour 15 the 14:00-16:00 slot
                        // (bound 16) stays open and 12:00-14:00 (bound 14) closes. Later days open
                        // every slot.
                        if (position == 0) {//如果是今天
                            rightAdapter.getData().get(i).getContentBeanList().get(j).setCanSelect(
                                    (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) < timeArr[i][j]
                            );
                        } else if (position > 0) {//其他时间
                            rightAdapter.getData().get(i).getContentBeanList().get(j).setCanSelect(true);
                        }
                        // Clears every slot's selected flag to match the reset of rightP and
                        // contentP.
                        rightAdapter.getData().get(i).getContentBeanList().get(j).setSelect(false);
                    }
                }
                rightAdapter.notifyDataSetChanged();
            }
        });
        rightAdapter.setOnTimeRightClickListener(new ReliableTimeRightAdapter.OnTimeRightClickListener() {
            @Override
            public void onTimeClick(int dayPosition, int timePosition) {
                // Taps on closed slots are ignored and leave the previous choice in place.
                if (rightAdapter.getData().get(dayPosition).getContentBeanList().get(timePosition).isCanSelect()) {
                    rightP = dayPosition;
                    contentP = timePosition;
                    // Exactly one slot across all groups ends up marked, so the highlight always
                    // matches rightP and contentP.
                    for (int i = 0; i < rightAdapter.getData().size(); i++) {
                        for (int j = 0; j < rightAdapter.getData().get(i).getContentBeanList().size(); j++) {
                            if (dayPosition == i && timePosition == j) {
                                rightAdapter.getData().get(i).getContentBeanList().get(j).setSelect(true);
                            } else {
                                rightAdapter.getData().get(i).getContentBeanList().get(j).setSelect(false);
                            }
                        }
                    }
                    rightAdapter.notifyDataSetChanged();
                }
            }
        });

        //初始化数据
        for (int i = 0; i < 7; i++) {
            ReliableTimeLeftBean reliableTimeLeftBean = new ReliableTimeLeftBean();
            // Offsets by whole days. The largest product, 6 × 86,400,000 = 518,400,000 ms, fits in
            // an int before it is added to the long.
            long time = System.currentTimeMillis() + (i * 24 * 3600 * 1000);
            // The first two rows get fixed today and tomorrow labels instead of a weekday name;
            // every row takes its date text from formatMonthDay.
            if (i == 0) {
                reliableTimeLeftBean.setName(DateUtils.formatMonthDay(time));
                reliableTimeLeftBean.setWeek("今天");
            } else if (i == 1) {
                reliableTimeLeftBean.setName(DateUtils.formatMonthDay(time));
                reliableTimeLeftBean.setWeek("明天");
            } else {
                reliableTimeLeftBean.setName(DateUtils.formatMonthDay(time));
                reliableTimeLeftBean.setWeek(DateUtils.getWeekday(time));
            }

            leftAdapter.addData(reliableTimeLeftBean);
        }

        //初始化右侧
        ReliableTimeBean reliableTimeBeanAM = new ReliableTimeBean();
        reliableTimeBeanAM.setName("上午");
        List<ReliableTimeContentBean> amContentBeans = new ArrayList<>();
        ReliableTimeContentBean beanAMContent = new ReliableTimeContentBean();
        beanAMContent.setTitle("05:00-09:00");
        // Initial open flags are computed as for today, which matches leftP = 0. For example, at
        // hour 10 this slot (bound 9) is closed and the next one (bound 12) is open.
        beanAMContent.setCanSelect((Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) < timeArr[0][0]);
        ReliableTimeContentBean beanAMContent2 = new ReliableTimeContentBean();
        beanAMContent2.setTitle("09:00-12:00");
        beanAMContent2.setCanSelect((Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) < timeArr[0][1]);
        amContentBeans.add(beanAMContent);
        amContentBeans.add(beanAMContent2);
        reliableTimeBeanAM.setContentBeanList(amContentBeans);
        ReliableTimeBean reliableTimeBeanPM = new ReliableTimeBean();
        reliableTimeBeanPM.setName("下午");
        List<ReliableTimeContentBean> pmContentBeans = new ArrayList<>();
        ReliableTimeContentBean beanPMContent = new ReliableTimeContentBean();
        beanPMContent.setTitle("12:00-14:00");
        beanPMContent.setCanSelect((Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) < timeArr[1][0]);
        ReliableTimeContentBean beanPMContent2 = new ReliableTimeContentBean();
        beanPMContent2.setTitle("14:00-16:00");
        beanPMContent2.setCanSelect((Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) < timeArr[1][1]);
        ReliableTimeContentBean beanPMContent3 = new ReliableTimeContentBean();
        beanPMContent3.setTitle("16:00-18:00");
        beanPMContent3.setCanSelect((Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) < timeArr[1][2]);
        pmContentBeans.add(beanPMContent);
        pmContentBeans.add(beanPMContent2);
        pmContentBeans.add(beanPMContent3);
        reliableTimeBeanPM.setContentBeanList(pmContentBeans);
        ReliableTimeBean reliableTimeBeanNight = new ReliableTimeBean();
        reliableTimeBeanNight.setName("晚上");
        List<ReliableTimeContentBean> nightContentBeans = new ArrayList<>();
        ReliableTimeContentBean beanNightContent = new ReliableTimeContentBean();
        beanNightContent.setTitle("18:00-20:00");
        beanNightContent.setCanSelect((Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) < timeArr[2][0]);
        ReliableTimeContentBean beanNightContent2 = new ReliableTimeContentBean();
        beanNightContent2.setTitle("20:00-22:00");
        beanNightContent2.setCanSelect((Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) < timeArr[2][1]);
        nightContentBeans.add(beanNightContent);
        nightContentBeans.add(beanNightContent2);
        reliableTimeBeanNight.setContentBeanList(nightContentBeans);
        // Groups must be added in this order, because the day-tap handler indexes timeArr by group
        // position.
        rightAdapter.addData(reliableTimeBeanAM);
        rightAdapter.addData(reliableTimeBeanPM);
        rightAdapter.addData(reliableTimeBeanNight);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_reliable_appointment_time;
    }


    public interface OnTimeSelectListener {
        void onTimeSelected(String date, String time);
    }
}
