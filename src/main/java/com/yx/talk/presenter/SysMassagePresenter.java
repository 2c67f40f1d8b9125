/*
 * Reads one page of ten locally stored ImMessage rows straight from the database with a Sugar ORM
 * query. It selects rows that belong to the current user and whose MESSAGE_TYPE is one of the
 * eleven codes 189 through 199, ordered newest first. The list is passed to the view together with
 * the requested page number.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ToolsUtils;
import com.yx.talk.contract.SysMessageContract;
import com.yx.talk.model.SysMessageModel;

import java.util.ArrayList;
import java.util.List;

public class SysMassagePresenter extends BasePresenter<SysMessageContract.View> implements SysMessageContract.Presenter {
    private SysMessageContract.Model mModel;

    public SysMassagePresenter(){
        mModel = new SysMessageModel();
    }

    @Override
    public void getData(final int page) {
        mView.showLoading();
        List<ImMessage> mlist = null;
        try {
             // The last argument is an "offset,count" limit. Page 0 yields "0,10", the first ten
             // rows; page 2 yields "20,10", which skips 20 rows and returns up to 10.
             mlist = ImMessage.find(ImMessage.class,
                    "BELONG_TO = ? and (MESSAGE_TYPE =? or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =?  or MESSAGE_TYPE =? )",
                    new String[]{ToolsUtils.getMyUserId(), "189","190","191","192","193","194","195","196","197","198","199"}, "", "SEND_TIME DESC", page * 10 + ",10");
        } catch (Exception e) {
            e.printStackTrace();
            // A failed query reaches the view as an empty page rather than as an error, so the
            // view cannot tell a failure apart from having no messages.
            mlist = new ArrayList<>();
        }

        mlist.size();

        mView.onGetDataSuccess(mlist,page);

    }

}
