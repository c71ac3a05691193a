/*
 * Carries one splash entry made of a picture, a link, a title, an id and three timing numbers, and
 * moves it between Android components as a Parcelable. It writes and reads the fields in one fixed
 * order.
 */
package com.evmebex.android.core.parse.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

public class V2SplashConfigEntity implements Parcelable {
    public String pic;
    public String url;
    public String title;
    public String id;
    /**
     * The three timing fields are 0 unless set, including after the no-argument constructor.
     */
    public long start_time=0;
    public int show_time=0;
    public long end_time=0;

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public int getShow_time() {
        return show_time;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }

    /**
     * Takes id first, but the parcel order starts with pic. The two orders are independent of each
     * other.
     */
    public V2SplashConfigEntity(String id, String pic, String url, String title,long start_time,int show_time,long end_time) {
        this.id = id;
        this.pic=pic;
        this.url=url;
        this.title=title;
        this.start_time=start_time;
        this.show_time=show_time;
        this.end_time=end_time;
    }

    public V2SplashConfigEntity() {
    }

    public String getId() {
        return this.id;
    }


    public void setId(String id) {
        this.id = id;
    }



    public String getPic() {
        return this.pic;
    }


    public void setPic(String pic) {
        this.pic = pic;
    }



    public String getUrl() {
        return this.url;
    }


    public void setUrl(String url) {
        this.url = url;
    }



    public String getTitle() {
        return this.title;
    }


    public void setTitle(String title) {
        this.title = title;
    }




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is pic, url, title, id, start_time, show_time, end_time. The Parcel
        // constructor must read in the same order and with the same types, which are long, int and
        // long for the times.
        dest.writeString(this.pic);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeLong(this.start_time);
        dest.writeInt(this.show_time);
        dest.writeLong(this.end_time);
    }

    /**
     * Reads in writeToParcel order. A mismatch would shift every later value.
     */
    public V2SplashConfigEntity(Parcel in) {
        this.pic = in.readString();
        this.url = in.readString();
        this.title = in.readString();
        this.id = in.readString();
        this.start_time = in.readLong();
        this.show_time = in.readInt();
        this.end_time = in.readLong();
    }

    /**
     * Android calls createFromParcel to rebuild an entry and newArray to get an array of null
     * slots.
     */
    public static final Parcelable.Creator<V2SplashConfigEntity> CREATOR = new Parcelable.Creator<V2SplashConfigEntity>() {
        @Override
        public V2SplashConfigEntity createFromParcel(Parcel source) {
            return new V2SplashConfigEntity(source);
        }

        @Override
        public V2SplashConfigEntity[] newArray(int size) {
            return new V2SplashConfigEntity[size];
        }
    };
}
