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
    Observable<ValidateEntivity> setBlock(String blockId , String userId);

    /**
     * 	取消拉黑
     */
    Observable<ValidateEntivity> removeBlack(String destId , String userId);

    /**
     * 	删除好友
     * @param userId 	我的token
     * @param destId 		好友id
     */
    Observable<ValidateEntivity> delFriend(String destId, String userId );
}
