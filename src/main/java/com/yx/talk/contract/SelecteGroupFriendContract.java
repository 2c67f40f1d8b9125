/*
 * Declares creating a group and loading a group by id, both yielding ImGroupEntivity. Only the
 * lookup has an error callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface SelecteGroupFriendContract {
    interface Model {

        Observable<ImGroupEntivity> createGroup(String userId, String name, String description, String token);

        Observable<ImGroupEntivity> getGroupById(String groupId, String user_id);
    }

    interface View extends IBaseView {
        void onCreateGroupSuccess(ImGroupEntivity outPut);


        void onGetGroupByIdSuccess(ImGroupEntivity outPut);

        void onGetGroupByIdError(ApiException e);

    }

    interface Presenter {
        /**
         * The model takes userId, name, description and token. By position, groupName goes to
         * name, items to description and toString to token.
         */
        void createGroup(String userId, String groupName, String items, String toString);

        public void getGroupById(String group_id, String user_id);

    }
}
