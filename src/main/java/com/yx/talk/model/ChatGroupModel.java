package com.yx.talk.model;

import com.base.baselib.entry.AAentivity;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.ChatGroupContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class ChatGroupModel implements ChatGroupContract.Model {
    public Observable<ValidateEntivity> addcolaction(String token, String method, String accid, String type, String source,
                                                     String chatid) {
        return YunxinService.getInstance().addcolaction(token,method, accid, type,source,chatid);
    }

    public Observable<AAentivity> aaTrans(String token, String method, String billid, String amount, String accid,
                                          String remark) {
        // Same call as ChatModel.aaTrans. Both forward identical arguments in identical order.
        return YunxinService.getInstance().aaTrans(token,method, billid, amount, accid, remark);
    }

    public Observable<SearchGroupUserEntity> getGroupMember(String method,String query,String groupid){
        return YunxinService.getInstance().getGroupMember(method,query,groupid);
    }

    @Override
    public Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId) {
        return getGroupMember(groupId, userId, "");
    }
}
