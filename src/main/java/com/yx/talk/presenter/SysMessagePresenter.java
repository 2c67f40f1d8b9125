/*
 * Reads a page of system messages for the current user from the local Sugar ORM store, with no
 * network call, and gives it to a MessageListView.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;
import com.yx.talk.contract.MessageListView;
import com.yx.talk.model.SysMessageModel;

import java.util.ArrayList;
import java.util.List;

public class SysMessagePresenter extends BasePresenter<MessageListView> {

    public SysMessagePresenter() {
        new SysMessageModel();
    }

    /**
     * Page is zero-based with ten rows each, newest SEND_TIME first. For example, page 3 gives
     * limit "30,10", which skips 30 rows.
     */
    public void loadMessages(int page) {
        view.showLoading();
        List<ImMessage> list;
        try {
            // Bindings are positional, so a code added to args needs its own MESSAGE_TYPE
            // placeholder.
            String[] args = {"2", ChatUtils.getCurrentUserId(), "189", "190", "191", "192", "193", "194", "195", "196",
                    "197", "198", "199", "900"};
            list = SugarRecord.find(ImMessage.class, "BIZ_TYPE = ? and BELONG_TO = ? and (MESSAGE_TYPE =? or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =? or MESSAGE_TYPE =? )",
                    args, "", "SEND_TIME DESC", page * 10 + ",10");

        } catch (Exception e) {
            e.printStackTrace();
            // Any query failure yields an empty list, which is still delivered through
            // onGetDataSuccess.
            list = new ArrayList<>();
        }
        list.size();
        view.onGetDataSuccess(list, page);


    }
}
