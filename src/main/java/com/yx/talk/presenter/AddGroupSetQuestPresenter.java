/*
 * Holds no requests or state; it only types BasePresenter to AddGroupSetQuestContract.View.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.yx.talk.contract.AddGroupSetQuestContract;

public class AddGroupSetQuestPresenter extends BasePresenter<AddGroupSetQuestContract.View> implements AddGroupSetQuestContract.Presenter{
}
