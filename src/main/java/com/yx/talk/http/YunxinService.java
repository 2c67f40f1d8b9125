package com.yx.talk.http;

import com.base.baselib.entry.AddFriendEntity;
import android.text.TextUtils;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.api.ApiService;
import com.base.baselib.api.ApiClient;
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
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.InstallationId;
import com.base.baselib.utils.StringCodec;
import com.base.baselib.utils.SpUtils2;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.DeviceInfoUtils;
import com.base.baselib.utils.NumericCipher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class YunxinService {
    private static YunxinService sInstance;
    private ApiClient mNets = ApiClient.getInstance();

    public static YunxinService getInstance() {
        if (sInstance == null) {
            sInstance = new YunxinService();
        }
        return sInstance;
    }

    /**
     * AA收款
     */
    public Observable<AAentivity> aaTrans(String account, String body, String amount, String billNum, String minute, String payType) {
        return mNets.getDefaultService()
                .createAaTransfer(account, body, amount, billNum, minute, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取AA详情
     */
    public Observable<AATransDetailBean> aaTransDetail(String account, String id) {
        return mNets.getDefaultService().aaTransDetail(account, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 支付AA
     */
    public Observable<ValidateEntivity> aaTransPay(String account, String id, String share, String billNum, String payPwd) {
        return mNets.getDefaultService().aaTransPay(account, id, share, billNum, payPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ImFriendEntivity> acceptRequest(String account, String phone, String admin, String remark, String extra) {
        return mNets.getDefaultService().acceptRequest(account, phone, admin, remark, extra);
    }

    public Observable<InfoStringModel> adWithdrawal(String account, String amount) {
        long timestamp = System.currentTimeMillis();
        // 签名：md5(盐 + 时间戳) + "," + 时间戳
        String sign = Md5Utils.md5("YOUR_AD_SIGN_SALT" + timestamp) + "," + timestamp;
        return mNets.getApiService().requestAdWithdrawal(account, sign, amount, "1");
    }

    public Observable<MyLableEntivity> addFriendLable(String phone, String id) {
        return mNets.getDefaultService().addFriendLable(phone, id);
    }

    public Observable<ValidateEntivity> addGroupMember(String account, String groupid, String az) {
        return mNets.getDefaultService().addGroupMember(account, groupid, az)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> addMusic(String singer, String album, String account, String id, String name, String url, String rrr, String ttt) {
        return mNets.getThirdService().addMusic(singer, album, account, id, name, url, rrr, ttt);
    }

    /**
     * 添加地址
     */
    public Observable<ValidateEntivity> addReceiveAddress(String name, String phone, String area, String address, String remark, String isDefault) {
        return mNets.getFourthService().addMailAddr(name, phone, area, address, remark, isDefault).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> addReliableAddress(String name, String phone, String address) {
        return mNets.getFifthService().addHomeAddr(name, phone, address).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> addReliableEvaluate(String orderId, String content) {
        return mNets.getFifthService().appendComment(orderId, content).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> addReliableFeedback(String orderId, String type, String content, String images, String contact) {
        return mNets.getFifthService().addComplaint(orderId, type, content, images, contact, "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> addReliableSuggest(String type, String content, String images, String contact) {
        return mNets.getFifthService().addSuggestion(type, content, images, contact)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> addReliableUserCategory(String page, String size) {
        return mNets.getFifthService().addEngineerReqCategory(page, size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> addReliableUserPrice(String token, String read, String h_keep, String handle) {
        return mNets.getFifthService().addChargeItem(token, read, h_keep, handle).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加至购物车里
     */
    public Observable<ValidateEntivity> addShopCart(String commodity, String spu, String category, int token) {
        return mNets.getFourthService().addShopCart(commodity, spu, category, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> addShopSpec(String label, String ip, String k_ssid, int token, int phoneOs, int phoneBrand, String tag, String leftSec) {
        return mNets.getFourthService().addSpecParam(label, ip, k_ssid, token, phoneOs, phoneBrand, tag, leftSec).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> addcolaction(String content, String title, String mobile, String friend, String num, String raw) {
        return mNets.getDefaultService().addcolaction(content, mobile, title, raw, friend, num).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> agreeUserAfterOrderReliable(String orderId, int status, String reason) {
        return mNets.getFifthService().ackRefundOp(orderId, status, reason).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> agreeUserOrderReliable(String order_status, int pageNum) {
        return mNets.getFifthService().ackPrebookOp(order_status, pageNum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AppguardData> appguard(String account) {
        return mNets.getDefaultService().reportAppguard(account);
    }

    public Observable<ValidateEntivity> applyAfter(String orderNo, int type, String reason, String desc, String img, String amount) {
        return mNets.getFourthService().requestMallRefund(orderNo, type, reason, desc, img, amount).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 预约服务
     */
    public Observable<ValidateEntivity> appointmentReliable(String serviceId, String family_body, String engineerId, String addrId, String timeRange, String prebookBody, String to) {
        return mNets.getFifthService().prebook(serviceId, family_body, engineerId, addrId, timeRange, prebookBody, to)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<EquipmentEntivity>> authDeviceList(String account) {
        return mNets.getDefaultService().authDeviceList(account);
    }

    public Observable<ValidateEntivity> authLogin(String account, String uuid, String device, String type) {
        return mNets.getDefaultService().authLogin(account, uuid, device, type);
    }

    public Observable<ValidateEntivity> authPcLogin(String account, String uuid, String device, String type, String token) {
        return mNets.getDefaultService().authPcLogin(account, uuid, device, type, token);
    }

    /**
     * 批量创建
     */
    public Observable<ValidateEntivity> batchcreate(String amount,
                                                    String i_app_id,
                                                    String i_app_sec,
                                                    String i_dev_code,
                                                    String i_data,
                                                    String i_account,
                                                    String i_cellphone,
                                                    String i_name,
                                                    String i_sign,
                                                    String pay_type) {
        return mNets.getRegionService().batchCreateTransfer(
                amount,
                i_app_id,
                i_app_sec,
                i_dev_code,
                i_data,
                i_account,
                i_cellphone,
                i_name,
                i_sign,
                pay_type);
    }

    /*
     * 批量详情
     */
    public Observable<List<AliTransferListBean>> batchdetailquery(String alipayTransAccessory) {
        return mNets.getRegionService().batchDetailQuery(alipayTransAccessory);
    }

    /**
     * 绑定付款信息
     */
    public Observable<ValidateEntivity> bindPayAccount(String account, String pwd,
                                                       String identify, String payPwd, String newPayPwd) {
        return mNets.getDefaultService().bindPayAccount(account, pwd, identify, payPwd, newPayPwd);
    }

    /*
     *绑定支付宝
     */
    public Observable<InfoStringModel> bindingZfb(String conten) {
        return mNets.getDefaultService().bindAlipayAccount(conten).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 注销
     */
    public Observable<ValidateEntivity> cancelAccount(String account) {
        return mNets.getDefaultService().cancelAccount(account);
    }

    public Observable<ValidateEntivity> cancelAppointment(String orderId) {
        return mNets.getFifthService().cancelPrebook(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> cancelMsg(String msgId) {
        return mNets.getDefaultService().cancelMsg(msgId);
    }

    /**
     * 取消订单
     */
    public Observable<ValidateEntivity> cancelOrder(String type) {
        return mNets.getFourthService().cancelOrder(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消售后
     */
    public Observable<ValidateEntivity> cancelRefund(String type) {
        return mNets.getFourthService().cancelRefundRequest(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 取消置顶
     */
    public Observable<ValidateEntivity> cancleTop(String account, String id, String top) {
        return mNets.getDefaultService().cancleTop(account, id, top).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新购物车
     */
    public Observable<ValidateEntivity> changeShopCart(String spu, String category, int token) {
        return mNets.getFourthService().updateShopCartInfo(spu, category, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> check() {
        return mNets.getUploadService().checkDevice("1");
    }

    public Observable<InfoStringModel> checkIsAuthZfb() {
        return mNets.getDefaultService().queryAlipayAccount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> checkIsClaimRecommend(String code, String action) {
        return mNets.getFourthService().adoptRecommendCommodity(code, action).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> checkPass(String vcode) {
        return mNets.getDefaultService()
                .checkPass(vcode);
    }

    public Observable<ValidateEntivity> checkPhone(String account, String code, String appBuild, String appVersion,
                                                   String device, String systemVersion) {
        return mNets.getDefaultService().checkPhone(account, code, appBuild, appVersion, device, systemVersion);
    }

    public Observable<CheckPhoneRegisterEntity> checkPhoneRegister(String account) {
        return mNets.getDefaultService().checkMobileRegister(NumericCipher.decode(account, "1"));
    }

    public Observable<InfoStringModel> checkRedPacket(String account, String info) {
        return mNets.getDefaultService().redPkVerification(NumericCipher.decode(account, "1"), info);
    }

    public Observable<ValidateEntivity> clear() {
        return mNets.getDefaultService()
                .clear();
    }

    public Observable<ValidateEntivity> clearFace(String account, String phone, String code) {
        return mNets.getDefaultService().clearFace(account, phone, code);
    }

    public Observable<InfoStringModel> cmTokenReport(String code, String from, String str) {
        return mNets.getDefaultService().reportCmToken(code, from, str, "1");
    }

    public Observable<ValidateEntivity> collectionShopGood(String orderNo, int checkState) {
        return mNets.getFourthService().collectGood(orderNo, checkState).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 确认转账
     */
    public Observable<TransferViewEntivity> confimTransfer(String transferId, String phone) {
        return mNets.getDefaultService().confimTransfer(transferId, phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 确认收货
     */
    public Observable<ValidateEntivity> confirmReceive(String type, String mark) {
        return mNets.getFourthService().receiptGood(type, mark).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ImGroupEntivity> createGroup(String account, String platform, String status, String gmName) {
        return mNets.getDefaultService().createGroup(account, platform, status, gmName);
    }

    public Observable<ValidateEntivity> createGroupNote(String account, String userPhone, String token, String free) {
        return mNets.getDefaultService().createGroupNote(account, userPhone, token, free)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MyLableEntivity> createLable(String account, String gTag) {
        return mNets.getDefaultService()
                .createLable(account, gTag);
    }

    public Observable<RechargeOrderBean> createRechargeOrder(String account, String amount, String payType, String channel, String extra) {
        return mNets.getDefaultService().createRechargeOrder(account, amount, payType, channel, extra).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 创建转账
     */
    public Observable<TransfreCreateEntivity> createTransfer(String account, String sta, String to, String amount, String str2, String str3) {
        return mNets.getDefaultService().createTransfer(account, sta, to, amount, str2, str3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> dcPraise(String order, String ctime, String content, String apple, String type) {
        return mNets.getThirdService().dcPraise(order, ctime, content, apple, type);
    }

    /**
     * 删除评论
     */
    public Observable<ValidateEntivity> delCircleComment(String id) {
        return mNets.getDefaultService().deleteFeedComment(id);
    }

    public Observable<ValidateEntivity> delDeviceById(String id) {
        return mNets.getDefaultService().delDeviceById(id);
    }

    public Observable<ValidateEntivity> delFriend(String account, String id) {
        return mNets.getDefaultService()
                .deleteFriend(account, id, "1");
    }

    public Observable<ValidateEntivity> delMusic(String order) {
        return mNets.getThirdService().delMusic(order);
    }

    public Observable<ValidateEntivity> delOrder(String type) {
        return mNets.getFourthService().deleteOrder(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> delReliableEvaluate(String id) {
        return mNets.getFifthService().deleteComment(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> delReliableFeedback(String id) {
        return mNets.getFifthService().delComplaint(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> delReliableSuggest(String id) {
        return mNets.getFifthService().deleteSuggestion(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> delReliableUserCategory(String id, String type) {
        return mNets.getFifthService().deleteEngineerReqCategory(id, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除购物车
     */
    public Observable<ValidateEntivity> delShopCart(String real_key) {
        return mNets.getFourthService().deleteShopCart(real_key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> delSuggest(String id) {
        return mNets.getDefaultService().deleteSuggest(id);
    }

    public Observable<ValidateEntivity> deleteAccount(String account, String code) {
        return mNets.getDefaultService().deleteAccount(account, code);
    }

    public Observable<ValidateEntivity> deleteGroupNote(String account, String userPhone, String name) {
        return mNets.getDefaultService().deleteGroupNote(account, userPhone, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除标签
     */
    public Observable<ValidateEntivity> deleteLable(String gtag_id) {
        return mNets.getDefaultService().deleteLable(gtag_id);
    }

    public Observable<ValidateEntivity> deleteUserCircle(String account) {
        return mNets.getDefaultService().deleteUserCircle(account).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> deletecircle(String code, String from) {
        return mNets.getDefaultService().deletecircle(code, from).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> deletelaction(String id, String phone) {
        return mNets.getDefaultService().deletelaction(id, phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除点赞
     */
    public Observable<ValidateEntivity> delparise(String code, String num) {
        return mNets.getDefaultService().delparise(code, num).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 群解散
     */
    public Observable<ValidateEntivity> dismissGroup(String account, String gmid) {
        return mNets.getDefaultService()
                .dismissGroup(account, gmid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 登录
     */
    public Observable<LoginEntivity> doLogin(String account, String pwd, String handlePhone, String code,
                                             String deviceModel, String appBuild, String appVersion, String device,
                                             String systemVersion, String token, String ip, String ts) {
        BaseApp.getInstance().setCanCollectInformation(true);
        long ts1 = System.currentTimeMillis();
        return mNets.getDefaultService()
                .doLogin(NumericCipher.decode(account, "1"), pwd, "1", handlePhone, code, deviceModel,
                        appBuild, appVersion, device, systemVersion, StringCodec.encode(token), ip,
                        ts, "" + ChatUtils.getVersionCode(), Md5Utils.md5(handlePhone + ts1 + "YOUR_LOGIN_SIGN_SALT"),
                        ChatUtils.getVersionName() + "(Android)", "" + ts1);
    }

    /**
     * 注册
     */
    public Observable<ImFriendEntivity> doReg(String account, String pwd,
                                              String userName, String avatar, String email,
                                              String invite, String pig, String sta,
                                              String code, String token,
                                              String deviceModel, String appVersion,
                                              String org_code, String device) {
        return mNets.getDefaultService().registerByMobile(
                NumericCipher.decode(account, "1"), Md5Utils.md5(pwd),
                userName, avatar, email,
                invite, pig, sta,
                code, token,
                deviceModel, appVersion,
                org_code, device
        );
    }

    /**
     * 更新收货地址
     */
    public Observable<ValidateEntivity> editReceiveAddress(String id, String name, String phone, String area, String address, String remark, String isDefault) {
        return mNets.getFourthService().updateMailAddr(id, name, phone, area, address, remark, isDefault).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> editReliableAddress(String id, String name, String phone, String address) {
        return mNets.getFifthService().updateHomeAddr(id, name, phone, address).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ImGroupEntivity> faceJoinGroup(String account, String mobile, String gTag) {
        return mNets.getDefaultService().faceJoinGroup(account, mobile, gTag);
    }

    public Observable<ValidateEntivity> faceToFace(String account, String phone, String visitors) {
        return mNets.getDefaultService().faceToFace(account, phone, visitors);
    }

    /**
     * 找回密码
     */
    public Observable<UpdateProfileEntivity> findPwd(String account, String pwd, String userName,
                                                     String code, String email, String sta, String token) {
        return mNets.getDefaultService()
                .findPwd(NumericCipher.decode(account, "1"), pwd, StringCodec.encode(userName),
                        code, email, sta, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> follow(String account, String userId, String tag, String key, String gender, String remark) {
        return mNets.getThirdService().follow(account, userId, tag, key, gender, remark);
    }

    public Observable<AdAccountEntry> getAdAccount(String phone) {
        long timestamp = System.currentTimeMillis();
        String sign = Md5Utils.md5("YOUR_AD_SIGN_SALT" + timestamp) + "," + timestamp;
        return mNets.getApiService().getAdAccount(phone, sign);
    }

    public Observable<InfoStringModel> getAdAmountQuota(String phone, String org_code) {
        long timestamp = System.currentTimeMillis();
        String sign = Md5Utils.md5("YOUR_AD_SIGN_SALT" + timestamp) + "," + timestamp;
        return mNets.getApiService().getAdAmountQuota(phone, sign, org_code);
    }

    public Observable<AdUserProfits> getAdUserProfits(String phone, String req_org_code, String data_org_code) {
        long timestamp = System.currentTimeMillis();
        String sign = Md5Utils.md5("YOUR_AD_SIGN_SALT" + timestamp) + "," + timestamp;
        return mNets.getApiService().getAdUserProfitList(phone, sign, req_org_code, data_org_code);
    }

    /*
     * 视频留言
     */
    public Observable<ValidateEntivity> getAddCommom(String yx_vcode, String from, String to, String gender, String like,
                                                     String contain, String remark, String phone, String comment, String ip) {
        return mNets.getThirdService().addVideoComment(yx_vcode, from, to, gender, like,
                contain, remark, phone, comment, ip);
    }

    public Observable<ValidateEntivity> getAddSuggest(String type, String content, String images, String contact) {
        return mNets.getDefaultService().addSuggest(type, content, images, contact, ChatUtils.getVersionName(),
                DeviceInfoUtils.getBrand() + DeviceInfoUtils.getModel(), "Android" + DeviceInfoUtils.getOsVersion());
    }

    public Observable<IssueBillingEntivity> getAdver(String budget, String createLocation, String createUser, String extra, double interval,
                                                     double latitude, String location, String ua, String userEarn, int userShow, String phone) {
        return mNets.getSecondaryService().getAdver(budget, createLocation, createUser, extra, interval, latitude, location, ua, userEarn, userShow, phone);
    }

    public Observable<ValidateEntivity> getAuth(String account, String des, String city, String mobile, String gender, String extra) {
        return mNets.getDefaultService().getAuth(account, des, city, mobile, gender, extra);
    }

    public Observable<ValidateEntivity> getAuthNote(String code) {
        return mNets.getDefaultService().getAuthNote(code);
    }

    public Observable<AuthTypeBean> getAuthType(String account) {
        return mNets.getDefaultService().getAuthType(NumericCipher.decode(account, "1"));
    }

    /**
     * 关联用户 code_one是手机号认证的 code_two 是扫码认证的
     */
    public Observable<ValidateEntivity> getAuthorization(String code_one, String code_two) {
        return mNets.getDefaultService().getAuthorization(code_one, code_two);
    }

    public Observable<LeglizeListEntivity> getAuthorizations(String code) {
        return mNets.getDefaultService().getAuthorizations(code);
    }

    /**
     * 获取余额
     */
    public Observable<String> getBalance(String account) {
        return mNets.getDefaultService().getBalance(account).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 品牌列表
     */
    public Observable<List<ShopBrandBean>> getBrandList() {
        return mNets.getFourthService().getBrandList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ShopBrandBean>> getBrandListByCategoryId(String categoryId) {
        return mNets.getFourthService().getBrandListByCategoryId(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 分类列表
     */
    public Observable<List<ShopCategoryBean>> getCategoryList() {
        return mNets.getFourthService().getCategoryList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getCeckPig(String req_org_code, String data_org_code) {
        return mNets.getDefaultService().getCeckPig(req_org_code, data_org_code);
    }

    public Observable<ValidateEntivity> getChangePhone(String account, String mobile, String code, String token) {
        return mNets.getDefaultService().changeMobile(account, mobile, code, token);
    }

    public Observable<InfoStringModel> getCodePhone() {
        return mNets.getDefaultService().getVoiceMobile();
    }

    public Observable<VideoCommentEntivity> getCommentRe(String phone, String gender) {
        return mNets.getThirdService().getVideoCommentReply(phone, gender);
    }

    /**
     * 获取留言列表
     */
    public Observable<VideoCommentEntivity> getCommons(String phone, String gender) {
        return mNets.getThirdService().getCommons(phone, gender);
    }

    /**
     * 删除广告位
     */
    public Observable<ValidateEntivity> getDelectAdver(String phone, String id) {
        return mNets.getSecondaryService().getDelectAdver(phone, id);
    }

    public Observable<String> getEarn(String account) {
        return mNets.getSecondaryService().getAdvertisingEarn(account);
    }

    /**
     * 粉丝列表
     */
    public Observable<VideoFollowsEntivity> getFans(String account, String page) {
        return mNets.getThirdService().getFans(account, page);
    }

    public Observable<VideoFollowsEntivity> getFollows(String account, String page) {
        return mNets.getThirdService().getVideoFollows(account, page);
    }

    /**
     * 获取好友详情
     */
    public Observable<ImFriendEntivity> getFriendDetailById(String account, String id) {
        return mNets.getDefaultService().getFriendDetailById(account, id);
    }

    public Observable<ShopCouponListBean> getGoodCoupon(String spuId) {
        return mNets.getFourthService().getCouponListBySpuId(spuId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取商品详情
     */
    public Observable<ShopGoodDetailBean> getGoodDetail(String gsmapRoomId) {
        return mNets.getFourthService().getCommodityDetailBySpuId(gsmapRoomId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ShopGoodTypeBean>> getGoodTypeList() {
        return mNets.getFourthService().getSpecGroupList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ImGroupEntivity> getGroupById(String account, String mobile, String id) {
        return mNets.getDefaultService().getGroupById(account, mobile, id, 1);
    }

    public Observable<SearchGroupUserEntity> getGroupMember(String account, String groupId, String phone) {
        return mNets.getDefaultService().getGroupMember(account, groupId, phone, ChatUtils.getVersionName(), 1);
    }

    public Observable<List<ShopHomeBannerBean>> getHomeBanner() {
        return mNets.getFourthService().getCarousel().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 首页分类列表
     */
    public Observable<List<ShopCategoryBean>> getHomeCategoryList() {
        return mNets.getFourthService().getHotCategory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 分类产品
     */
    public Observable<CommonListBean<List<ShopGoodBean>>> getHomeShopListByCategoryId(String id, int pageNum, int pageSize) {
        return mNets.getFourthService().getCommodityListByCategory(id, pageNum, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 首页推荐产品
     */
    public Observable<CommonListBean<List<ShopGoodBean>>> getHomeShopRecommendList() {
        return mNets.getFourthService().getSysRecommendCommodityList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取IP地址
     */
    public Observable<IPAddressEntity> getIPAddress() {
        return mNets.getDefaultService().getIpTerritory();
    }

    public Observable<ValidateEntivity> getModifyId(String id) {
        return mNets.getDefaultService().getModifyId(id);
    }

    public Observable<MusicVideoEntivity> getMusics(String account, String page) {
        return mNets.getThirdService().getMusics(account, page);
    }

    public Observable<MusicsEntivity> getMyMusic(String account) {
        return mNets.getThirdService().getQueryMusicV1(account);
    }

    public Observable<CommonListBean<List<ShopRecommendBean>>> getMyRecommendList(int status, int page, int pageSize) {
        return mNets.getFourthService().getMyRecommendCommodity(status, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReliableMyUserEntity> getMyReliableInfo() {
        return mNets.getFifthService().getEngineerReqInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReliableMyUserStarEntity> getMyReliableStarInfo() {
        return mNets.getFifthService().getCelebrityReqInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取商家信息
     */
    public Observable<ShopMyInfoBean> getMyShopInfo() {
        return mNets.getFourthService().getMyStore();
    }

    public Observable<SmallVideoEntivity> getMyVideo(String account, String page) {
        return mNets.getThirdService().getMyVideo(account, page);
    }

    public Observable<ValidateEntivity> getNearNum(String req_org_code, String data_org_code) {
        return mNets.getSecondaryService().getNearNum(req_org_code, data_org_code);
    }

    public Observable<GetNoticeListEntity> getNoteList(String account, String cir_id, String type, String three) {
        return mNets.getDefaultService().getNoteList(account, cir_id, type, three, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getNotify(String code, String org) {
        return mNets.getSecondaryService().getNotify(code, org);
    }

    public Observable<ValidateEntivity> getNotifyverfication(String code) {
        return mNets.getDefaultService().notifyVerification(code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * get版本的提交信息的方式
     */
    public Observable<String> getOtherAPI(String url) {
        return mNets.getExternalService().fetchUrl(url);
    }

    public Observable<ValidateEntivity> getPay(String phone_code, String isLocation, String notify_code) {
        return mNets.getSecondaryService().getPay(phone_code, isLocation, notify_code);
    }

    public Observable<ShopPayZfbBean> getPayInfo(String orderNo, int payType) {
        return mNets.getFourthService().payMall(orderNo, payType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getPigCode(String zero) {
        return mNets.getDefaultService().getPigCode(zero);
    }

    public Observable<SmallVideoEntivity> getPraiseVideos(String account, String page) {
        return mNets.getThirdService().getPraiseVideos(account, page);
    }

    public Observable<InfoStringModel> getPrepareFriendInfo() {
        return mNets.getDefaultService().getPrepareFriendInfo();
    }

    public Observable<PrepareFriendInfoEntry> getPrepareFriendInfoByTimestamp(String timestamp) {
        return mNets.getDefaultService().getPrepareFriendInfoByTimestamp(timestamp);
    }

    public Observable<InfoStringModel> getPrepareGroupInfo() {
        return mNets.getDefaultService().getPrepareGroupInfo();
    }

    public Observable<PrepareGroupInfoEntry> getPrepareGroupInfoByTimestamp(String timestamp) {
        return mNets.getDefaultService().getPrepareGroupInfoByTimestamp(timestamp);
    }

    public Observable<MyLableEntivity> getPrepareLabelInfo() {
        return mNets.getDefaultService().getPrepareLabelInfo();
    }

    public Observable<PrepareTopListBean> getPrepareTopList() {
        return mNets.getDefaultService().getPrepareTopList();
    }

    public Observable<PrepareUserInfo> getPrepareUserInfo() {
        return mNets.getDefaultService().getPrepareUserInfo();
    }

    public Observable<ShopRepayInfoBean> getRePayInfo(String orderNo) {
        return mNets.getFourthService().repay(orderNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 收货地址
     */
    public Observable<List<ShopAddressBean>> getReceiveAddressList() {
        return mNets.getFourthService().getMailAddrList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getRecharge(String account, String amount, String payType) {
        return mNets.getRegionService().getRecharge(account, amount, payType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ShopRecommendComInfoBean>> getRecommendCommissionList(String type, String id) {
        return mNets.getFourthService().getMyKickback(type, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ShopRecommendDetailBean> getRecommendDetail(String type) {
        return mNets.getFourthService().getRecommendDetail(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ShopRecommendBean>> getRecommendList() {
        return mNets.getFourthService().findRecommendCommodity().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InfoStringModel> getRedPacket(String to, String cmToken, String money, String interval) {
        return mNets.getDefaultService().fetchAliRedPacket(StringCodec.encode(to), NumericCipher.decode(cmToken, "1"), money, interval);
    }

    /**
     * 获取红包记录
     */
    public Observable<RedPacketHistoryEntivity> getRedPacketHistory(String account, String timeStamp) {
        return mNets.getDefaultService().getRedPacketHistory(account, timeStamp).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getRefushPhoneTag(String code) {
        return mNets.getDefaultService().getRefushPhoneTag(code);
    }

    /**
     * 获取地址
     */
    public Observable<List<ReliableAddressBean>> getReliableAddressList() {
        return mNets.getFifthService().getHomeAddrList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReliableOrderAfterListBean> getReliableAfterOrderDetail(String order_status) {
        return mNets.getFifthService().getRefundDetailByUser(order_status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableCategoryBean>> getReliableCategoryList() {
        return mNets.getFifthService().getMainCategoryList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableCategoryBean>> getReliableCategoryListById(String id) {
        return mNets.getFifthService().getCategoryListByCategory(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableEvaluateBean>>> getReliableEvaluateList(int order_status, int pageSize) {
        return mNets.getFifthService().getFamilyCommentList(order_status, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableFeedbackBean>>> getReliableFeedbackList(int pageNum, int pageSize) {
        return mNets.getFifthService().getComplaintList(pageNum, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableCategoryBean>> getReliableHotCategoryList() {
        return mNets.getFourthService().getHotServiceCategory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableCategoryBean>> getReliableListByCategory(String categoryId) {
        return mNets.getFifthService().getServiceListByCategoryId(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableCategoryBean>> getReliableListByUser(String userId) {
        return mNets.getFifthService().getServiceListByEngineerId(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableUserBean>>> getReliableMainUserList(double longtitude, double latitude) {
        return mNets.getFifthService().getMainEngineerList(longtitude, latitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableOrderAfterListBean>>> getReliableOrderAfterList(int ins_status, int size) {
        return mNets.getFifthService().getRefundListByUser(ins_status, size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReliableOrderBean> getReliableOrderDetail(String order_status) {
        return mNets.getFifthService().getMyPrebookDetail(order_status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableOrderBean>>> getReliableOrderList(int num, int ins_status, int size) {
        return mNets.getFifthService().getMyPrebookList(num, ins_status, size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReliablePayZfbBean> getReliablePayInfo(String orderId) {
        return mNets.getFifthService().payPrebook(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableServiceBean>> getReliablePriceByService(String serviceId, String userId) {
        return mNets.getFifthService().getServicePriceByServiceId(serviceId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableUserBean>> getReliableRecommendUserList() {
        return mNets.getFifthService().getRecommendEngineerList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableSearchBean>> getReliableSearchList(String keyword) {
        return mNets.getFifthService().searchFamilyServices(keyword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableUserPriceBean>> getReliableServicePrice(String serviceId) {
        return mNets.getFifthService().getServicePrice(serviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取配置信息
     */
    public Observable<ReliableServiceStateBean> getReliableServiceState() {
        return mNets.getFifthService().getEngineerSettings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableUserScoreBean>>> getReliableStarScoreList(String page, int display_count, int toDisplayCount) {
        return mNets.getFifthService().getCelebrityComments(page, display_count, toDisplayCount).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableFeedbackBean>>> getReliableSuggestList(int pageNum, int pageSize) {
        return mNets.getFifthService().getSuggestionList(pageNum, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReliableUserOrderAfterListBean> getReliableUserAfterOrderDetail(String id) {
        return mNets.getFifthService().getRefundDetailByEngineer(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableUserCategoryBean>> getReliableUserCategory() {
        return mNets.getFifthService().getEngineerReqCategory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReliableUserBean> getReliableUserDetail(String order_status) {
        return mNets.getFifthService().getEngineerDetail(order_status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableUserBean>> getReliableUserListByCategoryId(String categoryId, double longtitude, double latitude) {
        return mNets.getFifthService().getEngineerListByCategoryId(categoryId, longtitude, latitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableUserBean>> getReliableUserNearBy(double latitude, double longtitude, String type) {
        return mNets.getFifthService().getNearEngineerList(latitude, longtitude, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableUserOrderAfterListBean>>> getReliableUserOrderAfterList(int pageNum, int pageSize) {
        return mNets.getFifthService().getRefundListByEngineer(pageNum, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReliableUserOrderBean> getReliableUserOrderDetail(String orderId) {
        return mNets.getFifthService().getUserPrebookDetail(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableUserOrderBean>>> getReliableUserOrderList(int order_status, int pageNum, int pageSize) {
        return mNets.getFifthService().getUserPrebookList(order_status, pageNum, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableUserPriceBean>> getReliableUserPrice() {
        return mNets.getFifthService().getEngineerPrice().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getReliableUserRole(String order_status) {
        return mNets.getFifthService().getUserRole(order_status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableUserScoreBean>>> getReliableUserScoreList(String num, int ins_status, int size) {
        return mNets.getFifthService().getCommentByEngineer(num, ins_status, size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableCategoryBean>> getReliableUserService() {
        return mNets.getFifthService().getEngineerService().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getReliableUserStarEvaluate(String order_status) {
        return mNets.getFifthService().hasCelebrityComment(order_status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableUserStarBean>> getReliableUserStarList(double longtitude, double latitude) {
        return mNets.getFifthService().getCelebrityList(longtitude, latitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReliableUserStatusBean> getReliableUserStatus(String order_status) {
        return mNets.getFifthService().getReliableUserStatus(order_status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getReport(String account, String pig, String original, String other, String extra, String group, String remark) {
        return mNets.getDefaultService().getReport(account, pig, original, other, extra, group, remark);
    }

    public Observable<ShopServerEntity> getServerByShop(long shopId, String spuId) {
        return mNets.getFourthService().getKefuUser(shopId, spuId);
    }

    /**
     * 获取购物车
     */
    public Observable<List<ShopShopBean>> getShopCartList() {
        return mNets.getFourthService().getShopCartList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取首页店铺信息
     */
    public Observable<ShopDetailBean> getShopDetail(String id) {
        return mNets.getFourthService().getStoreInfo(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取首页店铺分类信息
     */
    public Observable<List<ShopDetailClassifyBean>> getShopDetailClassify(String id) {
        return mNets.getFourthService().getStoreCategories(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取商品评论
     */
    public Observable<CommonListBean<List<ShopEvaluateBean>>> getShopEvaluateList(String gsmapRoomId, int pageNum, int pageSize, int token) {
        return mNets.getFourthService().getCommentList(gsmapRoomId, pageNum, pageSize, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ShopEvaluateReplyBean>>> getShopEvaluateReplyList(String gsmapRoomId, int pageNum, int pageSize) {
        return mNets.getFourthService().getCommentReplyList(gsmapRoomId, pageNum, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ShopGoodBean>>> getShopGoodByShopId(long shopId, int page, int size) {
        return mNets.getFourthService().getCommodityListInChat(shopId, page, size);
    }

    public Observable<List<ShopGoodLinkBean>> getShopLinkGood(String key, String ver, String tag) {
        return mNets.getFourthService().getOnlineCommodity(key, ver, tag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取商品收藏
     */
    public Observable<CommonListBean<List<ShopMyCollectionBean>>> getShopMyCollection(int pager, int pageSize) {
        return mNets.getFourthService().getMyCollection(pager, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ShopMyCouponBean>>> getShopMyCouponList(int page, int pageSize) {
        return mNets.getFourthService().getMyCoupon(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ShopOrderAfterListBean>>> getShopOrderAfterList(int page, int pageSize) {
        return mNets.getFourthService().getOrderServList(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ShopOrderListBean>>> getShopOrderByShopId(long shopId, int page, int size) {
        return mNets.getFourthService().getOrderListInChat(shopId, page, size);
    }

    public Observable<ShopOrderConfirmBean> getShopOrderConfirm(String info, String token) {
        return mNets.getFourthService().settleGoods(info, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 店铺订单详情
     */
    public Observable<ShopOrderDetailBean> getShopOrderDetail(String orderNo, long outTradeForm) {
        return mNets.getFourthService().getOrderDetail(orderNo, outTradeForm).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ShopOrderListBean>>> getShopOrderList(int checkState, int page, int pageSize) {
        return mNets.getFourthService().getOrderList(checkState, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getShopPhoneCode(String phone) {
        return mNets.getFourthService().getSmsCode(NumericCipher.decode(phone, "1")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ShopRefundDetailBean> getShopRefundOrderDetail(String orderNo) {
        return mNets.getFourthService().getRefundServiceDetail(orderNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ShopCartGoodBean> getShopTypeBySpuId(String spuId) {
        return mNets.getFourthService().getGoodDetailBySpuId(spuId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 二级分类
     */
    public Observable<List<ShopCategoryBean>> getShopTypeList(String category) {
        return mNets.getFourthService().getNextCategoryList(category).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ShopSizeBean>>> getSizeByTypeId(String id) {
        return mNets.getFourthService().getSpecParamList(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<FeedBackListEntivity> getSuggestList(int page) {
        return mNets.getDefaultService().getSuggestList(page);
    }

    /**
     * 取消关联
     */
    public Observable<ValidateEntivity> getUnAuthorization(String code_one, String code_two) {
        return mNets.getDefaultService().getUnAuthorization(code_one, code_two);
    }

    public Observable<ImFriendEntivity> getUserById(String account, String phone, String id) {
        return mNets.getDefaultService()
                .getUserById(account, phone, id, 2);
    }

    public Observable<ImFriendEntivity> getUserDetailById(String account, String id, String name) {
        return mNets.getDefaultService()
                .getUserDetailById(account, id, name, 2);
    }

    public Observable<ValidateEntivity> getValidateNum(String account, String id, String pwd) {
        return mNets.getDefaultService()
                .getValidateNum(NumericCipher.decode(account, "1"), account, id, pwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getVerifyCode(String code, String to) {
        return mNets.getDefaultService().verifyCode(code, to);
    }

    public Observable<ValidateEntivity> getVerifyMf(String phone) {
        return mNets.getDefaultService().verifyMf(phone);
    }

    public Observable<SmallVideoEntivity> getVideoLists(String account, String page) {
        return mNets.getThirdService().getVideoLists(account, page);
    }

    public Observable<ValidateEntivity> getVideoRelease(String bool, String account, String album, String name,
                                                        String radio, String take, String song, String singer,
                                                        String id, String desc, int video_status) {
        return mNets.getThirdService().releaseVideo(bool, account, album, name, radio, take, song, singer, id, "1", desc, video_status);
    }

    public Observable<VideoUserInfoEntivity> getVideoUserInfo(String account) {
        return mNets.getThirdService().getVideoUserInfo(account);
    }

    public Observable<List<WalletDetailsEntity>> getWalletHistory(String account) {
        return mNets.getDefaultService().getWalletHistory(account).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 获取支付宝红包状态
     */
    public Observable<ZfbRedPacketStateEntity> getZfbRedPacketState(String uid) {
        return mNets.getDefaultService().getAlipayRedPacketStatus(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MyIssueBillingitemEntivity> getadver(String account) {
        return mNets.getSecondaryService().getadver(account);
    }

    public Observable<MyCircleItem> getcircle(String account, String friend) {
        return mNets.getDefaultService().getcircle(account, friend).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ColactionEntity> getcolaction(String phone, String from) {
        return mNets.getDefaultService().getcolaction(phone, from).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonGroupEntivity> getcommonGroup(String account) {
        return mNets.getDefaultService()
                .getcommonGroup(account);
    }

    /**
     * 发表评论
     */
    public Observable<DynamicCommentBean> getconmment(String msg, String from,
                                                      String id, String to, String channelId, String cacheKey) {
        return mNets.getDefaultService().addFeedComment(id, msg, to, from, channelId
                , cacheKey, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MyCircleItem> getfriendcircle(String account, String friend) {
        return mNets.getDefaultService().getfriendcircle(account, friend).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> getfriendcircleback(String account) {
        return mNets.getDefaultService().getfriendcircleback(account).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetIpEntry> getip() {
        return mNets.getDefaultService().getIp().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetmoneyEntivity> getmoney(String code, String amount_limit) {
        return mNets.getDefaultService().getmoney(code, amount_limit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MyCircleItem> getmycircle(String code, String users) {
        return mNets.getDefaultService().getmycircle(code, users).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取单个说说
     */
    public Observable<CircleItemEntity> getonecircle(String code, String id) {
        return mNets.getDefaultService().getonecircle(code, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发表点赞
     **/
    public Observable<ValidateEntivity> getparise(String channelId, String senderId, String uniqueId, String targetId) {
        return mNets.getDefaultService().addFeedPraise(senderId, channelId, uniqueId, targetId, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getphoneTag(String code, String admin, String to) {
        return mNets.getDefaultService().getphoneTag(code, admin, to);
    }

    public Observable<Circlepreview> getpreview(String account, String id) {
        return mNets.getDefaultService().getpreview(account, id);
    }

    public Observable<ValidateEntivity> getqueryAccount() {
        return mNets.getDefaultService().getqueryAccount();
    }

    public Observable<ValidateEntivity> getvxCz(String account, String amount, String payType) {
        return mNets.getRegionService().rechargeWx(account, amount, payType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> goodCouponReceive(String couponId, String sthCount) {
        return mNets.getFourthService().addCoupon(couponId, sthCount).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 点赞
     */
    public Observable<ValidateEntivity> goodEvaluate(String org_code, int status) {
        return mNets.getFourthService().commentPraise(org_code, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> groupManagerBackMsg(String account, String id) {
        return mNets.getDefaultService().groupManagerBackMsg(account, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ContactImportEntity> importPhone(String mobile, String friends) {
        return mNets.getDefaultService().importPhone(mobile, friends).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AdvertisingSpaceStatusEntry> initData() {
        return mNets.getApiService().getInitData("1");
    }

    public Observable<ValidateEntivity> invitecallback(String account, String code, String status) {
        return mNets.getRegionService().inviteCallback(account, code, status);
    }

    public Observable<ValidateEntivity> invitecreate(String account) {
        return mNets.getRegionService().inviteCreate(account);
    }

    public Observable<ValidateEntivity> invitequery(String account) {
        return mNets.getRegionService().inviteQuery(account);
    }

    public Observable<InfoStringModel> isNoAddFriendAll(String account, String phone) {
        return mNets.getDefaultService().setGroupProhibitAddEach(account, phone);
    }

    public Observable<InfoStringModel> isNoSeekAll(String account, String phone) {
        return mNets.getDefaultService().setGroupSpeak(account, phone);
    }

    public Observable<GetKeyWordsList> keywords() {
        return mNets.getDefaultService().getKeywords();
    }

    /**
     * 分享商品
     */
    public Observable<ValidateEntivity> linkShopGood(String account, String real_key) {
        return mNets.getFourthService().linkRecommendCommodity(account, real_key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReadyEntivity> loadInitData() {
        return mNets.getDefaultService().loadInitData();
    }

    /**
     * 登出
     */
    public Observable<ValidateEntivity> logout() {
        return mNets.getDefaultService().logout();
    }

    /**
     * 动态摇一摇-碰碰
     */
    public Observable<ShakeListEntry> meet(String phone, String device) {
        return mNets.getDefaultService().bump(phone, device);
    }

    /**
     * 更新售后
     */
    public Observable<ValidateEntivity> modifyApplyAfter(String address, int payType, String flow, String desc, String image, String mobile) {
        return mNets.getFourthService().updateRefundRequest(address, payType, flow, desc, image, mobile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> modifyPwd(String oldVccode, String newVccode) {
        return mNets.getDefaultService().modifyPwd(oldVccode, newVccode);
    }

    public Observable<ValidateEntivity> modifyReliableServicePrice(String state) {
        return mNets.getFifthService().initEngineerPrice(state).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> modifyReliableServiceState(int state) {
        return mNets.getFifthService().setServiceState(state).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> modifyReliableServiceTime(String first) {
        return mNets.getFifthService().setServiceTime(first).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> modifyReliableUserOrderPrice(String user_addr_id, String user_prebook_body) {
        return mNets.getFifthService().updateUserPrebook(user_addr_id, user_prebook_body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改价格
     */
    public Observable<ValidateEntivity> modifyReliableUserPrice(String state, double count) {
        return mNets.getFifthService().updateEngineerPrice(state, count).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> modifyReliableUserStatus(String userId, int from) {
        return mNets.getFifthService().updateEngineerStatus(userId, from).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> modifyReliableUserType(String state, String mobile) {
        return mNets.getFifthService().updateEngineerType(state, mobile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SameCityEntry> near(String phone, String distance, String type) {
        return mNets.getDefaultService().near(phone, distance, type);
    }

    /**
     * 提醒订单
     */
    public Observable<ValidateEntivity> noticeOrder(String type, String mark) {
        return mNets.getFourthService().urgeGood(type, mark).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InfoStringModel> numberVerification(String account, String token, String phone, String code) {
        return mNets.getDefaultService().numberVerification(account, token, NumericCipher.decode(phone, "1"), code);
    }

    /**
     * 打开红包
     */
    public Observable<String> openRedPacket(String account, String mark) {
        return mNets.getDefaultService().openRedPacket(account, mark).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交开店
     */
    public Observable<ValidateEntivity> openShop(String name, String tenement, String brand, int identify,
                                                 int identifyType, String back, String holding,
                                                 String token, String encInfo,
                                                 String store, String userImg,
                                                 String license, String pdf,
                                                 String branch, String idCardImg,
                                                 String idCard, String idCardUrl,
                                                 String idCardTime,
                                                 String address, String kefu,
                                                 String encYouthBus, String licenseUrl,
                                                 String licenseTime,
                                                 String licenseArea,
                                                 double openType, double openTypeSec) {
        return mNets.getFourthService().openStore(name, tenement, brand, identify, identifyType, back, holding, token, encInfo, NumericCipher.decode(store, "1"), userImg, license, pdf, branch, idCardImg, idCard, idCardUrl, idCardTime, address, kefu, encYouthBus, licenseUrl, licenseTime, licenseArea, openType, openTypeSec).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InfoStringModel> openZfbRedPacket(String uid) {
        return mNets.getDefaultService().recvAlipayRedPacket(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> opsReliableAfterOrder(String mobile, int sc_status, String time_interval, String number) {
        return mNets.getFifthService().acceptRefund(mobile, sc_status, time_interval, number, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传错误日志
     */
    public Observable<String> otherUploadErrorAPI(String url, String body) {
        return mNets.getExternalService().postUrl(url, body);
    }

    public Observable<ImGroupEntivity> payForGroupLevel(String account, String tar, String pay, String cash) {
        return mNets.getDefaultService().payForGroupLevel(account, tar, pay, cash).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 支付
     */
    public Observable<ValidateEntivity> paymoney(String account, String tar, String pay, String cash) {
        return mNets.getDefaultService().paymoney(account, tar, pay, cash).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 转账
     */
    public Observable<PayTransferEntivity> paytransfer(String UUID, String account) {
        String str = SpUtils2.getString3(BaseApp.sContext, "MY_MAP_ID", "MAP_ID");
        if (TextUtils.isEmpty(str)) {
            str = "0";
        }
        return mNets.getDefaultService().createTransferPayment(UUID, str, account).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发表动态
     **/
    public Observable<SendCircleEntivity> postcircle(String account, String body, String tag, String files, String wda,
                                                     String lon, String lan, String address, String channelId, String cacheKey,
                                                     int showLoading) {
        return mNets.getDefaultService().postcircle(account, tag, body, files, wda, lon, lan, address, channelId,
                cacheKey, showLoading).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<prepareDataEntry> prepare() {
        return mNets.getDefaultService().prepare();
    }

    public Observable<ValidateEntivity> publishGood(String spuId) {
        return mNets.getFourthService().publishGood(spuId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<queryAccount> queryAccount(String account) {
        return mNets.getRegionService()
                .queryAccountAlipay(account);
    }

    public Observable<queryAuthModel> queryAuth() {
        return mNets.getDefaultService()
                .queryAuth();
    }

    public Observable<SearchGroupEntity> queryGroup(String account, String userPhone) {
        return mNets.getDefaultService().queryGroup(account, userPhone);
    }

    public Observable<GroupLevelEntity> queryGroupConfig(String groupid) {
        return mNets.getDefaultService().queryGroupConfig(groupid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MusicsEntivity> queryMusic(String account) {
        return mNets.getThirdService().queryMusic(account);
    }

    public Observable<FeedBackListEntivity> queryReport(int code) {
        return mNets.getDefaultService().queryReport(code);
    }

    public Observable<SearchUserEntity> queryUser(String account, String param) {
        return mNets.getDefaultService().queryUser(account, param, NumericCipher.decode(param, "1"));
    }

    public Observable<SearchUserList> queryUserByInfo(String account) {
        return mNets.getDefaultService().queryUserByInfo(account);
    }

    public Observable<SearchUserSingle> queryUserNew(String account, String param) {
        return mNets.getDefaultService().queryUserSingle(account, param, NumericCipher.decode(param, "1"));
    }

    public Observable<ValidateEntivity> quitGroup(String account, String phone) {
        return mNets.getDefaultService().quitGroup(account, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReadyEntivity> ready() {
        return mNets.getDefaultService().ready();
    }

    public Observable<ValidateEntivity> refreshDev(String account, String device) {
        return mNets.getDefaultService().refreshDev(account, device, "1");
    }

    public Observable<ValidateEntivity> refundSend(String code, String company, String order, String mark) {
        return mNets.getFourthService().refundLogisticsInfo(code, company, order, mark).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 用户注册
     */
    public Observable<ImFriendEntivity> register(String account, String pwd,
                                                 String userName, String avatar, String email,
                                                 String appVersion, String code, String token) {
        return mNets.getDefaultService().registerChatUser(
                account, pwd,
                userName, avatar, email,
                code, DeviceInfoUtils.getModel(), DeviceInfoUtils.getBrand(),
                appVersion, InstallationId.getInstallationId(ChatUtils.context), token
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> reliableRefund(String orderId, String amount, String reason, String content) {
        return mNets.getFifthService().reqRefund(orderId, amount, reason, content).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> reliableServiceHelp(String content) {
        return mNets.getFifthService().reqServiceHelp(content).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> reliableUserJoin(String userId, String phone, String name, String encInfo, String encIdInfo,
                                                         String school, String major, String i_range, String hos_level, String i_age,
                                                         String encIdPhoto, String encPersonPhoto, int i_sex, double encBus, double encBusSec) {
        return mNets.getFifthService().applyEngineer(userId, phone, name, encInfo, encIdInfo,
                school, major, i_range, hos_level, i_age, encIdPhoto, encPersonPhoto, i_sex,
                encBus, encBusSec).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> reliableUserJoinFirst(String userId, String serviceSelected, String name, String encInfo, String encIdInfo,
                                                              String serviceRange, String serviceTime, String companyName, String companyBand,
                                                              String companyPay, String companyCard, String companyCardBank, String userSex,
                                                              String i_age, double encBus, double encBusSec) {
        return mNets.getFifthService().applyEngineerService(userId, serviceSelected, name,
                encInfo, encIdInfo, serviceRange, serviceTime, companyName,
                companyBand, companyPay, companyCard, companyCardBank, userSex, i_age,
                encBus, encBusSec).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> reliableUserStar(String order_status, String addrId, String name, String contact, String prebook_body, String addr, double longtitude, double latitude) {
        return mNets.getFifthService().reqCelebrity(order_status, addrId, name, contact, prebook_body, addr, longtitude, latitude)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> removeBlack(String account, String phone) {
        return mNets.getDefaultService().removeBlack(account, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> removeGroupMember(String account, String gmid, String members) {
        return mNets.getDefaultService().removeGroupMember(account, gmid, members)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> removeOneCommon(String commentId, String account, String user) {
        return mNets.getThirdService().removeVideoComment(commentId, account, user);
    }

    public Observable<ValidateEntivity> removeVideo(String account, String videoId) {
        return mNets.getThirdService().removeVideo(account, videoId);
    }

    public Observable<ValidateEntivity> reportIPInfo(String account, String ip, String address, String device) {
        return mNets.getDefaultService().reportIpInfo(account, ip, address, device).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 申请入群
     */
    public Observable<ValidateEntivity> requestGroupJoin(String name, String id, String account) {
        return mNets.getDefaultService().requestGroupJoin(name, id, account).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 暂存店铺详情
     */
    public Observable<ValidateEntivity> saveShop(String name, String tenement, String brand, int identify,
                                                 int identifyType, String back, String holding,
                                                 String token, String encInfo,
                                                 String store, String face,
                                                 String license, String pdf,
                                                 String branch, String image,
                                                 String idCard, String idCardUrl,
                                                 String idCardTime,
                                                 String address, String kefu,
                                                 String licenseCard, String licenseUrl,
                                                 String licenseTime,
                                                 String licenseArea,
                                                 double openType, double openTypeSec) {
        return mNets.getFourthService().holdStore(name, tenement, brand, identify, identifyType, back, holding, token, encInfo, NumericCipher.decode(store, "1"), face, license, pdf, branch, image, idCard, idCardUrl, idCardTime, address, kefu, licenseCard, licenseUrl, licenseTime, licenseArea, openType, openTypeSec).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 搜索音乐
     */
    public Observable<List<MusicsEntivity.ListBean>> searchMusic(String name) {
        return mNets.getThirdService().searchMusic(name);
    }

    public Observable<List<ShopGoodSelectBean>> searchRecommendGood(String val, String type, String page) {
        return mNets.getFourthService().searchCommodityWhenRecommend(val, type, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询商品列表
     */
    public Observable<CommonListBean<List<ShopGoodBean>>> searchShop(String firstSec, int deviceType, int recvApp) {
        return mNets.getFourthService().searchCommodity(firstSec, deviceType, recvApp).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> sendEvaluateReply(String commentId, String replyId, String content, String toUser) {
        return mNets.getFourthService().replyComment(commentId, replyId, content, toUser).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ShopOrderSendBean> sendOrder(String commodity, String spu) {
        return mNets.getFourthService().createOrder(commodity, spu).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> sendOrderEvaluate(String commentId, String mallBanner, String tag, String encInfo, int device, String mallDetail, String mallDisplay, int free) {
        return mNets.getFourthService().addShopComment(commentId, mallBanner, tag, encInfo, device, mallDetail, mallDisplay, free).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> sendRecommend(String device, String rkey, String device1, String device2, String visitor) {
        return mNets.getFourthService().userRecommendCommodity(device, rkey, device1, device2, visitor).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> sendRecommendComClaim(String productId, String from, String did, String real) {
        return mNets.getFourthService().submitKickback(productId, from, did, real).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> sendRedPacket(String to, String name, String edTime, String set, String type, String title, String dis, String show) {
        return mNets.getDefaultService().sendRedPacket(to, name, edTime, set, type, title, dis, show).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> sendReliableEvaluate(String order_status, int pageNum, String pageSize, int gc_id, String apple, String content, int sc_status) {
        return mNets.getFifthService().addFamilyComment(order_status, pageNum, pageSize, gc_id, apple, content, "", sc_status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InfoStringModel> sendZfbRedPacket(String count, String amount, String timestamp, String band, String content) {
        return mNets.getDefaultService().sendAlipayRedPacket(count, amount, timestamp, band, content).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 加入黑名单
     */
    public Observable<ValidateEntivity> setBlack(String account, String phone) {
        return mNets.getDefaultService().setBlock(account, phone);
    }

    public Observable<ValidateEntivity> setFeedAuth(String account, String to, String org_code, String ttt) {
        return mNets.getDefaultService().setFeedAuth(account, to, org_code, ttt).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> setGroupAdmin(String account, String name,
                                                      String sta, String pwd) {
        return mNets.getDefaultService()
                .setGroupAdmin(account, name, sta, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改群头像
     */
    public Observable<ValidateEntivity> setGroupHeader(String account, String gm_id, String pushAvatar) {
        return mNets.getDefaultService()
                .setGroupHeader(account, gm_id, pushAvatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> setIgonre(String id, String phone, String pig, String sta) {
        return mNets.getDefaultService()
                .setIgonre(id, phone, pig, sta)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> setModifyPwd(String account, String pwd) {
        return mNets.getDefaultService().setModifyPwd(account, pwd);
    }

    /*
     * 设置支付密码
     */
    public Observable<ValidateEntivity> setPayPwd(String uid, String pay_password, String old_password) {
        return mNets.getDefaultService().setPayPwd(uid, pay_password, old_password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> setTop(String account, String id, String top) {
        return mNets.getDefaultService().setTop(account, id, top).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> setcircleback(String account,
                                                      String key) {
        return mNets.getDefaultService().setcircleback(account, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> setrefer(String account, String tar) {
        return mNets.getDefaultService().setReferrer(account, tar).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 动态摇一摇-摇人
     */
    public Observable<ShakeListEntry> shake(String phone, String lat, String lon, String device) {
        return mNets.getDefaultService().shakeUsers(phone, lat, lon, device);
    }

    public Observable<ValidateEntivity> shopRecommendConfirm(String commodity, String from, String to, int visitor, String status) {
        return mNets.getFourthService().ackKickback(commodity, from, to, visitor, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InfoStringModel> smsVerificationPhone(String account, String code) {
        return mNets.getDefaultService().smsVerificationPhone(NumericCipher.decode(account, "1"), code);
    }

    public Observable<SoulMeetEntry> soulMeet(String type) {
        return mNets.getDefaultService().soulMeet(type);
    }

    public Observable<ValidateEntivity> syncAccount() {
        return mNets.getDefaultService().syncAccount();
    }

    /**
     * 转移群
     */
    public Observable<ValidateEntivity> transGroup(String account, String gmid, String to) {
        return mNets.getDefaultService().transGroup(account, gmid, to)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> transGroupConfirm(String account, String gmid, String to) {
        return mNets.getDefaultService().transGroupConfirm(account, gmid, to)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上架
     */
    public Observable<ValidateEntivity> upRecommendGood(String status) {
        return mNets.getFourthService().listRecommendCommodity(status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateAppointmentReliable(String addrId, String name, String phone, String from, String body, String id) {
        return mNets.getFifthService().updatePrebook(addrId, name, phone, from, body, id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateAuth(String account, String realName, String idCard, String frontImg, String backImg,
                                                   String holdImg, String phone, String code, String org_code) {
        return mNets.getDefaultService().updateAuth(account, realName, idCard, frontImg, backImg, holdImg, phone, code, "2", org_code)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateGroup(String account, String gmid, String name) {
        return mNets.getDefaultService().updateGroup(account, gmid, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateGroupDesc(String account, String email, String nickname) {
        return mNets.getDefaultService().updateGroupDesc(account, email, nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateGroupMember(String account, String name,
                                                          String sta, String time,
                                                          String pwd, String us) {
        return mNets.getDefaultService()
                .updateGroupMember(account, name, sta, time, pwd, us)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateGroupMemberMark(String account, String name, String sta) {
        return mNets.getDefaultService().updateGroupMemberMark(account, name, sta)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateGroupNote(String account, String userPhone, String token, String free, String depart) {
        return mNets.getDefaultService().updateGroupNote(account, userPhone, token, free, depart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateHead(String account, String url) {
        return mNets.getDefaultService()
                .updateHead(account, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改入群设置
     */
    public Observable<ValidateEntivity> updateJoinstatus(String gm_id, String phone, String name, String join_status, String sta, String desc) {
        return mNets.getDefaultService()
                .updateJoinstatus(gm_id, phone, name, join_status, sta, desc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateLable(String phone, String id, String name) {
        return mNets.getDefaultService().updateLable(phone, id, name);
    }

    /**
     * 修改隐私设置
     */
    public Observable<ValidateEntivity> updatePrivateSetting(String account, String isPhone, String city, String sta) {
        return mNets.getDefaultService().updatePrivateSetting(account, isPhone, city, sta)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改个人信息
     */
    public Observable<UpdateProfileEntivity> updateProfile(String account, String phone, String pushAvatar, String sta, String pwd, String name,
                                                           String gender, String email, String address,
                                                           String avatar, String sign, String birth) {
        return mNets.getDefaultService()
                .updateProfile(account, phone, pushAvatar, sta, pwd, name,
                        gender, email, address, avatar, sign, birth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateRecommendComClaim(String commodityId, String did, String real) {
        return mNets.getFourthService().updateKickback(commodityId, did, real).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateRemark(String account, String id, String name, String sta) {
        return mNets.getDefaultService()
                .updateRemark(account, id, name, sta);
    }

    public Observable<ValidateEntivity> updateUserSetting(String mobile) {
        return mNets.getDefaultService().updateUserSetting(mobile);
    }

    public Observable<ValidateEntivity> uploadAuth() {
        return mNets.getDefaultService().forceAuth().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> uploadAuthInfo(String mobile, String iv, String member, int network) {
        return mNets.getDefaultService().verifyCnNetId(mobile, iv, member, network).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> uploadAuthMsg(int type, String content, String account, String device, String version) {
        return mNets.getDefaultService().sendChatMessage(type, content, account, device, version).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 报错日志
     */
    public Observable<ValidateEntivity> uploadErrorMsg(int type, String content, String account, String device, String version) {
        return mNets.getDefaultService().reportError(type, content, account, device, version).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> uplocation(String account, String lat, String lon) {
        return mNets.getDefaultService().updateGeo(account, lat, lon);
    }

    public Observable<CheckCodeOnly> validatePayPwd(String pwd, String account) {
        return mNets.getDefaultService().validatePayPwd(pwd, account).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 查询转账
     */
    public Observable<TransferViewEntivity> viewTransfer(String transferId, String toaccount) {
        return mNets.getDefaultService().viewTransfer(transferId, toaccount).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> withdraw(String uid, String amount, String account, String accountType, String payPwd) {
        return mNets.getRegionService().withdraw(uid, amount, account, accountType, payPwd);
    }

    /**
     * 获取留言列表
     */
    public Observable<VideoCommentEntivity> getCommons(String phone, String to, String gender) {
        return mNets.getThirdService().getCommonsByType(phone, to, gender);
    }

    public Observable<String> sendRedPacket(String to, String name, String edTime, String set, String type, String title, String dis, String show, String date) {
        return mNets.getDefaultService().sendRedPacket(to, name, edTime, set, type, title, dis, show, date).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AddFriendEntity> requestFriend(String destType, String destId, String userId) {
        return mNets.getDefaultService().requestFriend(destType, destId, userId);
    }
}
