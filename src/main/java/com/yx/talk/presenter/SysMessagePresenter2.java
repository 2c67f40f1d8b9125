/*
 * Loads one page of the current user's system messages from the local Sugar ORM table, newest
 * first, and passes the list with its page number to the MessageListView; the query runs
 * synchronously on the calling thread.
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

public class SysMessagePresenter2 extends BasePresenter<MessageListView> {

    public SysMessagePresenter2( ) {
        new SysMessageModel(  );
    }

    public void loadSysMessages( final int page) {
        view.showLoading();
        List<ImMessage> list = null;
        try {
            // Unlike the business-message query there is no BIZ_TYPE condition, so any row owned
            // by the current user with a MESSAGE_TYPE from 189 to 199 matches; ten rows per page
            // start at offset page*10, so page 1 gives rows 11 to 20.
            list = SugarRecord.find(ImMessage.class, "BELONG_TO = ? and (MESSAGE_TYPE =? or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =? )",
                    new String[]{
                            ChatUtils.getCurrentUserId(),
                            "189", "190", "191", "192", "193", "194", "195", "196", "197", "198", "199"},
                    "", "SEND_TIME DESC", "" + (page * 10) + ",10");

        } catch (Exception e) {
            e.printStackTrace();
            // A failed query yields an empty list, so onGetDataSuccess is still called for the
            // requested page.
            list = new ArrayList<>();
        }
        list.size();
        view.onGetDataSuccess( list, page );
    }
}
