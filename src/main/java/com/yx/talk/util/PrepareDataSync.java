/*
 * Brings the current user's locally stored data up to date with the server, one category at a
 * time. beginSync loads the user's prepareDataEntry record. It marks each category whose "New"
 * value differs from its applied value as dirty and counts the pending requests, then
 * startSyncIfNeeded fires one request per dirty category. Each success or API-error callback
 * clears its flag, lowers pendingCount and calls startSyncIfNeeded again. That call reports
 * progress to the listener while any flag is set, and reports completion and clears syncing once
 * none is. On success a handler writes the fetched rows locally, then copies the "New" marker into
 * the applied field so the next beginSync sees no difference.
 */
package com.yx.talk.util;

import android.text.TextUtils;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.GetKeyWordsList;
import com.base.baselib.entry.MyLableEntivity;
import com.base.baselib.entry.PrepareFriendInfoEntry;
import com.base.baselib.entry.PrepareGroupInfoEntry;
import com.base.baselib.entry.PrepareTopListBean;
import com.base.baselib.entry.PrepareUserInfo;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImFriendIsDelEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.KeyWords;
import com.base.baselib.entry.sugar.LableEntivity;
import com.base.baselib.entry.sugar.Sensitive;
import com.base.baselib.entry.sugar.TipEntity;
import com.base.baselib.entry.sugar.prepareDataEntry;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ActionListener;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.utils.ValueHolder;
import com.orm.SugarRecord;
import com.yx.talk.http.YunxinService;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PrepareDataSync {

    /**
     * Lazily created singleton with a double-checked lock. It is volatile so that a thread passing
     * the unsynchronized null check sees a fully constructed instance.
     */
    private static volatile PrepareDataSync INSTANCE;
    /**
     * Receives onFinished(true, pendingCount, "") as progress while any flag is set, and
     * onFinished(false, 0, "") when all categories are done.
     */
    private ActionListener listener;
    /**
     * The current user's row, loaded by beginSync, with one applied/"New" string pair per
     * category. A category counts as dirty when its two values differ.
     */
    private prepareDataEntry prepareData;
    /* 是否正在同步 */
    private boolean syncing;
    /* 当前用户id */
    private long currentUserId;
    /* 待完成的任务数量 */
    private int pendingCount = 0;
    /* 各项是否需要更新 */
    private boolean friendsDirty = false;
    /**
     * Each flag is set in beginSync and cleared by its own request callback. The run ends only
     * when all seven flags are false.
     */
    private boolean groupsDirty = false;
    private boolean keywordsDirty = false;
    private boolean labelsDirty = false;
    private boolean myInfoDirty = false;
    private boolean sensitiveDirty = false;
    private boolean topListDirty = false;
    /* 本地无好友数据时使用全量拉取 */
    private boolean friendsEmpty = false;

    /**
     * The first null check skips the lock once the instance exists; the second stops two threads
     * that both passed the first from creating two instances.
     */
    public static PrepareDataSync getInstance() {
        if (INSTANCE == null) {
            synchronized (PrepareDataSync.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PrepareDataSync();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 保存好友列表（含删除处理）
     */
    private void saveFriendsInfo(PrepareFriendInfoEntry data) {
        // Deletions are applied before additions and updates. If an id is in both lists, the later
        // save in the second loop is the last write for it.
        List<ImFriendEntivity> deledFriendsInfo = data.getDeledFriendsInfo();
        List<ImFriendEntivity> friendsInfo = data.getFriendsInfo();
        if (deledFriendsInfo != null && !deledFriendsInfo.isEmpty()) {
            for (int i = 0; i < deledFriendsInfo.size(); i++) {
                // Entries without an id fall back to userId; the DAO takes the key as a string.
                Long id = deledFriendsInfo.get(i).getId();
                if (id == null) {
                    id = deledFriendsInfo.get(i).getUserId();
                }
                ImFriendDao.getInstance().deleteFriendOrAddPrepareData(id + "", deledFriendsInfo.get(i));
            }
        }

        if (friendsInfo != null && friendsInfo.size() > 0) {
            for (int i = 0; i < friendsInfo.size(); i++) {
                Long id = friendsInfo.get(i).getId();
                if (id == null) {
                    id = friendsInfo.get(i).getUserId();
                }
                // When a deleted-friend record exists for this id, reAddFriend runs before the
                // friend is saved again.
                ImFriendIsDelEntivity isDeled = ImFriendDao.getInstance().getFriendIsDelItem(id + "");
                if (isDeled != null) {
                    ImFriendDao.getInstance().reAddFriend(id + "");
                }
                // Saved under currentUserId, which beginSync set before any request was made.
                ChatUtils.saveFriend(friendsInfo.get(i), currentUserId);
            }
        }
    }

    /**
     * 保存群组列表（含解散处理）
     */
    private void saveGroupsInfo(PrepareGroupInfoEntry data) {
        // Groups listed as deleted are kept and only flagged isDismiss "1". Ids with no local row
        // are ignored.
        List<Integer> deledGroupsInfo = data.deledGroupsInfo;
        List<PrepareGroupInfoEntry.GroupsInfo> groupsInfo = data.groupsInfo;

        if (deledGroupsInfo != null) {
            for (int i = 0; i < deledGroupsInfo.size(); i++) {
                ImGroupEntivity item = ImGroupDao.getInstance().getGroupItem(deledGroupsInfo.get(i) + "");
                if (item != null) {
                    item.setIsDismiss("1");
                    item.save();
                }
            }
        }

        if (groupsInfo != null) {
            // Throws on a non-numeric user id. The caller's try block in syncGroups catches it, so
            // no group rows are written and the marker stays unchanged. The id is used only for
            // newly created rows.
            long currentId = Long.parseLong(ChatUtils.getCurrentUserId());
            for (int i = 0; i < groupsInfo.size(); i++) {
                PrepareGroupInfoEntry.GroupsInfo groupData = groupsInfo.get(i);
                ImGroupEntivity group = ImGroupDao.getInstance().getGroupItem(groupData.id + "");
                if (group != null) {
                    group.setName(groupData.name);
                    group.setDescriptions(groupData.descriptions);
                    group.setDetail(groupData.detail);
                    group.setHeadUrl(groupData.headUrl);
                    group.setMarkName(groupData.markName);
                    group.setReceiveTip(groupData.receiveTip);
                    // An existing qid is kept when the incoming one is empty, while a new row
                    // takes the incoming qid as is.
                    if (!TextUtils.isEmpty(groupData.qid)) {
                        group.setQid(groupData.qid);
                    }
                    // Any group listed again is set back to isDismiss "0", which undoes an earlier
                    // dismissal flag.
                    group.setIsDismiss("0");
                    group.save();
                } else {
                    ImGroupEntivity dbGroup = new ImGroupEntivity();
                    dbGroup.setGroupId((long) groupData.id);
                    dbGroup.setName(groupData.name);
                    dbGroup.setCurrentid(currentId);
                    dbGroup.setDescriptions(groupData.descriptions);
                    dbGroup.setDetail(groupData.detail);
                    dbGroup.setHeadUrl(groupData.headUrl);
                    dbGroup.setMarkName(groupData.markName);
                    dbGroup.setReceiveTip(groupData.receiveTip);
                    dbGroup.setQid(groupData.qid);
                    dbGroup.setIsDismiss("0");
                    dbGroup.save();
                }
            }
        }
    }

    /**
     * 仍有脏字段时通知进度并启动同步，全部处理完则结束同步
     */
    private void startSyncIfNeeded() {
        // The syncing guard means the six sync methods are launched only on the first call of a
        // run; later calls from callbacks only report progress. Six methods cover seven flags
        // because syncKeywords handles both keywords and sensitive words. Example: friends and
        // labels dirty, pendingCount 2. The first call reports (true, 2) and launches both
        // requests; the friends callback leaves pendingCount 1 and reports (true, 1); the labels
        // callback clears the last flag, so the call reports (false, 0).
        if (friendsDirty || groupsDirty || keywordsDirty || labelsDirty
                || myInfoDirty || sensitiveDirty || topListDirty) {
            // Reads the field once into a local, so the null check and the call use the same
            // reference.
            ActionListener l = listener;
            if (l != null) {
                l.onFinished(true, pendingCount, "");
            }
            if (!syncing) {
                syncing = true;
                syncFriends();
                syncGroups();
                syncLabels();
                syncTopList();
                syncUserInfo();
                syncKeywords();
            }
        } else {
            syncing = false;
            ActionListener l = listener;
            if (l != null) {
                l.onFinished(false, 0, "");
            }
        }
    }

    /**
     * Shared completion step for every callback; it re-checks the flags instead of relying on
     * pendingCount reaching zero.
     */
    private void onTaskDone() {
        startSyncIfNeeded();
    }

    /**
     * 开始数据同步，对比本地记录确定哪些数据需要拉取
     */
    public void beginSync(ActionListener l) {
        // A call during a running sync is ignored, and the listener of the running sync stays in
        // place.
        if (syncing) return;
        listener = l;

        try {
            // If the current user id cannot be parsed, the method returns without starting a sync
            // or notifying the listener.
            currentUserId = Long.parseLong(ChatUtils.getCurrentUserId());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The record is looked up by the user id as its primary key. With no record the method
        // returns silently and the listener hears nothing.
        prepareData = SugarRecord.findById(prepareDataEntry.class, currentUserId);
        if (prepareData == null) return;

        // TextUtils.equals treats two nulls as equal and null versus a value as different. Friends
        // are also synced when the markers match but the local friend table is empty; friendsEmpty
        // then makes syncFriends send timestamp "0".
        if (!TextUtils.equals(prepareData.friendsInfoNew, prepareData.friendsInfo)) {
            pendingCount++;
            friendsDirty = true;
        } else if (ImFriendDao.getInstance().getFriendCount() <= 0) {
            /* 本地无好友数据，全量拉取 */
            pendingCount++;
            friendsDirty = true;
            friendsEmpty = true;
        }

        if (!TextUtils.equals(prepareData.groupsInfoNew, prepareData.groupsInfo)) {
            pendingCount++;
            groupsDirty = true;
        }

        if (!TextUtils.equals(prepareData.keywordsNew, prepareData.keywords)) {
            pendingCount++;
            keywordsDirty = true;
        }

        if (!TextUtils.equals(prepareData.labelInfoNew, prepareData.labelInfo)) {
            pendingCount++;
            labelsDirty = true;
        }

        if (!TextUtils.equals(prepareData.myInfoNew, prepareData.myInfo)) {
            pendingCount++;
            myInfoDirty = true;
        }

        // Keywords and sensitive words add to pendingCount only once together, since syncKeywords
        // fetches both in one request and decrements once.
        if (!TextUtils.equals(prepareData.sensitiveWordsNew, prepareData.sensitiveWords)) {
            if (!keywordsDirty) pendingCount++;
            sensitiveDirty = true;
        }

        if (!TextUtils.equals(prepareData.topListNew, prepareData.topList)) {
            pendingCount++;
            topListDirty = true;
        }

        // If nothing was marked dirty, this reports (false, 0) at once without making any request.
        startSyncIfNeeded();
    }

    /**
     * 同步好友列表
     */
    public void syncFriends() {
        // All sync methods are public but do nothing unless beginSync, or an earlier flag, marked
        // their category dirty.
        if (!friendsDirty) return;
        String timestep;
        // An empty local friend table forces "0", which is also the default when no timestamp was
        // stored for this user.
        if (friendsEmpty) {
            timestep = "0";
        } else {
            timestep = (String) SpUtils.get(BaseApp.getInstance(),
                    "MY_FRIEND_INFO_TIMESTEP" + currentUserId, "0");
        }
        YunxinService.getInstance().getPrepareFriendInfoByTimestamp(timestep)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorObserver<PrepareFriendInfoEntry>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // On an API error the flag is cleared but the marker is not copied, so the
                        // next beginSync sees the same difference and tries again.
                        friendsDirty = false;
                        if (pendingCount > 0) pendingCount--;
                        onTaskDone();
                    }

                    @Override
                    protected void onSuccess(PrepareFriendInfoEntry entivity) {
                        // A save exception is only logged and the task still counts as done. If it
                        // is thrown before the marker copy, the next run retries.
                        try {
                            saveFriendsInfo(entivity);
                            // Stores local clock time in whole seconds, e.g. 12345678 ms becomes
                            // "12345". The next incremental request sends this value.
                            SpUtils.put(BaseApp.getInstance(), "MY_FRIEND_INFO_TIMESTEP" + currentUserId,
                                    System.currentTimeMillis() / 1000 + "");
                            if (prepareData != null) {
                                prepareData.friendsInfo = prepareData.friendsInfoNew;
                                prepareData.save();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        friendsDirty = false;
                        if (pendingCount > 0) pendingCount--;
                        onTaskDone();
                    }
                });
    }

    /**
     * 同步群组列表
     */
    public void syncGroups() {
        // Always incremental from the stored group timestamp. Unlike friends, an empty local table
        // does not force "0".
        if (!groupsDirty) return;
        String timestep = (String) SpUtils.get(BaseApp.getInstance(),
                "MY_GROUP_INFO_TIMESTEP" + currentUserId, "0");
        YunxinService.getInstance().getPrepareGroupInfoByTimestamp(timestep)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorObserver<PrepareGroupInfoEntry>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // Same error handling as friends: the flag is cleared and the marker is
                        // left unchanged for a later retry.
                        groupsDirty = false;
                        if (pendingCount > 0) pendingCount--;
                        onTaskDone();
                    }

                    @Override
                    protected void onSuccess(PrepareGroupInfoEntry prepareGroupInfoEntry) {
                        try {
                            saveGroupsInfo(prepareGroupInfoEntry);
                            // Written only after saveGroupsInfo returns, so a failure partway
                            // through leaves the old timestamp in place.
                            SpUtils.put(BaseApp.getInstance(), "MY_GROUP_INFO_TIMESTEP" + currentUserId,
                                    System.currentTimeMillis() / 1000 + "");
                            if (prepareData != null) {
                                prepareData.groupsInfo = prepareData.groupsInfoNew;
                                prepareData.save();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        groupsDirty = false;
                        if (pendingCount > 0) pendingCount--;
                        onTaskDone();
                    }
                });
    }

    /**
     * 同步标签
     */
    public void syncLabels() {
        // Labels are fetched in full each time rather than by timestamp.
        if (!labelsDirty) return;
        YunxinService.getInstance().getPrepareLabelInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorObserver<MyLableEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        labelsDirty = false;
                        if (pendingCount > 0) pendingCount--;
                        onTaskDone();
                    }

                    @Override
                    protected void onSuccess(MyLableEntivity result) {
                        try {
                            // All of this user's labels are removed before the fetched list is
                            // saved, so the table mirrors the server list.
                            LableEntivity.delAll(currentUserId + "");
                            List<LableEntivity> labelInfo = result.getLabelInfo();
                            for (int i = 0; i < labelInfo.size(); i++) {
                                LableEntivity data = labelInfo.get(i);
                                // Each label is tagged with the current user so the next delAll
                                // for this user removes it.
                                data.setBelongTo(currentUserId + "");
                                data.save();
                            }
                            if (prepareData != null) {
                                prepareData.labelInfo = prepareData.labelInfoNew;
                                prepareData.save();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        labelsDirty = false;
                        if (pendingCount > 0) pendingCount--;
                        onTaskDone();
                    }
                });
    }

    /**
     * 同步置顶列表
     */
    public void syncTopList() {
        // Top-list entries are replaced in full, not merged.
        if (!topListDirty) return;
        YunxinService.getInstance().getPrepareTopList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorObserver<PrepareTopListBean>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        topListDirty = false;
                        if (pendingCount > 0) pendingCount--;
                        onTaskDone();
                    }

                    @Override
                    protected void onSuccess(PrepareTopListBean result) {
                        try {
                            // Clears this user's entries first. A null or empty topList therefore
                            // leaves none, and the marker is still updated.
                            TipEntity.delAll(currentUserId + "");
                            if (result != null && result.topList != null && result.topList.size() > 0) {
                                for (int i = 0; i < result.topList.size(); i++) {
                                    PrepareTopListBean.TopList item = result.topList.get(i);
                                    // Each entry stores the owner, the destination id, the entry's
                                    // user id and its destType.
                                    new TipEntity(currentUserId + "", item.destId + "", item.userId + "", item.destType).save();
                                }
                            }
                            if (prepareData != null) {
                                prepareData.topList = prepareData.topListNew;
                                prepareData.save();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        topListDirty = false;
                        if (pendingCount > 0) pendingCount--;
                        onTaskDone();
                    }
                });
    }

    /**
     * 同步当前用户信息
     */
    public void syncUserInfo() {
        // The user's own profile is fetched in full whenever its marker differs.
        if (!myInfoDirty) return;
        YunxinService.getInstance().getPrepareUserInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorObserver<PrepareUserInfo>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        myInfoDirty = false;
                        if (pendingCount > 0) pendingCount--;
                        onTaskDone();
                    }

                    @Override
                    protected void onSuccess(PrepareUserInfo result) {
                        try {
                            // The profile is stored through the same helper used for friend data.
                            ChatUtils.updateUserFromFriend(result.getMyInfo());
                            if (prepareData != null) {
                                prepareData.myInfo = prepareData.myInfoNew;
                                prepareData.save();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        myInfoDirty = false;
                        if (pendingCount > 0) pendingCount--;
                        onTaskDone();
                        // Posted after onTaskDone, on success only, even when the save above
                        // threw. It is not posted on an API error.
                        EventBus.getDefault().post(new ValueHolder());
                    }
                });
    }

    /**
     * 同步敏感词和关键词
     */
    public void syncKeywords() {
        // Runs if either list is dirty, because one request returns both. beginSync counted the
        // pair as one pending task, so each callback decrements once.
        if (!keywordsDirty && !sensitiveDirty) return;
        YunxinService.getInstance().keywords()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorObserver<GetKeyWordsList>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        keywordsDirty = false;
                        sensitiveDirty = false;
                        if (pendingCount > 0) pendingCount--;
                        onTaskDone();
                    }

                    @Override
                    protected void onSuccess(GetKeyWordsList result) {
                        try {
                            // Deletes every KeyWords and Sensitive row, not only the current
                            // user's, before the fetched lists are saved.
                            SugarRecord.deleteAll(KeyWords.class);
                            SugarRecord.deleteAll(Sensitive.class);
                            for (int i = 0; i < result.getData().size(); i++) {
                                KeyWords keyWords = result.getData().get(i);
                                SugarRecord.save(keyWords);
                            }
                            // A null list throws inside the try; the exception is only logged and
                            // both markers stay unchanged.
                            for (int i = 0; i < result.getSensitive().size(); i++) {
                                Sensitive sensitive = result.getSensitive().get(i);
                                SugarRecord.save(sensitive);
                            }
                            if (prepareData != null) {
                                prepareData.keywords = prepareData.keywordsNew;
                                // Both markers are copied together, since one response refreshed
                                // both tables.
                                prepareData.sensitiveWords = prepareData.sensitiveWordsNew;
                                prepareData.save();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Both flags are cleared together, matching the single pending count.
                        keywordsDirty = false;
                        sensitiveDirty = false;
                        if (pendingCount > 0) pendingCount--;
                        onTaskDone();
                    }
                });
    }
}
