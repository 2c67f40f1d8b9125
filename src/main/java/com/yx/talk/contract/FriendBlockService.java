package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * 拉黑接口
 */
public interface FriendBlockService {

    /**
     * 	拉黑
     */
    Observable<ValidateEntivity> setBlock(String friendUid , String firendId);

    /**
     * 	取消拉黑
     */
    Observable<ValidateEntivity> removeBlack(String friendUid , String firendId);

    /**
     * 	删除好友
     * @param token 	我的token
     * @param uid 		好友id
     */
    Observable<ValidateEntivity> delFriend(String token, String uid );
}
