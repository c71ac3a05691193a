/*
 * Holds one chat room message with its sender details, content, room, emoji and mention data, and
 * official notice text, and carries it between Android components as a Parcelable. getContent and
 * getStaticContent both overwrite the content field, switching its image extension between .png
 * and .webp when sid is nonzero. getStaticContent also caches a derived path in content2. The
 * parent VipBean's parcel data is written and read first, so its layout and this class's field
 * order must stay in step.
 */
package com.evmebex.chatroom.entity.msglist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.vip.VipBean;
import com.evmebex.chatroom.cmd.AtUserBean;

import java.util.List;

public class ChatRoomMsgBean extends VipBean implements Parcelable {
    public int userId;
    public String userName;
    public int identity;
    public String content;
    /**
     * Filled by getStaticContent on first use. Once non-null it is returned unchanged, and
     * setContent does not clear it, so later content changes never reach it. It also travels
     * through the parcel.
     */
    public String content2;
    public long roomId;
    public String type;
    public String ut;
    public String avatar;
    /**
     * A nonzero sid turns on the extension rewriting in getContent and getStaticContent. With
     * zero, content is returned untouched.
     */
    public int sid;
    public int role;
    /**
     * Only the value 1 makes isLoop return true.
     */
    public int loop;
    @SerializedName("st")
    public int bigEmojiType;//大表情
    @SerializedName("gender")
    public int gender;
    @SerializedName("age")
    public int age;
    // @的时候
    public boolean isAt;
    public List<AtUserBean> atUsers;
    // 播放控制
    public boolean isPlay;

    // 官方公告
    @SerializedName("notice_title")
    public String noticeTitle;
    @SerializedName("notice_content")
    public String noticeContent;

    public ChatRoomMsgBean() {
    }

    public int getAge() {
        return age;
    }

    public List<AtUserBean> getAtUsers() {
        return atUsers;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBigEmojiType() {
        return bigEmojiType;
    }

    /**
     * The field itself is overwritten, so the change persists after the call, and a later
     * getStaticContent call turns it back to .png. Mixed-case forms such as .Png match neither
     * check and are left as they are. With sid zero the content is returned as stored, null
     * included.
     */
    public String getContent() {
        /**
         * 替换sid中含有.png改为.webp
         */
        if (this.sid != 0 && !StringUtils.isEmptyOrNullStr(this.content) && (this.content.contains(".png") || this.content.contains(".PNG"))) {
            this.content = this.content.replace(".png", ".webp");
            this.content = this.content.replace(".PNG", ".webp");
        }
        return content;
    }

    public int getGender() {
        return gender;
    }

    public int getIdentity() {
        return identity;
    }

    public int getLoop() {
        return loop;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public int getRole() {
        return role;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getSid() {
        return sid;
    }

    /**
     * Builds a static image path next to the animated one. Example with sid 5, content2 null and
     * content "a/b/x.webp": content becomes "a/b/x.png", the prefix is "a/b/" and the file name is
     * "x.png". With bigEmojiType 1 the result is "a/b/x_.png", otherwise "a/b/_x.png". Once sid is
     * nonzero, content must be non-null here. With bigEmojiType 1 the file name also needs a dot,
     * or substring throws.
     */
    public String getStaticContent() {
        if (content2 != null) return content2;
        // With sid zero nothing is cached, and the result is getContent's plain content.
        if(this.sid == 0) return getContent();
        /**
         * 替换sid中含有.webp改为.png
         */
        if (!StringUtils.isEmptyOrNullStr(this.content) && (this.content.contains(".webp") || this.content.contains(".WEBP"))) {
            this.content = this.content.replace(".webp", ".png");
            this.content = this.content.replace(".WEBP", ".png");
        }
        // pathPrefix keeps everything up to and including the last "/", and fileName is the part
        // after it. When there is no "/", pathPrefix is empty and fileName is the whole string.
        String pathPrefix = this.content.substring(0, this.content.lastIndexOf("/") + 1);
        String fileName = this.content.substring(this.content.lastIndexOf("/") + 1, this.content.length());
        // Type 1 puts the underscore just before the extension dot. Any other value puts it in
        // front of the whole file name.
        if (bigEmojiType == 1){
            this.content2 = pathPrefix + fileName.substring(0, fileName.lastIndexOf(".")) + "_." + fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        } else {
            this.content2 = pathPrefix + "_" + fileName;
        }

        return this.content2;
    }

    public String getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUt() {
        return ut;
    }

    public boolean isAt() {
        return isAt;
    }

    public boolean isLoop() {
        return this.loop == 1;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAt(boolean at) {
        isAt = at;
    }

    public void setAtUsers(List<AtUserBean> atUsers) {
        this.atUsers = atUsers;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBigEmojiType(int bigEmojiType) {
        this.bigEmojiType = bigEmojiType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data must come first because the Parcel constructor calls super(in) before
        // reading these fields. Each write below is matched by a read of the same type, in the
        // same order, there.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeInt(this.identity);
        dest.writeString(this.content);
        dest.writeString(this.content2);
        dest.writeLong(this.roomId);
        dest.writeString(this.type);
        dest.writeString(this.ut);
        dest.writeString(this.avatar);
        dest.writeInt(this.sid);
        dest.writeInt(this.role);
        dest.writeInt(this.loop);
        dest.writeInt(this.bigEmojiType);
        dest.writeInt(this.gender);
        dest.writeInt(this.age);
        // Booleans are written as one byte, 1 or 0, and read back as true for any nonzero value.
        dest.writeByte(this.isAt ? (byte) 1 : (byte) 0);
        // A null list is written as a marker and comes back as null from createTypedArrayList.
        dest.writeTypedList(this.atUsers);
        dest.writeByte(this.isPlay ? (byte) 1 : (byte) 0);
        dest.writeString(this.noticeTitle);
        dest.writeString(this.noticeContent);
    }

    public ChatRoomMsgBean(Parcel in) {
        super(in);
        this.userId = in.readInt();
        this.userName = in.readString();
        this.identity = in.readInt();
        this.content = in.readString();
        this.content2 = in.readString();
        this.roomId = in.readLong();
        this.type = in.readString();
        this.ut = in.readString();
        this.avatar = in.readString();
        this.sid = in.readInt();
        this.role = in.readInt();
        this.loop = in.readInt();
        this.bigEmojiType = in.readInt();
        this.gender = in.readInt();
        this.age = in.readInt();
        this.isAt = in.readByte() != 0;
        this.atUsers = in.createTypedArrayList(AtUserBean.CREATOR);
        this.isPlay = in.readByte() != 0;
        this.noticeTitle = in.readString();
        this.noticeContent = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances from a parcel through the Parcel constructor and allocate
     * typed arrays of them.
     */
    public static final Creator<ChatRoomMsgBean> CREATOR = new Creator<ChatRoomMsgBean>() {
        @Override
        public ChatRoomMsgBean createFromParcel(Parcel source) {
            return new ChatRoomMsgBean(source);
        }

        @Override
        public ChatRoomMsgBean[] newArray(int size) {
            return new ChatRoomMsgBean[size];
        }
    };
}
