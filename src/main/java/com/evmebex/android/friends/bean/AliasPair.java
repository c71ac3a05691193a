package com.evmebex.android.friends.bean;

/** The alias the current user gave another user. */
public class AliasPair {
    private String uid;
    private String alias;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
