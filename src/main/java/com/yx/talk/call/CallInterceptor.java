/*
 * Screens phone calls through a process-wide singleton whose helpers are static and set once by
 * init; getInstance throws until init has run. Call events arrive through unblock, block,
 * unmarkSpam and markSpam, and each records timing in callState and may start queryNumber.
 * queryNumber looks up the caller's region locally, files locally marked numbers in the intercept
 * table, then asks a remote service whether the number is reported and passes the result to
 * applyCallRecord. applyCallRecord fills the floating window and runs the keyword rules. markSpam
 * ends the call: it stores the call, may show a popup, then resets state, closes the window and
 * unbinds the caller service.
 */
package com.yx.talk.call;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.CallInterceptInfoBean;
import com.base.baselib.bean.DetailEntity;
import com.base.baselib.bean.InCall;
import com.base.baselib.bean.RecordEntity;
import com.base.baselib.greendao.CallInterceptInfoBeanDao;
import com.base.baselib.greendao.DaoSession;
import com.base.baselib.greendao.InCallBeanDao;
import com.base.baselib.greendao.InCallerMarkBeanDao;
import com.yx.talk.R;
import com.yx.talk.callerinfo.service.CallerInfoService;
import com.yx.talk.calllog.contract.CallLogActions;
import com.yx.talk.helper.CallerUtils;
import com.yx.talk.helper.FloatWindowManager;
import com.yx.talk.helper.PhoneChecker;
import com.yx.talk.helper.PhoneNumbers;
import com.yx.talk.calllog.model.CallLogEntry;
import com.yx.talk.calllog.model.NumberStatus;
import com.yx.talk.calllog.model.item.CallLogItem;
import com.yx.talk.calllog.model.item.ConfigManager;
import com.yx.talk.calllog.model.response.BaseResponse;
import com.yx.talk.calllog.network.CallLogHttpClient;
import com.yx.talk.calllog.network.ResponseCallback;
import com.yx.talk.calllog.number.NumberStatusProvider;
import com.yx.talk.calllog.number.PhoneNumberNormalizer;
import com.yx.talk.permission.PermissionHelper;
import com.yx.talk.permission.PermissionHelperImpl;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

//监听手机来电实现拦截
public class CallInterceptor implements CallLogActions {

    /**
     * Static so that init can fill them before the singleton exists; every instance method depends
     * on them being set.
     */
    private static Context appContext;
    private static PermissionHelper permissionHelper;
    private static PhoneChecker notificationHelper;
    private static CallLogItem callSettings;
    private static FloatWindowManager floatWindow;
    private static CallLogHttpClient httpClient;
    private static NumberStatusProvider numberClassifier;
    private static DaoSession daoSession;
    /**
     * Holds per-call timing, number and text, is shared by all event methods, and is reset at the
     * end of markSpam.
     */
    CallLogEntry callState = new CallLogEntry();
    private boolean rebindPending = false;
    /**
     * Number of the call in progress, set by unblock and unmarkSpam; insertCallRecord reads it, so
     * markSpam clears it only after storing the call.
     */
    private String currentNumber;

    /**
     * Overwritten by each queryNumber call with the normalized number and the province and city
     * derived from it.
     */
    private String number;
    private String province;
    private String city;

    RecordEntity callRecord;

    private String regionFull;

    private String encodedNumber;

    /**
     * Set by checkKeywords; markSpam reads it to choose between the hang-up and open-app texts,
     * and it is cleared by bindCallerService and at the end of markSpam.
     */
    private boolean keywordMatched = false;

    /**
     * Payload of the last successful remote lookup; its harass value becomes the flag of a marked
     * record.
     */
    private BaseResponse.Payload harassData;
    /**
     * Created lazily by bindCallerService and released by markSpam, so at most one binding is held
     * per call.
     */
    private CallServiceConnection serviceConnection;

    interface CallServiceConnection extends ServiceConnection {
    }

    /**
     * The holder class delays creating the instance until the first getInstance call, and JVM
     * class initialization makes that creation happen once even across threads.
     */
    private static class SingletonHolder {
        private static final CallInterceptor instance = new CallInterceptor();
    }

    public static CallInterceptor getInstance() {
        if (appContext == null) {
            throw new IllegalStateException("Setting is not initialized!");
        }
        return SingletonHolder.instance;
    }

    /**
     * Sets the static context and helpers; TelReceive's handler does it once, with its window.
     */
    public static void init(Context context, FloatWindowManager window) {
        // The application context is kept so that the static field does not hold an activity or
        // receiver alive.
        appContext = context.getApplicationContext();
        // PermissionHelperImpl must be initialized before its getInstance is called, which throws
        // otherwise.
        PermissionHelperImpl.init(appContext);
        permissionHelper = PermissionHelperImpl.getInstance();
        notificationHelper = new PhoneChecker();
        callSettings = ConfigManager.getInstance();
        floatWindow = window;
        httpClient = CallLogHttpClient.getInstance();
        PhoneNumberNormalizer.init(appContext);
        numberClassifier = new PhoneNumberNormalizer();
        daoSession = BaseApp.getDaoSession();
    }

    /**
     * True only when marking is on, contacts may be read and the phone checker accepts the number;
     * markSpam skips the mark popup when this holds.
     */
    private boolean interceptNumber(String number) {
        if (callSettings.isMarked() && permissionHelper.hasContactsPermission()) {
            return notificationHelper.isValid(number);
        }
        return false;
    }

    private CallServiceConnection createServiceConnection() {
        return new CallServiceConnection() {
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                String message = "onServiceConnected: " + name.toString();
                // checkKeywords reruns on connect only when rebindPending is set, and the flag is
                // cleared on every connect either way.
                if (rebindPending) {
                    checkKeywords();
                }
                rebindPending = false;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                String message = "onServiceDisconnected: " + name.toString();
            }
        };
    }

    /**
     * Stores the call under currentNumber with callState's start time, duration and idle time;
     * insertOrReplace overwrites a row with the same key.
     */
    public void insertCallRecord() {
        daoSession.getInCallDao().insertOrReplace(new InCall(currentNumber, callState.getTime(),
                callState.getDuration(), callState.getIdleTime()));
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public void queryNumber(String remark) {
        // Empty input stops here, before any lookup, binding or write.
        if (TextUtils.isEmpty(remark)) {
            return;
        }
        NumberStatus status = numberClassifier.getStatus(remark);
        if (status == NumberStatus.IGNORE) {
            return;
        }

        // Binds early so the caller service is up while the lookups below run.
        if (callSettings.isHidden() || callSettings.isActive()) {
            bindCallerService();
        }
        // The async response callback reads copies of these fields taken before the request.
        number = PhoneNumberNormalizer.normalize(remark);
        encodedNumber = PhoneNumbers.getCarrier(number,86);
        regionFull = PhoneNumbers.getLocation(number);
        // Splits the location at the 省 character: for "A省B" the province is "A" and the city is
        // "B", and a location without 省 goes whole into both fields.
        if(regionFull.contains("省")){
            province = regionFull.substring(0,regionFull.indexOf("省"));
            city = regionFull.substring(regionFull.indexOf("省")+1);
        }else{
            province=regionFull;
            city=regionFull;
        }

        QueryBuilder<DetailEntity> query = daoSession.getInCallerMarkBeanDao().queryBuilder();
        query.where(InCallerMarkBeanDao.Properties.Phone.eq(number));
        List<DetailEntity> list = query.list();
        // Only the first mark row for the number is read; if getNote throws, note stays null and
        // the number is not filed.
        if(list!=null&&list.size()>0){
            String note = null;
            try {
                note = list.get(0).getNote();
            }catch (Exception e){
                e.printStackTrace();
            }
             if("1".equals(note)){
                 //如果该电话号码被用户标记，则进入拦截列表
                 bindCallerService();
                 QueryBuilder<CallInterceptInfoBean> query2 = daoSession.getCallInterceptInfoBeanDao().queryBuilder();
                 query2.where(CallInterceptInfoBeanDao.Properties.Number.eq(number));
                 List<CallInterceptInfoBean> list2 = query2.build().list();
                 // A known number is refreshed by deleting its row and inserting a copy with the
                 // same id, city, province and number but the current ring time; an unknown number
                 // gets a new row built from this call's region.
                 if(list2.size()>0){
                     CallInterceptInfoBean info = list2.get(0);
                     CallInterceptInfoBean info2 = new CallInterceptInfoBean();
                     info2.setId(info.getId());
                     info2.setCity(info.getCity());
                     info2.setProvince(info.getProvince());
                     info2.setNumber(info.getNumber());
                     info2.setRingTime(System.currentTimeMillis());
                     daoSession.getCallInterceptInfoBeanDao().delete(info);
                     daoSession.getCallInterceptInfoBeanDao().insert(info2);
                 }else{
                     CallInterceptInfoBean info = new CallInterceptInfoBean();
                     info.setNumber(number);
                     info.setProvince(province);
                     info.setCity(city);
                     info.setRingTime(System.currentTimeMillis());
                     daoSession.getCallInterceptInfoBeanDao().insert(info);
                 }
             }
        }

        final String reqNumber = number;
        final String reqProvince = province;
        final String reqCity = city;
        httpClient.fetchByTel("https://calls.example/api/chat/queryHarassTel",
                number, BaseResponse.class, new ResponseCallback() {
                    @RequiresApi(api = Build.VERSION_CODES.P)
                    @Override
                    public void onSuccess(Object result) {
                        if (result instanceof BaseResponse) {
                            BaseResponse baseResponse = (BaseResponse) result;
                            // callRecord is replaced on every response, so it holds the last
                            // result shown.
                            harassData = baseResponse.getData();
                            callRecord = new RecordEntity();
                            // Code 1 builds a marked record (title "1") that is shown but not
                            // stored; any other code builds an unmarked record (title "0") whose
                            // optional fields are blanked.
                            if (baseResponse.getCode() == 1) {
                                callRecord.setAddress(reqCity);
                                RecordEntity record = callRecord;
                                // A marked number: any title but "0" makes applyCallRecord show
                                // the mark (flag) instead of the region.
                                record.setFlag(harassData.getHarassPhone());
                                record.setRemark(reqNumber);
                                record.setTitle("1");
                                record.setContent(reqProvince);
                                applyCallRecord(record);
                            } else {
                                callRecord.setAddress(reqCity);
                                callRecord.setRemark(reqNumber);
                                callRecord.setTitle("0");
                                callRecord.setContent(reqProvince);
                                callRecord.setExtra("");
                                callRecord.setTag("");
                                callRecord.setStatus("");
                                callRecord.setSource("");
                                callRecord.setOwner("");
                                callRecord.setFlag("");
                                // The unmarked record is stored only if no row for the number
                                // exists yet, so repeated calls from one number keep the first
                                // stored row.
                                QueryBuilder<RecordEntity> query = daoSession.getInCallBeanDao().queryBuilder();
                                query.where(InCallBeanDao.Properties.Phone.eq(reqNumber));
                                List<RecordEntity> list = query.build().list();
                                if(list.size()<=0){
                                    daoSession.getInCallBeanDao().insert(callRecord);
                                }
                                applyCallRecord(callRecord);
                            }
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    private void applyCallRecord(RecordEntity record) {
        // The keywords become "province city", the same text the window shows for an unmarked
        // record; checkKeywords later matches against callState's text.
        callState.setNumber(record.getRemark());
        callState.setKeywords(record.getContent() + " " + record.getAddress());
        // The window is filled only when callState.hasTimes() holds; mode 0 shows the region and
        // mode 1 shows the harass flag.
        if (callState.hasTimes()) {
            if(record.getTitle().equals("0")){
                floatWindow.showWithNumber(record.getContent() + " " + record.getAddress(), FloatWindowManager.WindowType.CALLER,0);
            }else {
                floatWindow.showWithNumber(record.getFlag(), FloatWindowManager.WindowType.CALLER,1);
            }
        }
        checkKeywords();
    }

    /**
     * The lock screen decides the route: a locked keyguard gets a notification, and an unlocked
     * one opens the mark screen directly.
     */
    public void showCallPopup(String number) {
        KeyguardManager keyManager = (KeyguardManager)
                appContext.getSystemService(Context.KEYGUARD_SERVICE);
        boolean locked;
        // isKeyguardLocked is missing before API 16, so the older restricted-input check is used
        // there instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            locked = keyManager.isKeyguardLocked();
        } else {
            locked = keyManager.inKeyguardRestrictedInputMode();
        }
        if (locked) {
            CallerUtils.showNotification(appContext, number);
        } else {
            CallerUtils.openMarkActivity(appContext, number);
        }
    }

    @Override
    public boolean isBlocked(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        // Spaces are removed and the whole number must match the tag as a regular expression, so
        // "138 0000" is tested as "1380000", and a pattern that matches only part of it fails.
        return number.replaceAll(" ", "").matches(callSettings.getTag());
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public void block(String number) {
        // Milliseconds since the last stop; a second block for the same number within 1000 ms, for
        // example 400 ms later, is dropped as a repeat.
        long duration = System.currentTimeMillis() - callState.getStopTime();
        if (duration < 1000 && callState.isNumber(number)) {
            return;
        }
        callState.markStop();
        // A started call only hides the window, and only if it is visible; a call that never
        // started may trigger a lookup instead.
        if (callState.isStarted()) {
            if (callSettings.isVisible()) {
                floatWindow.hide();
            }

        } else if (callSettings.isEditable()) {
            // An empty number falls back to the one saved by unblock or unmarkSpam, and that saved
            // number is consumed.
            if (TextUtils.isEmpty(number)) {
                String message = "number is null." + TextUtils.isEmpty(currentNumber);
                number = currentNumber;
                callState.setNumber(number);
                currentNumber = null;
            }
            queryNumber(number);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public void unblock(String number) {
        // The start is recorded even for an empty number, so later block and markSpam calls see
        // the call as started.
        callState.markStart();
        if (TextUtils.isEmpty(number)) {
            return;
        }
        currentNumber = number;
        callState.setNumber(number);
        queryNumber(number);
    }

    @Override
    public void markSpam(String number) {
        callState.markFinish();
        // An empty number with an idle time of -1 returns right after markFinish, before the
        // cleanup at the end, so the window, state and binding stay as they are.
        if (isEmptyCall(number)) {
            return;
        }
        // hasCommand starts from the active setting and becomes true once a hang-up or open-app
        // text is added below.
        boolean hasCommand = callSettings.isActive();
        // Runs only for a started call with a saved, non-whitelisted number; the call is stored
        // before currentNumber is cleared because insertCallRecord reads it.
        if (hasPendingNumber(currentNumber) && !numberClassifier.isWhitelisted(currentNumber)) {
            insertCallRecord();
            currentNumber = null;
            // A short call lasts under 3000 ms with an idle time no greater than 0, so 2500 ms
            // with idle 0 qualifies and 3000 ms does not; the added text depends on whether
            // checkKeywords matched.
            if (isShortCall() && callSettings.isEnabled()) {
                if (keywordMatched) {
                    callState.addText(appContext.getString(R.string.call_log_action_hang_up), hasCommand);
                } else {
                    callState.addText(appContext.getString(R.string.call_log_action_open_app), hasCommand);
                }
                hasCommand = true;
            }
        }
        // Notices are given only while the floating window is shown and a number is known; a call
        // with text takes the notification and reminder path, and one without text may get the
        // mark popup.
        if (isFloatWindowReady() && callState.hasNumber()) {
            if (callState.hasText()) {
                if (hasCommand) {
                    showNotification(callState.getNumber(), callState.getText());
                }
                if (callSettings.isDeletable()) {
                    showReminder();
                }
            } else if (callSettings.isChecked() && !numberClassifier.isWhitelisted(callState.getNumber())) {
                if (!interceptNumber(callState.getNumber())) {
                    showCallPopup(callState.getNumber());
                }
            }
        }
        // Clears per-call state, closes the window and unbinds; nulling serviceConnection makes
        // the next bindCallerService create a new connection.
        resetCallState();
        keywordMatched = false;
        floatWindow.close();
        if (serviceConnection != null) {
            appContext.unbindService(serviceConnection);
            serviceConnection = null;
        }
        // Visible is set by unmarkSpam and read by block to decide whether to hide the window.
        callSettings.setVisible(false);
    }

    @Override
    public void unmarkSpam(String number) {
        currentNumber = number;
        callSettings.setVisible(true);
    }

    public boolean isEmptyCall(String number) {
        // True only when there is no number and the idle time is still -1.
        return TextUtils.isEmpty(number) && callState.getIdleTime() == -1;
    }

    public boolean hasPendingNumber(String number) {
        // True when the call has started and a number was saved by unblock or unmarkSpam.
        return callState.isStarted() && !TextUtils.isEmpty(currentNumber);
    }

    public boolean isShortCall() {
        return callState.getDuration() < 3000 && callState.getIdleTime() <= 0;
    }

    public boolean isFloatWindowReady() {
        return floatWindow.isShown();
    }

    public void resetCallState() {
        callState.reset();
    }

    private void showReminder() {
    }

    private void bindCallerService() {
        // Does nothing unless hidden or active. One connection object is reused until the call ends.
        if (!callSettings.isHidden() && !callSettings.isActive()) {
            return;
        }
        // Each bind clears the keyword flag so that the rules run fresh for the new lookup.
        keywordMatched = false;
        if (serviceConnection == null) {
            serviceConnection = createServiceConnection();
        }
        Intent serviceIntent = new Intent(appContext, CallerInfoService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running.
        appContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    private void checkKeywords() {
        // Two gates apply: a call not yet started is skipped when pinned, and a started call is
        // skipped when favorite.
        if (!callState.isStarted() && callSettings.isPinned()) return;
        if (callState.isStarted() && callSettings.isFavorite()) return;
        try {
            // Rules run only in hidden mode; each rule can set keywordMatched, but none clears it.
            if (callSettings.isHidden()) {
                final String string = callSettings.getKeywords();
                // Keywords are separated by spaces, and the first one found in callState's text
                // sets the flag.
                final String[] keywords = string.split(" ");
                for (String item : keywords) {
                    if (callState.textContains(item)) {
                        keywordMatched = true;
                        break;
                    }
                }
                final String string2 = callSettings.getLabel();
                // Label rules apply only to incoming calls: a plain item matches if found, while a
                // "!" item that is found ends the scan unmatched and otherwise counts as matched.
                // So for "!x y" with neither item found, the result is matched.
                if (!string2.isEmpty() && callState.isIncoming()) {
                    final String[] list = string2.split(" ");
                    boolean matched = false;
                    for (String item : list) {
                        if (!item.startsWith("!")) {
                            if (callState.containsKeyword(item)) {
                                matched = true;
                                break;
                            }
                        } else {
                            if (callState.containsKeyword(item.replace("!", ""))) {
                                matched = false;
                                break;
                            }
                            matched = true;
                        }
                    }
                    if (matched) {
                        keywordMatched = true;
                    }
                }

                // Asterisks are dropped from the title, so "170* 171*" becomes the prefixes "170"
                // and "171", and a number starting with either sets the flag.
                final String unpinned = callSettings.getTitle().replaceAll("\\*", "");
                if (!unpinned.isEmpty()) {
                    final String[] unpinnedList = unpinned.split(" ");
                    for (String item : unpinnedList) {
                        if (callState.numberStartsWith(item)) {
                            keywordMatched = true;
                        }
                    }
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNotification(String commandName, String text) {
    }
}
