package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.AAentivity;
import com.base.baselib.entry.RedPacketHistoryEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

/**
 * Presenter, model and view for red packets, collecting messages and AA transfers in a chat.
 */
public interface ChatContract {
    interface Presenter {
        void openRedPacket(String userId, String packetId);

        /**
         * openDetails, getRedPacketHistoryDetate and getSendHistory have no model call of their
         * own. The model offers only getRedPacketHistory, and each of the three reports through
         * its own view callbacks.
         */
        void openDetails(String userId, String packetId);

        void getRedPacketHistoryDetate(String userId, String packetId);

        void getSendHistory(String userId, ImMessage message);

        void addcolaction(String userId, String type, String content,String deviceType,String remark,String token);

        /**
         * amount is a String here, while AAContract.Presenter takes a long.
         */
        void aaTrans(String userId, String targetIds, String amount, String remark,String payPassword,String nick);
    }

    interface Model {
        /**
         * Yields a plain String, not an entity. onOpenRedPacketSuccess receives packetId and
         * userId rather than this response.
         */
        Observable<String> openRedPacket(String userId, String packetId);

        Observable<RedPacketHistoryEntivity> getRedPacketHistory(String userId, String packetId);

        Observable<ValidateEntivity> addcolaction(String userId, String type, String content,String deviceType,String remark,String token);

        Observable<AAentivity> aaTrans(String userId, String targetIds, String amount, String remark,String payPassword,String nick);

    }

    /**
     * This view declares no loading hooks.
     */
    interface View extends IBaseView {

        void onError(ApiException e);

        void onOpenRedPacketSuccess(String packetId, String userId);

        void onOpenRedPacketError(ApiException e);

        void onOpenDetailsSuccess(RedPacketHistoryEntivity historyEntivity);

        void onOpenDetailsError(ApiException e);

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
