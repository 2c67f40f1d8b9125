/*
 * Keeps this account's cached data in step with the server: friends, groups, labels, the pinned
 * list, the user's own profile, trigger words and sensitive words. checkPrepare loads the
 * prepareDataEntry row for the current user and compares each stored marker with its "New"
 * counterpart. For each pair that differs it sets a flag and raises a pending count, then updata
 * reports to the callback and starts every flagged fetch once. Each fetch, on success or failure,
 * clears its flag, lowers the count and calls updata again under the instance lock, until updata
 * finds no flag left and reports false.
 */
package com.yx.talk.util;

import android.text.TextUtils;

import com.base.baselib.entry.GetKeyWordsList;
import com.base.baselib.entry.MyLableEntivity;
import com.base.baselib.entry.PrepareFriendInfoEntry;
import com.base.baselib.entry.PrepareGroupInfoEntry;
import com.base.baselib.entry.PrepareTopListBean;
import com.base.baselib.entry.PrepareUserInfo;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.KeyWords;
import com.base.baselib.entry.sugar.LableEntivity;
import com.base.baselib.entry.sugar.Sensitive;
import com.base.baselib.entry.sugar.TipEntity;
import com.base.baselib.entry.sugar.prepareDataEntry;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.CallBack;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.utils.ToolsUtils;
import com.yx.talk.app.YunxinApplication;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PrepareDataUpdataUtil {
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile PrepareDataUpdataUtil instance = null;
    /**
     * Parsed in checkPrepare from the logged-in user id. It scopes the per-user timestamp keys,
     * the pinned and label rows, and the prepareDataEntry lookup.
     */
    private long myId;//我的ID
    private CallBack callBack;
    /**
     * Set true by the first updata call that starts requests, and cleared only when every flag is
     * clear again. While it is true, checkPrepare returns at once, so rounds never overlap.
     */
    private boolean isPrepareUpdataing;//是否在更新数据中
    private Observable<Long> mObservable;
    private Disposable disposable;
    /**
     * Number of stale categories still outstanding, passed to the callback as progress. Trigger
     * words and sensitive words count as two even though one request serves both, and keywords()
     * makes up for this.
     */
    private int needUpdateInterfaceCount = 0;
    /**
     * The one row instance loaded in checkPrepare. Every success handler copies a "New" marker
     * onto it and saves this same object, so markers written earlier in the round are kept.
     */
    private prepareDataEntry prepareData;
    private boolean needUpdataFriendInfo = false;//好友列表更新标识
    private boolean needUpdataGroupsInfo = false;//群列表更新标识
    private boolean needUpdataKeywordsInfo = false;//触发词更新标识
    private boolean needUpdataLabelInfo = false;//标签更新标识
    private boolean needUpdataMyInfo = false;//个人信息更新标识
    private boolean needUpdataSensitiveWordsInfo = false;//敏感词更新标识
    private boolean needUpdatatopList = false;//置顶列表更新标识
    /**
     * When true, the friend fetch sends "0" instead of the stored timestamp.
     */
    private boolean needForceUpdateFriendInfo = false;//强制更新好友标识

    /**
     * Lazy singleton with double-checked locking, so every caller shares one set of flags and one
     * count.
     */
    public static PrepareDataUpdataUtil getInstance() {
        if (instance == null) {
            synchronized (PrepareDataUpdataUtil.class) {
                if (instance == null) {
                    instance = new PrepareDataUpdataUtil();
                }
            }
        }
        return instance;
    }


    /**
     * 检查是否需要预加载数据
     *
     * @param callBack 回调：true表示有数据需要更新，false表示无需更新
     */
    public synchronized void checkPrepare(CallBack callBack) {
        // The check comes before callBack is assigned, so a call made during a running round is
        // dropped and the earlier callback keeps receiving progress.
        if (isPrepareUpdataing) {//如果已经处于加载数据中则跳过本次操作
            return;
        }
        this.callBack = callBack;
        try {
            // If there is no parsable user id, this returns without calling the callback and
            // nothing is fetched.
            myId = Long.parseLong(ToolsUtils.getMyUserId());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // If no row exists for this user, the callback is never called and no update starts.
        prepareData = prepareDataEntry.findById(prepareDataEntry.class, Long.valueOf(myId));
        if (prepareData != null) {
            // TextUtils.equals treats two nulls as equal, so a category is flagged only when
            // exactly one marker is null or the two texts differ.
            if (!TextUtils.equals(prepareData.friendsInfoNew, prepareData.friendsInfo)) {
                needUpdateInterfaceCount++;
                needUpdataFriendInfo = true;//更新好友
            } else {
                // Markers can match while the local friend table is empty. In that case friends
                // are fetched anyway, starting from timestamp "0".
                if (ImFriendDao.getInstance().getFriendCount() <= 0) {//好友表为空时强制全量更新好友
                    needUpdateInterfaceCount++;
                    needUpdataFriendInfo = true;//更新好友
                    needForceUpdateFriendInfo = true;
                }
            }
            if (!TextUtils.equals(prepareData.groupsInfoNew, prepareData.groupsInfo)) {
                needUpdateInterfaceCount++;
                needUpdataGroupsInfo = true;//更新群
            }
            if (!TextUtils.equals(prepareData.keywordsNew, prepareData.keywords)) {
                needUpdateInterfaceCount++;
                needUpdataKeywordsInfo = true;//更新触发词
            }
            if (!TextUtils.equals(prepareData.labelInfoNew, prepareData.labelInfo)) {
                needUpdateInterfaceCount++;
                needUpdataLabelInfo = true;//更新标签
            }
            if (!TextUtils.equals(prepareData.myInfoNew, prepareData.myInfo)) {
                needUpdateInterfaceCount++;
                needUpdataMyInfo = true;//更新我的信息
            }
            // Sensitive words get their own count even though keywords() loads them in the same
            // request as trigger words.
            if (!TextUtils.equals(prepareData.sensitiveWordsNew, prepareData.sensitiveWords)) {
                needUpdateInterfaceCount++;
                needUpdataSensitiveWordsInfo = true;//更新敏感词
            }
            if (!TextUtils.equals(prepareData.topListNew, prepareData.topList)) {
                needUpdateInterfaceCount++;
                needUpdatatopList = true;
            }
            // Called even when no flag was set, so the callback still gets false, 0.
            updata();
        }
    }

    /**
     * Serves both as the start of a round and as the check after each request. Example: three
     * stale categories give callback(true, 3), then (true, 2) and (true, 1) as requests finish,
     * and finally (false, 0).
     */
    private void updata() {
        if (!needUpdataFriendInfo && !needUpdataGroupsInfo && !needUpdataKeywordsInfo && !needUpdataLabelInfo && !needUpdataMyInfo && !needUpdataSensitiveWordsInfo && !needUpdatatopList) {
            // Reset here so a later checkPrepare can start a new round.
            isPrepareUpdataing = false;
            if (callBack != null) {
                callBack.call(false, 0, "");
            }
        } else {
            if (callBack != null) {
                callBack.call(true, needUpdateInterfaceCount, "");
            }
            // Only the first call in a round starts requests. Later calls come from completion
            // handlers and only report the remaining count.
            if(isPrepareUpdataing == false){
                isPrepareUpdataing = true;
                // Each fetch returns at once if its flag is clear, so calling all six is harmless.
                // keywords() serves both the trigger-word and sensitive-word flags.
                getPrepareFriendInfo();
                getPrepareGroupInfo();
                getPrepareLabelInfo();
                getPrepareTopList();
                getPrepareUserInfo();
                keywords();
            }
        }
    }

    /**
     * Called by completion handlers while they hold the instance lock, so flag and count changes
     * and the next updata step happen as one unit.
     */
    private void updataFinishCheck() {
        updata();
    }

    /**
     * 我的信息更新
     */
    public void getPrepareUserInfo() {
        // Skipped when the profile marker was not stale, so no request is made and the count is
        // unchanged.
        if (needUpdataMyInfo == false) {
            return;
        }
        YunxinService.getInstance().getPrepareUserInfo().compose(RxScheduler.<PrepareUserInfo>Obs_io_io()).subscribe(new AbsAPICallback<PrepareUserInfo>() {
            @Override
            protected void onResultError(ApiException ex) {
                // On failure the marker is not copied, so the category is flagged again on the
                // next checkPrepare. The flag is still cleared so the round can end.
                synchronized (PrepareDataUpdataUtil.this) {
                    needUpdataMyInfo = false;
                    if (needUpdateInterfaceCount > 0) {
                        needUpdateInterfaceCount--;
                    }
                    updataFinishCheck();
                }
            }

            @Override
            protected void onSuccess(PrepareUserInfo bean) {
                // Errors while saving are only printed. Counting below still runs, but if the
                // error happens before the marker copy, the category stays stale for the next
                // round.
                try {
                    ToolsUtils.PrepareUserInfo(bean.getMyInfo());
                    if (prepareData != null) {
                        // Copying the New marker onto the stored one marks the profile as current
                        // for later comparisons.
                        prepareData.myInfo = prepareData.myInfoNew;
                        prepareData.save();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                synchronized (PrepareDataUpdataUtil.this) {
                    needUpdataMyInfo = false;
                    if (needUpdateInterfaceCount > 0) {
                        needUpdateInterfaceCount--;
                    }
                    updataFinishCheck();
                }
            }
        });
    }

    /**
     * 置顶列表更新
     */
    public void getPrepareTopList() {
        if (needUpdatatopList == false) {
            return;
        }
        YunxinService.getInstance().getPrepareTopList().compose(RxScheduler.<PrepareTopListBean>Obs_io_io()).subscribe(new AbsAPICallback<PrepareTopListBean>() {
            @Override
            protected void onResultError(ApiException ex) {
                synchronized (PrepareDataUpdataUtil.this) {
                    needUpdatatopList = false;
                    if (needUpdateInterfaceCount > 0) {
                        needUpdateInterfaceCount--;
                    }
                    updataFinishCheck();
                }
            }

            @Override
            protected void onSuccess(PrepareTopListBean bean) {
                try {
                    // Removes all pinned entries for this user before inserting, so the server
                    // list replaces the local one. A null or empty list leaves no pinned entries.
                    TipEntity.delAll(myId + "");
                    if (bean != null && bean.topList != null && bean.topList.size() > 0) {
                        for (int i = 0; i < bean.topList.size(); i++) {
                            PrepareTopListBean.TopList topL = bean.topList.get(i);
                            // Owner, target and user ids are stored as strings, together with the
                            // target type from the server.
                            TipEntity item = new TipEntity(myId + "", topL.destId + "", topL.userId + "", topL.destType);
                            item.save();
                        }
                    }
                    if (prepareData != null) {
                        prepareData.topList = prepareData.topListNew;
                        prepareData.save();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                synchronized (PrepareDataUpdataUtil.this) {
                    needUpdatatopList = false;
                    if (needUpdateInterfaceCount > 0) {
                        needUpdateInterfaceCount--;
                    }
                    updataFinishCheck();
                }
            }
        });
    }

    /**
     * 标签更新
     */
    public void getPrepareLabelInfo() {
        if (needUpdataLabelInfo == false) {
            return;
        }
        YunxinService.getInstance().getPrepareLabelInfo().compose(RxScheduler.<MyLableEntivity>Obs_io_io()).subscribe(new AbsAPICallback<MyLableEntivity>() {
            @Override
            protected void onResultError(ApiException ex) {
                synchronized (PrepareDataUpdataUtil.this) {
                    needUpdataLabelInfo = false;
                    if (needUpdateInterfaceCount > 0) {
                        needUpdateInterfaceCount--;
                    }
                    updataFinishCheck();
                }
            }

            @Override
            protected void onSuccess(MyLableEntivity bean) {
                try {
                    // The labels are fully replaced in the same way. Each saved label gets
                    // belongTo set to myId, which lets the next delAll call find it. A null label
                    // list throws here, and the marker is then left unchanged.
                    LableEntivity.delAll(myId + "");
                    List<LableEntivity> labelInfo = bean.getLabelInfo();
                    for (int labelCount = 0; labelCount < labelInfo.size(); labelCount++) {
                        LableEntivity labelItem = labelInfo.get(labelCount);
                        labelItem.setBelongTo(myId + "");
                        labelItem.save();
                    }
                    if (prepareData != null) {
                        prepareData.labelInfo = prepareData.labelInfoNew;
                        prepareData.save();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                synchronized (PrepareDataUpdataUtil.this) {
                    needUpdataLabelInfo = false;
                    if (needUpdateInterfaceCount > 0) {
                        needUpdateInterfaceCount--;
                    }
                    updataFinishCheck();
                }
            }
        });
    }

    /**
     * 获取用户资料好友
     */
    public void getPrepareFriendInfo() {
        if (needUpdataFriendInfo == false) {
            return;
        }
        // The default is "0". It is also sent when the friend table was found empty, ignoring any
        // stored per-user timestamp.
        String time = "0";
        if (needForceUpdateFriendInfo == false) {
            time = (String) SpUtils.get(YunxinApplication.getInstance(),
                    "MY_FRIEND_INFO_TIMESTEP" + myId, "0");
        }
        YunxinService.getInstance().getPrepareFriendInfoByTimestamp(time).compose(RxScheduler.<PrepareFriendInfoEntry>Obs_io_io()).subscribe(new AbsAPICallback<PrepareFriendInfoEntry>() {
            @Override
            protected void onResultError(ApiException ex) {
                synchronized (PrepareDataUpdataUtil.this) {
                    needUpdataFriendInfo = false;
                    if (needUpdateInterfaceCount > 0) {
                        needUpdateInterfaceCount--;
                    }
                    updataFinishCheck();
                }
            }

            @Override
            protected void onSuccess(PrepareFriendInfoEntry bean) {
                try {
                    saveFriendInfo(bean);
                    // Stored in seconds only after the friends are saved, for example 5000 ms
                    // becomes "5". A failed save skips this, so the next fetch starts from the
                    // older time.
                    SpUtils.put(YunxinApplication.getInstance(),
                            "MY_FRIEND_INFO_TIMESTEP" + myId,
                            System.currentTimeMillis() / 1000 + "");
                    if (prepareData != null) {
                        prepareData.friendsInfo = prepareData.friendsInfoNew;
                        prepareData.save();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                synchronized (PrepareDataUpdataUtil.this) {
                    needUpdataFriendInfo = false;
                    if (needUpdateInterfaceCount > 0) {
                        needUpdateInterfaceCount--;
                    }
                    updataFinishCheck();
                }
            }
        });
    }

    /**
     * 获取群资料
     */
    public void getPrepareGroupInfo() {
        if (needUpdataGroupsInfo == false) {
            return;
        }
        // Groups always use the stored per-user timestamp and have no forced path, so the first
        // fetch sends "0".
        String time = (String) SpUtils.get(YunxinApplication.getInstance(),
                "MY_GROUP_INFO_TIMESTEP" + myId, "0");
        YunxinService.getInstance().getPrepareGroupInfoByTimestamp(time).compose(RxScheduler.<PrepareGroupInfoEntry>Obs_io_io()).subscribe(new AbsAPICallback<PrepareGroupInfoEntry>() {
            @Override
            protected void onResultError(ApiException ex) {
                synchronized (PrepareDataUpdataUtil.this) {
                    needUpdataGroupsInfo = false;
                    if (needUpdateInterfaceCount > 0) {
                        needUpdateInterfaceCount--;
                    }
                    updataFinishCheck();
                }
            }

            @Override
            protected void onSuccess(PrepareGroupInfoEntry bean) {
                try {
                    saveGroupInfo(bean);
                    SpUtils.put(YunxinApplication.getInstance(),
                            "MY_GROUP_INFO_TIMESTEP" + myId,
                            System.currentTimeMillis() / 1000 + "");
                    if (prepareData != null) {
                        prepareData.groupsInfo = prepareData.groupsInfoNew;
                        prepareData.save();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                synchronized (PrepareDataUpdataUtil.this) {
                    needUpdataGroupsInfo = false;
                    if (needUpdateInterfaceCount > 0) {
                        needUpdateInterfaceCount--;
                    }
                    updataFinishCheck();
                }
            }
        });
    }

    /**
     * 获取关键字列表
     */
    public void keywords() {
        // One request loads both lists, so it runs if either marker is stale.
        if (needUpdataKeywordsInfo == false && needUpdataSensitiveWordsInfo == false) {
            return;
        }
        YunxinService.getInstance().keywords().compose(RxScheduler.<GetKeyWordsList>Obs_io_io()).subscribe(new AbsAPICallback<GetKeyWordsList>() {
            @Override
            protected void onResultError(ApiException ex) {
                synchronized (PrepareDataUpdataUtil.this) {
                    // When both flags are set, checkPrepare counted two, so one extra decrement
                    // happens here. Example: count 2 drops to 1 here and to 0 below. If only one
                    // flag is set, only the lower decrement runs.
                    if (needUpdataKeywordsInfo && needUpdataSensitiveWordsInfo && needUpdateInterfaceCount > 0) {
                        needUpdateInterfaceCount--;
                    }
                    needUpdataKeywordsInfo = false;
                    needUpdataSensitiveWordsInfo = false;
                    if (needUpdateInterfaceCount > 0) {
                        needUpdateInterfaceCount--;
                    }
                    updataFinishCheck();
                }
            }

            @Override
            protected void onSuccess(GetKeyWordsList bean) {
                try {
                    // Both tables are emptied in full, not per user, before the server lists are
                    // inserted.
                    KeyWords.deleteAll(KeyWords.class);
                    Sensitive.deleteAll(Sensitive.class);
                    for (int i = 0; i < bean.getData().size(); i++) {
                        KeyWords.save(bean.getData().get(i));
                    }
                    for (int i = 0; i < bean.getSensitive().size(); i++) {
                        Sensitive.save(bean.getSensitive().get(i));
                    }
                    // Both markers are copied together, even if only one of them was stale.
                    if (prepareData != null) {
                        prepareData.keywords = prepareData.keywordsNew;
                        prepareData.sensitiveWords = prepareData.sensitiveWordsNew;
                        prepareData.save();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                synchronized (PrepareDataUpdataUtil.this) {
                    // Same double decrement as in the failure path, so a shared request still
                    // removes both counted categories.
                    if (needUpdataKeywordsInfo && needUpdataSensitiveWordsInfo && needUpdateInterfaceCount > 0) {
                        needUpdateInterfaceCount--;
                    }
                    needUpdataKeywordsInfo = false;
                    needUpdataSensitiveWordsInfo = false;
                    if (needUpdateInterfaceCount > 0) {
                        needUpdateInterfaceCount--;
                    }
                    updataFinishCheck();
                }
            }
        });
    }

    /**
     * 保存好友
     */
    private void saveFriendInfo(PrepareFriendInfoEntry bean) {
        // Removals are applied before additions and updates. A friend in both lists therefore ends
        // up re-added and updated.
        List<ImFriendEntivity> delList = bean.getDeledFriendsInfo();
        List<ImFriendEntivity> friendInfo = bean.getFriendsInfo();
        if (delList != null && !delList.isEmpty()) {
            for (int i = 0; i < delList.size(); i++) {
                // Entries may have no id. The userId is used instead, as the key passed to the
                // DAO.
                Long friendId = delList.get(i).getId();
                if (friendId == null) {
                    friendId = delList.get(i).getUserId();
                }
                // Hands each removed entry to the DAO, which deletes the friend or records the
                // entry.
                ImFriendDao.getInstance().deleteFriendOrAddPrepareData(friendId + "", delList.get(i));
            }
        }
        if (friendInfo != null && friendInfo.size() > 0) {
            for (int i = 0; i < friendInfo.size(); i++) {
                Long friendId = friendInfo.get(i).getId();
                if (friendId == null) {
                    friendId = friendInfo.get(i).getUserId();
                }
                // A friend marked as deleted locally is re-added before the details are written,
                // so a returning friend is restored.
                if (ImFriendDao.getInstance().getFriendIsDelItem(friendId + "") != null) {
                    ImFriendDao.getInstance().reAddFriend(friendId + "");
                }
                // Writes the server's details for this friend under the current user.
                ToolsUtils.updateReadyFriendDetail(friendInfo.get(i), myId);
            }
        }

    }

    /**
     * 保存群列表
     *
     * @param bean
     */
    private void saveGroupInfo(PrepareGroupInfoEntry bean) {
        // An untyped list. Each element's string form is taken as a group id. Known groups are
        // marked dismissed with "1", not deleted, and unknown ids are ignored.
        List delList = bean.deledGroupsInfo;
        List<PrepareGroupInfoEntry.GroupsInfo> friendInfo = bean.groupsInfo;
        if (delList != null) {
            for (int i = 0; i < delList.size(); i++) {
                ImGroupEntivity ge = ImGroupDao.getInstance().getGroupItem(delList.get(i) + "");
                if (ge != null) {
                    ge.setIsDismiss("1");
                    ge.save();
                }
            }
        }
        if (friendInfo != null) {
            // Parses the user id again into a local that shadows the field. A parse failure throws
            // out of onSuccess's try, so the timestamp and the marker are not saved.
            long myId = Long.parseLong(ToolsUtils.getMyUserId());
            for (int i = 0; i < friendInfo.size(); i++) {
                PrepareGroupInfoEntry.GroupsInfo item = friendInfo.get(i);
                // An existing group is updated in place and revived with isDismiss "0". Otherwise
                // a new row is built with the group id and the current user id.
                ImGroupEntivity ge = ImGroupDao.getInstance().getGroupItem(item.id + "");
                if (ge != null) {
                    ge.setName(item.name);
                    ge.setDescriptions(item.descriptions);
                    ge.setDetail(item.detail);
                    ge.setHeadUrl(item.headUrl);
                    ge.setMarkName(item.markName);
                    ge.setReceiveTip(item.receiveTip);
                    ge.setIsDismiss("0");
                    ge.save();
                } else {
                    ImGroupEntivity groupEntivity = new ImGroupEntivity();
                    groupEntivity.setGroupId((long) item.id);
                    groupEntivity.setName(item.name);
                    groupEntivity.setCurrentid(myId);
                    groupEntivity.setDescriptions(item.descriptions);
                    groupEntivity.setDetail(item.detail);
                    groupEntivity.setHeadUrl(item.headUrl);
                    groupEntivity.setMarkName(item.markName);
                    groupEntivity.setReceiveTip(item.receiveTip);
                    groupEntivity.setIsDismiss("0");
                    groupEntivity.save();
                }
            }
        }
    }
}
