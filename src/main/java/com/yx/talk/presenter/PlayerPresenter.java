/*
 * Presenter over a plain BaseView whose constructor creates a PlayerModel and adds no methods.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.base.BaseView;
import com.yx.talk.model.PlayerModel;

public class PlayerPresenter extends BasePresenter<BaseView> {

    public PlayerPresenter() {
        new PlayerModel();
    }
}
