/*
 * Empty model type that satisfies AlterNickSignContract.Model and declares no members.
 */
package com.yx.talk.model;

import com.yx.talk.contract.AlterNickSignContract;

public class AlterNickSignModel implements AlterNickSignContract.Model {
}
