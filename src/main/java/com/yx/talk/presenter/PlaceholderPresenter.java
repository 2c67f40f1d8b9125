package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;

public class PlaceholderPresenter extends BasePresenter<Object> {}
