/*
 * Eagerly created singleton of the chat account; getLoginService returns that same object as its
 * login interface.
 */
package net.duohuo.magapp.chat;

/**
 * The app's single chat account.
 */
public class MagappChatCore extends MagappChatAccount {

    static MagappChatCore instance = new MagappChatCore();

    public static MagappChatCore getInstance() {
        return instance;
    }

    public IMagappChatLoginService getLoginService() {
        return this;
    }
}
