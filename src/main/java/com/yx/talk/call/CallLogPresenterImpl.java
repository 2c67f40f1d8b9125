package com.yx.talk.call;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.RecordEntity;
import com.base.baselib.greendao.DaoSession;
import com.yx.talk.calllog.contract.CallLogPresenter;
import com.yx.talk.calllog.contract.CallLogView;
import com.yx.talk.permission.PermissionHelper;
import com.yx.talk.permission.PermissionHelperImpl;

import java.util.ArrayList;
import java.util.List;

public class CallLogPresenterImpl implements CallLogPresenter {

    public CallLogView view;

    PermissionHelper permissionHelper;
    DaoSession daoSession;

    private final List<RecordEntity> callLogs = new ArrayList<>();

    /**
     * PermissionHelperImpl.init must have run first, or getInstance throws here.
     */
    public CallLogPresenterImpl(CallLogView view) {
        this.view = view;
        this.permissionHelper = PermissionHelperImpl.getInstance();
        this.daoSession = BaseApp.getDaoSession();
    }

    @Override
    public boolean isLoading() {
        // Returns the overlay permission state, not a loading flag.
        return permissionHelper.canDrawOverlays();
    }

    @Override
    public void loadCallLogs() {

    }

    @Override
    public void deleteCallLog(RecordEntity callItem) {

    }

    @Override
    public void refresh() {
        // The same list instance is refilled and passed to the view on every refresh.
        List<RecordEntity> list = daoSession.getInCallBeanDao().loadAll();
        callLogs.clear();
        callLogs.addAll(list);
        view.showCallLogs(callLogs);
        view.showLoading(false);
    }

    @Override
    public void detach() {
        // Deletes every stored record, then refresh shows the empty list.
        daoSession.getInCallBeanDao().deleteAll();
        refresh();
    }
}
