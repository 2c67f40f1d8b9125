/*
 * An empty class: its instances carry no data, and only their type signals anything.
 */
package com.base.baselib.entry.reliable;

public class ReliableCommitUserEvent {
}
