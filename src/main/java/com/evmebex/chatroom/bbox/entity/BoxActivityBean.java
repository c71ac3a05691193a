/*
 * Carries an image URL and an integer switch value, mapped by Gson from the JSON keys url_img and
 * switch, with plain accessors; it is Serializable, so it can go through Java serialization.
 */
package com.evmebex.chatroom.bbox.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BoxActivityBean implements Serializable {

    @SerializedName("url_img")
    public String boxImage;
    @SerializedName("switch")
    public int state;

    public String getBoxImage() {
        return boxImage;
    }

    public int getState() {
        return state;
    }

    public void setBoxImage(String boxImage) {
        this.boxImage = boxImage;
    }

    public void setState(int state) {
        this.state = state;
    }
}
