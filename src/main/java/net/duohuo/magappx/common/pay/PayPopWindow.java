/*
 * An ActionSheet that shows the amount at the top and offers two items, wallet or WeChat. A tap
 * builds a MagPayer for the order and starts that payment. payOrder is the usual entry point: it
 * posts the order request, then opens this sheet with the parsed PayInfo and the caller's
 * callback.
 */
package net.duohuo.magappx.common.pay;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.ActionSheet;

/**
 * Asks how to pay an order (wallet or WeChat), showing its amount, and pays it that way.
 */
public class PayPopWindow extends ActionSheet {

    MagPayer.PayCallBack payCallBack;

    public PayPopWindow(final Activity activity, final PayInfo payInfo) {
        super(activity);
        TextView moneyV = new TextView(activity);
        moneyV.setText("需支付 ¥" + payInfo.money);
        moneyV.setGravity(Gravity.CENTER);
        moneyV.setPadding(0, IUtil.dip2px(activity, 15), 0, IUtil.dip2px(activity, 15));
        addItemView(moneyV);
        // onAction treats index 0 as the wallet and any other value as WeChat, so the order of
        // these labels must match.
        setItems("余额支付", "微信支付");
        setOnActionClickListener(new OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer item) {
                // payCallBack is read at tap time, not at construction, so setPayCallBack after
                // building the sheet still takes effect.
                MagPayer payer = new MagPayer(activity, payInfo, payCallBack);
                if (item == 0) {
                    payer.walletPay();
                } else {
                    payer.wxPay();
                }
            }
        });
    }

    public void setPayCallBack(MagPayer.PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    /**
     * Posts the order request, then shows the order to be paid; a refused order shows the server's
     * message.
     */
    public static void payOrder(final MagBaseActivity activity, Net order, final MagPayer.PayCallBack payCallBack) {
        order.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // An order answer with no data can't be paid, so it gets the same toast as a
                // refusal.
                if (!result.success() || result.getData() == null) {
                    activity.showToast(result.msg());
                    return;
                }
                // The data is serialized again and parsed into PayInfo, which fills its fields
                // from the keys with the same names.
                PayPopWindow window = new PayPopWindow(activity, JSON.parseObject(result.getData().toJSONString(), PayInfo.class));
                window.setPayCallBack(payCallBack);
                window.show(activity);
            }
        });
    }
}
