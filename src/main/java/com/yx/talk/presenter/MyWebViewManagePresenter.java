/*
 * Ties the web-view management contract to BasePresenter, adding no requests or state.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.yx.talk.contract.MyWebViewManageContract;

public class MyWebViewManagePresenter extends BasePresenter<MyWebViewManageContract.View> implements MyWebViewManageContract.Presenter {
}
