/*
 * Presenter for the local-friend selection view that declares no members of its own and relies
 * only on what BasePresenter provides.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.yx.talk.contract.SelecteLocalFriendContract;

public class SelecteLocalFriendPresenter extends BasePresenter<SelecteLocalFriendContract.View> implements
        SelecteLocalFriendContract.Presenter{
}
