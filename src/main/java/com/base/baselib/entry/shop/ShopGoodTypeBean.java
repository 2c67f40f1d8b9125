package com.base.baselib.entry.shop;

public class ShopGoodTypeBean {
}
