// Plain billing stand-in for the WeChat open SDK: there is no WeChat here, so a payment request is refused (unpaid) and any answer read is "cancelled" (-2), unless a test sets paid for its own run.
// It keeps the orders it took paid, which the server replacement asks about as the site asks WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    /** Set only by a test, for its own run: requests are then taken and answered paid (0). */
    public static boolean paid;

    /** The orders (prepay ids) taken while a test had set paid. */
    static final java.util.Set<String> paidOrders = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Whether the order was paid: only one taken while a test had set paid. */
    public static boolean isPaid(String prepayId) {
        return prepayId != null && paidOrders.contains(prepayId);
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(PayReq req) {
                if (paid && req.prepayId != null) paidOrders.add(req.prepayId);
                return paid;
            }

            @Override
            public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // The intent is ignored in this stub, which answers from paid alone, unlike the
                // WeChat SDK, which reads the answer WeChat put into the intent.
                BaseResp resp = new BaseResp();
                resp.errCode = paid ? 0 : -2;
                handler.onResp(resp);
            }
        };
    }
}
