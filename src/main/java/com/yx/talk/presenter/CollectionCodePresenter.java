/*
 * Builds a CollectionCodeModel on construction but keeps no reference and exposes no requests.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.base.BaseView;
import com.yx.talk.model.CollectionCodeModel;

public class CollectionCodePresenter extends BasePresenter<BaseView> {

    public CollectionCodePresenter() {
        new CollectionCodeModel();
    }
}
