/*
 * Holds a list of user records in plain mutable objects with no behaviour beyond field access. The
 * outer type keeps one list of User entries, and each User pairs an integer mapId with a UserBean
 * carrying the profile fields. Every getter returns the stored value or reference unchanged and
 * every setter overwrites it, so no method validates, copies or derives anything, and no call
 * order is required. Fields start at Java defaults: object fields are null and numeric fields are
 * zero until a setter runs.
 */
package com.base.baselib.entry;

import java.util.List;

/**
 * To read a result, call getInfo, walk each User and call getUser on it. Either step can yield
 * null if the matching setter was never called, so guard before dereferencing.
 */
public class SameCityEntry {

    /**
     * Null until setInfo is called. It may also be an empty list, which this class handles no
     * differently from a full one.
     */
    private List<User> info;

    /**
     * Returns the same list object that was stored, not a copy, so adding or removing entries
     * through the result changes this entry's contents.
     */
    public List<User> getInfo() {
        return info;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here. Passing null clears the field.
     */
    public void setInfo(List<User> info) {
        this.info = info;
    }

    /**
     * Static nested type, so instances need no enclosing SameCityEntry and can be built or reused
     * on their own.
     */
    public static class User {
        /**
         * Zero when never set, which getMapId cannot tell apart from an explicit zero.
         */
        private int mapId;
        /**
         * Null until setUser runs, and getUser passes that null straight through.
         */
        private UserBean user;

        public int getMapId() {
            return mapId;
        }

        /**
         * Hands back the stored UserBean itself, so edits made through the result change this User
         * too.
         */
        public UserBean getUser() {
            return user;
        }

        public void setMapId(int mapId) {
            this.mapId = mapId;
        }

        /**
         * Stores the reference, so one UserBean shared by two User objects reflects edits made
         * through either of them.
         */
        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Flat profile record: every field has one getter and one setter that move the value in or
         * out with no checks, conversions or side effects.
         */
        public static class UserBean {

            /**
             * The date-like fields add_date, cancel_date and login_date are plain strings, while
             * createTime below is a long. Nothing in this type converts between the two forms.
             */
            private String add_date;
            private String authStatus;
            private int autoNo;
            private String bgurl;
            /**
             * birthday is an int rather than a date type. Its encoding is whatever the supplier of
             * the value uses, and the class applies no range check.
             */
            private int birthday;
            private String cancel_date;
            private String city;
            private String co;
            private String coAddress;
            private String coWeb;
            /**
             * This is the only long field in the type. Copying it into an int elsewhere would
             * overflow once the value exceeds 2147483647.
             */
            private long createTime;
            private String detail;
            /**
             * distance is text, so sorting or comparing users by it needs parsing first, and the
             * caller must handle a null or non-numeric value.
             */
            private String distance;
            private String district;
            private String feedBackImage;
            private String headUrl;
            private String iMNo;
            private int id;
            private String idNo;
            private String idcard_back;
            private String idcard_front;
            private String industry;
            private String ip_address;
            /**
             * isAuth, isOnline and isdelete are ints rather than booleans, and any int is
             * accepted. Because of that, a check written as == 1 and one written as != 0 give
             * different answers for a value such as 2.
             */
            private int isAuth;
            private int isOnline;
            private int isdelete;
            /**
             * latitude and longitude are held as strings, so any distance or map calculation must
             * parse them and handle null when the setter was never called.
             */
            private String latitude;
            private String login_date;
            private String longitude;
            private String mail;
            /**
             * This type has two separate marital fields: maritalStatus is a String and
             * marital_status below is an int. They are stored independently, and setting one never
             * updates the other.
             */
            private String maritalStatus;
            private int marital_status;
            private String mobile;
            private String name;
            private int needAuth;
            private int newNotification;
            private String nickName;
            private String occupation;
            private int oldOr;
            private String province;
            private String pwd;
            private String qxNo;
            private String realName;
            private String real_text;
            private String real_url;
            private int recommandUserId;
            private int registration_status;
            private String registration_type;
            private int searchMobile;
            /**
             * sex is a String here, whereas SearchUser.UserBean declares it as an int, so values
             * cannot move between the two types without conversion.
             */
            private String sex;
            private String sign;
            private int status;
            private int userGroupId;
            private String yxId;

            public String getAdd_date() {
                return add_date;
            }

            public String getAuthStatus() {
                return authStatus;
            }

            public int getAutoNo() {
                return autoNo;
            }

            public String getBgurl() {
                return bgurl;
            }

            public int getBirthday() {
                return birthday;
            }

            public String getCancel_date() {
                return cancel_date;
            }

            public String getCity() {
                return city;
            }

            public String getCo() {
                return co;
            }

            public String getCoAddress() {
                return coAddress;
            }

            public String getCoWeb() {
                return coWeb;
            }

            /**
             * Returns 0 when no value was set, since long fields default to zero.
             */
            public long getCreateTime() {
                return createTime;
            }

            public String getDetail() {
                return detail;
            }

            /**
             * Returns the raw string, possibly null, with no unit or formatting added.
             */
            public String getDistance() {
                return distance;
            }

            public String getDistrict() {
                return district;
            }

            public String getFeedBackImage() {
                return feedBackImage;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getIMNo() {
                return iMNo;
            }

            public int getId() {
                return id;
            }

            public String getIdNo() {
                return idNo;
            }

            public String getIdcard_back() {
                return idcard_back;
            }

            public String getIdcard_front() {
                return idcard_front;
            }

            public String getIndustry() {
                return industry;
            }

            public String getIp_address() {
                return ip_address;
            }

            /**
             * Returns 0 both for an unset field and for a stored 0.
             */
            public int getIsAuth() {
                return isAuth;
            }

            public int getIsOnline() {
                return isOnline;
            }

            public int getIsdelete() {
                return isdelete;
            }

            public String getLatitude() {
                // Returns null when no latitude was set, so callers parsing it must check first.
                return latitude;
            }

            public String getLogin_date() {
                return login_date;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getMail() {
                return mail;
            }

            /**
             * Reads only the String field. The int marital_status has its own getter and is
             * unaffected by this one.
             */
            public String getMaritalStatus() {
                return maritalStatus;
            }

            public int getMarital_status() {
                return marital_status;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public int getNeedAuth() {
                return needAuth;
            }

            public int getNewNotification() {
                return newNotification;
            }

            public String getNickName() {
                return nickName;
            }

            public String getOccupation() {
                return occupation;
            }

            public int getOldOr() {
                return oldOr;
            }

            public String getProvince() {
                return province;
            }

            public String getPwd() {
                return pwd;
            }

            public String getQxNo() {
                return qxNo;
            }

            public String getRealName() {
                return realName;
            }

            public String getReal_text() {
                return real_text;
            }

            public String getReal_url() {
                return real_url;
            }

            public int getRecommandUserId() {
                return recommandUserId;
            }

            public int getRegistration_status() {
                return registration_status;
            }

            public String getRegistration_type() {
                return registration_type;
            }

            public int getSearchMobile() {
                return searchMobile;
            }

            /**
             * Returns exactly what setSex stored, including null. No mapping to a fixed set of
             * values happens here.
             */
            public String getSex() {
                return sex;
            }

            public String getSign() {
                return sign;
            }

            public int getStatus() {
                return status;
            }

            public int getUserGroupId() {
                return userGroupId;
            }

            public String getYxId() {
                return yxId;
            }

            /**
             * Like every setter in this type, this accepts null for object fields and overwrites
             * the previous value without returning it.
             */
            public void setAdd_date(String add_date) {
                this.add_date = add_date;
            }

            public void setAuthStatus(String authStatus) {
                this.authStatus = authStatus;
            }

            public void setAutoNo(int autoNo) {
                this.autoNo = autoNo;
            }

            public void setBgurl(String bgurl) {
                this.bgurl = bgurl;
            }

            public void setBirthday(int birthday) {
                this.birthday = birthday;
            }

            public void setCancel_date(String cancel_date) {
                this.cancel_date = cancel_date;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCo(String co) {
                this.co = co;
            }

            public void setCoAddress(String coAddress) {
                this.coAddress = coAddress;
            }

            public void setCoWeb(String coWeb) {
                this.coWeb = coWeb;
            }

            /**
             * Takes a long, so int arguments widen automatically, but a value held elsewhere as a
             * String must be parsed first.
             */
            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setFeedBackImage(String feedBackImage) {
                this.feedBackImage = feedBackImage;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public void setIMNo(String iMNo) {
                this.iMNo = iMNo;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIdNo(String idNo) {
                this.idNo = idNo;
            }

            public void setIdcard_back(String idcard_back) {
                this.idcard_back = idcard_back;
            }

            public void setIdcard_front(String idcard_front) {
                this.idcard_front = idcard_front;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            public void setIp_address(String ip_address) {
                this.ip_address = ip_address;
            }

            public void setIsAuth(int isAuth) {
                this.isAuth = isAuth;
            }

            /**
             * Overwrites the stored flag. Nothing here records when it last changed or notifies
             * other objects.
             */
            public void setIsOnline(int isOnline) {
                this.isOnline = isOnline;
            }

            public void setIsdelete(int isdelete) {
                this.isdelete = isdelete;
            }

            /**
             * No parsing or range check is done on latitude, so an out-of-range or malformed
             * string is stored as given.
             */
            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLogin_date(String login_date) {
                this.login_date = login_date;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setMail(String mail) {
                this.mail = mail;
            }

            /**
             * Changes only the String form. Code that reads getMarital_status still sees the
             * earlier int.
             */
            public void setMaritalStatus(String maritalStatus) {
                this.maritalStatus = maritalStatus;
            }

            public void setMarital_status(int marital_status) {
                this.marital_status = marital_status;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNeedAuth(int needAuth) {
                this.needAuth = needAuth;
            }

            public void setNewNotification(int newNotification) {
                this.newNotification = newNotification;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setOccupation(String occupation) {
                this.occupation = occupation;
            }

            public void setOldOr(int oldOr) {
                this.oldOr = oldOr;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setPwd(String pwd) {
                this.pwd = pwd;
            }

            public void setQxNo(String qxNo) {
                this.qxNo = qxNo;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setReal_text(String real_text) {
                this.real_text = real_text;
            }

            public void setReal_url(String real_url) {
                this.real_url = real_url;
            }

            public void setRecommandUserId(int recommandUserId) {
                this.recommandUserId = recommandUserId;
            }

            public void setRegistration_status(int registration_status) {
                this.registration_status = registration_status;
            }

            public void setRegistration_type(String registration_type) {
                this.registration_type = registration_type;
            }

            public void setSearchMobile(int searchMobile) {
                this.searchMobile = searchMobile;
            }

            /**
             * Accepts any string, including null. No set of allowed values is enforced here.
             */
            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUserGroupId(int userGroupId) {
                this.userGroupId = userGroupId;
            }

            public void setYxId(String yxId) {
                this.yxId = yxId;
            }
        }
    }
}
