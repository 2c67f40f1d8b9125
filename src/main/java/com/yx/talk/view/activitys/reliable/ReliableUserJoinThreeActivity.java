/*
 * Third step of a sign-up flow. It lets the user set a price for each service item of the chosen
 * category, then submits the whole stored profile. initView loads the locally saved
 * ReliableMyUserEntity, whose items field holds the price list as JSON; that JSON is either parsed
 * into the adapter or, when empty, fetched from the server for the category. Leaving through back
 * writes the adapter's list into items and saves the entity. Submit checks every price, asks for
 * confirmation in a popup, then uploads; on success it posts ReliableCommitUserEvent, sets status
 * 2 and sets the user request flag to 1.
 */
package com.yx.talk.view.activitys.reliable;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ReliableMyUserDao;
import com.base.baselib.entry.dao.ReliableUserStarReqDao;
import com.base.baselib.entry.reliable.ReliableCommitUserEvent;
import com.base.baselib.entry.reliable.ReliableUserPriceBean;
import com.base.baselib.entry.sugar.ReliableMyUserEntity;
import com.base.baselib.entry.sugar.ReliableUserStarReqEntity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ReliableServicePriceAdapter;
import com.yx.talk.view.dialogs.ReliableTipDialog;

import com.base.baselib.utils.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ReliableUserJoinThreeActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ok_tv)
    TextView rightTv;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Profile entity shared with ReliableUserJoinTwoActivity through ReliableMyUserDao; its items
     * field is the JSON form of the adapter data.
     */
    private ReliableMyUserEntity bean;
    /**
     * Holds the editable price groups and is the only source serialized by saveInfo and
     * uploadContent.
     */
    private ReliableServicePriceAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_user_join_three;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleTv.setText("服务收费项设置");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("提交");
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReliableServicePriceAdapter();
        rv_list.setAdapter(adapter);
        bean = ReliableMyUserDao.getInstance().getMyUserInfo();

        // An empty items string means no prices are stored for the current category.
        // ReliableUserJoinTwoActivity sets items to "" whenever a category is picked, so a new
        // category always leads to a fresh fetch.
        if (TextUtils.isEmpty(bean.getItems())) {
            getServicePrice();
        } else {
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson builds ReliableUserPriceBean
            // objects rather than maps.
            List<ReliableUserPriceBean> pricelist = gson.fromJson(bean.getItems(), new TypeToken<List<ReliableUserPriceBean>>() {
            }.getType());
            adapter.addData(pricelist);
        }
    }

    /**
     * Fetches the default price items for the stored category id on an IO thread and delivers them
     * on the main thread; the subscription is disposed at ON_DESTROY so no callback runs on a
     * destroyed activity.
     */
    private void getServicePrice() {
        YunxinService.getInstance().getReliableServicePrice(bean.getCategoryId())
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ReliableUserPriceBean>>() {
                    @Override
                    protected void onApiError(ApiException apiException) {
                        ToastUtils2.show(apiException.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ReliableUserPriceBean> bean) {
                        // A null list leaves the adapter empty and items unchanged, so the next
                        // visit fetches again.
                        if (bean != null) {
                            adapter.addData(bean);
                            // Writes the fetched list into the entity in memory only; it reaches
                            // storage when saveInfo runs.
                            ReliableUserJoinThreeActivity.this.bean.setItems(new Gson().toJson(adapter.getData()));
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed only schedules finishing, so the adapter data is still available for
        // saveInfo afterwards.
        saveInfo();
    }

    /**
     * Serializes the current adapter data, including prices edited in the list, into items and
     * persists the whole entity, so initView restores the edits on the next visit.
     */
    private void saveInfo() {
        bean.setItems(new Gson().toJson(adapter.getData()));
        bean.save();

    }

    @OnClick({R.id.back, R.id.ok_tv})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                saveInfo();
                finishActivity();
                break;
            case R.id.ok_tv:
                // Every nested price in every group must be above zero. For example, a price of 0
                // in the second item of the first group shows a toast and returns before the
                // dialog. An empty adapter passes straight to the dialog.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    for (int j = 0; j < adapter.getItem(i).getList().size(); j++) {
                        if (adapter.getItem(i).getList().get(j).getPrice() <= 0) {
                            ToastUtils2.show("请设置全部价格");
                            return;
                        }
                    }
                }
                KeyboardUtils.hideSoftInput(this);
                showTipDialog();
                break;
        }
    }

    /**
     * The upload starts only from the dialog's confirm callback; closing the dialog any other way
     * sends nothing.
     */
    private void showTipDialog() {

        XPopup.Builder builder = new XPopup.Builder(this);
        BasePopupView tipDialog = new ReliableTipDialog(this, new ReliableTipDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                uploadContent();
            }
        });
        builder.asCustom(tipDialog);
        tipDialog.show();
    }

    private void uploadContent() {

        // Mask one character of the name before uploading
        String simpleName = "";
        // Worked masking: "ABC" becomes "A*C", "AB" becomes "A*" because substring(2) is empty,
        // "ABCD" becomes "AB*D". A name of length 0 or 1 leaves simpleName as "".
        if (bean.getName().length() == 2 || bean.getName().length() == 3) {
            simpleName = bean.getName().substring(0, 1) + "*" + bean.getName().substring(2);
        } else if (bean.getName().length() > 3) {
            simpleName = bean.getName().substring(0, 2) + "*" + bean.getName().substring(3);
        }

        String json = new Gson().toJson(adapter.getData());
        // Sends all profile fields and the price JSON in one request; service hours go as
        // "start-end", e.g. "09:00-18:00".
        YunxinService.getInstance().reliableUserJoinFirst(simpleName,
                bean.getPhone(), bean.getAddress(), bean.getIdcard(), bean.getIdValidDate(), bean.getPhotos(),
                bean.getIdcardFront(), bean.getIdcardBack(), bean.getCredential(), bean.getCategoryId(), bean.getCategoryName(),
                bean.getIntroduce(), bean.getStartTime() + "-" + bean.getEndTime(), json, bean.getLat(), bean.getLon())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException apiException) {
                        ToastUtils2.show(apiException.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity bean) {
                        ToastUtils2.show(bean.getInfo());
                        // ReliableUserJoinTwoActivity subscribes to this event and finishes
                        // itself, so both steps close after a successful submit.
                        EventBus.getDefault().post(new ReliableCommitUserEvent());
                        ReliableUserJoinThreeActivity.this.bean.setStatus(2);
                        ReliableUserJoinThreeActivity.this.bean.save();
                        // Creates a star request record for the current user when none exists, and
                        // saves only when the flag is not already 1, so an existing flagged record
                        // is not rewritten.
                        ReliableUserStarReqEntity star = ReliableUserStarReqDao.getInstance().getUserStarReq();
                        if (star == null) {
                            star = new ReliableUserStarReqEntity();
                            star.setUserId(ChatUtils.getCurrentUserId());
                        }
                        if (star.getUserReq() != 1) {
                            star.setUserReq(1);
                            star.save();
                        }
                        finishActivity();
                    }
                });
    }
}
