/*
 * handleIntent parses the intent WeChat started this screen with and calls onResp with the payment
 * answer. onResp forwards it to MagPayer, whose waiting payer runs its callback, and then this
 * screen finishes at once.
 */
package net.duohuo.magappx.common.pay.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.pay.MagPayer;

/**
 * The screen WeChat opens with the answer of a payment: hands it to the waiting MagPayer and closes.
 */
public class UserWXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same wx_appid string that MagPayer.wxPay puts into its request.
        WXAPIFactory.createWXAPI(this, getString(R.string.wx_appid)).handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        MagPayer.onWxResp(resp);
        finish();
    }
}
