/*
 * Holds one bundle of the current user's data: their own profile, friend and group lists, removed
 * friends, labels, a tip list and several string settings, each read and written through plain
 * accessors. Two filters split the friend list by whether getIsBlack() equals "1". Two lookups
 * find one friend or group by comparing ids in string form. The filters and lookups only read
 * friendsInfo and groupsInfo and never change them, so their results follow whatever lists were
 * last passed to the setters.
 */
package com.base.baselib.entry;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.LableEntivity;
import com.base.baselib.entry.sugar.TipEntity;

import java.util.ArrayList;
import java.util.List;

public class ReadyEntivity {
    /**
     * 自己的信息
     */
    private ImFriendEntivity myInfo;
    /**
     * 所有的朋友信息
     */
    private List<ImFriendEntivity> friendsInfo;
    /**
     * 所有群信息
     */
    private List<ImGroupEntivity> groupsInfo;
    /**
     * 被删除的好友信息
     */
    private List<ReadyDelteFriend> deledFriendsInfo;
    /**
     * 是否隐藏充值功能
     */
    private String hideRecharge;
    /**
     * 是否隐藏找商店功能
     */
    private String hideShop;
    /**
     * 我的标识
     */
    private List<LableEntivity> labelInfo;
    /**
     * Only stored and returned through getTopList and setTopList; no other method here reads it.
     */
    private List<TipEntity> topList;

    /**
     * 关键字信息
     */
    private String keywords;

    /**
     * 支付信息
     */
    private String payInfo;


    public ImFriendEntivity getMyInfo() {
        return myInfo;
    }


    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    /**
     * Returns the stored list itself, blocked entries included, or null when none was set. The two
     * filters below instead return a new list, which is empty in that case.
     */
    public List<ImFriendEntivity> getAllFriendsInfo() {
        return friendsInfo;
    }

    /**
     * Builds a new list of the friends whose getIsBlack() is not "1", keeping their order.
     * getBFriendsInfo takes the rest, so each entry of friendsInfo lands in exactly one of the two
     * lists.
     */
    public List<ImFriendEntivity> getWFriendsInfo() {
        List<ImFriendEntivity> list = new ArrayList<>();
        if (friendsInfo != null) {
            int size = friendsInfo.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    // The literal comes first, so a friend whose getIsBlack() is null counts as
                    // not "1" and is kept here.
                    if (!"1".equals(friendsInfo.get(i).getIsBlack())) {
                        list.add(friendsInfo.get(i));
                    }
                }
            }
        }
        return list;
    }

    public List<ImFriendEntivity> getBFriendsInfo() {
        List<ImFriendEntivity> list = new ArrayList<>();
        if (friendsInfo != null) {
            int size = friendsInfo.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    if ("1".equals(friendsInfo.get(i).getIsBlack())) {
                        list.add(friendsInfo.get(i));
                    }
                }
            }
        }
        return list;
    }

    /**
     * Scans friendsInfo in order and returns the first friend with a matching id, or null when
     * none matches or no list is set. Later duplicates are never reached.
     */
    public ImFriendEntivity getIdFriendsInfo(Long userId) {
        if (friendsInfo != null) {
            int size = friendsInfo.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    // Both sides are turned into strings by concatenation, so the types need not
                    // match: userId 42L gives "42" and matches a friend whose getUserId() prints
                    // as "42". A null userId gives "null".
                    if ((userId + "").equals(friendsInfo.get(i).getUserId() + "")) {
                        return friendsInfo.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same scan as getIdFriendsInfo over groupsInfo, comparing groupId and getGroupId() by their
     * string forms and returning the first match or null.
     */
    public ImGroupEntivity getIdGroupsInfo(Long groupId) {
        if (groupsInfo != null) {
            int size = groupsInfo.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    if ((groupId + "").equals(groupsInfo.get(i).getGroupId() + "")) {
                        return groupsInfo.get(i);
                    }
                }
            }
        }
        return null;
    }

    public List<ImGroupEntivity> getGroupsInfo() {
        return groupsInfo;
    }


    public List<ReadyDelteFriend> getDeledFriendsInfo() {
        return deledFriendsInfo;
    }

    public String getKeywords() {
        return keywords;
    }

    public List<TipEntity> getTopList() {
        return topList;
    }

    public void setTopList(List<TipEntity> topList) {
        this.topList = topList;
    }

    public String getHideRecharge() {
        return hideRecharge;
    }

    public void setHideRecharge(String hideRecharge) {
        this.hideRecharge = hideRecharge;
    }

    public String getHideShop() {
        return hideShop;
    }

    public void setHideShop(String hideShop) {
        this.hideShop = hideShop;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setDeledFriendsInfo(List<ReadyDelteFriend> deledFriendsInfo) {
        this.deledFriendsInfo = deledFriendsInfo;
    }

    public void setFriendsInfo(List<ImFriendEntivity> friendsInfo) {
        this.friendsInfo = friendsInfo;
    }

    public void setGroupsInfo(List<ImGroupEntivity> groupsInfo) {
        this.groupsInfo = groupsInfo;
    }

    public void setMyInfo(ImFriendEntivity myInfo) {
        this.myInfo = myInfo;
    }

    public List<LableEntivity> getLableInfo() {
        return labelInfo;
    }

    public void setLableInfo(List<LableEntivity> labelInfo) {
        this.labelInfo = labelInfo;
    }
}
