/*
 * Wraps the items object that Gson reads from the "items" key, whose only content is the list of
 * strings under "short_words". Both the outer bean and the nested Items are Parcelable, so the
 * outer one writes Items as a nested Parcelable and reads it back with the class loader of Items.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom.poker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PokerStaticBean implements Parcelable {

    @SerializedName("items")
    public Items items;

    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the Items class name ahead of its fields, which readParcelable
        // needs to find Items.CREATOR; a null items is written and read back as null.
        dest.writeParcelable(this.items, flags);
    }

    public PokerStaticBean() {
    }

    public PokerStaticBean(Parcel in) {
        this.items = in.readParcelable(Items.class.getClassLoader());
    }

    public static final Creator<PokerStaticBean> CREATOR = new Creator<PokerStaticBean>() {
        @Override
        public PokerStaticBean createFromParcel(Parcel source) {
            return new PokerStaticBean(source);
        }

        @Override
        public PokerStaticBean[] newArray(int size) {
            return new PokerStaticBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static class Items implements Parcelable {
        @SerializedName("short_words")
        public List<String> shortWords;


        public List<String> getShortWords() {
            return shortWords;
        }


        public void setShortWords(List<String> shortWords) {
            this.shortWords = shortWords;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The strings go out as a counted list, and createStringArrayList in the Parcel
            // constructor reads them back into a new ArrayList.
            dest.writeStringList(this.shortWords);

        }

        public Items() {
        }

        public Items(Parcel in) {
            this.shortWords = in.createStringArrayList();

        }

        public static final Parcelable.Creator<Items> CREATOR = new Parcelable.Creator<Items>() {
            @Override
            public Items createFromParcel(Parcel source) {
                return new Items(source);
            }

            @Override
            public Items[] newArray(int size) {
                return new Items[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }


}
