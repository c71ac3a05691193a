/*
 * Holds game settings: text and intro strings, max_num and min_num ints, ygb, d_ygb and enough
 * ints, and a list of UnderCoverProps items, each with an id, name, price, icon and animation. The
 * Parcel layout is text, max_num, min_num, intro, ygb, d_ygb, enough, then the props list. The
 * constructor reads exactly that sequence. Each prop adds its own nested layout through
 * writeTypedList and UnderCoverProps.CREATOR, so changing the prop fields also changes this
 * class's Parcel bytes.
 */
package com.evmebex.chatroom.cmd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnderCoverRule implements Parcelable {

    @SerializedName("text")
    public String text;
    @SerializedName("max_num")
    public int max_num;
    @SerializedName("min_num")
    public int min_num;
    @SerializedName("intro")
    public String intro;
    @SerializedName("ygb")
    public int ygb;
    @SerializedName("d_ygb")
    public int d_ygb;
    public int enough;
    @SerializedName("props")
    public List<UnderCoverProps> props;

    public UnderCoverRule() {
    }

    /**
     * Strings and ints interleave here. Reading intro before min_num would decode string bytes as
     * an int and misalign every read after it, through the props list. A props list written as
     * null reads back as null.
     */
    public UnderCoverRule(Parcel in) {
        text = in.readString();
        max_num = in.readInt();
        min_num = in.readInt();
        intro = in.readString();
        ygb = in.readInt();
        d_ygb = in.readInt();
        enough = in.readInt();
        props = in.createTypedArrayList(UnderCoverProps.CREATOR);
    }

    public static final Creator<UnderCoverRule> CREATOR = new Creator<UnderCoverRule>() {
        @Override
        public UnderCoverRule createFromParcel(Parcel in) {
            return new UnderCoverRule(in);
        }

        @Override
        public UnderCoverRule[] newArray(int size) {
            return new UnderCoverRule[size];
        }
    };

    public int getD_ygb() {
        return d_ygb;
    }

    public int getEnough() {
        return enough;
    }

    public String getIntro() {
        return intro;
    }

    public int getMax_num() {
        return max_num;
    }

    public int getMin_num() {
        return min_num;
    }

    public List<UnderCoverProps> getProps() {
        return props;
    }

    public String getText() {
        return text;
    }

    public int getYgb() {
        return ygb;
    }

    public void setD_ygb(int d_ygb) {
        this.d_ygb = d_ygb;
    }

    public void setEnough(int enough) {
        this.enough = enough;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }

    public void setMin_num(int min_num) {
        this.min_num = min_num;
    }

    public void setProps(List<UnderCoverProps> props) {
        this.props = props;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setYgb(int ygb) {
        this.ygb = ygb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(max_num);
        dest.writeInt(min_num);
        dest.writeString(intro);
        dest.writeInt(ygb);
        dest.writeInt(d_ygb);
        dest.writeInt(enough);
        // Writes the list size, or -1 for null, then each prop's writeToParcel output in list
        // order.
        dest.writeTypedList(props);
    }

    /**
     * Purchasable item in the props list. The JSON key "id" maps to the capitalised field Id, and
     * price is a long, so it holds values beyond int range.
     */
    public static class UnderCoverProps implements Parcelable {
        @SerializedName("id")
        public int Id;
        @SerializedName("name")
        public String name;
        @SerializedName("price")
        public long price;
        @SerializedName("icon")
        public String icon;
        @SerializedName("animation")
        public String animation;

        public UnderCoverProps() {
        }

        /**
         * Reads int, string, long, string, string: Id, name, price, icon, animation, as
         * writeToParcel writes them at the end of this class.
         */
        public UnderCoverProps(Parcel in) {
            Id = in.readInt();
            name = in.readString();
            price = in.readLong();
            icon = in.readString();
            animation = in.readString();
        }

        public static final Creator<UnderCoverProps> CREATOR = new Creator<UnderCoverProps>() {
            @Override
            public UnderCoverProps createFromParcel(Parcel in) {
                return new UnderCoverProps(in);
            }

            @Override
            public UnderCoverProps[] newArray(int size) {
                return new UnderCoverProps[size];
            }
        };

        public String getAnimation() {
            return animation;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return Id;
        }

        public String getName() {
            return name;
        }

        public long getPrice() {
            return price;
        }

        public void setAnimation(String animation) {
            this.animation = animation;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * The parameter differs from the field Id only in case, so the assignment reaches the
         * field without needing this.
         */
        public void setId(int id) {
            Id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(Id);
            dest.writeString(name);
            dest.writeLong(price);
            dest.writeString(icon);
            dest.writeString(animation);
        }
    }
}
