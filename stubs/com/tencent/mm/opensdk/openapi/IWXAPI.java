// Stand-in for the WeChat open SDK's API (a billing service, which is not rebuilt here): sends a payment request, and reads WeChat's answer from the intent that opened the pay entry screen.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    boolean sendReq(PayReq req);

    void handleIntent(Intent intent, IWXAPIEventHandler handler);
}
