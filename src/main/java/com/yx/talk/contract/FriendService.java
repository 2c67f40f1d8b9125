package com.yx.talk.contract;

import com.base.baselib.entry.Circlepreview;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;

import io.reactivex.Observable;

public interface FriendService {
    /**
     * 	根据uid获取朋友圈预览
     * @param token 	我的token
     * @param uid 		好友id
     */
    Observable<Circlepreview> getpreview(String token, String uid );


    /**
     * Takes no userId, unlike getUserById and getUserDetailById.
     */
    Observable<ImFriendEntivity> getFriendDetailById( String destId, String yxId );



    /**
     * 	根据uid获取个人资料
     * @param userId 	我的token
     * @param destId 		好友id
     */
    Observable<ImFriendEntivity> getUserById(String userId, String destId, String yxId );

    /**
     * Same arguments as getUserById. FriendDetailView has a separate success callback for each.
     */
    Observable<ImFriendEntivity> getUserDetailById(String userId, String destId, String yxId );

    /**
     * 	删除好友
     * @param userId 	我的token
     * @param destId 		好友id
     */
    Observable<ValidateEntivity> delFriend(String destId, String userId );

}
