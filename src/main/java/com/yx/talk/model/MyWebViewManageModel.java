/*
 * Empty Model with no members; it only satisfies MyWebViewManageContract.Model.
 */
package com.yx.talk.model;

import com.yx.talk.contract.MyWebViewManageContract;

public class MyWebViewManageModel implements MyWebViewManageContract.Model {
}
