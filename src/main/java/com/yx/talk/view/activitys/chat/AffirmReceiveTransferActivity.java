/*
 * Shows one money transfer's details and lets the receiver accept it. initView reads the "type"
 * and "transferId" extras and asks TransferPresenter for the transfer. onViewTransferSuccess maps
 * the transfer status and the viewer's role to stateType, and updateUI sets the icon, title,
 * amount, times and hints from it. Tapping the receive view sends a confirm request; on success
 * the screen returns result code 10 with the loaded entity and closes.
 */
package com.yx.talk.view.activitys.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.TransferViewEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.TransferView;
import com.yx.talk.presenter.TransferPresenter;

/**
 * 查看转账详情
 */
public class AffirmReceiveTransferActivity extends BaseMvpActivity<TransferPresenter> implements TransferView {

    @BindView(R.id.pre_vBack)
    View preVBack;
    @BindView(R.id.state_img)
    ImageView stateImg;
    @BindView(R.id.state_title)
    TextView stateTitle;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.transfer_time)
    TextView transferTime;
    @BindView(R.id.receive_time)
    TextView receiveTime;
    @BindView(R.id.receive)
    TextView receive;
    @BindView(R.id.state_hint_received)
    TextView stateHintReceived;
    @BindView(R.id.state_hint_receive_no)
    TextView stateHintReceiveNo;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    //0 ：用户查看未领取转账
    //1 ：用户查看已领取转账
    //2 ：接收方查看未领取转账
    //3 ：接收方查看已领取转账
    //4 ：转账已退回；用户查看未领取转账
    //5 ：转账已退回；接收方查看未领取转账
    private int stateType = 0;

    //0：我发起的转账
    //1：我收到的转账
    private int type = 0;

    /**
     * Id from the "transferId" extra, used by both the view and confirm requests; it is null if
     * the extra is absent.
     */
    private String transferId;

    /**
     * Last transfer loaded by the view request. After confirming, this object is returned rather
     * than the one the confirm callback receives.
     */
    private TransferViewEntivity mTransferViewEntivity;

    @Override
    @OnClick({R.id.pre_vBack, R.id.receive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.receive:
                // Sends the confirm request with the id read in initView.
                confimTransfer(transferId);
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.affirm_receive_transfer_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is attached before viewTransfer runs at the end of this method.
        mPresenter = new TransferPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getString(R.string.transfer_detail));
        // Defaults to 0 when absent, which treats the viewer as the sender.
        type = getIntent().getIntExtra("type", 0);
        transferId = getIntent().getStringExtra("transferId");
        viewTransfer(transferId);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onError(ApiException ex) {

    }

    /**
     * Status "1", "2" and "3" map to stateType 0, 1 and 4 for type 0, and to 2, 3 and 5 for type
     * 1; e.g. type 1 with status "2" gives 3. Any other status or type leaves stateType unchanged,
     * and status "3" also shows a toast.
     */
    @Override
    public void onViewTransferSuccess(TransferViewEntivity transferViewEntivity) {
        mTransferViewEntivity = transferViewEntivity;
        if (0 == type) {//我发起的转账0->用户查看转账信息
            if ("1".equals(transferViewEntivity.getStatus())) {//待领取
                stateType = 0;
            } else if ("2".equals(transferViewEntivity.getStatus())) { //已领取
                stateType = 1;
            } else if ("3".equals(transferViewEntivity.getStatus())) { //已退回
                stateType = 4;
                ToastUtils(getString(R.string.transf_error));
            }
        } else if (1 == type) {//我收到的转账1 ->接收方查看转账
            if ("1".equals(transferViewEntivity.getStatus())) {//待领取
                stateType = 2;
            } else if ("2".equals(transferViewEntivity.getStatus())) { //已领取
                stateType = 3;
            } else if ("3".equals(transferViewEntivity.getStatus())) { //已退回
                stateType = 5;
                ToastUtils(getString(R.string.transf_error));
            }
        }
        // Runs even when no branch matched, redrawing the current stateType.
        updateUI();
    }

    @Override
    public void onViewTransferError(ApiException ex) {
        ToastUtils(getString(R.string.net_error));
    }

    @Override
    public void onConfimTransferSuccess(TransferViewEntivity transferViewEntivity) {
        ToastUtils(getString(R.string.receive_success));
        Intent intent = new Intent();
        intent.putExtra("TransferViewEntivity", mTransferViewEntivity);
        // The caller reads the entity from the "TransferViewEntivity" extra under result code 10.
        setResult(10, intent);
        finishActivity();
    }

    @Override
    public void onConfimTransferError(ApiException ex) {
        ToastUtils(getString(R.string.net_error));
    }

    /**
     * 显示对应的转账状态
     */
    private void updateUI() {
        // Each case sets only the views it names, and the others keep their earlier state; e.g.
        // the receive view becomes visible only in case 2.
        switch (stateType) {
            case 0:
                stateImg.setImageResource(R.mipmap.wait);
                stateImg.setVisibility(View.VISIBLE);
                if (null != mTransferViewEntivity) {
                    // The title is set only when the destination user is found among all friends;
                    // otherwise it keeps its previous text.
                    ImFriendEntivity user = ChatUtils.findFriendInAll(mTransferViewEntivity.getDestId());
                    if (null != user)
                        stateTitle.setText(getString(R.string.transfer_to) + ChatUtils.getFriendDisplayName(user) + getString(R.string.affirm_receive));
                    // The amount follows a "￥ " prefix, e.g. an amount of 50 shows as "￥ 50".
                    money.setText("￥ " + mTransferViewEntivity.getAmount());
                    transferTime.setText(getString(R.string.transfer_time) + ChatUtils.formatTimestamp(mTransferViewEntivity.getSendTime()));
                }
                stateHintReceiveNo.setText(R.string.time_out_money);
                stateHintReceiveNo.setVisibility(View.VISIBLE);
                receiveTime.setVisibility(View.GONE);
                transferTime.setVisibility(View.VISIBLE);
                break;
            case 1:
                stateImg.setImageResource(R.mipmap.icon_success);
                stateImg.setVisibility(View.VISIBLE);
                if (null != mTransferViewEntivity) {
                    ImFriendEntivity user = ChatUtils.findFriendInAll(mTransferViewEntivity.getDestId());
                    if (null != user)
                        stateTitle.setText(ChatUtils.getFriendDisplayName(user) + getString(R.string.time_had_getmoney));
                    money.setText("￥ " + mTransferViewEntivity.getAmount());
                    transferTime.setText(getString(R.string.transfer_time) + ChatUtils.formatTimestamp(mTransferViewEntivity.getSendTime()));
                    transferTime.setVisibility(View.VISIBLE);
                    // The receive time is shown only when confirmTime is neither null nor empty.
                    if (null != mTransferViewEntivity.getConfirmTime() && !"".equals(mTransferViewEntivity.getConfirmTime())) {
                        receiveTime.setText(getString(R.string.get_money_time) + ChatUtils.formatTimestamp(mTransferViewEntivity.getConfirmTime()));
                        receiveTime.setVisibility(View.VISIBLE);
                    } else {
                        receiveTime.setVisibility(View.GONE);
                    }
                }
                stateHintReceiveNo.setVisibility(View.GONE);
                stateHintReceived.setVisibility(View.VISIBLE);
                stateHintReceived.setText(R.string.receive_time);
                break;
            case 2:
                stateImg.setImageResource(R.mipmap.wait);
                stateImg.setVisibility(View.VISIBLE);
                stateTitle.setText(R.string.nor_receive);
                if (null != mTransferViewEntivity) {
                    money.setText("￥ " + mTransferViewEntivity.getAmount());
                    transferTime.setText(getString(R.string.transfer_time) + ChatUtils.formatTimestamp(mTransferViewEntivity.getSendTime()));
                    transferTime.setVisibility(View.VISIBLE);
                }
                // Case 2 is the only state that shows the receive control.
                receive.setVisibility(View.VISIBLE);
                stateHintReceiveNo.setText(R.string.time_out_money_receoved);
                stateHintReceiveNo.setVisibility(View.VISIBLE);
                stateHintReceived.setVisibility(View.VISIBLE);
                stateHintReceived.setText(R.string.invalid_time);
                receiveTime.setVisibility(View.GONE);
                break;
            case 3:
                stateImg.setImageResource(R.mipmap.icon_success);
                stateImg.setVisibility(View.VISIBLE);
                if (null != mTransferViewEntivity) {
                    // No friend lookup is done here, so the title is the plain received text.
                    stateTitle.setText(getString(R.string.time_had_getmoney));
                    money.setText("￥ " + mTransferViewEntivity.getAmount());
                    transferTime.setText(getString(R.string.transfer_time) + ChatUtils.formatTimestamp(mTransferViewEntivity.getSendTime()));
                    transferTime.setVisibility(View.VISIBLE);
                    if (null != mTransferViewEntivity.getConfirmTime() && !"".equals(mTransferViewEntivity.getConfirmTime())) {
                        receiveTime.setText(getString(R.string.get_money_time) + ChatUtils.formatTimestamp(mTransferViewEntivity.getConfirmTime()));
                        receiveTime.setVisibility(View.VISIBLE);
                    } else {
                        receiveTime.setVisibility(View.GONE);
                    }
                }
                stateHintReceiveNo.setVisibility(View.GONE);
                stateHintReceived.setVisibility(View.VISIBLE);
                stateHintReceived.setText(getString(R.string.invalid_time));
                break;
            case 4:
                // The two refunded states share the waiting icon and the cancelled title, and
                // differ only in the hint string: sender wording in case 4, receiver wording in
                // case 5.
                stateImg.setImageResource(R.mipmap.wait);
                stateImg.setVisibility(View.VISIBLE);
                stateTitle.setText(getResources().getString(R.string.transf_cancel));
                stateHintReceiveNo.setText(R.string.time_out_money);
                stateHintReceiveNo.setVisibility(View.VISIBLE);
                receiveTime.setVisibility(View.GONE);
                transferTime.setText(getString(R.string.transfer_time) + ChatUtils.formatTimestamp(mTransferViewEntivity.getSendTime()));
                transferTime.setVisibility(View.VISIBLE);
                break;
            case 5:
                stateImg.setImageResource(R.mipmap.wait);
                stateImg.setVisibility(View.VISIBLE);
                stateTitle.setText(getResources().getString(R.string.transf_cancel));
                stateHintReceiveNo.setText(R.string.time_out_money_receoved);
                stateHintReceiveNo.setVisibility(View.VISIBLE);
                receiveTime.setVisibility(View.GONE);
                transferTime.setText(getString(R.string.transfer_time) + ChatUtils.formatTimestamp(mTransferViewEntivity.getSendTime()));
                transferTime.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 确认收款
     */
    private void confimTransfer(String transferId) {
        // The result arrives in onConfimTransferSuccess; on error only the network toast appears
        // and the screen stays open.
        mPresenter.confirmTransfer(ChatUtils.getCurrentUserId(), transferId);
    }

    /**
     * 查看转账
     */
    private void viewTransfer(String transferId) {
        // The result arrives in onViewTransferSuccess; on error only the network toast appears and
        // the views keep their layout state.
        mPresenter.viewTransfer(ChatUtils.getCurrentUserId(), transferId);
    }
}
