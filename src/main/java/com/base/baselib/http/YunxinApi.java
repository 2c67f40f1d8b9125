/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface: Retrofit.create
 * builds an implementation whose methods each turn their arguments into one request against the
 * relative path in the annotation, resolved against the base URL of the Retrofit instance. POST
 * methods marked @FormUrlEncoded send their @Field arguments as an
 * application/x-www-form-urlencoded body, GET and DELETE methods put @Query arguments in the query
 * string, and getOtherAPI takes a whole URL instead of a path. Each method returns an RxJava
 * Observable, so no request goes out until something subscribes; the parsed body, typed by the
 * return type, arrives through onNext, and network or HTTP failures arrive through onError. The
 * interface keeps no state between calls and enforces no order among them, so sequences such as
 * fetching a code before submitting it are up to the callers.
 */
package com.base.baselib.http;

import com.base.baselib.entry.AATransDetailBean;
import com.base.baselib.entry.AAentivity;
import com.base.baselib.entry.AdAccountEntry;
import com.base.baselib.entry.AdUserProfits;
import com.base.baselib.entry.AddFriendEntity;
import com.base.baselib.entry.AdvertisingSpaceStatusEntry;
import com.base.baselib.entry.AliTransferListBean;
import com.base.baselib.entry.AppguardData;
import com.base.baselib.entry.CheckCodeOnly;
import com.base.baselib.entry.CheckPhoneRegisterEntity;
import com.base.baselib.entry.CircleItemEntity;
import com.base.baselib.entry.Circlepreview;
import com.base.baselib.entry.ColactionEntity;
import com.base.baselib.entry.CommonGroupEntivity;
import com.base.baselib.entry.ContactImportEntity;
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
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.entry.sugar.prepareDataEntry;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/*
 * 云信请求api接口
 * */

public interface YunxinApi {

    /**
     * Fields declared in an interface are implicitly public, static and final, so this String is a
     * compile-time constant read as YunxinApi.WX_APP_ID without any instance. javac copies such
     * constants into every class that reads them, so changing the value means recompiling those
     * readers as well, not just this interface.
     */
    String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Read together with WX_APP_ID and, like it, a compile-time constant. No request method below
     * takes it as a parameter or refers to it in an annotation, so it reaches other code only
     * where that code reads the constant directly.
     */
    String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    /** The emoji SDK's app id and secret, which the chat input initializes it with. */
    String BQMM_APP_ID = "YOUR_BQMM_APP_ID";
    /**
     * Counterpart to BQMM_APP_ID. As with the two WX constants, no endpoint annotation below
     * refers to it, so changing its value affects only code that reads the constant itself, and
     * never the requests built from this interface.
     */
    String BQMM_APP_SECRET = "YOUR_BQMM_APP_SECRET";


    /****************************************
     * 网络请求
     ****************************************/

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("v2/doLogin")
    Observable<LoginEntivity> doLogin(
            @Field("mobile") String username,
            @Field("pwd") String password,
            @Field("device") String device,
            @Field("uniqueId") String uniqueId,
            @Field("authCode") String authCode,
            @Field("deviceModel") String deviceModel,
            @Field("deviceName") String deviceName,
            @Field("phoneCheck") String phoneCheck,
            @Field("ipAddress") String ipAddress,
            @Field("codeType") String codeType,
            @Field("realName") String realName,
            @Field("vercode") String vercode,
            @Field("vcode") String vcode,
            @Field("appVer") String appVer,
            @Field("ts") String ts);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("v2/doRegister")
    Observable<ImFriendEntivity> doReg(
            @Field("mobile") String mobile,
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

    /**
     * 检查手机号是否已注册
     */
    @GET("chkMobileRegister")
    Observable<CheckPhoneRegisterEntity> checkPhoneRegister(@Query("mobile") String mobile);

    /**
     * 获取IP地址
     */
    @GET("getip")
    Observable<GetIpEntry> getip();

    /**
     * 上报IP信息
     */
    @FormUrlEncoded
    @POST("geo/reportIPInfo")
    Observable<ValidateEntivity> reportIPInfo(@Field("ip") String ip,
                                              @Field("country") String country,
                                              @Field("province") String province,
                                              @Field("city") String city);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("chat/register")
    Observable<ImFriendEntivity> register(@Field("headUrl") String headUrl,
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
    /**
     * 添加好友
     */
    @FormUrlEncoded
    @POST("v2/chat/addFriend")
    Observable<InfoStringModel> addFriend(@Field("destId") String destId);

    /**
     * 恢复好友
     */
    @FormUrlEncoded
    @POST("chat/recoveryFriend")
    Observable<InfoStringModel> recoveryFriend(@Field("destId") String destId);


    /**
     * 获取好友列表等信息
     */
    @GET("chat/loadInitData")
    Observable<ReadyEntivity> loadInitData();


    /**
     * 获取好友列表
     */
    @GET("chat/ready")
    Observable<ReadyEntivity> ready();

    /**
     * 获取初始数据
     */
    @GET("chat/prepare")
    Observable<prepareDataEntry> prepare();

    /**
     * 随机查询好友
     */
    @FormUrlEncoded
    @POST("chat/shake")
    Observable<ShakeListEntry> shake(@Field("conditions") String conditions,
                                          @Field("distance") String distance,
                                          @Field("longitude") String longitude,
                                          @Field("latiude") String latiude);

    /**
     * 根据用户信息查询好友
     */
    @FormUrlEncoded
    @POST("chat/bump")
    Observable<ShakeListEntry> meet(@Field("longitude") String longitude,
                                          @Field("latiude") String latiude);

    /**
     * 暗号匹配
     */
    @FormUrlEncoded
    @POST("chat/soulMeet")
    Observable<SoulMeetEntry> soulMeet(@Field("secret") String secret);

    /**
     * 本地联系人导入
     */
    @FormUrlEncoded
    @POST("chat/inviteContact")
    Observable<ContactImportEntity> importPhone(@Field("contact") String contact,
                                                @Field("userId") String userId);

    /**
     * 共同群聊
     */
    @GET("chat/commonGroup")
    Observable<CommonGroupEntivity> getcommonGroup(@Query("friendId")String friendId);

    /**
     * 搜索群
     */
    @FormUrlEncoded
    @POST("v2/chat/queryGroup")
    Observable<SearchGroupEntity> queryGroup(
            @Field("userId")String userId,
            @Field("groupName")String groupName);

    /**
     * 查看群组成员
     */
    @GET("chat/getGroupMember")
    Observable<SearchGroupUserEntity> getGroupMember(
            @Query("groupId")String  groupId,
            @Query("userId")String userId,
            @Query("version")String version);

    /**
     * 查看群组信息
     */
    @GET("chat/getGroupById")
    Observable<ImGroupEntivity> getGroupById(
            @Query("groupId")String  groupId,
            @Query("userId")String userId);

    /**
     * 查看用户信息
     */
    @FormUrlEncoded
    @POST("v2/chat/getUserById")
    Observable<ImFriendEntivity> getUserById(@Field("userId") String userId,
                                             @Field("destId") String destId);

    /**
     * 搜索联系人
     */
    @FormUrlEncoded
    @POST("v2/chat/queryUser")
    Observable<SearchUserEntity> queryUser(
            @Field("userId") String userId,
            @Field("unMobile") String unMobile,
            @Field("mobile") String mobile
    );

    /**
     * 搜索联系人
     */
    @FormUrlEncoded
    @POST("v2/chat/queryUser")
    Observable<SearchUserSingle> queryUserNew(
            @Field("userId") String userId,
            @Field("unMobile") String unMobile,
            @Field("mobile") String mobile
    );
    /**
     * 通过联系方式搜索用户
     */

    @FormUrlEncoded
    @POST("v2/chat/queryUserByInfo")
    Observable<SearchUserList> queryUserByInfo(@Field("info") String info);

    /**
     * 添加好友标签
     */
    @FormUrlEncoded
    @POST("chat/addFriendLable")
    Observable<MyLableEntivity> addFriendLable(
            @Field("friendId") String friendId,
            @Field("lableIds") String lableIds
            );

    /**
     * 邀请入群
     */
    @FormUrlEncoded
    @POST("chat/addGroupMember")
    Observable<ValidateEntivity> addGroupMember(
            @Field("groupId") String groupId,
            @Field("inviteIds") String inviteIds,
            @Field("userId") String userId
    );

    /**
     * 移出群成员
     */
    @FormUrlEncoded
    @POST("chat/removeGroupMember")
    Observable<ValidateEntivity> removeGroupMember(
            @Field("destId") String destId,
            @Field("groupId") String groupId,
            @Field("userId") String userId
    );

    /**
     * 更新群成员
     */
    @FormUrlEncoded
    @POST("chat/updateGroupMember")
    Observable<ValidateEntivity> updateGroupMember(
            @Field("destId") String destId,
            @Field("groupId") String groupId,
            @Field("ope") String ope,
            @Field("type") String type,
            @Field("userId") String userId,
            @Field("inviterId") String inviterId
    );

    /**
     * 申请入群
     */
    @FormUrlEncoded
    @POST("chat/requestGroupJoin")
    Observable<ValidateEntivity> requestGroupJoin(
            @Field("answer") String answer,
            @Field("groupId") String groupId,
            @Field("userId") String userId
    );

    /**
     * 手机号码标记检测
     */
    @GET("chat/phoneTag")
    Observable<ValidateEntivity> getphoneTag(
            @Query("telphone") String telphone,
            @Query("userId") String userId,
            @Query("tagType") String tagType
    );

    /**
     * 获取账号登录信息
     */
    @FormUrlEncoded
    @POST("v2/chat/authDeviceList")
    Observable<List<EquipmentEntivity>> authDeviceList(@Field("userId") String userId);

    /**
     * PC授权登陆
     */
    @FormUrlEncoded
    @POST("chat/authPcLogin")
    Observable<ValidateEntivity> authPcLogin(@Field("authCode") String authCode,
                                             @Field("agree") String agree,
                                             @Field("deviceModel") String deviceModel,
                                             @Field("deviceName") String deviceName,
                                             @Field("synchro") String synchro);

    /**
     * 二维码授权
     */
    @FormUrlEncoded
    @POST("v2/chat/authLogin")
    Observable<ValidateEntivity> authLogin(@Field("uniqueId") String uniqueId,
                                           @Field("agree") String agree,
                                           @Field("deviceModel") String deviceModel,
                                           @Field("deviceName") String deviceName);

    /**
     * 删除登录设备
     */
    @FormUrlEncoded
    @POST("v2/chat/delDeviceById")
    Observable<ValidateEntivity> delDeviceById(@Field("devId") String devId);

    /**
     * 创建个人标签
     */
    @FormUrlEncoded
    @POST("chat/createLable")
    Observable<MyLableEntivity> createLable(@Field("friendIds") String friendIds,
                                            @Field("lableName") String lableName);

    /**
     * 获取个人标签
     */
    @GET("chat/getPrepareLabelInfo")
    Observable<MyLableEntivity> getPrepareLabelInfo();

    /**
     * 创建群聊
     */
    @FormUrlEncoded
    @POST("v2/chat/createGroup")
    Observable<ImGroupEntivity> createGroup(
            @Field("name") String name,
            @Field("ids") String ids,
            @Field("userId") String userId,
            @Field("headUrl") String headUrl
    );

    /**
     * 更新个人标签
     */
    @FormUrlEncoded
    @POST("chat/updateLable")
    Observable<ValidateEntivity> updateLable(@Field("lableId") String lableId,
                                             @Field("friendIds") String friendIds,
                                             @Field("lableName") String lableName);

    /**
     * 删除个人标签
     */
    @FormUrlEncoded
    @POST("chat/deleteLable")
    Observable<ValidateEntivity> deleteLable(@Field("lableId") String lableId
                                           );

    /**
     * 删除好友
     */

    @FormUrlEncoded
    @POST("chat/delFriend")
    Observable<ValidateEntivity> delFriend(@Field("destId")String destId,
                                           @Field("userId")String userId,
                                           @Field("version")String version);

    /**
     * 拉黑好友
     */

    @FormUrlEncoded
    @POST("v2/chat/setBlock")
    Observable<ValidateEntivity> setBlock(@Field("blockId")String blockId,
                                         @Field("userId")String userId);


    /**
     * 解除拉黑好友
     */

    @FormUrlEncoded
    @POST("v2/chat/removeBlack")
    Observable<ValidateEntivity> removeBlack(@Field("destId")String destId,
                                          @Field("userId")String userId);

    /**
     * 退出账号
     */

    @POST("v2/chat/logout")
    Observable<ValidateEntivity> logout();

    /**
     * 刷新推送设置
     */

    @FormUrlEncoded
    @POST("v2/chat/refreshPushDevice")
    Observable<ValidateEntivity> refreshDev(@Field("alis") String alis,
                                            @Field("devType") String devType,
                                            @Field("devStatus") String devStatus);

    /**
     * 撤回消息
     */
    @FormUrlEncoded
    @POST("chat/cancelMsg")
    Observable<ValidateEntivity> cancelMsg(@Field("msgId") String msgId);

    /**
     * 发起群抢红包
     */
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

    /**
     * 发起群抢红包
     */
    @FormUrlEncoded
    @POST("v2/chat/sendRedPacket")
    Observable<String> sendRedPacket(@Field("redPacketType") String redPacketType,
                                     @Field("userId") String userId,
                                     @Field("redPacketCount") String redPacketCount,
                                     @Field("redPacketContent") String redPacketContent,
                                     @Field("destId") String destId,
                                     @Field("destType") String destType,
                                     @Field("redPacketAmount") String redPacketAmount,
                                     @Field("command") String command,
                                     @Field("limit") String limit);

    /**
     * 拆红包
     */
    @FormUrlEncoded
    @POST("v2/chat/openRedPacket")
    Observable<String> openRedPacket(@Field("redPacketId") String redPacketId,
                                     @Field("userId") String userId);

    /**
     * 查看群抢红包历史记录
     */
    @FormUrlEncoded
    @POST("v2/chat/getRedPacketHistory")
    Observable<RedPacketHistoryEntivity> getRedPacketHistory(
            @Field("redPacketId") String redPacketId,
            @Field("userId") String userId);

    /**
     * 领取支付宝红包
     */
    @FormUrlEncoded
    @POST("chat/getAliRedPacket")
    Observable<InfoStringModel> getRedPacket(@Field("name") String name,
                                             @Field("mobile") String mobile,
                                             @Field("type") String type,
                                             @Field("repeat") String repeat);

    /**
     * 按照版本获取个人信息
     */
    @GET("chat/getPrepareUserInfo")
    Observable<PrepareUserInfo> getPrepareUserInfo();

    /**
     * 按照版本获取间接和直接的好友
     */
    @GET("chat/getPrepareFriendInfo")
    Observable<InfoStringModel> getPrepareFriendInfo();

    /**
     * 按照版本获取置顶列表
     */
    @GET("chat/getPrepareTopList")
    Observable<PrepareTopListBean> getPrepareTopList();

    /**
     * 按照版本更新群聊
     */
    @GET("chat/getPrepareGroupInfo")
    Observable<InfoStringModel> getPrepareGroupInfo();

    /**
     * 按照版本获取好友详细信息
     */
    @GET("chat/getPrepareFriendInfoByTimestamp")
    Observable<PrepareFriendInfoEntry> getPrepareFriendInfoByTimestamp(@Query("timestamp") String timestamp);

    /**
     * 按照版本获取群聊信息
     */
    @GET("chat/getPrepareGroupInfoByTimestamp")
    Observable<PrepareGroupInfoEntry> getPrepareGroupInfoByTimestamp(@Query("timestamp") String timestamp);

    /**
     * 更新隐私设置
     */
    @FormUrlEncoded
    @POST("chat/updatePrivateSetting")
    Observable<ValidateEntivity> updatePrivateSetting(
            @Field("needAuth") String needAuth,
            @Field("newNotification") String newNotification,
            @Field("searchMobile") String searchMobile,
            @Field("userId") String userId);

    /**
     * 更新用户设置
     */
    @FormUrlEncoded
    @POST("chat/updateUserSetting")
    Observable<ValidateEntivity> updateUserSetting(@Field("hideHomeAds") String hideHomeAds);

    /**
     * 删除会话
     */
    @GET("chat/clear")
    Observable<ValidateEntivity> clear();

    /**
     * 更新备注
     */
    @FormUrlEncoded
    @POST("chat/updateRemark")
    Observable<ValidateEntivity> updateRemark(@Field("destId") String destId,
                                              @Field("userId") String userId,
                                              @Field("remark") String remark,
                                              @Field("phone") String phone
                                              );

    /**
     * 创建群公告
     */
    @FormUrlEncoded
    @POST("chat/createGroupNote")
    Observable<ValidateEntivity> createGroupNote(
            @Field("userId") String userId,
            @Field("groupId") String groupId,
            @Field("content") String content,
            @Field("title") String title);

    /**
     * 删除群公告
     */
    @FormUrlEncoded
    @POST("chat/deleteGroupNote")
    Observable<ValidateEntivity> deleteGroupNote(
            @Field("noteId") String noteId,
            @Field("groupId") String groupId,
            @Field("userId") String userId);

    /**
     * 公告编辑
     */
    @FormUrlEncoded
    @POST("chat/updateGroupNote")
    Observable<ValidateEntivity> updateGroupNote(
            @Field("userId") String userId,
            @Field("groupId") String groupId,
            @Field("noteId") String noteId,
            @Field("content") String content,
            @Field("title") String title);

    /**
     * 获取群公告列表
     */
    @GET("chat/getNoteList")
    Observable<GetNoticeListEntity> getNoteList(
            @Query("userId") String userId,
            @Query("groupId") String groupId,
            @Query("pageNo") String pageNo);

    /**
     * 意见反馈接口
     */
    @GET("chat/querySuggest")
    Observable<FeedBackListEntivity> getSuggestList(@Query("page") int page);
    //举报
    @FormUrlEncoded
    @POST("chat/report")
    Observable<ValidateEntivity> getReport(
            @Field("userId") String userId,
            @Field("evidence") String evidence,
            @Field("description") String description,
            @Field("reportPerId") String reportPerId,
            @Field("reportGroupId") String reportGroupId,
            @Field("reportType") String reportType,
            @Field("content") String content);

    /**
     * 意见反馈获取举报列表
     */
    @GET("chat/queryReport")
    Observable<FeedBackListEntivity> queryReport(@Query("page") int page);

    /**
     * 删除意见反馈
     */
    @GET("chat/delSuggest")
    Observable<ValidateEntivity> delSuggest(@Query("id") String id);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("chat/addSuggest")
    Observable<ValidateEntivity> getAddSuggest(
            @Field("picture") String picture,
            @Field("userId") String userId,
            @Field("proposals") String proposals,
            @Field("telPhone") String telPhone,
            @Field("appVersion") String appVersion,
            @Field("deviceModel") String deviceModel,
            @Field("extendStr") String extendStr);



    /************************************
     *朋友圈功能
     ***************************************/
    /**
     * 发朋友圈
     */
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

    /**
     * 获取朋友圈信息
     */
    @FormUrlEncoded
    @POST("v2/feed/getFeed")
    Observable<MyCircleItem> getcircle(
            @Field("pageNo") String pageNo,
            @Field("userId") String userId);

    /**
     * 更新自己朋友圈背景
     */
    @GET("feed/changeBackImage")
    Observable<ValidateEntivity> setcircleback(
            @Query("imgUrl") String imgUrl,
            @Query("userId") String userId);

    /**
     * 点赞朋友圈
     */
    @FormUrlEncoded
    @POST("v2/feed/addFeedPraise")
    Observable<ValidateEntivity> getparise(
            @Field("feedId") String feedId,
            @Field("userId") String userId);

    /**
     * 取消点赞朋友圈
     */
    @FormUrlEncoded
    @POST("v2/feed/canclePraise")
    Observable<ValidateEntivity> delparise(
            @Field("feedId") String feedId,
            @Field("userId") String userId);

    /*
     * 朋友圈评论
     */
    @FormUrlEncoded
    @POST("v2/feed/addFeedComment")
    Observable<ValidateEntivity> getconmment(
            @Field("feedId") String feedId,
            @Field("userId") String userId,
            @Field("text") String text,
            @Field("replyId") String replyId);

    /*
     * 隐藏好友朋友圈
     */
    @FormUrlEncoded
    @POST("v2/feed/hideFriendFeed")
    Observable<ValidateEntivity> deleteUserCircle(
            @Field("feedId") String feedId);

    /*
     * 删除朋友圈
     */
    @FormUrlEncoded
    @POST("v2/feed/deleteFeed")
    Observable<ValidateEntivity> deletecircle(
            @Field("feedId") String feedId,
            @Field("userId") String userId);

    /*
     * 一条朋友圈
     */
    @GET("feed/getOneFeed")
    Observable<CircleItemEntity> getonecircle(
            @Query("feedId") String feedId,
            @Query("userId") String userId);

    /*
     * 预览朋友圈
     */
    @GET("feed/getFeedAlbum")
    Observable<Circlepreview> getpreview(
            @Query("userId") String userId,
            @Query("destId") String destId);

    /**
     * 私密朋友圈
     */
    @FormUrlEncoded
    @POST("feed/setFeedAuth")
    Observable<ValidateEntivity> setFeedAuth(
            @Field("userId") String userId,
            @Field("friendId") String friendId,
            @Field("priv") String priv,
            @Field("direct") String direct);


    /*
     * 获取朋友圈的背景
     */
    @GET("feed/getBackImage")
    Observable<String> getfriendcircleback(
            @Query("userId") String userId);

    /*
     * 获取好友朋友圈信息
     */
    @GET("feed/getFriendFeed")
    Observable<MyCircleItem> getfriendcircle(
            @Query("pageNo") String pageNo,
            @Query("friendId") String friendId);

    /*
     * 获取自己朋友圈信息
     */
    @GET("feed/getMyFeed")
    Observable<MyCircleItem> getmycircle(
            @Query("pageNo") String pageNo,
            @Query("userId") String userId);

    /**
     * 云信升级获取
     */
    @GET("check")
    Observable<ValidateEntivity> check(@Query("device") String device);

    /**
     * 微信充值
     */
    @GET("vxCz")
    Observable<ValidateEntivity> getvxCz(@Query("userId") String userId,
                                         @Query("amount") String amount,
                                         @Query("payType") String payType);


    /**
     * 刷新手机号标记
     */
    @GET("chat/refushPhoneTag")
    Observable<ValidateEntivity> getRefushPhoneTag(@Query("time") String time);


    /************************************
     *zfb转账
     *****************************************/
    @FormUrlEncoded
    @POST("alipay/batchcreate")
    Observable<ValidateEntivity> batchcreate(
            @Field("user_id") String user_id,
            @Field("total_trans_amount") String total_trans_amount,
            @Field("total_count") String total_count,
            @Field("order_title") String order_title,
            @Field("remark") String remark,
            @Field("ispc") String ispc,
            @Field("trans_order_list") String trans_order_list,
            @Field("fromAliAccount") String fromAliAccount,
            @Field("toAliAccount") String toAliAccount,
            @Field("yxRemark") String yxRemark);

    /**
     * GET with userId as the only query parameter. The converter must turn the body into a
     * List<AliTransferListBean>, so the reply is parsed as a list at its top level, not as an
     * object wrapping one. If userId is null, Retrofit drops the parameter from the query string
     * instead of sending the text null, and the request becomes plain alipay/batchdetailquery.
     */
    @GET("alipay/batchdetailquery")
    Observable<List<AliTransferListBean>> batchdetailquery(@Query("userId") String userId);

    /****************************************
     * 提现接口
     **************************************/
    @FormUrlEncoded
    @POST("tixian")
    Observable<ValidateEntivity> withdraw(
            @Field("userId") String userId,
            @Field("aliUser") String aliUser,
            @Field("amount") String amount,
            @Field("payType") String payType,
            @Field("name") String name);

    /**
     * 获取钱包余额
     */
    @FormUrlEncoded
    @POST("v2/wallet/getBalance")
    Observable<String> getBalance(@Field("userId") String userId);

    /**
     * 获取钱包明细
     */
    @FormUrlEncoded
    @POST("v2/wallet/getWalletHistory")
    Observable<List<WalletDetailsEntity>> getWalletHistory(@Field("userId") String userId);

    /**********************************
     *其他接口
     ************************************/
    @GET
    Observable<String> getOtherAPI(@Url String url);

    /**
     * GET with no parameters, so every call requests the same URL and there is no argument order
     * to get wrong at the call site. The reply is parsed into InfoStringModel, the same wrapper
     * type that getTimeError near the end returns for its request carrying a ts value.
     */
    @GET("getServTs")
    Observable<InfoStringModel> getServerTime();

    /************************************
     *位置上报
     *************************************/
    @FormUrlEncoded
    @POST("v2/geo/updateGeo")
    Observable<ValidateEntivity> uplocation(@Field("latitude") String latitude,
                                                @Field("longitude") String longitude,
                                                @Field("userId") String userId);

    /************************************
     *手机号注册
     ***********************************/
    @FormUrlEncoded
    @POST("numberVerification")
    Observable<InfoStringModel> numberVerification(@Field("token") String token,
                                                   @Field("ctype") String ctype,
                                                   @Field("phone") String phone,
                                                   @Field("opentype") String opentype);

    /**
     * 获取关键词列表
     */
    @POST("v2/chat/keywords")
    Observable<GetKeyWordsList> keywords();


    /**
     * 获取登陆验证码
     */
    @FormUrlEncoded
    @POST("v2/getValidateNum")
    Observable<ValidateEntivity> getValidateNum(@Field("mobile")String mobile,
                                                @Field("unMobile")String unMobile,
                                                @Field("type")String codeType,
                                                @Field("flag")String flag);

    /**
     * 校验验证码
     */
    @GET("chat/verifyCode")
    Observable<ValidateEntivity> getVerifyCode(@Query("userId") String userId,
                                               @Query("vcode") String vcode);

    /**
     * Same chat/ path family as getVerifyCode directly above, but it sends only userId and no
     * code. Because it is a GET, userId travels in the URL: userId 42 gives
     * chat/verifyMf?userId=42, and a null userId gives chat/verifyMf with no query at all.
     */
    @GET("chat/verifyMf")
    Observable<ValidateEntivity> getVerifyMf(@Query("userId") String userId);

    /**
     * 获取图形验证码
     */
    @GET("chat/getPigCode")
    Observable<ValidateEntivity> getPigCode(@Query("phone") String phone);

    /**
     * 校验图形验证码
     */
    @GET("chat/checkPig")
    Observable<ValidateEntivity> getCeckPig(@Query("phone") String phone,
                                            @Query("code") String code);

    /**
     * 号码认证
     */
    @FormUrlEncoded
    @POST("checkPhone")
    Observable<ValidateEntivity> checkPhone(@Field("token") String token,
                                            @Field("ctype") String ctype,
                                            @Field("phone") String phone,
                                            @Field("opentype") String opentype,
                                            @Field("vcode") String vcode,@Field("uniqueId") String uniqueId);
    /**
     * 更换手机号
     */
    @FormUrlEncoded
    @POST("v2/chat/changeMobile")
    Observable<ValidateEntivity> getchangePhone(@Field("vccode")String vccode,@Field("userId")String userId,
                                                @Field("codeType")String codeType,  @Field("mobile")String mobile);

    /**
     * 修改账号
     */
    @FormUrlEncoded
    @POST("v2/chat/modifyId")
    Observable<ValidateEntivity> getModifyId(@Field("qxNo") String qxNo);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("v2/chat/modifyPwd")
    Observable<ValidateEntivity> modifyPwd(@Field("oldPwd") String oldPwd,
                                           @Field("newPwd") String newPwd);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("v2/findPwd")
    Observable<UpdateProfileEntivity> findPwd(@Field("mobile") String mobile,
                                              @Field("pwd") String pwd,
                                              @Field("realName") String realName,
                                              @Field("codeType") String codeType,
                                              @Field("validateNum") String validateNum
   );

    /**
     * 注销账号
     */
    @FormUrlEncoded
    @POST("v2/chat/cancelAccount")
    Observable<ValidateEntivity> cancelAccount(@Field("vcode") String vcode);

    /**
     * 获取语音验证号码
     */
    @GET("getVoiceMobile")
    Observable<InfoStringModel> getCodePhone();


    /**************************************************/
    /**
     * 更新实名认证
     */
    @FormUrlEncoded
    @POST("v2/chat/updateAuth")
    Observable<ValidateEntivity> updateAuth(
            @Field("name") String name,
            @Field("userId") String userId,
            @Field("idNo") String idNo,
            @Field("mobile") String mobile,
            @Field("real_url") String real_url,
            @Field("version") String version,
            @Field("idcard_front") String idcard_front,
            @Field("idcard_back") String idcard_back,
            @Field("auth_status") String auth_status,
            @Field("isagain") String isagain
            );

    /**
     * 强制认证
     */
    @POST("v2/chat/forceAuth")
    Observable<ValidateEntivity> uploadAuth();


    /**
     * 支付密码验证接口
     */
    @FormUrlEncoded
    @POST("v2/pay/validatePayPwd")
    Observable<CheckCodeOnly> validatePayPwd(@Field("pwd") String payPwd,
                                             @Field("userId") String userId);

    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("v2/pay/setPayPwd")
    Observable<ValidateEntivity> setPayPwd(@Field("pwd") String pwd,
                                           @Field("userId") String userId,
                                           @Field("loginPwd") String loginPwd);

    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("v2/pay/modifyPwd")
    Observable<ValidateEntivity> setModifyPwd(@Field("oldPwd") String oldPwd,
                                              @Field("newPwd") String newPwd);

    /**
     * 绑定支付宝账户
     */
    @FormUrlEncoded
    @POST("v2/pay/bindPayAccount")
    Observable<ValidateEntivity> bindPayAccount(@Field("account") String account,
                                                @Field("realName") String realName,
                                                @Field("accountType") String accountType,
                                                @Field("pwd") String pwd,
                                                @Field("version") String version);

    /**
     * 查询账号绑定
     */
    @POST("v2/pay/queryAccount")
    Observable<ValidateEntivity> getqueryAccount();

    /**
     * 解绑支付宝账户
     */
    @FormUrlEncoded
    @POST("v2/pay/deleteAccount")
    Observable<ValidateEntivity> deleteAccount(@Field("account") String account,
                                               @Field("pwd") String pwd);

    /**查询支付宝账户*/
    @GET("alipay/queryAccount")
    Observable<queryAccount> queryAccount(@Query("userId") String userId);

    /**
     * 获取群等级费用
     */
    @GET("chat/queryGroupConfig")
    Observable<GroupLevelEntity> queryGroupConfig(@Query("userId") String userId);

    /**
     * 支付群等级
     */
    @FormUrlEncoded
    @POST("chat/payForGroupLevel")
    Observable<ImGroupEntivity> payForGroupLevel(@Field("groupId") String groupId,
                                                 @Field("level") String level,
                                                 @Field("pwd") String pwd,
                                                 @Field("userId") String userId);

    /**
     * 组队预支付
     */
    @GET("transfer/createPayment")
    Observable<PayTransferEntivity> paytransfer(@Query("amount") String amount,
                                                @Query("mapId") String mapId,
                                                @Query("userId") String userId);

    /**
     * 组队支付
     */
    @FormUrlEncoded
    @POST("transfer/postPayment")
    Observable<ValidateEntivity> paymoney(@Field("amount") String amount,
                                              @Field("destId") String destId,
                                              @Field("userId") String userId,
                                              @Field("payPwd") String payPwd);

    /**
     * 组队收款
     */
    @GET("transfer/createReceipt")
    Observable<GetmoneyEntivity> getmoney(@Query("amount") String amount,
                                           @Query("userId") String userId);

    /**
     * 确认收取转账
     */
    @FormUrlEncoded
    @POST("v2/transfer/confimTransfer")
    Observable<TransferViewEntivity> confimTransfer(@Field("userId") String userId,
                                                    @Field("transId") String transId);

    /**
     * 发起转账
     */
    @FormUrlEncoded
    @POST("v2/transfer/createTransfer")
    Observable<TransfreCreateEntivity> createTransfer(
            @Field("userId") String userId,
            @Field("msg") String msg,
            @Field("destId") String destId,
            @Field("amount") String amount,
            @Field("payPwd") String payPwd,
            @Field("groupId") String groupId);

    /**
     * 查看转账
     */
    @FormUrlEncoded
    @POST("v2/transfer/viewTransfer")
    Observable<TransferViewEntivity> viewTransfer(@Field("userId") String userId,
                                                  @Field("transId") String transId);

    /**
     * 发起AA收款
     */
    @FormUrlEncoded
    @POST("transfer/aaTrans")
    Observable<AAentivity> aaTrans(
            @Field("counts") String counts,
            @Field("destId") String destId,
            @Field("destType") String destType,
            @Field("msg") String msg,
            @Field("totalAmount") String totalAmount,
            @Field("userId") String userId);

    /**
     * AA收款支付接口
     */
    @FormUrlEncoded
    @POST("transfer/aaTransPay")
    Observable<ValidateEntivity> aaTransPay(
            @Field("amount") String amount,
            @Field("destId") String destId,
            @Field("payPwd") String payPwd,
            @Field("transId") String transId,
            @Field("userId") String userId);

    /**
     * AA收款详情接口
     */

    @FormUrlEncoded
    @POST("transfer/aaTransDetail")
    Observable<AATransDetailBean> aaTransDetail(@Field("transId") String transId,
                                                @Field("userId") String userId);
    /**
     * 充值
     */

    @GET("recharge")
    Observable<ValidateEntivity> getRecharge(@Query("userId") String userId,
                                               @Query("amount") String amount,
                                               @Query("payType") String payType);

    /**
     * 检查密码
     */
    @GET("chat/checkPass")
    Observable<ValidateEntivity> checkPass(@Query("flag") String flag);

    /**
     * 好友申请
     */
    @GET("chat/requestFriend")
    Observable<AddFriendEntity> requestFriend(@Query("destType") String destType,
                                              @Query("destId") String destId,
                                              @Query("userId") String userId);

    /**
     * 接受添加好友
     */
    @FormUrlEncoded
    @POST("chat/acceptRequest")
    Observable<ImFriendEntivity> acceptRequest(@Field("destId") String destId,
                                               @Field("destType") String destType,
                                               @Field("friendGroupId") String friendGroupId,
                                               @Field("groupId") String groupId,
                                               @Field("userId") String userId);

    /**
     * 取消置顶
     */
    @GET("chat/cancleTop")
    Observable<ValidateEntivity> cancleTop(@Query("destId") String destId,
                                           @Query("destType") String destType,
                                           @Query("userId") String userId);

    /*
    置顶
     */
    @FormUrlEncoded
    @POST("chat/setTop")
    Observable<ValidateEntivity> setTop(@Field("destId") String destId,
                                        @Field("destType") String destType,
                                        @Field("userId") String userId);

    @POST("v2/chat/queryAuth")
    Observable<queryAuthModel> queryAuth();

    /***********************
     * 附近的人
     ***************************/

    /**
     * 附近的人
     */
    @FormUrlEncoded
    @POST("v2/chat/near")
    Observable<SameCityEntry> near(@Field("longitude") String longitude,
                                   @Field("latiude") String latiude,
                                   @Field("conditions") String conditions);

    /**
     * 获取IP地址
     */
    @GET("chat/getIPTerritory")
    Observable<IPAddressEntity> getIPAddress();

    /**
     * 附近面对面接口
     */
    @FormUrlEncoded
    @POST("chat/faceToFace")
    Observable<ValidateEntivity> faceToFace(@Field("longitude") String longitude,
                                            @Field("latiude") String latiude,
                                            @Field("cipher") String cipher);

    /**
     * 清除面对面建群
     */
    @FormUrlEncoded
    @POST("chat/clearFace")
    Observable<ValidateEntivity> clearFace(@Field("longitude") String longitude,
                                           @Field("latiude") String latiude,
                                           @Field("cipher") String cipher);

    /**
     * 面对面加入群聊
     */
    @FormUrlEncoded
    @POST("chat/faceJoinGroup")
    Observable<ImGroupEntivity> faceJoinGroup(@Field("longitude") String longitude,
                                              @Field("latiude") String latiude,
                                              @Field("cipher") String cipher);

    /*************************************
     * 视屏请求参数
     ********************************/

    /**
     * 提交视屏
     */
    @FormUrlEncoded
    @POST("v2/video/release")
    Observable<ValidateEntivity> getVideoRelease(@Field("videoText") String videoText,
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
                                                 @Field("sync")int sync);

    /**
     * 添加收藏
     */
    @GET("favorite/addFavorite")
    Observable<ValidateEntivity> addcolaction(
            @Query("category") String category,
            @Query("content") String content,
            @Query("fromHeadUrl") String fromHeadUrl,
            @Query("fromId") String fromId,
            @Query("fromName") String fromName,
            @Query("userId") String userId);


    /**
     * 获取收藏
     */
    @GET("favorite/getFavorite")
    Observable<ColactionEntity> getcolaction(@Query("pageNo") String pageNo,
                                             @Query("userId") String userId);

    /**
     * 删除收藏
     */
    @GET("favorite/delFavorite")
    Observable<ValidateEntivity> deletelaction(@Query("favoriteId") String favoriteId,
                                               @Query("userId") String userId);


    /**
     * 获取个人视屏列表信息
     */
    @FormUrlEncoded
    @POST("v2/video/lists")
    Observable<SmallVideoEntivity> getVideoLists(@Field("userId") String userId,
                                                 @Field("page") String page);

    /**
     *
     * 主页用户的信息
     */
    @GET("video/userInfo")
    Observable<VideoUserInfoEntivity> getVideoUserInfo(@Query("userId") String userId);

    /**
     * 视频详细评论列表
     */
    @GET("video/commons")
    Observable<VideoCommentEntivity> getCommons(@Query("videoId") String videoId,
                                                @Query("page") String page);

    /**
     * 评论下面的评论
     *
     **/
    @GET("video/commentRe")
    Observable<VideoCommentEntivity> getCommentRe(@Query("commentId") String commentId,
                                                  @Query("page") String page);
    /**
     * 按类型获取视频评论列表
     *
     **/
    @GET("video/commons")
    Observable<VideoCommentEntivity> getCommons(@Query("videoId") String videoId,
                                                @Query("page") String page,
                                                @Query("dataType") String dataType
                                               );

    /**
     * 添加视频评论
     *
     **/
    @FormUrlEncoded
    @POST("video/addcommon")
    Observable<ValidateEntivity> getAddCommon(
            @Field("videoId") String videoId,
            @Field("common") String common,
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("userHeadUrl") String userHeadUrl,
            @Field("replyUserId") String replyUserId,
            @Field("replyUserName") String replyUserName,
            @Field("replyCommonId") String replyCommonId,
            @Field("rRplayCommonId") String rRplayCommonId,
            @Field("father_id") String father_id);


    /**
     *点赞
     **/
    @FormUrlEncoded
    @POST("video/dcPraise")
    Observable<ValidateEntivity> dcPraise(
            @Field("videoId") String videoId,
            @Field("userId") String userId,
            @Field("name") String name,
            @Field("headUrl") String headUrl,
            @Field("commentId") String commentId);
    /**
     * 删除评论
     **/
    @FormUrlEncoded
    @POST("video/removeOneCommon")
    Observable<ValidateEntivity> removeOneCommon(
            @Field("replyCommonId") String replyCommonId,
            @Field("commonId") String commentId,
            @Field("videoId") String videoId);

    /**
     * 列表视屏
     * @param userId
     * @param page
     */
    @GET("video/myVideo")
    Observable<SmallVideoEntivity> getMyVideo(
            @Query("userId") String userId,
            @Query("page") String page);
    /**
     * 喜欢列表视屏
     * @param userId
     * @param page
     */
    @GET("video/praiseVideos")
    Observable<SmallVideoEntivity> getPraiseVideos(
                                                    @Query("userId") String userId,
                                                   @Query("page") String page);

    /**
     * 删除视频
     */
    @FormUrlEncoded
    @POST("video/removeVideo")
    Observable<ValidateEntivity> removeVideo(
            @Field("userId") String userId,
            @Field("videoId") String videoId);

    /**
     * 设为星标
     */
    @FormUrlEncoded
    @POST("chat/setStar")
    Observable<InfoStringModel> setStar(
            @Field("destId") String destId);

    /**
     * 取消星标
     */
    @FormUrlEncoded
    @POST("chat/cancelStar")
    Observable<InfoStringModel> cancelStar(
            @Field("destId") String destId);

    /**
     * Paged list request. page is a String, so the caller formats the page number itself: userId
     * "7" and page "2" produce video/fens?userId=7&page=2. It shares the result type
     * VideoFollowsEntivity with getFollows below, so the same parsing code can serve both lists;
     * only the path string differs.
     */
    @GET("video/fens")
    Observable<VideoFollowsEntivity> getFans(
            @Query("userId") String userId,
            @Query("page") String page);

    /**
     * Mirror of getFans, with the same two query parameters in the same order and the same result
     * type. Swapping a call between these two methods would still compile and run but would fetch
     * the other list, because only the path string tells them apart.
     */
    @GET("video/follows")
    Observable<VideoFollowsEntivity> getFollows(
            @Query("userId") String userId,
            @Query("page") String page);

    /**
     * Sends both sides of the relationship in one form body: userId, userName and userUrl for one
     * user, and fId, fName and fHeadUrl for the other, so the server receives names and avatar
     * URLs along with the ids. Form encoding percent-escapes each value, so a name such as A&B
     * goes out as A%26B and cannot split the body. A null argument is left out of the body instead
     * of being sent empty.
     */
    @FormUrlEncoded
    @POST("video/follow")
    Observable<ValidateEntivity> follow(
            @Field("userId") String userId,
            @Field("userName") String userName,
            @Field("userUrl") String userUrl,
            @Field("fId") String fId,
            @Field("fName") String fName,
            @Field("fHeadUrl") String fHeadUrl);



    /**
     * pointX and pointY are primitive doubles and total is a primitive int, so they can never be
     * omitted. Retrofit writes them in their Java string form: 113.0 becomes "113.0" and 5 becomes
     * "5". The String fields may be null and are then dropped. The same path is read by getadver
     * with GET and deleted from by getDelectAdver with DELETE, so the HTTP method alone chooses
     * the operation; this form-encoded POST is the one that carries content, time window, scope
     * and push type.
     */
    @FormUrlEncoded
    @POST("advertising/adver")
    Observable<IssueBillingEntivity> getAdver(
            @Field("userId") String userId,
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

    /**
     * Returns the raw body as a String instead of a model, so any parsing is left to the caller.
     * Which converter produces that String depends on the factories registered with the Retrofit
     * instance, and the same holds for the other Observable<String> methods here, such as
     * getBalance and sendRedPacket. A null userId drops the query parameter.
     */
    @GET("advertising/earn")
    Observable<String> getEarn(
            @Query("userId") String userId);
    /*广告支付*/
    @FormUrlEncoded
    @POST("advertising/pay")
    Observable<ValidateEntivity> getPay(
            @Field("userId") String userId,
            @Field("orderId") String orderId,
            @Field("payPwd") String payPwd);

    /**
     * The userId goes into the URL path, so it must never be null; Retrofit rejects a null path
     * value with an IllegalArgumentException when the call is built. The value is percent-encoded,
     * so a "/" inside it becomes "%2F" and cannot add a path segment.
     */
    @GET("advertising/nearNum/{userId}")
    Observable<ValidateEntivity> getNearNum(
            @Path("userId") String userId,
            @Query("distance") String distance);

    /**
     * GET on the same advertising/adver path that getAdver posts to. The method name differs from
     * getAdver only in letter case, so picking the wrong one sends a form POST instead of this
     * query. Only userId is sent, in the query string, and the reply is parsed into
     * MyIssueBillingitemEntivity.
     */
    @GET("advertising/adver")
    Observable<MyIssueBillingitemEntivity> getadver(
            @Query("userId") String userId);
    @DELETE("advertising/adver")
    Observable<ValidateEntivity> getDelectAdver(
            @Query("userId") String userId,
            @Query("adverId") String adverId);
    /**
     * Takes the same two query parameters as getDelectAdver but sends a GET to its own
     * advertising/notify path, so it never goes through the DELETE route on advertising/adver. The
     * reply is the ValidateEntivity status type.
     */
    @GET("advertising/notify")
    Observable<ValidateEntivity> getNotify(
            @Query("userId") String userId,
            @Query("adverId") String adverId);

    /*企业认证*/
    @FormUrlEncoded
    @POST("enterprice/auth")
    Observable<ValidateEntivity> getAuth(
            @Field("userId") String userId,
            @Field("enterpriceName") String enterpriceName,
            @Field("jurPer") String jurPer,
            @Field("businessLicense") String businessLicense,
            @Field("idCardReverse") String idCardReverse,
            @Field("idCardFront") String idCardFront);

    /**
     * Read side of getAuth just above. getAuth posts its form to enterprice/auth, while this
     * method sends a GET to enterprice/getAuth with only the userId query. Both return
     * ValidateEntivity, so callers tell submit from lookup by the method they call, not by the
     * result type. Path spellings must be kept exactly as written.
     */
    @GET("enterprice/getAuth")
    Observable<ValidateEntivity> getAuthNote(
            @Query("userId") String userId);

    /**
     * Posts a pair of user ids as form fields. getUnAuthorization below sends exactly the same two
     * field names to enterprice/unAuthorization, so the two calls take identical arguments and
     * differ on the wire only by path.
     */
    @FormUrlEncoded
    @POST("enterprice/authorization")
    Observable<ValidateEntivity> getAuthorization(
            @Field("userId") String userId,
            @Field("authUserId") String authUserId);

    /**
     * GET on enterprice/authorizations, the plural of the POST path above. It sends only userId,
     * and it is the only method in the enterprice group whose reply is parsed into
     * LeglizeListEntivity; every other method in that group returns ValidateEntivity.
     */
    @GET("enterprice/authorizations")
    Observable<LeglizeListEntivity> getAuthorizations(
            @Query("userId") String userId);

    /**
     * Same two form fields as getAuthorization, in the same order, but sent to a different path.
     * Both parameters are plain Strings, so the compiler cannot catch userId and authUserId being
     * swapped at a call site; the argument order has to match the annotations.
     */
    @FormUrlEncoded
    @POST("enterprice/unAuthorization")
    Observable<ValidateEntivity> getUnAuthorization(
            @Field("userId") String userId,
            @Field("authUserId") String authUserId);

    /**
     * Form POST of a head image URL together with a userId. The request carries only the URL text,
     * not image bytes, so whatever the address points to has to exist before this call is made.
     * Null for either argument removes that field from the body.
     */
    @FormUrlEncoded
    @POST("chat/updateHead")
    Observable<ValidateEntivity> updateHead(@Field("headUrl") String headUrl,
                                            @Field("userId") String userId);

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
                                                    @Field("maritalStatus") String maritalStatus

                                                    );

    /**
     * The description travels under the plural key descriptions. The key comes only from the
     * annotation string, so renaming the Java parameter changes nothing on the wire, while editing
     * the annotation changes the request the server receives.
     */
    @FormUrlEncoded
    @POST("chat/updateGroupDesc")
    Observable<ValidateEntivity> updateGroupDesc(@Field("userId") String userId,
                                                 @Field("groupId") String groupId,
                                                 @Field("descriptions") String descriptions);

    /**
     * Uses the v2/ prefix, while the neighbouring group calls use chat/ directly. Both are
     * resolved against the same base URL, so the prefix is simply part of the relative path: a
     * base ending in api/ yields .../api/v2/chat/updateGroup. Only the name is sent besides
     * groupId and userId.
     */
    @FormUrlEncoded
    @POST("v2/chat/updateGroup")
    Observable<ValidateEntivity> updateGroup(@Field("name") String name,
                                             @Field("groupId") String groupId,
                                             @Field("userId") String userId);

    /**
     * Form POST of groupId, userId and markName. updateGroupMember and removeGroupMember send a
     * destId alongside userId, but this form names just one user, so the member being marked and
     * the acting user cannot be given separately in this request.
     */
    @FormUrlEncoded
    @POST("chat/updateGroupMemberMark")
    Observable<ValidateEntivity> updateGroupMemberMark(@Field("groupId") String groupId,
                                                       @Field("userId") String userId,
                                                       @Field("markName") String markName);

    /**
     * Bundles question, answer, status and fee into one form POST together with groupId and
     * userId. All six are Strings, so the fee is sent as whatever text the caller formats, for
     * example "5.00", and this interface does no numeric checks. requestGroupJoin earlier also
     * sends a field named answer, but to chat/requestGroupJoin, so the two answer values travel on
     * separate requests.
     */
    @FormUrlEncoded
    @POST("chat/updateJoinstatus")
    Observable<ValidateEntivity> updateJoinstatus(@Field("answer") String answer,
                                                  @Field("groupId") String groupId,
                                                  @Field("question") String question,
                                                  @Field("status") String status,
                                                  @Field("userId") String userId,
                                                  @Field("fee") String fee);

    /**
     * Form POST of groupId and a prohibitAddEach flag as text. Most group setters here return
     * ValidateEntivity, but this method and isNoSpeekAll below parse their reply into
     * InfoStringModel, so code that handles the result must use that type's fields instead.
     */
    @FormUrlEncoded
    @POST("chat/setGroupProhibitAddEach")
    Observable<InfoStringModel> isNoAddFriendAll(@Field("groupId") String groupId,
                                                 @Field("prohibitAddEach") String prohibitAddEach);

    /**
     * Same shape as isNoAddFriendAll: a groupId plus one status string, here under the key
     * speakStatus, posted to chat/setGroupSpeak. Neither call sends a userId, so the request body
     * does not name the acting user.
     */
    @FormUrlEncoded
    @POST("chat/setGroupSpeak")
    Observable<InfoStringModel> isNoSpeekAll(@Field("groupId") String groupId,
                                             @Field("speakStatus") String speakStatus);

    /**
     * destId and destType go together, as they do in setTop and cancleTop, with receiveTip as the
     * setting value and userId alongside. The path keeps the spelling setIgonre; it is a literal
     * string, so correcting its spelling here would send the request to a different route.
     */
    @FormUrlEncoded
    @POST("chat/setIgonre")
    Observable<ValidateEntivity> setIgonre(@Field("destId") String destId,
                                           @Field("destType") String destType,
                                           @Field("receiveTip") String receiveTip,
                                           @Field("userId") String userId);

    /**
     * Form POST of groupId, userId and destId. transGroupConfirm below sends groupId and userId
     * with an accept value but no destId, so on the wire the two requests share only groupId and
     * userId.
     */
    @FormUrlEncoded
    @POST("chat/transGroup")
    Observable<ValidateEntivity> transGroup(@Field("groupId") String groupId,
                                            @Field("userId") String userId,
                                            @Field("destId") String destId);

    /**
     * accept is a plain String, so the interface imposes no format on it. Which spellings count as
     * accepting is decided by the server, and every caller must send the same text for the same
     * choice.
     */
    @FormUrlEncoded
    @POST("chat/transGroupConfirm")
    Observable<ValidateEntivity> transGroupConfirm(@Field("groupId") String groupId,
                                                   @Field("userId") String userId,
                                                   @Field("accept") String accept);

    /**
     * Sends only groupId and userId. dismissGroup below takes the same two fields in the same
     * order, so the two calls differ on the wire only by path, and a call wired to the wrong one
     * would not be caught by the compiler.
     */
    @FormUrlEncoded
    @POST("chat/quitGroup")
    Observable<ValidateEntivity> quitGroup(@Field("groupId") String groupId,
                                           @Field("userId") String userId);

    /**
     * isSet is a String sent next to destId, so one endpoint serves both setting and unsetting,
     * chosen by the isSet text. The argument order here starts with userId, unlike quitGroup and
     * dismissGroup, which start with groupId, so calls copied between them need their arguments
     * reordered.
     */
    @FormUrlEncoded
    @POST("chat/setGroupAdmin")
    Observable<ValidateEntivity> setGroupAdmin(@Field("userId") String userId,
                                               @Field("groupId") String groupId,
                                               @Field("destId") String destId,
                                               @Field("isSet") String isSet);
    /**
     * Same two fields in the same order as quitGroup above, sent to chat/dismissGroup, and the
     * reply is parsed into ValidateEntivity just as for quitGroup.
     */
    @FormUrlEncoded
    @POST("chat/dismissGroup")
    Observable<ValidateEntivity> dismissGroup(@Field("groupId") String groupId,
                                              @Field("userId") String userId );

    /**
     * The image location goes under the key url, while createGroup and updateHead send theirs
     * under headUrl. The key is fixed in the annotation, so callers pass only the value; the
     * server sees url for this call whatever the caller's variable is named.
     */
    @FormUrlEncoded
    @POST("chat/setGroupHeader")
    Observable<ValidateEntivity> setGroupHeader(@Field("userId") String userId,
                                                @Field("groupId") String groupId,
                                                @Field("url") String url);

    /**
     * GET video/musics with musicId and page. It returns MusicVideoEntivity, a different type from
     * the MusicsEntivity that queryMusic and getMyMusic return, so its results cannot go through
     * the same parsing code as those two.
     */
    @GET("video/musics")
    Observable<MusicVideoEntivity> getMusics(@Query("musicId") String musicId,
                                             @Query("page") String page);


    /**
     * Takes only a page number as text, for example "1". It shares the result type MusicsEntivity
     * with getMyMusic, so the same list code can read both, while searchMusic returns bare
     * MusicsEntivity.ListBean items without the wrapper.
     */
    @GET("video/queryMusic")
    Observable<MusicsEntivity> queryMusic(@Query("page") String page);
    /**
     * The path adds a /v1 segment after queryMusic's path. Retrofit resolves it relative to the
     * base URL like every other path here, giving .../video/queryMusic/v1; this is a trailing
     * segment, not a leading version prefix like the v2/ used by other methods.
     */
    @GET("video/queryMusic/v1")
    Observable<MusicsEntivity> getMyMusic(@Query("page") String page);


    /**
     * Returns List<MusicsEntivity.ListBean> directly, the nested element type of MusicsEntivity,
     * so the body is parsed as a list of items with no page wrapper. The text is percent-encoded
     * into the query, so a search for a&b goes out as text=a%26b and cannot add a second
     * parameter.
     */
    @GET("video/searchMusic")
    Observable<List<MusicsEntivity.ListBean>> searchMusic(@Query("text") String text);

    /**
     * Form POST of eight music fields with snake_case keys such as music_url and open_status,
     * unlike the camelCase keys most other calls send. The keys must match what the server expects
     * exactly, and every value, music_time included, is sent as text that the caller has already
     * formatted.
     */
    @FormUrlEncoded
    @POST("video/addMusic")
    Observable<ValidateEntivity> addMusic(
            @Field("music_url") String music_url,
            @Field("music_text") String music_text,
            @Field("music_source") String music_source,
            @Field("music_author") String music_author,
            @Field("open_status") String open_status,
            @Field("music_time") String music_time,
            @Field("music_images") String music_images,
            @Field("music_type") String music_type);

    /**
     * Removes by musicId with a GET, not a POST or DELETE, so the id appears in the URL: musicId
     * "12" gives video/delMusic?musicId=12. A null musicId drops the parameter, and the request
     * then names no music at all.
     */
    @GET("video/delMusic")
    Observable<ValidateEntivity> delMusic(@Query("musicId") String musicId);


    /***********************************
     *支付宝红包
     **********************************/
    /*
    //发红包
     */
    @FormUrlEncoded
    @POST("chat/alipaySendRedPacket")
    Observable<InfoStringModel> sendZfbRedPacket(@Field("amount") String amount,
                                                 @Field("title") String title,
                                                 @Field("remark") String remark,
                                                 @Field("groupId") String groupId,
                                                 @Field("toUserId") String toUserId
                                                 );

    /*
    //获取红包状态
     */
    @GET("chat/alipayRedPacketStatus")
    Observable<ZfbRedPacketStateEntity> getZfbRedPacketState(@Query("orderId") String orderId);

    /*
    //领取红包
     */
    @FormUrlEncoded
    @POST("chat/alipayRecvRedPacket")
    Observable<InfoStringModel> openZfbRedPacket(@Field("orderId") String orderId);

    /*
    //查询是否绑定支付宝
     */
    @GET("chat/queryAlipayAccount")
    Observable<InfoStringModel> checkIsAuthZfb();

    /*
    //绑定支付宝账户信息
     */
    @FormUrlEncoded
    @POST("chat/bindAlipayAccount")
    Observable<InfoStringModel> bindingZfb(@Field("authCode") String authCode);

    /*
    //首页广告空间
     */
    @GET("initData")
    Observable<AdvertisingSpaceStatusEntry> initData(@Query("ver") String ver);



    /*转账协议*/
    @GET("alipay/invitecreate")
    Observable<ValidateEntivity> invitecreate(@Query("userId") String userId);

    /**
     * GET alipay/invitequery with userId. Like invitecreate directly above, it takes only userId
     * and returns ValidateEntivity, so the two calls differ only by path.
     */
    @GET("alipay/invitequery")
    Observable<ValidateEntivity> invitequery(@Query("userId") String userId);

    /**
     * Form POST of isv_biz_id, order_no and sign, each passed through unchanged apart from form
     * encoding. The interface neither computes nor checks sign; whatever string the caller holds
     * is exactly what is sent.
     */
    @FormUrlEncoded
    @POST("alipay/invitecallback")
    Observable<ValidateEntivity> invitecallback(@Field("isv_biz_id") String isv_biz_id,
                                                @Field("order_no") String order_no,
                                                @Field("sign") String sign);

    /**
     * 设置推荐人
     */

    @POST("user/setrefer")
    Observable<ValidateEntivity> setrefer(
            @Query("uid") String uid,
            @Query("mobile") String mobile);


    //广告账户

    @GET("getAdAccount")
    Observable<AdAccountEntry> getAdAccount(
            @Query("userId") String userId,
            @Query("sessionId") String sessionId
    );
    /*填写短信验证码判断手机号*/
    @GET("chat/notifyverfication")
    Observable<ValidateEntivity> getNotifyverfication(
            @Query("phone") String phone);

    //检查用户红包入口验证码是否正确
    @FormUrlEncoded
    @POST("redPkVerification")
    Observable<InfoStringModel> checkRedPacket(
            @Field("phone") String phone,
            @Field("code") String code);

    //看广告获取红包数量
    @GET("getAdAmountQuota")
    Observable<InfoStringModel> getAdAmountQuota(@Query("userId") String userId,
                                                 @Query("sessionId") String sessionId,
                                                 @Query("amount") String amount
    );
    //看广告获取广告分成数据
    @GET("getAdUserProfits")
    Observable<AdUserProfits> getAdUserProfits(@Query("userId") String userId,
                                               @Query("sessionId") String sessionId,
                                               @Query("page") String page,
                                               @Query("limit") String limit
    );
    //广告激励用户
    @FormUrlEncoded
    @POST("adReward")
    Observable<InfoStringModel> adReward(
            @Field("userId") String userId,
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
            @Field("version") String version
    );

    //广告点击汇报
    @FormUrlEncoded
    @POST("adClick")
    Observable<InfoStringModel> adClick(
            @Field("userId") String userId,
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
            @Field("version") String version
    );

    //广告视频播放完整度汇报
    @FormUrlEncoded
    @POST("adVideo")
    Observable<InfoStringModel> adVideo(
            @Field("userId") String userId,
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
            @Field("version") String version
    );

    //广告收益提现
    @FormUrlEncoded
    @POST("adWithdrawal")
    Observable<InfoStringModel> adWithdrawal(
            @Field("userId") String userId,
            @Field("sessionId") String sessionId,
            @Field("amount") String amount,
            @Field("version") String version
    );

    //广告show汇报
    @FormUrlEncoded
    @POST("adShow")
    Observable<InfoStringModel> adShow(
            @Field("userId") String userId,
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
            @Field("version") String version
    );

    //广告反馈汇报
    @FormUrlEncoded
    @POST("adUnlike")
    Observable<InfoStringModel> adUnlike(
            @Field("userId") String userId,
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
            @Field("version") String version
    );

    /**
     * ts is a primitive long, so it is always present, and Retrofit writes it with its string
     * form: 123456789L goes out as getTimeError?ts=123456789. doLogin's ts is different: it is a
     * String field in a POST body and may be null.
     */
    @GET("getTimeError")
    Observable<InfoStringModel> getTimeError(@Query("ts") long ts);


    //短信验证
    @FormUrlEncoded
    @POST("smsVerification")
    Observable<InfoStringModel> smsVerification(
            @Field("phone") String phone,
            @Field("code") String code);

    //手机验证码校验
    @FormUrlEncoded
    @POST("v2/vcodeVerify")
    Observable<InfoStringModel> smsVerificationPhone(
            @Field("mobile") String mobile,
            @Field("vcode") String vcode,
            @Field("codeType") String codeType);


    //账户验证信息
    @FormUrlEncoded
    @POST("cmTokenReport")
    Observable<InfoStringModel> cmTokenReport(
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("reason") String reason,
            @Field("platform") String platform);

    /**
     * 创建充值订单
     */
    @FormUrlEncoded
    @POST("wallet/createRechargeOrder")
    Observable<RechargeOrderBean> createRechargeOrder(
            @Field("userId") String userId,
            @Field("subject") String subject,
            @Field("amount") String amount,
            @Field("type") String type,
            @Field("body") String body);

    @FormUrlEncoded
    @POST("appguard")
    Observable<AppguardData> appguard(@Field("uniqueId") String uniqueId);

}
