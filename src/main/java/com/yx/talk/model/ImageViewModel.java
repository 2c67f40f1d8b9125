/*
 * Empty Model with no members; it only satisfies ImageViewContract.Model.
 */
package com.yx.talk.model;

import com.yx.talk.contract.ImageViewContract;

public class ImageViewModel implements ImageViewContract.Model {
}
