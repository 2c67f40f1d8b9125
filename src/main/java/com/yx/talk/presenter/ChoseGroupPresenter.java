/*
 * Ties the choose-group view to the base presenter and adds no requests or state of its own.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.yx.talk.contract.ChoseGroupContract;

public class ChoseGroupPresenter extends BasePresenter<ChoseGroupContract.View> implements ChoseGroupContract.Presenter {


}
