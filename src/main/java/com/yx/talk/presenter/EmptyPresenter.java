package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.base.BaseView;

/**
 * 空操作
 */

public class EmptyPresenter extends BasePresenter<BaseView> {
}
