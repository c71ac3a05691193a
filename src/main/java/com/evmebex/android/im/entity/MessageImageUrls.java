/*
 * Parcelable set of image entries together with the index of the selected one. selectedIndex is
 * written before the list. The reader builds a fresh ArrayList and fills it using IMImageUrl's
 * class loader, so the entries come back as IMImageUrl. selectedIndex is stored as given, with no
 * bounds check against urls.
 */
package com.evmebex.android.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MessageImageUrls implements Parcelable {
    public List<IMImageUrl> urls;
    public int selectedIndex;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public List<IMImageUrl> getUrls() {
        return urls;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setUrls(List<IMImageUrl> urls) {
        this.urls = urls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.selectedIndex);
        // writeList stores each element together with its type, which is why the reader must
        // supply a class loader that can find IMImageUrl.
        dest.writeList(this.urls);
    }

    public MessageImageUrls() {
    }

    public MessageImageUrls(Parcel in) {
        this.selectedIndex = in.readInt();
        this.urls = new ArrayList<IMImageUrl>();
        in.readList(this.urls, IMImageUrl.class.getClassLoader());
    }

    public static final Parcelable.Creator<MessageImageUrls> CREATOR = new Parcelable.Creator<MessageImageUrls>() {
        @Override
        public MessageImageUrls createFromParcel(Parcel source) {
            return new MessageImageUrls(source);
        }

        @Override
        public MessageImageUrls[] newArray(int size) {
            return new MessageImageUrls[size];
        }
    };
}
