/*
 * Holds a payment result made of a trade response object plus sign and sign_type strings; it does
 * not extend BaseBean.
 */
package com.online.store.mystore.model;

public class AlipayResultBean
{
    public AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;
    public String sign;
    public String sign_type;

    /**
     * Static nested class, so it can be created without an outer AlipayResultBean.
     */
    public static class AlipayTradeAppPayResponseBean
    {
        public String code;
        public String msg;
        public String app_id;
        public String auth_app_id;
        public String charset;
        public String timestamp;
        public String total_amount;
        public String trade_no;
        public String seller_id;
        public String out_trade_no;
    }
}
