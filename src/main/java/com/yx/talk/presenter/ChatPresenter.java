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
    public void addcolaction(String imId, String sign, String title, String descrip, String imgTile, String group) {
        if (!isViewAttached()) {
            return;
        }
        mModel.addcolaction(imId, sign, title, descrip, imgTile, group)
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
     * before the view is told. seq is handed back on success, so the view can match the history to
     * the packet it asked about.
     */
    @Override
    public void getRedPacketHistoryDetate(String seq, String mySign) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getRedPacketHistory(seq, mySign)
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
                        mView.onGetRedPacketHistoryDetateSuccess(redPacketHistoryEntivity, seq);
                    }
                });
    }

    /**
     * imMessage is never sent. It is handed back with the result, together with mySign, so the
     * view can update that message. The second request argument is read from ToolsUtils when the
     * request is built, not passed in by the caller.
     */
    @Override
    public void getSendHistory(final String mySign, final ImMessage imMessage) {
        if (!isViewAttached()) {
            return;
        }
        //获得红包发送记录
        mModel.getRedPacketHistory(mySign, ToolsUtils.getMyUserId())
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<RedPacketHistoryEntivity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.ongetSendHistoryError(e);
                    }

                    @Override
                    protected void onSuccess(RedPacketHistoryEntivity redPacketHistoryEntivity) {
                        mView.ongetSendHistorySuccess(redPacketHistoryEntivity, mySign, imMessage);
                    }
                });
    }

    /**
     * 拆红包网络请求
     *
     * @param seq
     * @param mySign
     */
    @Override
    public void openRedPacket(final String seq, final String mySign) {
        if (!isViewAttached()) {
            return;
        }
        // The success payload is a raw String, not a parsed entity. The view receives it as is,
        // along with seq to identify the packet.
        mModel.openRedPacket(seq, mySign)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<String>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.onOpenRedPacketError(e);
                    }

                    @Override
                    protected void onSuccess(String openRedPacketEntionvity) {
                        mView.onOpenRedPacketSuccess(openRedPacketEntionvity, seq);
                    }
                });
    }

    @Override
    public void openDetails(String seq, String mySign) {
        if (!isViewAttached()) {
            return;
        }
        // This uses the same model call as getRedPacketHistoryDetate, but with no loading
        // indicator and without handing back seq.
        mModel.getRedPacketHistory(seq, mySign)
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
    public void aaTrans(String param1, String param2, String amount, String currency, String callback, String token) {
        if (!isViewAttached()) {
            return;
        }
        // Parameters are forwarded to the model by position, unchanged. Keep their order in step
        // with ChatContract.Model.
        mModel.aaTrans(param1, param2, amount, currency, callback, token)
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
