package com.evmebex.webview.entity;

/**
 * The user a page asks to chat with (the JSON result of evmebex://chat).
 */
public class ChatEntity {
    public String userId;
    public String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
