package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.AAentivity;
import com.base.baselib.entry.RedPacketHistoryEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ToolsUtils;
import com.yx.talk.contract.ChatContract;
import com.yx.talk.model.ChatModel;

/**
 * Presenter for the chat screen: collection, opening red packets, red packet history and AA
 * transfer. Every method returns without a request when no view is attached, and results are bound
 * to the view with bindAutoDispose.
 */
public class ChatPresenter extends BasePresenter<ChatContract.View> implements ChatContract.Presenter {

    private ChatContract.Model mModel = new ChatModel();

    @Override
    public void addcolaction(String category, String fromHeadUrl, String content, String fromName, String userId, String fromId) {
        if (!isViewAttached()) {
            return;
        }
        mModel.addcolaction(category, fromHeadUrl, content, fromName, userId, fromId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.onAddcolactionError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        mView.onAddcolactionSuccess(validateEntivity);
                    }
                });
    }

    /**
     * This is the only call here that shows a loading indicator, and it is hidden on both paths
     * before the view is told. redPacketId is handed back on success, so the view can match the history to
     * the packet it asked about.
     */
    @Override
    public void getRedPacketHistoryDetate(String redPacketId, String userId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getRedPacketHistory(redPacketId, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<RedPacketHistoryEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.hideLoading();
                        mView.onGetRedPacketHistoryDetateError(e);
                    }

                    @Override
                    protected void onSuccess(RedPacketHistoryEntivity redPacketHistoryEntivity) {
                        mView.hideLoading();
                        mView.onGetRedPacketHistoryDetateSuccess(redPacketHistoryEntivity, redPacketId);
                    }
                });
    }

    /**
     * imMessage is never sent. It is handed back with the result, together with redPacketId, so the
     * view can update that message. The second request argument is read from ToolsUtils when the
     * request is built, not passed in by the caller.
     */
    @Override
    public void getSendHistory(final String redPacketId, final ImMessage imMessage) {
        if (!isViewAttached()) {
            return;
        }
        //获得红包发送记录
        mModel.getRedPacketHistory(redPacketId, ToolsUtils.getMyUserId())
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<RedPacketHistoryEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.ongetSendHistoryError(e);
                    }

                    @Override
                    protected void onSuccess(RedPacketHistoryEntivity redPacketHistoryEntivity) {
                        mView.ongetSendHistorySuccess(redPacketHistoryEntivity, redPacketId, imMessage);
                    }
                });
    }

    /**
     * 拆红包网络请求
     *
     * @param redPacketId
     * @param userId
     */
    @Override
    public void openRedPacket(final String redPacketId, final String userId) {
        if (!isViewAttached()) {
            return;
        }
        // The success payload is a raw String, not a parsed entity. The view receives it as is,
        // along with redPacketId to identify the packet.
        mModel.openRedPacket(redPacketId, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<String>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.onOpenRedPacketError(e);
                    }

                    @Override
                    protected void onSuccess(String openRedPacketEntionvity) {
                        mView.onOpenRedPacketSuccess(openRedPacketEntionvity, redPacketId);
                    }
                });
    }

    @Override
    public void openDetails(String redPacketId, String userId) {
        if (!isViewAttached()) {
            return;
        }
        // This uses the same model call as getRedPacketHistoryDetate, but with no loading
        // indicator and without handing back redPacketId.
        mModel.getRedPacketHistory(redPacketId, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<RedPacketHistoryEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.onOpenDetailsError(e);
                    }

                    @Override
                    protected void onSuccess(RedPacketHistoryEntivity redPacketHistoryEntivity) {
                        mView.onOpenDetailsSuccess(redPacketHistoryEntivity);
                    }
                });
    }

    @Override
    public void aaTrans(String counts, String destId, String destType, String msg, String totalAmount, String userId) {
        if (!isViewAttached()) {
            return;
        }
        // Parameters are forwarded to the model by position, unchanged. Keep their order in step
        // with ChatContract.Model.
        mModel.aaTrans(counts, destId, destType, msg, totalAmount, userId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<AAentivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.onAaTransError(e);
                    }

                    @Override
                    protected void onSuccess(AAentivity aAentivity) {
                        mView.onAaTransSuccess(aAentivity);
                    }
                });
    }
}
