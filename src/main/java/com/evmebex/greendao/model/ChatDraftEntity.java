/*
 * Chat draft record holding one text draft per composite id, parcelable so it can pass between
 * Android components. The setter prefixes the id with the signed-in user, while the constructors
 * store the id exactly as given.
 */
package com.evmebex.greendao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.app.AppMaster;

/**
 * 聊天草稿实体表
 */
public class ChatDraftEntity implements Parcelable {

    public String compositeId;    //联合主键（格式：UserID_OtherRelatedID）
    public String draft;        //草稿内容

    public ChatDraftEntity(String compositeId, String draft) {
        this.compositeId = compositeId;
        this.draft = draft;
    }

    public ChatDraftEntity() {
    }

    public String getCompositeId() {
        return this.compositeId;
    }

    public void setCompositeId(String compositeId) {
        // Prefixes the current user id, so passing abc while user 7 is signed in stores 7_abc;
        // passing an already prefixed id would prefix it again.
        this.compositeId = AppMaster.getInstance().getUserId_2() + "_" + compositeId;
    }

    public String getDraft() {
        return this.draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads: id, then draft.
        dest.writeString(this.compositeId);
        dest.writeString(this.draft);
    }

    public ChatDraftEntity(Parcel in) {
        this.compositeId = in.readString();
        this.draft = in.readString();
    }

    public static final Parcelable.Creator<ChatDraftEntity> CREATOR = new Parcelable.Creator<ChatDraftEntity>() {
        @Override
        public ChatDraftEntity createFromParcel(Parcel source) {
            return new ChatDraftEntity(source);
        }

        @Override
        public ChatDraftEntity[] newArray(int size) {
            return new ChatDraftEntity[size];
        }
    };


}
