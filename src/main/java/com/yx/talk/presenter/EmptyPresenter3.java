/*
 * Extends BasePresenter for a BaseView and adds no fields or methods.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.base.BaseView;

public class EmptyPresenter3 extends BasePresenter<BaseView> {
}
