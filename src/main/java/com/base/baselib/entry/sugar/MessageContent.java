/*
 * Carries the payload of a single message as a serializable bag of optional properties, each read
 * and written through its own getter and setter with no validation and no derived state. Nearly
 * every value, including amounts, counts, sizes and times, is held as an unparsed String and
 * returned exactly as stored, so parsing and formatting fall to callers. A few fields are boxed
 * wrappers left null until set, and their getters turn null into 0, false or an empty string so
 * readers can use them without checks. That default also means an unset value reads the same as a
 * real zero. Because the class implements Serializable and no field is transient, every field,
 * including both lists, goes into the serialized form, so the list elements must be serializable
 * too for a write to succeed.
 */
package com.base.baselib.entry.sugar;

import java.io.Serializable;
import java.util.List;

/**
 * Has no constructor of its own, so the implicit no-argument one leaves every reference field null
 * and every int, long and double field at zero.
 */
public class MessageContent implements Serializable {
    /**
     * Every field from here to transId is a String except aiteId. None is parsed or checked on the
     * way in or out, so any format, numbers and timestamps included, is whatever the writer
     * stored.
     */
    private String IM;
    private String UUID;
    private String addr;
    /**
     * List of Long ids held by reference: setAiteId keeps the caller's list and getAiteId hands
     * that same object back, so a change made through either side shows up in this message.
     */
    private List<Long> aiteId;
    /**
     * amount and amt are separate Strings, so setting one leaves the other untouched, and neither
     * is converted to a number here.
     */
    private String amount;
    private String amt;
    private String answer;
    private String audioTime;
    private String audiourl;
    private String avatar;
    private String command;
    private String contactId;
    private String content;
    private String country;
    /**
     * counts is kept as text, so a caller needing a number must parse it. A null or non-numeric
     * value fails that parse rather than defaulting to zero.
     */
    private String counts;
    /**
     * createTime and updateTime are Strings, so ordering or comparing them is left to callers and
     * depends on the format they were written in.
     */
    private String createTime;
    private String descriptions;
    private String deviceModel;
    private String deviceName;
    private String district;
    private String enterpriceName;
    private String expire;
    private String feedId;
    private String fileName;
    private String filePath;
    /**
     * fileSize is text, unlike vedioSize below, which is a nullable Integer read back as an int.
     */
    private String fileSize;
    private String fileType;
    /**
     * fileUrl may stay null internally, but getFileUrl never returns null and yields an empty
     * string instead.
     */
    private String fileUrl;
    private String friendId;
    private String fromAliAccount;
    private String fromName;
    /**
     * The field name itself starts with get, so its accessor pair is getGetVedioBitmapUrl and
     * setGetVedioBitmapUrl.
     */
    private String getVedioBitmapUrl;
    private String groupId;
    private String groupName;
    private String head;
    private String headUrl;
    /**
     * Null here is hidden by getImageIconUrl, which reads it as an empty string.
     */
    private String imageIconUrl;
    private String imgPath;
    private String imgs;
    private String inviteeHeadUrl;
    private String inviteeId;
    private String inviteeName;
    private String inviterHeadUrl;
    private String inviterId;
    private String inviterName;
    private String isApply;
    private String isAuth;
    private String isManagerReback;
    private String memberId;
    private String mobile;
    private String msg;
    private String msgCodes;
    private String msgId;
    private String msgType;
    private String mvedioimgurl;
    private String mvediourl;
    private String name;
    private String nickName;
    private String orderId;
    private String orderNo;
    private String order_title;
    private String phone;
    private String qid;
    private String role;
    private String silenceTime;
    private String status;
    private String storeLogo;
    private String storeName;
    private String text;
    private String tips;
    private String title;
    private String uniqueId;
    private String updateTime;
    private String url;
    private String userId;
    private String userVoicePath;
    private String userVoiceUrl;
    private String vedioBitmappath;
    /**
     * vedioPath and videoPath, like vedioUrl and videoUrl, are separate fields, so writing one
     * does not update the other and a reader must use the one the writer filled.
     */
    private String vedioPath;
    private String vedioUrl;
    private String videoPath;
    private String videoUrl;
    private String redPacketId;
    private String created_at;
    private String question;
    private String userAnswer;
    private String yxId;
    private String yxRemark;
    private String transId;

    /**
     * Primitive int, so it reads as 0 before any set and cannot tell an unset value apart from a
     * stored 0, unlike the nullable Integer status fields further down.
     */
    private int orderStatus;

    private String redPacketType;
    private String toAliAccount;
    private String mAuth;

    /**
     * msgString reads back as an empty string while null, whereas withdrawMsgString beside it is
     * returned as stored and may be null.
     */
    private String msgString;
    private String withdrawMsgString;
    /**
     * Boxed Long returned as-is by its getter, so it stays null until set, and unboxing that null
     * into a long throws NullPointerException.
     */
    private Long withdrawTimeStep;

    private String out_batch_no;

    private String goodTitle;
    /**
     * goodPrice and orderAmount are primitive doubles defaulting to 0.0, while totalAmt, amount
     * and amt keep money as text. Nothing in this class keeps these values consistent with each
     * other.
     */
    private double goodPrice;
    private String goodImg;
    private String goodId;

    private String sexMsgId;
    /**
     * sexStatus, sexActionStatus, auditStatus and userRole are Integers whose getters return null
     * unchanged, so assigning an unset one to an int throws NullPointerException.
     */
    private Integer sexStatus;
    private Integer sexActionStatus;
    private String sexDeadline;
    private Integer auditStatus;
    private String auditMsg;
    private Integer userRole;
    private String adverId;
    private String adminId;
    private String adminName;

    private String totalAmt;
    private double orderAmount;
    private String destId;

    /**
     * fromType and storeId are primitives, so a fresh instance reports 0 for each and there is no
     * separate unset state.
     */
    private int fromType;

    /**
     * idList follows the same by-reference rule as aiteId: the getter returns the stored list
     * itself, which is null until setIdList is called.
     */
    private List<MessageIdList> idList;
    /**
     * filished starts null and is read through isFilished, which maps null to false. setFilished
     * takes a primitive boolean, so once it has been set the field is never null again.
     */
    private Boolean filished = null;
    /**
     * vedioSize starts null, and getVedioSize reads that as 0. For example, a fresh instance
     * returns 0, and after setVedioSize(5) it returns 5.
     */
    private Integer vedioSize = null;

    /**
     * userVoiceTime is a nullable Float read back as 0 when unset. setUserVoiceTime boxes its
     * float argument, so it cannot clear the field back to null.
     */
    private Float userVoiceTime = null;

    /**
     * time follows the same pattern: getTime returns 0 while the field is null, and setTime stores
     * a boxed float.
     */
    private Float time =null;

    private long storeId;
    private String remark;

    /**
     * lat and lut are nullable Doubles whose getters return 0 while unset, so a stored 0.0 and a
     * missing value both read as 0.
     */
    private Double lat=null;
    private Double lut=null;

    /**
     * The primitive float is autoboxed into the Float field. For example, passing 2.5f makes
     * getTime return 2.5f.
     */
    public void setTime(float time) {
        this.time = time;
    }

    public String getAddr() {
        return addr;
    }

    public String getAdminId() {
        return adminId;
    }

    public String getAdminName() {
        return adminName;
    }

    public String getAdverId() {
        return adverId;
    }

    /**
     * Returns the stored list object itself, not a copy, or null if none was set.
     */
    public List<Long> getAiteId() {
        return aiteId;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmt() {
        return amt;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public String getAudiourl() {
        return audiourl;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCommand() {
        return command;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContent() {
        return content;
    }

    public String getCountry() {
        return country;
    }

    public String getCounts() {
        return counts;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public String getDestId() {
        return destId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDistrict() {
        return district;
    }

    public String getEnterpriceName() {
        return enterpriceName;
    }

    public String getExpire() {
        return expire;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        // Substitutes an empty string for null so callers can call String methods on the result.
        // For example, an unset field gives "", and after setFileUrl("a") the result is "a".
        return fileUrl==null?"":fileUrl;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getFromAliAccount() {
        return fromAliAccount;
    }

    public String getFromName() {
        return fromName;
    }

    /**
     * The accessor name doubles the get prefix because the field name already begins with get.
     */
    public String getGetVedioBitmapUrl() {
        return getVedioBitmapUrl;
    }

    public String getGoodId() {
        return goodId;
    }

    public String getGoodImg() {
        return goodImg;
    }

    /**
     * Primitive double, 0.0 until setGoodPrice is called.
     */
    public double getGoodPrice() {
        return goodPrice;
    }

    public String getGoodTitle() {
        return goodTitle;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * 群名
     */
    public String getGroupName() {
        return groupName;
    }

    public String getHead() {
        return head;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIM() {
        return IM;
    }

    /**
     * Hands back the same list reference that setIdList stored, or null.
     */
    public List<MessageIdList> getIdList() {
        return idList;
    }

    public String getImageIconUrl() {
        // Uses the same null-to-empty rule as getFileUrl, so an unset icon URL reads as an empty
        // string.
        return imageIconUrl==null?"":imageIconUrl;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getImgs() {
        return imgs;
    }

    public String getInviteeHeadUrl() {
        return inviteeHeadUrl;
    }

    public String getInviteeId() {
        return inviteeId;
    }

    public String getInviteeName() {
        return inviteeName;
    }

    public String getInviterHeadUrl() {
        return inviterHeadUrl;
    }

    public String getInviterId() {
        return inviterId;
    }

    public String getInviterName() {
        return inviterName;
    }

    public String getIsApply() {
        return isApply;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public String getIsManagerReback() {
        return isManagerReback;
    }

    public double getLat() {
        // Unboxes lat and returns 0 when it was never set, so a caller cannot tell that case apart
        // from setLat(0.0).
        return lat==null?0:lat;
    }

    public double getLut() {
        // Applies the same rule to lut: null reads as 0.
        return lut==null?0:lut;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgCodes() {
        return msgCodes;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMvedioimgurl() {
        return mvedioimgurl;
    }

    public String getMvediourl() {
        return mvediourl;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrder_title() {
        return order_title;
    }

    public String getPhone() {
        return phone;
    }

    public String getQid() {
        return qid;
    }

    public String getQuestion() {
        return question;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public String getRedPacketType() {
        return redPacketType;
    }

    public String getRole() {
        return role;
    }

    public String getSilenceTime() {
        return silenceTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getText() {
        return text;
    }

    public float getTime() {
        // Returns 0 for an unset time instead of unboxing null, which would throw.
        return time==null?0:time;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public String getToAliAccount() {
        return toAliAccount;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public String getTransId() {
        return transId;
    }

    public String getUUID() {
        return UUID;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserVoicePath() {
        return userVoicePath;
    }

    public float getUserVoiceTime() {
        // The null guard comes before floatValue() because without it an unset userVoiceTime would
        // throw NullPointerException here.
        return userVoiceTime==null?0:userVoiceTime.floatValue();
    }

    public String getUserVoiceUrl() {
        return userVoiceUrl;
    }

    public String getVedioBitmappath() {
        return vedioBitmappath;
    }

    public String getVedioPath() {
        return vedioPath;
    }

    public int getVedioSize() {
        // The null guard comes before intValue(), so an unset vedioSize reads as 0 instead of
        // throwing.
        return vedioSize==null?0:vedioSize.intValue();
    }

    public String getVedioUrl() {
        return vedioUrl;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getYxId() {
        return yxId;
    }

    public String getYxRemark() {
        return yxRemark;
    }

    public String getMsgString() {
        // Returns "" while msgString is null, so setMsgString(null) also reads back as "".
        return msgString==null?"":msgString;
    }

    public void setMsgString(String msgString) {
        this.msgString = msgString;
    }

    /**
     * These accessors keep the field name's lower-case m, giving getmAuth and setmAuth.
     */
    public String getmAuth() {
        return mAuth;
    }

    public void setmAuth(String mAuth) {
        this.mAuth = mAuth;
    }

    public String getOut_batch_no() {
        return out_batch_no;
    }

    public void setOut_batch_no(String out_batch_no) {
        this.out_batch_no = out_batch_no;
    }

    public String getWithdrawMsgString() {
        return withdrawMsgString;
    }

    public void setWithdrawMsgString(String withdrawMsgString) {
        this.withdrawMsgString = withdrawMsgString;
    }

    public Long getWithdrawTimeStep() {
        // Returns the boxed value unchanged, which may be null.
        return withdrawTimeStep;
    }

    public void setWithdrawTimeStep(Long withdrawTimeStep) {
        this.withdrawTimeStep = withdrawTimeStep;
    }

    public boolean isFilished() {
        // Null means the field was never set and is reported as false. Otherwise the stored
        // Boolean is unboxed.
        if (filished == null) {
            return false;
        } else {
            return filished;
        }
    }

    public Integer getSexStatus() {
        // Returns null when unset, so check for null or compare with equals before unboxing.
        return sexStatus;
    }

    public void setSexStatus(Integer sexStatus) {
        this.sexStatus = sexStatus;
    }

    public String getSexDeadline() {
        return sexDeadline;
    }

    public void setSexDeadline(String sexDeadline) {
        this.sexDeadline = sexDeadline;
    }

    public String getSexMsgId() {
        return sexMsgId;
    }

    public void setSexMsgId(String sexMsgId) {
        this.sexMsgId = sexMsgId;
    }

    public Integer getSexActionStatus() {
        return sexActionStatus;
    }

    public void setSexActionStatus(Integer sexActionStatus) {
        this.sexActionStatus = sexActionStatus;
    }

    public Integer getAuditStatus() {
        // Like the other Integer status getters, this passes null through unchanged.
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditMsg() {
        return auditMsg;
    }

    public void setAuditMsg(String auditMsg) {
        this.auditMsg = auditMsg;
    }

    public Integer getUserRole() {
        // May return null, and unboxing it without a check throws.
        return userRole;
    }

    public void setUserRole(Integer userRole) {
        this.userRole = userRole;
    }

    public void setAdverId(String adverId) {
        this.adverId = adverId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public void setOrderAmount(double orderAmount) {
        // Stores a primitive double with no null state, so the getter gives 0.0 both before any
        // set and after setOrderAmount(0).
        this.orderAmount = orderAmount;
    }

    public int getFromType(){
        // Primitive int, 0 until setFromType runs.
        return fromType;
    }

    public void setFromType(int fromType){
        this.fromType=fromType;
    }

    public long getStoreId(){
        // Primitive long, 0 before any set.
        return storeId;
    }
    public void setStoreId(long storeId){
        this.storeId=storeId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Boxes the primitive into the Boolean field, so after this call isFilished returns exactly
     * the value passed and the null-to-false default no longer applies.
     */
    public void setFilished(boolean filished) {
        this.filished = filished;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes by the caller are
     * visible through getAiteId.
     */
    public void setAiteId(List<Long> aiteId) {
        this.aiteId = aiteId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public void setAudiourl(String audiourl) {
        this.audiourl = audiourl;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setDestId(String destId) {
        this.destId = destId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEnterpriceName(String enterpriceName) {
        this.enterpriceName = enterpriceName;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setFromAliAccount(String fromAliAccount) {
        this.fromAliAccount = fromAliAccount;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setGetVedioBitmapUrl(String getVedioBitmapUrl) {
        this.getVedioBitmapUrl = getVedioBitmapUrl;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public void setGoodImg(String goodImg) {
        this.goodImg = goodImg;
    }

    /**
     * There is no range check, so a negative or NaN price is stored as given.
     */
    public void setGoodPrice(double goodPrice) {
        this.goodPrice = goodPrice;
    }

    public void setGoodTitle(String goodTitle) {
        this.goodTitle = goodTitle;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIM(String IM) {
        this.IM = IM;
    }

    /**
     * Stores the list reference as given, so passing null makes getIdList return null.
     */
    public void setIdList(List<MessageIdList> idList) {
        this.idList = idList;
    }

    public void setImageIconUrl(String imageIconUrl) {
        this.imageIconUrl = imageIconUrl;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setInviteeHeadUrl(String inviteeHeadUrl) {
        this.inviteeHeadUrl = inviteeHeadUrl;
    }

    public void setInviteeId(String inviteeId) {
        this.inviteeId = inviteeId;
    }

    public void setInviteeName(String inviteeName) {
        this.inviteeName = inviteeName;
    }

    public void setInviterHeadUrl(String inviterHeadUrl) {
        this.inviterHeadUrl = inviterHeadUrl;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public void setIsApply(String isApply) {
        this.isApply = isApply;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public void setIsManagerReback(String isManagerReback) {
        this.isManagerReback = isManagerReback;
    }

    /**
     * Boxes the argument into lat, so lat can no longer be null. setLat(0.0) still makes getLat
     * return 0, just as if lat were unset.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * Same boxing for lut, so getLut returns the stored value from then on.
     */
    public void setLut(double lut) {
        this.lut = lut;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgCodes(String msgCodes) {
        this.msgCodes = msgCodes;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMvedioimgurl(String mvedioimgurl) {
        this.mvedioimgurl = mvedioimgurl;
    }

    public void setMvediourl(String mvediourl) {
        this.mvediourl = mvediourl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Accepts any int, so no set of allowed status codes is enforced here.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrder_title(String order_title) {
        this.order_title = order_title;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public void setRedPacketType(String redPacketType) {
        this.redPacketType = redPacketType;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSilenceTime(String silenceTime) {
        this.silenceTime = silenceTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToAliAccount(String toAliAccount) {
        this.toAliAccount = toAliAccount;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserVoicePath(String userVoicePath) {
        this.userVoicePath = userVoicePath;
    }

    /**
     * Boxes the float. For example, setUserVoiceTime(3.5f) makes getUserVoiceTime return 3.5f.
     */
    public void setUserVoiceTime(float userVoiceTime) {
        this.userVoiceTime = userVoiceTime;
    }

    public void setUserVoiceUrl(String userVoiceUrl) {
        this.userVoiceUrl = userVoiceUrl;
    }

    public void setVedioBitmappath(String vedioBitmappath) {
        this.vedioBitmappath = vedioBitmappath;
    }

    public void setVedioPath(String vedioPath) {
        this.vedioPath = vedioPath;
    }

    /**
     * Boxes the int into vedioSize, so a negative size is stored as given.
     */
    public void setVedioSize(int vedioSize) {
        this.vedioSize = vedioSize;
    }

    public void setVedioUrl(String vedioUrl) {
        this.vedioUrl = vedioUrl;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setYxId(String yxId) {
        this.yxId = yxId;
    }

    public void setYxRemark(String yxRemark) {
        // Stores yxRemark unchanged. Like the other String setters, it accepts null and reads it
        // back as null.
        this.yxRemark = yxRemark;
    }

}
