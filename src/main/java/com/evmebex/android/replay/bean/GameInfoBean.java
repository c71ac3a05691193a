/*
 * Holds a title and a list of IdNameBean children and parcels them. The title string goes first,
 * then the list through the generic writeList, which tags each element with its type.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.replay.entity.IdNameBean;

import app.homepage.godfall.marker.BaseMarker;

import java.util.ArrayList;
import java.util.List;

public class GameInfoBean implements Parcelable {
    public List<IdNameBean> child;
    public String title;

    public List<IdNameBean> getChild() {
        return child;
    }

    public String getTitle() {
        return title;
    }

    public void setChild(List<IdNameBean> child) {
        this.child = child;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeList(this.child);
    }
    
    public GameInfoBean() {}
    
    public GameInfoBean(Parcel in) {
        this.title = in.readString();
        // readList appends into the list it is given, so an empty ArrayList is created first. A
        // null child list written by writeList therefore comes back as an empty list, not as null.
        this.child = new ArrayList<>();
        // Element classes are resolved with the class loader that loaded BaseMarker.
        in.readList(this.child, BaseMarker.class.getClassLoader());
    }
    
    public static final Creator<GameInfoBean> CREATOR = new Creator<GameInfoBean>() {
        @Override
        public GameInfoBean createFromParcel(Parcel source) {
            return new GameInfoBean(source);
        }
        
        @Override
        public GameInfoBean[] newArray(int size) {
            return new GameInfoBean[size];
        }
    };
}
