/*
 * Shake-to-search screen. Once location permission is granted, it listens to the accelerometer. A
 * strong enough shake plays a sound, vibrates twice, and splits two image halves apart and back
 * together, then asks YunxinService.shake for users using the distance and sex condition stored by
 * ShakeSetActivity and the latest coordinates. A background thread paces the sequence and posts
 * START_SHAKE, AGAIN_SHAKE and END_SHAKE to ShakeHandler, which does the view work on the main
 * thread. The isShake flag and timestamp keep sequences from overlapping, and the closing
 * animation's end listener starts the request, whose results fill the list.
 */
package com.yx.talk.view.activitys.shakeOneShake;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ShakeListEntry;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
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

import java.lang.ref.WeakReference;
import java.util.HashMap;

import static com.uber.autodispose.AutoDispose.autoDisposable;

/**
 * 摇一摇
 */
public class ShakeAndShakeActivity extends BaseActivity implements SensorEventListener {

    private static final String TAG = "ShakeAndShakeActivity";
    /**
     * Message codes posted by the shake thread in this order, about 500 ms apart; ShakeHandler
     * switches on them.
     */
    private static final int START_SHAKE = 1;
    private static final int AGAIN_SHAKE = 2;
    private static final int END_SHAKE = 3;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;

    @BindView(R.id.rl_title)
    View relative_title;
    @BindView(R.id.iv_shake)
    View ivShake;
    @BindView(R.id.ll_shake_image)
    View llShakeImage;

    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.pre_tvTitle)
    TextView preTvTitle;
    @BindView(R.id.pre_iv_back)
    View preVBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SensorManager mSensorManager; // 用于获取手机的传感器
    private Vibrator mVibrator; // 声明一个振动器对象
    private Sensor mAccelerometerSensor;


    private ShakeHandler mHandler;
    /**
     * Time in ms of the last accepted shake; shakes within 3000 ms of it are ignored. It starts at
     * 0, so the first shake always passes that check.
     */
    private long timestamp; // 用来记录时间
    private LinearLayout mTopLayout;
    private LinearLayout mBottomLayout;
    private ImageView mTopLine;
    private ImageView mBottomLine;
    private ShakeAndShakeAdapter adapter;
    //摇动范围
    private String distance;
    /**
     * Set when a shake is accepted and cleared by END_SHAKE as the closing animation starts; while
     * set, further shakes are dropped.
     */
    private boolean isShake = false;
    /**
     * Created in initView from the bundled shake sound, started by the shake thread and released
     * in onDestroy.
     */
    public MediaPlayer mMediaPlayer;
    /**
     * Fallback coordinates sent with the request until getlocation replaces both with the device's
     * location, as strings.
     */
    private String longitude = "113.785616";
    private String latiude = "34.733882";
    /**
     * Sex filter read from the shakeSearchSex preference in getShakeSet; ShakeSetActivity stores
     * "1", "2" or "3" there.
     */
    private String conditions;
    /**
     * Shown only when a search returns an empty list, and hidden again at the start of each shake.
     */
    private ImageView ivSHakeFull;
    @Override
    public int getContentViewId() {
        try {
            // Window features must be requested before content is set, and requestFeature throws
            // once it has been; the catch keeps that from stopping the screen.
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return R.layout.fragment_shake_and_shake;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar immersionBar = null;
        try {
            // Failures here only leave the default status bar; the color matches the title bar set
            // below.
            immersionBar = ImmersionBar.with(this);
            immersionBar.fitsSystemWindows(true);
            immersionBar.statusBarColor(("#ff222222"));
            immersionBar.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        relative_title.setBackgroundColor(Color.parseColor("#ff222222"));
        preTvTitle.setText("摇一摇");
        preTvTitle.setTextSize(18);
        // Both arrow icons are hidden; tvBack is the visible back control and ok becomes the
        // settings entry.
        ivBack.setVisibility(View.GONE);
        ivBack2.setVisibility(View.GONE);
        ok.setVisibility(View.VISIBLE);
        ok.setText("设置");
        ok.setTextColor(Color.WHITE);
        preTvTitle.setTextColor(Color.WHITE);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ShakeSetActivity.class);
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.finishAfterTransition(ShakeAndShakeActivity.this);
            }
        });
        // The private overload looks up views not bound by annotation, sets up the list and loads
        // the sound; ShakeHandler and startAnimation read those fields.
        initView();
        // Created on the main thread, so messages from the shake thread are handled there, where
        // views may be changed.
        mHandler = new ShakeHandler(this);

        try {
            mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Pure scroll mode lets the list be pulled past its ends without loading anything; the
        // footer listener below turns a long upward pull into a way to leave.
        refreshLayout.setEnablePureScrollMode(true);
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader refreshHeader, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderPulling(refreshHeader, percent, offset, headerHeight, extendHeight);
            }

            @Override
            public void onFooterPulling(RefreshFooter refreshFooter, float percent, int offset, int bottomHeight, int extendHeight) {
                super.onFooterPulling(refreshFooter, percent, offset, bottomHeight, extendHeight);
                String message = "onFooterPulling: " + offset;
                // A footer pull offset beyond 100 closes the screen with its exit transition, the
                // same as tapping tvBack.
                if (offset > 100) {
                    ActivityCompat.finishAfterTransition(ShakeAndShakeActivity.this);
                }

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any vibration still running and frees the player; MediaPlayer.create returns null
        // when the sound cannot be loaded, hence the check.
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();//释放音频资源
        }
    }

    @Override
    protected void onPause() {
        // Stops sensor events while the screen is not in front; onResume registers again.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the settings each time the screen returns, so changes made in ShakeSetActivity
        // apply to the next search.
        getShakeSet();
        // The sensor is only obtained in the permission callback, so on the first start
        // registration happens there instead of here.
        if (mSensorManager != null && mAccelerometerSensor != null) {
            mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    private void getShakeSet() {
        // Stored seek bar progress times 100, as a string; the default 50 gives "5000", which
        // ShakeSetActivity shows as 5公里.
        distance = "" + (((int) SpUtils.get(this, "shakeSearchDistance", 50)) * 100);
        conditions = (String) SpUtils.get(this, "shakeSearchSex", "1");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // A shake counts when any axis exceeds 17 m/s², well above the about 9.8 of gravity at
            // rest, so tilting alone does not trigger it. Example: x = 20 triggers; x = 9.8 with z
            // = 5 does not.
            if (Math.abs(x) > 17 || Math.abs(y) > 17 || Math.abs(z) > 17) {
                // Shakes are dropped while a sequence runs, and for 3000 ms after the last
                // accepted one even if it has ended.
                if (isShake) {
                    return;
                }
                if (System.currentTimeMillis() - timestamp < 3000) {
                    return;
                }
                timestamp = System.currentTimeMillis();
                isShake = true;
                // Hides earlier results and shows the shake image, including hiding the
                // empty-result image from a previous search.
                rcvList.setVisibility(View.GONE);
                ivShake.setVisibility(View.VISIBLE);
                llShakeImage.setVisibility(View.VISIBLE);
                ivSHakeFull.setVisibility(View.GONE);
                // Runs off the main thread so the two 500 ms sleeps pace the sequence without
                // blocking the UI; all view work goes back through mHandler.
                new Thread() {

                    @Override
                    public void run() {
                        super.run();
                        try {
                            // Stays false until the full second has passed; onApiError only
                            // reposts END_SHAKE once it is true.
                            isCanShakeEnd = false;
                            mMediaPlayer.start();
                            mHandler.obtainMessage(START_SHAKE).sendToTarget();
                            sleep(500);
                            mHandler.obtainMessage(AGAIN_SHAKE).sendToTarget();
                            sleep(500);
                            isCanShakeEnd = true;
                            mHandler.obtainMessage(END_SHAKE).sendToTarget();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The permission request repeats on every start; its grant callback gets the sensor,
        // registers for it, then asks for the location.
        showContacts();
    }

    private void showContacts() {
        PermissionUtils.requestPermissions(this, "摇一摇需要获取您的位置，以匹配与您指定距离的用户", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                try {
                    // 1,得到SensorManager对象
                    mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Without a sensor manager or accelerometer no shake can be detected, but the
                // location is still requested.
                if (mSensorManager != null) {
                    // 2,加速度传感器
                    try {
                        mAccelerometerSensor = mSensorManager
                                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 3,注册
                    if (mAccelerometerSensor != null) {
                        mSensorManager.registerListener(ShakeAndShakeActivity.this, mAccelerometerSensor,
                                // 注意这里的延迟类型
                                SensorManager.SENSOR_DELAY_UI);
                    }
                }
                getlocation();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);

    }

    /**
     * Runs the timed steps of a shake on the main thread. START_SHAKE vibrates 300 ms, shows the
     * divider lines and opens the halves, and AGAIN_SHAKE vibrates again. END_SHAKE closes the
     * halves only while isShake is set, clearing it first so a repeated END_SHAKE does nothing.
     */
    private static class ShakeHandler extends Handler {
        private WeakReference<ShakeAndShakeActivity> activityRef;
        private ShakeAndShakeActivity activity;

        public ShakeHandler(ShakeAndShakeActivity activity) {
            activityRef = new WeakReference<ShakeAndShakeActivity>(activity);
            if (activityRef != null) {
                this.activity = activityRef.get();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_SHAKE:
                    activity.mVibrator.vibrate(300);
                    activity.mTopLine.setVisibility(View.VISIBLE);
                    activity.mBottomLine.setVisibility(View.VISIBLE);
                    activity.startAnimation(false);
                    break;
                case AGAIN_SHAKE:
                    activity.mVibrator.vibrate(300);
                    break;
                case END_SHAKE:
                    if (activity.isShake) {
                        activity.isShake = false;
                        activity.startAnimation(true);
                    }
                    break;
            }
        }
    }

    private void initView() {
        mTopLayout = findViewById(R.id.ll_top_layout);
        mBottomLayout = findViewById(R.id.ll_bottom_layout);
        mTopLine = findViewById(R.id.iv_top);
        mBottomLine = findViewById(R.id.iv_bottom);
        ivSHakeFull = findViewById(R.id.iv_shake_full);


        mTopLine.setVisibility(View.GONE);
        mBottomLine.setVisibility(View.GONE);

        rcvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ShakeAndShakeAdapter();
        rcvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped row's user id and yxId, with type 0, to FriendDetailActivity
                // under request code 1008.
                bundle.putLong("id", ShakeAndShakeActivity.this.adapter.getData().get(position).getUser().getId());
                bundle.putInt("type", 0);
                bundle.putString("yxId", ShakeAndShakeActivity.this.adapter.getData().get(position).getUser().getYxId());
                startActivityForResult(FriendDetailActivity.class, 1008, bundle);
            }
        });
        mMediaPlayer = MediaPlayer.create(this, R.raw.shakesound);//实例化

    }

    /**
     * Moves the top and bottom halves apart or together by half of each one's own height in 200
     * ms. Opening (isEnd false) goes from 0 to -0.5 for the top and 0 to 0.5 for the bottom;
     * closing runs from ±0.5 back to 0. setFillAfter keeps the halves where the animation ends, so
     * they stay apart between the two calls.
     */
    private void startAnimation(boolean isEnd) {
        float topFromX = 0F;
        float topToX = 0F;
        float topFromY = 0F;
        float topToY = 0F;
        float bottomFromX = 0F;
        float bottomToX = 0F;
        float bottomFromY = 0F;
        float bottomToY = 0F;
        if (isEnd) {
            topFromY = -0.5F;
            bottomFromY = 0.5F;
        } else {
            topToY = -0.5F;
            bottomToY = 0.5F;
        }
        TranslateAnimation topAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                topFromX, Animation.RELATIVE_TO_SELF, topToX,
                Animation.RELATIVE_TO_SELF, topFromY, Animation.RELATIVE_TO_SELF, topToY);
        topAnim.setDuration(200);
        topAnim.setFillAfter(true);
        TranslateAnimation bottomAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                bottomFromX, Animation.RELATIVE_TO_SELF, bottomToX,
                Animation.RELATIVE_TO_SELF, bottomFromY, Animation.RELATIVE_TO_SELF, bottomToY);
        bottomAnim.setDuration(200);
        bottomAnim.setFillAfter(true);
        // Only the closing animation has a listener. When the bottom half settles, the lines are
        // hidden and the search starts, so each completed shake leads to one request.
        if (isEnd) {
            bottomAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mTopLine.setVisibility(View.GONE);
                    mBottomLine.setVisibility(View.GONE);
                    getData();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        mTopLayout.startAnimation(topAnim);
        mBottomLayout.startAnimation(bottomAnim);
    }

    private void getData() {
        // Sends the current sex condition, distance and coordinates; autoDisposable ends the
        // subscription at ON_DESTROY, so callbacks do not arrive after the screen is destroyed.
        YunxinService.getInstance().shake(conditions, distance,
                longitude, latiude).compose(RxSchedulers.applySchedulers()).as(autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ShakeListEntry>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        try {
                            rcvList.setVisibility(View.GONE);
                            ivShake.setVisibility(View.VISIBLE);
                            // After a failure the shake image returns; END_SHAKE is reposted only
                            // once the shake thread has passed its second sleep.
                            if (isCanShakeEnd) {
                                mHandler.obtainMessage(END_SHAKE).sendToTarget();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(ShakeListEntry shakeListEntry) {
                        String message = "onSuccess: " + shakeListEntry.getInfo().size();
                        // A non-empty list replaces the adapter data and hides both shake images;
                        // an empty list keeps the shake image and also shows ivSHakeFull.
                        if (shakeListEntry.getInfo().size() > 0) {
                            adapter.setNewData(shakeListEntry.getInfo());
                            rcvList.setVisibility(View.VISIBLE);
                            ivShake.setVisibility(View.GONE);
                            llShakeImage.setVisibility(View.GONE);
                        } else {
                            rcvList.setVisibility(View.GONE);
                            ivShake.setVisibility(View.VISIBLE);
                            llShakeImage.setVisibility(View.GONE);
                            ivSHakeFull.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    /**
     * Written by the shake thread and read in onApiError: false while the vibration steps run,
     * true just before END_SHAKE is posted.
     */
    private boolean isCanShakeEnd;

    /**
     * Replaces the request coordinates with the location result and saves them under keys lat and
     * lnt through ChatUtils.saveMyShareMap; searches made before a result arrives use the previous
     * values.
     */
    private void getlocation() {
        LocationHelper.getInstance().requestLocation(this, new LocationCallback() {
            @Override
            public void onLocationResult(LocationInfo info) {
                latiude = "" + info.getLatitude();
                longitude = "" + info.getLongitude();
                HashMap map = new HashMap<>();
                map.put("lat", "" + info.getLatitude());
                map.put("lnt", "" + info.getLongitude());
                ChatUtils.saveMyShareMap(ShakeAndShakeActivity.this, map);
            }
        });
    }
}
