package com.yx.talk.util.ali;

/**
 * The "result" JSON of an Alipay fund-transfer payment; only the order id of its response is read.
 */
public class AliPayResultBean {
    private Response alipay_fund_trans_app_pay_response;

    public Response getAlipay_fund_trans_app_pay_response() {
        return alipay_fund_trans_app_pay_response;
    }

    public static class Response {
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}
