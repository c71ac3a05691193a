/*
 * Carries four string fields for an information entry and parcels them so Android can pass the
 * object between components. The write sequence in writeToParcel and the read sequence in the
 * Parcel constructor must match exactly. CREATOR routes Android's unparceling to that constructor.
 */
package com.evmebex.android.me.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyMsgInformationIfonBean implements Parcelable{
    public String information_id;
    public String forum_title;
    public String yard_id;
    public String bg_image;
    
    public MyMsgInformationIfonBean() {
    }
    
    public String getBg_image() {
        return bg_image;
    }
    public String getForum_title() {
        return forum_title;
    }
    public String getInformation_id() {
        return information_id;
    }
    public String getYard_id() {
        return yard_id;
    }
    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }
    public void setForum_title(String forum_title) {
        this.forum_title = forum_title;
    }
    public void setInformation_id(String information_id) {
        this.information_id = information_id;
    }
    public void setYard_id(String yard_id) {
        this.yard_id = yard_id;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel order is information_id, forum_title, bg_image, yard_id, which differs from the
        // field declaration order. Keep the constructor below matching this list, not the
        // declarations.
        parcel.writeString(information_id);
        parcel.writeString(forum_title);
        parcel.writeString(bg_image);
        parcel.writeString(yard_id);
    }
    
    public MyMsgInformationIfonBean(Parcel parcel) {
        super();
        this.information_id = parcel.readString();
        this.forum_title = parcel.readString();
        this.bg_image = parcel.readString();
        this.yard_id = parcel.readString();
    }
    
    public static final Creator<MyMsgInformationIfonBean> CREATOR = new Creator<MyMsgInformationIfonBean>() {
        @Override
		public MyMsgInformationIfonBean[] newArray(int size) {
			// Returns an array of the requested size with every slot null, which Parcel fills when
			// reading arrays of this type.
			return new MyMsgInformationIfonBean[size];
		}
		@Override
		public MyMsgInformationIfonBean createFromParcel(Parcel source) {
			return new MyMsgInformationIfonBean(source);
		}
    };
}
