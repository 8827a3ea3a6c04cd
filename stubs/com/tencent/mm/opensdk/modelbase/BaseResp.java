// Stand-in for the WeChat open SDK's answer (a billing service, which is not rebuilt here): errCode 0 is success, -2 cancelled.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
}
