/*
 * Receives the outcome of a chat login: success, or an error code and message.
 */
package net.duohuo.magapp.chat.callback;

/**
 * Result of a chat login, called on the main thread.
 */
public interface LoginStateCallback {

    void onSuccess();

    void onError(int errorCode, String errorMsg);
}
