package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.yx.talk.model.CollectionCodeModel;

public class CollectionCodePresenter extends BasePresenter<Object> {

    /**
     * Constructs a CollectionCodeModel and keeps no reference to it.
     */
    public CollectionCodePresenter() {
        new CollectionCodeModel();
    }
}
