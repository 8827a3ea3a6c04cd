// Plain billing stand-in for the WeChat open SDK: there is no WeChat here, so a payment request is refused (unpaid) and any answer read is "cancelled" (-2), unless a test sets paid for its own run.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    /** Set only by a test, for its own run: requests are then taken and answered paid (0). */
    public static boolean paid;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(PayReq req) {
                return paid;
            }

            @Override
            public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
                BaseResp resp = new BaseResp();
                resp.errCode = paid ? 0 : -2;
                handler.onResp(resp);
            }
        };
    }
}
