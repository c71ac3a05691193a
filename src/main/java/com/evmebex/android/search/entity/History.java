/*
 * Stores one search history entry: the searched word in value, grouped under key, plus a row id.
 */
package com.evmebex.android.search.entity;

/**
 * 搜索历史表: one search word (value) under a history key.
 */
public class History {

    public Long _id;
    public String key;
    public String value;

    public History(Long _id, String key, String value) {
        this._id = _id;
        this.key = key;
        this.value = value;
    }

    /**
     * Takes value before key, the reverse of the three-argument constructor's order, and leaves
     * _id null.
     */
    public History(String value, String key) {
        this.value = value;
        this.key = key;
    }

    public History() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
