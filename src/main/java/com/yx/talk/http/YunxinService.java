/*
 * Wraps the app's remote calls behind one singleton so that screens work with RxJava Observables
 * and do not handle the service objects directly. Each public method forwards its arguments to one
 * of the service objects that the shared ApiClient hands out and returns the resulting Observable
 * without subscribing to it. Many methods add subscribeOn(Schedulers.io()) and
 * observeOn(AndroidSchedulers.mainThread()), while others return the bare Observable, so the
 * caller must check which kind it gets and schedule the bare ones itself. Some methods change
 * arguments before forwarding them: they pass mobile numbers through NumericCipher.decode, pass
 * names through StringCodec.encode, run a password through Md5Utils.md5, build a salted MD5
 * signature from the current time, or add fixed literal values. The only shared state is the
 * lazily created instance and its ApiClient reference, and no method here reads a value that
 * another method sets.
 */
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

/**
 * Callers get the instance through getInstance() and call one method per endpoint. No method
 * subscribes to what it returns, so nothing is requested until the caller subscribes.
 */
public class YunxinService {
    /**
     * Set on the first getInstance() call and never cleared in this class, so every later caller
     * gets the same object.
     */
    private static YunxinService sInstance;
    /**
     * Read once from ApiClient.getInstance() when the singleton is constructed. Every method gets
     * its service through this reference and does not ask ApiClient again.
     */
    private ApiClient mNets = ApiClient.getInstance();

    /**
     * Lazy creation: the first call builds the object and later calls return that same object, so
     * the ApiClient captured at construction is shared by every caller.
     */
    public static YunxinService getInstance() {
        if (sInstance == null) {
            sInstance = new YunxinService();
        }
        return sInstance;
    }

    /**
     * AA收款
     */
    public Observable<AAentivity> aaTrans(String counts, String destId, String destType, String msg, String totalAmount, String userId) {
        // Passes all six arguments to createAaTransfer in the same order. subscribeOn(io) runs the
        // subscription off the main thread and observeOn(mainThread) delivers the AAentivity on
        // it, so a UI subscriber can touch views directly. Amounts and counts travel as strings,
        // so the caller does any formatting.
        return mNets.getDefaultService()
                .createAaTransfer(counts, destId, destType, msg, totalAmount, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取AA详情
     */
    public Observable<AATransDetailBean> aaTransDetail(String transId, String userId) {
        // Same threading as aaTrans: the subscription happens on Schedulers.io() and the detail
        // bean arrives on the Android main thread.
        return mNets.getDefaultService().aaTransDetail(transId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 支付AA
     */
    public Observable<ValidateEntivity> aaTransPay(String amount, String destId, String payPwd, String transId, String userId) {
        // payPwd is passed on exactly as received. No hashing or encoding happens here, so the
        // caller decides what form it takes.
        return mNets.getDefaultService().aaTransPay(amount, destId, payPwd, transId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the bare Observable with no scheduler operators. Unless the caller adds subscribeOn,
     * the subscription runs on whatever thread subscribes.
     */
    public Observable<ImFriendEntivity> acceptRequest(String destId, String destType, String friendGroupId, String groupId, String userId) {
        return mNets.getDefaultService().acceptRequest(destId, destType, friendGroupId, groupId, userId);
    }

    /**
     * Builds a time-based signature and then calls the API service. The trailing "1" is a fixed
     * argument that callers cannot change.
     */
    public Observable<InfoStringModel> adWithdrawal(String userId, String amount) {
        // Read when the method is called, not when the result is subscribed to, so a long delay
        // before subscribing sends an older timestamp.
        long timestamp = System.currentTimeMillis();
        // 签名：md5(盐 + 时间戳) + "," + 时间戳
        String sign = Md5Utils.md5("YOUR_AD_SIGN_SALT" + timestamp) + "," + timestamp;
        // Goes through getApiService() rather than the default service. amount comes after the
        // signature, and no schedulers are attached.
        return mNets.getApiService().requestAdWithdrawal(userId, sign, amount, "1");
    }

    /**
     * lableIds is one string; joining several ids into it is the caller's job. No scheduler
     * operators are attached.
     */
    public Observable<MyLableEntivity> addFriendLable(String friendId, String lableIds) {
        return mNets.getDefaultService().addFriendLable(friendId, lableIds);
    }

    /**
     * inviteIds is passed as a single string without change. The subscription runs on io and
     * results are observed on the main thread.
     */
    public Observable<ValidateEntivity> addGroupMember(String groupId, String inviteIds, String userId) {
        return mNets.getDefaultService().addGroupMember(groupId, inviteIds, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the third service. All eight values are strings, including openStatus, musicTime and
     * musicType, so any numeric value must be formatted by the caller. Returned without
     * schedulers.
     */
    public Observable<ValidateEntivity> addMusic(String musicUrl, String musicText, String musicSource, String musicAuthor, String openStatus, String musicTime, String musicImages, String musicType) {
        return mNets.getThirdService().addMusic(musicUrl, musicText, musicSource, musicAuthor, openStatus, musicTime, musicImages, musicType);
    }

    /**
     * 添加地址
     */
    public Observable<ValidateEntivity> addReceiveAddress(String name, String mobile, String addr, String region, String isDefault, String label) {
        // Maps to addMailAddr on the fourth service with the arguments in the same order.
        // isDefault is a string, not a boolean, so the caller chooses its text value.
        return mNets.getFourthService().addMailAddr(name, mobile, addr, region, isDefault, label).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Home address for the Reliable flow goes to the fifth service's addHomeAddr. This is a
     * different store from the shop mail addresses handled by addReceiveAddress.
     */
    public Observable<ValidateEntivity> addReliableAddress(String name, String phone, String addr) {
        return mNets.getFifthService().addHomeAddr(name, phone, addr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * id and content go to appendComment in the same order, with io and main-thread scheduling.
     */
    public Observable<ValidateEntivity> addReliableEvaluate(String id, String content) {
        return mNets.getFifthService().appendComment(id, content).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> addReliableFeedback(String targetId, String title, String content, String images, String category) {
        // An empty string is always added as a sixth argument after category, so callers cannot
        // fill that field through this method.
        return mNets.getFifthService().addComplaint(targetId, title, content, images, category, "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> addReliableSuggest(String title, String content, String images, String category) {
        // Same order as the parameters, with no extra values. The threading matches the other
        // fifth-service calls.
        return mNets.getFifthService().addSuggestion(title, content, images, category)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> addReliableUserCategory(String categoryId, String categoryName) {
        // categoryId and categoryName are both sent, so the caller must keep the two consistent.
        return mNets.getFifthService().addEngineerReqCategory(categoryId, categoryName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> addReliableUserPrice(String serviceId, String name, String unit, String price) {
        // price is a string here. The later modifyReliableUserPrice sends a double, so the two
        // endpoints differ in how they take the price.
        return mNets.getFifthService().addChargeItem(serviceId, name, unit, price).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加至购物车里
     */
    public Observable<ValidateEntivity> addShopCart(String skuId, String spuId, String storeId, int cnt) {
        // cnt is an int, while the three ids are strings. It is sent as given, so zero or negative
        // values are not filtered here.
        return mNets.getFourthService().addShopCart(skuId, spuId, storeId, cnt).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> addShopSpec(String name, String code, String spgId, int isNumeric, int isGeneric, int isSearching, String unit, String segements) {
        // The three int flags isNumeric, isGeneric and isSearching are passed as ints without
        // checks. segements keeps its spelling as the service expects it.
        return mNets.getFourthService().addSpecParam(name, code, spgId, isNumeric, isGeneric, isSearching, unit, segements).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> addcolaction(String category, String fromHeadUrl, String content, String fromName, String userId, String fromId) {
        // Arguments are reordered to the service's order: content comes before fromHeadUrl, and
        // fromId comes before fromName and userId. Keep this mapping in mind when changing either
        // signature.
        return mNets.getDefaultService().addcolaction(category, content, fromHeadUrl, fromId, fromName, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> agreeUserAfterOrderReliable(String bookNo, int opType, String reason) {
        // opType is an int code passed through with reason; this class defines no meaning for its
        // values.
        return mNets.getFifthService().ackRefundOp(bookNo, opType, reason).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> agreeUserOrderReliable(String bookNo, int opType) {
        // Like agreeUserAfterOrderReliable but without a reason, and it goes to ackPrebookOp.
        return mNets.getFifthService().ackPrebookOp(bookNo, opType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Bare Observable with no schedulers; uniqueId is the only value sent.
     */
    public Observable<AppguardData> appguard(String uniqueId) {
        return mNets.getDefaultService().reportAppguard(uniqueId);
    }

    public Observable<ValidateEntivity> applyAfter(String orderNo, int servType, String refundReason, String refundComment, String images, String videos) {
        // servType is an int; images and videos are single strings, so any list joining is done by
        // the caller.
        return mNets.getFourthService().requestMallRefund(orderNo, servType, refundReason, refundComment, images, videos).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 预约服务
     */
    public Observable<ValidateEntivity> appointmentReliable(String addrId, String bookDate, String bookTime, String serviceId, String items, String reason, String jid) {
        // The seven arguments go to prebook in the same order. items and jid are plain strings
        // built by the caller.
        return mNets.getFifthService().prebook(addrId, bookDate, bookTime, serviceId, items, reason, jid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service returns a List directly, not a wrapper bean. No schedulers are attached.
     */
    public Observable<List<EquipmentEntivity>> authDeviceList(String userId) {
        return mNets.getDefaultService().authDeviceList(userId);
    }

    /**
     * agree is a string flag passed through unchanged; the device model and name come from the
     * caller.
     */
    public Observable<ValidateEntivity> authLogin(String uniqueId, String agree, String deviceModel, String deviceName) {
        return mNets.getDefaultService().authLogin(uniqueId, agree, deviceModel, deviceName);
    }

    /**
     * Same shape as authLogin, plus authCode in place of uniqueId and a synchro string at the end.
     */
    public Observable<ValidateEntivity> authPcLogin(String authCode, String agree, String deviceModel, String deviceName, String synchro) {
        return mNets.getDefaultService().authPcLogin(authCode, agree, deviceModel, deviceName, synchro);
    }

    /**
     * 批量创建
     */
    public Observable<ValidateEntivity> batchcreate(String userId,
                                                    String totalTransAmount,
                                                    String totalCount,
                                                    String orderTitle,
                                                    String remark,
                                                    String ispc,
                                                    String transOrderList,
                                                    String fromAliAccount,
                                                    String toAliAccount,
                                                    String yxRemark) {
        // Ten arguments go to batchCreateTransfer on the region service in the same order.
        // transOrderList is one string, and the bare Observable leaves scheduling to the caller.
        return mNets.getRegionService().batchCreateTransfer(
                userId,
                totalTransAmount,
                totalCount,
                orderTitle,
                remark,
                ispc,
                transOrderList,
                fromAliAccount,
                toAliAccount,
                yxRemark);
    }

    /*
     * 批量详情
     */
    public Observable<List<AliTransferListBean>> batchdetailquery(String userId) {
        // Region service query keyed only by userId; it returns a list of AliTransferListBean
        // without schedulers.
        return mNets.getRegionService().batchDetailQuery(userId);
    }

    /**
     * 绑定付款信息
     */
    public Observable<ValidateEntivity> bindPayAccount(String account, String realName,
                                                       String accountType, String pwd, String version) {
        // pwd and version are sent as given; unlike doReg, no digest is applied here.
        return mNets.getDefaultService().bindPayAccount(account, realName, accountType, pwd, version);
    }

    /*
     *绑定支付宝
     */
    public Observable<InfoStringModel> bindingZfb(String authCode) {
        // Only the authCode is sent. The result is observed on the main thread.
        return mNets.getDefaultService().bindAlipayAccount(authCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 注销
     */
    public Observable<ValidateEntivity> cancelAccount(String vcode) {
        // vcode is the only argument, and the Observable has no schedulers.
        return mNets.getDefaultService().cancelAccount(vcode);
    }

    public Observable<ValidateEntivity> cancelAppointment(String bookNo) {
        // Cancels by bookNo through the fifth service, with io and main-thread scheduling.
        return mNets.getFifthService().cancelPrebook(bookNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> cancelMsg(String msgId) {
        // Bare Observable keyed by msgId.
        return mNets.getDefaultService().cancelMsg(msgId);
    }

    /**
     * 取消订单
     */
    public Observable<ValidateEntivity> cancelOrder(String orderNo) {
        // Shop order cancel on the fourth service, keyed by orderNo only.
        return mNets.getFourthService().cancelOrder(orderNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消售后
     */
    public Observable<ValidateEntivity> cancelRefund(String reqNo) {
        // reqNo identifies the after-sale request. This is the same key that modifyApplyAfter and
        // refundSend use.
        return mNets.getFourthService().cancelRefundRequest(reqNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 取消置顶
     */
    public Observable<ValidateEntivity> cancleTop(String destId, String destType, String userId) {
        // destId with destType picks the pinned target. setTop sends the same trio.
        return mNets.getDefaultService().cancleTop(destId, destType, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新购物车
     */
    public Observable<ValidateEntivity> changeShopCart(String id, String skuId, int cnt) {
        // id is the cart row and skuId its variant. cnt is sent as an int without checks.
        return mNets.getFourthService().updateShopCartInfo(id, skuId, cnt).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> check() {
        // The only call on getUploadService. The fixed "1" is its sole argument.
        return mNets.getUploadService().checkDevice("1");
    }

    public Observable<InfoStringModel> checkIsAuthZfb() {
        // No arguments; the service works out which account to query.
        return mNets.getDefaultService().queryAlipayAccount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> checkIsClaimRecommend(String recommendId, String recommendNo) {
        // recommendId and recommendNo are both sent, so the caller must pass a matching pair.
        return mNets.getFourthService().adoptRecommendCommodity(recommendId, recommendNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * flag is passed as a string; no schedulers are attached.
     */
    public Observable<ValidateEntivity> checkPass(String flag) {
        return mNets.getDefaultService()
                .checkPass(flag);
    }

    public Observable<ValidateEntivity> checkPhone(String token, String ctype, String phone, String opentype,
                                                   String vcode, String uniqueId) {
        // phone is passed unchanged here, whereas numberVerification runs its phone through
        // NumericCipher.decode. Callers must supply the matching form to each method.
        return mNets.getDefaultService().checkPhone(token, ctype, phone, opentype, vcode, uniqueId);
    }

    public Observable<CheckPhoneRegisterEntity> checkPhoneRegister(String mobile) {
        // The mobile goes through NumericCipher.decode with key "1" before it is sent. An empty or
        // malformed input is handled only by that utility.
        return mNets.getDefaultService().checkMobileRegister(NumericCipher.decode(mobile, "1"));
    }

    public Observable<InfoStringModel> checkRedPacket(String phone, String code) {
        // Only phone is decoded; code is sent as received.
        return mNets.getDefaultService().redPkVerification(NumericCipher.decode(phone, "1"), code);
    }

    public Observable<ValidateEntivity> clear() {
        // No arguments and no schedulers.
        return mNets.getDefaultService()
                .clear();
    }

    public Observable<ValidateEntivity> clearFace(String longitude, String latitude, String cipher) {
        // longitude, latitude and cipher are strings passed through; faceToFace and faceJoinGroup
        // take the same trio.
        return mNets.getDefaultService().clearFace(longitude, latitude, cipher);
    }

    public Observable<InfoStringModel> cmTokenReport(String mobile, String code, String reason) {
        // mobile is sent without decoding, and a fixed "1" follows reason.
        return mNets.getDefaultService().reportCmToken(mobile, code, reason, "1");
    }

    public Observable<ValidateEntivity> collectionShopGood(String spuId, int flag) {
        // flag is an int chosen by the caller; this method gives no meaning to its values.
        return mNets.getFourthService().collectGood(spuId, flag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 确认转账
     */
    public Observable<TransferViewEntivity> confimTransfer(String userId, String transId) {
        // Looks up by userId and transId, as viewTransfer does, but goes to confimTransfer.
        return mNets.getDefaultService().confimTransfer(userId, transId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 确认收货
     */
    public Observable<ValidateEntivity> confirmReceive(String orderNo, String storeId) {
        // orderNo and storeId travel together; noticeOrder uses the same pair.
        return mNets.getFourthService().receiptGood(orderNo, storeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ImGroupEntivity> createGroup(String name, String ids, String userId, String headUrl) {
        // ids is one joined string, and headUrl goes last. Returned without schedulers.
        return mNets.getDefaultService().createGroup(name, ids, userId, headUrl);
    }

    public Observable<ValidateEntivity> createGroupNote(String userId, String groupId, String content, String title) {
        // The argument order userId, groupId, content, title matches the service. updateGroupNote
        // adds noteId between groupId and content.
        return mNets.getDefaultService().createGroupNote(userId, groupId, content, title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MyLableEntivity> createLable(String friendIds, String lableName) {
        // friendIds is one string of ids. No schedulers are attached.
        return mNets.getDefaultService()
                .createLable(friendIds, lableName);
    }

    public Observable<RechargeOrderBean> createRechargeOrder(String userId, String subject, String amount, String type, String body) {
        // type and body are free strings passed in order; amount stays a string.
        return mNets.getDefaultService().createRechargeOrder(userId, subject, amount, type, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 创建转账
     */
    public Observable<TransfreCreateEntivity> createTransfer(String userId, String msg, String destId, String amount, String payPwd, String groupId) {
        // payPwd is sent raw alongside the amount. groupId is passed even for non-group transfers,
        // in whatever form the caller provides.
        return mNets.getDefaultService().createTransfer(userId, msg, destId, amount, payPwd, groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> dcPraise(String videoId, String userId, String name, String headUrl, String commentId) {
        // Third-service praise on a video comment; the liker's name and headUrl travel with the
        // ids.
        return mNets.getThirdService().dcPraise(videoId, userId, name, headUrl, commentId);
    }

    /**
     * 删除评论
     */
    public Observable<ValidateEntivity> delCircleComment(String commentId) {
        // Bare Observable; commentId alone identifies the comment.
        return mNets.getDefaultService().deleteFeedComment(commentId);
    }

    public Observable<ValidateEntivity> delDeviceById(String devId) {
        // devId would come from the list that authDeviceList returns. No schedulers are attached.
        return mNets.getDefaultService().delDeviceById(devId);
    }

    public Observable<ValidateEntivity> delFriend(String destId, String userId) {
        // A fixed "1" is added after userId.
        return mNets.getDefaultService()
                .deleteFriend(destId, userId, "1");
    }

    public Observable<ValidateEntivity> delMusic(String musicId) {
        // Third service, keyed by musicId only.
        return mNets.getThirdService().delMusic(musicId);
    }

    public Observable<ValidateEntivity> delOrder(String orderNo) {
        // Deletes by orderNo only, with io and main-thread scheduling.
        return mNets.getFourthService().deleteOrder(orderNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> delReliableEvaluate(String id) {
        // Removes a Reliable comment by id through the fifth service.
        return mNets.getFifthService().deleteComment(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> delReliableFeedback(String id) {
        // Same pattern for complaints: id only, fifth service, scheduled.
        return mNets.getFifthService().delComplaint(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> delReliableSuggest(String id) {
        // Suggestion delete on the fifth service. delSuggest below uses the default service
        // instead.
        return mNets.getFifthService().deleteSuggestion(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> delReliableUserCategory(String categoryId, String categoryName) {
        // Sends both the id and the name, mirroring addReliableUserCategory.
        return mNets.getFifthService().deleteEngineerReqCategory(categoryId, categoryName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除购物车
     */
    public Observable<ValidateEntivity> delShopCart(String ids) {
        // ids is one string that may carry several cart rows; the caller joins them.
        return mNets.getFourthService().deleteShopCart(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> delSuggest(String id) {
        // Default-service suggestion delete with no schedulers; it is separate from
        // delReliableSuggest.
        return mNets.getDefaultService().deleteSuggest(id);
    }

    public Observable<ValidateEntivity> deleteAccount(String account, String pwd) {
        // account and pwd are sent as given, with no decoding or hashing.
        return mNets.getDefaultService().deleteAccount(account, pwd);
    }

    public Observable<ValidateEntivity> deleteGroupNote(String noteId, String groupId, String userId) {
        // noteId, groupId, userId order; scheduled for the UI.
        return mNets.getDefaultService().deleteGroupNote(noteId, groupId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除标签
     */
    public Observable<ValidateEntivity> deleteLable(String lableId) {
        // lableId only; bare Observable.
        return mNets.getDefaultService().deleteLable(lableId);
    }

    public Observable<ValidateEntivity> deleteUserCircle(String feedId) {
        // Takes only feedId, while deletecircle below also sends userId; the two map to different
        // service methods.
        return mNets.getDefaultService().deleteUserCircle(feedId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> deletecircle(String feedId, String userId) {
        // feedId plus userId, with io and main-thread scheduling.
        return mNets.getDefaultService().deletecircle(feedId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> deletelaction(String favoriteId, String userId) {
        // favoriteId is the item to remove from the collection list that getcolaction returns.
        return mNets.getDefaultService().deletelaction(favoriteId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除点赞
     */
    public Observable<ValidateEntivity> delparise(String feedId, String userId) {
        // feedId with userId removes a praise that getparise added.
        return mNets.getDefaultService().delparise(feedId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 群解散
     */
    public Observable<ValidateEntivity> dismissGroup(String groupId, String userId) {
        // groupId and userId only; transGroup and quitGroup follow the same threading.
        return mNets.getDefaultService()
                .dismissGroup(groupId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 登录
     */
    public Observable<LoginEntivity> doLogin(String mobile, String pwd, String uniqueId, String authCode,
                                             String deviceModel, String deviceName, String phoneCheck, String ipAddress,
                                             String codeType, String realName, String bizSeq, String idCardAuthData) {
        // Runs as soon as doLogin is called, before any subscription and whatever the result, so
        // the collect flag is on even if the login later fails.
        BaseApp.getInstance().setCanCollectInformation(true);
        // This one timestamp feeds both the signature and the final argument, so the two always
        // carry the same value.
        long timestamp = System.currentTimeMillis();
        // The mobile is decoded with key "1", realName goes through StringCodec.encode and pwd is
        // sent unchanged; a fixed "1" follows pwd. Example: uniqueId "abc" at time 12345 is signed
        // as md5("abc12345" plus salt), unlike the ad signature where the salt comes first.
        // Version code 42 becomes "42" and version name "1.2" becomes "1.2(Android)". No
        // schedulers are attached.
        return mNets.getDefaultService()
                .doLogin(NumericCipher.decode(mobile, "1"), pwd, "1", uniqueId, authCode, deviceModel,
                        deviceName, phoneCheck, ipAddress, codeType, StringCodec.encode(realName), bizSeq,
                        idCardAuthData, "" + ChatUtils.getVersionCode(), Md5Utils.md5(uniqueId + timestamp + "YOUR_LOGIN_SIGN_SALT"),
                        ChatUtils.getVersionName() + "(Android)", "" + timestamp);
    }

    /**
     * 注册
     */
    public Observable<ImFriendEntivity> doReg(String mobile, String pwd,
                                              String verifyCode, String headUrl, String name,
                                              String deviceModel, String deviceName, String uniqueId,
                                              String regType, String version,
                                              String sex, String regStatus,
                                              String vcode, String realName) {
        // The mobile is decoded with key "1" and pwd is replaced by Md5Utils.md5(pwd) before
        // sending; the other twelve values pass through in order. No schedulers are attached.
        return mNets.getDefaultService().registerByMobile(
                NumericCipher.decode(mobile, "1"), Md5Utils.md5(pwd),
                verifyCode, headUrl, name,
                deviceModel, deviceName, uniqueId,
                regType, version,
                sex, regStatus,
                vcode, realName
        );
    }

    /**
     * 更新收货地址
     */
    public Observable<ValidateEntivity> editReceiveAddress(String id, String name, String mobile, String addr, String region, String isDefault, String label) {
        // id comes first and picks the address to overwrite; the rest follow the same order as
        // addReceiveAddress.
        return mNets.getFourthService().updateMailAddr(id, name, mobile, addr, region, isDefault, label).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> editReliableAddress(String id, String name, String phone, String addr) {
        // id picks the Reliable home address to replace; name, phone and addr follow.
        return mNets.getFifthService().updateHomeAddr(id, name, phone, addr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ImGroupEntivity> faceJoinGroup(String longitude, String latitude, String cipher) {
        // Same location and cipher inputs as faceToFace, but returns the joined group as
        // ImGroupEntivity.
        return mNets.getDefaultService().faceJoinGroup(longitude, latitude, cipher);
    }

    public Observable<ValidateEntivity> faceToFace(String longitude, String latitude, String cipher) {
        // Strings are passed as given, so coordinate formatting is up to the caller.
        return mNets.getDefaultService().faceToFace(longitude, latitude, cipher);
    }

    /**
     * 找回密码
     */
    public Observable<UpdateProfileEntivity> findPwd(String mobile, String pwd, String realName,
                                                     String codeType, String validateNum, String bizSeq, String idCardAuthData) {
        // The mobile is decoded and realName encoded, as in doLogin, while pwd stays raw. Unlike
        // doLogin, this call is scheduled on io and observed on the main thread.
        return mNets.getDefaultService()
                .findPwd(NumericCipher.decode(mobile, "1"), pwd, StringCodec.encode(realName),
                        codeType, validateNum, bizSeq, idCardAuthData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> follow(String userId, String userName, String userUrl, String fId, String fName, String fHeadUrl) {
        // Both sides of the follow, the user and the target, send an id, a name and an image URL.
        return mNets.getThirdService().follow(userId, userName, userUrl, fId, fName, fHeadUrl);
    }

    public Observable<AdAccountEntry> getAdAccount(String userId) {
        // A new timestamp is taken per call, so two quick calls can send different signatures.
        long timestamp = System.currentTimeMillis();
        // Same scheme as adWithdrawal: md5 of the salt followed by the time, then a comma and the
        // time.
        String sign = Md5Utils.md5("YOUR_AD_SIGN_SALT" + timestamp) + "," + timestamp;
        // Only userId and the signature are sent, through getApiService with no schedulers.
        return mNets.getApiService().getAdAccount(userId, sign);
    }

    public Observable<InfoStringModel> getAdAmountQuota(String userId, String amount) {
        // Computed at call time, not at subscription.
        long timestamp = System.currentTimeMillis();
        // Same scheme as the other ad calls. Example: time 777 gives md5 of the salt followed by
        // "777", then ",777".
        String sign = Md5Utils.md5("YOUR_AD_SIGN_SALT" + timestamp) + "," + timestamp;
        // amount follows the signature, matching the position it has in adWithdrawal.
        return mNets.getApiService().getAdAmountQuota(userId, sign, amount);
    }

    public Observable<AdUserProfits> getAdUserProfits(String userId, String page, String limit) {
        // The timestamp is captured when the method is called.
        long timestamp = System.currentTimeMillis();
        // Signature built the same way as in the other three ad methods.
        String sign = Md5Utils.md5("YOUR_AD_SIGN_SALT" + timestamp) + "," + timestamp;
        // page and limit are strings, so paging numbers are formatted by the caller.
        return mNets.getApiService().getAdUserProfitList(userId, sign, page, limit);
    }

    /*
     * 视频留言
     */
    public Observable<ValidateEntivity> getAddCommom(String videoId, String common, String userId, String userName, String userHeadUrl,
                                                     String replyUserId, String replyUserName, String replyCommonId, String rRplayCommonId, String fatherId) {
        // Ten values go to addVideoComment in the same order. The reply fields may stay empty for
        // top-level comments, depending on what the caller passes.
        return mNets.getThirdService().addVideoComment(videoId, common, userId, userName, userHeadUrl,
                replyUserId, replyUserName, replyCommonId, rRplayCommonId, fatherId);
    }

    public Observable<ValidateEntivity> getAddSuggest(String picture, String userId, String proposals, String telPhone) {
        // Adds device details. Brand and model are joined with no separator, so brand "B" and
        // model "M" give "BM", and the OS field is "Android" followed by the version string.
        return mNets.getDefaultService().addSuggest(picture, userId, proposals, telPhone, ChatUtils.getVersionName(),
                DeviceInfoUtils.getBrand() + DeviceInfoUtils.getModel(), "Android" + DeviceInfoUtils.getOsVersion());
    }

    public Observable<IssueBillingEntivity> getAdver(String userId, String adverType, String contentType, String content, double pointX,
                                                     double pointY, String pushTimeStart, String pushTimeEnd, String scope, int total, String pushType) {
        // Secondary service. pointX and pointY are doubles and total is an int; the push time
        // window is passed as two strings.
        return mNets.getSecondaryService().getAdver(userId, adverType, contentType, content, pointX, pointY, pushTimeStart, pushTimeEnd, scope, total, pushType);
    }

    public Observable<ValidateEntivity> getAuth(String userId, String enterpriceName, String jurPer, String businessLicense, String idCardReverse, String idCardFront) {
        // Six strings, including three image references, go in order; no schedulers are attached.
        return mNets.getDefaultService().getAuth(userId, enterpriceName, jurPer, businessLicense, idCardReverse, idCardFront);
    }

    public Observable<ValidateEntivity> getAuthNote(String userId) {
        // userId only; bare Observable.
        return mNets.getDefaultService().getAuthNote(userId);
    }

    public Observable<AuthTypeBean> getAuthType(String mobile) {
        // The mobile is decoded with key "1" before the lookup.
        return mNets.getDefaultService().getAuthType(NumericCipher.decode(mobile, "1"));
    }

    /**
     * 关联用户 code_one是手机号认证的 code_two 是扫码认证的
     */
    public Observable<ValidateEntivity> getAuthorization(String userId, String authUserId) {
        // userId and authUserId form the link; getUnAuthorization sends the same pair.
        return mNets.getDefaultService().getAuthorization(userId, authUserId);
    }

    public Observable<LeglizeListEntivity> getAuthorizations(String userId) {
        // Returns the list wrapper for userId with no schedulers.
        return mNets.getDefaultService().getAuthorizations(userId);
    }

    /**
     * 获取余额
     */
    public Observable<String> getBalance(String userId) {
        // Emits a raw String rather than a bean, so the caller parses the balance.
        return mNets.getDefaultService().getBalance(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 品牌列表
     */
    public Observable<List<ShopBrandBean>> getBrandList() {
        // No arguments; the category-filtered form is the next method.
        return mNets.getFourthService().getBrandList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ShopBrandBean>> getBrandListByCategoryId(String categoryId) {
        // categoryId narrows the brand list; the threading matches getBrandList.
        return mNets.getFourthService().getBrandListByCategoryId(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 分类列表
     */
    public Observable<List<ShopCategoryBean>> getCategoryList() {
        // Top-level shop categories; getShopTypeList fetches the next level by id.
        return mNets.getFourthService().getCategoryList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getCeckPig(String phone, String code) {
        // phone and code are passed without decoding.
        return mNets.getDefaultService().getCeckPig(phone, code);
    }

    public Observable<ValidateEntivity> getChangePhone(String vccode, String userId, String codeType, String mobile) {
        // mobile is sent without decoding, after codeType.
        return mNets.getDefaultService().changeMobile(vccode, userId, codeType, mobile);
    }

    public Observable<InfoStringModel> getCodePhone() {
        // No arguments; the result comes back in an InfoStringModel.
        return mNets.getDefaultService().getVoiceMobile();
    }

    public Observable<VideoCommentEntivity> getCommentRe(String commentId, String page) {
        // page is a string; replies are fetched by commentId.
        return mNets.getThirdService().getVideoCommentReply(commentId, page);
    }

    /**
     * 获取留言列表
     */
    public Observable<VideoCommentEntivity> getCommons(String videoId, String page) {
        // Two-argument form; the three-argument overload further down adds dataType and calls
        // getCommonsByType.
        return mNets.getThirdService().getCommons(videoId, page);
    }

    /**
     * 删除广告位
     */
    public Observable<ValidateEntivity> getDelectAdver(String userId, String adverId) {
        // Secondary service, keyed by userId and adverId.
        return mNets.getSecondaryService().getDelectAdver(userId, adverId);
    }

    public Observable<String> getEarn(String userId) {
        // Emits a raw String; parsing is left to the caller.
        return mNets.getSecondaryService().getAdvertisingEarn(userId);
    }

    /**
     * 粉丝列表
     */
    public Observable<VideoFollowsEntivity> getFans(String userId, String page) {
        // Third-service list paged by a string page.
        return mNets.getThirdService().getFans(userId, page);
    }

    public Observable<VideoFollowsEntivity> getFollows(String userId, String page) {
        // Mirrors getFans but calls getVideoFollows.
        return mNets.getThirdService().getVideoFollows(userId, page);
    }

    /**
     * 获取好友详情
     */
    public Observable<ImFriendEntivity> getFriendDetailById(String destId, String yxId) {
        // destId with yxId; no schedulers are attached.
        return mNets.getDefaultService().getFriendDetailById(destId, yxId);
    }

    public Observable<ShopCouponListBean> getGoodCoupon(String spuId) {
        // Coupons available for one spuId; goodCouponReceive claims one.
        return mNets.getFourthService().getCouponListBySpuId(spuId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取商品详情
     */
    public Observable<ShopGoodDetailBean> getGoodDetail(String spuId) {
        // Full detail by spuId. getShopTypeBySpuId asks a different endpoint for the
        // cart-selection view.
        return mNets.getFourthService().getCommodityDetailBySpuId(spuId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ShopGoodTypeBean>> getGoodTypeList() {
        // Spec groups with no arguments. getSizeByTypeId then takes a group id as spgId.
        return mNets.getFourthService().getSpecGroupList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ImGroupEntivity> getGroupById(String groupId, String userId, String qid) {
        // A fixed int 1 is added after qid.
        return mNets.getDefaultService().getGroupById(groupId, userId, qid, 1);
    }

    public Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId, String qid) {
        // Adds the app version name and a fixed int 1 after qid.
        return mNets.getDefaultService().getGroupMember(groupId, userId, qid, ChatUtils.getVersionName(), 1);
    }

    public Observable<List<ShopHomeBannerBean>> getHomeBanner() {
        // Carousel banners with no arguments.
        return mNets.getFourthService().getCarousel().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 首页分类列表
     */
    public Observable<List<ShopCategoryBean>> getHomeCategoryList() {
        // Hot categories for the home page, as distinct from the full getCategoryList.
        return mNets.getFourthService().getHotCategory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 分类产品
     */
    public Observable<CommonListBean<List<ShopGoodBean>>> getHomeShopListByCategoryId(String categoryId, int page, int pageSize) {
        // page and pageSize are ints here, unlike the string paging of the video calls.
        return mNets.getFourthService().getCommodityListByCategory(categoryId, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 首页推荐产品
     */
    public Observable<CommonListBean<List<ShopGoodBean>>> getHomeShopRecommendList() {
        // No paging arguments, although the result uses the CommonListBean wrapper.
        return mNets.getFourthService().getSysRecommendCommodityList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取IP地址
     */
    public Observable<IPAddressEntity> getIPAddress() {
        // Bare call to getIpTerritory; getip below uses getIp and is scheduled.
        return mNets.getDefaultService().getIpTerritory();
    }

    public Observable<ValidateEntivity> getModifyId(String qxNo) {
        // qxNo is passed alone.
        return mNets.getDefaultService().getModifyId(qxNo);
    }

    public Observable<MusicVideoEntivity> getMusics(String musicId, String page) {
        // Videos that use musicId, paged by a string.
        return mNets.getThirdService().getMusics(musicId, page);
    }

    public Observable<MusicsEntivity> getMyMusic(String page) {
        // Calls getQueryMusicV1, while queryMusic calls queryMusic; both take a page string.
        return mNets.getThirdService().getQueryMusicV1(page);
    }

    public Observable<CommonListBean<List<ShopRecommendBean>>> getMyRecommendList(int status, int page, int pageSize) {
        // status, page and pageSize are ints passed in order.
        return mNets.getFourthService().getMyRecommendCommodity(status, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReliableMyUserEntity> getMyReliableInfo() {
        // No arguments; the Reliable profile for the current session comes back.
        return mNets.getFifthService().getEngineerReqInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReliableMyUserStarEntity> getMyReliableStarInfo() {
        // Star-profile counterpart of getMyReliableInfo.
        return mNets.getFifthService().getCelebrityReqInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取商家信息
     */
    public Observable<ShopMyInfoBean> getMyShopInfo() {
        // Unlike most fourth-service calls, returned with no schedulers.
        return mNets.getFourthService().getMyStore();
    }

    public Observable<SmallVideoEntivity> getMyVideo(String userId, String page) {
        // Third service, paged by a string.
        return mNets.getThirdService().getMyVideo(userId, page);
    }

    public Observable<ValidateEntivity> getNearNum(String userId, String distance) {
        // distance is a string passed as given.
        return mNets.getSecondaryService().getNearNum(userId, distance);
    }

    public Observable<GetNoticeListEntity> getNoteList(String userId, String groupId, String pageNo, String qid) {
        // A fixed int 1 is added after qid; scheduled for the UI.
        return mNets.getDefaultService().getNoteList(userId, groupId, pageNo, qid, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getNotify(String userId, String adverId) {
        // Secondary service with userId and adverId.
        return mNets.getSecondaryService().getNotify(userId, adverId);
    }

    public Observable<ValidateEntivity> getNotifyverfication(String phone) {
        // phone is passed without decoding.
        return mNets.getDefaultService().notifyVerification(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * get版本的提交信息的方式
     */
    public Observable<String> getOtherAPI(String url) {
        // Sends a GET to the full url given, through the external service, and emits the body as a
        // String.
        return mNets.getExternalService().fetchUrl(url);
    }

    public Observable<ValidateEntivity> getPay(String userId, String orderId, String payPwd) {
        // payPwd is sent raw through the secondary service.
        return mNets.getSecondaryService().getPay(userId, orderId, payPwd);
    }

    public Observable<ShopPayZfbBean> getPayInfo(String tradeNo, int payType) {
        // payType is an int; the result carries the pay info bean for tradeNo.
        return mNets.getFourthService().payMall(tradeNo, payType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getPigCode(String phone) {
        // phone is passed without decoding; getCeckPig checks the code returned for it.
        return mNets.getDefaultService().getPigCode(phone);
    }

    public Observable<SmallVideoEntivity> getPraiseVideos(String userId, String page) {
        // Praised videos for userId, paged by a string.
        return mNets.getThirdService().getPraiseVideos(userId, page);
    }

    public Observable<InfoStringModel> getPrepareFriendInfo() {
        // Returns an InfoStringModel; the timestamped form below returns a typed entry.
        return mNets.getDefaultService().getPrepareFriendInfo();
    }

    public Observable<PrepareFriendInfoEntry> getPrepareFriendInfoByTimestamp(String timestamp) {
        // timestamp is a string given by the caller, so its unit and format come from the caller.
        return mNets.getDefaultService().getPrepareFriendInfoByTimestamp(timestamp);
    }

    public Observable<InfoStringModel> getPrepareGroupInfo() {
        // Group counterpart of getPrepareFriendInfo.
        return mNets.getDefaultService().getPrepareGroupInfo();
    }

    public Observable<PrepareGroupInfoEntry> getPrepareGroupInfoByTimestamp(String timestamp) {
        // Group counterpart of the timestamped friend call.
        return mNets.getDefaultService().getPrepareGroupInfoByTimestamp(timestamp);
    }

    public Observable<MyLableEntivity> getPrepareLabelInfo() {
        // No arguments; returns label info.
        return mNets.getDefaultService().getPrepareLabelInfo();
    }

    public Observable<PrepareTopListBean> getPrepareTopList() {
        // No arguments; returns the top list.
        return mNets.getDefaultService().getPrepareTopList();
    }

    public Observable<PrepareUserInfo> getPrepareUserInfo() {
        // No arguments; returns PrepareUserInfo.
        return mNets.getDefaultService().getPrepareUserInfo();
    }

    public Observable<ShopRepayInfoBean> getRePayInfo(String tradeNo) {
        // Re-fetches payment info for an existing tradeNo.
        return mNets.getFourthService().repay(tradeNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 收货地址
     */
    public Observable<List<ShopAddressBean>> getReceiveAddressList() {
        // Full mail-address list with no arguments.
        return mNets.getFourthService().getMailAddrList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getRecharge(String userId, String amount, String payType) {
        // Region service; amount and payType are strings.
        return mNets.getRegionService().getRecharge(userId, amount, payType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ShopRecommendComInfoBean>> getRecommendCommissionList(String recommendId, String recommendNo) {
        // recommendId and recommendNo as a pair.
        return mNets.getFourthService().getMyKickback(recommendId, recommendNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ShopRecommendDetailBean> getRecommendDetail(String recommendNo) {
        // recommendNo alone selects the record.
        return mNets.getFourthService().getRecommendDetail(recommendNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ShopRecommendBean>> getRecommendList() {
        // No arguments.
        return mNets.getFourthService().findRecommendCommodity().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InfoStringModel> getRedPacket(String name, String mobile, String type, String repeat) {
        // name goes through StringCodec.encode and mobile through NumericCipher.decode; type and
        // repeat pass as given.
        return mNets.getDefaultService().fetchAliRedPacket(StringCodec.encode(name), NumericCipher.decode(mobile, "1"), type, repeat);
    }

    /**
     * 获取红包记录
     */
    public Observable<RedPacketHistoryEntivity> getRedPacketHistory(String redPacketId, String userId) {
        // redPacketId with userId; scheduled for the UI.
        return mNets.getDefaultService().getRedPacketHistory(redPacketId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getRefushPhoneTag(String time) {
        // time is a string passed as given.
        return mNets.getDefaultService().getRefushPhoneTag(time);
    }

    /**
     * 获取地址
     */
    public Observable<List<ReliableAddressBean>> getReliableAddressList() {
        // No arguments; returns the Reliable address list.
        return mNets.getFifthService().getHomeAddrList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReliableOrderAfterListBean> getReliableAfterOrderDetail(String bookNo) {
        // After-sale detail from the user side. getReliableUserAfterOrderDetail asks the engineer
        // side with the same bookNo.
        return mNets.getFifthService().getRefundDetailByUser(bookNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableCategoryBean>> getReliableCategoryList() {
        // Main categories with no arguments.
        return mNets.getFifthService().getMainCategoryList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableCategoryBean>> getReliableCategoryListById(String categoryId) {
        // Child categories under categoryId.
        return mNets.getFifthService().getCategoryListByCategory(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableEvaluateBean>>> getReliableEvaluateList(int page, int pageSize) {
        // page and pageSize are ints.
        return mNets.getFifthService().getFamilyCommentList(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableFeedbackBean>>> getReliableFeedbackList(int page, int pageSize) {
        // Complaint list with int paging.
        return mNets.getFifthService().getComplaintList(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableCategoryBean>> getReliableHotCategoryList() {
        // Unlike the other Reliable lookups, this one goes through the fourth service.
        return mNets.getFourthService().getHotServiceCategory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableCategoryBean>> getReliableListByCategory(String categoryId) {
        // Services under one category via the fifth service.
        return mNets.getFifthService().getServiceListByCategoryId(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableCategoryBean>> getReliableListByUser(String jid) {
        // Services offered by one engineer, keyed by jid.
        return mNets.getFifthService().getServiceListByEngineerId(jid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableUserBean>>> getReliableMainUserList(double lat, double lon) {
        // lat and lon are doubles passed in that order.
        return mNets.getFifthService().getMainEngineerList(lat, lon).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableOrderAfterListBean>>> getReliableOrderAfterList(int page, int pageSize) {
        // User-side after-sale list with int paging.
        return mNets.getFifthService().getRefundListByUser(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReliableOrderBean> getReliableOrderDetail(String bookNo) {
        // User-side booking detail by bookNo.
        return mNets.getFifthService().getMyPrebookDetail(bookNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableOrderBean>>> getReliableOrderList(int label, int page, int pageSize) {
        // label filters the list as an int; the caller decides its values.
        return mNets.getFifthService().getMyPrebookList(label, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReliablePayZfbBean> getReliablePayInfo(String bookNo) {
        // Payment data for a booking, keyed by bookNo.
        return mNets.getFifthService().payPrebook(bookNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableServiceBean>> getReliablePriceByService(String serviceId, String jid) {
        // Prices for serviceId as offered by engineer jid.
        return mNets.getFifthService().getServicePriceByServiceId(serviceId, jid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableUserBean>> getReliableRecommendUserList() {
        // No arguments.
        return mNets.getFifthService().getRecommendEngineerList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableSearchBean>> getReliableSearchList(String info) {
        // info is the search text, passed unchanged.
        return mNets.getFifthService().searchFamilyServices(info).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableUserPriceBean>> getReliableServicePrice(String categoryId) {
        // Price list for one category.
        return mNets.getFifthService().getServicePrice(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取配置信息
     */
    public Observable<ReliableServiceStateBean> getReliableServiceState() {
        // No arguments; returns the engineer settings bean.
        return mNets.getFifthService().getEngineerSettings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableUserScoreBean>>> getReliableStarScoreList(String userId, int page, int pageSize) {
        // Star comments for userId with int paging.
        return mNets.getFifthService().getCelebrityComments(userId, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableFeedbackBean>>> getReliableSuggestList(int page, int pageSize) {
        // Suggestion list with int paging.
        return mNets.getFifthService().getSuggestionList(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReliableUserOrderAfterListBean> getReliableUserAfterOrderDetail(String bookNo) {
        // Engineer-side view of the same bookNo as getReliableAfterOrderDetail.
        return mNets.getFifthService().getRefundDetailByEngineer(bookNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableUserCategoryBean>> getReliableUserCategory() {
        // Categories the current engineer applied for.
        return mNets.getFifthService().getEngineerReqCategory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReliableUserBean> getReliableUserDetail(String jid) {
        // Engineer detail keyed by jid.
        return mNets.getFifthService().getEngineerDetail(jid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableUserBean>> getReliableUserListByCategoryId(String categoryId, double lat, double lon) {
        // categoryId comes first, then lat and lon as doubles.
        return mNets.getFifthService().getEngineerListByCategoryId(categoryId, lat, lon).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableUserBean>> getReliableUserNearBy(double lat, double lon, String categoryId) {
        // Note the different order: lat and lon come first, then categoryId.
        return mNets.getFifthService().getNearEngineerList(lat, lon, categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableUserOrderAfterListBean>>> getReliableUserOrderAfterList(int page, int pageSize) {
        // Engineer-side after-sale list with int paging.
        return mNets.getFifthService().getRefundListByEngineer(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReliableUserOrderBean> getReliableUserOrderDetail(String bookNo) {
        // Engineer-side booking detail.
        return mNets.getFifthService().getUserPrebookDetail(bookNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableUserOrderBean>>> getReliableUserOrderList(int label, int page, int pageSize) {
        // label is an int filter, as in getReliableOrderList.
        return mNets.getFifthService().getUserPrebookList(label, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableUserPriceBean>> getReliableUserPrice() {
        // No arguments.
        return mNets.getFifthService().getEngineerPrice().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getReliableUserRole(String userId) {
        // Role lookup for userId; the ValidateEntivity carries the answer.
        return mNets.getFifthService().getUserRole(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ReliableUserScoreBean>>> getReliableUserScoreList(String userId, int page, int pageSize) {
        // Comments about engineer userId with int paging.
        return mNets.getFifthService().getCommentByEngineer(userId, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableCategoryBean>> getReliableUserService() {
        // No arguments; services of the current engineer.
        return mNets.getFifthService().getEngineerService().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getReliableUserStarEvaluate(String userId) {
        // Checks by userId through hasCelebrityComment.
        return mNets.getFifthService().hasCelebrityComment(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ReliableUserStarBean>> getReliableUserStarList(double lat, double lon) {
        // lat and lon doubles.
        return mNets.getFifthService().getCelebrityList(lat, lon).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReliableUserStatusBean> getReliableUserStatus(String userId) {
        // Status bean for userId.
        return mNets.getFifthService().getReliableUserStatus(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getReport(String userId, String evidence, String description, String reportPerId, String reportGroupId, String reportType, String content) {
        // Seven strings in order; no schedulers are attached.
        return mNets.getDefaultService().getReport(userId, evidence, description, reportPerId, reportGroupId, reportType, content);
    }

    public Observable<ShopServerEntity> getServerByShop(long storeId, String kfUserId) {
        // storeId is a long here, while most shop calls take string ids; returned bare.
        return mNets.getFourthService().getKefuUser(storeId, kfUserId);
    }

    /**
     * 获取购物车
     */
    public Observable<List<ShopShopBean>> getShopCartList() {
        // The cart grouped by shop, as a List of ShopShopBean.
        return mNets.getFourthService().getShopCartList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取首页店铺信息
     */
    public Observable<ShopDetailBean> getShopDetail(String storeId) {
        // storeId is a string in this call.
        return mNets.getFourthService().getStoreInfo(storeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取首页店铺分类信息
     */
    public Observable<List<ShopDetailClassifyBean>> getShopDetailClassify(String storeId) {
        // Store categories for storeId.
        return mNets.getFourthService().getStoreCategories(storeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取商品评论
     */
    public Observable<CommonListBean<List<ShopEvaluateBean>>> getShopEvaluateList(String spuId, int label, int page, int pageSize) {
        // spuId comes first, then the int label filter and paging.
        return mNets.getFourthService().getCommentList(spuId, label, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ShopEvaluateReplyBean>>> getShopEvaluateReplyList(String commentId, int page, int pageSize) {
        // Replies under commentId with int paging.
        return mNets.getFourthService().getCommentReplyList(commentId, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ShopGoodBean>>> getShopGoodByShopId(long storeId, int page, int pageSize) {
        // long storeId, returned with no schedulers.
        return mNets.getFourthService().getCommodityListInChat(storeId, page, pageSize);
    }

    public Observable<List<ShopGoodLinkBean>> getShopLinkGood(String recommendId, String recommendNo, String name) {
        // name filters the online goods for the given recommend pair.
        return mNets.getFourthService().getOnlineCommodity(recommendId, recommendNo, name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取商品收藏
     */
    public Observable<CommonListBean<List<ShopMyCollectionBean>>> getShopMyCollection(int page, int pageSize) {
        // int paging.
        return mNets.getFourthService().getMyCollection(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ShopMyCouponBean>>> getShopMyCouponList(int page, int pageSize) {
        // int paging.
        return mNets.getFourthService().getMyCoupon(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ShopOrderAfterListBean>>> getShopOrderAfterList(int page, int pageSize) {
        // int paging for after-sale service orders.
        return mNets.getFourthService().getOrderServList(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ShopOrderListBean>>> getShopOrderByShopId(long storeId, int page, int pageSize) {
        // long storeId and bare Observable, like getShopGoodByShopId.
        return mNets.getFourthService().getOrderListInChat(storeId, page, pageSize);
    }

    public Observable<ShopOrderConfirmBean> getShopOrderConfirm(String addrId, String commodity) {
        // addrId with a single commodity string built by the caller; sendOrder takes the same
        // pair.
        return mNets.getFourthService().settleGoods(addrId, commodity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 店铺订单详情
     */
    public Observable<ShopOrderDetailBean> getShopOrderDetail(String orderNo, long storeId) {
        // orderNo with a long storeId.
        return mNets.getFourthService().getOrderDetail(orderNo, storeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ShopOrderListBean>>> getShopOrderList(int label, int page, int pageSize) {
        // label filter and int paging.
        return mNets.getFourthService().getOrderList(label, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getShopPhoneCode(String mobile) {
        // The mobile is decoded with key "1" before the SMS request.
        return mNets.getFourthService().getSmsCode(NumericCipher.decode(mobile, "1")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ShopRefundDetailBean> getShopRefundOrderDetail(String reqNo) {
        // reqNo selects the refund request.
        return mNets.getFourthService().getRefundServiceDetail(reqNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ShopCartGoodBean> getShopTypeBySpuId(String spuId) {
        // Selection data for spuId, as used when adding to the cart.
        return mNets.getFourthService().getGoodDetailBySpuId(spuId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 二级分类
     */
    public Observable<List<ShopCategoryBean>> getShopTypeList(String categoryId) {
        // Second-level categories under categoryId.
        return mNets.getFourthService().getNextCategoryList(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonListBean<List<ShopSizeBean>>> getSizeByTypeId(String spgId) {
        // Spec parameters for one spec group, spgId.
        return mNets.getFourthService().getSpecParamList(spgId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<FeedBackListEntivity> getSuggestList(int page) {
        // page is an int here; queryReport takes the same form.
        return mNets.getDefaultService().getSuggestList(page);
    }

    /**
     * 取消关联
     */
    public Observable<ValidateEntivity> getUnAuthorization(String userId, String authUserId) {
        // Reverses getAuthorization for the same pair.
        return mNets.getDefaultService().getUnAuthorization(userId, authUserId);
    }

    public Observable<ImFriendEntivity> getUserById(String userId, String destId, String yxId) {
        // A fixed int 2 is added after yxId.
        return mNets.getDefaultService()
                .getUserById(userId, destId, yxId, 2);
    }

    public Observable<ImFriendEntivity> getUserDetailById(String userId, String destId, String yxId) {
        // Same extra 2 as getUserById, but calls getUserDetailById.
        return mNets.getDefaultService()
                .getUserDetailById(userId, destId, yxId, 2);
    }

    public Observable<ValidateEntivity> getValidateNum(String unMobile, String type, String flag) {
        // Sends both forms of the number: the decoded value and the original unMobile, in that
        // order.
        return mNets.getDefaultService()
                .getValidateNum(NumericCipher.decode(unMobile, "1"), unMobile, type, flag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getVerifyCode(String userId, String vcode) {
        // userId with vcode; bare Observable.
        return mNets.getDefaultService().verifyCode(userId, vcode);
    }

    public Observable<ValidateEntivity> getVerifyMf(String userId) {
        // userId only.
        return mNets.getDefaultService().verifyMf(userId);
    }

    public Observable<SmallVideoEntivity> getVideoLists(String userId, String page) {
        // Third service with a string page.
        return mNets.getThirdService().getVideoLists(userId, page);
    }

    public Observable<ValidateEntivity> getVideoRelease(String videoText, String videoImgs, String videoUrl, String userId,
                                                        String userName, String userHeadUrl, String lat, String lng,
                                                        String address, String musicId, int sync) {
        // A fixed "1" is inserted between address and musicId. lat and lng are strings and sync is
        // an int.
        return mNets.getThirdService().releaseVideo(videoText, videoImgs, videoUrl, userId, userName, userHeadUrl, lat, lng, address, "1", musicId, sync);
    }

    public Observable<VideoUserInfoEntivity> getVideoUserInfo(String userId) {
        // Third-service profile for userId.
        return mNets.getThirdService().getVideoUserInfo(userId);
    }

    public Observable<List<WalletDetailsEntity>> getWalletHistory(String userId) {
        // Returns a List of entries for userId; scheduled for the UI.
        return mNets.getDefaultService().getWalletHistory(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 获取支付宝红包状态
     */
    public Observable<ZfbRedPacketStateEntity> getZfbRedPacketState(String orderId) {
        // Status keyed by orderId only.
        return mNets.getDefaultService().getAlipayRedPacketStatus(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MyIssueBillingitemEntivity> getadver(String userId) {
        // Lower-case getadver hits a different endpoint from getAdver, with userId only.
        return mNets.getSecondaryService().getadver(userId);
    }

    public Observable<MyCircleItem> getcircle(String pageNo, String userId) {
        // pageNo is given before userId, matching the service.
        return mNets.getDefaultService().getcircle(pageNo, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ColactionEntity> getcolaction(String pageNo, String userId) {
        // pageNo comes first; items from here can be removed with deletelaction.
        return mNets.getDefaultService().getcolaction(pageNo, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonGroupEntivity> getcommonGroup(String friendId) {
        // friendId only; bare Observable.
        return mNets.getDefaultService()
                .getcommonGroup(friendId);
    }

    /**
     * 发表评论
     */
    public Observable<DynamicCommentBean> getconmment(String userId, String replyId,
                                                      String feedId, String text, String myYxId, String friendYxId) {
        // Reordered for the service: feedId, userId, text, replyId, then both yx ids and a fixed
        // int 1.
        return mNets.getDefaultService().addFeedComment(feedId, userId, text, replyId, myYxId
                , friendYxId, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MyCircleItem> getfriendcircle(String pageNo, String friendId) {
        // pageNo with friendId, not userId.
        return mNets.getDefaultService().getfriendcircle(pageNo, friendId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> getfriendcircleback(String userId) {
        // Emits a raw String; setcircleback sets this value.
        return mNets.getDefaultService().getfriendcircleback(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetIpEntry> getip() {
        // Scheduled call to getIp; getIPAddress above is bare and calls getIpTerritory.
        return mNets.getDefaultService().getIp().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetmoneyEntivity> getmoney(String amount, String userId) {
        // amount comes first, then userId.
        return mNets.getDefaultService().getmoney(amount, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MyCircleItem> getmycircle(String pageNo, String userId) {
        // Same parameters as getcircle but calls getmycircle.
        return mNets.getDefaultService().getmycircle(pageNo, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取单个说说
     */
    public Observable<CircleItemEntity> getonecircle(String feedId, String userId) {
        // One feed by feedId for userId.
        return mNets.getDefaultService().getonecircle(feedId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发表点赞
     **/
    public Observable<ValidateEntivity> getparise(String userId, String feedId, String myYxId, String friendYxId) {
        // Reordered to feedId first, followed by a fixed int 1 after the two yx ids.
        return mNets.getDefaultService().addFeedPraise(feedId, userId, myYxId, friendYxId, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> getphoneTag(String telphone, String userId, String tagType) {
        // telphone, userId and tagType are passed as given.
        return mNets.getDefaultService().getphoneTag(telphone, userId, tagType);
    }

    public Observable<Circlepreview> getpreview(String userId, String destId) {
        // userId and destId; bare Observable.
        return mNets.getDefaultService().getpreview(userId, destId);
    }

    public Observable<ValidateEntivity> getqueryAccount() {
        // No arguments. Distinct from queryAccount, which uses the region service.
        return mNets.getDefaultService().getqueryAccount();
    }

    public Observable<ValidateEntivity> getvxCz(String userId, String amount, String payType) {
        // Region service, like getRecharge, but calls rechargeWx.
        return mNets.getRegionService().rechargeWx(userId, amount, payType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> goodCouponReceive(String spuId, String couponId) {
        // spuId with couponId; the coupons come from getGoodCoupon.
        return mNets.getFourthService().addCoupon(spuId, couponId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 点赞
     */
    public Observable<ValidateEntivity> goodEvaluate(String commentId, int flag) {
        // flag is an int toggle chosen by the caller.
        return mNets.getFourthService().commentPraise(commentId, flag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> groupManagerBackMsg(String groupId, String msgId) {
        // groupId with msgId; scheduled.
        return mNets.getDefaultService().groupManagerBackMsg(groupId, msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ContactImportEntity> importPhone(String contact, String userId) {
        // contact is one string built by the caller.
        return mNets.getDefaultService().importPhone(contact, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AdvertisingSpaceStatusEntry> initData() {
        // The only argument is a fixed "1", sent through getApiService.
        return mNets.getApiService().getInitData("1");
    }

    public Observable<ValidateEntivity> invitecallback(String isvBizId, String orderNo, String sign) {
        // sign comes from the caller, unlike the ad methods, which build their own.
        return mNets.getRegionService().inviteCallback(isvBizId, orderNo, sign);
    }

    public Observable<ValidateEntivity> invitecreate(String userId) {
        // Region service, userId only.
        return mNets.getRegionService().inviteCreate(userId);
    }

    public Observable<ValidateEntivity> invitequery(String userId) {
        // Region service query by userId.
        return mNets.getRegionService().inviteQuery(userId);
    }

    public Observable<InfoStringModel> isNoAddFriendAll(String groupId, String prohibitAddEach) {
        // prohibitAddEach is passed as given.
        return mNets.getDefaultService().setGroupProhibitAddEach(groupId, prohibitAddEach);
    }

    public Observable<InfoStringModel> isNoSeekAll(String groupId, String speakStatus) {
        // speakStatus is passed as given.
        return mNets.getDefaultService().setGroupSpeak(groupId, speakStatus);
    }

    public Observable<GetKeyWordsList> keywords() {
        // No arguments.
        return mNets.getDefaultService().getKeywords();
    }

    /**
     * 分享商品
     */
    public Observable<ValidateEntivity> linkShopGood(String adoptId, String spuId) {
        // adoptId links to one spuId.
        return mNets.getFourthService().linkRecommendCommodity(adoptId, spuId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReadyEntivity> loadInitData() {
        // Same return type as ready() but a different endpoint.
        return mNets.getDefaultService().loadInitData();
    }

    /**
     * 登出
     */
    public Observable<ValidateEntivity> logout() {
        // No arguments and no schedulers.
        return mNets.getDefaultService().logout();
    }

    /**
     * 动态摇一摇-碰碰
     */
    public Observable<ShakeListEntry> meet(String longitude, String latitude) {
        // longitude comes before latitude; shake uses a different order.
        return mNets.getDefaultService().bump(longitude, latitude);
    }

    /**
     * 更新售后
     */
    public Observable<ValidateEntivity> modifyApplyAfter(String reqNo, int servType, String refundReason, String refundComment, String images, String videos) {
        // Mirrors applyAfter but is keyed by reqNo.
        return mNets.getFourthService().updateRefundRequest(reqNo, servType, refundReason, refundComment, images, videos).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> modifyPwd(String oldPwd, String newPwd) {
        // Sends both passwords raw. setModifyPwd below calls a separate endpoint with the same
        // inputs.
        return mNets.getDefaultService().modifyPwd(oldPwd, newPwd);
    }

    public Observable<ValidateEntivity> modifyReliableServicePrice(String items) {
        // items is one string carrying the price list.
        return mNets.getFifthService().initEngineerPrice(items).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> modifyReliableServiceState(int bizStatus) {
        // bizStatus is an int passed as given.
        return mNets.getFifthService().setServiceState(bizStatus).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> modifyReliableServiceTime(String serviceTime) {
        // serviceTime is one string.
        return mNets.getFifthService().setServiceTime(serviceTime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> modifyReliableUserOrderPrice(String bookNo, String items) {
        // bookNo plus an items string.
        return mNets.getFifthService().updateUserPrebook(bookNo, items).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改价格
     */
    public Observable<ValidateEntivity> modifyReliableUserPrice(String id, double price) {
        // price is a double here, unlike the string price of addReliableUserPrice.
        return mNets.getFifthService().updateEngineerPrice(id, price).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> modifyReliableUserStatus(String bookNo, int status) {
        // bookNo with an int status.
        return mNets.getFifthService().updateEngineerStatus(bookNo, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> modifyReliableUserType(String categoryId, String categoryName) {
        // id and name pair, as in the category add and delete calls.
        return mNets.getFifthService().updateEngineerType(categoryId, categoryName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SameCityEntry> near(String longitude, String latitude, String conditions) {
        // Coordinates and conditions are strings.
        return mNets.getDefaultService().near(longitude, latitude, conditions);
    }

    /**
     * 提醒订单
     */
    public Observable<ValidateEntivity> noticeOrder(String orderNo, String storeId) {
        // orderNo and storeId, as in confirmReceive.
        return mNets.getFourthService().urgeGood(orderNo, storeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InfoStringModel> numberVerification(String token, String ctype, String phone, String opentype) {
        // phone is decoded with key "1", while token, ctype and opentype pass unchanged.
        return mNets.getDefaultService().numberVerification(token, ctype, NumericCipher.decode(phone, "1"), opentype);
    }

    /**
     * 打开红包
     */
    public Observable<String> openRedPacket(String redPacketId, String userId) {
        // Emits a raw String; the caller parses the outcome.
        return mNets.getDefaultService().openRedPacket(redPacketId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交开店
     */
    public Observable<ValidateEntivity> openShop(String name, String storeAddr, String saleArea, int storeClass,
                                                 int identity, String saleDistance, String industry,
                                                 String idValidDate, String contact,
                                                 String mobile, String address,
                                                 String bizAddr, String factoryName,
                                                 String factoryPhone, String factoryAddr,
                                                 String brandName, String compName,
                                                 String juridicalName,
                                                 String idcard, String bizid,
                                                 String logo, String bizimg,
                                                 String idcardimg1,
                                                 String idcardimg2,
                                                 double longitude, double latitude) {
        // Of the 26 arguments only mobile is changed, through NumericCipher.decode; factoryPhone
        // is sent as given. storeClass and identity are ints, and longitude and latitude are
        // doubles.
        return mNets.getFourthService().openStore(name, storeAddr, saleArea, storeClass, identity, saleDistance, industry, idValidDate, contact, NumericCipher.decode(mobile, "1"), address, bizAddr, factoryName, factoryPhone, factoryAddr, brandName, compName, juridicalName, idcard, bizid, logo, bizimg, idcardimg1, idcardimg2, longitude, latitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InfoStringModel> openZfbRedPacket(String orderId) {
        // orderId only.
        return mNets.getDefaultService().recvAlipayRedPacket(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> opsReliableAfterOrder(String bookNo, int opType, String reason, String images) {
        // An empty string is added after images.
        return mNets.getFifthService().acceptRefund(bookNo, opType, reason, images, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传错误日志
     */
    public Observable<String> otherUploadErrorAPI(String url, String body) {
        // POSTs body to the full url through the external service.
        return mNets.getExternalService().postUrl(url, body);
    }

    public Observable<ImGroupEntivity> payForGroupLevel(String groupId, String level, String pwd, String userId) {
        // pwd is sent raw with the level.
        return mNets.getDefaultService().payForGroupLevel(groupId, level, pwd, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 支付
     */
    public Observable<ValidateEntivity> paymoney(String amount, String destId, String userId, String payPwd) {
        // payPwd is sent raw; amount comes first.
        return mNets.getDefaultService().paymoney(amount, destId, userId, payPwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 转账
     */
    public Observable<PayTransferEntivity> paytransfer(String amount, String userId) {
        // Read when paytransfer is called, from the "MY_MAP_ID" store under key "MAP_ID".
        String mapId = SpUtils2.getString3(BaseApp.sContext, "MY_MAP_ID", "MAP_ID");
        // TextUtils.isEmpty is true for both null and "", so a missing value also falls back. For
        // example, a stored "17" is sent as "17", while nothing stored sends "0".
        if (TextUtils.isEmpty(mapId)) {
            mapId = "0";
        }
        // The mapId sits between amount and userId in the request.
        return mNets.getDefaultService().createTransferPayment(amount, mapId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发表动态
     **/
    public Observable<SendCircleEntivity> postcircle(String images, String userId, String text, String address, String lat,
                                                     String lng, String at, String priv, String uids, String video,
                                                     int sync) {
        // Reordered so that text comes before userId. sync is an int, while lat and lng are
        // strings.
        return mNets.getDefaultService().postcircle(images, text, userId, address, lat, lng, at, priv, uids,
                video, sync).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<prepareDataEntry> prepare() {
        // No arguments.
        return mNets.getDefaultService().prepare();
    }

    public Observable<ValidateEntivity> publishGood(String commodity) {
        // commodity is one string built by the caller.
        return mNets.getFourthService().publishGood(commodity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<queryAccount> queryAccount(String userId) {
        // Region service with userId; no schedulers are attached.
        return mNets.getRegionService()
                .queryAccountAlipay(userId);
    }

    public Observable<queryAuthModel> queryAuth() {
        // No arguments.
        return mNets.getDefaultService()
                .queryAuth();
    }

    public Observable<SearchGroupEntity> queryGroup(String userId, String groupName) {
        // Search by groupName for userId.
        return mNets.getDefaultService().queryGroup(userId, groupName);
    }

    public Observable<GroupLevelEntity> queryGroupConfig(String userId) {
        // userId only; scheduled.
        return mNets.getDefaultService().queryGroupConfig(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MusicsEntivity> queryMusic(String page) {
        // Page string on the third service.
        return mNets.getThirdService().queryMusic(page);
    }

    public Observable<FeedBackListEntivity> queryReport(int page) {
        // int page.
        return mNets.getDefaultService().queryReport(page);
    }

    public Observable<SearchUserEntity> queryUser(String userId, String unMobile) {
        // Like getValidateNum, sends the raw unMobile and its decoded form.
        return mNets.getDefaultService().queryUser(userId, unMobile, NumericCipher.decode(unMobile, "1"));
    }

    public Observable<SearchUserList> queryUserByInfo(String info) {
        // info is passed unchanged.
        return mNets.getDefaultService().queryUserByInfo(info);
    }

    public Observable<SearchUserSingle> queryUserNew(String userId, String unMobile) {
        // Same inputs as queryUser but calls queryUserSingle.
        return mNets.getDefaultService().queryUserSingle(userId, unMobile, NumericCipher.decode(unMobile, "1"));
    }

    public Observable<ValidateEntivity> quitGroup(String groupId, String userId) {
        // groupId with userId; scheduled.
        return mNets.getDefaultService().quitGroup(groupId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ReadyEntivity> ready() {
        // No arguments; returns ReadyEntivity.
        return mNets.getDefaultService().ready();
    }

    public Observable<ValidateEntivity> refreshDev(String alis, String devType) {
        // A fixed "1" is added after devType.
        return mNets.getDefaultService().refreshDev(alis, devType, "1");
    }

    public Observable<ValidateEntivity> refundSend(String reqNo, String trackingNo, String logisticsCompany, String logisticsRemark) {
        // Logistics info for reqNo.
        return mNets.getFourthService().refundLogisticsInfo(reqNo, trackingNo, logisticsCompany, logisticsRemark).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 用户注册
     */
    public Observable<ImFriendEntivity> register(String headUrl, String mobile,
                                                 String pwd, String name, String validateNum,
                                                 String version, String recommandUserId, String sex) {
        // Unlike doReg, mobile and pwd are sent as received. Model and brand come from
        // DeviceInfoUtils, and the installation id is added from ChatUtils.context.
        return mNets.getDefaultService().registerChatUser(
                headUrl, mobile,
                pwd, name, validateNum,
                recommandUserId, DeviceInfoUtils.getModel(), DeviceInfoUtils.getBrand(),
                version, InstallationId.getInstallationId(ChatUtils.context), sex
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> reliableRefund(String bookNo, String reason, String images, String videos) {
        // bookNo with reason and media strings.
        return mNets.getFifthService().reqRefund(bookNo, reason, images, videos).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> reliableServiceHelp(String bookNo) {
        // bookNo only.
        return mNets.getFifthService().reqServiceHelp(bookNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> reliableUserJoin(String name, String phone, String address, String idcard, String idValidDate,
                                                         String photos, String idcardFront, String idcardBack, String credential, String categoryId,
                                                         String categoryName, String introduce, int apiType, double lat, double lon) {
        // Fifteen values in order; apiType is an int, and lat and lon are doubles at the end.
        return mNets.getFifthService().applyEngineer(name, phone, address, idcard, idValidDate,
                photos, idcardFront, idcardBack, credential, categoryId, categoryName, introduce, apiType,
                lat, lon).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> reliableUserJoinFirst(String name, String phone, String address, String idcard, String idValidDate,
                                                              String photos, String idcardFront, String idcardBack, String credential,
                                                              String categoryId, String categoryName, String introduce, String serviceTime,
                                                              String items, double lat, double lon) {
        // Like reliableUserJoin, but serviceTime and items take the place of apiType.
        return mNets.getFifthService().applyEngineerService(name, phone, address,
                idcard, idValidDate, photos, idcardFront, idcardBack,
                credential, categoryId, categoryName, introduce, serviceTime, items,
                lat, lon).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> reliableUserStar(String name, String address, String photos, String credential, String profession, String introduce, double lat, double lon) {
        // lat and lon are doubles after six strings.
        return mNets.getFifthService().reqCelebrity(name, address, photos, credential, profession, introduce, lat, lon)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> removeBlack(String destId, String userId) {
        // destId comes first, then userId.
        return mNets.getDefaultService().removeBlack(destId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> removeGroupMember(String destId, String groupId, String userId) {
        // destId, groupId, userId order.
        return mNets.getDefaultService().removeGroupMember(destId, groupId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> removeOneCommon(String replyCommonId, String commonId, String videoId) {
        // Three ids on the third service.
        return mNets.getThirdService().removeVideoComment(replyCommonId, commonId, videoId);
    }

    public Observable<ValidateEntivity> removeVideo(String userId, String videoId) {
        // userId, videoId.
        return mNets.getThirdService().removeVideo(userId, videoId);
    }

    public Observable<ValidateEntivity> reportIPInfo(String ip, String country, String province, String city) {
        // Four strings, scheduled.
        return mNets.getDefaultService().reportIpInfo(ip, country, province, city).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 申请入群
     */
    public Observable<ValidateEntivity> requestGroupJoin(String answer, String groupId, String userId) {
        // answer comes first, then groupId and userId.
        return mNets.getDefaultService().requestGroupJoin(answer, groupId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 暂存店铺详情
     */
    public Observable<ValidateEntivity> saveShop(String name, String storeAddr, String saleArea, int storeClass,
                                                 int identity, String saleDistance, String industry,
                                                 String idValidDate, String contact,
                                                 String mobile, String address,
                                                 String bizAddr, String factoryName,
                                                 String factoryPhone, String factoryAddr,
                                                 String brandName, String compName,
                                                 String juridicalName,
                                                 String idcard, String bizid,
                                                 String logo, String bizimg,
                                                 String idcardimg1,
                                                 String idcardimg2,
                                                 double longitude, double latitude) {
        // Same 26 arguments and the same mobile decode as openShop, but calls holdStore.
        return mNets.getFourthService().holdStore(name, storeAddr, saleArea, storeClass, identity, saleDistance, industry, idValidDate, contact, NumericCipher.decode(mobile, "1"), address, bizAddr, factoryName, factoryPhone, factoryAddr, brandName, compName, juridicalName, idcard, bizid, logo, bizimg, idcardimg1, idcardimg2, longitude, latitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 搜索音乐
     */
    public Observable<List<MusicsEntivity.ListBean>> searchMusic(String text) {
        // Returns a List of MusicsEntivity.ListBean, without schedulers.
        return mNets.getThirdService().searchMusic(text);
    }

    public Observable<List<ShopGoodSelectBean>> searchRecommendGood(String commodityName, String factoryName, String productModel) {
        // Three search strings in order.
        return mNets.getFourthService().searchCommodityWhenRecommend(commodityName, factoryName, productModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询商品列表
     */
    public Observable<CommonListBean<List<ShopGoodBean>>> searchShop(String keyword, int page, int pageSize) {
        // keyword with int paging.
        return mNets.getFourthService().searchCommodity(keyword, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> sendEvaluateReply(String commentId, String content, String images, String videos) {
        // commentId, then the content and media strings.
        return mNets.getFourthService().replyComment(commentId, content, images, videos).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ShopOrderSendBean> sendOrder(String addrId, String commodity) {
        // Same inputs as getShopOrderConfirm but calls createOrder.
        return mNets.getFourthService().createOrder(addrId, commodity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> sendOrderEvaluate(String orderNo, String spuId, String skuId, String content, int rating, String images, String videos, int isAnonymous) {
        // rating and isAnonymous are ints passed as given.
        return mNets.getFourthService().addShopComment(orderNo, spuId, skuId, content, rating, images, videos, isAnonymous).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> sendRecommend(String title, String images, String categoryId, String introduce, String recommendCommodityInfo) {
        // Five strings in order.
        return mNets.getFourthService().userRecommendCommodity(title, images, categoryId, introduce, recommendCommodityInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> sendRecommendComClaim(String recommendId, String recommendNo, String marketPrice, String kickbackRatio) {
        // marketPrice and kickbackRatio are strings.
        return mNets.getFourthService().submitKickback(recommendId, recommendNo, marketPrice, kickbackRatio).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> sendRedPacket(String redPacketType, String userId, String redPacketCount, String redPacketContent, String destId, String destType, String redPacketAmount, String command) {
        // Eight-argument overload; the nine-argument form adds a trailing limit.
        return mNets.getDefaultService().sendRedPacket(redPacketType, userId, redPacketCount, redPacketContent, destId, destType, redPacketAmount, command).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> sendReliableEvaluate(String targetId, int targetType, String content, int starRating, String bookNo, String images, int isAnonymous) {
        // An empty string is inserted before isAnonymous.
        return mNets.getFifthService().addFamilyComment(targetId, targetType, content, starRating, bookNo, images, "", isAnonymous)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InfoStringModel> sendZfbRedPacket(String amount, String title, String remark, String groupId, String toUserId) {
        // amount comes first; groupId and toUserId are passed as given.
        return mNets.getDefaultService().sendAlipayRedPacket(amount, title, remark, groupId, toUserId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 加入黑名单
     */
    public Observable<ValidateEntivity> setBlack(String blockId, String userId) {
        // blockId comes first; removeBlack takes destId in the same position.
        return mNets.getDefaultService().setBlock(blockId, userId);
    }

    public Observable<ValidateEntivity> setFeedAuth(String userId, String friendId, String priv, String direct) {
        // priv and direct are strings.
        return mNets.getDefaultService().setFeedAuth(userId, friendId, priv, direct).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> setGroupAdmin(String userId, String groupId,
                                                      String destId, String isSet) {
        // isSet is a string flag.
        return mNets.getDefaultService()
                .setGroupAdmin(userId, groupId, destId, isSet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改群头像
     */
    public Observable<ValidateEntivity> setGroupHeader(String userId, String groupId, String url) {
        // userId, groupId, url.
        return mNets.getDefaultService()
                .setGroupHeader(userId, groupId, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> setIgonre(String destId, String destType, String receiveTip, String userId) {
        // receiveTip is passed as given.
        return mNets.getDefaultService()
                .setIgonre(destId, destType, receiveTip, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> setModifyPwd(String oldPwd, String newPwd) {
        // Separate endpoint from modifyPwd with the same raw inputs.
        return mNets.getDefaultService().setModifyPwd(oldPwd, newPwd);
    }

    /*
     * 设置支付密码
     */
    public Observable<ValidateEntivity> setPayPwd(String pwd, String userId, String loginPwd) {
        // pwd and loginPwd are both sent raw.
        return mNets.getDefaultService().setPayPwd(pwd, userId, loginPwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> setTop(String destId, String destType, String userId) {
        // Counterpart of cancleTop.
        return mNets.getDefaultService().setTop(destId, destType, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> setcircleback(String imgUrl,
                                                      String userId) {
        // imgUrl with userId; getfriendcircleback reads this value back.
        return mNets.getDefaultService().setcircleback(imgUrl, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> setrefer(String uid, String mobile) {
        // Calls setReferrer.
        return mNets.getDefaultService().setReferrer(uid, mobile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 动态摇一摇-摇人
     */
    public Observable<ShakeListEntry> shake(String conditions, String distance, String longitude, String latitude) {
        // conditions and distance come first, then longitude and latitude.
        return mNets.getDefaultService().shakeUsers(conditions, distance, longitude, latitude);
    }

    public Observable<ValidateEntivity> shopRecommendConfirm(String adoptId, String recommendId, String recommendNo, int ackflag, String reason) {
        // ackflag is an int chosen by the caller.
        return mNets.getFourthService().ackKickback(adoptId, recommendId, recommendNo, ackflag, reason).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InfoStringModel> smsVerificationPhone(String mobile, String vcode) {
        // mobile is decoded with key "1" and vcode is passed unchanged.
        return mNets.getDefaultService().smsVerificationPhone(NumericCipher.decode(mobile, "1"), vcode);
    }

    public Observable<SoulMeetEntry> soulMeet(String secret) {
        // secret is passed unchanged.
        return mNets.getDefaultService().soulMeet(secret);
    }

    public Observable<ValidateEntivity> syncAccount() {
        // No arguments.
        return mNets.getDefaultService().syncAccount();
    }

    /**
     * 转移群
     */
    public Observable<ValidateEntivity> transGroup(String groupId, String userId, String destId) {
        // destId goes last; transGroupConfirm handles the answer.
        return mNets.getDefaultService().transGroup(groupId, userId, destId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> transGroupConfirm(String groupId, String userId, String accept) {
        // accept is a string.
        return mNets.getDefaultService().transGroupConfirm(groupId, userId, accept)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上架
     */
    public Observable<ValidateEntivity> upRecommendGood(String recommendNo) {
        // recommendNo only.
        return mNets.getFourthService().listRecommendCommodity(recommendNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateAppointmentReliable(String bookNo, String addrId, String bookDate, String bookTime, String reason, String jid) {
        // bookNo comes first, then the same fields as a new booking minus serviceId and items.
        return mNets.getFifthService().updatePrebook(bookNo, addrId, bookDate, bookTime, reason, jid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateAuth(String name, String userId, String idNo, String mobile, String realUrl,
                                                   String version, String idcardFront, String idcardBack, String isagain) {
        // A fixed "2" is inserted before isagain.
        return mNets.getDefaultService().updateAuth(name, userId, idNo, mobile, realUrl, version, idcardFront, idcardBack, "2", isagain)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateGroup(String name, String groupId, String userId) {
        // name comes first.
        return mNets.getDefaultService().updateGroup(name, groupId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateGroupDesc(String userId, String groupId, String descriptions) {
        // userId, groupId, descriptions.
        return mNets.getDefaultService().updateGroupDesc(userId, groupId, descriptions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateGroupMember(String destId, String groupId,
                                                          String ope, String type,
                                                          String userId, String inviterId) {
        // ope and type are strings, with inviterId last.
        return mNets.getDefaultService()
                .updateGroupMember(destId, groupId, ope, type, userId, inviterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateGroupMemberMark(String groupId, String userId, String markName) {
        // markName is passed as given.
        return mNets.getDefaultService().updateGroupMemberMark(groupId, userId, markName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateGroupNote(String userId, String groupId, String noteId, String content, String title) {
        // noteId sits between groupId and content.
        return mNets.getDefaultService().updateGroupNote(userId, groupId, noteId, content, title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateHead(String headUrl, String userId) {
        // headUrl comes first.
        return mNets.getDefaultService()
                .updateHead(headUrl, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改入群设置
     */
    public Observable<ValidateEntivity> updateJoinstatus(String answer, String groupId, String question, String status, String userId, String fee) {
        // fee is a string.
        return mNets.getDefaultService()
                .updateJoinstatus(answer, groupId, question, status, userId, fee)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateLable(String lableId, String friendIds, String lableName) {
        // lableId comes first; no schedulers are attached.
        return mNets.getDefaultService().updateLable(lableId, friendIds, lableName);
    }

    /**
     * 修改隐私设置
     */
    public Observable<ValidateEntivity> updatePrivateSetting(String needAuth, String newNotification, String searchMobile, String userId) {
        // Three flags as strings, then userId.
        return mNets.getDefaultService().updatePrivateSetting(needAuth, newNotification, searchMobile, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改个人信息
     */
    public Observable<UpdateProfileEntivity> updateProfile(String city, String name, String province, String sex, String sign, String userId,
                                                           String co, String coAddress, String coWeb,
                                                           String industry, String occupation, String maritalStatus) {
        // Twelve strings in order.
        return mNets.getDefaultService()
                .updateProfile(city, name, province, sex, sign, userId,
                        co, coAddress, coWeb, industry, occupation, maritalStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateRecommendComClaim(String adoptId, String marketPrice, String kickbackRatio) {
        // adoptId keys the update.
        return mNets.getFourthService().updateKickback(adoptId, marketPrice, kickbackRatio).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> updateRemark(String destId, String userId, String remark, String phone) {
        // Four strings; bare Observable.
        return mNets.getDefaultService()
                .updateRemark(destId, userId, remark, phone);
    }

    public Observable<ValidateEntivity> updateUserSetting(String hideHomeAds) {
        // hideHomeAds is a string flag.
        return mNets.getDefaultService().updateUserSetting(hideHomeAds);
    }

    public Observable<ValidateEntivity> uploadAuth() {
        // No arguments; calls forceAuth.
        return mNets.getDefaultService().forceAuth().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> uploadAuthInfo(String bizSeq, String idCardAuthData, String certPwdData, int isagain) {
        // isagain is an int here, while updateAuth takes a string.
        return mNets.getDefaultService().verifyCnNetId(bizSeq, idCardAuthData, certPwdData, isagain).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> uploadAuthMsg(int fromType, String destId, String destYxId, String message, String tips) {
        // fromType is an int; calls sendChatMessage.
        return mNets.getDefaultService().sendChatMessage(fromType, destId, destYxId, message, tips).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 报错日志
     */
    public Observable<ValidateEntivity> uploadErrorMsg(int fromType, String fromId, String destId, String message, String tips) {
        // fromType is an int; calls reportError.
        return mNets.getDefaultService().reportError(fromType, fromId, destId, message, tips).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> uplocation(String latitude, String longitude, String userId) {
        // latitude comes before longitude.
        return mNets.getDefaultService().updateGeo(latitude, longitude, userId);
    }

    public Observable<CheckCodeOnly> validatePayPwd(String pwd, String userId) {
        // pwd is sent raw and the result is a CheckCodeOnly.
        return mNets.getDefaultService().validatePayPwd(pwd, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 查询转账
     */
    public Observable<TransferViewEntivity> viewTransfer(String userId, String transId) {
        // Same inputs as confimTransfer but calls viewTransfer.
        return mNets.getDefaultService().viewTransfer(userId, transId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateEntivity> withdraw(String userId, String aliUser, String amount, String payType, String name) {
        // Region service; no schedulers are attached.
        return mNets.getRegionService().withdraw(userId, aliUser, amount, payType, name);
    }

    /**
     * 获取留言列表
     */
    public Observable<VideoCommentEntivity> getCommons(String videoId, String page, String dataType) {
        // The overload with dataType, sent to getCommonsByType.
        return mNets.getThirdService().getCommonsByType(videoId, page, dataType);
    }

    public Observable<String> sendRedPacket(String redPacketType, String userId, String redPacketCount, String redPacketContent, String destId, String destType, String redPacketAmount, String command, String limit) {
        // The nine-argument sendRedPacket; limit goes last.
        return mNets.getDefaultService().sendRedPacket(redPacketType, userId, redPacketCount, redPacketContent, destId, destType, redPacketAmount, command, limit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * destType comes first; no schedulers are attached.
     */
    public Observable<AddFriendEntity> requestFriend(String destType, String destId, String userId) {
        return mNets.getDefaultService().requestFriend(destType, destId, userId);
    }
}
