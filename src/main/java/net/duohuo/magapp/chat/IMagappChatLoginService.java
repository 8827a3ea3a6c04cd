/*
 * Signs the chat account in with a user id and token, reporting through the callback, or signs it
 * out.
 */
package net.duohuo.magapp.chat;

import net.duohuo.magapp.chat.callback.LoginStateCallback;

/**
 * Login and logout of the chat account.
 */
public interface IMagappChatLoginService {

    void login(String userId, String token, LoginStateCallback loginStateCallback);

    void logout();
}
