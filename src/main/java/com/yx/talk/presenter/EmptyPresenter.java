package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;

/**
 * 空操作
 */

public class EmptyPresenter extends BasePresenter<Object> {
}
