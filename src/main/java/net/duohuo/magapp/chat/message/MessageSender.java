/*
 * Queues outgoing messages and sends them one at a time over a websocket on a background thread.
 * add appends under the list's lock. Each sendMessage call starts a new thread, and sendLock lets
 * only one thread drain at a time. A message leaves the queue only after send returns, with a
 * one-second pause between sends.
 */
package net.duohuo.magapp.chat.message;

import java.util.ArrayList;

import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.chat.MagWebSocketClient;
import net.duohuo.magapp.chat.message.model.MagappMessage;

/**
 * @className：消息发送器
 * @description：按顺序逐条发送队列中的消息
 */

public class MessageSender {
    /**
     * Shared by callers and sender threads; every access here locks on the list itself.
     */
    private ArrayList<MagappMessage> list;
    /**
     * Serializes drain threads so two calls never send the same head message twice.
     */
    private final Object sendLock = new Object();

    public MessageSender() {
        list = new ArrayList<>();
    }
    public void add(MagappMessage magappMessage) {
        synchronized (list) {
            list.add(magappMessage);
        }
    }

    /**
     * Returns the live queue, not a copy; outside code that changes it should lock on it as add
     * does.
     */
    public ArrayList<MagappMessage> getSendList() {
        return list;
    }

    /**
     * The synchronized modifier only covers starting the thread; the sending itself is serialized
     * by sendLock.
     */
    public synchronized void sendMessage(final MagWebSocketClient webSocketClient) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (sendLock) {
                    while (true){
                        // The check comes before the message is taken, so on disconnect the unsent
                        // message stays in the list for a later call.
                        if(!webSocketClient.isOpen()){//如果连接断开了，那就不往下走了
                            return;
                        }
                        MagappMessage magappMessage;
                        synchronized (list) {
                            if (list.isEmpty()) {
                                break;
                            }
                            magappMessage=list.get(0);
                        }
                        // The head is read but not yet removed, so if send throws, the message
                        // stays queued for a later call.
                        webSocketClient.send(magappMessage.getSendJson().toJSONString());
                        synchronized (list) {
                            // Removal happens only after a successful send, keeping the queue head
                            // as the next message to send.
                            list.remove(0);
                        }
                        // Spaces sends one second apart, so a queue of five messages takes about
                        // five seconds to drain.
                        Thread.currentThread().sleep(1000);
                    }
                    }
                } catch (Exception e) {
                    // Any exception ends this drain thread after logging; the remaining messages
                    // wait for the next sendMessage call.
                    LogUtil.v("devlog",e.toString());
                }
            }
        }).start();
    }
}
