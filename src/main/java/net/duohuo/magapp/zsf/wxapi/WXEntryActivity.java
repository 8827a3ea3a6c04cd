/*
 * Adds nothing of its own, and all behavior comes from WXCallbackActivity.
 */
package net.duohuo.magapp.zsf.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
}
