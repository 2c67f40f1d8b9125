package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.yx.talk.contract.SettingContract;

/**
 * 设置
 */
public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {
}
