/*
 * Keeps the emoji panel's package lists in memory, persists their guid order through AppConfig,
 * and notifies Observable observers when the visible lists change. Construction loads downloaded
 * packages from EmojiDao and orders them by the saved selection or the saved order. It then adds a
 * default package unless that package is excluded, marks each preload as downloaded or not, and
 * listens for local "notification_package" broadcasts that add, remove or re-query packages. A
 * recommendation refresh runs a category query and then a detail fetch, and stages the results in
 * pendingPackages and orderedPackages. They only replace preloadPackages and selectedPackages when
 * commitPendingChanges is called.
 */
package app.emoji.panel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import app.oauth.api.CategoryPreloadRequest;
import app.oauth.api.EmojiApi;
import app.emoji.net.ApiResponse;
import app.emoji.pack.EmojiCategory;
import app.emoji.pack.EmoticonPackage;
import image.loader.DalvaVikManager;
import app.emoji.loader.AppConfig;
import app.emoji.loader.EmojiBeanMapper;
import app.emoji.loader.FileUtils;
import app.emoji.model.Emoji;
import app.emoji.model.EmojiPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Manager that coordinates {@link EmoticonPackage} loading, ordering and
 * recommendation state used by the emoji panel.
 */
public class EmojiPackageManager extends Observable {

    /**
     * Created lazily by getInstance and never reset afterwards.
     */
    private static EmojiPackageManager instance;

    /**
     * Live, ordered packages shown in the panel; getPackages hands out copies, while
     * updatePackages and the receiver modify or replace this list.
     */
    private List<EmojiPackage> selectedPackages;
    /**
     * Preload packages with downstate "1" when downloaded and "0" otherwise; null when AppConfig
     * has none.
     */
    private List<EmojiPackage> preloadPackages;
    /**
     * Recommend list staged by applyPackageSelection; commitPendingChanges promotes it to
     * preloadPackages.
     */
    private List<EmojiPackage> pendingPackages;
    /**
     * Staged order that merges new preload packages in front of the selection. It is non-null only
     * from applyPackageSelection until commitPendingChanges, and while it is set, order changes
     * are persisted from it instead of from selectedPackages.
     */
    private List<EmojiPackage> orderedPackages;

    private IntentFilter intentFilter;
    private LocalBroadcastManager localBroadcastManager;
    private PackageChangeReceiver chgReceiver;

    /**
     * Guards refreshRecommendIfExpired against overlapping queries; it is set there and cleared by
     * RecommendQueryCallback on every outcome.
     */
    Boolean queryInProgress = false;

    /**
     * Synchronized so concurrent first calls create just one manager.
     */
    public static synchronized EmojiPackageManager getInstance() {
        if (instance == null) {
            instance = new EmojiPackageManager();
        }
        return instance;
    }

    /**
     * init runs first, so the lists the receiver reads are already loaded once it is registered.
     */
    private EmojiPackageManager() {
        init();
        registerReceiver2();
    }

    /**
     * Load the derived package selection configuration and resolve package
     * instances from database if required.
     */
    private void init() {
        // A null selection means no explicit selection was saved, so the downloaded packages are
        // used instead, ordered by the saved order if there is one.
        List<String> selectedGuidList = AppConfig.getInstance().getSelectedGuids();
        EmojiDao dao = EmojiDao.getInstance();
        List<EmojiPackage> downloadedPackages = dao.findAllPackages();
        if (downloadedPackages == null) {
            downloadedPackages = new ArrayList<>();
        }
        if (selectedGuidList == null) {
            // use all downloaded packages
            String savedOrderJson = AppConfig.getInstance().getSavedOrderJson();
            if (!TextUtils.isEmpty(savedOrderJson)) {
                try {
                    // Parsing finishes before any package is moved, so on JSONException
                    // downloadedPackages stays whole and in DAO order.
                    JSONArray jsonArray = new JSONArray(savedOrderJson);
                    List<String> guidList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        guidList.add(jsonArray.getString(i));
                    }
                    List<EmojiPackage> list = new ArrayList<>();
                    // Builds the list in saved guid order. Each matched package is removed from
                    // downloadedPackages so it can't match twice, and packages whose guid is
                    // absent from the saved order are dropped. Example: saved ["b","a"] with
                    // downloaded [a,b,c] gives [b,a].
                    for (int i = 0; i < guidList.size(); i++) {
                        for (int j = 0; j < downloadedPackages.size(); j++) {
                            if (guidList.get(i).equals(downloadedPackages.get(j).getGuid())) {
                                EmojiPackage packageBean = downloadedPackages.get(j);
                                list.add(packageBean);
                                downloadedPackages.remove(j);
                                break;
                            }
                        }
                    }
                    downloadedPackages = list;
                } catch (JSONException e) {
                    // do nothing
                }
            } else {
                // With no saved order the DAO order is reversed, e.g. [a,b,c] becomes [c,b,a].
                Collections.reverse(downloadedPackages);
            }
            // selectedPackages and downloadedPackages are now the same list object, so a default
            // package appended by ensureDefaultPackage is also seen by the preload check below.
            selectedPackages = downloadedPackages;
        } else {
            // order packages by selectedGuidList
            List<EmojiPackage> list = new ArrayList<>();
            // Only the first downloaded package with each selected guid is taken, with its emojis
            // loaded, and guids with no downloaded package are skipped. Example: selected
            // ["b","x"] with downloaded [a,b] gives [b].
            for (int i = 0; i < selectedGuidList.size(); i++) {
                String selectedGuid = selectedGuidList.get(i);
                for (int j = 0; j < downloadedPackages.size(); j++) {
                    EmojiPackage packageBean = downloadedPackages.get(j);
                    if (selectedGuid.equals(packageBean.getGuid())) {
                        List<Emoji> emojiList = dao.findEmojisByPackage(packageBean.getGuid());
                        packageBean.setEmojis(emojiList);
                        list.add(packageBean);
                        break;
                    }
                }
            }
            selectedPackages = list;
        }
        // Must follow the assignment of selectedPackages, because it walks that list, may append
        // to it and saves its order.
        ensureDefaultPackage();
        // initialize preloads
        List<EmojiPackage> preList = AppConfig.getInstance().getDownloadedPackages();
        if (preList != null) {
            for (EmojiPackage model : preList) {
                // Each preload starts as "0" and becomes "1" only when a package with the same
                // guid is in downloadedPackages.
                model.setDownstate("0");
                for (EmojiPackage downloaded : downloadedPackages) {
                    if (downloaded.getGuid().equals(model.getGuid())) {
                        model.setDownstate("1");
                        break;
                    }
                }
            }
        }
        preloadPackages = preList;
    }

    /**
     * Loads emojis for every selected package from the DAO. The language-dependent default package
     * is then appended at the end unless it is already selected or its guid is excluded, and the
     * resulting order is always persisted. Example: selected [a], default d and no exclusions
     * gives [a,d].
     */
    private void ensureDefaultPackage() {
        EmojiDao dao = EmojiDao.getInstance();
        EmojiPackage defaultPackage;
        // A package name of "English" picks the greatest-hits package; any other value picks the
        // builtin one.
        if ("English".equals(BqmmConfig.getPackageName())) {
            defaultPackage = EmoticonPackageLoader.loadGreatestHitsPackage();
        } else {
            defaultPackage = EmoticonPackageLoader.loadBuiltinPackage();
        }
        boolean isContains = false;
        for (EmojiPackage selected : selectedPackages) {
            List<Emoji> emojiList = dao.findEmojisByPackage(selected.getGuid());
            selected.setEmojis(emojiList);
            if (TextUtils.equals(selected.getGuid(), defaultPackage.getGuid())) {
                isContains = true;
            }
        }
        List<String> excludeGuidList = AppConfig.getInstance().getExcludedGuids();
        boolean isExclude = false;
        if (excludeGuidList != null && excludeGuidList.size() > 0) {
            for (int i = 0; i < excludeGuidList.size(); i++) {
                if (excludeGuidList.get(i).equals(defaultPackage.getGuid())) {
                    isExclude = true;
                }
            }
        }
        if (!isContains && !isExclude) {
            selectedPackages.add(defaultPackage);
        }

        // Saves even when nothing was added, so the stored order matches selectedPackages after
        // every call.
        savePackageOrder(selectedPackages);
    }

    /**
     * When downloads are disabled this returns without calling back, so applyPackageSelection
     * never runs and nothing is staged. Otherwise PackageDetailCallback converts the response,
     * saves it and forwards it to the callback.
     */
    private void fetchPackageDetail(String packageGuids, Context ctx, PackagesCallback callback) {
        if (FileUtils.isDownloadDisabled()) {
            return;
        }
        EmojiApi api = new EmojiApi();
        api.fetchPackageDetail(packageGuids, new PackageDetailCallback(this, ctx, callback));
    }

    /**
     * Receives the recommend list as packageList and the detailed preload packages as adrList. New
     * preloads, meaning those neither excluded nor already selected, go in front of a copy of
     * selectedPackages. The loop runs from the end and inserts at index 0, so adrList keeps its
     * order. Example: adrList [A,B] with selected [S]: B gives [B,S], then A gives [A,B,S]. The
     * result is staged and saved, and each recommend entry is marked "1" if it is present there.
     */
    final void applyPackageSelection(List<EmojiPackage> packageList, List<EmojiPackage> adrList) {
        if (adrList != null && adrList.size() > 0) {
            List<EmojiPackage> packages = new ArrayList<>();
            packages.addAll(selectedPackages);
            List<String> excludeGuidList = AppConfig.getInstance().getExcludedGuids();
            for (int i = adrList.size() - 1; i >= 0; i--) {
                EmojiPackage packageBean = adrList.get(i);
                Boolean isToInsertPackage = true;
                if (excludeGuidList != null) {
                    for (String exGuid : excludeGuidList) {
                        if (exGuid.equals(packageBean.getGuid())) {
                            isToInsertPackage = false;
                            break;
                        }
                    }
                }
                if (isToInsertPackage) {

                    for (EmojiPackage selected : selectedPackages) {
                        if (selected.getGuid().equals(packageBean.getGuid())) {
                            isToInsertPackage = false;
                            break;
                        }
                    }
                    if (isToInsertPackage) {
                        packages.add(0, packageBean);
                    }
                }
            }
            // Staged rather than live: selectedPackages only changes when commitPendingChanges
            // runs, but the persisted order already reflects the merge.
            orderedPackages = packages;
            savePackageOrder(packages);
            for (EmojiPackage p : packageList) {
                p.setDownstate("0");
                for (EmojiPackage model : packages) {
                    if (p.getGuid().equals(model.getGuid())) {
                        p.setDownstate("1");
                        break;
                    }
                }
            }
        } else {
            // With no detailed preloads, downstate is judged against the current selection alone
            // and no order is staged.
            for (EmojiPackage p : packageList) {
                p.setDownstate("0");
                for (EmojiPackage model : selectedPackages) {
                    if (p.getGuid().equals(model.getGuid())) {
                        p.setDownstate("1");
                        break;
                    }
                }
            }
        }
        // Staged in both branches; commitPendingChanges turns it into preloadPackages.
        pendingPackages = packageList;
    }

    /**
     * Persists only the guids, in list order; an empty list saves an empty order.
     */
    private void savePackageOrder(List<EmojiPackage> packages) {
        List<String> dmGuidList = new ArrayList<>(packages.size());
        for (EmojiPackage packageBean : packages) {
            dmGuidList.add(packageBean.getGuid());
        }
        AppConfig.getInstance().saveGuidOrder(dmGuidList);
    }

    /**
     * Keeps entries whose downstate is "0". Null or empty input returns null rather than an empty
     * list, so callers of getUndownloadedPreloads must handle null.
     */
    private List<EmojiPackage> filterDownloaded(List<EmojiPackage> packages) {
        if (isNotEmpty(packages)) {
            List<EmojiPackage> models = new ArrayList<>();
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).getDownstate().equals("0")) {
                    models.add(packages.get(i));
                }
            }
            return models;
        }
        return null;
    }

    private <T> boolean isNotEmpty(List<T> list) {
        return list != null && list.size() > 0;
    }

    /**
     * Walks the list from the end, writing each package and then each of its emojis through the
     * DAO, and flushes DalvaVikManager once after all writes. Each package needs a non-null emoji
     * list.
     */
    private void deleteEmojiPackages(List<EmojiPackage> packages) {
        EmojiDao dao = EmojiDao.getInstance();
        for (int i = packages.size() - 1; i >= 0; i--) {
            EmojiPackage packageBean = packages.get(i);
            dao.savePackage(packageBean);
            for (int j = 0; j < packageBean.getEmojis().size(); j++) {
                Emoji emoji = packageBean.getEmojis().get(j);
                dao.saveEmoji(emoji);
            }
        }
        DalvaVikManager.getInstance().flush();
    }

    /**
     * The broadcast receiver is unregistered only when the manager is finalized.
     */
    @Override
    protected void finalize() {
        unregisterReceiver();
    }

    /**
     * Takes packageList as the new selection, stored without copying, and notifies observers. With
     * a staged order, staged packages not in packageList keep their order and packageList is
     * appended after them. Example: staged [A,B,C] with packageList [C,A] gives [B,C,A]. Without a
     * staged order, packageList's own order is saved.
     */
    public void updatePackages(List<EmojiPackage> packageList) {
        if (orderedPackages != null) {
            List<EmojiPackage> packages = new ArrayList<>();
            for (int i = 0; i < orderedPackages.size(); i++) {
                EmojiPackage packageBean = orderedPackages.get(i);
                Boolean flag = false;
                for (EmojiPackage pk : packageList) {
                    if (packageBean.getGuid().equals(pk.getGuid())) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    packages.add(packageBean);
                }
            }
            packages.addAll(packageList);
            orderedPackages = packages;
            savePackageOrder(packages);
        } else {
            savePackageOrder(packageList);
        }
        selectedPackages = packageList;
        setChanged();
        notifyObservers();
    }

    /**
     * Returns at once while a query is running; otherwise it queries only when the saved expire
     * time is before now. RecommendQueryCallback clears the flag, and RecommendLoadTask saves the
     * new expire time.
     */
    public void refreshRecommendIfExpired() {
        if (queryInProgress) {
            return;
        }

        if (AppConfig.getInstance().getRecommendExpireTime() < System.currentTimeMillis()) {
            queryInProgress = true;
            EmojiSdk.getInstance().getContext();
            CategoryPreloadRequest emojiCategoryApi = new CategoryPreloadRequest();
            emojiCategoryApi.preload(new RecommendQueryCallback(this));
        }
    }

    /**
     * Promotes whatever applyPackageSelection staged and clears the staging, notifying observers
     * once if either list changed. With nothing staged it does nothing.
     */
    public void commitPendingChanges() {
        Boolean isUpdatePacks = false;
        if (pendingPackages != null) {
            preloadPackages = pendingPackages;
            pendingPackages = null;
            isUpdatePacks = true;
        }
        if (orderedPackages != null) {
            selectedPackages = orderedPackages;
            orderedPackages = null;
            isUpdatePacks = true;
        }
        if (isUpdatePacks) {
            setChanged();
            notifyObservers();
        }
    }

    /**
     * Shallow copy: callers may change the list freely, but the packages inside are the manager's
     * own objects.
     */
    public List<EmojiPackage> getPackages() {
        return new ArrayList<>(selectedPackages);
    }

    public List<EmojiPackage> getUndownloadedPreloads() {
        return filterDownloaded(preloadPackages);
    }

    /**
     * Registers with LocalBroadcastManager using the SDK context, so only broadcasts sent
     * in-process through it arrive. Called from the constructor.
     */
    public void registerReceiver2() {
        intentFilter = new IntentFilter();
        intentFilter.addAction("notification_package");   // 只有持有相同的action的接受者才能接收此广播
        chgReceiver = new PackageChangeReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(EmojiSdk.getInstance().getContext());
        localBroadcastManager.registerReceiver(chgReceiver, intentFilter);
    }

    /**
     * Does nothing if registration never happened.
     */
    public void unregisterReceiver() {
        if (localBroadcastManager != null && chgReceiver != null) {
            localBroadcastManager.unregisterReceiver(chgReceiver);
        }
    }

    /**
     * Receives converted package details; PackageDetailCallback calls it only for a successful
     * response.
     */
    interface PackagesCallback {

        void onPackagesLoaded(List<EmojiPackage> packages);
    }

    /**
     * Carries packages to deleteEmojiPackages so the DAO writes run wherever the task is posted.
     */
    class EmojiSaveTask implements Runnable {

        private List<EmojiPackage> models;

        EmojiSaveTask(List<EmojiPackage> models) {
            this.models = models;
        }

        @Override
        public void run() {
            deleteEmojiPackages(models);
        }
    }

    /**
     * Handles a successful category query: it splits the categories, starts the preload detail
     * fetch, and saves the recommend list and expire time.
     */
    class RecommendLoadTask implements Runnable {

        private ApiResponse<EmojiCategory> queryResult;

        // enclosing manager, reached from PackageResultCallback
        final EmojiPackageManager manager = EmojiPackageManager.this;

        RecommendLoadTask(ApiResponse<EmojiCategory> queryResult) {
            this.queryResult = queryResult;
        }

        @Override
        public void run() {
            // Both lists stay null when their category is absent; if a code appears more than
            // once, the last one wins.
            List<EmojiPackage> recommendList = null;
            List<EmojiPackage> preloadList = null;

            Long expire = queryResult.getTimestamp();
            List<EmojiCategory> categories = queryResult.getDataList();
            // The list is non-null here because RecommendQueryCallback only posts this task when
            // it is non-empty.
            for (EmojiCategory category : categories) {
                if ("recommend".equals(category.getCodeField())) {
                    List<EmoticonPackage> bodies = category.getEmoticonPackages();
                    recommendList = EmojiBeanMapper.toPackageList(EmojiSdk.getInstance().getContext(), bodies);
                } else if ("preloads".equals(category.getCodeField())) {
                    List<EmoticonPackage> bodies = category.getEmoticonPackages();
                    preloadList = EmojiBeanMapper.toPackageList(EmojiSdk.getInstance().getContext(), bodies);
                }
            }

            if (preloadList != null && preloadList.size() > 0) {
                List<String> ppGuidList = new ArrayList<>(preloadList.size());
                for (EmojiPackage packageBean : preloadList) {
                    ppGuidList.add(packageBean.getGuid());
                }
                // Joins the preload guids with "$" and no trailing separator, e.g. [g1,g2,g3]
                // gives "g1$g2$g3".
                String guidsStr = "";
                for (int i = 0; i < ppGuidList.size(); i++) {
                    if (i != (ppGuidList.size() - 1)) {
                        guidsStr += ppGuidList.get(i) + "$";
                    } else {
                        guidsStr += ppGuidList.get(i);
                    }
                }
                // The recommend list travels with PackageResultCallback and becomes
                // applyPackageSelection's packageList once details arrive.
                fetchPackageDetail(guidsStr, EmojiSdk.getInstance().getContext(), new PackageResultCallback(this, recommendList));
            }

            // These saves don't depend on the outcome of the detail fetch, so the expire time
            // advances even when that fetch fails or is skipped.
            if (recommendList != null) {
                AppConfig.getInstance().saveRecommendPackages(recommendList);
            }
            if (expire != null) {
                AppConfig.getInstance().saveRecommendTime(expire);
            }
        }
    }

    /**
     * Applies package changes announced in-process. Every branch requires the
     * "notification_package" extra to be "1" and dispatches on the "packagechange_action" extra.
     */
    private class PackageChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context ctx, Intent intent) {
            if (intent.getAction().equals("notification_package")) {
                String packagesChanged = intent.getStringExtra("notification_package");
                String packageChangeReason = intent.getStringExtra("packagechange_action");
                // A serialized package in the intent overrides the guid string. A new package goes
                // first in selectedPackages and moves to the front of the staged order when one
                // exists, and a matching preload is marked downloaded. Observers are told once if
                // either happened.
                if (packagesChanged.equals("1") && packageChangeReason.equals("packagechange_action_add")) {
                    EmojiPackage packageBean = (EmojiPackage) intent.getSerializableExtra("packagechange_package");
                    String packageGuid = intent.getStringExtra("packagechange_content");
                    if (packageBean != null) {
                        packageGuid = packageBean.getGuid();
                    }
                    if (packageGuid != null) {
                        Boolean isAdded = false;
                        Boolean isContains = false;
                        for (EmojiPackage selected : selectedPackages) {
                            if (selected.getGuid().equals(packageGuid)) {
                                isContains = true;
                                break;
                            }
                        }
                        if (isNotEmpty(preloadPackages)) {
                            for (EmojiPackage model : preloadPackages) {
                                if (model.getGuid().equals(packageGuid)) {
                                    model.setDownstate("1");
                                    isAdded = true;
                                    break;
                                }
                            }
                        }
                        // Without a serialized package only the preload downstate can change; a
                        // bare guid never enters the selection.
                        if (!isContains && packageBean != null) {
                            selectedPackages.add(0, packageBean);
                            isAdded = true;
                            if (orderedPackages != null) {
                                for (int i = 0; i < orderedPackages.size(); i++) {
                                    if (orderedPackages.get(i).getGuid().equals(packageGuid)) {
                                        orderedPackages.remove(i);
                                        break;
                                    }
                                }
                                orderedPackages.add(0, packageBean);
                                // While an order is staged it is the one persisted, so the saved
                                // order keeps the pending preloads.
                                savePackageOrder(orderedPackages);
                            } else {
                                savePackageOrder(selectedPackages);
                            }
                        }
                        if (isAdded) {
                            setChanged();
                            notifyObservers();
                        }
                    }
                } else if (packagesChanged.equals("1") && packageChangeReason.equals("packagechange_action_remove")) {
                    EmojiPackage packageBean = (EmojiPackage) intent.getSerializableExtra("packagechange_package");
                    String packageGuid = intent.getStringExtra("packagechange_content");
                    if (packageBean != null) {
                        packageGuid = packageBean.getGuid();
                    }
                    if (packageGuid != null) {
                        Boolean isRemoved = false;
                        for (int i = 0; i < selectedPackages.size(); i++) {
                            EmojiPackage aPackage = selectedPackages.get(i);
                            if (aPackage.getGuid().equals(packageGuid)) {
                                selectedPackages.remove(i);
                                isRemoved = true;
                                break;
                            }
                        }
                        if (isNotEmpty(preloadPackages)) {
                            for (EmojiPackage model : preloadPackages) {
                                if (model.getGuid().equals(packageGuid)) {
                                    model.setDownstate("0");
                                    isRemoved = true;
                                    break;
                                }
                            }
                        }
                        // Observers are notified before the order is persisted.
                        if (isRemoved) {
                            setChanged();
                            notifyObservers();
                        }
                        if (orderedPackages != null) {
                            for (int i = 0; i < orderedPackages.size(); i++) {
                                if (orderedPackages.get(i).getGuid().equals(packageGuid)) {
                                    orderedPackages.remove(i);
                                    break;
                                }
                            }
                            savePackageOrder(orderedPackages);
                        } else {
                            savePackageOrder(selectedPackages);
                        }
                    }
                } else if (packagesChanged.equals("1") && packageChangeReason.equals("packagechange_action_queryrecommendandpreload")) {
                    if (preloadPackages != null) {
                        preloadPackages.clear();
                    }
                    refreshRecommendIfExpired();
                } else if (packagesChanged.equals("1") && packageChangeReason.equals("packagechange_action_add_presetemojipackage")) {

                    ensureDefaultPackage();
                    if (orderedPackages != null) {
                        for (EmojiPackage selected : selectedPackages) {
                            boolean isStaged = false;
                            for (EmojiPackage p : orderedPackages) {
                                if (TextUtils.equals(p.getGuid(), selected.getGuid())) {
                                    isStaged = true;
                                    break;
                                }
                            }
                            if (!isStaged) {
                                orderedPackages.add(selected);
                            }
                        }
                        savePackageOrder(orderedPackages);
                    }
                }
            }

        }
    }

}
