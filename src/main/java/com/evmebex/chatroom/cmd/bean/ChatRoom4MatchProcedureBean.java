/*
 * Adds two ints, template and procedure, to the ChatRoomCMDBean fields so that the command can be
 * read from JSON by Gson and carried in a Parcel.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoom4MatchProcedureBean extends ChatRoomCMDBean implements Parcelable{

    @SerializedName("template")
    public int template;
    public int procedure;

    public int getProcedure() {
        return procedure;
    }

    public int getTemplate() {
        return template;
    }

    public void setProcedure(int procedure) {
        this.procedure = procedure;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written first and super(in) reads them first; template and then
        // procedure follow in the same order on both sides, and since both are ints, swapping them
        // on one side only would exchange their values without any error.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.template);
        dest.writeInt(this.procedure);
    }

    public ChatRoom4MatchProcedureBean() {
    }

    public ChatRoom4MatchProcedureBean(Parcel in) {
        super(in);
        this.template = in.readInt();
        this.procedure = in.readInt();
    }

    public static final Parcelable.Creator<ChatRoom4MatchProcedureBean> CREATOR = new Parcelable.Creator<ChatRoom4MatchProcedureBean>() {
        @Override
        public ChatRoom4MatchProcedureBean createFromParcel(Parcel source) {
            return new ChatRoom4MatchProcedureBean(source);
        }

        @Override
        public ChatRoom4MatchProcedureBean[] newArray(int size) {
            return new ChatRoom4MatchProcedureBean[size];
        }
    };
}
