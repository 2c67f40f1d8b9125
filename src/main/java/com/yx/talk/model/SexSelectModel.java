/*
 * Implements SexSelectContract.Model with no members, fields or behavior of its own.
 */
package com.yx.talk.model;

import com.yx.talk.contract.SexSelectContract;

public class SexSelectModel implements SexSelectContract.Model {
}
