package com.evmebex.message.bean;

/**
 * A message of the secretary account: title and text, the layout it is shown with (0 plain, 1
 * with an action button), the action's link and label, a coupon's validity and the user it is
 * about.
 */
public class PlayMessageBean {
    public String title;
    public String content;
    public int layout;
    public String j_url;
    public String j_text;
    public int validity;
    public Info info;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getLayout() {
        return layout;
    }

    public String getJ_url() {
        return j_url;
    }

    public String getJ_text() {
        return j_text;
    }

    public int getValidity() {
        return validity;
    }

    public Info getInfo() {
        return info;
    }

    /** The user a message is about; type 1 is a voice call. */
    public static class Info {
        public int type;
        public String userId;
        public String username;

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }
    }
}
