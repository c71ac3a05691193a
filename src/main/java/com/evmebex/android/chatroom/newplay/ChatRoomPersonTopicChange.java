/*
 * Parcelable record of a room's topic change: the new topic, the editor's ID, name and avatar
 * string, and a text string. Longs and strings alternate in the layout, roomId, topic,
 * topic_editor, topic_editor_name, topic_editor_avator, text, and the Parcel constructor reads
 * them back in that same sequence.
 */
package com.evmebex.android.chatroom.newplay;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomPersonTopicChange implements Parcelable {

    public long roomId;
    public String topic;
    /**
     * The editor's user ID as a long, whereas topic_editor_name and topic_editor_avator hold
     * strings for the same editor.
     */
    public long topic_editor;
    public String topic_editor_name;
    public String topic_editor_avator;
    public String text;

    /**
     * Four of the six fields are strings, so a misordered read among them raises no error. It only
     * moves values between fields, for example the name into topic_editor_avator.
     */
    public ChatRoomPersonTopicChange(Parcel in) {
        roomId = in.readLong();
        topic = in.readString();
        topic_editor = in.readLong();
        topic_editor_name = in.readString();
        topic_editor_avator = in.readString();
        text = in.readString();
    }

    public static final Creator<ChatRoomPersonTopicChange> CREATOR = new Creator<ChatRoomPersonTopicChange>() {
        @Override
        public ChatRoomPersonTopicChange createFromParcel(Parcel in) {
            return new ChatRoomPersonTopicChange(in);
        }

        @Override
        public ChatRoomPersonTopicChange[] newArray(int size) {
            return new ChatRoomPersonTopicChange[size];
        }
    };

    public long getRoomId() {
        return roomId;
    }

    public String getText() {
        return text;
    }

    public String getTopic() {
        return topic;
    }

    public long getTopic_editor() {
        return topic_editor;
    }

    public String getTopic_editor_avator() {
        return topic_editor_avator;
    }

    public String getTopic_editor_name() {
        return topic_editor_name;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTopic_editor(long topic_editor) {
        this.topic_editor = topic_editor;
    }

    public void setTopic_editor_avator(String topic_editor_avator) {
        this.topic_editor_avator = topic_editor_avator;
    }

    public void setTopic_editor_name(String topic_editor_name) {
        this.topic_editor_name = topic_editor_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the constructor above. Any null string is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(roomId);
        dest.writeString(topic);
        dest.writeLong(topic_editor);
        dest.writeString(topic_editor_name);
        dest.writeString(topic_editor_avator);
        dest.writeString(text);
    }
}
