/*
 * Declares the presenter side of the call log screen: loading, refreshing and deleting records,
 * reporting load state, and detaching.
 */
package com.yx.talk.calllog.contract;

import com.base.baselib.bean.RecordEntity;

public interface CallLogPresenter {

    void loadCallLogs();

    void refresh();

    void deleteCallLog(RecordEntity target);

    boolean isLoading();

    void detach();
}
