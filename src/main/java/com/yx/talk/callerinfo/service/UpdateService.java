/*
 * Started service that keeps a timestamp under "retime" in the "industryInfo" preferences. On
 * creation it stores the current time if no timestamp exists. It replaces the timestamp with the
 * current time once 30 or more whole days have passed since it. It also stores the
 * CallLogHttpClient instance in a static field. getDistanceDays measures the gap by parsing both
 * timestamps with the same "yyyy-MM-dd HH:mm:ss" pattern that initTime and initUpdateTime write.
 */
package com.yx.talk.callerinfo.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.yx.talk.calllog.network.CallLogHttpClient;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class UpdateService
  extends Service
{
  private static CallLogHttpClient sRequest;
  /**
   * These static fields hold the results of the last getDistanceDays call and are shared by all
   * instances. day keeps its previous value when parsing fails.
   */
  private static long day;
  private static long hour;
  private static long min;
  private static Date one;
  private static long second;
  private static Date two;
  
  /**
   * Returns whole days from the first timestamp to the second, truncated toward zero, and negative
   * if the second is earlier. Example: a difference of 90,061,000 ms gives day 1, hour 1 and min
   * 1, while second holds 90,061 total seconds rather than a remainder.
   */
  private static int getDistanceDays(String cooBeginTimeStr, String retime)
  {
      DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      
      try
      {
          Calendar after = Calendar.getInstance();
          after.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
          one = df.parse(cooBeginTimeStr);
          after.setTime(one);
          two = df.parse(retime);
          long time1 = one.getTime();
          long time2 = two.getTime();
          long diff = time2 - time1;
          day = diff / (24 * 60 * 60 * 1000);
          hour = (diff / (60 * 60 * 1000) - day * 24);
          min = (diff / (60 * 1000) - day * 24 * 60 - hour * 60);
          second = diff / 1000;
      }
      catch (Exception ex)
      {
          // On a parse failure, such as an empty string, the stack trace is printed and the stale
          // day is returned, or 0 if day was never set.
          ex.printStackTrace();
      }
      return (int) day;
  }

  @Override
  public IBinder onBind(Intent intent)
  {
    // Returning null means clients cannot bind, so the service is only started.
    return null;
  }
private void initTime(){
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    //获取系统的日期
    Date currentTime = new Date();
    String dateString = formatter.format(currentTime);
    SharedPreferences.Editor localEditor = getSharedPreferences("industryInfo", Context.MODE_PRIVATE).edit();
    localEditor.putString("retime", dateString);
    // commit writes synchronously, so initUpdateTime sees the value when it reads it right after
    // in onCreate.
    localEditor.commit();
}

    private void initUpdateTime() {
                String cooBeginTimeStr = getSharedPreferences("industryInfo", Context.MODE_PRIVATE).getString("retime","");
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                //获取系统的日期
                Date currentTime = new Date();
                String retime2 = formatter.format(currentTime);

                int days= getDistanceDays(cooBeginTimeStr,retime2);
                // At 30 days or more the baseline restarts from now. Below that the stored time is
                // kept, so the count keeps growing across later starts.
                if (days>=30) {
                    SharedPreferences.Editor editor = getSharedPreferences("industryInfo", Context.MODE_PRIVATE).edit();
                    editor.putString("retime", retime2);
                    editor.commit();
                }

    }

  @Override
  public void onCreate()
  {
    super.onCreate();
    sRequest = CallLogHttpClient.getInstance();
    // initTime writes "retime" only when none is stored yet, before initUpdateTime reads it back.
    if (getSharedPreferences("industryInfo", Context.MODE_PRIVATE).getString("retime", "").length() == 0) {
      initTime();
    }
    initUpdateTime();
  }
}
