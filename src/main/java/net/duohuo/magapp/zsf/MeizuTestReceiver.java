package net.duohuo.magapp.zsf;

import com.umeng.message.meizu.UmengMeizuPushReceiver;

/**
 * 魅族推送测试接收器
 */
public class MeizuTestReceiver extends UmengMeizuPushReceiver {
}
