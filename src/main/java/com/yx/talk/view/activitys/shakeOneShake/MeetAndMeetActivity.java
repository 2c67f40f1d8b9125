/*
 * Runs a shake-to-meet search screen. On each start it asks for fine location, and only once that
 * is granted does it register for accelerometer events and request a location fix. A strong enough
 * shake starts a worker thread that posts timed messages to ShakeHandler. The handler vibrates and
 * starts a 6-second ValueAnimator. During that animation getData sends the stored coordinates to
 * the server's meet call, once after 1 s and again when the animated value passes 5000. The fields
 * isShake, timestamp and times are shared by the sensor callback, the animator and the network
 * callbacks, and decide when a new shake, a second query or a toast is allowed.
 */
package com.yx.talk.view.activitys.shakeOneShake;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.arch.lifecycle.Lifecycle;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ShakeListEntry;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.util.location.callback.LocationCallback;
import com.yx.talk.util.location.model.LocationInfo;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.adapters.ShakeAndShakeAdapter;
import com.yx.talk.widgets.view.ProgressView;

import com.base.baselib.utils.ToastUtils2;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Implements SensorEventListener itself, so the activity can be registered directly with
 * SensorManager and receives onSensorChanged.
 */
public class MeetAndMeetActivity extends BaseActivity implements SensorEventListener {
    private static final String TAG = "ShakeAndShakeActivity";
    @BindView(R.id.relative_title)
    View relative_title;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    private SensorManager mSensorManager;
    private Sensor mAccelerometerSensor;
    private Vibrator mVibrator;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.progressView)
    ProgressView progressView;
    @BindView(R.id.meetTv)
    TextView meetTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ShakeAndShakeAdapter adapter;
    private ImageView ivSHakeFull;
    /**
     * True from an accepted shake until a non-empty result, an API error or the end of the
     * animation. While it is true, further shakes are ignored.
     */
    private boolean isShake = false;
    /**
     * Wall-clock time in milliseconds of the last accepted shake. onSensorChanged uses it to drop
     * shakes that come less than 3000 ms later.
     */
    private long timestamp;
    private boolean isCanShakeEnd;
    /**
     * Message codes that ShakeHandler switches on.
     */
    private static final int START_SHAKE = 0x01;
    private static final int AGAIN_SHAKE = 0x02;
    private static final int END_SHAKE = 0x03;
    private ShakeHandler mHandler;
    private ValueAnimator mValueAnimator;
    /**
     * Coordinates sent by getData until a location result replaces them. They are kept as strings
     * because meet takes string arguments.
     */
    private String longitude = "113.785616";
    private String latiude = "34.733882";
    /**
     * Tracks the query phase of a shake round. The value 1 lets the animator fire the second
     * query. The value 2 means that query has been sent, so an empty answer shows a toast. The
     * value 0 means the round already ended.
     */
    private int times = 1;

    @Override
    public int getContentViewId() {
        // Window.requestFeature throws once content has been added, so a failure here is only
        // logged and the layout id is still returned.
        try {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return R.layout.activity_shake_and_shake;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        try {
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor("#ff222222").init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        relative_title.setBackgroundColor(Color.parseColor("#ff222222"));
        preTvTitle.setText("碰一碰即可加好友");
        preTvTitle.setTextSize(16.0f);
        preTvTitle.setTextColor(Color.WHITE);
        // The list, adapter and empty-state image must exist before any START_SHAKE message
        // arrives, because the handler touches all three.
        initView();
        mHandler = new ShakeHandler(this);
        try {
            mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pure scroll mode with load-more enabled lets the page be dragged past both edges without
        // a real refresh. The pull listener below relies on that.
        refreshLayout.setEnablePureScrollMode(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        // Pulling the page far enough in either direction closes it
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderPulling(header, percent, offset, headerHeight, extendHeight);

                if (offset > 100) {
                    ActivityCompat.finishAfterTransition(MeetAndMeetActivity.this);
                }
            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
                super.onFooterPulling(footer, percent, offset, footerHeight, extendHeight);
                String message = "onFooterPulling: " + offset;

                if (offset > 100) {
                    ActivityCompat.finishAfterTransition(MeetAndMeetActivity.this);
                }
            }
        });
    }

    /**
     * Created in initView on the main thread, so messages sent from the shake worker thread are
     * handled on the UI thread and may touch views.
     */
    private static class ShakeHandler extends Handler {
        private MeetAndMeetActivity activity;
        private WeakReference<MeetAndMeetActivity> activityRef;

        public ShakeHandler(MeetAndMeetActivity activity) {
            activityRef = new WeakReference<MeetAndMeetActivity>(activity);
            if (activityRef != null) {
                this.activity = activityRef.get();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Starts a round: shows the progress view and text, hides the empty image, clears
                // old results, starts the 6 s animator and vibrates for 300 ms.
                case START_SHAKE:
                    activity.progressView.setVisibility(View.VISIBLE);
                    activity.meetTv.setVisibility(View.VISIBLE);
                    activity.ivSHakeFull.setVisibility(View.GONE);
                    activity.adapter.getData().clear();
                    activity.startMeetAnim();
                    activity.mVibrator.vibrate(300);
                    break;
                // Second vibration, sent 500 ms after START_SHAKE, so one shake gives two pulses.
                case AGAIN_SHAKE:
                    activity.mVibrator.vibrate(300);
                    break;
                case END_SHAKE:
                    // Acts only while a round is active, and clears the flag first so a repeated
                    // message does nothing.
                    if (activity.isShake) {
                        activity.isShake = false;
                        //响应结束动画
                        activity.startAnimation(true);
                    }
                    break;
            }
        }
    }

    /**
     * On a location result, overwrites the coordinates getData sends and also saves them through
     * ChatUtils under the keys lat and lnt.
     */
    private void getlocation() {
        LocationHelper.getInstance().requestLocation(this, new LocationCallback() {
            @Override
            public void onLocationResult(LocationInfo location) {
                latiude = location.getLatitude() + "";
                longitude = location.getLongitude() + "";
                HashMap map = new HashMap<>();
                map.put("lat", location.getLatitude() + "");
                map.put("lnt", location.getLongitude() + "");
                ChatUtils.saveMyShareMap(MeetAndMeetActivity.this, map);
            }
        });
    }

    private void showContacts() {
        // The accelerometer listener is only registered inside onGranted. Without location
        // permission, shakes are never detected.
        PermissionUtils.requestPermission(this, "碰一碰需要获取您的位置，以匹配与您指定距离的用户",  new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                try {
                    mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mSensorManager != null) {
                    try {
                        mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // On a device with no accelerometer nothing is registered, and shaking has no
                    // effect.
                    if (mAccelerometerSensor != null)
                        mSensorManager.registerListener(MeetAndMeetActivity.this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
                }
                getlocation();
            }
        },  Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void initView() {
        ivSHakeFull = findViewById(R.id.ivSHakeFull);
        ivSHakeFull.setImageResource(R.drawable.ico_shake_and_shake_empty);
        //设置布局管理器
        rcvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ShakeAndShakeAdapter();
        rcvList.setAdapter(adapter);
        // Opens the tapped user's detail page with request code 1008, passing the user's id, yxId
        // and type 0.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putLong("id", MeetAndMeetActivity.this.adapter.getData().get(position).getUser().getId());
                bundle.putString("yxId", MeetAndMeetActivity.this.adapter.getData().get(position).getUser().getYxId());
                bundle.putInt("type", 0);
                startActivityForResult(FriendDetailActivity.class, 1008, bundle);
            }
        });

    }

    /**
     * Resets toast gravity to the center, because getData raises it 150 dp for its empty-result
     * toast. It also cancels the animator, drops pending handler work (including the delayed first
     * query) and stops any vibration.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtils2.setGravity(Gravity.CENTER, 0, 0);
        cancelMeetAnim();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mVibrator != null) {
            mVibrator.cancel();
        }
    }

    /**
     * Sensor events are stopped while paused. onResume registers again, but only if showContacts
     * already obtained the sensor.
     */
    @Override
    protected void onPause() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSensorManager != null && mAccelerometerSensor != null) {
            mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
        }
        getShakeSet();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        //获取传感器传递过来的值
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float X_axis = event.values[0];//收集到的X轴加速度
            float Y_axis = event.values[1];//收集到的Y轴加速度
            float Z_axis = event.values[2];//收集到的Z轴加速度
            // The threshold is 12 m/s² on any single axis. Gravity alone is about 9.8 m/s², so a
            // phone lying still does not trigger it, while a reading such as X = 13 does.
            if (((Math.abs(X_axis) > 12 || Math.abs(Y_axis) > 12 || Math.abs(Z_axis) > 12)) && !isShake) {
                // Example: a last accepted shake at t = 10000 and a new one at t = 12500 gives
                // 2500 < 3000, so the new one is ignored.
                if (System.currentTimeMillis() - timestamp < 3000) {
                    return;
                } else {
                    timestamp = System.currentTimeMillis();
                    isShake = true;
                    // Hides the previous results while the new search runs. onSuccess shows the
                    // list again when users are found.
                    rcvList.setVisibility(View.GONE);
                }
                // The sleeps run on a separate thread so the UI thread is not blocked. START_SHAKE
                // is posted at once and AGAIN_SHAKE 500 ms later.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            isCanShakeEnd = false;
                            mHandler.obtainMessage(START_SHAKE).sendToTarget();
                            Thread.sleep(500);
                            mHandler.obtainMessage(AGAIN_SHAKE).sendToTarget();
                            Thread.sleep(500);
                            isCanShakeEnd = true;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Listeners are removed before cancel because ValueAnimator.cancel also calls onAnimationEnd.
     * Without this, cancelling would run the end-of-round view changes and clear isShake.
     */
    private void cancelMeetAnim() {
        if (mValueAnimator != null) {
            mValueAnimator.removeAllListeners();
            mValueAnimator.removeAllUpdateListeners();
            mValueAnimator.cancel();
        }
    }

    private void startMeetAnim() {
        cancelMeetAnim();
        // Counts from 0 to 6000 linearly over 6000 ms, so the animated value tracks elapsed
        // milliseconds.
        mValueAnimator = ValueAnimator.ofInt(0, 6000);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setDuration(6000);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Fires the second query once the value passes 5000, about 5 s in. Setting times
                // to 2 first stops later frames from repeating it. A response that already set
                // times to 0 skips it.
                if (times == 1 && (int) animation.getAnimatedValue() > 5000) {
                    times = 2;
                    getData();
                }
                if (progressView != null) {
                    // Scales the value to the range 0 to 360. For example, 3000 × 0.06 = 180, and
                    // 6000 gives 360.
                    progressView.updateView((int) ((int) animation.getAnimatedValue() * 0.06));
                }
            }
        });
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                progressView.setVisibility(View.GONE);
                meetTv.setVisibility(View.GONE);
                if (adapter.getData() != null && !adapter.getData().isEmpty()) {
                    ivSHakeFull.setVisibility(View.GONE);
                } else {
                    ivSHakeFull.setVisibility(View.VISIBLE);
                }
                isShake = false;

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //开始动画
        mValueAnimator.start();

        // First query after 1 s. Setting times back to 1 lets the 5000 check fire even if a
        // previous round left it at 0 or 2.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                times = 1;
                getData();

            }
        }, 1000);
    }

    /**
     * Builds two 200 ms vertical translations by half the view's height. With up they move toward
     * rest from above and from below; without it they move away. Only with up does the lower one
     * get a listener that calls getData when it ends.
     */
    private void startAnimation(final boolean up) {
        float fromYUp, toYUp, fromYDown, toYDown;
        if (up) {
            fromYUp = -0.5f;
            toYUp = 0.0f;

            fromYDown = 0.5f;
            toYDown = 0.0f;
        } else {
            fromYUp = 0.0f;
            toYUp = -0.5f;

            fromYDown = 0.0f;
            toYDown = 0.5f;
        }
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromYUp,
                Animation.RELATIVE_TO_SELF, toYUp);
        anim.setDuration(200);
        anim.setFillAfter(true);
        TranslateAnimation animDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromYDown,
                Animation.RELATIVE_TO_SELF, toYDown);
        animDown.setDuration(200);
        animDown.setFillAfter(true);
        if (up) {
            animDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    getData();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs the permission and sensor setup on every start, not only on creation.
        showContacts();
    }

    /**
     * Sends meet on an IO thread and delivers the result on the main thread. AutoDispose drops the
     * subscription at ON_DESTROY, so callbacks do not reach views of a destroyed activity.
     */
    private void getData() {
        YunxinService.getInstance().meet(longitude, latiude)
                .compose(RxSchedulers.<ShakeListEntry>ioMain())
                .as(AutoDispose.<ShakeListEntry>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ShakeListEntry>() {
                    @Override
                    protected void onApiError(ApiException error) {
                        // An API error ends the round. Setting times to 0 stops the animator's
                        // second query, and the empty image is shown.
                        isShake = false;
                        ToastUtils(error.getDisplayMessage());
                        times = 0;
                        progressView.setVisibility(View.GONE);
                        meetTv.setVisibility(View.GONE);
                        ivSHakeFull.setVisibility(View.VISIBLE);
                        try {
                            rcvList.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    protected void onSuccess(ShakeListEntry entry) {
                        // A non-empty answer ends the round early. times becomes 0, so the query
                        // at 5000 is skipped, and the list replaces the progress views.
                        if (entry.getInfo() != null && entry.getInfo().size() > 0) {
                            isShake = false;
                            times = 0;
                            adapter.setNewData(entry.getInfo());
                            rcvList.setVisibility(View.VISIBLE);
                            ivSHakeFull.setVisibility(View.GONE);
                            progressView.setVisibility(View.GONE);
                            meetTv.setVisibility(View.GONE);
                        } else {
                            // An empty answer stays silent on the 1 s query and shows a toast only
                            // after the second query (times == 2). The toast is moved 150 dp above
                            // center.
                            if (times == 2) {
                                times = 0;
                                ToastUtils2.setGravity( Gravity.CENTER, 0, -DensityUtils2.dpToPxSystem(150.0f));
                                ToastUtils2.show("未碰到用户");
                            }
                        }
                    }
                });
    }

    private void getShakeSet() {
        int meet_distance = (int) SpUtils.get(this, "shakeSearchDistance", 50);
    }

}
