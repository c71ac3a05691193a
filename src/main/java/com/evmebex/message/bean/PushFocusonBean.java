package com.evmebex.message.bean;

/**
 * A "new follower" push of the secretary account: its title and text.
 */
public class PushFocusonBean {
    public String title;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
