/*
 * Holds the state of one voice call between a caller and its called users, as public fields with
 * accessors, and moves it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. Status and the isHaveACall flag are
 * linked: setStatus raises the flag for ON_THE_PHONE, and isHaveACall re-checks the status. clone
 * builds a new Session through the setters.
 */
package com.evmebex.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.greendao.model.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class Session implements Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, and a mismatch shifts every
     * later value. sessionType, freeTime, callFinalDuration and isHaveACall are not in the parcel,
     * so they keep their Java defaults here.
     */
    public Session(Parcel in) {
        channel = in.readString();
        createTime = in.readLong();
        callerUserId = in.readString();
        // Yields null when a null list was written, so beCallerUserIds may be null after
        // unparcelling.
        beCallerUserIds = in.createStringArrayList();
        status = in.readString();
        token = in.readString();
        timeTickInterval = in.readLong();
        caller = in.readParcelable(UserInfoBean.class.getClassLoader());
        beCaller = in.readParcelable(UserInfoBean.class.getClassLoader());
        voiceCallCardBean = in.readParcelable(VoiceCallCardBean.class.getClassLoader());
    }

    public static final Creator<Session> CREATOR = new Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel in) {
            return new Session(in);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };

    /**
     * Returns the first called-user id. It throws when the list is null or empty, so
     * addBeCallerUserId or setBeCallerUserIds must have run first.
     */
    public String getBeCallerUserId4Single() {
        return beCallerUserIds.get(0);
    }

    public String sessionType;

    public long getCallFinalDuration() {
        return callFinalDuration;
    }

    public void setCallFinalDuration(long callFinalDuration) {
        this.callFinalDuration = callFinalDuration;
    }

    public long callFinalDuration;

    public long getFreeTime() {
        return freeTime;
    }

    public void setFreeTime(long freeTime) {
        this.freeTime = freeTime;
    }

    public long freeTime;

    public void setVoiceCallCardBean(VoiceCallCardBean voiceCallCardBean) {
        this.voiceCallCardBean = voiceCallCardBean;
    }

    public VoiceCallCardBean getVoiceCallCardBean() {
        return voiceCallCardBean;
    }

    public VoiceCallCardBean voiceCallCardBean;
    public Session() {
        super();
    }
    public String channel;
    public long createTime;
    public String callerUserId;
    public List<String> beCallerUserIds;
    public String status;

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public String getSessionType(){
        return sessionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
        dest.writeLong(createTime);
        dest.writeString(callerUserId);
        dest.writeStringList(beCallerUserIds);
        dest.writeString(status);
        dest.writeString(token);
        dest.writeLong(timeTickInterval);
        dest.writeParcelable(caller, flags);
        dest.writeParcelable(beCaller, flags);
        dest.writeParcelable( voiceCallCardBean, flags);
    }

    /**
     * Replaces the list contents with the single id rather than appending, so the list ends with
     * exactly one entry: for example, [a, b] becomes [c]. The list is cleared in place, so a list
     * passed earlier to setBeCallerUserIds changes too.
     */
    public void addBeCallerUserId(String userId) {
        if (beCallerUserIds == null) beCallerUserIds = new ArrayList<>();
        beCallerUserIds.clear();
        beCallerUserIds.add(userId);
    }

    public String token;
    public long timeTickInterval;
    public boolean isHaveACall;
    public UserInfoBean caller;
    public UserInfoBean beCaller;

    public UserInfoBean getBeCaller() {
        return beCaller;
    }

    public void setBeCaller(UserInfoBean beCaller) {
        this.beCaller = beCaller;
    }

    public UserInfoBean getCaller() {
        return caller;
    }

    public void setCaller(UserInfoBean caller) {
        this.caller = caller;
    }

    /**
     * Returns true whenever the status is currently ON_THE_PHONE, even if the flag was never set,
     * which covers a status written straight to the public field. Otherwise it falls back to the
     * flag.
     */
    public boolean isHaveACall() {
        if ("ON_THE_PHONE".equals(getStatus())) {
            return true;
        }
        return isHaveACall;
    }

    public void setHaveACall(boolean haveACall) {
        isHaveACall = haveACall;
    }

    public String getChannel() {
        return channel;
    }

    public String getCallerUserId() {
        return callerUserId;
    }

    public void setCallerUserId(String callerUserId) {
        this.callerUserId = callerUserId;
    }

    public List<String> getBeCallerUserIds() {
        return beCallerUserIds;
    }

    public void setBeCallerUserIds(List<String> beCallerUserIds) {
        this.beCallerUserIds = beCallerUserIds;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Only ever raises the flag. A later status other than ON_THE_PHONE leaves isHaveACall true
     * until setHaveACall(false) is called.
     */
    public void setStatus(String status) {
        this.status = status;
        if ("ON_THE_PHONE".equals(status)) {
            setHaveACall(true);
        }
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getTimeTickInterval() {
        return timeTickInterval;
    }

    public void setTimeTickInterval(long timeTickInterval) {
        this.timeTickInterval = timeTickInterval;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Copies through the setters, so setStatus also raises isHaveACall for ON_THE_PHONE. The
     * caller and called-user objects are shared rather than copied, and the new list holds only
     * the first id. createTime, timeTickInterval and voiceCallCardBean stay at their defaults.
     * Like getBeCallerUserId4Single, it throws when no called-user id exists.
     */
    @Override
    public Session clone() {
        Session session = new Session();
        session.setFreeTime(getFreeTime());
        session.setCaller(getCaller());
        session.setBeCaller(getBeCaller());
        session.addBeCallerUserId(getBeCallerUserId4Single());
        session.setCallerUserId(getCallerUserId());
        session.setStatus(getStatus());
        session.setChannel(getChannel());
        session.setToken(getToken());
        session.setSessionType(getSessionType());
        session.setCallFinalDuration(getCallFinalDuration());
        return session;
    }
}
