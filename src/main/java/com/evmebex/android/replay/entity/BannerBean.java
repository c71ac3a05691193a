/*
 * Carries one carousel item's banner, jump, picture, URL, id and title and parcels them. The
 * Parcel constructor and writeToParcel list the six fields in the same order. banner is declared
 * partway through the class but is first in the parcel.
 */
package com.evmebex.android.replay.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * des:图片轮播bean
 *
 */

public class BannerBean implements Parcelable{

    public String banner_jump;
    public String pic;
    public String j_url;
    public int id;
    public String title;

    public BannerBean() {
    }

    public String getJ_url() {
        return j_url;
    }

    public void setJ_url(String j_url) {
        this.j_url = j_url;
    }
    /**
     * First value in the parcel even though it is declared here.
     */
    public String banner;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getBanner_jump() {
        return banner_jump;
    }

    public void setBanner_jump(String banner_jump) {
        this.banner_jump = banner_jump;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


//接口实现
public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
    public BannerBean createFromParcel(Parcel in) {
        return new BannerBean(in);
    }
    public BannerBean[] newArray(int size) {
        return new BannerBean[size];
    }
};

    /**
     * Any reordering here must be copied into writeToParcel, or values land in the wrong fields,
     * for example banner_jump receiving pic's string.
     */
    public BannerBean(Parcel in) {
    //顺序和writeToParcel的输出一定要保持一致
        this.banner = in.readString();
        this.banner_jump = in.readString();
        this.pic = in.readString();
        this.j_url = in.readString();
        // id is the only int, read between j_url and title.
        this.id = in.readInt();
        this.title = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
    //顺序和上面一定要保持一致
        dest.writeString(banner);
        dest.writeString(banner_jump);
        dest.writeString(pic);
        dest.writeString(j_url);
        dest.writeInt(id);
        dest.writeString(title);
    }
}
