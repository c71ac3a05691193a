/*
 * Holds a batch of users plus a next_offset value from an HTTP result, with the outer class taking
 * its result wrapper from RichHttpResult. Gson fills nextOffset and the users list. Each nested
 * RoomAvailableUserBean is a Serializable record of id, name, gouhao and avatar, and it can turn
 * itself into a BoxChoiceBean marked as a per-user choice.
 */
package com.evmebex.chatroom.bbox.entity;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class BoxAvailableUserVo extends RichHttpResult implements Serializable {

    /**
     * Gson leaves this at 0 when the key is absent from the JSON; the class only stores the value
     * and pages nothing itself.
     */
    @SerializedName("next_offset")
    public int nextOffset;
    /**
     * Stays null when the users key is absent, since Gson then sets nothing on the field.
     */
    @SerializedName("users")
    public List<RoomAvailableUserBean> users;

    public int getNextOffset() {
        return nextOffset;
    }

    public List<RoomAvailableUserBean> getUsers() {
        return users;
    }

    public void setNextOffset(int nextOffset) {
        this.nextOffset = nextOffset;
    }

    public void setUsers(List<RoomAvailableUserBean> users) {
        this.users = users;
    }

    @Override
    public Type typeOfT() {
        return null;
    }

    public static class RoomAvailableUserBean implements Serializable {

        @SerializedName("user_id")
        public String userId;
        @SerializedName("user_name")
        public String username;
        @SerializedName("gouhao")
        public String gouhao;
        @SerializedName("avatar")
        public String avatar;

        /**
         * Copies the user fields into a new BoxChoiceBean with filtrateType 1, so that bean's
         * component1 returns the username: a user named "host" yields a bean whose component1() is
         * "host" and whose description holds the gouhao value.
         */
        public BoxChoiceBean buildChoiceBean() {
            BoxChoiceBean choiceBean = new BoxChoiceBean();
            choiceBean.setFiltrateType(1);
            choiceBean.setUserId(userId);
            choiceBean.setTitle(username);
            choiceBean.setDescription(gouhao);
            choiceBean.setAvatar(avatar);
            return choiceBean;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getGouhao() {
            return gouhao;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGouhao(String gouhao) {
            this.gouhao = gouhao;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
