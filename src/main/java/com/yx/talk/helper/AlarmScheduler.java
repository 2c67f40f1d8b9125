/*
 * Schedules UpdateService to run hourly through AlarmManager, first firing five seconds after the
 * call, but only when the shared CallLogItem config has either flag set. restartSchedule cancels
 * any alarm for the same PendingIntent before setting the new one, so repeated calls leave a
 * single schedule.
 */
package com.yx.talk.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import com.base.baselib.baseApp.BaseApp;
import com.yx.talk.callerinfo.service.UpdateService;
import com.yx.talk.calllog.model.item.CallLogItem;
import com.yx.talk.calllog.model.item.ConfigManager;

/**
 * 定时任务调度
 */
public class AlarmScheduler {

    private CallLogItem item;
    private BaseApp app;

    /**
     * 构造方法
     *
     * @param context 上下文环境
     */
    public AlarmScheduler(Context context) {
        context.getApplicationContext();
        item = ConfigManager.getInstance();
        app = BaseApp.getInstance();
    }

    /**
     * 重新开启定时
     */
    public void restartSchedule() {
        // With both flags false the method returns before touching the alarm, so an earlier
        // schedule stays active.
        if (!(item.isDeletable() || item.isChecked()))
            return;
        Intent sintent = new Intent(app, UpdateService.class);
        // Request code 0 with no flags yields a PendingIntent equal to the one from earlier calls,
        // which is what lets cancel remove it; the new alarm fires at now + 5000 ms and then every
        // 3,600,000 ms.
        PendingIntent pintent = PendingIntent.getService(app, 0, sintent, 0);
        AlarmManager alarm = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(pintent);
        alarm.setRepeating(AlarmManager.RTC_WAKEUP, 5000 + System.currentTimeMillis(), DateUtils.HOUR_IN_MILLIS, pintent);
    }
}
