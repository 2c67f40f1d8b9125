/*
 * Declares no members; all behaviour comes from BasePresenter typed to this screen's view.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.yx.talk.contract.AlterNickSignContract;

public class AlterNickSignPresenter extends BasePresenter<AlterNickSignContract.View> implements AlterNickSignContract.Presenter {
}
