package com.base.baselib.entry.shop;

/**
 * 商户 订单 状态更新 广播
 */

public class ShopUpdateOrderEventBean {

}
