package com.evmebex.android.voicecall;

import com.evmebex.greendao.model.UserInfoBean;

/**
 * A 1:1 voice call command carried by IM: the call channel, who invites whom, the call token and timing, the text the chat shows for it and, for a hang-up, the reason.
 */
public class VoiceCallCMDBean {
    private String channelId;
    private String inviterUserId;
    private String inviteeUserId;
    private UserInfoBean caller;
    private String token;
    private int timeTickInterval;
    private long free;
    private long createTime;
    private int reason;
    private int num;
    private String desc;
    private String extra;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getInviterUserId() {
        return inviterUserId;
    }

    public void setInviterUserId(String inviterUserId) {
        this.inviterUserId = inviterUserId;
    }

    public String getInviteeUserId() {
        return inviteeUserId;
    }

    public void setInviteeUserId(String inviteeUserId) {
        this.inviteeUserId = inviteeUserId;
    }

    public UserInfoBean getCaller() {
        return caller;
    }

    public void setCaller(UserInfoBean caller) {
        this.caller = caller;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTimeTickInterval() {
        return timeTickInterval;
    }

    public void setTimeTickInterval(int timeTickInterval) {
        this.timeTickInterval = timeTickInterval;
    }

    public long getFree() {
        return free;
    }

    public void setFree(long free) {
        this.free = free;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
