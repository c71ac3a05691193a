/*
 * Holds one listed user's fields as plain getters and setters. The only derived value is
 * getDisplayName, which prefers a non-empty alias over the user name. username and alias have
 * setters but no getters, so they are read back only through getDisplayName.
 */
package com.evmebex.android.friends.bean;

/**
 * One user in a follow, fan or friend list. state is the relation shown on the row's button (1 or
 * 4: not followed, 2: followed, 3: friends).
 */
public class FocusonBean {
    private String mid;
    private String username;
    private String alias;
    private String avatar;
    private String photo;
    private String signature;
    private String user_icon;
    private String cate_desc;
    private String jump_url;
    private long icon_id;
    private int online_status;
    /**
     * Kept as a String, so callers compare it with "2" or "3" as text, not as ints.
     */
    private String state;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /** The alias when there is one, else the user name. */
    public String getDisplayName() {
        // An empty alias counts as none: alias "" with username "Ann" gives "Ann", and alias
        // "Boss" gives "Boss". The result can still be null when both fields are unset.
        return alias == null || alias.isEmpty() ? username : alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public String getCate_desc() {
        return cate_desc;
    }

    public void setCate_desc(String cate_desc) {
        this.cate_desc = cate_desc;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public long getIcon_id() {
        return icon_id;
    }

    public void setIcon_id(long icon_id) {
        this.icon_id = icon_id;
    }

    public int getOnline_status() {
        return online_status;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
