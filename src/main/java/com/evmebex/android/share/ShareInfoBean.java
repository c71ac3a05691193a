/*
 * Carries a click type and four strings (title, content, pic, ext) across a Parcel. writeToParcel
 * writes the int first and then the strings in a fixed order. The Parcel constructor reads them
 * back in that same order, and CREATOR rebuilds instances through that constructor. Changing the
 * order on one side only would shift every value read back.
 */
package com.evmebex.android.share;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareInfoBean implements Parcelable {
    public int click_type;
    public String title;
    public String content;
    public String pic;
    public String ext;

    public ShareInfoBean() {
    }

    public int getClick_type() {
        return click_type;
    }

    public String getContent() {
        return content;
    }

    public String getExt() {
        return ext;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public void setClick_type(int click_type) {
        this.click_type = click_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setPic(String pic) {
        this.pic = pic;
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
        // The order of these writes must match the reads in the Parcel constructor.
        dest.writeInt(click_type);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(pic);
        dest.writeString(ext);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; readString may return null.
     */
    public ShareInfoBean(Parcel in) {
        click_type = in.readInt();
        title = in.readString();
        content = in.readString();
        pic = in.readString();
        ext = in.readString();
    }

    public static final Creator<ShareInfoBean> CREATOR
            = new Creator<ShareInfoBean>() {
        @Override
        public ShareInfoBean createFromParcel(Parcel in) {
            return new ShareInfoBean(in);
        }

        @Override
        public ShareInfoBean[] newArray(int size) {
            // The array is returned with every slot null.
            return new ShareInfoBean[size];
        }
    };
}
