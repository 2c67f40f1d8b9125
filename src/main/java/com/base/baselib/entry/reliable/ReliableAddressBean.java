package com.base.baselib.entry.reliable;

public class ReliableAddressBean {
}
