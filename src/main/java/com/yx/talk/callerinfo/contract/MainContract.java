/*
 * Pairs a view and a presenter for the record list screen, each typed against the other through
 * the base contracts. The view only shows loading, empty or list states, while the presenter
 * loads, clears and checks permissions.
 */
package com.yx.talk.callerinfo.contract;

import com.base.baselib.bean.RecordEntity;

import java.util.List;

/**
 * 来电记录界面的V, P层契约
 */

public interface MainContract  {

    interface View extends BaseView<Presenter> {
        void showLoading(boolean visible);
        void showNoCallLog(boolean visible);
        void showCallLogs(List<RecordEntity> beanList);
    }

    interface Presenter extends BasePresenter {
        void loadInCallList();
        void itemOnLongClicked(RecordEntity inCallBean);
        boolean canDrawOverlays();
        int checkPermission(String permission);
        void clearSearch(RecordEntity inCallBean);
        void clearCache();
        void clearAll();
    }
}
