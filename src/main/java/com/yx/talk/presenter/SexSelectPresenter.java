package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.yx.talk.contract.SexSelectContract;

/**
 * 性别选择
 */
public class SexSelectPresenter extends BasePresenter<SexSelectContract.View> implements SexSelectContract.Presenter {
}
