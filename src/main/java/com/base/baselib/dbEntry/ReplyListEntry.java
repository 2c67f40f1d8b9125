/*
 * Declares an empty type used as getExistReplyItem's return type.
 */
package com.base.baselib.dbEntry;

public class ReplyListEntry {
}
