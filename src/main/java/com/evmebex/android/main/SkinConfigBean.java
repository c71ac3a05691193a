/*
 * Describes a skin configuration received over HTTP: a name, a platform code, normal and selected
 * font colours, and two Skin sets of image entries, one static and one dynamic. Gson fills the
 * fields from JSON and maps the keys static and dynamic, which are Java keywords, onto staticSkin
 * and dynamicSkin. Both the outer bean and the nested Skin are Parcelable. The outer writeToParcel
 * hands each Skin to that Skin's own writeToParcel, so each class must read its fields back in the
 * order they were written.
 */
package com.evmebex.android.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.retrofit.RichHttpResult;

public class SkinConfigBean extends RichHttpResult implements Parcelable {

    public String name;
    public int platform;
    /**
     * Colour values are kept as strings exactly as received; nothing here parses or checks them.
     */
    public String font_color;
    public String font_color_selected;
    /**
     * The JSON key is static, which cannot be a Java identifier, so the field takes a different
     * name.
     */
    @SerializedName("static")
    public Skin staticSkin;
    @SerializedName("dynamic")
    public Skin dynamicSkin;

    public String getName() {
        return name;
    }

    public int getPlatform() {
        return platform;
    }

    public String getFont_color() {
        return font_color;
    }

    public String getFont_color_selected() {
        return font_color_selected;
    }

    public Skin getStaticSkin() {
        return staticSkin;
    }

    public Skin getDynamicSkin() {
        return dynamicSkin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public void setFont_color_selected(String font_color_selected) {
        this.font_color_selected = font_color_selected;
    }

    public void setStaticSkin(Skin staticSkin) {
        this.staticSkin = staticSkin;
    }

    public void setDynamicSkin(Skin dynamicSkin) {
        this.dynamicSkin = dynamicSkin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.platform);
        dest.writeString(this.font_color);
        dest.writeString(this.font_color_selected);
        // writeParcelable records the class name before the contents and writes a null marker when
        // a skin is absent, so a response missing static or dynamic still round-trips as null.
        dest.writeParcelable(this.staticSkin, flags);
        dest.writeParcelable(this.dynamicSkin, flags);
    }

    /**
     * Reads in the same sequence writeToParcel wrote: string, int, string, string, then the two
     * nested skins.
     */
    public SkinConfigBean(Parcel in) {
        this.name = in.readString();
        this.platform = in.readInt();
        this.font_color = in.readString();
        this.font_color_selected = in.readString();
        // Skin's class loader is passed so the class name recorded in the parcel can be resolved
        // when unparcelling.
        this.staticSkin = in.readParcelable(Skin.class.getClassLoader());
        this.dynamicSkin = in.readParcelable(Skin.class.getClassLoader());
    }

    public static final Parcelable.Creator<SkinConfigBean> CREATOR = new Parcelable.Creator<SkinConfigBean>() {
        @Override
        public SkinConfigBean createFromParcel(Parcel source) {
            return new SkinConfigBean(source);
        }

        @Override
        public SkinConfigBean[] newArray(int size) {
            return new SkinConfigBean[size];
        }
    };

    /**
     * One set of six image entries: four home entries, a background and a rocket, all plain
     * strings. Its Parcel layout is six strings in declaration order.
     */
    public static class Skin implements Parcelable {

        public String home1;
        public String home2;
        public String home3;
        public String home4;
        public String bg;
        public String rocket;

        public String getHome1() {
            return home1;
        }

        public String getHome2() {
            return home2;
        }

        public String getHome3() {
            return home3;
        }

        public String getHome4() {
            return home4;
        }

        public String getBg() {
            return bg;
        }

        public String getRocket() {
            return rocket;
        }

        public void setHome1(String home1) {
            this.home1 = home1;
        }

        public void setHome2(String home2) {
            this.home2 = home2;
        }

        public void setHome3(String home3) {
            this.home3 = home3;
        }

        public void setHome4(String home4) {
            this.home4 = home4;
        }

        public void setBg(String bg) {
            this.bg = bg;
        }

        public void setRocket(String rocket) {
            this.rocket = rocket;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings may be null; Parcel writes a null marker and readString returns null, so
            // missing JSON fields survive a round trip.
            dest.writeString(this.home1);
            dest.writeString(this.home2);
            dest.writeString(this.home3);
            dest.writeString(this.home4);
            dest.writeString(this.bg);
            dest.writeString(this.rocket);
        }

        public Skin(Parcel in) {
            this.home1 = in.readString();
            this.home2 = in.readString();
            this.home3 = in.readString();
            this.home4 = in.readString();
            this.bg = in.readString();
            this.rocket = in.readString();
        }

        public static final Creator<Skin> CREATOR = new Creator<Skin>() {
            @Override
            public Skin createFromParcel(Parcel source) {
                return new Skin(source);
            }

            @Override
            public Skin[] newArray(int size) {
                return new Skin[size];
            }
        };
    }
}
