/*
 * Adds no requests of its own to BasePresenter; any BaseView fits.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.base.BaseView;

public class EmptyPresenter2 extends BasePresenter<BaseView> {


}
