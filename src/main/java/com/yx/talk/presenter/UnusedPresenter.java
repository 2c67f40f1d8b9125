/*
 * Extends BasePresenter for a BaseView and declares no members.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.base.BaseView;

public class UnusedPresenter extends BasePresenter<BaseView> {
}
