/*
 * Screen where the user watches reward videos and sees what they earned, with a feed ad shown in a
 * container that it inserts into the layout. Once initView's posted task runs, loadAd shows a
 * reward video. In the same call it also shows a feed ad, unless one has already started or
 * AdUtils.shouldShowAd declines. Each AdManager is built lazily, and all of them share
 * isMandatoryUseTTAD: the first error on a manager sets it and retries once, and after that errors
 * are final. Reward amounts reported through onAdStatus are parsed and written to the money row
 * together with a timestamp.
 */
package com.yx.talk.ad;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.AdUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.kwad.sdk.R;
import com.yx.ad_base.AdListener;
import com.yx.admanager.AdManager;
import com.yx.talk.base.BaseActivity;

import com.base.baselib.utils.ToastUtils2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class RewardVideoActivity extends BaseActivity {
    private final String TAG = this.getClass().getSimpleName();
    private String userId;
    private String uuid;
    private TextView ok, time, moneyType, money, btn_recharge;
    private TextView pre_tv_title;
    private View pre_v_back;
    /**
     * Container rows from the layout; ll_money's parent also receives the inserted feed container.
     */
    private LinearLayout ll_money, ll_get_money;
    private TextView tvTip;

    /**
     * Built on the first loadAd by initRewardVideo, and replaced when its first error triggers the
     * rebuild.
     */
    private AdManager rewardVideo;
    private AdManager nativeVideo;
    private AdManager fullVideo;
    private AlertDialogBuilder nativeVideoDlg;
    /**
     * Created by AdManager.createFeed to render into mBannerContainer.
     */
    private AdManager banner;
    private String fullUuid;
    private String bannerUuid;

    private String mAdUnitVerticalId = "";

    /**
     * Stays null if ll_money's parent is not a LinearLayout, and initBannerAD then hands that null
     * to createFeed.
     */
    private RelativeLayout mBannerContainer;
    private TextView tipTv;

    private boolean mLoadSuccess;
    private boolean mIsLoadedAndShow;
    /**
     * Set once a feed ad starts, after which loadAd stops requesting feed ads for this activity
     * instance.
     */
    private boolean isBannerDisLike = false;
    /**
     * True once the native video was exposed or reported its reward; if its dialog is dismissed
     * while this is false, the feed container is cleared.
     */
    private boolean isVideoADComplete = false;
    private boolean isFirst = true;
    /**
     * Passed to every AdManager create call. It is only ever set to true, so after one failure
     * every later reward and feed manager in this activity is built with it set.
     */
    private boolean isMandatoryUseTTAD = false;
    private View llParent;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reward_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        pre_v_back = findViewById(R.id.pre_v_back);
        pre_tv_title = findViewById(R.id.pre_tv_title);
        money = findViewById(R.id.money);
        moneyType = findViewById(R.id.moneyType);
        ll_money = findViewById(R.id.ll_money);
        llParent = findViewById(R.id.llParent);
        tipTv = findViewById(R.id.tip_tv);


        // tvTip becomes the first child of money's parent when that parent is a LinearLayout;
        // otherwise it stays null.
        if (money != null) {
            try {
                ViewParent viewParent = money.getParent();
                if (viewParent instanceof LinearLayout) {
                    View childAt = ((LinearLayout) viewParent).getChildAt(0);
                    if (childAt instanceof TextView) {
                        tvTip = (TextView) childAt;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (ll_money != null) {
            try {
                ViewParent viewParent = ll_money.getParent();
                if (viewParent instanceof LinearLayout) {

                    // The new container goes in at index 1 of ll_money's parent, right after that
                    // parent's first child.
                    mBannerContainer = new RelativeLayout(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Left, top and right margins of 24 dp, converted to pixels; onAdTouch reuses
                    // the same margins when it resizes the container.
                    layoutParams.setMargins(DensityUtils2.dpToPxSystem(24), DensityUtils2.dpToPxSystem(24), DensityUtils2.dpToPxSystem(24), 0);
                    layoutParams.gravity = Gravity.CENTER;

                    mBannerContainer.setLayoutParams(layoutParams);
                    ((LinearLayout) viewParent).addView(mBannerContainer, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        ll_get_money = findViewById(R.id.ll_get_money);
        btn_recharge = findViewById(R.id.btn_recharge);
        ok = findViewById(R.id.ok);
        time = findViewById(R.id.time);

        userId = getIntent().getStringExtra("userId");
        TextUtils.isEmpty(userId);
        pre_tv_title.setText("看视频赚现金");
        initListener();
        initAdLoader();
        // Posting defers the first loadAd to the message queue, so it runs after initView returns
        // rather than inside it.
        llParent.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

    }


    /**
     * The income button posts only a plain string event on the default EventBus and leaves any
     * navigation to a subscriber.
     */
    public void initListener() {
        ok.setText("收益明细");
        ok.setVisibility(View.VISIBLE);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("startActivity_IncomeNotesActivity");
            }
        });
        // Each tap reruns loadAd, requesting a new reward video and, if allowed, another feed ad.
        btn_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAd();
            }
        });
        pre_v_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initAdLoader() {
    }

    /**
     * Called only when the native video dialog closes before that video was exposed.
     */
    private void clearStatus() {
        if (mBannerContainer != null) mBannerContainer.removeAllViews();

    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before the activity is torn down, and the feed container
        // is emptied after super.onDestroy.
        LoadingDialogManager.getInstance().dismiss();
        super.onDestroy();
        if (mBannerContainer != null) mBannerContainer.removeAllViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Creates the feed manager on first use, then reuses that same manager on later calls.
     */
    private void loadBannerAD() {
        mIsLoadedAndShow=true;
        if (banner == null) initBannerAD();
        banner.show();
    }

    /**
     * Resets the load flags and shows the reward video. The feed ad is requested in the same call
     * only if none has started yet and AdUtils.shouldShowAd allows it.
     */
    private void loadAd() {
        mLoadSuccess = false;
        mIsLoadedAndShow = true;
        if (rewardVideo == null) {
            initRewardVideo();
        }
        rewardVideo.show();

        if (!isBannerDisLike && AdUtils.shouldShowAd("", false))
            loadBannerAD();
    }

    /**
     * Built with a null container and the current flag value. The listener closes the loading
     * dialog when the ad appears and sends reward results into setVideoRewardUpInfo.
     */
    private void initRewardVideo() {
        AdManager.AdManagerBuilder builder = new AdManager.AdManagerBuilder();
        builder.setAdapter(AdManager.createReward(this, null, isMandatoryUseTTAD));
        builder.setListener(new AdListener() {


            @Override
            public void onAdPresent() {
                LoadingDialogManager.getInstance().dismiss();
            }
            @Override
            public void onAdResumed() {

            }

            @Override
            public void onAdError(int code, String msg) {

                // On the first failure the flag is flipped and the manager is rebuilt so the new
                // adapter is created with the flag set, then shown again.
                if (!isMandatoryUseTTAD) {
                    isMandatoryUseTTAD = true;
                    rewardVideo.destroy();
                    rewardVideo = null;
                    initRewardVideo();
                    rewardVideo.show();
                    return;
                }
                // Once the retry has been used, a failure only closes the loading dialog and shows
                // a toast.
                LoadingDialogManager.getInstance().dismiss();
                ToastUtils2.i("暂未获取到广告");
            }

            @Override
            public void onAdStatus(boolean isSuccess, String msg) {
                // A failed status puts msg in the tip line and clears the amount instead of
                // parsing msg.
                if (isSuccess) {
                    setVideoRewardUpInfo(isSuccess, msg);
                } else {
                    tvTip.setText(msg);
                    money.setText("");
                    moneyType.setText("");
                }
            }
        });

        rewardVideo = builder.build2();
    }

    /**
     * The listener retries once on error, resizes the container on touch and shows earnings per
     * click.
     */
    private void initBannerAD() {
        AdManager.AdManagerBuilder builder = new AdManager.AdManagerBuilder();
        builder.setAdapter(AdManager.createFeed(this, mBannerContainer, isMandatoryUseTTAD));
        builder.setListener(new AdListener() {
            @Override
            public void onAdViewShown(View view, int position) {
                LoadingDialogManager.getInstance().dismiss();
            }

            // Marks the feed as present, so later loadAd calls skip it.
            @Override
            public void onAdStarted() {
                isBannerDisLike = true;
            }

            @Override
            public void onAdError(int code, String msg) {
                String tag = RewardVideoActivity.this.TAG;
                String errorInfo = "banner  onError: " + code + " " + msg + " isMandatoryUseTTAD " + isMandatoryUseTTAD;
                // The same one-time retry as the reward manager: the flag is set, the manager is
                // rebuilt and it is shown again.
                if (!isMandatoryUseTTAD) {
                    isMandatoryUseTTAD = true;
                    banner.destroy();
                    banner = null;
                    initBannerAD();
                    banner.show();
                    return;
                }
                if (BaseApp.getInstance().isDebugRelease()) ToastUtils2.i("banner onError: " + code + " " + msg+" isMandatoryUseTTAD "+isMandatoryUseTTAD);
                LoadingDialogManager.getInstance().dismiss();
            }

            @Override
            public void onAdViewError(View view, String s, int i) {
                LoadingDialogManager.getInstance().dismiss();
            }


            @Override
            public void onAdTouch(View view, float v, float y) {
                LoadingDialogManager.getInstance().dismiss();
                // A y of 200 fixes the container at 180 dp tall, while 120 lets it wrap its
                // content; both keep the 24 dp margins.
                if (y > 180) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils2.dpToPxSystem(180));
                    layoutParams.setMargins(DensityUtils2.dpToPxSystem(24), DensityUtils2.dpToPxSystem(24), DensityUtils2.dpToPxSystem(24), 0);
                    layoutParams.gravity = Gravity.CENTER;
                    mBannerContainer.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DensityUtils2.dpToPxSystem(24), DensityUtils2.dpToPxSystem(24), DensityUtils2.dpToPxSystem(24), 0);
                    layoutParams.gravity = Gravity.CENTER;
                    mBannerContainer.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onAdStatus(boolean isSuccess, String msg) {
                try {
                    // msg must parse as a decimal, or the catch clears the row. For example, "0.5"
                    // becomes 0.50, then 50, shown as "¥50" with 分. "2.5" becomes 2.50 and is
                    // shown as "¥2.5" with 元.
                    BigDecimal bigDecimal = new BigDecimal(msg);
                    bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
                    double v = bigDecimal.doubleValue();

                    if (v < 1) {
                        String s1 = bigDecimal.movePointRight(2).toPlainString();
                        money.setText("¥" + (s1.endsWith(".0") ? s1.replace(".0", "") : s1));
                        moneyType.setText("分");
                    } else {
                        money.setText("¥" + v);
                        moneyType.setText("元");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tvTip.setText(msg);
                    money.setText("");
                    moneyType.setText("");
                    time.setText("");
                    return;
                }
                // The click tip is set only after a successful parse. The time fields are not
                // zero-padded, so 9:05:03 shows as 9:5:3.
                if (tvTip != null) tvTip.setText("本次点击获得");
                Calendar inst = Calendar.getInstance();
                // Calendar.MONTH counts from zero, hence the +1.
                time.setText(inst.get(Calendar.YEAR) + "-"
                        + (inst.get(Calendar.MONTH) + 1) + "-"
                        + (inst.get(Calendar.DAY_OF_MONTH)) + "  "
                        + inst.get(Calendar.HOUR_OF_DAY) + ":"
                        + inst.get(Calendar.MINUTE) + ":"
                        + inst.get(Calendar.SECOND));
                if (isSuccess) {
                    ToastUtils2.i("本次点击获得" + money.getText() + moneyType.getText());
                } else {
                    ToastUtils2.i(msg);
                }
            }
        });
        banner = builder.build2();
    }

    /**
     * Builds the native video manager with AdManager.createBanner over llParent. The ad's view
     * arrives in onAdResult and is shown in a dialog that cannot be cancelled.
     */
    private void initNativeVideo() {
        AdManager.AdManagerBuilder builder = new AdManager.AdManagerBuilder();
        builder.setAdapter(AdManager.createBanner(this, llParent, isMandatoryUseTTAD));
        builder.setListener(new AdListener() {
            @Override
            public void onAdReady() {
                LoadingDialogManager.getInstance().dismiss();
            }

            @Override
            public void onAdResult(Object adResult) {
                // A null result is dropped; anything else is cast to View, and a failed cast or a
                // dialog error is only printed.
                if (adResult == null) return;
                try {
                    AlertDialogBuilder dialog = new AlertDialogBuilder(RewardVideoActivity.this);
                    dialog.setCustomView((View) adResult);
                    dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            if (!isVideoADComplete) clearStatus();
                        }
                    });
                    dialog.setCancelable(false);
                    nativeVideoDlg = dialog;
                    nativeVideoDlg.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdPresent() {
                LoadingDialogManager.getInstance().dismiss();
                isVideoADComplete = false;
            }

            @Override
            public void onAdExposed() {
                isVideoADComplete = true;
            }

            @Override
            public void onAdError(int code, String msg) {
                if (nativeVideoDlg != null)
                    nativeVideoDlg.dismiss();
                // This retry dismisses the dialog and shows the same manager again without
                // rebuilding it, so its adapter keeps the flag value it was created with.
                if (!isMandatoryUseTTAD) {
                    isMandatoryUseTTAD = true;
                    nativeVideo.show();
                    return;
                }
                LoadingDialogManager.getInstance().dismiss();
                ToastUtils2.i("暂未获取到广告");
                String errorInfo = " video onError: " + code + msg;
            }

            @Override
            public void onAdStatus(boolean isSuccess, String msg) {
                // Completion is marked before the reward is shown, so a later dismissal of the
                // dialog leaves the feed container intact.
                isVideoADComplete = true;
                setVideoRewardUpInfo(isSuccess, msg);
            }
        });
        nativeVideo = builder.build2();
    }

    /**
     * Parses msg as a decimal amount rounded half-up to two places and fills the money row:
     * amounts under 1 are shown times 100 with 分, and all others with 元. A parse failure puts msg
     * in the tip line and clears the amount, unit and time.
     */
    private void setVideoRewardUpInfo(boolean isSuccess, String msg) {
        try {
            BigDecimal bigDecimal = new BigDecimal(msg);
            bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
            double v = bigDecimal.doubleValue();

            // For example, 0.999 rounds to 1.00, so v is 1 and the value takes the 元 branch, shown
            // as ¥1.0; 0.07 stays below 1 and is shown as ¥7 with 分.
            if (v < 1) {
                String s1 = bigDecimal.movePointRight(2).toPlainString();
                money.setText("¥" + (s1.endsWith(".0") ? s1.replace(".0", "") : s1));
                moneyType.setText("分");
            } else {
                money.setText("¥" + v);
                moneyType.setText("元");
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvTip.setText(msg);
            money.setText("");
            moneyType.setText("");
            time.setText("");
            return;
        }
        if (tvTip != null) tvTip.setText("本次观看获得");
        Calendar inst = Calendar.getInstance();
        time.setText(inst.get(Calendar.YEAR) + "-"
                + (inst.get(Calendar.MONTH) + 1) + "-"
                + (inst.get(Calendar.DAY_OF_MONTH)) + "  "
                + inst.get(Calendar.HOUR_OF_DAY) + ":"
                + inst.get(Calendar.MINUTE) + ":"
                + inst.get(Calendar.SECOND));
        // When the status failed but msg still parsed, the amount stays on screen, the tip changes
        // to the early-exit text and the toast shows msg itself.
        if (isSuccess) {
            ToastUtils2.i("本次观看获得" + money.getText() + moneyType.getText());
        } else {
            tvTip.setText("本次获得0分(可能是由于提前退出观看)");
            ToastUtils2.i(msg);
        }
    }

}
