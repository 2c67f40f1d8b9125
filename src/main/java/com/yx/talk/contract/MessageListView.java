/*
 * Receives a loaded list of ImMessage with an int position; only showLoading is re-declared from
 * BaseView.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.sugar.ImMessage;

import java.util.List;

public interface MessageListView extends BaseView {
    @Override
    void showLoading();
    void onGetDataSuccess(List<ImMessage> messageList, int position);
}
