/*
 * Chat-group model offering collection, AA-transfer and member lookups, each forwarded to the
 * YunxinService singleton with its arguments unchanged. The two-argument getGroupMember delegates
 * to the three-argument form with an empty qid.
 */
package com.yx.talk.model;

import com.base.baselib.entry.AAentivity;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.ChatGroupContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class ChatGroupModel implements ChatGroupContract.Model {
    public Observable<ValidateEntivity> addcolaction(String category, String fromHeadUrl, String content, String fromName, String userId,
                                                     String fromId) {
        // Six Strings go through in declared order. userId sits between fromName and fromId.
        return YunxinService.getInstance().addcolaction(category,fromHeadUrl, content, fromName,userId,fromId);
    }

    public Observable<AAentivity> aaTrans(String counts, String destId, String destType, String msg, String totalAmount,
                                          String userId) {
        // counts and totalAmount arrive as Strings and are passed through without numeric parsing.
        return YunxinService.getInstance().aaTrans(counts,destId, destType, msg, totalAmount, userId);
    }

    public Observable<SearchGroupUserEntity> getGroupMember(String groupId,String userId,String qid){
        return YunxinService.getInstance().getGroupMember(groupId,userId,qid);
    }

    @Override
    public Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId) {
        return getGroupMember(groupId, userId, "");
    }
}
