/*
 * Shows a chat-details screen for one user, from which the evaluate and report screens open with
 * that user's id. On every resume it decides whether the evaluate row is shown. A local record
 * must mark the user with isReply equal to 1, then a role request must return a value above 1,
 * then a star-evaluation request must return something other than "1"; failing any step hides the
 * row. The two requests run in sequence, and the second is started only from the first one's
 * success callback.
 */
package com.yx.talk.view.activitys.reliable;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ReliableUserDao;
import com.base.baselib.entry.sugar.ReliableUserEntity;
import com.base.baselib.http.exceptions.ApiException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;

import com.base.baselib.utils.ToastUtils2;

public class ReliableChatSettingsActivity extends BaseActivity {


    @BindView(R.id.pre_tv_title)
    TextView titleTv;
    @BindView(R.id.ll_report)
    LinearLayout ll_report;
    @BindView(R.id.ll_evaluate)
    LinearLayout ll_evaluate;

    /**
     * initView replaces this with the "userId" extra, which is null when the launching intent has
     * none.
     */
    private String userId = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_relireble_chat_settings;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("userId");
        titleTv.setText("聊天详情");

    }

    @OnClick({R.id.back, R.id.ll_evaluate, R.id.ll_report})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.back:
                finishActivity();
                break;

            // Both launches pass the same "userId" key that this screen itself read, so the next
            // screen receives the id unchanged.
            case R.id.ll_evaluate:
                bundle = new Bundle();
                bundle.putString("userId", userId);
                startActivity(ReliableEvaluateActivity.class, bundle);
                break;
            case R.id.ll_report:
                bundle = new Bundle();
                bundle.putString("userId", userId);
                startActivity(ReliableFeedbackActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs on each return to the screen, not only on first display, so the row's visibility is
     * recomputed after the user comes back from the evaluate screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ReliableUserEntity loginUserInfo = ReliableUserDao.getInstance().getUserByUserId(userId);
        if (loginUserInfo != null && loginUserInfo.getIsReply() == 1) {
            getUserRole();
        } else {
            ll_evaluate.setVisibility(View.GONE);
        }
    }

    private void getUserRole() {
        // AutoDispose ties the subscription to ON_DESTROY, so a reply that arrives after the
        // activity is destroyed does not touch its views.
        YunxinService.getInstance().getReliableUserRole(userId)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entity) {
                        // info must be a decimal integer string, since Integer.parseInt throws
                        // NumberFormatException otherwise. For example, "2" leads to the
                        // star-evaluation request, while "1" or "0" hides the row.
                        if (Integer.parseInt(entity.getInfo()) > 1) {
                            getUserStarEvaluate();
                        } else {
                            ll_evaluate.setVisibility(View.GONE);
                        }
                    }
                });

    }

    private void getUserStarEvaluate() {
        YunxinService.getInstance().getReliableUserStarEvaluate(userId)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entity) {
                        // TextUtils.equals treats null as unequal to "1", so a missing info shows
                        // the row; only exactly "1" hides it.
                        if (TextUtils.equals(entity.getInfo(), "1")) {
                            ll_evaluate.setVisibility(View.GONE);
                        } else {
                            ll_evaluate.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }
}
