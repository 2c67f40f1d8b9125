/*
 * Implements SettingContract.Model with no members, fields or behavior of its own.
 */
package com.yx.talk.model;

import com.yx.talk.contract.SettingContract;

public class SettingModel implements SettingContract.Model {
}
