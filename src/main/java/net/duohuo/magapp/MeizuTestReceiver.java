/*
 * Subclasses the Umeng push receiver without overriding anything, so it inherits all of its
 * behaviour.
 */
package net.duohuo.magapp;

import com.umeng.message.meizu.UmengMeizuPushReceiver;

public class MeizuTestReceiver extends UmengMeizuPushReceiver{
}
