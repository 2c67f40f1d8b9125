package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.GroupTransContract;
import com.yx.talk.contract.GroupTransferApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Confirms a transfer by groupTransId and updates member details, including privacyPhone. Every
 * value passes through untouched.
 */
public class GroupTransModel  implements GroupTransferApi, GroupTransContract.Model {
    @Override
    public Observable<ValidateEntivity> transGroupConfirm(String token, String groupTransId, String promary) {
        return YunxinService.getInstance().transGroupConfirm(token,groupTransId,promary);
    }

    @Override
    public Observable<ValidateEntivity> updateGroupMember(String token, String groupTransId, String groupId, String groupName, String promary, String privacyPhone) {
        return YunxinService.getInstance().updateGroupMember(token,groupTransId,groupId,groupName,promary,privacyPhone);
    }

}
