/*
 * Pays one order described by its PayInfo and reports the outcome to a PayCallBack. walletPay
 * posts the order id to the site and calls back when the answer arrives. wxPay builds a WeChat
 * PayReq from the order's wxpay fields and parks this payer in the static wxPayer; onWxResp takes
 * and clears it when the pay entry screen passes on WeChat's answer. Every failure goes through
 * fail, which shows a toast with the message before calling onFail.
 */
package net.duohuo.magappx.common.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;

/**
 * Pays an order from the user's wallet on the site, or through WeChat; WeChat's answer comes back
 * through the pay entry screen (UserWXPayEntryActivity).
 */
public class MagPayer {

    public static abstract class PayCallBack {

        /**
         * Set before onSuccess runs, so inside onSuccess isWalletPaid tells a wallet payment from
         * a WeChat one.
         */
        boolean walletPaid;

        public abstract void onSuccess();

        /**
         * Paid from the wallet; by default counts as a success.
         */
        public void onWalletSuccess() {
            walletPaid = true;
            onSuccess();
        }

        public abstract void onFail(int state, String msg);

        public boolean isWalletPaid() {
            return walletPaid;
        }
    }

    /**
     * The payer waiting for WeChat's answer.
     */
    static MagPayer wxPayer;

    Activity activity;

    PayInfo payInfo;

    PayCallBack payCallBack;

    public MagPayer(Activity activity, PayInfo payInfo, PayCallBack payCallBack) {
        this.activity = activity;
        this.payInfo = payInfo;
        this.payCallBack = payCallBack;
    }

    public void walletPay() {
        Net.url(API.Common.orderPay).param("order_id", payInfo.order_id).post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A refused answer is reported with state -1 and the server's message.
                if (result.success()) {
                    payCallBack.onWalletSuccess();
                } else {
                    fail(-1, result.msg());
                }
            }
        });
    }

    public void wxPay() {
        PayReq req = new PayReq();
        req.appId = activity.getString(R.string.wx_appid);
        // Each field is read from the order's wxpay object with SafeJsonUtil; the appId comes from
        // the app's own wx_appid string, not from the order.
        req.partnerId = SafeJsonUtil.getString(payInfo.wxpay, "partnerid");
        req.prepayId = SafeJsonUtil.getString(payInfo.wxpay, "prepayid");
        req.packageValue = SafeJsonUtil.getString(payInfo.wxpay, "package");
        req.nonceStr = SafeJsonUtil.getString(payInfo.wxpay, "noncestr");
        req.timeStamp = SafeJsonUtil.getString(payInfo.wxpay, "timestamp");
        req.sign = SafeJsonUtil.getString(payInfo.wxpay, "sign");
        // Parked before sendReq so the answer can find this payer. Only one payment can wait at a
        // time, and a newer wxPay replaces an older one.
        wxPayer = this;
        if (!WXAPIFactory.createWXAPI(activity, req.appId).sendReq(req)) {
            // sendReq returned false, so no answer will come; clearing the slot keeps a later
            // unrelated answer from reaching this payer.
            wxPayer = null;
            fail(-1, "无法打开微信支付");
        }
    }

    public static void onWxResp(BaseResp resp) {
        // Taking and clearing the slot first makes a repeated answer do nothing, and an answer
        // with no waiting payer is dropped.
        MagPayer payer = wxPayer;
        wxPayer = null;
        if (payer == null) return;
        // errCode 0 is WeChat's success code; any other code, such as a user cancel, goes to fail
        // with that code as the state.
        if (resp.errCode == 0) {
            payer.payCallBack.onSuccess();
        } else {
            payer.fail(resp.errCode, "支付未完成");
        }
    }

    void fail(int state, String msg) {
        Ioc.get(IDialog.class).showToastShort(activity, msg);
        payCallBack.onFail(state, msg);
    }
}
