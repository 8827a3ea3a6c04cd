/*
 * Schedules delayed reconnect attempts on one shared Timer with a delay that grows by a minute per
 * attempt. When a task fires and the core is already connected, it skips the attempt.
 */
package net.duohuo.magapp.chat;

import java.util.Timer;
import java.util.TimerTask;

import net.duohuo.core.util.LogUtil;

public class ReconnectManager {

    static int reconnectCount = 0;
    static Timer timer = new Timer();

    public  static void reconnectPeriod() {
        // Calls one to five schedule attempts at 0, 1, 2, 3 and 4 minutes. The sixth call resets
        // the count and schedules nothing; a successful open also resets it.
        if (reconnectCount > 4) {
            reconnectCount = 0;
            return;
        }

        if (!MagappChatCore.getInstance().hasLogin()) {
            return;
        }

        timer.schedule(new TimerTask() {
            public void run() {
                if (!MagappChatCore.getInstance().isConnected()) { //防止有正常连接上了
                    LogUtil.i("chat", "reconnect+period   " + reconnectCount);
                    MagappChatCore.getInstance().reconnect(null);
                }
            }

        }, reconnectCount * 60 * 1000);

        reconnectCount++;
    }
}
