package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.base.BaseView;

/**
 * Adds no requests to BasePresenter; its view is any BaseView.
 */
public class BlankPresenter extends BasePresenter<BaseView> {


}
