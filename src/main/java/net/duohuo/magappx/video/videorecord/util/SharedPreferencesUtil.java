/*
 * Reads and writes a few values in the private "mag_settings" preferences file. Writes use
 * apply(), which saves in the background. Reads give 0 or false when a key was never written.
 */
package net.duohuo.magappx.video.videorecord.util;

import android.content.Context;
import android.content.SharedPreferences;

import net.duohuo.core.ioc.Ioc;

/**
 * Small local settings: the recorder's last device orientation, chat notification switch, group
 * names and which red packets or tickets were received.
 */
public class SharedPreferencesUtil {

    /**
     * Each instance opens the same named file through the application context, so all instances
     * see the same values.
     */
    SharedPreferences sp = Ioc.getApplicationContext().getSharedPreferences("mag_settings", Context.MODE_PRIVATE);

    public int getOrientation() {
        return sp.getInt("orientation", 0);
    }

    public void saveOrientation(int orientation) {
        sp.edit().putInt("orientation", orientation).apply();
    }

    public boolean getChatNotify() {
        return sp.getBoolean("chat_notify", false);
    }

    public void setChatNotify(boolean notify) {
        sp.edit().putBoolean("chat_notify", notify).apply();
    }

    /**
     * Keys are built from a prefix and the id; for example, group "12" is stored under
     * "group_name_12".
     */
    public void setGroupName(String groupId, String name) {
        sp.edit().putString("group_name_" + groupId, name).apply();
    }

    /**
     * One boolean is kept for each message id, under "receive_" plus the id.
     */
    public void setReceiveState(String msgId, boolean received) {
        sp.edit().putBoolean("receive_" + msgId, received).apply();
    }
}
