/*
 * Plain holder that fastjson fills from the order answer; money stays the server's string and is
 * shown as it is.
 */
package net.duohuo.magappx.common.pay;

import com.alibaba.fastjson.JSONObject;

/**
 * An order to pay, as the server answers it: its id, amount and title, and the WeChat payment
 * request fields ("wxpay": appid, partnerid, prepayid, package, noncestr, timestamp, sign).
 */
public class PayInfo {

    public String order_id;

    public String money;

    public String title;

    public JSONObject wxpay;
}
