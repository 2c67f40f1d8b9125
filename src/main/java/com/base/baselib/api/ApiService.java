/*
 * Declares the app's HTTP API as a Retrofit service interface. Each abstract method maps to one
 * endpoint path, resolved against the base URL of the Retrofit instance that creates the
 * implementation. `@FormUrlEncoded` POSTs send their `@Field` arguments as a form body, while GET
 * and DELETE methods send `@Query` arguments in the query string. Every call returns an RxJava
 * `Observable` that performs the request only when subscribed. The converter factories registered
 * on that Retrofit instance turn each response into the declared type, such as `ValidateEntivity`,
 * `InfoStringModel`, a `List` or a raw `String`. The interface keeps no state, so callers supply
 * user ids, passwords and timestamps on each call.
 */
package com.base.baselib.api;

import com.base.baselib.entry.AddFriendEntity;
import com.base.baselib.entry.AATransDetailBean;
import com.base.baselib.entry.AAentivity;
import com.base.baselib.entry.AdAccountEntry;
import com.base.baselib.entry.AdUserProfits;
import com.base.baselib.entry.AdvertisingSpaceStatusEntry;
import com.base.baselib.entry.AliTransferListBean;
import com.base.baselib.entry.AppguardData;
import com.base.baselib.entry.AuthTypeBean;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.CheckPhoneRegisterEntity;
import com.base.baselib.entry.CircleItemEntity;
import com.base.baselib.entry.Circlepreview;
import com.base.baselib.entry.ColactionEntity;
import com.base.baselib.entry.CommonGroupEntivity;
import com.base.baselib.entry.ContactImportEntity;
import com.base.baselib.entry.DynamicCommentBean;
import com.base.baselib.entry.EquipmentEntivity;
import com.base.baselib.entry.FeedBackListEntivity;
import com.base.baselib.entry.GetIpEntry;
import com.base.baselib.entry.GetKeyWordsList;
import com.base.baselib.entry.GetNoticeListEntity;
import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.GroupLevelEntity;
import com.base.baselib.entry.IPAddressEntity;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.entry.IssueBillingEntivity;
import com.base.baselib.entry.LeglizeListEntivity;
import com.base.baselib.entry.LoginEntivity;
import com.base.baselib.entry.MusicVideoEntivity;
import com.base.baselib.entry.MusicsEntivity;
import com.base.baselib.entry.MyIssueBillingitemEntivity;
import com.base.baselib.entry.MyLableEntivity;
import com.base.baselib.entry.PayTransferEntivity;
import com.base.baselib.entry.PrepareFriendInfoEntry;
import com.base.baselib.entry.PrepareGroupInfoEntry;
import com.base.baselib.entry.PrepareTopListBean;
import com.base.baselib.entry.PrepareUserInfo;
import com.base.baselib.entry.ReadyEntivity;
import com.base.baselib.entry.RechargeOrderBean;
import com.base.baselib.entry.RedPacketHistoryEntivity;
import com.base.baselib.entry.SameCityEntry;
import com.base.baselib.entry.SearchGroupEntity;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.SearchUserEntity;
import com.base.baselib.entry.SearchUserList;
import com.base.baselib.entry.SearchUserSingle;
import com.base.baselib.entry.SendCircleEntivity;
import com.base.baselib.entry.ShakeListEntry;
import com.base.baselib.entry.ShopMyInfoBean;
import com.base.baselib.entry.ShopOrderListBean;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.entry.SoulMeetEntry;
import com.base.baselib.entry.TransferViewEntivity;
import com.base.baselib.entry.TransfreCreateEntivity;
import com.base.baselib.entry.UpdateProfileEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoCommentEntivity;
import com.base.baselib.entry.VideoFollowsEntivity;
import com.base.baselib.entry.VideoUserInfoEntivity;
import com.base.baselib.entry.WalletDetailsEntity;
import com.base.baselib.entry.ZfbRedPacketStateEntity;
import com.base.baselib.entry.queryAccount;
import com.base.baselib.entry.queryAuthModel;
import com.base.baselib.entry.reliable.ReliableAddressBean;
import com.base.baselib.entry.reliable.ReliableCategoryBean;
import com.base.baselib.entry.reliable.ReliableEvaluateBean;
import com.base.baselib.entry.reliable.ReliableFeedbackBean;
import com.base.baselib.entry.reliable.ReliableOrderAfterListBean;
import com.base.baselib.entry.reliable.ReliableOrderBean;
import com.base.baselib.entry.reliable.ReliablePayZfbBean;
import com.base.baselib.entry.reliable.ReliableSearchBean;
import com.base.baselib.entry.reliable.ReliableServiceBean;
import com.base.baselib.entry.reliable.ReliableServiceStateBean;
import com.base.baselib.entry.reliable.ReliableUserBean;
import com.base.baselib.entry.reliable.ReliableUserCategoryBean;
import com.base.baselib.entry.reliable.ReliableUserOrderAfterListBean;
import com.base.baselib.entry.reliable.ReliableUserOrderBean;
import com.base.baselib.entry.reliable.ReliableUserPriceBean;
import com.base.baselib.entry.reliable.ReliableUserScoreBean;
import com.base.baselib.entry.reliable.ReliableUserStarBean;
import com.base.baselib.entry.reliable.ReliableUserStatusBean;
import com.base.baselib.entry.shop.ShopAddressBean;
import com.base.baselib.entry.shop.ShopBrandBean;
import com.base.baselib.entry.shop.ShopCartGoodBean;
import com.base.baselib.entry.shop.ShopCategoryBean;
import com.base.baselib.entry.shop.ShopCouponListBean;
import com.base.baselib.entry.shop.ShopDetailBean;
import com.base.baselib.entry.shop.ShopDetailClassifyBean;
import com.base.baselib.entry.shop.ShopEvaluateBean;
import com.base.baselib.entry.shop.ShopEvaluateReplyBean;
import com.base.baselib.entry.shop.ShopGoodBean;
import com.base.baselib.entry.shop.ShopGoodDetailBean;
import com.base.baselib.entry.shop.ShopGoodLinkBean;
import com.base.baselib.entry.shop.ShopGoodSelectBean;
import com.base.baselib.entry.shop.ShopGoodTypeBean;
import com.base.baselib.entry.shop.ShopHomeBannerBean;
import com.base.baselib.entry.shop.ShopMyCollectionBean;
import com.base.baselib.entry.shop.ShopMyCouponBean;
import com.base.baselib.entry.shop.ShopOrderAfterListBean;
import com.base.baselib.entry.shop.ShopOrderConfirmBean;
import com.base.baselib.entry.shop.ShopOrderDetailBean;
import com.base.baselib.entry.shop.ShopOrderSendBean;
import com.base.baselib.entry.shop.ShopPayZfbBean;
import com.base.baselib.entry.shop.ShopRecommendBean;
import com.base.baselib.entry.shop.ShopRecommendComInfoBean;
import com.base.baselib.entry.shop.ShopRecommendDetailBean;
import com.base.baselib.entry.shop.ShopRefundDetailBean;
import com.base.baselib.entry.shop.ShopRepayInfoBean;
import com.base.baselib.entry.shop.ShopShopBean;
import com.base.baselib.entry.shop.ShopSizeBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.entry.sugar.ReliableMyUserEntity;
import com.base.baselib.entry.sugar.ReliableMyUserStarEntity;
import com.base.baselib.entry.sugar.ShopServerEntity;
import com.base.baselib.entry.sugar.prepareDataEntry;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    //region 获取安全验证码
    @FormUrlEncoded
    @POST("v2/getValidateNum")
    Observable<ValidateEntivity> getValidateNum(@Field("mobile") String mobile,
                                                @Field("unMobile") String unMobile,
                                                @Field("type") String type,
                                                @Field("flag") String flag);
    //endregion

    //region 注册
    @FormUrlEncoded
    @POST("v2/doRegister")
    Observable<ImFriendEntivity> registerByMobile(@Field("mobile") String mobile,
                                                @Field("pwd") String pwd,
                                                @Field("verifyCode") String verifyCode,
                                                @Field("headUrl") String headUrl,
                                                @Field("name") String name,
                                                @Field("deviceModel") String deviceModel,
                                                @Field("deviceName") String deviceName,
                                                @Field("uniqueId") String uniqueId,
                                                @Field("regType") String regType,
                                                @Field("version") String version,
                                                @Field("sex") String sex,
                                                @Field("regStatus") String regStatus,
                                                @Field("vcode") String vcode,
                                                @Field("realName") String realName);
    //endregion

    //region chat注册
    @FormUrlEncoded
    @POST("chat/register")
    Observable<ImFriendEntivity> registerChatUser(@Field("headUrl") String headUrl,
                                          @Field("mobile") String mobile,
                                          @Field("pwd") String pwd,
                                          @Field("name") String name,
                                          @Field("validateNum") String validateNum,
                                          @Field("recommandUserId") String recommandUserId,
                                          @Field("deviceModel") String deviceModel,
                                          @Field("deviceName") String deviceName,
                                          @Field("version") String version,
                                          @Field("uniqueId") String uniqueId,
                                          @Field("sex") String sex);
    //endregion

    //region 登入
    @FormUrlEncoded
    @POST("v2/doLogin")
    Observable<LoginEntivity> doLogin(@Field("mobile") String mobile,
                                    @Field("pwd") String pwd,
                                    @Field("device") String device,
                                    @Field("uniqueId") String uniqueId,
                                    @Field("authCode") String authCode,
                                    @Field("deviceModel") String deviceModel,
                                    @Field("deviceName") String deviceName,
                                    @Field("phoneCheck") String phoneCheck,
                                    @Field("ipAddress") String ipAddress,
                                    @Field("codeType") String codeType,
                                    @Field("realName") String realName,
                                    @Field("bizSeq") String bizSeq,
                                    @Field("idCardAuthData") String idCardAuthData,
                                    @Field("vercode") String vercode,
                                    @Field("vcode") String vcode,
                                    @Field("appVer") String appVer,
                                    @Field("ts") String ts);
    //endregion

    //region 找回密码
    @FormUrlEncoded
    @POST("v2/findPwd")
    Observable<UpdateProfileEntivity> findPwd(@Field("mobile") String mobile,
                                              @Field("pwd") String pwd,
                                              @Field("realName") String realName,
                                              @Field("codeType") String codeType,
                                              @Field("validateNum") String validateNum,
                                              @Field("bizSeq") String bizSeq,
                                              @Field("idCardAuthData") String idCardAuthData);
    //endregion

    //region 更新个人信息
    @FormUrlEncoded
    @POST("chat/updateProfile")
    Observable<UpdateProfileEntivity> updateProfile(@Field("city") String city,
                                                    @Field("name") String name,
                                                    @Field("province") String province,
                                                    @Field("sex") String sex,
                                                    @Field("sign") String sign,
                                                    @Field("userId") String userId,
                                                    @Field("co") String co,
                                                    @Field("coAddress") String coAddress,
                                                    @Field("coWeb") String coWeb,
                                                    @Field("industry") String industry,
                                                    @Field("occupation") String occupation,
                                                    @Field("maritalStatus") String maritalStatus);
    //endregion

    //region 获取服务器时间戳
    @GET("getServTs")
    Observable<InfoStringModel> getServerTimestamp();
    //endregion

    //region 获取准备数据
    @GET("chat/prepare")
    Observable<prepareDataEntry> prepare();
    //endregion

    //region 获取ready数据
    @GET("chat/ready")
    Observable<ReadyEntivity> ready();
    //endregion

    //region 加载初始化数据
    @GET("chat/loadInitData")
    Observable<ReadyEntivity> loadInitData();
    //endregion

    //region 获取用户初始化数据
    @GET("chat/getPrepareUserInfo")
    Observable<PrepareUserInfo> getPrepareUserInfo();
    //endregion

    //region 获取置顶初始化数据
    @GET("chat/getPrepareTopList")
    Observable<PrepareTopListBean> getPrepareTopList();
    //endregion

    //region 获取详细用户数据
    @FormUrlEncoded
    @POST("v2/chat/getUserById")
    Observable<ImFriendEntivity> getUserById(@Field("userId") String userId,
                                             @Field("destId") String destId,
                                             @Field("yxId") String yxId,
                                             @Field("version") int version);
    //endregion

    //region 获取用户详情
    @GET("v2/chat/getUserDetailById")
    Observable<ImFriendEntivity> getUserDetailById(@Query("userId") String userId,
                                                   @Query("destId") String destId,
                                                   @Query("yxId") String yxId,
                                                   @Query("version") int version);
    //endregion

    //region 获取好友详情
    @GET("v2/chat/getFriendUserById")
    Observable<ImFriendEntivity> getFriendDetailById(@Query("destId") String destId,
                                                     @Query("yxId") String yxId);
    //endregion

    //region 获取好友初始化数据
    @GET("chat/getPrepareFriendInfo")
    Observable<InfoStringModel> getPrepareFriendInfo();
    //endregion

    //region 按时间戳获取好友初始化数据
    @GET("chat/getPrepareFriendInfoByTimestamp")
    Observable<PrepareFriendInfoEntry> getPrepareFriendInfoByTimestamp(@Query("timestamp") String timestamp);
    //endregion

    //region 根据群ID获取群信息
    @GET("chat/getGroupById")
    Observable<ImGroupEntivity> getGroupById(@Query("groupId") String groupId,
                                          @Query("userId") String userId,
                                          @Query("qid") String qid,
                                          @Query("apiVersion") int apiVersion);
    //endregion

    //region 获取群成员
    @GET("chat/getGroupMember")
    Observable<SearchGroupUserEntity> getGroupMember(@Query("groupId") String groupId,
                                                     @Query("userId") String userId,
                                                     @Query("qid") String qid,
                                                     @Query("version") String version,
                                                     @Query("apiVersion") int apiVersion);
    //endregion

    //region 获取群列表初始化数据
    @GET("chat/getPrepareGroupInfo")
    Observable<InfoStringModel> getPrepareGroupInfo();
    //endregion

    //region 按时间戳获取群列表初始化数据
    @GET("chat/getPrepareGroupInfoByTimestamp")
    Observable<PrepareGroupInfoEntry> getPrepareGroupInfoByTimestamp(@Query("timestamp") String timestamp);
    //endregion

    //region 获取群公告列表
    @GET("chat/getNoteList")
    Observable<GetNoticeListEntity> getNoteList(@Query("userId") String userId,
                                            @Query("groupId") String groupId,
                                            @Query("pageNo") String pageNo,
                                            @Query("qid") String qid,
                                            @Query("apiVersion") int apiVersion);
    //endregion

    //region 创建群
    @FormUrlEncoded
    @POST("v2/chat/createGroup")
    Observable<ImGroupEntivity> createGroup(@Field("name") String name,
                                            @Field("ids") String ids,
                                            @Field("userId") String userId,
                                            @Field("headUrl") String headUrl);
    //endregion

    //region 解散群
    @FormUrlEncoded
    @POST("chat/dismissGroup")
    Observable<ValidateEntivity> dismissGroup(@Field("groupId") String groupId,
                                              @Field("userId") String userId);
    //endregion

    //region 退出群
    @FormUrlEncoded
    @POST("chat/quitGroup")
    Observable<ValidateEntivity> quitGroup(@Field("groupId") String groupId,
                                           @Field("userId") String userId);
    //endregion

    //region 转让群
    @FormUrlEncoded
    @POST("chat/transGroup")
    Observable<ValidateEntivity> transGroup(@Field("groupId") String groupId,
                                            @Field("userId") String userId,
                                            @Field("destId") String destId);
    //endregion

    //region 确认转让群
    @FormUrlEncoded
    @POST("chat/transGroupConfirm")
    Observable<ValidateEntivity> transGroupConfirm(@Field("groupId") String groupId,
                                                   @Field("userId") String userId,
                                                   @Field("accept") String accept);
    //endregion

    //region 设置群头像
    @FormUrlEncoded
    @POST("chat/setGroupHeader")
    Observable<ValidateEntivity> setGroupHeader(@Field("userId") String userId,
                                                @Field("groupId") String groupId,
                                                @Field("url") String url);
    //endregion

    //region 更新群介绍
    @FormUrlEncoded
    @POST("chat/updateGroupDesc")
    Observable<ValidateEntivity> updateGroupDesc(@Field("userId") String userId,
                                                 @Field("groupId") String groupId,
                                                 @Field("descriptions") String descriptions);
    //endregion

    //region 群公告
    /**
     * @param userId  用户Id
     * @param groupId 群组ID
     * @param content 公告内容
     * @param title   公告标题
     **/
    @FormUrlEncoded
    @POST("chat/createGroupNote")
    Observable<ValidateEntivity> createGroupNote(@Field("userId") String userId,
                                                 @Field("groupId") String groupId,
                                                 @Field("content") String content,
                                                 @Field("title") String title);
    //endregion

    //region 删除群公告
    /**
     * @param noteId  公告ID
     * @param groupId 群组ID
     * @param userId  用户ID
     **/
    @FormUrlEncoded
    @POST("chat/deleteGroupNote")
    Observable<ValidateEntivity> deleteGroupNote(@Field("noteId") String noteId,
                                                 @Field("groupId") String groupId,
                                                 @Field("userId") String userId);
    //endregion

    //region 修改群公告
    /**
     * @param userId  用户ID
     * @param groupId 群组ID
     * @param noteId  公告ID
     * @param content 公告内容
     * @param title   公告标题
     **/
    @FormUrlEncoded
    @POST("chat/updateGroupNote")
    Observable<ValidateEntivity> updateGroupNote(@Field("userId") String userId,
                                                 @Field("groupId") String groupId,
                                                 @Field("noteId") String noteId,
                                                 @Field("content") String content,
                                                 @Field("title") String title);
    //endregion

    //region 设置入群方式
    /**
     * @param answer   答案
     * @param groupId  群ID
     * @param question 问题
     * @param status   加群确认方式
     * @param userId   用户Id
     * @param fee      入群费用
     **/
    @FormUrlEncoded
    @POST("chat/updateJoinstatus")
    Observable<ValidateEntivity> updateJoinstatus(@Field("answer") String answer,
                                                  @Field("groupId") String groupId,
                                                  @Field("question") String question,
                                                  @Field("status") String status,
                                                  @Field("userId") String userId,
                                                  @Field("fee") String fee);
    //endregion

    //region 更新群成员
    /**
     * @param destId  成员UserID
     * @param groupId 群组ID
     * @param userId  用户Id
     **/
    @FormUrlEncoded
    @POST("chat/updateGroupMember")
    Observable<ValidateEntivity> updateGroupMember(@Field("destId") String destId,
                                                   @Field("groupId") String groupId,
                                                   @Field("ope") String ope,
                                                   @Field("type") String type,
                                                   @Field("userId") String userId,
                                                   @Field("inviterId") String inviterId);
    //endregion

    //region 群更名
    /**
     * @param name    群名称
     * @param groupId 群组ID
     * @param userId  用户ID
     **/
    @FormUrlEncoded
    @POST("v2/chat/updateGroup")
    Observable<ValidateEntivity> updateGroup(@Field("name") String name,
                                             @Field("groupId") String groupId,
                                             @Field("userId") String userId);
    //endregion

    //region 全体禁言
    /**
     * @param groupId      群组ID
     * @param speakStatus  是否开启全体禁言
     **/
    @FormUrlEncoded
    @POST("chat/setGroupSpeak")
    Observable<InfoStringModel> setGroupSpeak(@Field("groupId") String groupId,
                                            @Field("speakStatus") String speakStatus);
    //endregion

    //region 禁止互相加好友
    @FormUrlEncoded
    @POST("chat/setGroupProhibitAddEach")
    Observable<InfoStringModel> setGroupProhibitAddEach(@Field("groupId") String groupId,
                                             @Field("prohibitAddEach") String prohibitAddEach);
    //endregion

    //region 设置群成员昵称
    @FormUrlEncoded
    @POST("chat/updateGroupMemberMark")
    Observable<ValidateEntivity> updateGroupMemberMark(@Field("groupId") String groupId,
                                                       @Field("userId") String userId,
                                                       @Field("markName") String markName);
    //endregion

    //region 设置群管理员
    @FormUrlEncoded
    @POST("chat/setGroupAdmin")
    Observable<ValidateEntivity> setGroupAdmin(@Field("userId") String userId,
                                               @Field("groupId") String groupId,
                                               @Field("destId") String destId,
                                               @Field("isSet") String isSet);
    //endregion

    //region 加群申请
    @FormUrlEncoded
    @POST("chat/requestGroupJoin")
    Observable<ValidateEntivity> requestGroupJoin(@Field("answer") String answer,
                                                  @Field("groupId") String groupId,
                                                  @Field("userId") String userId);
    //endregion

    //region 接受申请
    @FormUrlEncoded
    @POST("chat/acceptRequest")
    Observable<ImFriendEntivity> acceptRequest(@Field("destId") String destId,
                                               @Field("destType") String destType,
                                               @Field("friendGroupId") String friendGroupId,
                                               @Field("groupId") String groupId,
                                               @Field("userId") String userId);
    //endregion

    //region 拉人入群
    @FormUrlEncoded
    @POST("chat/addGroupMember")
    Observable<ValidateEntivity> addGroupMember(@Field("groupId") String groupId,
                                                @Field("inviteIds") String inviteIds,
                                                @Field("userId") String userId);
    //endregion

    //region 踢人
    @FormUrlEncoded
    @POST("chat/removeGroupMember")
    Observable<ValidateEntivity> removeGroupMember(@Field("destId") String destId,
                                                   @Field("groupId") String groupId,
                                                   @Field("userId") String userId);
    //endregion

    //region 设置好友标签
    @FormUrlEncoded
    @POST("chat/addFriendLable")
    Observable<MyLableEntivity> addFriendLable(@Field("friendId") String friendId,
                                               @Field("lableIds") String lableIds);
    //endregion

    //region 获取好友标签
    @GET("chat/getPrepareLabelInfo")
    Observable<MyLableEntivity> getPrepareLabelInfo();
    //endregion

    //region 创建好友标签
    @FormUrlEncoded
    @POST("chat/createLable")
    Observable<MyLableEntivity> createLable(@Field("friendIds") String friendIds,
                                           @Field("lableName") String lableName);
    //endregion

    //region 删除好友标签
    @FormUrlEncoded
    @POST("chat/deleteLable")
    Observable<ValidateEntivity> deleteLable(@Field("lableId") String lableId);
    //endregion

    //region 修改标签
    @FormUrlEncoded
    @POST("chat/updateLable")
    Observable<ValidateEntivity> updateLable(@Field("lableId") String lableId,
                                             @Field("friendIds") String friendIds,
                                             @Field("lableName") String lableName);
    //endregion

    //region 设置好友备注昵称
    @FormUrlEncoded
    @POST("chat/updateRemark")
    Observable<ValidateEntivity> updateRemark(@Field("destId") String destId,
                                              @Field("userId") String userId,
                                              @Field("remark") String remark,
                                              @Field("phone") String phone);
    //endregion

    //region 删除好友
    @FormUrlEncoded
    @POST("chat/delFriend")
    Observable<ValidateEntivity> deleteFriend(@Field("destId") String destId,
                                              @Field("userId") String userId,
                                              @Field("version") String version);
    //endregion

    //region 移出黑名单
    @FormUrlEncoded
    @POST("v2/chat/removeBlack")
    Observable<ValidateEntivity> removeBlack(@Field("destId") String destId,
                                             @Field("userId") String userId);
    //endregion

    //region 恢复好友
    @FormUrlEncoded
    @POST("chat/recoveryFriend")
    Observable<InfoStringModel> recoveryFriend(@Field("destId") String destId);
    //endregion

    //region 设置消息提醒
    @FormUrlEncoded
    @POST("chat/setIgonre")
    Observable<ValidateEntivity> setIgonre(@Field("destId") String destId,
                                           @Field("destType") String destType,
                                           @Field("receiveTip") String receiveTip,
                                           @Field("userId") String userId);
    //endregion

    //region 好友相册界面说说获取
    @GET("feed/getFeedAlbum")
    Observable<Circlepreview> getpreview(@Query("userId") String userId,
                                         @Query("destId") String destId);
    //endregion

    //region 获取用户动态信息
    @FormUrlEncoded
    @POST("v2/feed/getFeed")
    Observable<MyCircleItem> getcircle(@Field("pageNo") String pageNo,
                                       @Field("userId") String userId);

    //endregion

    //region 获取自己的朋友圈信息
    @GET("feed/getMyFeed")
    Observable<MyCircleItem> getmycircle(@Query("pageNo") String pageNo,
                                               @Query("userId") String userId);
    //endregion

    //region 获取好友的朋友圈信息
    @GET("feed/getFriendFeed")
    Observable<MyCircleItem> getfriendcircle(@Query("pageNo") String pageNo,
                                             @Query("friendId") String friendId);
    //endregion

    //region 获取单条动态
    @GET("feed/getOneFeed")
    Observable<CircleItemEntity> getonecircle(@Query("feedId") String feedId,
                                              @Query("userId") String userId);
    //endregion

    //region 发布朋友圈
    @FormUrlEncoded
    @POST("v2/feed/addFeed")
    Observable<SendCircleEntivity> postcircle(@Field("images") String images,
                                               @Field("text") String text,
                                               @Field("userId") String userId,
                                               @Field("address") String address,
                                               @Field("lat") String lat,
                                               @Field("lng") String lng,
                                               @Field("at") String at,
                                               @Field("priv") String priv,
                                               @Field("uids") String uids,
                                               @Field("video") String video,
                                               @Field("sync") int sync);
    //endregion

    //region 发布评论
    @FormUrlEncoded
    @POST("v2/feed/addFeedComment")
    Observable<DynamicCommentBean> addFeedComment(@Field("feedId") String feedId,
                                             @Field("userId") String userId,
                                             @Field("text") String text,
                                             @Field("replyId") String replyId,
                                             @Field("myYxId") String myYxId,
                                             @Field("friendYxId") String friendYxId,
                                             @Field("version") int version);
    //endregion

    //region 删除评论
    @FormUrlEncoded
    @POST("v2/feed/delFeedComment")
    Observable<ValidateEntivity> deleteFeedComment(@Field("commentId") String commentId);
    //endregion

    //region 删除说说
    @FormUrlEncoded
    @POST("v2/feed/deleteFeed")
    Observable<ValidateEntivity> deletecircle(@Field("feedId") String feedId,
                                              @Field("userId") String userId);
    //endregion

    //region 添加点赞
    @FormUrlEncoded
    @POST("v2/feed/addFeedPraise")
    Observable<ValidateEntivity> addFeedPraise(@Field("feedId") String feedId,
                                           @Field("userId") String userId,
                                           @Field("myYxId") String myYxId,
                                           @Field("friendYxId") String friendYxId,
                                           @Field("version") int version);
    //endregion

    //region 删除点赞
    @FormUrlEncoded
    @POST("v2/feed/canclePraise")
    Observable<ValidateEntivity> delparise(@Field("feedId") String feedId,
                                           @Field("userId") String userId);
    //endregion

    //region 隐藏好友发布的说说
    @FormUrlEncoded
    @POST("v2/feed/hideFriendFeed")
    Observable<ValidateEntivity> deleteUserCircle(@Field("feedId") String feedId);
    //endregion

    //region 获取共同群组
    @GET("chat/commonGroup")
    Observable<CommonGroupEntivity> getcommonGroup(@Query("friendId") String friendId);
    //endregion

    //region 获取朋友圈背景图片
    @GET("feed/getBackImage")
    Observable<String> getfriendcircleback(@Query("userId") String userId);
    //endregion

    //region 设置朋友圈背景图片
    @GET("feed/changeBackImage")
    Observable<ValidateEntivity> setcircleback(@Query("imgUrl") String imgUrl,
                                               @Query("userId") String userId);
    //endregion

    //region 设置朋友圈权限
    @FormUrlEncoded
    @POST("feed/setFeedAuth")
    Observable<ValidateEntivity> setFeedAuth(@Field("userId") String userId,
                                             @Field("friendId") String friendId,
                                             @Field("priv") String priv,
                                             @Field("direct") String direct);
    //endregion

    //region 获取收藏列表
    @GET("favorite/getFavorite")
    Observable<ColactionEntity> getcolaction(@Query("pageNo") String pageNo,
                                             @Query("userId") String userId);
    //endregion

    //region 添加收藏
    @GET("favorite/addFavorite")
    Observable<ValidateEntivity> addcolaction(@Query("category") String category,
                                              @Query("content") String content,
                                              @Query("fromHeadUrl") String fromHeadUrl,
                                              @Query("fromId") String fromId,
                                              @Query("fromName") String fromName,
                                              @Query("userId") String userId);
    //endregion

    //region 删除收藏
    @GET("favorite/delFavorite")
    Observable<ValidateEntivity> deletelaction(@Query("favoriteId") String favoriteId,
                                               @Query("userId") String userId);
    //endregion

    //region 支付宝红包
    @FormUrlEncoded
    @POST("chat/alipaySendRedPacket")
    Observable<InfoStringModel> sendAlipayRedPacket(@Field("amount") String amount,
                                                    @Field("title") String title,
                                                    @Field("remark") String remark,
                                                    @Field("groupId") String groupId,
                                                    @Field("toUserId") String toUserId);
    //endregion

    //region 查询支付宝账号
    @GET("chat/queryAlipayAccount")
    Observable<InfoStringModel> queryAlipayAccount();
    //endregion

    //region 支付宝红包交易状态
    @GET("chat/alipayRedPacketStatus")
    Observable<ZfbRedPacketStateEntity> getAlipayRedPacketStatus(@Query("orderId") String orderId);
    //endregion

    //region 支付宝领回红包
    @FormUrlEncoded
    @POST("chat/alipayRecvRedPacket")
    Observable<InfoStringModel> recvAlipayRedPacket(@Field("orderId") String orderId);
    //endregion

    //region 提交企业认证
    @FormUrlEncoded
    @POST("enterprice/auth")
    Observable<ValidateEntivity> getAuth(@Field("userId") String userId,
                                         @Field("enterpriceName") String enterpriceName,
                                         @Field("jurPer") String jurPer,
                                         @Field("businessLicense") String businessLicense,
                                         @Field("idCardReverse") String idCardReverse,
                                         @Field("idCardFront") String idCardFront);
    //endregion

    //region 获取企业认证信息
    @GET("enterprice/getAuth")
    Observable<ValidateEntivity> getAuthNote(@Query("userId") String userId);
    //endregion

    //region 企业用户授权
    @FormUrlEncoded
    @POST("enterprice/authorization")
    Observable<ValidateEntivity> getAuthorization(@Field("userId") String userId,
                                                  @Field("authUserId") String authUserId);
    //endregion

    //region 取消企业授权
    @FormUrlEncoded
    @POST("enterprice/unAuthorization")
    Observable<ValidateEntivity> getUnAuthorization(@Field("userId") String userId,
                                                    @Field("authUserId") String authUserId);
    //endregion

    //region 获取授权列表
    @GET("enterprice/authorizations")
    Observable<LeglizeListEntivity> getAuthorizations(@Query("userId") String userId);
    //endregion

    //region 查询微信支付宝账号信息
    @POST("v2/pay/queryAccount")
    Observable<ValidateEntivity> getqueryAccount();
    //endregion

    //region 微信支付宝账号绑定
    @FormUrlEncoded
    @POST("v2/pay/bindPayAccount")
    Observable<ValidateEntivity> bindPayAccount(@Field("account") String account,
                                                @Field("realName") String realName,
                                                @Field("accountType") String accountType,
                                                @Field("pwd") String pwd,
                                                @Field("version") String version);
    //endregion

    //region 支付宝账号绑定
    @FormUrlEncoded
    @POST("chat/bindAlipayAccount")
    Observable<InfoStringModel> bindAlipayAccount(@Field("authCode") String authCode);
    //endregion

    //region 提现
    @FormUrlEncoded
    @POST("tixian")
    Observable<ValidateEntivity> withdraw(@Field("userId") String userId,
                                          @Field("aliUser") String aliUser,
                                          @Field("amount") String amount,
                                          @Field("payType") String payType,
                                          @Field("name") String name);
    //endregion

    //region 删除微信支付宝账号
    @FormUrlEncoded
    @POST("v2/pay/deleteAccount")
    Observable<ValidateEntivity> deleteAccount(@Field("account") String account,
                                               @Field("pwd") String pwd);
    //endregion

    //region 查询支付宝账号
    @GET("alipay/queryAccount")
    Observable<queryAccount> queryAccountAlipay(@Query("userId") String userId);
    //endregion

    //region 设置支付密码
    @FormUrlEncoded
    @POST("v2/pay/setPayPwd")
    Observable<ValidateEntivity> setPayPwd(@Field("pwd") String pwd,
                                           @Field("userId") String userId,
                                           @Field("loginPwd") String loginPwd);
    //endregion

    //region 修改支付密码
    @FormUrlEncoded
    @POST("v2/pay/modifyPwd")
    Observable<ValidateEntivity> setModifyPwd(@Field("oldPwd") String oldPwd,
                                              @Field("newPwd") String newPwd);
    //endregion

    //region 创建支付宝邀请
    @GET("alipay/invitecreate")
    Observable<ValidateEntivity> inviteCreate(@Query("userId") String userId);
    //endregion

    //region 校验支付宝邀请
    @GET("alipay/invitequery")
    Observable<ValidateEntivity> inviteQuery(@Query("userId") String userId);
    //endregion

    //region 支付宝邀请回调
    @FormUrlEncoded
    @POST("alipay/invitecallback")
    Observable<ValidateEntivity> inviteCallback(@Field("isv_biz_id") String isv_biz_id,
                                                      @Field("order_no") String order_no,
                                                      @Field("sign") String sign);
    //endregion

    //region 创建支付宝转账
    @FormUrlEncoded
    @POST("alipay/batchcreate")
    Observable<ValidateEntivity> batchCreateTransfer(@Field("user_id") String user_id,
                                                      @Field("total_trans_amount") String total_trans_amount,
                                                      @Field("total_count") String total_count,
                                                      @Field("order_title") String order_title,
                                                      @Field("remark") String remark,
                                                      @Field("ispc") String ispc,
                                                      @Field("trans_order_list") String trans_order_list,
                                                      @Field("fromAliAccount") String fromAliAccount,
                                                      @Field("toAliAccount") String toAliAccount,
                                                      @Field("yxRemark") String yxRemark);
    //endregion

    //region 查询转账明细
    @GET("alipay/batchdetailquery")
    Observable<List<AliTransferListBean>> batchDetailQuery(@Query("userId") String userId);
    //endregion

    //region 查询群等级信息
    @GET("chat/queryGroupConfig")
    Observable<GroupLevelEntity> queryGroupConfig(@Query("userId") String userId);
    //endregion

    //region 群等级
    @FormUrlEncoded
    @POST("chat/payForGroupLevel")
    Observable<ImGroupEntivity> payForGroupLevel(@Field("groupId") String groupId,
                                                 @Field("level") String level,
                                                 @Field("pwd") String pwd,
                                                 @Field("userId") String userId);
    //endregion

    //region 检验支付密码是否正确
    @FormUrlEncoded
    @POST("v2/pay/validatePayPwd")
    Observable<CheckCodeOnly> validatePayPwd(@Field("pwd") String pwd,
                                             @Field("userId") String userId);
    //endregion

    //region 标记手机号
    @GET("chat/phoneTag")
    Observable<ValidateEntivity> getphoneTag(@Query("telphone") String telphone,
                                             @Query("userId") String userId,
                                             @Query("tagType") String tagType);
    //endregion

    //region 检查手机号是否已注册
    @GET("chkMobileRegister")
    Observable<CheckPhoneRegisterEntity> checkMobileRegister(@Query("mobile") String mobile);
    //endregion

    //region 校验手机号
    @FormUrlEncoded
    @POST("checkPhone")
    Observable<ValidateEntivity> checkPhone(@Field("token") String token,
                                               @Field("ctype") String ctype,
                                               @Field("phone") String phone,
                                               @Field("opentype") String opentype,
                                               @Field("vcode") String vcode,
                                               @Field("uniqueId") String uniqueId);
    //endregion

    //region 号码认证
    @FormUrlEncoded
    @POST("numberVerification")
    Observable<InfoStringModel> numberVerification(@Field("token") String token,
                                                   @Field("ctype") String ctype,
                                                   @Field("phone") String phone,
                                                   @Field("opentype") String opentype);
    //endregion

    //region 清空
    @GET("chat/clear")
    Observable<ValidateEntivity> clear();
    //endregion

    //region 清除置顶
    @GET("chat/cancleTop")
    Observable<ValidateEntivity> cancleTop(@Query("destId") String destId,
                                           @Query("destType") String destType,
                                           @Query("userId") String userId);
    //endregion

    //region 设置置顶
    @FormUrlEncoded
    @POST("chat/setTop")
    Observable<ValidateEntivity> setTop(@Field("destId") String destId,
                                        @Field("destType") String destType,
                                        @Field("userId") String userId);
    //endregion

    //region 获取验证码
    @GET("chat/getPigCode")
    Observable<ValidateEntivity> getPigCode(@Query("phone") String phone);
    //endregion

    //region 校验验证码
    @GET("chat/verifyCode")
    Observable<ValidateEntivity> verifyCode(@Query("userId") String userId,
                                               @Query("vcode") String vcode);
    //endregion

    //region 刷新手机号标记
    @GET("chat/refushPhoneTag")
    Observable<ValidateEntivity> getRefushPhoneTag(@Query("time") String time);
    //endregion

    //region 举报或反馈信息
    @FormUrlEncoded
    @POST("chat/report")
    Observable<ValidateEntivity> getReport(@Field("userId") String userId,
                                           @Field("evidence") String evidence,
                                           @Field("description") String description,
                                           @Field("reportPerId") String reportPerId,
                                           @Field("reportGroupId") String reportGroupId,
                                           @Field("reportType") String reportType,
                                           @Field("content") String content);
    //endregion

    //region 举报列表
    @GET("chat/queryReport")
    Observable<FeedBackListEntivity> queryReport(@Query("page") int page);
    //endregion

    //region 发送通知验证
    @GET("chat/notifyverfication")
    Observable<ValidateEntivity> notifyVerification(@Query("phone") String phone);
    //endregion

    //region 校验验证码是否正确
    @FormUrlEncoded
    @POST("v2/regVcodeVerify")
    Observable<InfoStringModel> smsVerificationPhone(@Field("mobile") String mobile,
                                             @Field("vcode") String vcode);
    //endregion

    //region 获取视频列表
    @FormUrlEncoded
    @POST("v2/video/lists")
    Observable<SmallVideoEntivity> getVideoLists(@Field("userId") String userId,
                                                 @Field("page") String page);
    //endregion

    //region 获得用户简介信息
    @GET("video/userInfo")
    Observable<VideoUserInfoEntivity> getVideoUserInfo(@Query("userId") String userId);
    //endregion

    //region 获得用户的点赞视频
    @GET("video/praiseVideos")
    Observable<SmallVideoEntivity> getPraiseVideos(@Query("userId") String userId,
                                                  @Query("page") String page);
    //endregion

    //region 关注用户
    @FormUrlEncoded
    @POST("video/follow")
    Observable<ValidateEntivity> follow(@Field("userId") String userId,
                                        @Field("userName") String userName,
                                        @Field("userUrl") String userUrl,
                                        @Field("fId") String fId,
                                        @Field("fName") String fName,
                                        @Field("fHeadUrl") String fHeadUrl);
    //endregion

    //region 点赞视频
    @FormUrlEncoded
    @POST("video/dcPraise")
    Observable<ValidateEntivity> dcPraise(@Field("videoId") String videoId,
                                          @Field("userId") String userId,
                                          @Field("name") String name,
                                          @Field("headUrl") String headUrl,
                                          @Field("commentId") String commentId);
    //endregion

    //region 评论视频
    @FormUrlEncoded
    @POST("video/addcommon")
    Observable<ValidateEntivity> addVideoComment(@Field("videoId") String videoId,
                                              @Field("common") String common,
                                              @Field("userId") String userId,
                                              @Field("userName") String userName,
                                              @Field("userHeadUrl") String userHeadUrl,
                                              @Field("replyUserId") String replyUserId,
                                              @Field("replyUserName") String replyUserName,
                                              @Field("replyCommonId") String replyCommonId,
                                              @Field("rRplayCommonId") String rRplayCommonId,
                                              @Field("father_id") String fatherId);
    //endregion

    //region 删除评论
    @FormUrlEncoded
    @POST("video/removeOneCommon")
    Observable<ValidateEntivity> removeVideoComment(@Field("replyCommonId") String replyCommonId,
                                              @Field("commonId") String commonId,
                                              @Field("videoId") String videoId);
    //endregion

    //region 获取评论回复
    @GET("video/commentRe")
    Observable<VideoCommentEntivity> getVideoCommentReply(@Query("commentId") String commentId,
                                                  @Query("page") String page);
    //endregion

    //region 添加音乐
    @FormUrlEncoded
    @POST("video/addMusic")
    Observable<ValidateEntivity> addMusic(@Field("music_url") String music_url,
                                          @Field("music_text") String music_text,
                                          @Field("music_source") String music_source,
                                          @Field("music_author") String music_author,
                                          @Field("open_status") String open_status,
                                          @Field("music_time") String music_time,
                                          @Field("music_images") String music_images,
                                          @Field("music_type") String music_type);
    //endregion

    //region 获得音乐
    @GET("video/queryMusic")
    Observable<MusicsEntivity> queryMusic(@Query("page") String page);
    //endregion

    //region 获得音乐
    @GET("video/queryMusic/v1")
    Observable<MusicsEntivity> getQueryMusicV1(@Query("page") String page);
    //endregion

    //region 搜索音乐
    @GET("video/searchMusic")
    Observable<List<MusicsEntivity.ListBean>> searchMusic(@Query("text") String text);
    //endregion

    //region 删除音乐
    @GET("video/delMusic")
    Observable<ValidateEntivity> delMusic(@Query("musicId") String musicId);
    //endregion

    //region 获得视频音乐关联
    @GET("video/musics")
    Observable<MusicVideoEntivity> getMusics(@Query("musicId") String musicId,
                                                      @Query("page") String page);
    //endregion

    //region 获得评论
    @GET("video/commons")
    Observable<VideoCommentEntivity> getCommons(@Query("videoId") String videoId,
                                                @Query("page") String page);
    //endregion

    //region 获得评论与点赞
    @GET("video/commons")
    Observable<VideoCommentEntivity> getCommonsByType(@Query("videoId") String videoId,
                                                 @Query("page") String page,
                                                 @Query("dataType") String dataType);
    //endregion

    //region 获得用户关注列表
    @GET("video/follows")
    Observable<VideoFollowsEntivity> getVideoFollows(@Query("userId") String userId,
                                                   @Query("page") String page);
    //endregion

    //region 获得用户粉丝列表
    @GET("video/fens")
    Observable<VideoFollowsEntivity> getFans(@Query("userId") String userId,
                                                 @Query("page") String page);
    //endregion

    //region 获得用户自己的视频
    @GET("video/myVideo")
    Observable<SmallVideoEntivity> getMyVideo(@Query("userId") String userId,
                                              @Query("page") String page);
    //endregion

    //region 删除用户自己的视频
    @FormUrlEncoded
    @POST("video/removeVideo")
    Observable<ValidateEntivity> removeVideo(@Field("userId") String userId,
                                            @Field("videoId") String videoId);
    //endregion

    //region 视频发布
    @FormUrlEncoded
    @POST("v2/video/release")
    Observable<ValidateEntivity> releaseVideo(@Field("videoText") String videoText,
                                             @Field("videoImgs") String videoImgs,
                                             @Field("videoUrl") String videoUrl,
                                             @Field("userId") String userId,
                                             @Field("userName") String userName,
                                             @Field("userHeadUrl") String userHeadUrl,
                                             @Field("lat") String lat,
                                             @Field("lng") String lng,
                                             @Field("address") String address,
                                             @Field("type") String type,
                                             @Field("musicId") String musicId,
                                             @Field("sync") int sync);
    //endregion

    //region 创建收款
    @GET("transfer/createReceipt")
    Observable<GetmoneyEntivity> getmoney(@Query("amount") String amount,
                                          @Query("userId") String userId);
    //endregion

    //region 创建转账
    @FormUrlEncoded
    @POST("v2/transfer/createTransfer")
    Observable<TransfreCreateEntivity> createTransfer(@Field("userId") String userId,
                                                      @Field("msg") String msg,
                                                      @Field("destId") String destId,
                                                      @Field("amount") String amount,
                                                      @Field("payPwd") String payPwd,
                                                      @Field("groupId") String groupId);
    //endregion

    //region 查看转账状态
    @FormUrlEncoded
    @POST("v2/transfer/viewTransfer")
    Observable<TransferViewEntivity> viewTransfer(@Field("userId") String userId,
                                                  @Field("transId") String transId);
    //endregion

    //region 确认转账
    @FormUrlEncoded
    @POST("v2/transfer/confimTransfer")
    Observable<TransferViewEntivity> confimTransfer(@Field("userId") String userId,
                                                    @Field("transId") String transId);
    //endregion

    //region 创建付款
    @GET("transfer/createPayment")
    Observable<PayTransferEntivity> createTransferPayment(@Query("amount") String amount,
                                                     @Query("mapId") String mapId,
                                                     @Query("userId") String userId);
    //endregion

    //region 转账金额支付
    @FormUrlEncoded
    @POST("transfer/postPayment")
    Observable<ValidateEntivity> paymoney(@Field("amount") String amount,
                                          @Field("destId") String destId,
                                          @Field("userId") String userId,
                                          @Field("payPwd") String payPwd);
    //endregion

    //region AA转账
    @FormUrlEncoded
    @POST("transfer/aaTrans")
    Observable<AAentivity> createAaTransfer(@Field("counts") String counts,
                                        @Field("destId") String destId,
                                        @Field("destType") String destType,
                                        @Field("msg") String msg,
                                        @Field("totalAmount") String totalAmount,
                                        @Field("userId") String userId);
    //endregion

    //region AA转账信息
    @FormUrlEncoded
    @POST("transfer/aaTransDetail")
    Observable<AATransDetailBean> aaTransDetail(@Field("transId") String transId,
                                                @Field("userId") String userId);
    //endregion

    //region AA转账支付
    @FormUrlEncoded
    @POST("transfer/aaTransPay")
    Observable<ValidateEntivity> aaTransPay(@Field("amount") String amount,
                                            @Field("destId") String destId,
                                            @Field("payPwd") String payPwd,
                                            @Field("transId") String transId,
                                            @Field("userId") String userId);
    //endregion

    //region 发布广告
    @FormUrlEncoded
    @POST("advertising/adver")
    Observable<IssueBillingEntivity> getAdver(@Field("userId") String userId,
                                              @Field("adverType") String adverType,
                                              @Field("contentType") String contentType,
                                              @Field("content") String content,
                                              @Field("pointX") double pointX,
                                              @Field("pointY") double pointY,
                                              @Field("pushTimeStart") String pushTimeStart,
                                              @Field("pushTimeEnd") String pushTimeEnd,
                                              @Field("scope") String scope,
                                              @Field("total") int total,
                                              @Field("pushType") String pushType);
    //endregion

    //region 删除广告
    @DELETE("advertising/adver")
    Observable<ValidateEntivity> getDelectAdver(@Query("userId") String userId,
                                                @Query("adverId") String adverId);
    //endregion

    //region 获得用户推广信息
    @GET("advertising/adver")
    Observable<MyIssueBillingitemEntivity> getadver(@Query("userId") String userId);
    //endregion

    //region 获取语音号码
    @GET("getVoiceMobile")
    Observable<InfoStringModel> getVoiceMobile();
    //endregion

    //region 商城下单
    @FormUrlEncoded
    @POST("v2/mall/order")
    Observable<ShopOrderSendBean> createOrder(@Field("addrId") String addrId,
                                            @Field("commodity") String commodity);
    //endregion

    //region 退出登录
    @POST("v2/chat/logout")
    Observable<ValidateEntivity> logout();
    //endregion

    //region 获取授权设备列表
    @FormUrlEncoded
    @POST("v2/chat/authDeviceList")
    Observable<List<EquipmentEntivity>> authDeviceList(@Field("userId") String userId);
    //endregion

    //region 授权登入
    @FormUrlEncoded
    @POST("v2/chat/authLogin")
    Observable<ValidateEntivity> authLogin(@Field("uniqueId") String uniqueId,
                                           @Field("agree") String agree,
                                           @Field("deviceModel") String deviceModel,
                                           @Field("deviceName") String deviceName);
    //endregion

    //region 根据手机号获取用户信息
    @FormUrlEncoded
    @POST("v2/chat/queryUser")
    Observable<SearchUserEntity> queryUser(@Field("userId") String userId,
                                                @Field("unMobile") String unMobile,
                                                @Field("mobile") String mobile);
    //endregion

    //region 根据userId获取用户信息
    @FormUrlEncoded
    @POST("v2/chat/queryUser")
    Observable<SearchUserSingle> queryUserSingle(@Field("userId") String userId,
                                                      @Field("unMobile") String unMobile,
                                                      @Field("mobile") String mobile);
    //endregion

    //region 修改账号ID
    @FormUrlEncoded
    @POST("v2/chat/modifyId")
    Observable<ValidateEntivity> getModifyId(@Field("qxNo") String qxNo);
    //endregion

    //region 更换手机号码
    @FormUrlEncoded
    @POST("v2/chat/changeMobile")
    Observable<ValidateEntivity> changeMobile(@Field("vccode") String vccode,
                                                   @Field("userId") String userId,
                                                   @Field("codeType") String codeType,
                                                   @Field("mobile") String mobile);
    //endregion

    //region 注销
    @FormUrlEncoded
    @POST("v2/chat/cancelAccount")
    Observable<ValidateEntivity> cancelAccount(@Field("vcode") String vcode);
    //endregion

    //region 修改登录密码
    @FormUrlEncoded
    @POST("v2/chat/modifyPwd")
    Observable<ValidateEntivity> modifyPwd(@Field("oldPwd") String oldPwd,
                                           @Field("newPwd") String newPwd);
    //endregion

    //region 取消星标
    @FormUrlEncoded
    @POST("chat/cancelStar")
    Observable<InfoStringModel> cancelStar(@Field("destId") String destId);
    //endregion

    //region 设置星标
    @FormUrlEncoded
    @POST("chat/setStar")
    Observable<InfoStringModel> setChatStar(@Field("destId") String destId);
    //endregion

    //region 提交意见反馈
    @FormUrlEncoded
    @POST("chat/addSuggest")
    Observable<ValidateEntivity> addSuggest(@Field("picture") String picture,
                                              @Field("userId") String userId,
                                              @Field("proposals") String proposals,
                                              @Field("telPhone") String telPhone,
                                              @Field("appVersion") String appVersion,
                                              @Field("deviceModel") String deviceModel,
                                              @Field("extendStr") String extendStr);
    //endregion

    //region 删除意见反馈
    @GET("chat/delSuggest")
    Observable<ValidateEntivity> deleteSuggest(@Query("id") String id);
    //endregion

    //region 意见反馈列表
    @GET("chat/querySuggest")
    Observable<FeedBackListEntivity> getSuggestList(@Query("page") int page);
    //endregion

    //region 获取IP属地
    @GET("chat/getIPTerritory")
    Observable<IPAddressEntity> getIpTerritory();
    //endregion

    //region 获取关键字
    @POST("v2/chat/keywords")
    Observable<GetKeyWordsList> getKeywords();
    //endregion

    //region 创建红包
    @FormUrlEncoded
    @POST("v2/chat/sendRedPacket")
    Observable<String> sendRedPacket(@Field("redPacketType") String redPacketType,
                                     @Field("userId") String userId,
                                     @Field("redPacketCount") String redPacketCount,
                                     @Field("redPacketContent") String redPacketContent,
                                     @Field("destId") String destId,
                                     @Field("destType") String destType,
                                     @Field("redPacketAmount") String redPacketAmount,
                                     @Field("command") String command);
    //endregion

    //region 创建红包
    @FormUrlEncoded
    @POST("v2/chat/sendRedPacket")
    Observable<String> sendRedPacket(@Field("redPacketType") String redPacketType, @Field("userId") String userId,
                                     @Field("redPacketCount") String redPacketCount, @Field("redPacketContent") String redPacketContent,
                                     @Field("destId") String destId, @Field("destType") String destType,
                                     @Field("redPacketAmount") String redPacketAmount, @Field("command") String command,
                                     @Field("limit") String limit);
    //endregion

    //region 领取红包
    @FormUrlEncoded
    @POST("v2/chat/openRedPacket")
    Observable<String> openRedPacket(@Field("redPacketId") String redPacketId,
                                     @Field("userId") String userId);
    //endregion

    //region 获取红包信息
    @FormUrlEncoded
    @POST("v2/chat/getRedPacketHistory")
    Observable<RedPacketHistoryEntivity> getRedPacketHistory(@Field("redPacketId") String redPacketId,
                                                             @Field("userId") String userId);
    //endregion

    //region 摇摇看
    @FormUrlEncoded
    @POST("chat/shake")
    Observable<ShakeListEntry> shakeUsers(@Field("conditions") String conditions,
                                     @Field("distance") String distance,
                                     @Field("longitude") String longitude,
                                     @Field("latiude") String latiude);
    //endregion

    //region 碰一碰
    @FormUrlEncoded
    @POST("chat/bump")
    Observable<ShakeListEntry> bump(@Field("longitude") String longitude,
                                    @Field("latiude") String latiude);
    //endregion

    //region 同城
    @FormUrlEncoded
    @POST("v2/chat/near")
    Observable<SameCityEntry> near(@Field("longitude") String longitude,
                                   @Field("latiude") String latiude,
                                   @Field("conditions") String conditions);
    //endregion

    //region soulMeet
    @FormUrlEncoded
    @POST("chat/soulMeet")
    Observable<SoulMeetEntry> soulMeet(@Field("secret") String secret);
    //endregion

    //region 面对面建群
    @FormUrlEncoded
    @POST("chat/faceJoinGroup")
    Observable<ImGroupEntivity> faceJoinGroup(@Field("longitude") String longitude,
                                              @Field("latiude") String latiude,
                                              @Field("cipher") String cipher);
    //endregion

    //region 清除面对面建群信息
    @FormUrlEncoded
    @POST("chat/clearFace")
    Observable<ValidateEntivity> clearFace(@Field("longitude") String longitude,
                                           @Field("latiude") String latiude,
                                           @Field("cipher") String cipher);
    //endregion

    //region 面对面建交
    @FormUrlEncoded
    @POST("chat/faceToFace")
    Observable<ValidateEntivity> faceToFace(@Field("longitude") String longitude,
                                            @Field("latiude") String latiude,
                                            @Field("cipher") String cipher);
    //endregion

    //region 搜索联系人
    @FormUrlEncoded
    @POST("v2/chat/queryUserByInfo")
    Observable<SearchUserList> queryUserByInfo(@Field("info") String info);
    //endregion

    //region 搜索群
    @FormUrlEncoded
    @POST("v2/chat/queryGroup")
    Observable<SearchGroupEntity> queryGroup(@Field("userId") String userId,
                                             @Field("groupName") String groupName);
    //endregion

    //region 获取支付宝红包
    @FormUrlEncoded
    @POST("chat/getAliRedPacket")
    Observable<InfoStringModel> fetchAliRedPacket(@Field("name") String name,
                                                @Field("mobile") String mobile,
                                                @Field("type") String type,
                                                @Field("repeat") String repeat);
    //endregion

    //region 黑名单
    @FormUrlEncoded
    @POST("v2/chat/setBlock")
    Observable<ValidateEntivity> setBlock(@Field("blockId") String blockId,
                                          @Field("userId") String userId);
    //endregion

    //region 更新隐私设置
    @FormUrlEncoded
    @POST("chat/updatePrivateSetting")
    Observable<ValidateEntivity> updatePrivateSetting(@Field("needAuth") String needAuth,
                                                      @Field("newNotification") String newNotification,
                                                      @Field("searchMobile") String searchMobile,
                                                      @Field("userId") String userId);
    //endregion

    //region 解绑设备
    @FormUrlEncoded
    @POST("v2/chat/delDeviceById")
    Observable<ValidateEntivity> delDeviceById(@Field("devId") String devId);
    //endregion

    //region 红包领取校验
    @FormUrlEncoded
    @POST("redPkVerification")
    Observable<InfoStringModel> redPkVerification(@Field("phone") String phone,
                                                  @Field("code") String code);
    //endregion

    //region 上报IP相关信息
    @FormUrlEncoded
    @POST("geo/reportIPInfo")
    Observable<ValidateEntivity> reportIpInfo(@Field("ip") String ip,
                                              @Field("country") String country,
                                              @Field("province") String province,
                                              @Field("city") String city);
    //endregion

    //region 获取广告账号信息
    @GET("getAdAccount")
    Observable<AdAccountEntry> getAdAccount(@Query("userId") String userId,
                                                 @Query("sessionId") String sessionId);
    //endregion

    //region 获取广告收益
    @GET("getAdUserProfits")
    Observable<AdUserProfits> getAdUserProfitList(@Query("userId") String userId,
                                              @Query("sessionId") String sessionId,
                                              @Query("page") String page,
                                              @Query("limit") String limit);
    //endregion

    //region 获取初始化数据
    @GET("initData")
    Observable<AdvertisingSpaceStatusEntry> getInitData(@Query("ver") String ver);
    //endregion

    //region 订单列表
    @GET("v2/mall/getOrderList")
    Observable<CommonListBean<List<ShopOrderListBean>>> getOrderList(@Query("label") int label,
                                                                      @Query("page") int page,
                                                                      @Query("pageSize") int pageSize);
    //endregion


    //region 客服获取店铺获取订单
    @GET("v2/mall/getOrderListInChat")
    Observable<CommonListBean<List<ShopOrderListBean>>> getOrderListInChat(@Query("storeId") long storeId,
                                                                           @Query("page") int page,
                                                                           @Query("pageSize") int pageSize);
    //endregion

    //region 催单
    @FormUrlEncoded
    @POST("v2/mall/urgeGood")
    Observable<ValidateEntivity> urgeGood(@Field("orderNo") String orderNo,
                                          @Field("storeId") String storeId);
    //endregion

    //region 设备检查
    @GET("check")
    Observable<ValidateEntivity> checkDevice(@Query("device") String device);
    //endregion

    //region 获取IP信息
    @GET("getip")
    Observable<GetIpEntry> getIp();
    //endregion

    //region 获取短信
    @FormUrlEncoded
    @POST("v2/getSmsCode")
    Observable<ValidateEntivity> getSmsCode(@Field("mobile") String mobile);
    //endregion

    //region 获取广告额度
    @GET("getAdAmountQuota")
    Observable<InfoStringModel> getAdAmountQuota(@Query("userId") String userId,
                                                 @Query("sessionId") String sessionId,
                                                 @Query("amount") String amount);
    //endregion

    //region appguard
    @FormUrlEncoded
    @POST("appguard")
    Observable<AppguardData> reportAppguard(@Field("uniqueId") String uniqueId);
    //endregion

    //region 广告提现
    @FormUrlEncoded
    @POST("adWithdrawal")
    Observable<InfoStringModel> requestAdWithdrawal(@Field("userId") String userId,
                                             @Field("sessionId") String sessionId,
                                             @Field("amount") String amount,
                                             @Field("version") String version);
    //endregion

    //region 广告展示
    @FormUrlEncoded
    @POST("adShow")
    Observable<InfoStringModel> adShow(@Field("userId") String userId,
                                       @Field("adId") String adId,
                                       @Field("appId") String appId,
                                       @Field("showTime") String showTime,
                                       @Field("system") String system,
                                       @Field("sessionId") String sessionId,
                                       @Field("requestId") String requestId,
                                       @Field("adNet") String adNet,
                                       @Field("adSlotId") String adSlotId,
                                       @Field("preEcpm") String preEcpm,
                                       @Field("adloc") String adloc,
                                       @Field("version") String version);
    //endregion

    //region 广告不喜欢
    @FormUrlEncoded
    @POST("adUnlike")
    Observable<InfoStringModel> adUnlike(@Field("userId") String userId,
                                         @Field("adId") String adId,
                                         @Field("sessionId") String sessionId,
                                         @Field("reason") String reason,
                                         @Field("appId") String appId,
                                         @Field("showTime") String showTime,
                                         @Field("system") String system,
                                         @Field("requestId") String requestId,
                                         @Field("adNet") String adNet,
                                         @Field("adSlotId") String adSlotId,
                                         @Field("preEcpm") String preEcpm,
                                         @Field("version") String version);
    //endregion

    //region 广告点击事件
    @FormUrlEncoded
    @POST("adClick")
    Observable<InfoStringModel> adClick(@Field("userId") String userId,
                                        @Field("adId") String adId,
                                        @Field("clickTime") String clickTime,
                                        @Field("sessionId") String sessionId,
                                        @Field("requestId") String requestId,
                                        @Field("appId") String appId,
                                        @Field("system") String system,
                                        @Field("adNet") String adNet,
                                        @Field("adSlotId") String adSlotId,
                                        @Field("preEcpm") String preEcpm,
                                        @Field("adloc") String adloc,
                                        @Field("version") String version);
    //endregion

    //region 广告观看事件
    @FormUrlEncoded
    @POST("adVideo")
    Observable<InfoStringModel> adVideo(@Field("userId") String userId,
                                        @Field("adId") String adId,
                                        @Field("appId") String appId,
                                        @Field("occurTime") String occurTime,
                                        @Field("amount") String amount,
                                        @Field("name") String name,
                                        @Field("system") String system,
                                        @Field("sessionId") String sessionId,
                                        @Field("requestId") String requestId,
                                        @Field("adNet") String adNet,
                                        @Field("adSlotId") String adSlotId,
                                        @Field("preEcpm") String preEcpm,
                                        @Field("adloc") String adloc,
                                        @Field("version") String version);
    //endregion

    //region 广告获取奖励
    @FormUrlEncoded
    @POST("adReward")
    Observable<InfoStringModel> adReward(@Field("userId") String userId,
                                         @Field("adId") String adId,
                                         @Field("appId") String appId,
                                         @Field("amount") String amount,
                                         @Field("name") String name,
                                         @Field("system") String system,
                                         @Field("sessionId") String sessionId,
                                         @Field("requestId") String requestId,
                                         @Field("adNet") String adNet,
                                         @Field("adSlotId") String adSlotId,
                                         @Field("preEcpm") String preEcpm,
                                         @Field("adloc") String adloc,
                                         @Field("version") String version);
    //endregion

    //region reliable
    //region 获取大咖评价
    @GET("family/getCommentByCelebrity")
    Observable<CommonListBean<List<ReliableUserScoreBean>>> getCelebrityComments(@Query("userId") String userId,
                                                                       @Query("page") int page,
                                                                       @Query("pageSize") int pageSize);

    //endregion

    //region 获取工程师评价
    @GET("family/getCommentByEngineer")
    Observable<CommonListBean<List<ReliableUserScoreBean>>> getCommentByEngineer(@Query("userId") String userId,
                                                                                 @Query("page") int page,
                                                                                 @Query("pageSize") int pageSize);
    //endregion

    //region 获取大咖认证情况
    @GET("family/celebrityReqInfo")
    Observable<ReliableMyUserStarEntity> getCelebrityReqInfo();
    //endregion

    //region 申请红人
    @FormUrlEncoded
    @POST("family/reqCelebrity")
    Observable<ValidateEntivity> reqCelebrity(@Field("name") String name,
                                                    @Field("address") String address,
                                                    @Field("photos") String photos,
                                                    @Field("credential") String credential,
                                                    @Field("profession") String profession,
                                                    @Field("introduce") String introduce,
                                                    @Field("lat") double lat,
                                                    @Field("lon") double lon);
    //endregion

    //region 根据服务获取价格列表
    @GET("family/getServicePriceByServiceId")
    Observable<List<ReliableServiceBean>> getServicePriceByServiceId(@Query("serviceId") String serviceId,
                                                                     @Query("jid") String jid);
    //endregion

    //region 搜索
    @GET("family/fsearch")
    Observable<List<ReliableSearchBean>> searchFamilyServices(@Query("info") String info);
    //endregion

    //region 获取热门分类
    @GET("family/hotCategoryList")
    Observable<List<ReliableCategoryBean>> getHotServiceCategory();
    //endregion

    //region 获取主分类
    @GET("family/mainCategoryList")
    Observable<List<ReliableCategoryBean>> getMainCategoryList();
    //endregion

    //region 获取子分类
    @GET("family/getCategoryListByCategory")
    Observable<List<ReliableCategoryBean>> getCategoryListByCategory(@Query("categoryId") String categoryId);
    //endregion

    //region 根据分类获取服务列表
    @GET("family/getSerivceListByCategoryId")
    Observable<List<ReliableCategoryBean>> getServiceListByCategoryId(@Query("categoryId") String categoryId);
    //endregion

    //region 获取工程师附近人
    @GET("family/getNearEngineerList")
    Observable<List<ReliableUserBean>> getNearEngineerList(@Query("lat") double lat, @Query("lon") double lon,
                                                           @Query("categoryId") String categoryId);
    //endregion

    //region 获取首页工程师列表
    @GET("family/homeEngineerList")
    Observable<CommonListBean<List<ReliableUserBean>>> getMainEngineerList(@Query("lat") double lat, @Query("lon") double lon);
    //endregion

    //region 获取首页热门工程师
    @GET("family/hotEngineerList")
    Observable<List<ReliableUserBean>> getRecommendEngineerList();
    //endregion

    //region 获取服务分类列表
    @GET("family/getEngineerService")
    Observable<List<ReliableCategoryBean>> getEngineerService();
    //endregion

    //region 获取服务列表
    @GET("family/getSerivceListByEngineerId")
    Observable<List<ReliableCategoryBean>> getServiceListByEngineerId(@Query("jid") String jid);
    //endregion

    //region 获取服务价格列表
    @GET("family/getEngineerPrice")
    Observable<List<ReliableUserPriceBean>> getEngineerPrice();
    //endregion

    //region 获取服务价格
    @GET("family/getServicePrice")
    Observable<List<ReliableUserPriceBean>> getServicePrice(@Query("categoryId") String categoryId);
    //endregion

    //region 获取大咖附近人
    @GET("family/getNearCelebrityList")
    Observable<List<ReliableUserStarBean>> getCelebrityList(@Query("lat") double lat,
                                                                @Query("lon") double lon);
    //endregion

    //region 获取工程师详情
    @GET("family/getEngineerDetail")
    Observable<ReliableUserBean> getEngineerDetail(@Query("jid") String jid);
    //endregion


    //region 设置经营状态
    @FormUrlEncoded
    @POST("family/setBizStatus")
    Observable<ValidateEntivity> setServiceState(@Field("bizStatus") int bizStatus);
    //endregion

    //region 添加地址
    @FormUrlEncoded
    @POST("family/addHomeAddr")
    Observable<ValidateEntivity> addHomeAddr(@Field("name") String name,
                                             @Field("phone") String phone,
                                             @Field("addr") String addr);
    //endregion

    //region 修改地址
    @FormUrlEncoded
    @POST("family/uptHomeAddr")
    Observable<ValidateEntivity> updateHomeAddr(@Field("id") String id,
                                             @Field("name") String name,
                                             @Field("phone") String phone,
                                             @Field("addr") String addr);
    //endregion

    //region 获取地址列表
    @GET("family/getHomeAddrList")
    Observable<List<ReliableAddressBean>> getHomeAddrList();
    //endregion

    //region 用户下单支付宝付款接口
    @FormUrlEncoded
    @POST("family/fpay")
    Observable<ReliablePayZfbBean> payPrebook(@Field("bookNo") String bookNo);
    //endregion

    //region 用户下单接口
    @FormUrlEncoded
    @POST("family/prebook")
    Observable<ValidateEntivity> prebook(@Field("addrId") String addrId,
                                         @Field("bookDate") String bookDate,
                                         @Field("bookTime") String bookTime,
                                         @Field("serviceId") String serviceId,
                                         @Field("items") String items,
                                         @Field("reason") String reason,
                                         @Field("jid") String jid);
    //endregion

    //region 用户修改订单接口
    @FormUrlEncoded
    @POST("family/uptUserPrebook")
    Observable<ValidateEntivity> updateUserPrebook(@Field("bookNo") String bookNo,
                                                @Field("items") String items);
    //endregion

    //region 修改预约订单
    @FormUrlEncoded
    @POST("family/uptMyPrebook")
    Observable<ValidateEntivity> updatePrebook(@Field("bookNo") String bookNo,
                                              @Field("addrId") String addrId,
                                              @Field("bookDate") String bookDate,
                                              @Field("bookTime") String bookTime,
                                              @Field("reason") String reason,
                                              @Field("jid") String jid);
    //endregion

    //region 取消订单
    @FormUrlEncoded
    @POST("family/cancelPrebook")
    Observable<ValidateEntivity> cancelPrebook(@Field("bookNo") String bookNo);
    //endregion

    //region 订单提交评论接口
    @FormUrlEncoded
    @POST("family/addComment")
    Observable<ValidateEntivity> addFamilyComment(@Field("targetId") String targetId,
                                            @Field("targetType") int targetType,
                                            @Field("content") String content,
                                            @Field("starRating") int starRating,
                                            @Field("bookNo") String bookNo,
                                            @Field("images") String images,
                                            @Field("videos") String videos,
                                            @Field("isAnonymous") int isAnonymous);
    //endregion

    //region 订单直接提交补充评论接口
    @FormUrlEncoded
    @POST("family/appendComment")
    Observable<ValidateEntivity> appendComment(@Field("id") String id,
                                               @Field("content") String content);
    //endregion

    //region 提交投诉
    @FormUrlEncoded
    @POST("family/addComplaint")
    Observable<ValidateEntivity> addComplaint(@Field("targetId") String targetId,
                                              @Field("title") String title,
                                              @Field("content") String content,
                                              @Field("images") String images,
                                              @Field("category") String category,
                                              @Field("videos") String videos);
    //endregion

    //region 获取用户是否有大咖评价
    @GET("family/hasCelebrityComment")
    Observable<ValidateEntivity> hasCelebrityComment(@Query("userId") String userId);
    //endregion

    //region 获取用户角色
    @GET("family/getUserRole")
    Observable<ValidateEntivity> getUserRole(@Query("userId") String userId);
    //endregion

    //region 获取我的订单
    @GET("family/getMyPrebookList")
    Observable<CommonListBean<List<ReliableOrderBean>>> getMyPrebookList(@Query("label") int label,
                                                                         @Query("page") int page,
                                                                         @Query("pageSize") int pageSize);
    //endregion

    //region 获取我的订单详情
    @GET("family/getMyPrebookDetail")
    Observable<ReliableOrderBean> getMyPrebookDetail(@Query("bookNo") String bookNo);
    //endregion

    //region 获取用户我的订单
    @GET("family/getUserPrebookList")
    Observable<CommonListBean<List<ReliableUserOrderBean>>> getUserPrebookList(@Query("label") int label,
                                                                               @Query("page") int page,
                                                                               @Query("pageSize") int pageSize);
    //endregion

    //region 获取用户订单详情
    @GET("family/getUserPrebookDetail")
    Observable<ReliableUserOrderBean> getUserPrebookDetail(@Query("bookNo") String bookNo);
    //endregion

    //region 添加意见反馈
    @FormUrlEncoded
    @POST("family/addSuggestion")
    Observable<ValidateEntivity> addSuggestion(@Field("title") String title,
                                               @Field("content") String content,
                                               @Field("images") String images,
                                               @Field("category") String category);
    //endregion

    //region 获取提交反馈列表
    @GET("family/getSuggestionList")
    Observable<CommonListBean<List<ReliableFeedbackBean>>> getSuggestionList(@Query("page") int page,
                                                                             @Query("pageSize") int pageSize);
    //endregion

    //region 删除意见反馈
    @FormUrlEncoded
    @POST("family/delSuggestion")
    Observable<ValidateEntivity> deleteSuggestion(@Field("id") String id);
    //endregion

    //region 更新工程师订单状态
    @FormUrlEncoded
    @POST("family/uptEnginStatus")
    Observable<ValidateEntivity> updateEngineerStatus(@Field("bookNo") String bookNo,
                                                @Field("status") int status);
    //endregion

    //region 删除投诉
    @FormUrlEncoded
    @POST("family/delComplaint")
    Observable<ValidateEntivity> delComplaint(@Field("id") String id);
    //endregion

    //region 获取提交投诉列表
    @GET("family/getComplaintList")
    Observable<CommonListBean<List<ReliableFeedbackBean>>> getComplaintList(@Query("page") int page,
                                                                            @Query("pageSize") int pageSize);
    //endregion

    //region 删除用户评论
    @FormUrlEncoded
    @POST("family/delComment")
    Observable<ValidateEntivity> deleteComment(@Field("id") String id);
    //endregion

    //region 获取评论列表
    @GET("family/getCommentList")
    Observable<CommonListBean<List<ReliableEvaluateBean>>> getFamilyCommentList(@Query("page") int page,
                                                                                  @Query("pageSize") int pageSize);
    //endregion

    //region 工程师接单接口
    @FormUrlEncoded
    @POST("family/ackPrebook")
    Observable<ValidateEntivity> ackPrebookOp(@Field("bookNo") String bookNo,
                                              @Field("opType") int opType);
    //endregion

    //region 工程师接单接口
    @FormUrlEncoded
    @POST("family/ackPrebook")
    Observable<ValidateEntivity> ackRefundOp(@Field("bookNo") String bookNo,
                                            @Field("opType") int opType,
                                            @Field("reason") String reason);
    //endregion

    //region 用户申请售后接口
    @FormUrlEncoded
    @POST("family/reqRefund")
    Observable<ValidateEntivity> reqRefund(@Field("bookNo") String bookNo,
                                           @Field("reason") String reason,
                                           @Field("images") String images,
                                           @Field("videos") String videos);
    //endregion

    //region 用户售后详情
    @GET("family/refundDetailByUser")
    Observable<ReliableOrderAfterListBean> getRefundDetailByUser(@Query("bookNo") String bookNo);
    //endregion

    //region 工程师售后详情
    @GET("family/refundDetailByEngineer")
    Observable<ReliableUserOrderAfterListBean> getRefundDetailByEngineer(@Query("bookNo") String bookNo);
    //endregion

    //region 用户售后列表
    @GET("family/refundListByUser")
    Observable<CommonListBean<List<ReliableOrderAfterListBean>>> getRefundListByUser(@Query("page") int page,
                                                                                     @Query("pageSize") int pageSize);
    //endregion

    //region 工程师售后列表
    @GET("family/refundListByEngineer")
    Observable<CommonListBean<List<ReliableUserOrderAfterListBean>>> getRefundListByEngineer(@Query("page") int page,
                                                                                             @Query("pageSize") int pageSize);
    //endregion

    //region 工程师处理退款
    @FormUrlEncoded
    @POST("family/ackRefund")
    Observable<ValidateEntivity> acceptRefund(@Field("bookNo") String bookNo,
                                           @Field("opType") int opType,
                                           @Field("reason") String reason,
                                           @Field("images") String images,
                                           @Field("videos") String videos);
    //endregion

    //region 申请平台处理
    @FormUrlEncoded
    @POST("family/reqPlat")
    Observable<ValidateEntivity> reqServiceHelp(@Field("bookNo") String bookNo);
    //endregion

    //region 获取用户状态
    @GET("family/getUserStatus")
    Observable<ReliableUserStatusBean> getReliableUserStatus(@Query("userId") String userId);
    //endregion

    //region 申请入住
    @FormUrlEncoded
    @POST("family/reqEngineer")
    Observable<ValidateEntivity> applyEngineer(@Field("name") String name,
                                             @Field("phone") String phone,
                                             @Field("address") String address,
                                             @Field("idcard") String idcard,
                                             @Field("idValidDate") String idValidDate,
                                             @Field("photos") String photos,
                                             @Field("idcardFront") String idcardFront,
                                             @Field("idcardBack") String idcardBack,
                                             @Field("credential") String credential,
                                             @Field("categoryId") String categoryId,
                                             @Field("categoryName") String categoryName,
                                             @Field("introduce") String introduce,
                                             @Field("apiType") int apiType,
                                             @Field("lat") double lat,
                                             @Field("lon") double lon);
    //endregion

    //region 申请入住
    @FormUrlEncoded
    @POST("family/reqEngineer")
    Observable<ValidateEntivity> applyEngineerService(@Field("name") String name,
                                                      @Field("phone") String phone,
                                                      @Field("address") String address,
                                                      @Field("idcard") String idcard,
                                                      @Field("idValidDate") String idValidDate,
                                                      @Field("photos") String photos,
                                                      @Field("idcardFront") String idcardFront,
                                                      @Field("idcardBack") String idcardBack,
                                                      @Field("credential") String credential,
                                                      @Field("categoryId") String categoryId,
                                                      @Field("categoryName") String categoryName,
                                                      @Field("introduce") String introduce,
                                                      @Field("serviceTime") String serviceTime,
                                                      @Field("items") String items,
                                                      @Field("lat") double lat,
                                                      @Field("lon") double lon);
    //endregion

    //region 获得工程师认证信息
    @GET("family/engineerReqInfo")
    Observable<ReliableMyUserEntity> getEngineerReqInfo();
    //endregion

    //region 获取工程师设置
    @GET("family/getEngineerSettings")
    Observable<ReliableServiceStateBean> getEngineerSettings();
    //endregion

    //region 设置营业时间
    @FormUrlEncoded
    @POST("family/setServiceTime")
    Observable<ValidateEntivity> setServiceTime(@Field("serviceTime") String serviceTime);
    //endregion

    //region 初始化设置服务价格
    @FormUrlEncoded
    @POST("family/initEngineerPrice")
    Observable<ValidateEntivity> initEngineerPrice(@Field("items") String items);
    //endregion

    //region 添加收费项目
    @FormUrlEncoded
    @POST("family/addChargeItem")
    Observable<ValidateEntivity> addChargeItem(@Field("serviceId") String serviceId,
                                               @Field("name") String name,
                                               @Field("unit") String unit,
                                               @Field("price") String price);
    //endregion

    //region 修改工程师服务
    @FormUrlEncoded
    @POST("family/uptEngineerService")
    Observable<ValidateEntivity> updateEngineerType(@Field("categoryId") String categoryId,
                                                    @Field("categoryName") String categoryName);
    //endregion

    //region 添加申请服务分类
    @FormUrlEncoded
    @POST("family/addEngineerReqCategory")
    Observable<ValidateEntivity> addEngineerReqCategory(@Field("categoryId") String categoryId,
                                                        @Field("categoryName") String categoryName);
    //endregion

    //region 删除申请服务分类
    @FormUrlEncoded
    @POST("family/delEngineerReqCategory")
    Observable<ValidateEntivity> deleteEngineerReqCategory(@Field("categoryId") String categoryId,
                                                        @Field("categoryName") String categoryName);
    //endregion

    //region 设置服务价格
    @FormUrlEncoded
    @POST("family/uptEngineerPrice")
    Observable<ValidateEntivity> updateEngineerPrice(@Field("id") String id,
                                                  @Field("price") double price);
    //endregion

    //region 获取申請服務
    @GET("family/getEngineerReqCategory")
    Observable<List<ReliableUserCategoryBean>> getEngineerReqCategory();
    //endregion

    //region that use for shop kit
    //region 获取商店热门分类
    @GET("v2/mall/getHotCategory")
    Observable<List<ShopCategoryBean>> getHotCategory();
    //endregion

    //region 获取商店轮播图
    @GET("v2/mall/getCarousel")
    Observable<List<ShopHomeBannerBean>> getCarousel();
    //endregion

    //region 获取商店分类
    @GET("v2/mall/getCategoryList")
    Observable<List<ShopCategoryBean>> getCategoryList();
    //endregion

    //region 获取下级分类
    @GET("v2/mall/getNextCategoryList")
    Observable<List<ShopCategoryBean>> getNextCategoryList(@Query("categoryId") String categoryId);
    //endregion

    //region 获取品牌列表
    @GET("v2/mall/getBrandList")
    Observable<List<ShopBrandBean>> getBrandList();
    //endregion

    //region 根据分类获取品牌列表
    @GET("v2/mall/getBrandListByCategory")
    Observable<List<ShopBrandBean>> getBrandListByCategoryId(@Query("categoryId") String categoryId);
    //endregion

    //region 获取推荐商品列表
    @GET("v2/mall/findRecommendCommodity")
    Observable<List<ShopRecommendBean>> findRecommendCommodity();

    //endregion

    //region 获取商品列表
    @GET("v2/mall/getCommodityListByCategory")
    Observable<CommonListBean<List<ShopGoodBean>>> getCommodityListByCategory(@Query("categoryId") String id,
                                                                              @Query("page") int page,
                                                                              @Query("pageSize") int pageSize);
    //endregion

    //region 商品进行评论
    @FormUrlEncoded
    @POST("v2/mall/comment")
    Observable<ValidateEntivity> addShopComment(@Field("orderNo") String orderNo,
                                           @Field("spuId") String spuId,
                                           @Field("skuId") String skuId,
                                           @Field("content") String content,
                                           @Field("rating") int rating,
                                           @Field("images") String images,
                                           @Field("videos") String videos,
                                           @Field("isAnonymous") int isAnonymous);
    //endregion

    //region 商品追评
    @FormUrlEncoded
    @POST("v2/mall/reComment")
    Observable<ValidateEntivity> replyComment(@Field("commentId") String commentId,
                                             @Field("content") String content,
                                             @Field("images") String images,
                                             @Field("videos") String videos);
    //endregion

    //region 获取店铺详情
    @GET("v2/mall/getStoreInfo")
    Observable<ShopDetailBean> getStoreInfo(@Query("storeId") String storeId);
    //endregion

    //region 获取系统推荐商品列表
    @GET("v2/mall/getCommodityListBySysRecommend")
    Observable<CommonListBean<List<ShopGoodBean>>> getSysRecommendCommodityList();
    //endregion

    //region 获取店铺分类
    @GET("v2/mall/getStoreCategories")
    Observable<List<ShopDetailClassifyBean>> getStoreCategories(@Query("storeId") String storeId);
    //endregion

    //region 搜索商品列表
    @GET("v2/mall/searchCommodity")
    Observable<CommonListBean<List<ShopGoodBean>>> searchCommodity(@Query("keyword") String keyword,
                                                                    @Query("page") int page,
                                                                    @Query("pageSize") int pageSize);
    //endregion

    //region 获取商品优惠券列表
    @GET("v2/mall/getCouponListBySpuId")
    Observable<ShopCouponListBean> getCouponListBySpuId(@Query("spuId") String spuId);
    //endregion

    //region 领取优惠券
    @FormUrlEncoded
    @POST("v2/mall/addCoupon")
    Observable<ValidateEntivity> addCoupon(@Field("spuId") String spuId, @Field("couponId") String couponId);
    //endregion

    //region 获取我的优惠券
    @GET("v2/mall/getMyCoupon")
    Observable<CommonListBean<List<ShopMyCouponBean>>> getMyCoupon(@Query("page") int page,
                                                                    @Query("pageSize") int pageSize);
    //endregion

    //region 收藏商品
    @FormUrlEncoded
    @POST("v2/mall/collectGood")
    Observable<ValidateEntivity> collectGood(@Field("spuId") String spuId, @Field("flag") int flag);
    //endregion

    //region 店铺开店
    @FormUrlEncoded
    @POST("v2/mall/openStore")
    Observable<ValidateEntivity> openStore(@Field("name") String name,
                                           @Field("storeAddr") String storeAddr,
                                           @Field("saleArea") String saleArea,
                                           @Field("storeClass") int storeClass,
                                           @Field("identity") int identity,
                                           @Field("saleDistance") String saleDistance,
                                           @Field("industry") String industry,
                                           @Field("idValidDate") String idValidDate,
                                           @Field("contact") String contact,
                                           @Field("mobile") String mobile,
                                           @Field("address") String address,
                                           @Field("bizAddr") String bizAddr,
                                           @Field("factoryName") String factoryName,
                                           @Field("factoryPhone") String factoryPhone,
                                           @Field("factoryAddr") String factoryAddr,
                                           @Field("brandName") String brandName,
                                           @Field("compName") String compName,
                                           @Field("juridicalName") String juridicalName,
                                           @Field("idcard") String idcard,
                                           @Field("bizid") String bizid,
                                           @Field("logo") String logo,
                                           @Field("bizimg") String bizimg,
                                           @Field("idcardimg1") String idcardimg1,
                                           @Field("idcardimg2") String idcardimg2,
                                           @Field("longitude") double longitude,
                                           @Field("latitude") double latitude);
    //endregion

    //region 经营确认公告
    @FormUrlEncoded
    @POST("v2/mall/holdStore")
    Observable<ValidateEntivity> holdStore(@Field("name") String name,
                                           @Field("storeAddr") String storeAddr,
                                           @Field("saleArea") String saleArea,
                                           @Field("storeClass") int storeClass,
                                           @Field("identity") int identity,
                                           @Field("saleDistance") String saleDistance,
                                           @Field("industry") String industry,
                                           @Field("idValidDate") String idValidDate,
                                           @Field("contact") String contact,
                                           @Field("mobile") String mobile,
                                           @Field("address") String address,
                                           @Field("bizAddr") String bizAddr,
                                           @Field("factoryName") String factoryName,
                                           @Field("factoryPhone") String factoryPhone,
                                           @Field("factoryAddr") String factoryAddr,
                                           @Field("brandName") String brandName,
                                           @Field("compName") String compName,
                                           @Field("juridicalName") String juridicalName,
                                           @Field("idcard") String idcard,
                                           @Field("bizid") String bizid,
                                           @Field("logo") String logo,
                                           @Field("bizimg") String bizimg,
                                           @Field("idcardimg1") String idcardimg1,
                                           @Field("idcardimg2") String idcardimg2,
                                           @Field("longitude") double longitude,
                                           @Field("latitude") double latitude);
    //endregion

    //region 获取商品规格信息
    @GET("v2/mall/getGoodDetailInfoBySpuId")
    Observable<ShopCartGoodBean> getGoodDetailBySpuId(@Query("spuId") String spuId);
    //endregion

    //region 我的店铺信息
    @GET("v2/mall/myStore")
    Observable<ShopMyInfoBean> getMyStore();
    //endregion

    //region 店铺可选商品列表
    @GET("v2/mall/getOnlineCommodity")
    Observable<List<ShopGoodLinkBean>> getOnlineCommodity(@Query("recommendId") String recommendId,
                                                          @Query("recommendNo") String recommendNo,
                                                          @Query("name") String name);
    //endregion

    //region 店铺关联推荐
    @FormUrlEncoded
    @POST("v2/mall/linkRecommendCommodity")
    Observable<ValidateEntivity> linkRecommendCommodity(@Field("adoptId") String adoptId,
                                                        @Field("spuId") String spuId);
    //endregion

    //region 推荐时搜索商品
    @GET("v2/mall/searchCommodityWhenRecommend")
    Observable<List<ShopGoodSelectBean>> searchCommodityWhenRecommend(@Query("commodityName") String commodityName,
                                                                       @Query("factoryName") String factoryName,
                                                                       @Query("productModel") String productModel);
    //endregion

    //region 上传商品
    @FormUrlEncoded
    @POST("v2/mall/uploadCommodity")
    Observable<ValidateEntivity> publishGood(@Field("commodity") String commodity);
    //endregion

    //region 规格获取
    @GET("v2/mall/getSpecGrpList")
    Observable<List<ShopGoodTypeBean>> getSpecGroupList();
    //endregion

    //region 规格参数添加
    @FormUrlEncoded
    @POST("v2/mall/addSpecParam")
    Observable<ValidateEntivity> addSpecParam(@Field("name") String name,
                                              @Field("code") String code,
                                              @Field("spgId") String spgId,
                                              @Field("isNumeric") int isNumeric,
                                              @Field("isGeneric") int isGeneric,
                                              @Field("isSearching") int isSearching,
                                              @Field("unit") String unit,
                                              @Field("segements") String segements);
    //endregion

    //region 获取规格参数单位列表
    @GET("v2/mall/getSpecParamList")
    Observable<CommonListBean<List<ShopSizeBean>>> getSpecParamList(@Query("spgId") String spgId);
    //endregion

    //region 商品添加到购物车
    @FormUrlEncoded
    @POST("v2/mall/addShopCart")
    Observable<ValidateEntivity> addShopCart(@Field("skuId") String skuId,
                                             @Field("spuId") String spuId,
                                             @Field("storeId") String storeId,
                                             @Field("cnt") int cnt);
    //endregion

    //region 购物车状态修改
    @FormUrlEncoded
    @POST("v2/mall/uptShopCartInfo")
    Observable<ValidateEntivity> updateShopCartInfo(@Field("id") String id,
                                                 @Field("skuId") String skuId,
                                                 @Field("cnt") int cnt);
    //endregion

    //region 删除购物车
    @FormUrlEncoded
    @POST("v2/mall/delShopCart")
    Observable<ValidateEntivity> deleteShopCart(@Field("ids") String ids);
    //endregion

    //region 获取购物车列表
    @GET("v2/mall/getShopCartList")
    Observable<List<ShopShopBean>> getShopCartList();
    //endregion

    //region 结算商品
    @FormUrlEncoded
    @POST("v2/mall/settleGoods")
    Observable<ShopOrderConfirmBean> settleGoods(@Field("addrId") String addrId,
                                                  @Field("commodity") String commodity);
    //endregion

    //region 地址列表
    @GET("v2/mall/getMailAddrList")
    Observable<List<ShopAddressBean>> getMailAddrList();
    //endregion

    //region 添加收货地址
    @FormUrlEncoded
    @POST("v2/mall/addMailAddr")
    Observable<ValidateEntivity> addMailAddr(@Field("name") String name,
                                             @Field("mobile") String mobile,
                                             @Field("addr") String addr,
                                             @Field("region") String region,
                                             @Field("isDefault") String isDefault,
                                             @Field("label") String label);
    //endregion

    //region 修改收货地址
    @FormUrlEncoded
    @POST("v2/mall/uptMailAddr")
    Observable<ValidateEntivity> updateMailAddr(@Field("id") String id,
                                             @Field("name") String name,
                                             @Field("mobile") String mobile,
                                             @Field("addr") String addr,
                                             @Field("region") String region,
                                             @Field("isDefault") String isDefault,
                                             @Field("label") String label);
    //endregion

    //region 订单支付
    @FormUrlEncoded
    @POST("v2/mall/pay")
    Observable<ShopPayZfbBean> payMall(@Field("tradeNo") String tradeNo,
                                        @Field("payType") int payType);
    //endregion

    //region 订单再次支付
    @FormUrlEncoded
    @POST("v2/mall/repay")
    Observable<ShopRepayInfoBean> repay(@Field("tradeNo") String tradeNo);
    //endregion

    //region 取消订单
    @FormUrlEncoded
    @POST("v2/mall/cancelOrder")
    Observable<ValidateEntivity> cancelOrder(@Field("orderNo") String orderNo);
    //endregion

    //region 刪除訂單
    @FormUrlEncoded
    @POST("v2/mall/delOrder")
    Observable<ValidateEntivity> deleteOrder(@Field("orderNo") String orderNo);
    //endregion

    //region 订单确认收货
    @FormUrlEncoded
    @POST("v2/mall/receiptGood")
    Observable<ValidateEntivity> receiptGood(@Field("orderNo") String orderNo,
                                             @Field("storeId") String storeId);
    //endregion

    //region 订单详情获取
    @GET("v2/mall/getOrderDetail")
    Observable<ShopOrderDetailBean> getOrderDetail(@Query("orderNo") String orderNo,
                                                        @Query("storeId") long storeId);
    //endregion

    //region 订单售后列表获取
    @GET("v2/mall/getOrderServList")
    Observable<CommonListBean<List<ShopOrderAfterListBean>>> getOrderServList(@Query("page") int page,
                                                                              @Query("pageSize") int pageSize);
    //endregion

    //region 订单售后详情获取
    @GET("v2/mall/getOrderServDetail")
    Observable<ShopRefundDetailBean> getRefundServiceDetail(@Query("reqNo") String reqNo);
    //endregion

    //region 申请售后
    @FormUrlEncoded
    @POST("v2/mall/refundReq")
    Observable<ValidateEntivity> requestMallRefund(@Field("orderNo") String orderNo,
                                                @Field("servType") int servType,
                                                @Field("refundReason") String refundReason,
                                                @Field("refundComment") String refundComment,
                                                @Field("images") String images,
                                                @Field("videos") String videos);
    //endregion

    //region 售后快递单号提交
    @FormUrlEncoded
    @POST("v2/mall/refundLogisticsInfo")
    Observable<ValidateEntivity> refundLogisticsInfo(@Field("reqNo") String reqNo,
                                                     @Field("trackingNo") String trackingNo,
                                                     @Field("logisticsCompany") String logisticsCompany,
                                                     @Field("logisticsRemark") String logisticsRemark);
    //endregion

    //region 取消售后申请
    @FormUrlEncoded
    @POST("v2/mall/cancelRefundReq")
    Observable<ValidateEntivity> cancelRefundRequest(@Field("reqNo") String reqNo);
    //endregion

    //region 修改售后申请
    @FormUrlEncoded
    @POST("v2/mall/uptRefundReq")
    Observable<ValidateEntivity> updateRefundRequest(@Field("reqNo") String reqNo,
                                              @Field("servType") int servType,
                                              @Field("refundReason") String refundReason,
                                              @Field("refundComment") String refundComment,
                                              @Field("images") String images,
                                              @Field("videos") String videos);
    //endregion

    //region 获取我的收藏
    @GET("v2/mall/getGoodCollectList")
    Observable<CommonListBean<List<ShopMyCollectionBean>>> getMyCollection(@Query("page") int page,
                                                                              @Query("pageSize") int pageSize);
    //endregion

    //region 用户申请关联推荐
    @FormUrlEncoded
    @POST("v2/mall/userRecommendCommodity")
    Observable<ValidateEntivity> userRecommendCommodity(@Field("title") String title,
                                                        @Field("images") String images,
                                                        @Field("categoryId") String categoryId,
                                                        @Field("introduce") String introduce,
                                                        @Field("recommendCommodityInfo") String recommendCommodityInfo);
    //endregion

    //region 我的推荐
    @GET("v2/mall/myRecommendCommodity")
    Observable<CommonListBean<List<ShopRecommendBean>>> getMyRecommendCommodity(@Query("status") int status,
                                                                             @Query("page") int page,
                                                                             @Query("pageSize") int pageSize);
    //endregion

    //region 推荐详细
    @GET("v2/mall/recommendDetail")
    Observable<ShopRecommendDetailBean> getRecommendDetail(@Query("recommendNo") String recommendNo);
    //endregion

    //region 上架推荐商品
    @FormUrlEncoded
    @POST("v2/mall/listRecommendCommodity")
    Observable<ValidateEntivity> listRecommendCommodity(@Field("recommendNo") String recommendNo);
    //endregion

    //region 推荐商品确认
    @FormUrlEncoded
    @POST("v2/mall/adoptRecommandCommodity")
    Observable<ValidateEntivity> adoptRecommendCommodity(@Field("recommendId") String recommendId,
                                                         @Field("recommendNo") String recommendNo);
    //endregion

    //region 提交分佣
    @FormUrlEncoded
    @POST("v2/mall/submitKickback")
    Observable<ValidateEntivity> submitKickback(@Field("recommendId") String recommendId,
                                                @Field("recommendNo") String recommendNo,
                                                @Field("marketPrice") String marketPrice,
                                                @Field("kickbackRatio") String kickbackRatio);
    //endregion

    //region 商家更改分佣
    @FormUrlEncoded
    @POST("v2/mall/uptKickback")
    Observable<ValidateEntivity> updateKickback(@Field("adoptId") String adoptId,
                                             @Field("marketPrice") String marketPrice,
                                             @Field("kickbackRatio") String kickbackRatio);
    //endregion

    //region 获取分佣（用户）
    @GET("v2/mall/getMyKickback")
    Observable<List<ShopRecommendComInfoBean>> getMyKickback(@Query("recommendId") String recommendId,
                                                             @Query("recommendNo") String recommendNo);
    //endregion

    //region 分佣确认提交
    @FormUrlEncoded
    @POST("v2/mall/ackKickback")
    Observable<ValidateEntivity> ackKickback(@Field("adoptId") String adoptId,
                                             @Field("recommendId") String recommendId,
                                             @Field("recommendNo") String recommendNo,
                                             @Field("ackflag") int ackflag,
                                             @Field("reason") String reason);
    //endregion

    //region 获取规格商品详情（商品详情页）
    @GET("v2/mall/getCommodityDetailBySpuId")
    Observable<ShopGoodDetailBean> getCommodityDetailBySpuId(@Query("spuId") String spuId);
    //endregion

    //region 获取商品评论列表（商品详情页）
    @GET("v2/mall/getCommentList")
    Observable<CommonListBean<List<ShopEvaluateBean>>> getCommentList(@Query("spuId") String spuId,
                                                                      @Query("label") int label,
                                                                      @Query("page") int page,
                                                                      @Query("pageSize") int pageSize);
    //endregion

    //region 获取评论回复列表（评论列表页）
    @GET("v2/mall/getCommentReplyList")
    Observable<CommonListBean<List<ShopEvaluateReplyBean>>> getCommentReplyList(@Query("commentId") String commentId,
                                                                                @Query("page") int page,
                                                                                @Query("pageSize") int pageSize);
    //endregion

    //region 评论点赞
    @FormUrlEncoded
    @POST("v2/mall/commentPraise")
    Observable<ValidateEntivity> commentPraise(@Field("commentId") String commentId, @Field("flag") int flag);
    //endregion

    //region 获取聊天页商品列表
    @GET("v2/mall/getCommodityListInChat")
    Observable<CommonListBean<List<ShopGoodBean>>> getCommodityListInChat(@Query("storeId") long storeId,
                                                                          @Query("page") int page,
                                                                          @Query("pageSize") int pageSize);
    //endregion

    //region 获取聊天界面客服信息
    @GET("v2/mall/getKefuUserByStoreId")
    Observable<ShopServerEntity> getKefuUser(@Query("storeId") long storeId,
                                                      @Query("kfUserId") String kfUserId);
    //endregion

    //region 根据服务ID查询工程师
    @GET("family/getEngineerListByCategoryId")
    Observable<List<ReliableUserBean>> getEngineerListByCategoryId(@Query("categoryId") String categoryId,
                                                                   @Query("lat") double lat,
                                                                   @Query("lon") double lon);
    //endregion
    //endregion that use for shop kit

    //region low probability
    //region 上报错误
    @FormUrlEncoded
    @POST("rptErr")
    Observable<ValidateEntivity> reportError(@Field("fromType") int fromType,
                                           @Field("fromId") String fromId,
                                           @Field("destId") String destId,
                                           @Field("message") String message,
                                           @Field("tips") String tips);
    //endregion

    //region PC端授权登录
    @FormUrlEncoded
    @POST("chat/authPcLogin")
    Observable<ValidateEntivity> authPcLogin(@Field("authCode") String authCode,
                                             @Field("agree") String agree,
                                             @Field("deviceModel") String deviceModel,
                                             @Field("deviceName") String deviceName,
                                             @Field("synchro") String synchro);
    //endregion

    //region 方法
    //region url方式请求数据
    @POST
    Observable<String> postUrl(@Url String url, @Body String deval);
    //endregion

    //region url方式请求数据
    @GET
    Observable<String> fetchUrl(@Url String url);
    //endregion
    //endregion

    //region 同步数据
    @POST("v2/chat/sync2Youth")
    Observable<ValidateEntivity> syncAccount();
    //endregion

    //region 检测是否已经验证通过
    @GET("chat/checkPass")
    Observable<ValidateEntivity> checkPass(@Query("flag") String flag);
    //endregion

    //region 获取认证状态
    @GET("v2/chkUserAuthStatus")
    Observable<AuthTypeBean> getAuthType(@Query("mobile") String mobile);
    //endregion

    //region 权限控制
    @GET("chat/verifyMf")
    Observable<ValidateEntivity> verifyMf(@Query("userId") String userId);
    //endregion

    //region 查询认证信息
    @POST("v2/chat/queryAuth")
    Observable<queryAuthModel> queryAuth();
    //endregion

    //region 更新实名认证
    @FormUrlEncoded
    @POST("v2/chat/updateAuth")
    Observable<ValidateEntivity> updateAuth(@Field("name") String name,
                                               @Field("userId") String userId,
                                               @Field("idNo") String idNo,
                                               @Field("mobile") String mobile,
                                               @Field("real_url") String real_url,
                                               @Field("version") String version,
                                               @Field("idcard_front") String idcard_front,
                                               @Field("idcard_back") String idcard_back,
                                               @Field("auth_status") String auth_status,
                                               @Field("isagain") String isagain);
    //endregion

    //region 上报聊天信息
    @FormUrlEncoded
    @POST("v2/chat/upMsg")
    Observable<ValidateEntivity> sendChatMessage(@Field("fromType") int fromType,
                                         @Field("destId") String destId,
                                         @Field("destYxId") String destYxId,
                                         @Field("message") String message,
                                         @Field("tips") String tips);
    //endregion

    //region 撤回群消息
    @FormUrlEncoded
    @POST("v2/chat/recallMsg")
    Observable<ValidateEntivity> groupManagerBackMsg(@Field("groupId") String groupId,
                                           @Field("msgId") String msgId);
    //endregion

    //region 撤回消息
    @FormUrlEncoded
    @POST("chat/cancelMsg")
    Observable<ValidateEntivity> cancelMsg(@Field("msgId") String msgId);
    //endregion

    //region cn网络实名认证
    @FormUrlEncoded
    @POST("v2/chat/cnNetIDAuth")
    Observable<ValidateEntivity> verifyCnNetId(@Field("bizSeq") String bizSeq,
                                             @Field("idCardAuthData") String idCardAuthData,
                                             @Field("certPwdData") String certPwdData,
                                             @Field("isagain") int isagain);
    //endregion

    //region 强制公信认证
    @POST("v2/chat/forceAuth")
    Observable<ValidateEntivity> forceAuth();
    //endregion
    //endregion

    //region 导入通讯录邀请
    @FormUrlEncoded
    @POST("chat/inviteContact")
    Observable<ContactImportEntity> importPhone(@Field("contact") String contact,
                                                @Field("userId") String userId);
    //endregion

    //region 刷新推送设备
    @FormUrlEncoded
    @POST("v2/chat/refreshPushDevice")
    Observable<ValidateEntivity> refreshDev(@Field("alis") String alis,
                                                      @Field("devType") String devType,
                                                      @Field("devStatus") String devStatus);
    //endregion

    //region 校验验证码
    @GET("chat/checkPig")
    Observable<ValidateEntivity> getCeckPig(@Query("phone") String phone,
                                            @Query("code") String code);
    //endregion

    //region 更新地理位置
    @FormUrlEncoded
    @POST("v2/geo/updateGeo")
    Observable<ValidateEntivity> updateGeo(@Field("latitude") String latitude,
                                           @Field("longitude") String longitude,
                                           @Field("userId") String userId);
    //endregion

    //region 上报token
    @FormUrlEncoded
    @POST("cmTokenReport")
    Observable<InfoStringModel> reportCmToken(@Field("mobile") String mobile,
                                              @Field("code") String code,
                                              @Field("reason") String reason,
                                              @Field("platform") String platform);
    //endregion

    //region 微信充值
    @GET("vxCz")
    Observable<ValidateEntivity> rechargeWx(@Query("userId") String userId,
                                         @Query("amount") String amount,
                                         @Query("payType") String payType);
    //endregion

    //region 微信支付宝充值
    @GET("recharge")
    Observable<ValidateEntivity> getRecharge(@Query("userId") String userId,
                                             @Query("amount") String amount,
                                             @Query("payType") String payType);
    //endregion

    //region 获得钱包历史
    @FormUrlEncoded
    @POST("v2/wallet/getWalletHistory")
    Observable<List<WalletDetailsEntity>> getWalletHistory(@Field("userId") String userId);
    //endregion

    //region 获取附近人数
    @GET("advertising/nearNum/{userId}")
    Observable<ValidateEntivity> getNearNum(@Path("userId") String userId,
                                            @Query("distance") String distance);
    //endregion

    //region 广告支付
    @FormUrlEncoded
    @POST("advertising/pay")
    Observable<ValidateEntivity> getPay(@Field("userId") String userId,
                                        @Field("orderId") String orderId,
                                        @Field("payPwd") String payPwd);
    //endregion

    //region 广告收益
    @GET("advertising/earn")
    Observable<String> getAdvertisingEarn(@Query("userId") String userId);
    //endregion

    //region 关联用户
    @POST("user/setrefer")
    Observable<ValidateEntivity> setReferrer(@Query("uid") String uid,
                                                @Query("mobile") String mobile);
    //endregion

    //region 广告通知
    @GET("advertising/notify")
    Observable<ValidateEntivity> getNotify(@Query("userId") String userId,
                                           @Query("adverId") String adverId);
    //endregion

    //region 设置是否隐藏首页广告
    @FormUrlEncoded
    @POST("chat/updateUserSetting")
    Observable<ValidateEntivity> updateUserSetting(@Field("hideHomeAds") String hideHomeAds);
    //endregion

    //region 更新用户头像
    @FormUrlEncoded
    @POST("chat/updateHead")
    Observable<ValidateEntivity> updateHead(@Field("headUrl") String headUrl,
                                            @Field("userId") String userId);
    //endregion

    //region 获取余额
    @FormUrlEncoded
    @POST("v2/wallet/getBalance")
    Observable<String> getBalance(@Field("userId") String userId);
    //endregion

    //region 创建订单充值
    @FormUrlEncoded
    @POST("wallet/createRechargeOrder")
    Observable<RechargeOrderBean> createRechargeOrder(@Field("userId") String userId,
                                                      @Field("subject") String subject,
                                                      @Field("amount") String amount,
                                                      @Field("type") String type,
                                                      @Field("body") String body);
    //endregion

    //region 好友申请
    @GET("chat/requestFriend")
    Observable<AddFriendEntity> requestFriend(@Query("destType") String destType,
                                              @Query("destId") String destId,
                                              @Query("userId") String userId);
    //endregion
}
