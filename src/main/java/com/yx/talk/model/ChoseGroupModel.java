/*
 * Empty model type that satisfies ChoseGroupContract.Model and has no members.
 */
package com.yx.talk.model;

import com.yx.talk.contract.ChoseGroupContract;

public class ChoseGroupModel implements ChoseGroupContract.Model {
}
