/*
 * Implements PhoneConstantContract.Model with no members, fields or behavior of its own.
 */
package com.yx.talk.model;

import com.yx.talk.contract.PhoneConstantContract;

public class PhoneConstantModel implements PhoneConstantContract.Model {
}
