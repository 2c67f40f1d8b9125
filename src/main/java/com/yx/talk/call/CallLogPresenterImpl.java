/*
 * Presents screened-call records: it imports callers from the system call log into the local
 * record table and hands all stored records to the view. refresh reloads the table into one reused
 * list, and detach drops the view.
 */
package com.yx.talk.call;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CallLog;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.RecordEntity;
import com.base.baselib.greendao.DaoSession;
import com.base.baselib.greendao.InCallBeanDao;
import com.yx.talk.calllog.contract.CallLogPresenter;
import com.yx.talk.calllog.contract.CallLogView;
import com.yx.talk.calllog.number.PhoneNumberNormalizer;
import com.yx.talk.helper.PhoneNumbers;
import com.yx.talk.permission.PermissionHelper;
import com.yx.talk.permission.PermissionHelperImpl;

import java.util.ArrayList;
import java.util.List;

public class CallLogPresenterImpl implements CallLogPresenter {

    public CallLogView view;

    PermissionHelper permissionHelper;
    DaoSession daoSession;

    private final List<RecordEntity> callLogs = new ArrayList<>();

    public CallLogPresenterImpl(CallLogView view) {
        this.view = view;
        this.permissionHelper = PermissionHelperImpl.getInstance();
        this.daoSession = BaseApp.getDaoSession();
    }

    @Override
    public boolean isLoading() {
        // Reports whether overlays may be drawn, as decided by the permission helper.
        return permissionHelper.canDrawOverlays();
    }

    /**
     * Adds each number that called (incoming or missed, newest first) from the system call log to
     * the stored records, once a number, then shows them. Without READ_CALL_LOG only the records
     * already stored are shown.
     */
    @Override
    public void loadCallLogs() {
        if (permissionHelper.checkPermission(Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
            // The cursor is closed by try-with-resources, and its columns are read by index as
            // number, date and type, newest first.
            try (Cursor cur = BaseApp.getInstance().getContentResolver().query(CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.TYPE}, null, null, CallLog.Calls.DATE + " DESC")) {
                while (cur != null && cur.moveToNext()) {
                    // Normalizing first lets the same caller in different formats match one stored
                    // row.
                    String number = PhoneNumberNormalizer.normalize(cur.getString(0));
                    // Outgoing calls are skipped and a number already stored is not added again;
                    // because rows arrive newest first, a new number keeps the time of its latest
                    // call.
                    if (cur.getInt(2) != CallLog.Calls.OUTGOING_TYPE && daoSession.getInCallBeanDao().queryBuilder()
                            .where(InCallBeanDao.Properties.Phone.eq(number)).count() == 0) {
                        RecordEntity record = new RecordEntity();
                        record.setRemark(number);
                        record.setTitle("0");
                        record.setAddress(PhoneNumbers.getLocation(number));
                        record.setTime(cur.getLong(1));
                        daoSession.getInCallBeanDao().insert(record);
                    }
                }
            }
        }
        refresh();
    }

    @Override
    public void deleteCallLog(RecordEntity callItem) {

    }

    @Override
    public void refresh() {
        // The same list instance is cleared and refilled, then handed to the view, and the loading
        // indicator is hidden.
        List<RecordEntity> list = daoSession.getInCallBeanDao().loadAll();
        callLogs.clear();
        callLogs.addAll(list);
        view.showCallLogs(callLogs);
        view.showLoading(false);
    }

    @Override
    public void detach() {
        // Releases the view; stored records are kept.
        view = null;
    }
}
