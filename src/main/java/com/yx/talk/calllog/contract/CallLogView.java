/*
 * Declares the callbacks a presenter uses to show record lists and loading state.
 */
package com.yx.talk.calllog.contract;

import com.base.baselib.bean.RecordEntity;

import java.util.List;

public interface CallLogView {
    void showCallLogs(List<RecordEntity> logs);
    void showLoading(boolean loading);
}
