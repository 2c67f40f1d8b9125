/*
 * Covers chat-screen calls for red packets, collection entries and starting an AA transaction. The
 * Presenter has six calls but the Model four: openDetails, getRedPacketHistoryDetate and
 * getSendHistory have no same-named Model call, while getRedPacketHistory yields the
 * RedPacketHistoryEntivity that all three matching success callbacks take. Each Presenter call has
 * its own success and error callback pair on the View.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.AAentivity;
import com.base.baselib.entry.RedPacketHistoryEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface ChatContract {
    interface Presenter {
        void openRedPacket(String redPacketId, String userId);

        void openDetails(String redPacketId, String userId);

        void getRedPacketHistoryDetate(String redPacketId, String userId);

        /**
         * Takes an ImMessage instead of a userId; ongetSendHistorySuccess receives an ImMessage
         * and a userId alongside the history.
         */
        void getSendHistory(String redPacketId, ImMessage message);

        void addcolaction(String category, String fromHeadUrl, String content,String fromName,String userId,String fromId);

        /**
         * totalAmount is a String here, like amount in AAContract.Presenter.
         */
        void aaTrans(String counts, String destId, String destType, String msg,String totalAmount,String userId);
    }

    interface Model {
        /**
         * Yields a plain String, not an entity. onOpenRedPacketSuccess receives it together with
         * redPacketId.
         */
        Observable<String> openRedPacket(String redPacketId, String userId);

        Observable<RedPacketHistoryEntivity> getRedPacketHistory(String redPacketId, String userId);

        /**
         * Six String arguments in the same order as the Presenter's addcolaction.
         */
        Observable<ValidateEntivity> addcolaction(String category, String fromHeadUrl, String content,String fromName,String userId,String fromId);

        Observable<AAentivity> aaTrans(String counts, String destId, String destType, String msg,String totalAmount,String userId);

    }

    /**
     * Declares no loading toggles of its own, unlike ChatGroupContract.View.
     */
    interface View extends IBaseView {

        void onError(ApiException e);

        void onOpenRedPacketSuccess(String packetId, String userId);

        void onOpenRedPacketError(ApiException e);

        void onOpenDetailsSuccess(RedPacketHistoryEntivity historyEntivity);

        void onOpenDetailsError(ApiException e);

        /**
         * Gets the packet id next to the history, while onOpenDetailsSuccess gets the history
         * alone.
         */
        void onGetRedPacketHistoryDetateSuccess(RedPacketHistoryEntivity historyEntivity, String packetId);

        void onGetRedPacketHistoryDetateError(ApiException e);

        void ongetSendHistorySuccess(RedPacketHistoryEntivity historyEntivity, String userId, ImMessage message);

        void ongetSendHistoryError(ApiException e);

        void onAddcolactionSuccess(ValidateEntivity entivity);

        void onAddcolactionError(ApiException e);

        void onAaTransSuccess(AAentivity entivity);

        void onAaTransError(ApiException e);

    }
}
