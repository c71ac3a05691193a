package com.evmebex.android.relogins.entity;

import android.text.TextUtils;

/** A Weibo user's profile (gender "m", "f" or "n"); without an id the token was not accepted. */
public class SinaUserInfo {
    private String id;
    private String screen_name;
    private String avatar_large;
    private String gender;

    /** Weibo answered with a user, so the access token was valid. */
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(id);
    }

    public String getId() {
        return id;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public String getAvatar_large() {
        return avatar_large;
    }

    public String getGender() {
        return gender;
    }
}
