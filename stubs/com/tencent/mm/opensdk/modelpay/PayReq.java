// Stand-in for the WeChat open SDK's payment request (a billing service, which is not rebuilt here): the order fields the app fills in.
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
