/*
 * Adds nothing to BasePresenter; it only binds it to FriendContract's view.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.yx.talk.contract.FriendContract;

public class FriendPresenter extends BasePresenter<FriendContract.View> implements FriendContract.Presenter {
}
