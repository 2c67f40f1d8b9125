/*
 * A presenter bound to BaseView that adds no members of its own.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.base.BaseView;

public class PlaceholderPresenter2 extends BasePresenter<BaseView>{

}
