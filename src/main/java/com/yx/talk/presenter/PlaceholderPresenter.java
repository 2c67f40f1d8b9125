/*
 * Declares no methods; it only binds BasePresenter to the plain BaseView.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.base.BaseView;

public class PlaceholderPresenter extends BasePresenter<BaseView> {}
