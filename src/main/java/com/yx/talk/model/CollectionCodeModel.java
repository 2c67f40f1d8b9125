/*
 * Empty model type that satisfies CollectionCodeContract.Model and declares no members.
 */
package com.yx.talk.model;

import com.yx.talk.contract.CollectionCodeContract;

public class CollectionCodeModel implements CollectionCodeContract.Model {
}
