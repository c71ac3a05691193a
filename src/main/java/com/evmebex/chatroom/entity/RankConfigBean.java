/*
 * Describes one ranking entry: an int type, a scheme string, four background strings, a con
 * string, a list of avatar strings, two pairs of colour strings and an icon. There are no
 * SerializedName annotations, so a Gson mapping uses the field names exactly as written,
 * underscores included. Through MultiItemEntity the type value also serves as the adapter view
 * type. writeToParcel and the Parcel constructor keep all thirteen fields in one shared order.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RankConfigBean implements Parcelable, MultiItemEntity {
    /**
     * Both getType and getItemType return this value. Changing it therefore also changes which
     * view type a multi-item list adapter gives this entry.
     */
    public int type;

    public String scheme;

    public String bg;
    public String bg_big;
    public String v2_bg;
    public String v2_bg_big;

    public String con;

    /**
     * May be null. writeStringList and createStringArrayList carry a null list across a Parcel as
     * null, not as an empty list.
     */
    public List<String> avatars;

    public String ahex_bg_color1;
    public String ahex_bg_color2;

    public String hexa_bg_color1;
    public String hexa_bg_color2;

    public String icon;

    public String getAhex_bg_color1() {
        return ahex_bg_color1;
    }

    public void setAhex_bg_color1(String ahex_bg_color1) {
        this.ahex_bg_color1 = ahex_bg_color1;
    }

    public String getAhex_bg_color2() {
        return ahex_bg_color2;
    }

    public void setAhex_bg_color2(String ahex_bg_color2) {
        this.ahex_bg_color2 = ahex_bg_color2;
    }

    public List<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getBg_big() {
        return bg_big;
    }

    public void setBg_big(String bg_big) {
        this.bg_big = bg_big;
    }

    public String getCon() {
        return con;
    }

    public void setCon(String con) {
        this.con = con;
    }

    public String getHexa_bg_color1() {
        return hexa_bg_color1;
    }

    public void setHexa_bg_color1(String hexa_bg_color1) {
        this.hexa_bg_color1 = hexa_bg_color1;
    }

    public String getHexa_bg_color2() {
        return hexa_bg_color2;
    }

    public void setHexa_bg_color2(String hexa_bg_color2) {
        this.hexa_bg_color2 = hexa_bg_color2;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getV2_bg() {
        return v2_bg;
    }

    public void setV2_bg(String v2_bg) {
        this.v2_bg = v2_bg;
    }

    public String getV2_bg_big() {
        return v2_bg_big;
    }

    public void setV2_bg_big(String v2_bg_big) {
        this.v2_bg_big = v2_bg_big;
    }

    /**
     * This is the MultiItemEntity hook, which a multi-item adapter calls to pick the view type for
     * this entry. It returns the same type field that setType writes and getType reads.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is fixed: type, scheme, the four backgrounds, con, avatars, the four
        // colour strings, icon. The Parcel constructor reads in exactly this order. A new field
        // must be inserted at the same position in both methods, or every later field would be
        // read from the wrong bytes.
        dest.writeInt(this.type);
        dest.writeString(this.scheme);
        dest.writeString(this.bg);
        dest.writeString(this.bg_big);
        dest.writeString(this.v2_bg);
        dest.writeString(this.v2_bg_big);
        dest.writeString(this.con);
        dest.writeStringList(this.avatars);
        dest.writeString(this.ahex_bg_color1);
        dest.writeString(this.ahex_bg_color2);
        dest.writeString(this.hexa_bg_color1);
        dest.writeString(this.hexa_bg_color2);
        dest.writeString(this.icon);
    }

    public RankConfigBean() {
    }

    public RankConfigBean(Parcel in) {
        this.type = in.readInt();
        this.scheme = in.readString();
        this.bg = in.readString();
        this.bg_big = in.readString();
        this.v2_bg = in.readString();
        this.v2_bg_big = in.readString();
        this.con = in.readString();
        // This read must stay between con and the first colour string, to match where
        // writeStringList placed the list.
        this.avatars = in.createStringArrayList();
        this.ahex_bg_color1 = in.readString();
        this.ahex_bg_color2 = in.readString();
        this.hexa_bg_color1 = in.readString();
        this.hexa_bg_color2 = in.readString();
        this.icon = in.readString();
    }

    public static final Creator<RankConfigBean> CREATOR = new Creator<RankConfigBean>() {
        @Override
        public RankConfigBean createFromParcel(Parcel source) {
            return new RankConfigBean(source);
        }

        @Override
        public RankConfigBean[] newArray(int size) {
            return new RankConfigBean[size];
        }
    };
}
