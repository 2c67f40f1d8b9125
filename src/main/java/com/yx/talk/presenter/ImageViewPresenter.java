/*
 * Ties the image view contract to the base presenter, adding no behaviour.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.yx.talk.contract.ImageViewContract;

public class ImageViewPresenter extends BasePresenter<ImageViewContract.View> implements ImageViewContract.Presenter{

}
