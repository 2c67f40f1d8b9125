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
     * Takes no type, unlike getUserById and getUserDetailById.
     */
    Observable<ImFriendEntivity> getFriendDetailById( String token, String uid );



    /**
     * 	根据uid获取个人资料
     * @param token 	我的token
     * @param uid 		好友id
     */
    Observable<ImFriendEntivity> getUserById(String token, String uid, String type );

    /**
     * Same arguments as getUserById. FriendDetailView has a separate success callback for each.
     */
    Observable<ImFriendEntivity> getUserDetailById(String token, String uid, String type );

    /**
     * 	删除好友
     * @param token 	我的token
     * @param uid 		好友id
     */
    Observable<ValidateEntivity> delFriend(String token, String uid );

}
