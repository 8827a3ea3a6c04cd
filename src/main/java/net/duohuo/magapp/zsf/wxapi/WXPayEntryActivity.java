/*
 * Adds nothing of its own, and all behavior comes from UserWXPayEntryActivity.
 */
package net.duohuo.magapp.zsf.wxapi;

import net.duohuo.magappx.common.pay.wxapi.UserWXPayEntryActivity;

public class WXPayEntryActivity extends UserWXPayEntryActivity {
}
